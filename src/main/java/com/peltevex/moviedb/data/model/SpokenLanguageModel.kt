/*
 * One spoken language entry of MovieModel, held as iso_639_1 and name.
 */
package com.peltevex.moviedb.data.model

data class SpokenLanguageModel(
    val iso_639_1: String = "",
    val name: String = ""
)
