/*
 * Converts a generic PageResultModel<T> to and from JSON with the keys page, results, dates,
 * total_pages and total_results. The results list and the dates object go through nested adapters
 * fetched from Moshi once, when this adapter is built. The three Int fields are read and written
 * directly. fromJson copies what it read onto a PageResultModel<T>() built with no arguments, so
 * missing keys keep that constructor's values.
 */
package com.peltevex.moviedb.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import se.ansman.kotshi.NamedJsonAdapter
import java.lang.reflect.Type

@Suppress("unchecked_cast", "warnings")
class KotshiPageResultModelJsonAdapter<T>(
	moshi: Moshi,
	types: Array<Type>
) : NamedJsonAdapter<PageResultModel<T>>("KotshiJsonAdapter(PageResultModel)") {
	/**
	 * types[0] is the type argument T and becomes the list's element type, so at least one type
	 * must be passed; for example, types = [MovieReviewModel] yields a List<MovieReviewModel>
	 * adapter.
	 */
	private val tListAdapter: JsonAdapter<List<T>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, types[0]))
	private val dateModelAdapter: JsonAdapter<DateModel> =
			moshi.adapter(DateModel::class.java)
	
	override fun toJson(writer: JsonWriter, value: PageResultModel<T>?) {
		if (value == null) {
			writer.nullValue()
			return
		}
		writer.beginObject()
		writer.name("page")
		writer.value(value.page)
		writer.name("results")
		tListAdapter.toJson(writer, value.results)
		writer.name("dates")
		dateModelAdapter.toJson(writer, value.dates)
		writer.name("total_pages")
		writer.value(value.totalPages)
		writer.name("total_results")
		writer.value(value.totalResults)
		writer.endObject()
	}
	
	override fun fromJson(reader: JsonReader): PageResultModel<T>? {
		if (reader.peek() == JsonReader.Token.NULL) {
			return reader.nextNull<PageResultModel<T>>()
		}
		
		// An Int cannot be null, so each Int has a flag telling whether a non-null value was read;
		// a JSON null leaves the flag false and the default is used.
		var page: Int = 0
		var pageIsSet = false
		var results: List<T>? = null
		var dates: DateModel? = null
		var datesIsSet = false
		var totalPages: Int = 0
		var totalPagesIsSet = false
		var totalResults: Int = 0
		var totalResultsIsSet = false
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					if (reader.peek() == JsonReader.Token.NULL) {
						reader.skipValue()
					} else {
						page = reader.nextInt()
						pageIsSet = true
					}
				}
				1 -> {
					results = tListAdapter.fromJson(reader)
				}
				2 -> {
					// datesIsSet is raised even when dateModelAdapter returns null, so an explicit
					// null replaces the default dates; results instead falls back to the default
					// whenever it is null.
					dates = dateModelAdapter.fromJson(reader)
					datesIsSet = true
				}
				3 -> {
					if (reader.peek() == JsonReader.Token.NULL) {
						reader.skipValue()
					} else {
						totalPages = reader.nextInt()
						totalPagesIsSet = true
					}
				}
				4 -> {
					if (reader.peek() == JsonReader.Token.NULL) {
						reader.skipValue()
					} else {
						totalResults = reader.nextInt()
						totalResultsIsSet = true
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
		val result = PageResultModel<T>()
		return result.copy(
			page = if (pageIsSet) page else result.page, 
			results = results ?: result.results, 
			dates = if (datesIsSet) dates else result.dates, 
			totalPages = if (totalPagesIsSet) totalPages else result.totalPages, 
			totalResults = if (totalResultsIsSet) totalResults else result.totalResults
		)
	}
	
	private companion object {
		@JvmField
		val options: JsonReader.Options =
				JsonReader.Options.of("page", "results", "dates", "total_pages", "total_results")
	}
}
