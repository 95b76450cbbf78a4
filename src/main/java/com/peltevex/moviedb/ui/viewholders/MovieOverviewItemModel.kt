/*
 * Holds the data for one overview row, with an id, image, title, subtitle and description.
 */
package com.peltevex.moviedb.ui.viewholders

import com.peltevex.moviedb.R
import com.peltevex.moviedb.utils.ItemModel

data class MovieOverviewItemModel(
    val id: String,
    val imageUrl: String,
    val title: String,
    val subTitle: String,
    val description: String
) : ItemModel {
    /**
     * Links this model to the overview layout, which MovieOverviewViewHolderFactory also returns.
     */
    override fun layoutId(): Int {
        return R.layout.item_movie_overview
    }
}
