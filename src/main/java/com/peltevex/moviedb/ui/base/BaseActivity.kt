/*
 * The base screen of the app's list activities: it injects itself, shows one RecyclerView whose
 * ItemAdapter knows every row type used here, and routes row clicks. Subclasses call show for a
 * plain LiveData of rows, or showPages for a PagingViewModel, which also wires end-of-list loading
 * and retry. Either call must come after super.onCreate, because binding is set there. Movie rows
 * open DetailActivity, and error rows retry the paging view model.
 */
package com.peltevex.moviedb.ui.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltevex.moviedb.databinding.BaseRecyclerViewBinding
import com.peltevex.moviedb.ui.ViewModelFactory
import com.peltevex.moviedb.ui.detail.DetailActivity
import com.peltevex.moviedb.ui.viewholders.EmptyViewHolderFactory
import com.peltevex.moviedb.ui.viewholders.ErrorItemModel
import com.peltevex.moviedb.ui.viewholders.ErrorViewHolderFactory
import com.peltevex.moviedb.ui.viewholders.LoadingViewHolderFactory
import com.peltevex.moviedb.ui.viewholders.MovieDetailViewHolderFactory
import com.peltevex.moviedb.ui.viewholders.MovieOverviewItemModel
import com.peltevex.moviedb.ui.viewholders.MovieOverviewViewHolderFactory
import com.peltevex.moviedb.ui.viewholders.MovieReviewViewHolderFactory
import com.peltevex.moviedb.utils.ItemAdapter
import com.peltevex.moviedb.utils.ItemModel
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * A screen of one list of rows.
 */
abstract class BaseActivity : AppCompatActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var binding: BaseRecyclerViewBinding

    /**
     * Set by showPages and null for plain lists, so clicks on an error row then do nothing.
     */
    private var pages: PagingViewModel<*>? = null

    /**
     * Holds one factory per row type. ItemAdapter picks a factory by layout id, so a row whose
     * layout has no factory in this list makes the adapter throw.
     */
    protected val adapter = ItemAdapter(
        listOf(
            EmptyViewHolderFactory(),
            ErrorViewHolderFactory(),
            LoadingViewHolderFactory(),
            MovieDetailViewHolderFactory(),
            MovieOverviewViewHolderFactory(),
            MovieReviewViewHolderFactory()
        )
    ) { _, item -> onItemClick(item) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so viewModelFactory is already set when subclasses build
        // their view models.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = BaseRecyclerViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    protected fun show(items: LiveData<List<ItemModel>>) {
        // Each emission replaces every adapter row, and the observer follows this activity's
        // lifecycle.
        items.observe(this) { adapter.items = it }
    }

    /**
     * Shows the view model's rows, asks for the next page at the end of the list, and retries
     * from the error row.
     */
    protected fun showPages(viewModel: PagingViewModel<*>) {
        pages = viewModel
        show(viewModel.items)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) turns false once the last row is visible. loadMore
                // ignores calls while a page is loading, after the last page and after a failure,
                // so repeated scroll events start at most one request.
                if (!recyclerView.canScrollVertically(1)) viewModel.loadMore()
            }
        })
    }

    /**
     * Subclasses handle their own rows and pass the rest to this method; row types not matched
     * here are ignored.
     */
    protected open fun onItemClick(item: ItemModel) {
        when (item) {
            is MovieOverviewItemModel -> startActivity(
                Intent(this, DetailActivity::class.java).putExtra(DetailActivity.EXTRA_MOVIE_ID, item.id)
            )
            is ErrorItemModel -> pages?.retry()
        }
    }
}
