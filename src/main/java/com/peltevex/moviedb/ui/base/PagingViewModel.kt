package com.peltevex.moviedb.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peltevex.moviedb.data.EmptyType
import com.peltevex.moviedb.data.ErrorType
import com.peltevex.moviedb.data.model.PageResultModel
import com.peltevex.moviedb.ui.viewholders.EmptyItemModel
import com.peltevex.moviedb.ui.viewholders.ErrorItemModel
import com.peltevex.moviedb.ui.viewholders.LoadingItemModel
import com.peltevex.moviedb.utils.ItemModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A list loaded page by page: the rows so far, then a loading row while a page loads, an error
 * row when it failed, or the NO_MORE row after the last page.
 */
abstract class PagingViewModel<T> : ViewModel() {
    private val _items = MutableLiveData<List<ItemModel>>()
    val items: LiveData<List<ItemModel>> = _items

    protected var rows: List<ItemModel> = emptyList()
    private var page = 0
    private var totalPages = 1
    private var job: Job? = null
    private val failed get() = _items.value?.lastOrNull() is ErrorItemModel

    protected abstract suspend fun fetchPage(page: Int): PageResultModel<T>

    protected abstract fun toItemModel(result: T): ItemModel

    /**
     * Drops every row and loads page 1.
     */
    protected fun reload() {
        job?.cancel()
        rows = emptyList()
        page = 0
        totalPages = 1
        load()
    }

    /**
     * Loads the next page, unless one is loading, the last one has come, or the last try failed.
     */
    fun loadMore() {
        if (job?.isActive == true || page >= totalPages || failed) return
        load()
    }

    /**
     * Repeats the request that failed.
     */
    fun retry() {
        if (failed) load()
    }

    private fun load() {
        _items.value = rows + LoadingItemModel()
        job = viewModelScope.launch {
            try {
                val result = fetchPage(page + 1)
                page++
                totalPages = result.totalPages
                rows = rows + result.results.map(::toItemModel)
                _items.value = if (page >= totalPages) rows + EmptyItemModel(EmptyType.NO_MORE) else rows
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _items.value = rows + ErrorItemModel(ErrorType.of(e))
            }
        }
    }
}
