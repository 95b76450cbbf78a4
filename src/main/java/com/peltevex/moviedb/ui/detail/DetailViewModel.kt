/*
 * Loads a movie's reviews page by page through PagingViewModel and puts the movie's detail row
 * before the first page. The detail is fetched inside fetchPage only while rows is empty. A
 * failure there therefore shows the error row, and retry fetches the detail again.
 */
package com.peltevex.moviedb.ui.detail

import androidx.lifecycle.viewModelScope
import com.peltevex.moviedb.data.Repository
import com.peltevex.moviedb.data.model.MovieFavoriteModel
import com.peltevex.moviedb.data.model.MovieReviewModel
import com.peltevex.moviedb.data.model.PageResultModel
import com.peltevex.moviedb.ui.base.PagingViewModel
import com.peltevex.moviedb.ui.viewholders.MovieDetailItemModel
import com.peltevex.moviedb.ui.viewholders.MovieReviewItemModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A movie's detail row, then its reviews page by page.
 */
class DetailViewModel @Inject constructor(private val repository: Repository) :
    PagingViewModel<MovieReviewModel>() {

    private var movieId: String? = null

    fun load(movieId: String) {
        // The same id as before keeps the loaded rows, for example when the activity is recreated
        // and the view model survives.
        if (movieId == this.movieId) return
        this.movieId = movieId
        reload()
    }

    override suspend fun fetchPage(page: Int): PageResultModel<MovieReviewModel> {
        val id = movieId!!
        // rows is empty only until a detail fetch succeeds, because reload clears it. If the
        // reviews then fail, rows keeps the detail row, and retry fetches only reviews.
        if (rows.isEmpty()) {
            val movie = repository.getMovie(id)
            rows = listOf(
                MovieDetailItemModel(
                    id,
                    movie.posterPath.orEmpty(),
                    movie.backdropPath.orEmpty(),
                    movie.title,
                    movie.releaseDate,
                    movie.overview.orEmpty(),
                    repository.isFavorite(id)
                )
            )
        }
        return repository.getMovieReviews(id, page)
    }

    override fun toItemModel(result: MovieReviewModel) =
        MovieReviewItemModel(result.id, result.author, result.content)

    /**
     * Saves the movie as a favorite, or deletes it, as the row's isFavorite now says.
     */
    fun onFavoriteChanged(item: MovieDetailItemModel) {
        // Builds the favorite entry from the row's own fields, so no network call is needed.
        val movie = with(item) {
            MovieFavoriteModel(id, imageUrl, imageBackdropUrl, title, subTitle, description)
        }
        // A write still in progress is cancelled if the view model is cleared. A finished write
        // reaches the favorites screen through the DAO's Flow.
        viewModelScope.launch {
            if (item.isFavorite) repository.saveFavorite(movie) else repository.deleteFavorite(movie)
        }
    }
}
