/*
 * A Room database that holds only the movie_favorite table at schema version 1. DbModule opens it
 * as movie.db and hands out its DAO.
 */
package com.peltevex.moviedb.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.peltevex.moviedb.data.dao.MovieFavoriteDao
import com.peltevex.moviedb.data.model.MovieFavoriteModel

@Database(entities = [MovieFavoriteModel::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun movieFavoriteDao(): MovieFavoriteDao
}
