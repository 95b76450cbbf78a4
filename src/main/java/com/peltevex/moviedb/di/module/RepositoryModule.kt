/*
 * Provides the single Repository that all three view models share, built from the ApiModule
 * service and the DbModule DAO.
 */
package com.peltevex.moviedb.di.module

import com.peltevex.moviedb.data.ApiService
import com.peltevex.moviedb.data.Repository
import com.peltevex.moviedb.data.dao.MovieFavoriteDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RepositoryModule {
    @Provides
    @Singleton
    fun providesRepository(apiService: ApiService, movieFavoriteDao: MovieFavoriteDao) =
        Repository(apiService, movieFavoriteDao)
}
