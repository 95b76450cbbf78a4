/*
 * Creates LoadingViewHolder instances over item_loading views and forwards bind calls, which leave
 * the view unchanged.
 */
package com.peltevex.moviedb.ui.viewholders

import android.view.View
import com.peltevex.moviedb.R
import com.peltevex.moviedb.databinding.ItemLoadingBinding
import com.peltevex.moviedb.utils.BaseViewHolder
import com.peltevex.moviedb.utils.ItemModel
import com.peltevex.moviedb.utils.ViewHolderFactory

class LoadingViewHolderFactory : ViewHolderFactory {
    override fun layoutId() = R.layout.item_loading

    override fun createViewHolder(
        viewItem: View
    ): BaseViewHolder<*> {
        return LoadingViewHolder(ItemLoadingBinding.bind(viewItem))
    }

    /**
     * The casts still run, so a mismatched holder or model throws ClassCastException even though
     * bind ignores the item.
     */
    override fun bindViewHolder(
        viewHolder: BaseViewHolder<*>,
        itemModel: ItemModel
    ) {
        (viewHolder as LoadingViewHolder).bind(itemModel as LoadingItemModel)
    }
}
