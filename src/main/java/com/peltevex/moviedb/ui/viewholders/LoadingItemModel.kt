/*
 * Marks a loading entry with the item_loading layout. It is not a data class, so instances compare
 * by identity.
 */
package com.peltevex.moviedb.ui.viewholders

import com.peltevex.moviedb.R
import com.peltevex.moviedb.utils.ItemModel

class LoadingItemModel : ItemModel {
    override fun layoutId() = R.layout.item_loading
}
