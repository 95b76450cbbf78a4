/*
 * Converts MovieReviewModel to and from a JSON object with the four string keys author, content,
 * id and url. toJson writes all four keys in that fixed order. fromJson accepts them in any order
 * and matches each one through the options table. It copies every non-null string it finds onto a
 * MovieReviewModel() built with no arguments, so absent or null keys keep that constructor's
 * values.
 */
package com.peltevex.moviedb.data.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

@Suppress("unchecked_cast", "warnings")
class KotshiMovieReviewModelJsonAdapter : NamedJsonAdapter<MovieReviewModel>("KotshiJsonAdapter(MovieReviewModel)") {
    override fun toJson(writer: JsonWriter, value: MovieReviewModel?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Null properties are handed straight to writer.value; whether their keys then appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("author")
        writer.value(value.author)
        writer.name("content")
        writer.value(value.content)
        writer.name("id")
        writer.value(value.id)
        writer.name("url")
        writer.value(value.url)
        writer.endObject()
    }
    
    override fun fromJson(reader: JsonReader): MovieReviewModel? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<MovieReviewModel>()
        }
        
        var author: String? = null
        var content: String? = null
        var id: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns a key's position in options, so the branches 0 to 3 must follow
            // the order author, content, id, url; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        author = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        content = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        id = reader.nextString()
                    }
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        url = reader.nextString()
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
        // Example: {"author":"A","url":null,"x":1} skips x and yields author A, with content, id
        // and url taken from MovieReviewModel().
        val result = MovieReviewModel()
        return result.copy(
            author = author ?: result.author,
            content = content ?: result.content,
            id = id ?: result.id,
            url = url ?: result.url
        )
    }
    
    private companion object {
        @JvmField
        val options: JsonReader.Options = JsonReader.Options.of("author", "content", "id", "url")
    }
}
