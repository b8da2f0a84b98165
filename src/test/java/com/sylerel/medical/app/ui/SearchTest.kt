/*
 * Robolectric tests of search on the main list: the name search through the toolbar's SearchView,
 * the empty result, and the full-text chip with its module install, free-search quota and ad
 * offer. Before each test the content database helper is closed, so that it opens this test's
 * unpacked files. The list is then started through the launcher helper, the test waits for the
 * eight sample rows and the search item, and the search view is expanded. Typing goes through
 * setQuery without submitting. Results are read either from the cursor loader's URI or from the
 * texts of laid-out rows.
 */
package com.sylerel.medical.app.ui

import android.content.DialogInterface
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.loader.content.CursorLoader
import com.sylerel.medical.app.R
import com.sylerel.medical.app.data.databases.RefContentDBHelper
import com.sylerel.medical.app.ui.mainscreen.FilterFulltext
import com.sylerel.medical.app.ui.mainscreen.ItemsListActivity
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Collections

/** Issue 7: name search with debounce, empty result, full text with its module and quota. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchTest {
    private lateinit var screen: ActivityController<ItemsListActivity>
    private val activity get() = screen.get()
    /**
     * Looked up on each use, since the toolbar menu is built after start.
     */
    private val item get() = activity.binding.toolbar.menu.findItem(R.id.action_search)

    /**
     * Advances the main looper's clock, which is what lets delayed work such as the typing pause
     * run.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun rows() = activity.binding.itemList.adapter!!.itemCount
    /**
     * Loader 0 is cast to the list's cursor loader; its URI carries the current filter as a query
     * parameter.
     */
    private fun loaderUri() = (activity.supportLoaderManager.getLoader<Any>(0) as CursorLoader).uri
    /**
     * Passing false sets the query text without submitting it.
     */
    private fun type(text: String) = (item.actionView as SearchView).setQuery(text, false)

    /**
     * Lays the list out at 400 by 2000 px, then collects the text of every TextView among the
     * shown rows, depth first and in row order.
     */
    private fun rowTexts(): List<CharSequence> {
        val list = activity.binding.itemList
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 2000)
        fun texts(v: View): List<CharSequence> = when (v) {
            is TextView -> listOf(v.text)
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    @Before
    fun startFromLauncher() {
        RefContentDBHelper.close() // the helper outlives a test in this JVM: start on this test's files
        screen = startListFromLauncher()
        waitFor { rows() == 8 && activity.binding.toolbar.menu.findItem(R.id.action_search) != null }
        item.expandActionView()
    }

    /** Ends the screen's view model, so its split-install listener leaves with it. */
    @After
    fun close() { screen.pause().stop().destroy() }

    @Test
    fun nameSearchRunsOnceTypingPauses() {
        val before = loaderUri()
        // Each keystroke is followed by only 100 ms, so the loader URI must stay the one from
        // before typing.
        listOf("a", "as", "asp").forEach { type(it); idle(100) }
        assertEquals(before, loaderUri()) // no search while typing
        // Once typing stops, the wait lets the search run; only one sample article matches "asp".
        waitFor { rows() == 1 }
        assertEquals("asp", loaderUri().getQueryParameter("filter"))
        assertTrue(rowTexts().any { it.toString() == "Aspirin" })
    }

    @Test
    fun emptyResultShowsEmptyList() {
        type("zzqx")
        waitFor { rows() == 0 }
        // Zero children checks that nothing is laid out, beyond the adapter's count.
        assertEquals(0, activity.binding.itemList.childCount)
    }

    @Test
    fun fulltextChipInstallsModuleThenFindsDefinitionWord() {
        // Synchronized because the collector can add while the test reads.
        val seen = Collections.synchronizedList(ArrayList<FilterFulltext>())
        // Unconfined runs the collector at each emission, so short-lived states such as install
        // progress are recorded.
        CoroutineScope(Dispatchers.Unconfined).launch { activity.viewModel.uiState.collect { seen += it.filterFulltext } }
        // The first tap starts the module download; the second, after completion, turns full text
        // on.
        activity.binding.filterFullsearch.performClick()
        waitFor { activity.viewModel.uiState.value.filterFulltext == FilterFulltext.DownloadFeatureComplete }
        activity.binding.filterFullsearch.performClick()
        assertTrue(seen.any { it is FilterFulltext.DownloadFeatureProgressInstall })
        type("hemagglutinin")
        waitFor { rows() == 1 }
        val texts = rowTexts()
        assertTrue(texts.any { it.toString() == "Influenza" })
        // Exactly one row text holds the searched word, the snippet, which must carry colour
        // spans.
        val snippet = texts.single { it.contains("hemagglutinin", ignoreCase = true) } as Spanned
        assertTrue(snippet.getSpans(0, snippet.length, ForegroundColorSpan::class.java).isNotEmpty())

        // Two more searches, then this one ends: no free search is left, so the chip offers the rewarded ad.
        repeat(2) { PreferencesHelper.fullTextActiveCountDecrease() }
        // Collapsing ends the running search, which takes the count to zero.
        item.collapseActionView()
        assertEquals(0, PreferencesHelper.getCountFulltextSearch())
        // Off and then on again: with no free searches left, turning it on shows the rewarded-ad
        // offer.
        activity.binding.filterFullsearch.performClick() // off
        activity.binding.filterFullsearch.performClick()
        assertEquals(FilterFulltext.ShowRewardedAdsIsShowed, activity.viewModel.uiState.value.filterFulltext)
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        // Accepting the offer is expected to end with full text selected.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.viewModel.uiState.value.filterFulltext == FilterFulltext.IsSelected }
        assertEquals(FilterFulltext.IsSelected, activity.viewModel.uiState.value.filterFulltext)
    }

    @Test
    fun fulltextChipIsNotCheckedWhileFullTextIsOff() {
        val chip = activity.binding.filterFullsearch
        chip.performClick()
        waitFor { activity.viewModel.uiState.value.filterFulltext == FilterFulltext.DownloadFeatureComplete }
        // Uses up every free search.
        while (PreferencesHelper.getCountFulltextSearch() > 0) PreferencesHelper.fullTextActiveCountDecrease()
        chip.performClick()
        // Premium instead of the ad: the offer stays as it was, and a tap on the chip shows it again.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        chip.performClick()
        assertEquals(FilterFulltext.ShowRewardedAdsIsShowed, activity.viewModel.uiState.value.filterFulltext)
        // The chip stays unchecked while the offer is pending.
        assertFalse(chip.isChecked)
    }
}
