/*
 * One production country entry of MovieModel, held as iso_3166_1 and name.
 */
package com.peltevex.moviedb.data.model

data class ProductionCountryModel(
    val iso_3166_1: String = "",
    val name: String = ""
)
