/*
 * A user entry with an id, login, score and type, a siteAdmin flag, and a set of URL strings.
 * Every field has a default, so the class can be built with no arguments, and each string defaults
 * to empty.
 */
package com.peltevex.moviedb.data.model

data class UserModel(
    val id: Int = 0,
    val login: String = "",
    val score: Double = 0.0,
    val type: String = "",
    val url: String = "",
    val avatarUrl: String = "",
    val eventsUrl: String = "",
    val followersUrl: String = "",
    val followingUrl: String = "",
    val gistsUrl: String = "",
    val gravatarId: String = "",
    val htmlUrl: String = "",
    val nodeId: String = "",
    val organizationsUrl: String = "",
    val receivedEventsUrl: String = "",
    val reposUrl: String = "",
    val siteAdmin: Boolean = false,
    val starredUrl: String = "",
    val subscriptionsUrl: String = ""
)
