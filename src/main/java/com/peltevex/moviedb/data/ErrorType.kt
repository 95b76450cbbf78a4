package com.peltevex.moviedb.data

import retrofit2.HttpException
import java.io.IOException

enum class ErrorType {
    NO_CONNECTION,
    SERVER,
    UNKNOWN;

    companion object {
        /**
         * An error answer from the server, no answer at all, or anything else.
         */
        fun of(error: Throwable) = when (error) {
            is HttpException -> SERVER
            is IOException -> NO_CONNECTION
            else -> UNKNOWN
        }
    }
}
