/*
 * Moshi adapter that converts UsersSearchModel to and from a JSON object with the keys
 * incomplete_results, items and total_count. The items list goes through a List<UserModel> adapter
 * taken from the Moshi instance passed to the constructor, so each element uses whatever adapter
 * that Moshi has for UserModel. fromJson follows the same pattern as the user adapter: a key that
 * is missing, or a scalar key that is null, keeps the default from UsersSearchModel().
 */
package com.peltevex.moviedb.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter

class KotshiUsersSearchModelJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<UsersSearchModel>("KotshiJsonAdapter(UsersSearchModel)") {
  /**
   * Looked up once at construction and reused for both writing and reading.
   */
  private val userModelListAdapter: JsonAdapter<List<UserModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserModel::class.java))

  override fun toJson(writer: JsonWriter, value: UsersSearchModel?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("incomplete_results")
    writer.value(value.incomplete_results)
    writer.name("items")
    // The whole list, array brackets included, is written by the list adapter.
    userModelListAdapter.toJson(writer, value.items)
    writer.name("total_count")
    writer.value(value.totalCount)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): UsersSearchModel? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<UsersSearchModel>()
    var incomplete_results_Boolean: Boolean = false
    var incomplete_results_IsSet: Boolean = false
    var items_ListOfUserModel: List<UserModel>? = null
    var totalCount_Int: Int = 0
    var totalCount_IsSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            incomplete_results_Boolean = reader.nextBoolean()
            incomplete_results_IsSet = true
          }
        }
        1 -> {
          // Unlike the other keys, there is no null check here: the list adapter receives the
          // value as it is. If that adapter returns null, the default items value is used below.
          items_ListOfUserModel = userModelListAdapter.fromJson(reader)
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            totalCount_Int = reader.nextInt()
            totalCount_IsSet = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // As with UserModel, every constructor parameter needs a default for this call to compile.
    val tmpValue = UsersSearchModel()
    return tmpValue.copy(
        incomplete_results = if (incomplete_results_IsSet) incomplete_results_Boolean else tmpValue.incomplete_results,
        items = items_ListOfUserModel ?: tmpValue.items,
        totalCount = if (totalCount_IsSet) totalCount_Int else tmpValue.totalCount
    )
  }

  private companion object {
    private val options: JsonReader.Options = JsonReader.Options.of("incomplete_results", "items",
        "total_count")
  }
}
