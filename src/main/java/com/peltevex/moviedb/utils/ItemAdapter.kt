/*
 * A RecyclerView adapter that uses each row's layout id as its view type and inflates that layout.
 * The factory with the same id then creates and binds the holder.
 */
package com.peltevex.moviedb.utils

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows each item with the factory of the same layout id, and hands item clicks to onItemClick.
 */
class ItemAdapter(
    private val factories: List<ViewHolderFactory>,
    private val onItemClick: (View, ItemModel) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    var items: List<ItemModel> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // Replaces the whole list and redraws every row, with no per-item change animations.
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].layoutId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Each holder gets the adapter's click listener once, when it is created.
        return factory(viewType).createViewHolder(view).also { it.onItemClick = onItemClick }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = items[position]
        // Stored before binding, so a click reports the row that is currently bound.
        holder.item = item
        factory(item.layoutId()).bindViewHolder(holder, item)
    }

    /**
     * first throws NoSuchElementException when no factory has this layout id; if two factories
     * match, the earlier one wins.
     */
    private fun factory(layoutId: Int) = factories.first { it.layoutId() == layoutId }
}
