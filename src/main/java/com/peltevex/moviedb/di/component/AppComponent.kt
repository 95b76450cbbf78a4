package com.peltevex.moviedb.di.component

import android.app.Application
import com.peltevex.moviedb.App

/**
 * Implemented by DaggerAppComponent; carries no @Component, so Dagger writes no second one.
 */
interface AppComponent {
    fun inject(app: App)

    interface Builder {
        fun create(app: Application): Builder
        fun build(): AppComponent
    }
}
