/*
 * The full detail of one movie as ApiService.getMovie returns it. DetailViewModel reads
 * posterPath, backdropPath, title, releaseDate and overview into the detail row, and turns null
 * paths and a null overview into empty strings. Every field has a default, so the class can be
 * built with no arguments.
 */
package com.peltevex.moviedb.data.model

data class MovieModel(
    val id: Int = 0,
    val adult: Boolean = false,
    val budget: Long = 0,
    val genres: List<GenreModel> = emptyList(),
    val homepage: String? = null,
    val overview: String? = null,
    val popularity: Double = 0.0,
    val revenue: Long = 0,
    val runtime: Int? = null,
    val status: String = "",
    val tagline: String? = null,
    val title: String = "",
    val video: Boolean = false,
    val backdropPath: String? = null,
    val imdbId: String? = null,
    val originalLanguage: String = "",
    val originalTitle: String = "",
    val posterPath: String? = null,
    val productionCompanies: List<ProductionCompanyModel> = emptyList(),
    val productionCountries: List<ProductionCountryModel> = emptyList(),
    val releaseDate: String = "",
    val spokenLanguages: List<SpokenLanguageModel> = emptyList(),
    val voteAverage: Double = 0.0,
    val voteCount: Int = 0
)
