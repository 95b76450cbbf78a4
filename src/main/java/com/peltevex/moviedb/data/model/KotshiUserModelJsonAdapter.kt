/*
 * Moshi adapter, built on Kotshi's NamedJsonAdapter, that converts UserModel to and from a flat
 * JSON object with snake_case keys. For a non-null value, toJson writes all nineteen keys in one
 * fixed order. fromJson reads keys in any order into one local per field, matching names through
 * the shared options table. It then overlays whatever it found onto a default UserModel via copy,
 * so absent or null keys keep that default. The order of names in options and the indices in
 * fromJson's when must stay in step.
 */
package com.peltevex.moviedb.data.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

class KotshiUserModelJsonAdapter : NamedJsonAdapter<UserModel>("KotshiJsonAdapter(UserModel)") {
  override fun toJson(writer: JsonWriter, value: UserModel?) {
    // A null model becomes a JSON null rather than an empty object, and fromJson maps that null
    // back to null.
    if (value == null) {
      writer.nullValue()
      return
    }
    // Every key is written whatever its value, and none is omitted, so every model produces output
    // of the same shape.
    writer.beginObject()
    writer.name("id")
    writer.value(value.id)
    writer.name("login")
    writer.value(value.login)
    writer.name("score")
    writer.value(value.score)
    writer.name("type")
    writer.value(value.type)
    writer.name("url")
    writer.value(value.url)
    writer.name("avatar_url")
    writer.value(value.avatarUrl)
    writer.name("events_url")
    writer.value(value.eventsUrl)
    writer.name("followers_url")
    writer.value(value.followersUrl)
    writer.name("following_url")
    writer.value(value.followingUrl)
    writer.name("gists_url")
    writer.value(value.gistsUrl)
    writer.name("gravatar_id")
    writer.value(value.gravatarId)
    writer.name("html_url")
    writer.value(value.htmlUrl)
    writer.name("node_id")
    writer.value(value.nodeId)
    writer.name("organizations_url")
    writer.value(value.organizationsUrl)
    writer.name("received_events_url")
    writer.value(value.receivedEventsUrl)
    writer.name("repos_url")
    writer.value(value.reposUrl)
    writer.name("site_admin")
    writer.value(value.siteAdmin)
    writer.name("starred_url")
    writer.value(value.starredUrl)
    writer.name("subscriptions_url")
    writer.value(value.subscriptionsUrl)
    writer.endObject()
  }

  /**
   * Members are read in whatever order they appear. A key that appears twice keeps its last value,
   * because each case simply overwrites its local.
   */
  override fun fromJson(reader: JsonReader): UserModel? {
    // A JSON null in place of the object is consumed, and the result is null instead of a model.
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<UserModel>()
    // Int, Double and Boolean locals can't use null to mean "not seen", so each has an IsSet flag,
    // while String locals use null for that. Example: {"id":0} sets id_IsSet, so the result's id
    // is 0 even if UserModel's default id is something else.
    var id_Int: Int = 0
    var id_IsSet: Boolean = false
    var login_String: String? = null
    var score_Double: Double = 0.0
    var score_IsSet: Boolean = false
    var type_String: String? = null
    var url_String: String? = null
    var avatar_url_String: String? = null
    var events_url_String: String? = null
    var followers_url_String: String? = null
    var following_url_String: String? = null
    var gists_url_String: String? = null
    var gravatar_id_String: String? = null
    var html_url_String: String? = null
    var node_id_String: String? = null
    var organizations_url_String: String? = null
    var received_events_url_String: String? = null
    var repos_url_String: String? = null
    var site_admin_Boolean: Boolean = false
    var site_admin_IsSet: Boolean = false
    var starred_url_String: String? = null
    var subscriptions_url_String: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 if the key isn't listed. Index 0
      // is "id" and 16 is "site_admin", so these cases must follow the options order.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is skipped rather than stored, which leaves the local unset so the default
          // from UserModel() is used. For example, {"login":null} gives the default login.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // nextInt fails on a number with a fraction, such as 1.5, and the whole read fails
            // with it.
            id_Int = reader.nextInt()
            id_IsSet = true
          }
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            login_String = reader.nextString()
          }
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            score_Double = reader.nextDouble()
            score_IsSet = true
          }
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            type_String = reader.nextString()
          }
        }
        4 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            url_String = reader.nextString()
          }
        }
        5 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            avatar_url_String = reader.nextString()
          }
        }
        6 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            events_url_String = reader.nextString()
          }
        }
        7 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            followers_url_String = reader.nextString()
          }
        }
        8 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            following_url_String = reader.nextString()
          }
        }
        9 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            gists_url_String = reader.nextString()
          }
        }
        10 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            gravatar_id_String = reader.nextString()
          }
        }
        11 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            html_url_String = reader.nextString()
          }
        }
        12 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            node_id_String = reader.nextString()
          }
        }
        13 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            organizations_url_String = reader.nextString()
          }
        }
        14 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            received_events_url_String = reader.nextString()
          }
        }
        15 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            repos_url_String = reader.nextString()
          }
        }
        16 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            site_admin_Boolean = reader.nextBoolean()
            site_admin_IsSet = true
          }
        }
        17 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            starred_url_String = reader.nextString()
          }
        }
        18 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            subscriptions_url_String = reader.nextString()
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone leaves the value pending, so both calls are needed to keep the reader
          // positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This call needs every constructor parameter of UserModel to have a default. The instance
    // supplies the value for any key that was missing or null.
    val tmpValue = UserModel()
    // copy replaces only the fields whose data was seen. For example, {"id":7,"site_admin":true}
    // yields a default model with id 7 and siteAdmin true.
    return tmpValue.copy(
        id = if (id_IsSet) id_Int else tmpValue.id,
        login = login_String ?: tmpValue.login,
        score = if (score_IsSet) score_Double else tmpValue.score,
        type = type_String ?: tmpValue.type,
        url = url_String ?: tmpValue.url,
        avatarUrl = avatar_url_String ?: tmpValue.avatarUrl,
        eventsUrl = events_url_String ?: tmpValue.eventsUrl,
        followersUrl = followers_url_String ?: tmpValue.followersUrl,
        followingUrl = following_url_String ?: tmpValue.followingUrl,
        gistsUrl = gists_url_String ?: tmpValue.gistsUrl,
        gravatarId = gravatar_id_String ?: tmpValue.gravatarId,
        htmlUrl = html_url_String ?: tmpValue.htmlUrl,
        nodeId = node_id_String ?: tmpValue.nodeId,
        organizationsUrl = organizations_url_String ?: tmpValue.organizationsUrl,
        receivedEventsUrl = received_events_url_String ?: tmpValue.receivedEventsUrl,
        reposUrl = repos_url_String ?: tmpValue.reposUrl,
        siteAdmin = if (site_admin_IsSet) site_admin_Boolean else tmpValue.siteAdmin,
        starredUrl = starred_url_String ?: tmpValue.starredUrl,
        subscriptionsUrl = subscriptions_url_String ?: tmpValue.subscriptionsUrl
    )
  }

  private companion object {
    /**
     * Options encodes the names once so selectName can match them without building a String per
     * key. Each name's position here is the index that fromJson's when tests.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "login", "score", "type",
        "url", "avatar_url", "events_url", "followers_url", "following_url", "gists_url", "gravatar_id",
        "html_url", "node_id", "organizations_url", "received_events_url", "repos_url", "site_admin",
        "starred_url", "subscriptions_url")
  }
}
