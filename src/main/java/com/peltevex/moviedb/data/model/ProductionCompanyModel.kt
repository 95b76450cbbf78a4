/*
 * One production company inside MovieModel; logoPath may be null.
 */
package com.peltevex.moviedb.data.model

data class ProductionCompanyModel(
    val id: Int = 0,
    val name: String = "",
    val logoPath: String? = null,
    val originCountry: String = ""
)
