/*
 * Builds review view holders from an inflated item_movie_review view and binds review models to
 * them. It pairs that layout with MovieReviewViewHolder.
 */
package com.peltevex.moviedb.ui.viewholders

import android.view.View
import com.peltevex.moviedb.R
import com.peltevex.moviedb.databinding.ItemMovieReviewBinding
import com.peltevex.moviedb.utils.BaseViewHolder
import com.peltevex.moviedb.utils.ItemModel
import com.peltevex.moviedb.utils.ViewHolderFactory

class MovieReviewViewHolderFactory : ViewHolderFactory {
    override fun layoutId() = R.layout.item_movie_review
    override fun createViewHolder(viewItem: View): BaseViewHolder<*> {
        return MovieReviewViewHolder(ItemMovieReviewBinding.bind(viewItem))
    }

    /**
     * Both casts assume the holder and the model belong to the review layout. Any other pairing
     * throws ClassCastException.
     */
    override fun bindViewHolder(viewHolder: BaseViewHolder<*>, itemModel: ItemModel) {
        (viewHolder as MovieReviewViewHolder).bind(itemModel as MovieReviewItemModel)
    }
}
