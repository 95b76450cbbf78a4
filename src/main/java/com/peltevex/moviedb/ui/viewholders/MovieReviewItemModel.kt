/*
 * Holds the data for one review row: an id, a title and the review text.
 */
package com.peltevex.moviedb.ui.viewholders

import com.peltevex.moviedb.R
import com.peltevex.moviedb.utils.ItemModel

data class MovieReviewItemModel(
    val id: String,
    val title: String,
    val description: String
) : ItemModel {
    override fun layoutId(): Int {
        return R.layout.item_movie_review
    }
}
