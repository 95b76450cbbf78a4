/*
 * Pages through one TMDB movie list chosen by Category. Its path is the category segment of the
 * getMovies URL, and its title is the screen title. Loading starts with POPULAR as soon as the
 * view model is built.
 */
package com.peltevex.moviedb.ui.main

import androidx.annotation.StringRes
import com.peltevex.moviedb.R
import com.peltevex.moviedb.data.Repository
import com.peltevex.moviedb.data.model.MovieOverviewModel
import com.peltevex.moviedb.ui.base.PagingViewModel
import com.peltevex.moviedb.ui.viewholders.MovieOverviewItemModel
import javax.inject.Inject

enum class Category(val path: String, @StringRes val title: Int) {
    NOW_PLAYING("now_playing", R.string.now_playing),
    POPULAR("popular", R.string.popular),
    TOP_RATED("top_rated", R.string.top_rated),
    UPCOMING("upcoming", R.string.upcoming)
}

class MainViewModel @Inject constructor(private val repository: Repository) :
    PagingViewModel<MovieOverviewModel>() {

    var category = Category.POPULAR
        private set

    init {
        reload()
    }

    fun selectCategory(category: Category) {
        // Choosing the current category again still reloads from page 1.
        this.category = category
        reload()
    }

    override suspend fun fetchPage(page: Int) = repository.getMovies(category.path, page)

    override fun toItemModel(result: MovieOverviewModel) = with(result) {
        // The numeric id becomes text, the form that DetailActivity's extra and the favorites
        // table use.
        MovieOverviewItemModel(id.toString(), posterPath.orEmpty(), title, releaseDate, overview)
    }
}
