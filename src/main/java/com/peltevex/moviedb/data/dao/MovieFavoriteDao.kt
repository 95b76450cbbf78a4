/*
 * Room queries on movie_favorite: a Flow of all rows that FavoriteViewModel watches, a lookup by
 * id, and insert and delete for the detail screen's favorite toggle.
 */
package com.peltevex.moviedb.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.peltevex.moviedb.data.model.MovieFavoriteModel
import kotlinx.coroutines.flow.Flow

@Dao
interface MovieFavoriteDao {
    /**
     * Emits again whenever the table changes.
     */
    @Query("SELECT * FROM movie_favorite")
    fun getAll(): Flow<List<MovieFavoriteModel>>

    /**
     * Returns null when no row has this id, which Repository.isFavorite relies on.
     */
    @Query("SELECT * FROM movie_favorite WHERE id = :id")
    suspend fun getById(id: String): MovieFavoriteModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(movie: MovieFavoriteModel)

    @Delete
    suspend fun delete(movie: MovieFavoriteModel)
}
