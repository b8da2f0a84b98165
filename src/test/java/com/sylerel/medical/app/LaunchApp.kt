/*
 * Walks the app's start path with Robolectric. It builds the launcher activity, takes the service
 * that activity starts and runs its intent on the test thread, then builds the activity started
 * next. It prints that screen's list rows and the toolbar title of article 1. Each hand-off is
 * read from the application's queue of started services and activities, so the steps must run in
 * this order. A hand-off still missing after the wait ends as a NullPointerException on the !!.
 */
package com.sylerel.medical.app

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylerel.medical.app.data.unzip.UnzipAndCopyDatabaseService
import com.sylerel.medical.app.ui.detailscreen.DetailActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app in Robolectric from its launcher activity and prints what the screens show
 * (README: `mvn -B -q test -Dtest=LaunchApp`). Not a test: CI's run does not pick it up.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Polls up to 300 times; each miss sleeps 20 ms of real time and advances the main looper 100
     * ms. That is about 6 s real and 30 s of looper time in all before it gives null.
     */
    private fun <T> waitFor(get: () -> T?): T? {
        repeat(300) {
            get()?.let { return it }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return null
    }

    @Test
    fun run() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java), launch).setup().get()
        println("Launcher: ${splash.javaClass.simpleName}")
        val unpack = waitFor { shadowOf(app).nextStartedService }!!
        println("Splash asks for: ${unpack.component!!.shortClassName}")
        Robolectric.buildIntentService(UnzipAndCopyDatabaseService::class.java, unpack).handleIntent()
        val next = waitFor { shadowOf(app).nextStartedActivity }!!
        val list = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next).setup().get()
        println("Then: ${list.javaClass.simpleName}")
        val rows = list.findViewById<RecyclerView>(R.id.item_list)
        waitFor { rows.adapter?.itemCount?.takeIf { it > 0 } }
        // Measure and layout give the RecyclerView a size so that it creates row views; only rows
        // that fit in 4000 px get printed.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        for (i in 0 until rows.childCount) {
            println("  row: " + (rows.getChildAt(i).findViewById<TextView>(R.id.tvTitleName)?.text ?: "?"))
        }
        val article = Robolectric.buildActivity(DetailActivity::class.java,
            Intent(app, DetailActivity::class.java).putExtra("item_id", 1)).setup().get()
        val title = waitFor { article.findViewById<TextView>(R.id.toolbar_title).text?.toString()?.takeIf { it.isNotEmpty() } }
        println("Article 1: $title")
    }
}
