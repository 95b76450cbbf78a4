/*
 * Converts a MovieModel to and from a JSON object whose keys are snake_case names such as
 * backdrop_path and vote_count. The constructor fetches one list adapter from the Moshi instance
 * for each of the four nested lists, and both directions reuse them. toJson writes every field in
 * a fixed order. fromJson matches each incoming key against the options table in the companion
 * object and collects the values into locals. It then copies only the values it actually read onto
 * a default-constructed MovieModel, so absent keys, and some keys given as JSON null, keep
 * MovieModel's defaults.
 */
package com.peltevex.moviedb.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

/**
 * The string passed to NamedJsonAdapter is the name this adapter reports from toString, which
 * shows which adapter handled a value when Moshi reports an error.
 */
public class KotshiMovieModelJsonAdapter(moshi: Moshi) : NamedJsonAdapter<MovieModel>("KotshiJsonAdapter(MovieModel)") {
    /**
     * The four list adapters are resolved once, when this adapter is constructed. GenreModel and
     * the other three element types therefore need adapters available from this same Moshi
     * instance before the first MovieModel adapter is created.
     */
    private val genreModelListAdapter: JsonAdapter<List<GenreModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, GenreModel::class.java))

    private val productionCompanyModelListAdapter: JsonAdapter<List<ProductionCompanyModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductionCompanyModel::class.java))

    private val productionCountryModelListAdapter: JsonAdapter<List<ProductionCountryModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductionCountryModel::class.java))

    private val spokenLanguageModelListAdapter: JsonAdapter<List<SpokenLanguageModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, SpokenLanguageModel::class.java))

    /**
     * A null model is written as a JSON null. Otherwise all 24 keys are written in the same order
     * as options. Nullable values go to writer.value as null, so whether such a key appears in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: MovieModel?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("id")
        writer.value(value.id)
        writer.name("adult")
        writer.value(value.adult)
        writer.name("budget")
        writer.value(value.budget)
        writer.name("genres")
        // The list adapter writes the whole array right after its name, which keeps each name
        // paired with its value. The same holds for the other three lists.
        genreModelListAdapter.toJson(writer, value.genres)
        writer.name("homepage")
        writer.value(value.homepage)
        writer.name("overview")
        writer.value(value.overview)
        writer.name("popularity")
        writer.value(value.popularity)
        writer.name("revenue")
        writer.value(value.revenue)
        writer.name("runtime")
        writer.value(value.runtime)
        writer.name("status")
        writer.value(value.status)
        writer.name("tagline")
        writer.value(value.tagline)
        writer.name("title")
        writer.value(value.title)
        writer.name("video")
        writer.value(value.video)
        writer.name("backdrop_path")
        writer.value(value.backdropPath)
        writer.name("imdb_id")
        writer.value(value.imdbId)
        writer.name("original_language")
        writer.value(value.originalLanguage)
        writer.name("original_title")
        writer.value(value.originalTitle)
        writer.name("poster_path")
        writer.value(value.posterPath)
        writer.name("production_companies")
        productionCompanyModelListAdapter.toJson(writer, value.productionCompanies)
        writer.name("production_countries")
        productionCountryModelListAdapter.toJson(writer, value.productionCountries)
        writer.name("release_date")
        writer.value(value.releaseDate)
        writer.name("spoken_languages")
        spokenLanguageModelListAdapter.toJson(writer, value.spokenLanguages)
        writer.name("vote_average")
        writer.value(value.voteAverage)
        writer.name("vote_count")
        writer.value(value.voteCount)
        writer.endObject()
    }

    /**
     * A top-level JSON null yields null without opening an object. Otherwise each field gets a
     * value local and, for many fields, a boolean flag. Primitive locals start at 0 or false, so
     * only the flag can tell an absent key from a real zero.
     */
    public override fun fromJson(reader: JsonReader): MovieModel? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<MovieModel>()
        }

        // Three patterns decide how each key feeds the result. First, primitive fields (id, adult,
        // budget, popularity, revenue, video, vote_average, vote_count) set their flag only for a
        // non-null value, so a JSON null keeps the default. Second, nullable fields with a flag
        // (homepage, overview, runtime, tagline, backdrop_path, imdb_id, poster_path) set the flag
        // even for null, so an explicit null replaces the default. Third, fields without a flag
        // (status, title, original_language, original_title, release_date and the four lists) fall
        // back to the default through ?: whenever their value is null or absent.
        var _id: Int = 0
        var id_set: Boolean = false
        var _adult: Boolean = false
        var adult_set: Boolean = false
        var _budget: Long = 0
        var budget_set: Boolean = false
        var _genres: List<GenreModel>? = null
        var _homepage: String? = null
        var homepage_set: Boolean = false
        var _overview: String? = null
        var overview_set: Boolean = false
        var _popularity: Double = 0.0
        var popularity_set: Boolean = false
        var _revenue: Long = 0
        var revenue_set: Boolean = false
        var _runtime: Int? = null
        var runtime_set: Boolean = false
        var _status: String? = null
        var _tagline: String? = null
        var tagline_set: Boolean = false
        var _title: String? = null
        var _video: Boolean = false
        var video_set: Boolean = false
        var _backdropPath: String? = null
        var backdropPath_set: Boolean = false
        var _imdbId: String? = null
        var imdbId_set: Boolean = false
        var _originalLanguage: String? = null
        var _originalTitle: String? = null
        var _posterPath: String? = null
        var posterPath_set: Boolean = false
        var _productionCompanies: List<ProductionCompanyModel>? = null
        var _productionCountries: List<ProductionCountryModel>? = null
        var _releaseDate: String? = null
        var _spokenLanguages: List<SpokenLanguageModel>? = null
        var _voteAverage: Double = 0.0
        var voteAverage_set: Boolean = false
        var _voteCount: Int = 0
        var voteCount_set: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched key in options, so these branch numbers
            // must stay aligned with that list. Inserting a name without renumbering would send
            // values to the wrong fields. -1 means the key is not in options.
            when (reader.selectName(options)) {
                0 -> {
                    // The JSON null is consumed and ignored, and id_set stays false, so the result
                    // keeps the default id.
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
                        // Budget and revenue are read as Long: a revenue such as 2847000000
                        // exceeds 2147483647. nextInt on the other Int fields throws
                        // JsonDataException for a value outside the Int range, and that aborts the
                        // whole object.
                        _budget = reader.nextLong()
                        budget_set = true
                    }
                }
                3 -> {
                    // There is no null check here: the array or null is passed straight to the
                    // list adapter, and a null result falls back to the default genres when the
                    // result is built.
                    _genres = genreModelListAdapter.fromJson(reader)
                }
                4 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _homepage = reader.nextString()
                    }
                    // The flag is set outside the else, so "homepage": null marks the field as
                    // seen and the result's homepage becomes null rather than the default. With
                    // duplicate keys, "homepage":"a" followed by "homepage":null leaves "a",
                    // because the null branch only skips the value.
                    homepage_set = true
                }
                5 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _overview = reader.nextString()
                    }
                    overview_set = true
                }
                6 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _popularity = reader.nextDouble()
                        popularity_set = true
                    }
                }
                7 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _revenue = reader.nextLong()
                        revenue_set = true
                    }
                }
                8 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _runtime = reader.nextInt()
                    }
                    // As with homepage, "runtime": null still sets the flag, so the result's
                    // runtime is null whatever MovieModel's default is.
                    runtime_set = true
                }
                9 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        // status has no flag, so a null value and an absent key both leave _status
                        // null, and the default is used.
                        _status = reader.nextString()
                    }
                }
                10 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _tagline = reader.nextString()
                    }
                    tagline_set = true
                }
                11 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _title = reader.nextString()
                    }
                }
                12 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _video = reader.nextBoolean()
                        video_set = true
                    }
                }
                13 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _backdropPath = reader.nextString()
                    }
                    backdropPath_set = true
                }
                14 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _imdbId = reader.nextString()
                    }
                    imdbId_set = true
                }
                15 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _originalLanguage = reader.nextString()
                    }
                }
                16 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _originalTitle = reader.nextString()
                    }
                }
                17 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _posterPath = reader.nextString()
                    }
                    posterPath_set = true
                }
                18 -> {
                    _productionCompanies = productionCompanyModelListAdapter.fromJson(reader)
                }
                19 -> {
                    _productionCountries = productionCountryModelListAdapter.fromJson(reader)
                }
                20 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _releaseDate = reader.nextString()
                    }
                }
                21 -> {
                    _spokenLanguages = spokenLanguageModelListAdapter.fromJson(reader)
                }
                22 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _voteAverage = reader.nextDouble()
                        voteAverage_set = true
                    }
                }
                23 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        _voteCount = reader.nextInt()
                        voteCount_set = true
                    }
                }
                -1 -> {
                    // An unknown key is skipped together with its value, and skipValue consumes a
                    // nested object or array whole, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace. The reader must be back at this object's level,
        // which the branches above guarantee by reading or skipping exactly one value per key.
        reader.endObject()
        // MovieModel() needs a default for every constructor parameter, and those defaults supply
        // each field not taken from the JSON.
        val _result = MovieModel()
        // For input {"id": 550, "runtime": null, "title": null}, id_set is true, so id is 550.
        // runtime_set is true with _runtime null, so runtime is null. _title is null, so title
        // keeps the default.
        return _result.copy(
                id = if (id_set) _id else _result.id,
                adult = if (adult_set) _adult else _result.adult,
                budget = if (budget_set) _budget else _result.budget,
                genres = _genres ?: _result.genres,
                homepage = if (homepage_set) _homepage else _result.homepage,
                overview = if (overview_set) _overview else _result.overview,
                popularity = if (popularity_set) _popularity else _result.popularity,
                revenue = if (revenue_set) _revenue else _result.revenue,
                runtime = if (runtime_set) _runtime else _result.runtime,
                status = _status ?: _result.status,
                tagline = if (tagline_set) _tagline else _result.tagline,
                title = _title ?: _result.title,
                video = if (video_set) _video else _result.video,
                backdropPath = if (backdropPath_set) _backdropPath else _result.backdropPath,
                imdbId = if (imdbId_set) _imdbId else _result.imdbId,
                originalLanguage = _originalLanguage ?: _result.originalLanguage,
                originalTitle = _originalTitle ?: _result.originalTitle,
                posterPath = if (posterPath_set) _posterPath else _result.posterPath,
                productionCompanies = _productionCompanies ?: _result.productionCompanies,
                productionCountries = _productionCountries ?: _result.productionCountries,
                releaseDate = _releaseDate ?: _result.releaseDate,
                spokenLanguages = _spokenLanguages ?: _result.spokenLanguages,
                voteAverage = if (voteAverage_set) _voteAverage else _result.voteAverage,
                voteCount = if (voteCount_set) _voteCount else _result.voteCount
        )
    }

    public companion object {
        /**
         * The names appear in branch order 0 through 23. JsonReader.Options encodes them once so
         * that selectName can match keys without building a String for each one.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("id", "adult", "budget", "genres", "homepage", "overview", "popularity", "revenue", "runtime", "status", "tagline", "title", "video", "backdrop_path", "imdb_id", "original_language", "original_title", "poster_path", "production_companies", "production_countries", "release_date", "spoken_languages", "vote_average", "vote_count")
    }
}
