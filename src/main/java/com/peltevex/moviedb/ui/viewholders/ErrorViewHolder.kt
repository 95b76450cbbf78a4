/*
 * Shows an error row whose text matches its ErrorType. Its try-again view hands the row to the
 * screen's click handler, which retries.
 */
package com.peltevex.moviedb.ui.viewholders

import com.peltevex.moviedb.R
import com.peltevex.moviedb.data.ErrorType
import com.peltevex.moviedb.databinding.ItemErrorBinding
import com.peltevex.moviedb.utils.BaseViewHolder

class ErrorViewHolder(private val binding: ItemErrorBinding) :
    BaseViewHolder<ErrorItemModel>(binding.root) {

    init {
        // "Try again" hands the error item on, for the screen to repeat the failed request.
        addOnItemClick(binding.textTry)
    }

    override fun bind(item: ErrorItemModel) {
        // The when must cover every ErrorType, so a new type needs a string here before the code
        // compiles.
        binding.textTitle.text = getString(
            when (item.errorType) {
                ErrorType.NO_CONNECTION -> R.string.error_no_connection
                ErrorType.SERVER -> R.string.error_server
                ErrorType.UNKNOWN -> R.string.error_unknown
            }
        )
    }
}
