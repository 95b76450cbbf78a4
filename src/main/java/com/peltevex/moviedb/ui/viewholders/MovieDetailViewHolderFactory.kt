/*
 * Builds detail view holders from an inflated item_movie_detail view and binds detail models to
 * them. It pairs that layout with MovieDetailViewHolder and MovieDetailItemModel.
 */
package com.peltevex.moviedb.ui.viewholders

import android.view.View
import com.peltevex.moviedb.R
import com.peltevex.moviedb.databinding.ItemMovieDetailBinding
import com.peltevex.moviedb.utils.BaseViewHolder
import com.peltevex.moviedb.utils.ItemModel
import com.peltevex.moviedb.utils.ViewHolderFactory

class MovieDetailViewHolderFactory : ViewHolderFactory {
    override fun layoutId() = R.layout.item_movie_detail
    override fun createViewHolder(viewItem: View): BaseViewHolder<*> {
        return MovieDetailViewHolder(ItemMovieDetailBinding.bind(viewItem))
    }

    /**
     * Both casts assume the caller passes only holders made by this factory and
     * MovieDetailItemModel items; any other pairing throws ClassCastException.
     */
    override fun bindViewHolder(viewHolder: BaseViewHolder<*>, itemModel: ItemModel) {
        (viewHolder as MovieDetailViewHolder).bind(itemModel as MovieDetailItemModel)
    }
}
