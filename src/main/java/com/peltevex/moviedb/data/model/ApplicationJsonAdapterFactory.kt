/*
 * Gives Moshi a Kotshi adapter for each model class listed below, matched by the raw class of the
 * requested type. Any other type gets null, so Moshi asks the next factory, such as the
 * KotlinJsonAdapterFactory that ApiModule adds last.
 */
package com.peltevex.moviedb.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Hands Moshi the Kotshi adapters of this package, by the raw type asked for.
 */
object ApplicationJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Types that carry qualifier annotations are left to other factories.
        if (annotations.isNotEmpty()) return null
        return when (Types.getRawType(type)) {
            MovieModel::class.java -> KotshiMovieModelJsonAdapter(moshi)
            MovieOverviewModel::class.java -> KotshiMovieOverviewModelJsonAdapter(moshi)
            MovieReviewModel::class.java -> KotshiMovieReviewModelJsonAdapter()
            // The type arguments are passed on so that results is read as the element type.
            // PageResultModel must therefore be requested with its argument, because the cast to
            // ParameterizedType needs one.
            PageResultModel::class.java ->
                KotshiPageResultModelJsonAdapter<Any>(moshi, (type as ParameterizedType).actualTypeArguments)
            ProductionCompanyModel::class.java -> KotshiProductionCompanyModelJsonAdapter()
            ProductionCountryModel::class.java -> KotshiProductionCountryModelJsonAdapter()
            SpokenLanguageModel::class.java -> KotshiSpokenLanguageModelJsonAdapter()
            UserModel::class.java -> KotshiUserModelJsonAdapter()
            UsersSearchModel::class.java -> KotshiUsersSearchModelJsonAdapter(moshi)
            else -> null
        }
    }
}
