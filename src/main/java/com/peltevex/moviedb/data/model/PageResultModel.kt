/*
 * One page of results, with its page number, totalPages and totalResults.
 */
package com.peltevex.moviedb.data.model

data class PageResultModel<T>(
    val page: Int = 0,
    val results: List<T> = emptyList(),
    val dates: DateModel? = null,
    val totalPages: Int = 0,
    val totalResults: Int = 0
)
