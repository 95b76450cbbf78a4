/*
 * Converts ProductionCompanyModel to and from a JSON object with the keys id, name, logo_path and
 * origin_country, mapping the snake_case keys to logoPath and originCountry. fromJson collects
 * each key into a local, then copies the collected values onto a ProductionCompanyModel() built
 * with no arguments. Two fallback rules apply: id uses a set flag because an Int has no null, and
 * logoPath uses a flag that is raised even for a JSON null. Name and originCountry fall back
 * whenever their value is null.
 */
package com.peltevex.moviedb.data.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("unchecked_cast", "warnings")
class KotshiProductionCompanyModelJsonAdapter : NamedJsonAdapter<ProductionCompanyModel>("KotshiJsonAdapter(ProductionCompanyModel)") {
    override fun toJson(writer: JsonWriter, value: ProductionCompanyModel?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id")
        writer.value(value.id)
        writer.name("name")
        writer.value(value.name)
        writer.name("logo_path")
        writer.value(value.logoPath)
        writer.name("origin_country")
        writer.value(value.originCountry)
        writer.endObject()
    }
    
    override fun fromJson(reader: JsonReader): ProductionCompanyModel? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<ProductionCompanyModel>()
        }
        
        // The 0 is only a placeholder; idIsSet decides whether this value or the default id ends
        // up in the result.
        var id: Int = 0
        var idIsSet = false
        var name: String? = null
        var logoPath: String? = null
        var logoPathIsSet = false
        var originCountry: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        id = reader.nextInt()
                        idIsSet = true
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        name = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        logoPath = reader.nextString()
                    }
                    // This line sits outside the else branch, so {"logo_path":null} gives logoPath
                    // = null instead of the default, while a missing key keeps the default.
                    logoPathIsSet = true
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        originCountry = reader.nextString()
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
        val result = ProductionCompanyModel()
        // Example: {"id":5,"name":null} yields id 5, with name, logoPath and originCountry taken
        // from ProductionCompanyModel().
        return result.copy(
            id = if (idIsSet) id else result.id,
            name = name ?: result.name,
            logoPath = if (logoPathIsSet) logoPath else result.logoPath,
            originCountry = originCountry ?: result.originCountry
        )
    }
    
    private companion object {
        @JvmField
        val options: JsonReader.Options = JsonReader.Options.of("id", "name", "logo_path", "origin_country")
    }
}
