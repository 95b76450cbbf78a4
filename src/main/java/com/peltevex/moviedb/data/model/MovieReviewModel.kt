/*
 * One review from getMovieReviews; DetailViewModel shows its id, author and content.
 */
package com.peltevex.moviedb.data.model

data class MovieReviewModel(
    val author: String = "",
    val content: String = "",
    val id: String = "",
    val url: String = ""
)
