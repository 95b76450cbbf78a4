/*
 * Converts SpokenLanguageModel to and from a JSON object with the keys iso_639_1 and name. toJson
 * always writes both keys in that order. fromJson accepts them in any order, and each string that
 * is present and non-null replaces the matching value of a SpokenLanguageModel() built with no
 * arguments.
 */
package com.peltevex.moviedb.data.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("unchecked_cast", "warnings")
class KotshiSpokenLanguageModelJsonAdapter : NamedJsonAdapter<SpokenLanguageModel>("KotshiJsonAdapter(SpokenLanguageModel)") {
    override fun toJson(writer: JsonWriter, value: SpokenLanguageModel?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Null properties are passed straight to writer.value; whether their keys appear depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("iso_639_1")
        writer.value(value.iso_639_1)
        writer.name("name")
        writer.value(value.name)
        writer.endObject()
    }
    
    override fun fromJson(reader: JsonReader): SpokenLanguageModel? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<SpokenLanguageModel>()
        }
        
        var iso_639_1: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options are skipped whole, name and value, even when the value is a
            // nested object, so the loop stays aligned with the next key.
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        iso_639_1 = reader.nextString()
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
        val result = SpokenLanguageModel()
        // Example: {"iso_639_1":null,"name":"X"} keeps the default iso_639_1 and sets name to X.
        return result.copy(
            iso_639_1 = iso_639_1 ?: result.iso_639_1,
            name = name ?: result.name
        )
    }
    
    private companion object {
        @JvmField
        val options: JsonReader.Options = JsonReader.Options.of("iso_639_1", "name")
    }
}
