package com.peltevex.moviedb.utils

/**
 * A row of a list; its layout id picks the ViewHolderFactory that shows it.
 */
interface ItemModel {
    fun layoutId(): Int
}
