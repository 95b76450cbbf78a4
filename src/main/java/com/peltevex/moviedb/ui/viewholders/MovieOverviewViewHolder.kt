/*
 * Fills one movie overview row with the title, subtitle, description and poster image. The whole
 * row acts as a click target.
 */
package com.peltevex.moviedb.ui.viewholders

import com.peltevex.moviedb.databinding.ItemMovieOverviewBinding
import com.peltevex.moviedb.utils.BaseViewHolder
import com.peltevex.moviedb.utils.loadImageTMDB

class MovieOverviewViewHolder(private val binding: ItemMovieOverviewBinding) :
    BaseViewHolder<MovieOverviewItemModel>(binding.root) {

    init {
        // The constraint container is registered without a handler lambda, unlike the favorite
        // button in the detail holder.
        addOnItemClick(binding.constraint)
    }

    override fun bind(item: MovieOverviewItemModel) {
        with(binding) {
            textTitle.text = item.title
            textSubtitle.text = item.subTitle
            textDesc.text = item.description

            image.loadImageTMDB(item.imageUrl)
        }
    }
}
