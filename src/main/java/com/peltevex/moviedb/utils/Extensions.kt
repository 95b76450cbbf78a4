package com.peltevex.moviedb.utils

import android.content.res.Resources
import android.widget.ImageView
import coil.load
import coil.request.ImageRequest

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Loads a TMDB image path, such as a poster_path, from TMDB's image server.
 */
fun ImageView.loadImageTMDB(path: String, builder: ImageRequest.Builder.() -> Unit = {}) {
    load("https://image.tmdb.org/t/p/w500$path", builder = builder)
}
