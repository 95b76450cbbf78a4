/*
 * Describes an error list entry by its ErrorType and shows it with the item_error layout. Equality
 * compares errorType.
 */
package com.peltevex.moviedb.ui.viewholders

import com.peltevex.moviedb.R
import com.peltevex.moviedb.data.ErrorType
import com.peltevex.moviedb.utils.ItemModel

data class ErrorItemModel(
    val errorType: ErrorType
) : ItemModel {
    override fun layoutId() = R.layout.item_error
}
