/*
 * Converts ProductionCountryModel to and from a JSON object with the keys iso_3166_1 and name,
 * which match the property names exactly. fromJson reads the keys in any order and skips nulls and
 * unknown keys. It copies any non-null string found onto a ProductionCountryModel() made with no
 * arguments.
 */
package com.peltevex.moviedb.data.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("unchecked_cast", "warnings")
class KotshiProductionCountryModelJsonAdapter : NamedJsonAdapter<ProductionCountryModel>("KotshiJsonAdapter(ProductionCountryModel)") {
    override fun toJson(writer: JsonWriter, value: ProductionCountryModel?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Both keys are always written, even when a property is null; the writer's serializeNulls
        // setting decides whether a null entry is kept.
        writer.beginObject()
        writer.name("iso_3166_1")
        writer.value(value.iso_3166_1)
        writer.name("name")
        writer.value(value.name)
        writer.endObject()
    }
    
    override fun fromJson(reader: JsonReader): ProductionCountryModel? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<ProductionCountryModel>()
        }
        
        var iso_3166_1: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is iso_3166_1 and 1 is name, following the order in options; -1 means the
            // key is not listed there, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        iso_3166_1 = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        name = reader.nextString()
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"X","extra":1} skips extra and sets name to X, while iso_3166_1 keeps
        // its default.
        val result = ProductionCountryModel()
        return result.copy(
            iso_3166_1 = iso_3166_1 ?: result.iso_3166_1,
            name = name ?: result.name
        )
    }
    
    private companion object {
        @JvmField
        val options: JsonReader.Options = JsonReader.Options.of("iso_3166_1", "name")
    }
}
