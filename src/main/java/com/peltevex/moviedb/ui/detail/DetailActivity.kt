/*
 * Shows one movie's detail row and reviews for the id passed as EXTRA_MOVIE_ID. Clicks on the
 * detail row become favorite saves or deletes.
 */
package com.peltevex.moviedb.ui.detail

import android.os.Bundle
import androidx.activity.viewModels
import com.peltevex.moviedb.ui.base.BaseActivity
import com.peltevex.moviedb.ui.viewholders.MovieDetailItemModel
import com.peltevex.moviedb.utils.ItemModel

class DetailActivity : BaseActivity() {
    private val viewModel: DetailViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is required, and a missing id throws here. Calling load again with the same id
        // keeps the view model's rows.
        viewModel.load(intent.getStringExtra(EXTRA_MOVIE_ID)!!)
        showPages(viewModel)
    }

    override fun onItemClick(item: ItemModel) {
        if (item is MovieDetailItemModel) viewModel.onFavoriteChanged(item) else super.onItemClick(item)
    }

    companion object {
        const val EXTRA_MOVIE_ID = "movie_id"
    }
}
