/*
 * Retrofit endpoints, relative to the base URL that ApiModule sets, for a page of a movie list,
 * one movie's detail, and a page of that movie's reviews. Each is a suspend call, and
 * PagingViewModel numbers its pages from 1.
 */
package com.peltevex.moviedb.data

import com.peltevex.moviedb.data.model.MovieModel
import com.peltevex.moviedb.data.model.MovieOverviewModel
import com.peltevex.moviedb.data.model.MovieReviewModel
import com.peltevex.moviedb.data.model.PageResultModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    /**
     * category is one of now_playing, popular, top_rated and upcoming.
     */
    @GET("movie/{category}")
    suspend fun getMovies(
        @Path("category") category: String,
        @Query("page") page: Int
    ): PageResultModel<MovieOverviewModel>

    /**
     * id is the numeric movie id as text, the form that list rows and favorites carry.
     */
    @GET("movie/{id}")
    suspend fun getMovie(@Path("id") id: String): MovieModel

    /**
     * Pages count from 1, as in getMovies.
     */
    @GET("movie/{id}/reviews")
    suspend fun getMovieReviews(
        @Path("id") id: String,
        @Query("page") page: Int
    ): PageResultModel<MovieReviewModel>
}
