/*
 * Lists the saved favorites through the plain show, so this screen has no paging or retry. Clicks
 * on movie rows open DetailActivity through BaseActivity.
 */
package com.peltevex.moviedb.ui.favorite

import android.os.Bundle
import androidx.activity.viewModels
import com.peltevex.moviedb.ui.base.BaseActivity

class FavoriteActivity : BaseActivity() {
    private val viewModel: FavoriteViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        show(viewModel.items)
    }
}
