/*
 * Shows a review row with a heading and the review text.
 */
package com.peltevex.moviedb.ui.viewholders

import com.peltevex.moviedb.R
import com.peltevex.moviedb.databinding.ItemMovieReviewBinding
import com.peltevex.moviedb.utils.BaseViewHolder

class MovieReviewViewHolder(private val binding: ItemMovieReviewBinding) :
    BaseViewHolder<MovieReviewItemModel>(binding.root) {

    override fun bind(item: MovieReviewItemModel) {
        with(binding) {
            // The heading joins the review_by string resource, a single space and the item's
            // title.
            textTitle.text = getString(R.string.review_by) + " ${item.title}"
            textDesc.text = item.description
        }
    }
}
