/*
 * Robolectric tests of app start: the splash activity, the unzip service it starts and the routing
 * activity for incoming links. runSplash builds the splash, waits for the service intent it starts
 * and checks that it targets the unzip service. It then runs an optional hook and handles that
 * intent synchronously. The launcher test then reads which activity the splash started, while the
 * damaged-database test checks the error dialog instead. deepLink starts the routing activity with
 * a VIEW intent, so each route test checks only the target class and extras.
 */
package com.sylerel.medical.app.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.unzip.UnzipAndCopyDatabaseService
import com.sylerel.medical.app.ui.deeplinks.DeepLinkActivity
import com.sylerel.medical.app.ui.mainscreen.ItemsListActivity
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayActivity
import com.sylerel.medical.app.ui.splashscreen.FirstPrepare
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

/** Issue 5: the launcher splash, the first-run unpack and the deep-link routes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartAndDeepLinkTest {
    private val app get() = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())

    /** Starts the splash and runs the unzip service it asks for ([beforeUnpack] first); returns the splash. */
    private fun runSplash(intent: Intent, beforeUnpack: () -> Unit = {}): FirstPrepare {
        val splash = Robolectric.buildActivity(FirstPrepare::class.java, intent).setup().get()
        var service: Intent? = null
        // Started services are queued on the shadow application; the predicate takes the next one
        // and keeps it.
        waitFor { app.nextStartedService?.also { service = it } != null }
        assertNotNull("splash starts the unpack", service)
        assertEquals(UnzipAndCopyDatabaseService::class.java.name, service!!.component!!.className)
        // The hook runs after the service is known but before it works, so files it places are
        // what the unpack meets.
        beforeUnpack()
        Robolectric.buildIntentService(UnzipAndCopyDatabaseService::class.java, service).handleIntent()
        return splash
    }

    @Test
    fun launcherUnpacksDatabaseAndStartsListWithPageUrl() {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        runSplash(FirstPrepare.getIntent(ctx, "en", "aspirin"))
        var started: Intent? = null
        waitFor { app.nextStartedActivity?.also { started = it } != null }
        assertEquals(ItemsListActivity::class.java.name, started!!.component!!.className)
        // The page argument given to getIntent arrives as an extra on the list intent.
        assertEquals("aspirin", started!!.getStringExtra("page_internal_url"))
    }

    @Test
    fun damagedDatabaseShowsErrorDialogThatClosesTheApp() {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The repository supplies the path and name of the content database.
        val repo = MyApplication.get().repoData.value
        var db: File? = null
        val splash = runSplash(Intent(ctx, FirstPrepare::class.java)) {
            // The content database at its path is damaged: not an SQLite file.
            db = File(repo.DB_PATH, repo.getDB_NAME()).apply { parentFile!!.mkdirs(); writeText("damaged") }
        }
        try {
            waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertTrue(dialog.isShowing)
            assertEquals(ctx.getString(R.string.need_download_files), shadowOf(dialog).message.toString())
            // The splash must stay open until the user answers.
            assertFalse(splash.isFinishing)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            // Idles so the button's handler has run before the finishing check.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(splash.isFinishing)
        } finally {
            db?.delete() // the helper's path outlives the test in this JVM
        }
    }

    private fun deepLink(uri: String): Intent? {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        // setClass makes the VIEW intent explicit, so Robolectric builds DeepLinkActivity with the
        // URI as its data.
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(ctx, DeepLinkActivity::class.java)).setup()
        var started: Intent? = null
        // Returns null if nothing was started before waitFor gives up.
        waitFor { app.nextStartedActivity?.also { started = it } != null }
        return started
    }

    @Test
    fun deepLinkHome() {
        assertEquals(FirstPrepare::class.java.name, deepLink("https://sylerel.example/home")!!.component!!.className)
    }

    @Test
    fun deepLinkPageInLanguage() {
        val intent = deepLink("https://sylerel.example/pages/en/influenza")!!
        assertEquals(FirstPrepare::class.java.name, intent.component!!.className)
        // The language and page segments of the path arrive as separate extras.
        assertEquals("en", intent.getStringExtra("lang_code"))
        assertEquals("influenza", intent.getStringExtra("page_internal_url"))
    }

    @Test
    fun deepLinkPremiumSale() {
        assertEquals(PremiumBayActivity::class.java.name, deepLink("https://sylerel.example/sale/sale1")!!.component!!.className)
    }

    @Test
    fun intentWithoutLinkStartsNothingAndFinishes() {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(ctx, DeepLinkActivity::class.java)).setup().get()
        // An intent with no data must finish the activity and start nothing.
        assertTrue(waitFor { activity.isFinishing })
        assertNull(app.nextStartedActivity)
    }
}
