/*
 * A list of UserModel items with totalCount and an incomplete_results flag.
 */
package com.peltevex.moviedb.data.model

data class UsersSearchModel(
    val incomplete_results: Boolean = false,
    val items: List<UserModel> = emptyList(),
    val totalCount: Int = 0
)
