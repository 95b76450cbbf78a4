/*
 * The kinds of closing row: after the last page, or when no favorites are saved.
 */
package com.peltevex.moviedb.data

enum class EmptyType {
    NO_MORE,
    NO_FAVORITE
}
