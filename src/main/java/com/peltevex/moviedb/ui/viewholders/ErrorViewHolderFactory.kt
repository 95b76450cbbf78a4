/*
 * Creates ErrorViewHolder instances over item_error views and binds them to ErrorItemModel
 * entries, in the same way as the empty-state factory.
 */
package com.peltevex.moviedb.ui.viewholders

import android.view.View
import com.peltevex.moviedb.R
import com.peltevex.moviedb.databinding.ItemErrorBinding
import com.peltevex.moviedb.utils.BaseViewHolder
import com.peltevex.moviedb.utils.ItemModel
import com.peltevex.moviedb.utils.ViewHolderFactory

class ErrorViewHolderFactory : ViewHolderFactory {
    override fun layoutId() = R.layout.item_error

    override fun createViewHolder(
        viewItem: View
    ): BaseViewHolder<*> {
        return ErrorViewHolder(ItemErrorBinding.bind(viewItem))
    }

    /**
     * Both arguments are cast unchecked, so any other holder or model type throws
     * ClassCastException.
     */
    override fun bindViewHolder(
        viewHolder: BaseViewHolder<*>,
        itemModel: ItemModel
    ) {
        (viewHolder as ErrorViewHolder).bind(itemModel as ErrorItemModel)
    }
}
