/*
 * Creates EmptyViewHolder instances over inflated item_empty views and binds them to
 * EmptyItemModel entries.
 */
package com.peltevex.moviedb.ui.viewholders

import android.view.View
import com.peltevex.moviedb.R
import com.peltevex.moviedb.databinding.ItemEmptyBinding
import com.peltevex.moviedb.utils.BaseViewHolder
import com.peltevex.moviedb.utils.ItemModel
import com.peltevex.moviedb.utils.ViewHolderFactory

class EmptyViewHolderFactory : ViewHolderFactory {
    /**
     * This matches EmptyItemModel.layoutId.
     */
    override fun layoutId() = R.layout.item_empty

    override fun createViewHolder(
        viewItem: View
    ): BaseViewHolder<*> {
        return EmptyViewHolder(ItemEmptyBinding.bind(viewItem))
    }

    /**
     * Both casts are unchecked against the real argument types, so any other holder or model
     * throws ClassCastException.
     */
    override fun bindViewHolder(
        viewHolder: BaseViewHolder<*>,
        itemModel: ItemModel
    ) {
        (viewHolder as EmptyViewHolder).bind(itemModel as EmptyItemModel)
    }
}
