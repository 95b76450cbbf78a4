/*
 * One movie genre, by numeric id and name, inside MovieModel.
 */
package com.peltevex.moviedb.data.model

data class GenreModel(
    val id: Int = 0,
    val name: String = ""
)
