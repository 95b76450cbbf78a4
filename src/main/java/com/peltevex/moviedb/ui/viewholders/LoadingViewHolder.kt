/*
 * Holds the static item_loading view. Binding needs no data, so the binding object is not kept as
 * a property.
 */
package com.peltevex.moviedb.ui.viewholders

import com.peltevex.moviedb.databinding.ItemLoadingBinding
import com.peltevex.moviedb.utils.BaseViewHolder

class LoadingViewHolder(
    binding: ItemLoadingBinding
) : BaseViewHolder<LoadingItemModel>(binding.root) {
    override fun bind(item: LoadingItemModel) {
        // no-op
    }
}
