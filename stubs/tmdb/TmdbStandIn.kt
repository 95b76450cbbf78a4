/*
 * Stand-in for the TMDB v3 API, for tests and the local start: computes its answers from the
 * data file tmdb.json that it ships (loaded from the class path as the resource "/tmdb.json").
 * Serves GET /3/movie/{category}, /3/movie/{id} and /3/movie/{id}/reviews; anything else is a 404.
 */
package tmdb

import com.squareup.moshi.Moshi
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

@Suppress("UNCHECKED_CAST")
class TmdbStandIn : Dispatcher() {
    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private val data = normalize(json.fromJson(load())) as Map<String, Any?>
    private val genres = data.obj("genres")
    private val companies = data.obj("companies")
    private val countries = data.obj("countries")
    private val languages = data.obj("languages")
    private val categories = data.obj("categories")
    private val movies = (data["movies"] as List<Map<String, Any?>>).associateBy { it["id"].toString() }
    private val reviews = data.obj("reviews")

    /**
     * Any api_key, or none at all, is answered the same way here. TMDB itself refuses a request
     * without a valid key with a 401.
     */
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val s = url.pathSegments
        val page = url.queryParameter("page")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        if (request.method != "GET" || s.size !in 3..4 || s[0] != "3" || s[1] != "movie") return notFound()
        val body: Any? = when {
            s.size == 3 && s[2] in categories -> category(s[2], page)
            s.size == 3 -> movies[s[2]]?.let(::details)
            s[3] == "reviews" -> movies[s[2]]?.let { reviews(it["id"], page) }
            else -> null
        }
        return if (body == null) notFound() else answer(200, body)
    }

    private fun category(name: String, page: Int): Map<String, Any?> {
        val category = categories[name] as Map<String, Any?>
        val entries = (category["ids"] as List<Any>).map { entry(movies.getValue(it.toString())) }
        return (category["dates"]?.let { mapOf("dates" to it) } ?: emptyMap()) + paged(entries, page)
    }

    /**
     * Adult and video are always false here, whereas TMDB reports each movie's own flags.
     */
    private fun entry(m: Map<String, Any?>): Map<String, Any?> = linkedMapOf(
        "adult" to false, "backdrop_path" to m["backdrop_path"], "genre_ids" to m["genre_ids"], "id" to m["id"],
        "original_language" to (m["original_language"] ?: "en"), "original_title" to (m["original_title"] ?: m["title"]),
        "overview" to m["overview"], "popularity" to m["popularity"], "poster_path" to m["poster_path"],
        "release_date" to m["release_date"], "title" to m["title"], "video" to false,
        "vote_average" to m["vote_average"], "vote_count" to m["vote_count"],
    )

    /**
     * The imdb_id is built from the movie id, and missing fields take fixed defaults (budget,
     * revenue and runtime 0, status Released). TMDB gives each movie's real values.
     */
    private fun details(m: Map<String, Any?>): Map<String, Any?> {
        val companyList = (m["company_ids"] as List<Any>).map { mapOf("id" to it) + companies.obj(it.toString()) }
        val language = m["original_language"] ?: "en"
        return entry(m) - "genre_ids" + linkedMapOf(
            "budget" to (m["budget"] ?: 0L),
            "genres" to (m["genre_ids"] as List<Any>).map { mapOf("id" to it, "name" to genres[it.toString()]) },
            "homepage" to (if ("homepage" in m) m["homepage"] else ""),
            "imdb_id" to "tt9%07d".format(m["id"]),
            "production_companies" to companyList,
            "production_countries" to companyList.map { it["origin_country"] }.distinct()
                .map { mapOf("iso_3166_1" to it, "name" to countries[it]) },
            "revenue" to (m["revenue"] ?: 0L),
            "runtime" to (m["runtime"] ?: 0L),
            "spoken_languages" to listOf(mapOf("iso_639_1" to language, "name" to languages[language])),
            "status" to (m["status"] ?: "Released"),
            "tagline" to (m["tagline"] ?: ""),
        )
    }

    private fun reviews(movieId: Any?, page: Int): Map<String, Any?> {
        val list = (reviews[movieId.toString()] as List<Map<String, Any?>>?).orEmpty()
            .map { it + ("url" to "https://www.themoviedb.org/review/${it["id"]}") }
        return mapOf("id" to movieId) + paged(list, page)
    }

    private fun paged(items: List<Any>, page: Int) = linkedMapOf(
        "page" to page,
        "results" to items.drop(minOf(page - 1, items.size) * 20).take(20),
        "total_pages" to (items.size + 19) / 20,
        "total_results" to items.size,
    )

    private fun notFound() = answer(404, mapOf(
        "success" to false, "status_code" to 34,
        "status_message" to "The resource you requested could not be found.",
    ))

    private fun answer(code: Int, body: Any) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json;charset=utf-8")
        .setBody(json.toJson(body))

    private fun load(): String = TmdbStandIn::class.java.getResourceAsStream("/tmdb.json")!!
        .bufferedReader(Charsets.UTF_8).use { it.readText() }

    /** Moshi reads every number as a Double; whole numbers become Long, except the decimal fields. */
    private fun normalize(value: Any?, key: String? = null): Any? = when (value) {
        is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to normalize(v, k.toString()) }
        is List<*> -> value.map { normalize(it, key) }
        is Double -> if (key !in setOf("vote_average", "popularity") && value % 1.0 == 0.0) value.toLong() else value
        else -> value
    }

    private fun Map<String, Any?>.obj(key: String) = this[key] as Map<String, Any?>
}
