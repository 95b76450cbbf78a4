/*
 * Builds overview view holders from an inflated item_movie_overview view and binds overview models
 * to them. Its layout id matches the one that MovieOverviewItemModel reports.
 */
package com.peltevex.moviedb.ui.viewholders

import android.view.View
import com.peltevex.moviedb.R
import com.peltevex.moviedb.databinding.ItemMovieOverviewBinding
import com.peltevex.moviedb.utils.BaseViewHolder
import com.peltevex.moviedb.utils.ItemModel
import com.peltevex.moviedb.utils.ViewHolderFactory

class MovieOverviewViewHolderFactory : ViewHolderFactory {
    override fun layoutId() = R.layout.item_movie_overview
    override fun createViewHolder(viewItem: View): BaseViewHolder<*> {
        return MovieOverviewViewHolder(ItemMovieOverviewBinding.bind(viewItem))
    }

    /**
     * The casts require an overview holder and an overview model. A mismatched pair fails with
     * ClassCastException.
     */
    override fun bindViewHolder(viewHolder: BaseViewHolder<*>, itemModel: ItemModel) {
        (viewHolder as MovieOverviewViewHolder).bind(itemModel as MovieOverviewItemModel)
    }
}
