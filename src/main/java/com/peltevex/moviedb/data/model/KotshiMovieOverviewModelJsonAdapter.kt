/*
 * Converts a MovieOverviewModel to and from a JSON object with snake_case keys, using the same
 * read and write flow as the full movie adapter but over 14 fields. One nested value, genre_ids,
 * is a list of integers handled by an adapter fetched from Moshi at construction. fromJson reads
 * matched keys into locals and copies only the values it read onto a default-constructed
 * MovieOverviewModel, so missing keys keep the model's defaults.
 */
package com.peltevex.moviedb.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

public class KotshiMovieOverviewModelJsonAdapter(moshi: Moshi) : NamedJsonAdapter<MovieOverviewModel>("KotshiJsonAdapter(MovieOverviewModel)") {


    /**
     * Int::class.javaObjectType gives the boxed Integer class, which is needed because a List type
     * argument must be a reference type.
     */
    private val intListAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType))

    /**
     * A null model becomes a JSON null. Otherwise all 14 keys are written in the same order as
     * options, and nullable values are passed to the writer as null.
     */
    override fun toJson(writer: JsonWriter, value: MovieOverviewModel?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("id")
        writer.value(value.id)
        writer.name("adult")
        writer.value(value.adult)
        writer.name("overview")
        writer.value(value.overview)
        writer.name("popularity")
        writer.value(value.popularity)
        writer.name("title")
        writer.value(value.title)
        writer.name("video")
        writer.value(value.video)
        writer.name("backdrop_path")
        writer.value(value.backdropPath)
        writer.name("genre_ids")
        intListAdapter.toJson(writer, value.genreIds)
        writer.name("original_language")
        writer.value(value.originalLanguage)
        writer.name("original_title")
        writer.value(value.originalTitle)
        writer.name("poster_path")
        writer.value(value.posterPath)
        writer.name("release_date")
        writer.value(value.releaseDate)
        writer.name("vote_average")
        writer.value(value.voteAverage)
        writer.name("vote_count")
        writer.value(value.voteCount)
        writer.endObject()
    }

    /**
     * A top-level JSON null returns null. Otherwise keys are matched through options, and unknown
     * keys are skipped.
     */
    public override fun fromJson(reader: JsonReader): MovieOverviewModel? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<MovieOverviewModel>()
        }

        // Null handling differs by field. id, adult, popularity, video, vote_average and
        // vote_count ignore a JSON null and keep their defaults. backdrop_path and poster_path set
        // their flag even for null, so an explicit null clears them. overview, title, genre_ids,
        // original_language, original_title and release_date fall back to the default through ?:
        // when null or absent. Unlike in MovieModel, overview has no flag here.
        var _id: Int = 0
        var id_set: Boolean = false
        var _adult: Boolean = false
        var adult_set: Boolean = false
        var _overview: String? = null
        var _popularity: Double = 0.0
        var popularity_set: Boolean = false
        var _title: String? = null
        var _video: Boolean = false
        var video_set: Boolean = false
        var _backdropPath: String? = null
        var backdropPath_set: Boolean = false
        var _genreIds: List<Int>? = null
        var _originalLanguage: String? = null
        var _originalTitle: String? = null
        var _posterPath: String? = null
        var posterPath_set: Boolean = false
        var _releaseDate: String? = null
        var _voteAverage: Double = 0.0
        var voteAverage_set: Boolean = false
        var _voteCount: Int = 0
        var voteCount_set: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are indexes into options, so the two must stay in the same order.
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _id = reader.nextInt()
                        id_set = true
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _adult = reader.nextBoolean()
                        adult_set = true
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _overview = reader.nextString()
                    }
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _popularity = reader.nextDouble()
                        popularity_set = true
                    }
                }
                4 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _title = reader.nextString()
                    }
                }
                5 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _video = reader.nextBoolean()
                        video_set = true
                    }
                }
                6 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _backdropPath = reader.nextString()
                    }
                    // The flag is set even for "backdrop_path": null, so the result's backdropPath
                    // becomes null instead of the default.
                    backdropPath_set = true
                }
                7 -> {
                    // The raw value goes to the list adapter. A null result falls back to the
                    // default genreIds, and a non-integer element fails the whole object.
                    _genreIds = intListAdapter.fromJson(reader)
                }
                8 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _originalLanguage = reader.nextString()
                    }
                }
                9 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _originalTitle = reader.nextString()
                    }
                }
                10 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _posterPath = reader.nextString()
                    }
                    posterPath_set = true
                }
                11 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _releaseDate = reader.nextString()
                    }
                }
                12 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _voteAverage = reader.nextDouble()
                        voteAverage_set = true
                    }
                }
                13 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _voteCount = reader.nextInt()
                        voteCount_set = true
                    }
                }
                -1 -> {
                    // An unknown key and its whole value are consumed, so the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // MovieOverviewModel() supplies every default. For {"id": 7, "overview": null,
        // "poster_path": null}, id is 7, overview keeps the default because _overview is null, and
        // posterPath is null because its flag is set.
        val _result = MovieOverviewModel()
        return _result.copy(
                id = if (id_set) _id else _result.id,
                adult = if (adult_set) _adult else _result.adult,
                overview = _overview ?: _result.overview,
                popularity = if (popularity_set) _popularity else _result.popularity,
                title = _title ?: _result.title,
                video = if (video_set) _video else _result.video,
                backdropPath = if (backdropPath_set) _backdropPath else _result.backdropPath,
                genreIds = _genreIds ?: _result.genreIds,
                originalLanguage = _originalLanguage ?: _result.originalLanguage,
                originalTitle = _originalTitle ?: _result.originalTitle,
                posterPath = if (posterPath_set) _posterPath else _result.posterPath,
                releaseDate = _releaseDate ?: _result.releaseDate,
                voteAverage = if (voteAverage_set) _voteAverage else _result.voteAverage,
                voteCount = if (voteCount_set) _voteCount else _result.voteCount
        )
    }

    public companion object {
        /**
         * These are the 14 names in branch order 0 through 13, encoded once so selectName can
         * match keys without building Strings.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("id", "adult", "overview", "popularity", "title", "video", "backdrop_path", "genre_ids", "original_language", "original_title", "poster_path", "release_date", "vote_average", "vote_count")
    }
}
