/*
 * Provides the singleton network stack: an OkHttpClient that appends api_key to each request, a
 * Retrofit builder on that client with a Moshi converter, and the ApiService built from it. The
 * key and base URL are read from system properties when these providers first run, so both
 * properties must be set before the first injection that needs them.
 */
package com.peltevex.moviedb.di.module

import com.peltevex.moviedb.data.ApiService
import com.peltevex.moviedb.data.model.ApplicationJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Singleton

/**
 * The API's base URL and key are the settings tmdb.base_url and tmdb.api_key (system properties).
 */
@Module
class ApiModule {
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        val apiKey = System.getProperty("tmdb.api_key", "")
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                // Keeps the query the request already has and adds api_key after it; for example,
                // movie/popular?page=2 becomes movie/popular?page=2&api_key=<key>.
                val url = request.url.newBuilder().addQueryParameter("api_key", apiKey).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
            .build()
    }

    @Provides
    @Singleton
    fun providesRetrofitBuilder(okHttpClient: OkHttpClient): Retrofit.Builder {
        // ApplicationJsonAdapterFactory is asked first, and the reflective
        // KotlinJsonAdapterFactory handles only the types it declines.
        val moshi = Moshi.Builder()
            .add(ApplicationJsonAdapterFactory)
            .addLast(KotlinJsonAdapterFactory())
            .build()
        // Without tmdb.base_url the built-in default is used. Either way, Retrofit requires the
        // base URL to end in a slash.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("tmdb.base_url", "https://api.themoviedb.org/3/"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
    }

    @Provides
    @Singleton
    fun provideApiService(retrofitBuilder: Retrofit.Builder): ApiService =
        retrofitBuilder.build().create(ApiService::class.java)
}
