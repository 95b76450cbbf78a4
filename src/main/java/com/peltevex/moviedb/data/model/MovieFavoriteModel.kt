package com.peltevex.moviedb.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A movie marked as favorite, as the detail row shows it; stored by MovieFavoriteDao.
 */
@Entity(tableName = "movie_favorite")
data class MovieFavoriteModel(
    @PrimaryKey val id: String,
    val posterPath: String,
    val backdropPath: String,
    val title: String,
    val releaseDate: String,
    val overview: String
)
