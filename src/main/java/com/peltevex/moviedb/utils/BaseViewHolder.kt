package com.peltevex.moviedb.utils

import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T : ItemModel>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Set by ItemAdapter: the item last bound, and where clicks on it go.
     */
    internal var item: ItemModel? = null
    internal var onItemClick: ((View, ItemModel) -> Unit)? = null

    abstract fun bind(item: T)

    fun getString(@StringRes resId: Int): String = itemView.context.getString(resId)

    /**
     * A click on view hands the bound item, as handler returns it, to the adapter's listener.
     */
    @Suppress("UNCHECKED_CAST")
    fun addOnItemClick(view: View, handler: (View, T) -> T = { _, item -> item }) {
        view.setOnClickListener { clicked ->
            item?.let { onItemClick?.invoke(clicked, handler(clicked, it as T)) }
        }
    }
}
