/*
 * Fills the item_empty layout according to the entry's EmptyType. One branch shows a padded static
 * icon with no title, the other shows a titled animation.
 */
package com.peltevex.moviedb.ui.viewholders

import androidx.core.view.setPadding
import com.peltevex.moviedb.R
import com.peltevex.moviedb.data.EmptyType
import com.peltevex.moviedb.databinding.ItemEmptyBinding
import com.peltevex.moviedb.utils.BaseViewHolder
import com.peltevex.moviedb.utils.dp

class EmptyViewHolder(
    private val binding: ItemEmptyBinding
) : BaseViewHolder<EmptyItemModel>(binding.root) {

    override fun bind(
        item: EmptyItemModel
    ) {
        when(item.emptyType) {
            EmptyType.NO_MORE -> {
                binding.textTitle.text = ""
                binding.image.apply {
                    setImageResource(R.drawable.ic_tmdb)
                    setPadding(24.dp)
                }
            }
            EmptyType.NO_FAVORITE -> {
                binding.textTitle.text = getString(R.string.you_have_not_favorite_movies)
                binding.image.apply {
                    // A holder bound earlier as NO_MORE still has its icon and 24dp padding, so
                    // both are reset before the animation loads.
                    setImageDrawable(null)
                    setPadding(0.dp)
                }
                binding.image.setAnimationFromUrl("https://assets7.lottiefiles.com/packages/lf20_0c6GLL.json")
            }
        }
        // This runs for both types, including NO_MORE, where only a static drawable has been set.
        binding.image.playAnimation()
    }

}
