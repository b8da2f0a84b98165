package com.sylerel.medical.app.ui

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sylerel.medical.app.data.unzip.UnzipAndCopyDatabaseService
import com.sylerel.medical.app.ui.mainscreen.ItemsListActivity
import com.sylerel.medical.app.ui.splashscreen.FirstPrepare
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Idles the main looper (and lets background work run) until [done] holds; whether it came to hold. */
fun waitFor(done: () -> Boolean): Boolean {
    // Each round sleeps 20 ms of real time so background threads can run, then moves the looper
    // 100 ms. That is about 6 s real time and 30 s of looper time in all.
    repeat(300) {
        if (done()) return true
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    // One last check after the final round.
    return done()
}

/** Unpacks the sample content with its full-text database, through the service the splash starts. */
fun unpackContent() {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    UnzipAndCopyDatabaseService.startUnzip(app, true)
    // handleIntent runs the service's work on this thread, so the unpack has finished when this
    // returns.
    Robolectric.buildIntentService(UnzipAndCopyDatabaseService::class.java, shadowOf(app).nextStartedService).handleIntent()
}

/** Starts the app from its launcher as a user does: the splash, the unpack it asks for, then the list it opens. */
fun startListFromLauncher(): ActivityController<ItemsListActivity> {
    val ctx = ApplicationProvider.getApplicationContext<android.app.Application>()
    val app = shadowOf(ctx)
    val splash = Robolectric.buildActivity(FirstPrepare::class.java, Intent(ctx, FirstPrepare::class.java)).setup()
    var service: Intent? = null
    // nextStartedService removes the intent from the queue, so it is kept at the moment it is
    // seen.
    waitFor { app.nextStartedService?.also { service = it } != null }
    Robolectric.buildIntentService(UnzipAndCopyDatabaseService::class.java, service).handleIntent()
    var list: Intent? = null
    waitFor { app.nextStartedActivity?.also { list = it } != null }
    splash.pause().stop().destroy() // the list replaces it; its split-install listener leaves with it
    return Robolectric.buildActivity(ItemsListActivity::class.java, list).setup()
}
