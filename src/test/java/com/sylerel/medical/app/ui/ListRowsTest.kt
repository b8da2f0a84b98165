/*
 * Robolectric tests that start the main list through the launcher helper and act on single rows as
 * a user would. Each test gets a fresh screen in startFromLauncher, which waits until the unpacked
 * sample shows eight rows. Each screen is torn down in close, so nothing carries over to the next
 * test. The row helper forces a measure and layout pass on the RecyclerView so that holders exist
 * to be looked up by position. Results are checked through the drawer-switched lists, the started
 * intents and the sticky event bus.
 */
package com.sylerel.medical.app.ui

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.sylerel.medical.app.data.unzip.UnzipAndCopyDatabaseService
import com.sylerel.medical.app.ui.detailscreen.DetailActivity
import com.sylerel.medical.app.ui.mainscreen.BaseItemListActivity
import com.sylerel.medical.app.ui.mainscreen.ItemsListActivity
import com.sylerel.medical.app.ui.mainscreen.widgets.ViewHolderTypeBasic
import com.sylerel.medical.app.ui.mainscreen.widgets.ViewHolderTypeWatchLater
import com.sylerel.medical.app.data.databases.RepoItems
import com.sylerel.medical.app.events.EventBus
import com.sylerel.medical.app.events.EventLaunchFromLink
import com.veltevia.utils.FinestWebViewActivity
import com.sylerel.medical.app.ui.splashscreen.FirstPrepare
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Issue 6, list rows: the star, the side index and opening a row, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ListRowsTest {
    /**
     * Set anew before each test; the two getters read through it, so they always see the current
     * screen's activity and list.
     */
    private lateinit var screen: org.robolectric.android.controller.ActivityController<ItemsListActivity>
    private val activity get() = screen.get()
    private val list get() = activity.binding.itemList

    /** Lays the list out [height] px tall and returns the row holder at [position], if shown. */
    private fun row(position: Int, height: Int = 2000): RecyclerView.ViewHolder? {
        // A fixed 400 px width and the given height decide which rows get holders; a row outside
        // that height yields null, which sideIndexJumpsToLetter relies on.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, height)
        return list.findViewHolderForAdapterPosition(position)
    }

    @Before
    fun startFromLauncher() {
        screen = startListFromLauncher()
        // Eight is the row count of the sample content the helper unpacks; the tests index rows
        // against that order.
        waitFor { list.adapter!!.itemCount == 8 }
    }

    @After
    fun close() { screen.pause().stop().destroy() }

    @Test
    fun starAddsFavouriteShownInFavouritesList() {
        val allergy = row(0) as ViewHolderTypeBasic
        assertEquals("Allergy", allergy.title!!.name)
        // The star icon marks the item a favourite, so the favourites list then holds it beside
        // the sample favourite: two rows.
        allergy.imageViewTitleList.performClick()
        activity.m_drawer!!.setSelection(BaseItemListActivity.MENU_ID_FAVORITES)
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        // Names are sorted before comparing, so the check holds whatever order the favourites list
        // uses.
        val names = (0 until 2).map { (row(it) as ViewHolderTypeBasic).title!!.name }
        assertEquals(listOf("Allergy", "Aspirin"), names.sorted())
    }

    @Test
    fun sideIndexJumpsToLetter() {
        // Letters A F H I M V over 600 px: 100 px each, so y = 450 is "M" (Migraine, row 6).
        val index = activity.binding.sideIndex
        index.measure(View.MeasureSpec.makeMeasureSpec(24, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        index.layout(0, 0, 24, 600)
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point make a tap on the index at the "M" band.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 450f, 0))
        index.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 450f, 0))
        // A 100 px tall list shows only a few rows, so row 6 having a holder while row 0 has none
        // proves the list scrolled to the letter.
        val migraine = row(6, height = 100) as ViewHolderTypeBasic
        assertEquals("Migraine", migraine.title!!.name)
        assertNull(list.findViewHolderForAdapterPosition(0))
    }

    @Test
    fun rowOpensArticleWithItsId() {
        val aspirin = row(1) as ViewHolderTypeBasic
        aspirin.textTitle.performClick()
        // The row click starts the detail screen directly, so the intent is read without waiting.
        val opened = shadowOf(activity).nextStartedActivity
        assertNotNull(opened)
        assertEquals(DetailActivity::class.java.name, opened.component!!.className)
        // Aspirin in row 1 is expected to carry id 2; the default of 0 makes a missing extra fail.
        assertEquals(2, opened.getIntExtra("item_id", 0))
    }

    @Test
    fun watchLaterRowOpensItsLinkAfterTheInterstitial() {
        // Adds a watch-later entry through the repository, so the watch-later list has exactly one
        // row.
        RepoItems.addWatchLaterByLink("x-data://en.dbpedia.org/resource/Paracetamol")
        activity.m_drawer!!.setSelection(BaseItemListActivity.MENU_ID_WATCH_LATER)
        waitFor { list.adapter!!.itemCount == 1 }
        (row(0) as ViewHolderTypeWatchLater).textTitle.performClick()
        // The link opens only after an interstitial step, so the test waits for a started activity
        // instead of reading it at once.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(FinestWebViewActivity::class.java.name, opened.component!!.className)
        // The stored link is expected to open as this https address in the web-view activity.
        assertEquals("https://example.org/wiki/Paracetamol", opened.getStringExtra(FinestWebViewActivity.EXTRA_URL))
        // Nothing is left for a later article to open.
        assertNull(EventBus.getInstance().getStickyEvent(EventLaunchFromLink::class.java))
    }
}
