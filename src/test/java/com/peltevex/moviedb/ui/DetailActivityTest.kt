/*
 * Drives DetailActivity under Robolectric against the mock HTTP server. It reaches the activity
 * either by tapping a main-list row or by an intent that carries only EXTRA_MOVIE_ID. It checks
 * the detail row and the paged reviews, and the lone error row and its retry for an unknown id. It
 * also follows the favorite heart's round trip through the Room file movie.db. Each check waits on
 * the activity's rows rather than asserting at once, because the loads finish after launch
 * returns.
 */
package com.peltevex.moviedb.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.room.Room
import com.airbnb.lottie.LottieAnimationView
import com.peltevex.moviedb.AppTestBase
import com.peltevex.moviedb.R
import com.peltevex.moviedb.data.AppDatabase
import com.peltevex.moviedb.data.EmptyType
import com.peltevex.moviedb.data.ErrorType
import com.peltevex.moviedb.ui.detail.DetailActivity
import com.peltevex.moviedb.ui.main.MainActivity
import com.peltevex.moviedb.ui.viewholders.EmptyItemModel
import com.peltevex.moviedb.ui.viewholders.ErrorItemModel
import com.peltevex.moviedb.ui.viewholders.MovieDetailItemModel
import com.peltevex.moviedb.ui.viewholders.MovieOverviewItemModel
import com.peltevex.moviedb.ui.viewholders.MovieReviewItemModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class DetailActivityTest : AppTestBase() {
    /**
     * Skips the main list: the intent carries nothing but the id, so the activity has to fetch
     * everything itself.
     */
    private fun openDetail(movieId: String) = launch(
        DetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java)
            .putExtra(DetailActivity.EXTRA_MOVIE_ID, movieId)
    )

    /**
     * Waits until row 0 is the detail model, so the cast cannot fail on a loading or error row.
     */
    private fun detailRow(activity: DetailActivity): MovieDetailItemModel {
        idleUntil { rows(activity).firstOrNull() is MovieDetailItemModel }
        return rows(activity)[0] as MovieDetailItemModel
    }

    private fun reviews(activity: DetailActivity) = rows(activity).filterIsInstance<MovieReviewItemModel>()

    @Test
    fun `tapping a movie row opens its detail, then its reviews page by page`() {
        val images = recordImageRequests()
        val main = launch(MainActivity::class.java)
        idleUntil { rows(main).firstOrNull() is MovieOverviewItemModel }
        rowView<View>(main, 0, R.id.constraint).performClick()
        // The click only records an intent on the main activity's shadow. Launching that recorded
        // intent shows that the row passed its own id through.
        val detail = launch(shadowOf(main).nextStartedActivity) as DetailActivity

        // The stand-in gives 78808 a revenue of 2847000000, past Int's range.
        assertEquals(
            MovieDetailItemModel(
                "78808", "/b8a3JuHcsbHb.jpg", "/Lol6Ec798z7O.jpg", "Feral Geometry", "2025-02-17",
                "A village baker plans one last heist as the old mine sings.", false
            ),
            detailRow(detail)
        )
        // Reviews follow the detail row, so this first review is also the row at position 1 whose
        // title is read below.
        assertEquals(
            MovieReviewItemModel(
                "4b10f106e6e0497f9bbaafc2", "Noor Penhale",
                "No spoilers, but, the ending split our row. Worth the ticket."
            ),
            reviews(detail)[0]
        )
        assertEquals("Review by Noor Penhale", rowView<TextView>(detail, 1, R.id.text_title).text)
        assertEquals(20, reviews(detail).size)
        // The detail row asks for its image at the w500 size, for the second path in the model
        // above.
        idleUntil { "https://image.tmdb.org/t/p/w500/Lol6Ec798z7O.jpg" in images }

        // At 20 per page, 45 reviews make (45 + 19) / 20 = 3 pages. The second scroll fetches the
        // last 5, and the list then closes with a NO_MORE row instead of asking again.
        scrollToEnd(detail)
        idleUntil { reviews(detail).size == 40 }
        scrollToEnd(detail)
        idleUntilLast(detail) { it is EmptyItemModel }
        assertEquals(45, reviews(detail).size)
        assertEquals(EmptyItemModel(EmptyType.NO_MORE), rows(detail).last())
    }

    @Test
    fun `a movie without reviews ends at once, an unknown id shows the error row`() {
        val noReviews = openDetail("850081")
        detailRow(noReviews)
        // With no reviews, the list is just the detail row plus NO_MORE, which is 2 rows.
        idleUntil { rows(noReviews).size == 2 }
        assertEquals(EmptyItemModel(EmptyType.NO_MORE), rows(noReviews)[1])

        val unknown = openDetail("1")
        // The server answers 404 for this id, which shows as a SERVER error row with no detail row
        // before it.
        idleUntilLast(unknown) { it is ErrorItemModel }
        assertEquals(listOf(ErrorItemModel(ErrorType.SERVER)), rows(unknown))
        // Counting requests first proves that try again sends exactly one new request, which fails
        // the same way.
        val asked = server.requestCount
        rowView<TextView>(unknown, 0, R.id.text_try).performClick()
        idleUntil { server.requestCount == asked + 1 }
        idleUntilLast(unknown) { it is ErrorItemModel }
    }

    @Test
    fun `the heart saves the favorite to the database file, and reopening the detail shows it`() {
        val app = RuntimeEnvironment.getApplication()
        // Opens the same database file by name, to read what the app wrote rather than what the
        // screen shows.
        val saved = Room.databaseBuilder(app, AppDatabase::class.java, "movie.db").build().movieFavoriteDao()
        val detail = openDetail("78808")
        detailRow(detail)
        rowView<LottieAnimationView>(detail, 0, R.id.image_favorite).performClick()
        // The row flips at once, while the database write is awaited separately below.
        assertTrue(detailRow(detail).isFavorite)
        idleUntil { runBlocking { saved.getById("78808") }?.title == "Feral Geometry" }

        val reopened = openDetail("78808")
        assertTrue(detailRow(reopened).isFavorite)
        // A progress near 1 means the reopened heart starts at the end of its animation, not at
        // the start.
        assertEquals(1f, rowView<LottieAnimationView>(reopened, 0, R.id.image_favorite).progress, 0.05f)
        rowView<LottieAnimationView>(reopened, 0, R.id.image_favorite).performClick()
        idleUntil { runBlocking { saved.getById("78808") } == null }
        assertFalse(detailRow(openDetail("78808")).isFavorite)
    }
}
