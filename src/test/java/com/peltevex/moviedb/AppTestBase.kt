/*
 * A Robolectric base for app tests. Before each test it starts a MockWebServer answered by
 * TmdbStandIn on a free local port and points tmdb.base_url and tmdb.api_key at it, and after each
 * test it shuts the server down. Helpers launch activities, read the adapter's rows, scroll, and
 * run the main looper until background work lands.
 */
package com.peltevex.moviedb

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import com.peltevex.moviedb.ui.base.BaseActivity
import com.peltevex.moviedb.utils.ItemAdapter
import com.peltevex.moviedb.utils.ItemModel
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tmdb.TmdbStandIn
import java.io.IOException
import java.net.InetAddress
import java.util.Collections
import java.util.concurrent.CountDownLatch

/**
 * Runs the app against the TMDB stand-in on 127.0.0.1, as the README's start does.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    lateinit var server: MockWebServer

    @Before
    fun startStandIn() {
        server = startServer(0)
        // Set before any activity launches, because ApiModule reads both properties when it first
        // builds its singletons. The path /3/ ends in the slash that Retrofit requires.
        System.setProperty("tmdb.base_url", server.url("/3/").toString())
        System.setProperty("tmdb.api_key", API_KEY)
    }

    @After
    fun stopStandIn() {
        server.shutdown()
    }

    /**
     * Port 0 lets the system pick a free port.
     */
    fun startServer(port: Int) = MockWebServer().apply {
        dispatcher = TmdbStandIn()
        start(InetAddress.getByName("127.0.0.1"), port)
    }

    /**
     * The stand-in answers no request until the latch is counted down.
     */
    fun holdAnswers() = CountDownLatch(1).also { latch ->
        val standIn = server.dispatcher
        // Each request waits on the latch on the server's thread and then gets TmdbStandIn's usual
        // answer. One countDown releases every waiting request at once.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = latch.await().let { standIn.dispatch(request) }
        }
    }

    /**
     * The URLs of the images that the app asks for; none is answered.
     */
    fun recordImageRequests(): List<String> {
        // Synchronized because Coil's interceptor runs on background threads while the test reads
        // the list.
        val urls = Collections.synchronizedList(mutableListOf<String>())
        // Each image request is recorded and then fails with IOException before reaching the
        // network.
        val client = OkHttpClient.Builder()
            .addInterceptor { urls += it.request().url.toString(); throw IOException("offline") }
            .build()
        Coil.setImageLoader(ImageLoader.Builder(RuntimeEnvironment.getApplication()).okHttpClient(client).build())
        return urls
    }

    /**
     * setup() takes the activity through create, start and resume, so the first data load has
     * begun when this returns.
     */
    fun <T : Activity> launch(activity: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(activity, intent).setup().get()

    /**
     * Starts the activity that intent names, as Android would.
     */
    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity =
        launch(Class.forName(intent.component!!.className) as Class<out Activity>, intent)

    fun rows(activity: BaseActivity) = (activity.binding.recyclerView.adapter as ItemAdapter).items

    fun <T : View> rowView(activity: BaseActivity, position: Int, id: Int): T {
        val list = activity.binding.recyclerView
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, hence the
        // scroll and idle first.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    fun scrollToEnd(activity: BaseActivity) {
        val list: RecyclerView = activity.binding.recyclerView
        // Showing the last row lets BaseActivity's scroll listener ask for the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
    }

    /**
     * Runs every task queued on the main looper, including coroutine resumptions posted there.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper until done holds, as the app's background work comes back.
     */
    fun idleUntil(done: () -> Boolean) {
        // Polls every 10 ms for up to 15 seconds. Server answers come back on other threads and
        // only reach the rows once idle runs the main looper.
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * Waits on the last row, for example until it is no longer the loading row.
     */
    fun idleUntilLast(activity: BaseActivity, done: (ItemModel?) -> Boolean) =
        idleUntil { done(rows(activity).lastOrNull()) }

    companion object {
        const val API_KEY = "test-key"
    }
}
