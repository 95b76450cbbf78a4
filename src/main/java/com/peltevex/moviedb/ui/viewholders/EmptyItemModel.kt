/*
 * Describes an empty-state list entry by its EmptyType and shows it with the item_empty layout.
 */
package com.peltevex.moviedb.ui.viewholders

import com.peltevex.moviedb.R
import com.peltevex.moviedb.data.EmptyType
import com.peltevex.moviedb.utils.ItemModel

data class EmptyItemModel(
    val emptyType: EmptyType
) : ItemModel {
    override fun layoutId() = R.layout.item_empty
}
