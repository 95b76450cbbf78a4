/*
 * Creates and binds the holders for one row layout; ItemAdapter matches it by layoutId.
 */
package com.peltevex.moviedb.utils

import android.view.View

interface ViewHolderFactory {
    fun layoutId(): Int

    fun createViewHolder(viewItem: View): BaseViewHolder<*>

    fun bindViewHolder(viewHolder: BaseViewHolder<*>, itemModel: ItemModel)
}
