/*
 * Provides one Room database file, movie.db, built from the injected Application, together with
 * its favorites DAO; both are singletons.
 */
package com.peltevex.moviedb.di.module

import android.app.Application
import androidx.room.Room
import com.peltevex.moviedb.data.AppDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DbModule {
    @Provides
    @Singleton
    fun provideDataBase(application: Application): AppDatabase =
        Room.databaseBuilder(application, AppDatabase::class.java, "movie.db").build()

    @Provides
    @Singleton
    fun provideMovieFavoriteDao(appDatabase: AppDatabase) = appDatabase.movieFavoriteDao()
}
