/*
 * Turns the favorites table into list rows that update whenever the table changes.
 */
package com.peltevex.moviedb.ui.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.peltevex.moviedb.data.EmptyType
import com.peltevex.moviedb.data.Repository
import com.peltevex.moviedb.ui.viewholders.EmptyItemModel
import com.peltevex.moviedb.ui.viewholders.MovieOverviewItemModel
import com.peltevex.moviedb.utils.ItemModel
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * The saved movies, kept up to date with the database.
 */
class FavoriteViewModel @Inject constructor(repository: Repository) : ViewModel() {
    /**
     * An empty table yields a single NO_FAVORITE row instead of an empty list. asLiveData collects
     * the Flow while the LiveData has active observers.
     */
    val items: LiveData<List<ItemModel>> = repository.getFavorites().map { movies ->
        movies.map { MovieOverviewItemModel(it.id, it.posterPath, it.title, it.releaseDate, it.overview) }
            .ifEmpty { listOf(EmptyItemModel(EmptyType.NO_FAVORITE)) }
    }.asLiveData()
}
