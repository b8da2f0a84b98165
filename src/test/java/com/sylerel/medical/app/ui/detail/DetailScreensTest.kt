/*
 * Drives the article and gallery screens under Robolectric. Each test builds a screen through
 * open, which records its controller so close can pause, stop and destroy it. The test then polls
 * with waitFor until background work shows in the WebView's last loaded HTML, the toolbar title,
 * the database or a started intent. Links are exercised by handing URLs straight to the WebView
 * client's shouldOverrideUrlLoading. Click guards are passed by advancing the main looper's clock.
 * Before each test unpackContent runs and StaticData.isLoaded is raised; after each, the database
 * helper is closed and the StaticData flags a test may change are put back.
 */
package com.sylerel.medical.app.ui.detail

import com.sylerel.medical.app.ui.waitFor
import com.sylerel.medical.app.ui.startListFromLauncher
import com.sylerel.medical.app.ui.unpackContent
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.preference.SwitchPreference
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.ortiz.touch.TouchImageView
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.contracts.RefContentContract
import com.sylerel.medical.app.data.databases.RefContentDBHelper
import com.sylerel.medical.app.data.databases.RepoItems
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.ui.detailscreen.BaseDetailActivity_V2
import com.sylerel.medical.app.ui.detailscreen.DetailActivity
import com.sylerel.medical.app.ui.detailscreen.DetailFragment
import com.sylerel.medical.app.ui.detailscreen.PreviewLinkModalBottomSheet
import com.sylerel.medical.app.ui.galleryscreen.GalleryActivity
import com.sylerel.medical.app.ui.settingscreen.SettingsActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Issues 8 and 9: the article screen (page, links, preview sheet, share, print) and the gallery. */
@RunWith(RobolectricTestRunner::class)
class DetailScreensTest {
    /**
     * Cast to MyApplication so the tests can reach its content resolver, assets and strings; the
     * cast throws if the running application is another class.
     */
    private val app = RuntimeEnvironment.getApplication() as MyApplication

    /**
     * Runs before every test, so each one starts with unpackContent done and StaticData.isLoaded
     * raised.
     */
    @Before
    fun unpack() {
        unpackContent()
        StaticData.isLoaded = true
    }

    /**
     * Filled by open and by tests that build screens themselves; JUnit makes a fresh instance per
     * test, so the list holds only this test's screens.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // The bus and the sample database outlive a test: later tests must not reach these screens.
        opened.forEach { it.pause().stop().destroy() }
        RefContentDBHelper.close()
        // Puts back the theme and image flags that the stylesheet and offline-image tests set, so
        // a later test sees theme 0 and no offline assets.
        StaticData.theme = 0
        StaticData.images_offline = false
        StaticData.module_assets = false
    }

    /**
     * Builds and fully sets up cls with a single extra: an Int value goes in as an int, anything
     * else is cast to String, so another type throws ClassCastException. For example,
     * open(DetailActivity, "item_id", 6) starts article 6, and its controller is recorded for
     * close.
     */
    private fun <T : Activity> open(cls: Class<T>, key: String, value: Any): T {
        val intent = Intent(app, cls)
        if (value is Int) intent.putExtra(key, value) else intent.putExtra(key, value as String)
        return Robolectric.buildActivity(cls, intent).setup().also { opened.add(it) }.get()
    }

    /**
     * Reached through the DetailFragment in item_detail_container; the cast throws if that
     * container holds another fragment.
     */
    private fun page(activity: DetailActivity): WebView =
        (activity.supportFragmentManager.findFragmentById(R.id.item_detail_container) as DetailFragment).webView

    /**
     * Null until the article has been handed to loadDataWithBaseURL, which is what the tests poll
     * on.
     */
    private fun html(activity: DetailActivity): String? = shadowOf(page(activity)).lastLoadDataWithBaseURL?.data

    private fun title(activity: Activity) = activity.findViewById<TextView>(R.id.toolbar_title).text.toString()

    @Test
    fun rowShowsDecompressedArticleAndTitleAndIsRecorded() {
        val activity = open(DetailActivity::class.java, "item_id", 6)
        assertTrue(waitFor { html(activity)?.contains("hemagglutinin") == true && title(activity) == "Influenza " })
        // A new query on every poll, since a cursor taken once would not show a row written later;
        // the first column of the first history row must be 6.
        val history = { app.contentResolver.query(RefContentContract.History.CONTENT_HISTORY_URI, null, null, null, null) }
        assertTrue(waitFor { history()?.use { it.moveToFirst() && it.getInt(0) == 6 } == true })
    }

    @Test
    fun urlOpensArticle() {
        // Opens by the url extra with the article's name rather than by id.
        val activity = open(DetailActivity::class.java, "url", "Fever")
        assertTrue(waitFor { html(activity)?.contains("38 degrees Celsius") == true && title(activity) == "Fever " })
    }

    @Test
    fun linkOpensPreviewWhoseWatchLaterAddsIt() {
        val activity = open(DetailActivity::class.java, "item_id", 6)
        assertTrue(waitFor { html(activity) != null })
        val web = page(activity)
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "x-data://en.dbpedia.org/resource/Paracetamol")
        var sheet: PreviewLinkModalBottomSheet? = null
        // The sheet is looked up again on each poll because it is added asynchronously; it counts
        // once its view exists and its definition has loaded.
        assertTrue(waitFor {
            sheet = activity.supportFragmentManager.findFragmentByTag(PreviewLinkModalBottomSheet.TAG) as PreviewLinkModalBottomSheet?
            sheet?.view != null && sheet!!.textDefinition.text.startsWith("Paracetamol (acetaminophen)")
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // past the button's 5 s click guard
        sheet!!.buttonAddFavorite.performClick()
        // The first column of the first watch-later row must be 1 after the sheet's button is
        // pressed.
        assertTrue(waitFor { RepoItems.watchLaterList()?.use { it.moveToFirst() && it.getInt(0) == 1 } == true })
    }

    @Test
    fun articleLinkTappedTwiceOpensItsArticleOnceFromTheMainThread() {
        val activity = open(DetailActivity::class.java, "item_id", 6)
        assertTrue(waitFor { html(activity) != null })
        BaseDetailActivity_V2.lastClickTime = 0L // the test clock starts again in each test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // past the links' 3 s click guard
        val web = page(activity)
        @Suppress("DEPRECATION")
        fun tap() = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "source://app.example/Fever")
        tap()
        Thread.sleep(500) // the link is read off the main thread; the screen is started on it
        // peek leaves the recorded intent in place; nothing is recorded yet because the start has
        // not run on the main looper.
        assertNull(shadowOf(activity).peekNextStartedActivity())
        var started: Intent? = null
        // Polling lets the start queued on the main looper run; nextStartedActivity also consumes
        // the intent, so the second check starts from an empty queue.
        assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
        assertEquals("Fever", started!!.getStringExtra("url"))
        tap() // within 3 s of the first
        Thread.sleep(500)
        // Runs whatever the second tap queued on the main looper before checking that no further
        // screen was started.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        // Reset again so this test's tap time cannot block the first tap of a later test.
        BaseDetailActivity_V2.lastClickTime = 0L
    }

    @Test
    fun shareSendsArticle() {
        val activity = open(DetailActivity::class.java, "item_id", 6)
        // The share action is used only once shareText has been filled by the article load.
        assertTrue(waitFor { activity.shareText != null })
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_share))
        // The started intent is a chooser; the send intent it wraps sits in EXTRA_INTENT, as
        // Intent.createChooser builds it.
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Influenza"))
    }

    @Test
    fun pdfActionShowsItsPlaceholderAndPrintIsRefusedUntilUnlocked() {
        val activity = open(DetailActivity::class.java, "item_id", 6)
        var pdf: LottieAnimationView? = null
        // Waits until the Lottie view exists and its composition has loaded before clicking it.
        assertTrue(waitFor { activity.findViewById<LottieAnimationView>(R.id.pdf_item)?.also { pdf = it }?.composition != null })
        pdf!!.performClick()
        // Not unlocked: the rewarded-ad offer instead of a print job.
        val offer = ShadowDialog.getLatestDialog()
        assertTrue(offer.isShowing)
        assertEquals(app.getString(R.string.press_button_and_get_rewarded_for_print_pdf),
            offer.findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun pageLinksAStylesheetThatShipsForEachTheme() {
        // Each pass sets StaticData.theme before the screen is built; close sets it back to 0.
        for (theme in listOf(0, 1)) {
            StaticData.theme = theme
            val activity = open(DetailActivity::class.java, "item_id", 6)
            assertTrue(waitFor { html(activity) != null })
            // Takes the first href under style/ from the HTML, for example href="style/x.css"
            // gives style/x.css, then opens it from the assets; open throws if no such file ships,
            // and the sheet must mention color. The path doubles as the failure message.
            val css = Regex("href=\"(style/[^\"]+)\"").find(html(activity)!!)!!.groupValues[1]
            assertTrue(css, app.assets.open(css).bufferedReader().readText().contains("color"))
        }
    }

    @Test
    fun galleryPagesImagesAndZoomsOnDoubleTap() {
        // Item 5 is the gallery whose two pages are checked below.
        val activity: FragmentActivity = open(GalleryActivity::class.java, "item_id", 5)
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        assertEquals(2, pager.adapter!!.count)
        // Finds a text view on the page shown, taken as the pager child at the current index.
        fun pageText(id: Int) = pager.getChildAt(pager.currentItem).findViewById<TextView>(id).text.toString()
        assertEquals("Wet the hands and apply soap.", pageText(R.id.galleryDescriptionText))
        assertEquals("https://example.org/images/hand_washing_1", pageText(R.id.gallerySource))
        assertTrue(waitFor { activity.title.toString() == "Hand washing" })
        pager.currentItem = 1
        // Idling lets the pager settle on the second page before its source text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://example.org/images/hand_washing_2", pageText(R.id.gallerySource))
        val image = pager.getChildAt(1).findViewById<TouchImageView>(R.id.imgDisplay)
        // Element 0 of the 3x3 image matrix is the horizontal scale, read before and after the
        // taps.
        val before = FloatArray(9).also { image.imageMatrix.getValues(it) }[0]
        val t = SystemClock.uptimeMillis()
        // Two taps on one point: down and up 50 ms apart, with 100 ms between the taps. This falls
        // inside the platform's double-tap timeout, so the gesture counts as a double tap.
        for ((dt, action) in listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 150L to MotionEvent.ACTION_DOWN, 200L to MotionEvent.ACTION_UP)) {
            image.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, 50f, 50f, 0))
        }
        val after = FloatArray(9).also { image.imageMatrix.getValues(it) }[0]
        // The double tap must more than double the scale; the message shows both values.
        assertTrue("zoom $before -> $after", after > before * 2)
    }

    @Test
    @Suppress("DEPRECATION")
    fun imagesOfflineShowHeaderAndGalleryFromAssets() {
        // The switch is turned on through the settings screen's own preference.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().also { opened.add(it) }.get()
        (settings.findPreference("images_offline") as SwitchPreference).isChecked = true
        val list = startListFromLauncher().also { opened.add(it) }.get() // the splash installs the shipped images module
        // Eight rows show once the list screen has loaded.
        assertTrue(waitFor { list.binding.itemList.adapter!!.itemCount == 8 })
        val activity = open(DetailActivity::class.java, "item_id", 5)
        // The header image of the article's collapsing toolbar; the !! fails the test if the
        // screen has none.
        val header = activity.m_imageCollapsingTollbar!!
        // By now the launch has raised StaticData.module_assets; close clears it again.
        assertTrue(StaticData.module_assets)
        assertTrue(waitFor { header.drawable is BitmapDrawable })
        assertEquals(View.VISIBLE, header.visibility)
        // Clicking the header must start the gallery; that intent then builds the gallery screen
        // directly.
        header.performClick()
        var gallery: Intent? = null
        assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.also { gallery = it } != null })
        val pager = Robolectric.buildActivity(GalleryActivity::class.java, gallery).setup().also { opened.add(it) }.get()
            .findViewById<ViewPager>(R.id.pager)
        // Passes once the shown page's image has decoded into a bitmap.
        assertTrue(waitFor { pager.getChildAt(pager.currentItem).findViewById<TouchImageView>(R.id.imgDisplay).drawable is BitmapDrawable })
    }
}
