/*
 * Carries a movie's display fields for the item_movie_detail layout.
 */
package com.peltevex.moviedb.ui.viewholders

import com.peltevex.moviedb.R
import com.peltevex.moviedb.utils.ItemModel

/**
 * isFavorite is the only mutable field and is part of data-class equality, so changing it changes
 * equals and hashCode.
 */
data class MovieDetailItemModel(
    val id: String,
    val imageUrl: String,
    val imageBackdropUrl: String,
    val title: String,
    val subTitle: String,
    val description: String,
    var isFavorite: Boolean = false
) : ItemModel {
    override fun layoutId() = R.layout.item_movie_detail
}
