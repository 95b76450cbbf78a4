/*
 * Builds the Dagger component when the process starts and injects androidInjector into the App.
 * BaseActivity's AndroidInjection.inject later finds that injector through androidInjector(), so
 * onCreate must set it before any activity is created.
 */
package com.peltevex.moviedb

import android.app.Application
import com.peltevex.moviedb.di.component.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class App : Application(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()
        DaggerAppComponent.builder().create(this).build().inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
