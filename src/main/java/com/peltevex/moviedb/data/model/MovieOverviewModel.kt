/*
 * One movie within a page from getMovies. MainViewModel turns it into a list row and uses an empty
 * string when posterPath is null.
 */
package com.peltevex.moviedb.data.model

data class MovieOverviewModel(
    val id: Int = 0,
    val adult: Boolean = false,
    val overview: String = "",
    val popularity: Double = 0.0,
    val title: String = "",
    val video: Boolean = false,
    val backdropPath: String? = null,
    val genreIds: List<Int> = emptyList(),
    val originalLanguage: String = "",
    val originalTitle: String = "",
    val posterPath: String? = null,
    val releaseDate: String = "",
    val voteAverage: Double = 0.0,
    val voteCount: Int = 0
)
