/*
 * Checks that FavoriteActivity lists what was saved in the database. Hearts tapped in detail
 * screens opened from the main list must appear in the favorites list while it stays open.
 * Unmarking one from a detail opened out of the favorites list must drop it there too. Before
 * anything is marked, the list shows a single NO_FAVORITE row.
 */
package com.peltevex.moviedb.ui

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.peltevex.moviedb.AppTestBase
import com.peltevex.moviedb.R
import com.peltevex.moviedb.data.EmptyType
import com.peltevex.moviedb.ui.base.BaseActivity
import com.peltevex.moviedb.ui.detail.DetailActivity
import com.peltevex.moviedb.ui.favorite.FavoriteActivity
import com.peltevex.moviedb.ui.main.MainActivity
import com.peltevex.moviedb.ui.viewholders.EmptyItemModel
import com.peltevex.moviedb.ui.viewholders.MovieDetailItemModel
import com.peltevex.moviedb.ui.viewholders.MovieOverviewItemModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class FavoriteActivityTest : AppTestBase() {
    /**
     * Keeps only the movie rows and reduces them to titles, so the checks ignore any empty or
     * status rows.
     */
    private fun favorites(activity: BaseActivity) = rows(activity).filterIsInstance<MovieOverviewItemModel>().map { it.title }

    /**
     * Opens the detail of the main list's row at position and taps its heart.
     */
    private fun markFavorite(main: MainActivity, position: Int) {
        rowView<View>(main, position, R.id.constraint).performClick()
        val detail = launch(shadowOf(main).nextStartedActivity) as DetailActivity
        idleUntil { rows(detail).firstOrNull() is MovieDetailItemModel }
        rowView<LottieAnimationView>(detail, 0, R.id.image_favorite).performClick()
    }

    @Test
    fun `lists the saved movies from the database, and drops one unmarked in its detail`() {
        val main = launch(MainActivity::class.java)
        // Waits for the full first page, so that positions 0 and 2 used below exist.
        idleUntil { rows(main).size == 20 }
        shadowOf(main).clickMenuItem(R.id.action_favorite)
        val favorite = launch(shadowOf(main).nextStartedActivity) as FavoriteActivity
        idleUntil { rows(favorite).isNotEmpty() }
        assertEquals(listOf(EmptyItemModel(EmptyType.NO_FAVORITE)), rows(favorite))
        assertEquals("You have no favorite movies yet", rowView<TextView>(favorite, 0, R.id.text_title).text)

        markFavorite(main, 0)
        markFavorite(main, 2)
        // No reopening happens here: the favorites screen launched earlier has to pick up both
        // saves by itself.
        idleUntil { favorites(favorite) == listOf("Feral Geometry", "Kestrel Rising") }

        // Position 1 is the second favorite, the one the main list showed at position 2.
        rowView<View>(favorite, 1, R.id.constraint).performClick()
        val detail = launch(shadowOf(favorite).nextStartedActivity) as DetailActivity
        // The heart toggles, so the tap waits until the row reports the movie as a favorite;
        // otherwise it could mark it instead of unmarking it.
        idleUntil { (rows(detail).firstOrNull() as? MovieDetailItemModel)?.isFavorite == true }
        rowView<LottieAnimationView>(detail, 0, R.id.image_favorite).performClick()
        idleUntil { favorites(favorite) == listOf("Feral Geometry") }
    }
}
