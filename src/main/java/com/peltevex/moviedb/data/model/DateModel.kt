/*
 * The minimum and maximum strings of a page's optional dates field.
 */
package com.peltevex.moviedb.data.model

data class DateModel(
    val maximum: String = "",
    val minimum: String = ""
)
