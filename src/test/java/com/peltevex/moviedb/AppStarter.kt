package com.peltevex.moviedb

import android.graphics.Bitmap
import android.graphics.Canvas
import com.peltevex.moviedb.ui.base.BaseActivity
import com.peltevex.moviedb.ui.viewholders.MovieOverviewItemModel
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (not a test; the test run leaves it out): the TMDB stand-in on 127.0.0.1, then
 * App and the launcher activity under Robolectric. Prints the rows and saves
 * target/screenshot.png. Run: mvn -q test -Dtest=AppStarter
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStarter : AppTestBase() {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as BaseActivity
        idleUntil { rows(activity).any { it is MovieOverviewItemModel } }
        Thread.sleep(500) // lets the image requests fail and the rows settle
        idle()
        println(activity.title)
        rows(activity).filterIsInstance<MovieOverviewItemModel>().forEach { println("${it.title} | ${it.subTitle}") }

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screenshot.png")
    }
}
