/*
 * Covers MainActivity's movie list against the mock server. The list first shows a loading row,
 * then appends 20-movie pages after a loading row at the end. It stops with NO_MORE once the last
 * page is in. Choosing a category in the dialog reloads from page 1, and a failed page leaves an
 * error row whose try again asks for that same page. Request paths are read back from the server
 * to confirm the page, category and api_key sent.
 */
package com.peltevex.moviedb.ui

import android.app.Dialog
import android.widget.RadioButton
import android.widget.TextView
import com.peltevex.moviedb.AppTestBase
import com.peltevex.moviedb.R
import com.peltevex.moviedb.data.EmptyType
import com.peltevex.moviedb.data.ErrorType
import com.peltevex.moviedb.ui.main.MainActivity
import com.peltevex.moviedb.ui.viewholders.EmptyItemModel
import com.peltevex.moviedb.ui.viewholders.ErrorItemModel
import com.peltevex.moviedb.ui.viewholders.LoadingItemModel
import com.peltevex.moviedb.ui.viewholders.MovieOverviewItemModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MainActivityTest : AppTestBase() {
    private fun movies(activity: MainActivity) = rows(activity).filterIsInstance<MovieOverviewItemModel>()

    @Test
    fun `shows a loading row, then the first page of popular movies`() {
        val images = recordImageRequests()
        val answer = holdAnswers()
        val activity = launch(MainActivity::class.java)
        // Before the held answer is released, only the loading row is on screen.
        assertTrue(rows(activity).single() is LoadingItemModel)

        answer.countDown()
        idleUntil { movies(activity).isNotEmpty() }
        assertEquals("Popular", activity.title)
        assertEquals(20, rows(activity).size)
        assertEquals(
            MovieOverviewItemModel(
                "78808", "/b8a3JuHcsbHb.jpg", "Feral Geometry", "2025-02-17",
                "A village baker plans one last heist as the old mine sings."
            ),
            movies(activity)[0]
        )
        assertEquals("Feral Geometry", rowView<TextView>(activity, 0, R.id.text_title).text)
        // The first request is page 1 of popular, with the key appended as a query parameter.
        assertEquals("/3/movie/popular?page=1&api_key=$API_KEY", server.takeRequest().path)
        idleUntil { "https://image.tmdb.org/t/p/w500/b8a3JuHcsbHb.jpg" in images }
    }

    @Test
    fun `appends pages after a loading row and ends with NO_MORE`() {
        val activity = launch(MainActivity::class.java)
        idleUntil { movies(activity).size == 20 }
        val answer = holdAnswers()
        scrollToEnd(activity)
        // Twenty movies fill rows 0 to 19, so the loading row for page 2 sits at position 20.
        assertTrue(rows(activity)[20] is LoadingItemModel)
        answer.countDown()
        idleUntil { movies(activity).size == 40 }
        scrollToEnd(activity)
        idleUntilLast(activity) { it is EmptyItemModel }

        // 53 movies make (53 + 19) / 20 = 3 pages: 20, then 20, then 13.
        assertEquals(53, movies(activity).size)
        assertEquals(EmptyItemModel(EmptyType.NO_MORE), rows(activity).last())
        scrollToEnd(activity)
        // Gives a late request time to arrive. The count of 3 then shows that scrolling past
        // NO_MORE asks for nothing more.
        Thread.sleep(200)
        idle()
        assertEquals(3, server.requestCount)
        assertEquals("/3/movie/popular?page=3&api_key=$API_KEY", (1..3).map { server.takeRequest() }.last().path)
    }

    @Test
    fun `the category dialog checks the current one and reloads the chosen one`() {
        val activity = launch(MainActivity::class.java)
        idleUntil { movies(activity).isNotEmpty() }
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_category))
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<RadioButton>(R.id.radio_popular).isChecked)

        // Picking a radio button closes the dialog and retitles the screen, with no confirm step.
        dialog.findViewById<RadioButton>(R.id.radio_upcoming).performClick()
        assertFalse(dialog.isShowing)
        assertEquals("Upcoming", activity.title)
        idleUntil { movies(activity).firstOrNull()?.title == "The Accidental Duke of Brimm" }
        assertEquals(20, movies(activity).size)
        // Discards the earlier popular page-1 request, so the next one taken is the reload.
        server.takeRequest()
        assertEquals("/3/movie/upcoming?page=1&api_key=$API_KEY", server.takeRequest().path)
    }

    @Test
    fun `a page that fails shows an error row, and try again loads it`() {
        val activity = launch(MainActivity::class.java)
        idleUntil { movies(activity).size == 20 }
        val port = server.port
        // Shutting the server makes the next page fail as NO_CONNECTION, unlike the 404 that gives
        // SERVER. The port is kept so a new server can take over the same address.
        server.shutdown()
        scrollToEnd(activity)
        idleUntilLast(activity) { it is ErrorItemModel }
        assertEquals(ErrorItemModel(ErrorType.NO_CONNECTION), rows(activity).last())
        assertEquals(20, movies(activity).size)
        assertEquals("No connection", rowView<TextView>(activity, 20, R.id.text_title).text)

        server = startServer(port)
        // The error row took position 20, after the 20 movies. Retrying requests page 2, not page
        // 1, as the path check below confirms.
        rowView<TextView>(activity, 20, R.id.text_try).performClick()
        idleUntil { movies(activity).size == 40 }
        assertTrue(rows(activity).none { it is ErrorItemModel })
        assertEquals("/3/movie/popular?page=2&api_key=$API_KEY", server.takeRequest().path)
    }
}
