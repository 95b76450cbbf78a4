/*
 * Passes the view models' calls straight to ApiService and MovieFavoriteDao, with no caching and
 * no catching. Network exceptions therefore reach the caller, where PagingViewModel turns them
 * into error rows.
 */
package com.peltevex.moviedb.data

import com.peltevex.moviedb.data.dao.MovieFavoriteDao
import com.peltevex.moviedb.data.model.MovieFavoriteModel

/**
 * The TMDB API and the favorites table, as the view models use them.
 */
class Repository(
    private val apiService: ApiService,
    private val movieFavoriteDao: MovieFavoriteDao
) {
    suspend fun getMovies(category: String, page: Int) = apiService.getMovies(category, page)

    suspend fun getMovie(id: String) = apiService.getMovie(id)

    suspend fun getMovieReviews(id: String, page: Int) = apiService.getMovieReviews(id, page)

    fun getFavorites() = movieFavoriteDao.getAll()

    /**
     * A movie counts as a favorite exactly when a row with its id exists.
     */
    suspend fun isFavorite(id: String) = movieFavoriteDao.getById(id) != null

    /**
     * The insert replaces any row with the same id, so saving twice still leaves one row.
     */
    suspend fun saveFavorite(movie: MovieFavoriteModel) = movieFavoriteDao.insert(movie)

    suspend fun deleteFavorite(movie: MovieFavoriteModel) = movieFavoriteDao.delete(movie)
}
