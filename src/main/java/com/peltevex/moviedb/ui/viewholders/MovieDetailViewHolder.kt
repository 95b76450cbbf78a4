/*
 * Shows one movie's detail row: it fills text fields, loads a poster and a blurred backdrop, and
 * drives a favorite toggle animation. The click handler registered in init flips the item's
 * favorite flag, and bind later restores the animation position from that flag.
 */
package com.peltevex.moviedb.ui.viewholders

import coil.transform.BlurTransformation
import com.peltevex.moviedb.databinding.ItemMovieDetailBinding
import com.peltevex.moviedb.utils.BaseViewHolder
import com.peltevex.moviedb.utils.loadImageTMDB

class MovieDetailViewHolder(private val binding: ItemMovieDetailBinding) :
    BaseViewHolder<MovieDetailItemModel>(binding.root) {

    init {
        addOnItemClick(binding.imageFavorite) { _, item ->
            binding.imageFavorite.apply {
                // The speed is chosen from the flag before it is flipped, so an item that is
                // already a favorite plays the animation backwards at double pace, and a
                // non-favorite plays it forwards.
                speed = if (item.isFavorite) -4f else 2f
                playAnimation()
            }
            item.isFavorite = !item.isFavorite
            // The lambda hands back the same item it just changed.
            item
        }
    }

    override fun bind(item: MovieDetailItemModel) {
        with(binding) {
            textTitle.text = item.title
            textSubtitle.text = item.subTitle
            textDesc.text = item.description
            // Jumping straight to the end frame shows the state without playing the animation.
            imageFavorite.progress = if (item.isFavorite) 1f else 0f

            image.loadImageTMDB(item.imageUrl)
            // Only the backdrop gets the blur transformation; the poster above loads unchanged.
            imageBackdrop.loadImageTMDB(item.imageBackdropUrl) {
                transformations(BlurTransformation(binding.root.context))
            }
        }
    }
}
