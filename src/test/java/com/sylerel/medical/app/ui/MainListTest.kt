/*
 * Robolectric tests of the main list as reached through the launcher helper. They cover the
 * drawer's lists, the categories view, the list and grid toggle, the privacy question, the banner
 * fallback, clearing history and the font size from settings. Each test starts a fresh list in
 * startFromLauncher and destroys it in close. Some tests call both themselves to start the app
 * again mid-test, after a settings change. The sample content fixes the counts asserted: eight
 * articles, one favourite and two categories. StaticData and shared preferences persist across
 * tests in the same JVM, so tests that change them reset them or set them explicitly first.
 */
package com.sylerel.medical.app.ui

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import org.junit.Assert.assertNotNull
import org.robolectric.util.ReflectionHelpers
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import android.os.Bundle
import android.os.Looper
import android.preference.ListPreference
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.test.core.app.ApplicationProvider
import com.sylerel.medical.app.R
import com.sylerel.medical.app.data.models.History
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.data.unzip.UnzipAndCopyDatabaseService
import com.sylerel.medical.app.ui.common.ConfirmationDialog
import com.sylerel.medical.app.ui.mainscreen.BaseItemListActivity
import com.sylerel.medical.app.ui.mainscreen.ItemsListActivity
import com.sylerel.medical.app.ui.mainscreen.widgets.ViewHolderTypeBasic
import com.sylerel.medical.app.ui.mainscreen.widgets.ViewHolderTypeCategoryViewBasicWithImage
import com.sylerel.medical.app.ui.settingscreen.SeekBarFontSizePreference
import com.sylerel.medical.app.ui.settingscreen.SettingsActivity
import com.sylerel.medical.app.ui.splashscreen.FirstPrepare
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** Issue 6: the main list reached from the launcher, its drawer lists, categories and view toggle. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainListTest {
    /**
     * Both fields are reassigned whenever a test rebuilds the screen, so read them only after the
     * rebuild.
     */
    private lateinit var activity: ItemsListActivity
    private lateinit var controller: ActivityController<ItemsListActivity>
    /**
     * A getter, so each use reads the shadow of the current application.
     */
    private val app get() = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())

    /**
     * Counts the rows held by the adapter, not the ones laid out; fails if no adapter is set yet.
     */
    private fun rows() = activity.binding.itemList.adapter!!.itemCount

    @Before
    fun startFromLauncher() {
        controller = startListFromLauncher()
        activity = controller.get()
    }

    /** Ends the screen, so its view model's split-install listener and its event-bus registration leave with it. */
    @After
    fun close() { controller.pause().stop().destroy() }

    @Test
    fun listShowsSampleArticles() {
        // The list fills asynchronously after start, so each test waits for the expected count
        // before acting or asserting.
        waitFor { rows() == 8 }
        assertEquals(8, rows())
    }

    @Test
    fun drawerSwitchesLists() {
        waitFor { rows() == 8 }
        activity.m_drawer!!.setSelection(BaseItemListActivity.MENU_ID_FAVORITES)
        waitFor { rows() == 1 } // Aspirin is the sample favourite
        assertEquals(1, rows())
        // History starts empty, so waiting for zero rows may end at once; the current menu id is
        // asserted to prove the switch really happened.
        activity.m_drawer!!.setSelection(BaseItemListActivity.MENU_ID_HISTORY)
        waitFor { rows() == 0 }
        assertEquals(BaseItemListActivity.MENU_ID_HISTORY, activity.m_currentMenuItemd)
        activity.m_drawer!!.setSelection(BaseItemListActivity.MENU_ID_WATCH_LATER)
        // The watch-later count is not fixed here, so the test waits on the menu id instead of a
        // row count.
        waitFor { activity.m_currentMenuItemd == BaseItemListActivity.MENU_ID_WATCH_LATER }
        activity.m_drawer!!.setSelection(BaseItemListActivity.MENU_ID_ALL_ITEMS)
        waitFor { rows() == 8 }
        assertEquals(8, rows())
    }

    @Test
    @Suppress("DEPRECATION")
    fun categoriesViewChosenInSettingsShowsCategoriesAndTheirItems() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val pref = settings.get().findPreference("main_page_view_type") as ListPreference
        // Picks the stored value by its shown label, so the test does not depend on the value's
        // form.
        pref.value = pref.entryValues[pref.entries.indexOf("Categories")].toString()
        settings.pause().stop().destroy()
        close()
        startFromLauncher() // back from settings the app starts again
        // Also waits for a laid-out holder at row 0, since it is cast and clicked next.
        waitFor { rows() == 2 && activity.binding.itemList.findViewHolderForAdapterPosition(0) != null }
        assertEquals(2, rows())
        val conditions = activity.binding.itemList.findViewHolderForAdapterPosition(0) as ViewHolderTypeCategoryViewBasicWithImage
        assertEquals("Conditions", conditions.textTitle.text.toString())
        // Clicking a category shows that category's items, five for Conditions.
        conditions.textTitle.performClick()
        waitFor { rows() == 5 }
        assertEquals(5, rows())
        StaticData.changeAllElementsViewType(0) // StaticData outlives the test in this JVM
    }

    @Test
    fun firstStartAsksThePrivacyQuestionOnce() {
        // The privacy question appears on first start; the test waits until it is showing before
        // answering.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // not personalised
        // Idles five seconds so that any repeat of the question would have shown, which the count
        // below would catch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val text = activity.getString(R.string.privacy_policy_dialog_text)
        // Counts every shown dialog whose message is the privacy text; exactly one means it was
        // not asked again.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<TextView>(android.R.id.message)?.text == text })
        assertTrue(StaticData.nonPersonalizedAdsStatus) // what the ads request reads
    }

    @Test
    fun crossPromoWhenTheBannerFailsToLoad() {
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val frame = activity.findViewById<ViewGroup>(R.id.ad_frame)
        // The banner lands as the first child of the ad frame after the privacy answer, so the
        // test waits for it there.
        waitFor { frame.getChildAt(0) is AdView }
        // The ads SDK reports a banner that can't be had (no fill) to the banner's listener.
        ReflectionHelpers.getField<AdListener>(frame.getChildAt(0), "adListener").onAdFailedToLoad(LoadAdError(3, "No fill"))
        // The cross-promo view is looked for inside the same frame that held the failed banner.
        waitFor { frame.findViewById<TextView>(R.id.text_crosspromo) != null }
        assertNotNull(frame.findViewById<TextView>(R.id.text_crosspromo))
    }

    @Test
    fun listGridToggle() {
        // Sets the view type explicitly, since StaticData may keep another test's choice; each
        // toggle then flips between list and grid layout managers.
        StaticData.changeAllElementsViewType(0)
        activity.toggleViewType()
        waitFor { activity.binding.itemList.layoutManager is GridLayoutManager }
        assertTrue(activity.binding.itemList.layoutManager is GridLayoutManager)
        activity.toggleViewType()
        waitFor { activity.binding.itemList.layoutManager !is GridLayoutManager }
        assertTrue(activity.binding.itemList.layoutManager !is GridLayoutManager)
    }

    @Test
    fun clearHistoryEmptiesHistoryList() {
        waitFor { rows() == 8 }
        History.add2history(activity, 1) // what opening an article records
        activity.m_drawer!!.setSelection(BaseItemListActivity.MENU_ID_HISTORY)
        // One entry, for article 1.
        waitFor { rows() == 1 }
        assertEquals(1, rows())
        // Three days of entering the app give the points the clear-history feature (id 1) costs.
        activity.getSharedPreferences("premium_features", 0).edit().putInt("enter_days", 3).commit()
        // Asserted so that a shortfall of points shows up here rather than later at the menu.
        assertTrue(PreferencesHelper.enableFeature(1))
        // The menu click is expected to add a ConfirmationDialog fragment, which is awaited before
        // its confirm button is pressed.
        shadowOf(activity).clickMenuItem(R.id.clear_history)
        waitFor { activity.supportFragmentManager.fragments.any { it is ConfirmationDialog } }
        val confirm = activity.supportFragmentManager.fragments.first { it is ConfirmationDialog } as ConfirmationDialog
        confirm.dialog!!.findViewById<View>(R.id.dialogConfirmBtn).performClick()
        waitFor { rows() == 0 }
        assertEquals(0, rows())
    }

    @Test
    fun clearHistoryQuestionRecreatedAfterTheProcessWasKilledTakesItsAnswer() {
        waitFor { rows() == 8 }
        activity.getSharedPreferences("premium_features", 0).edit().putInt("enter_days", 3).commit()
        assertTrue(PreferencesHelper.enableFeature(1))
        shadowOf(activity).clickMenuItem(R.id.clear_history)
        waitFor { activity.supportFragmentManager.fragments.any { it is ConfirmationDialog } }
        val state = Bundle()
        // Saves state as the system would before killing the process, then builds a new activity
        // from the same intent and that state.
        controller.pause().stop().saveInstanceState(state).destroy()
        controller = Robolectric.buildActivity(ItemsListActivity::class.java, controller.intent).setup(state)
        activity = controller.get()
        var confirm: ConfirmationDialog? = null
        // The result of waitFor is asserted so that a dialog that never comes back fails here;
        // confirm is captured inside the predicate.
        assertTrue(waitFor {
            confirm = activity.supportFragmentManager.fragments.firstOrNull { it is ConfirmationDialog } as ConfirmationDialog?
            confirm?.dialog?.isShowing == true
        })
        // The checked box and the confirm must together set clear_history_confirmation in
        // dialog_prefs, showing that the recreated dialog still delivers its answer.
        confirm!!.dialog!!.findViewById<CheckBox>(R.id.dialogCheckbox).isChecked = true
        confirm!!.dialog!!.findViewById<View>(R.id.dialogConfirmBtn).performClick()
        assertTrue(waitFor { activity.getSharedPreferences("dialog_prefs", 0).getBoolean("clear_history_confirmation", false) })
    }

    @Test
    @Suppress("DEPRECATION")
    fun settingsFromDrawerFontSizeUsedByList() {
        waitFor { rows() == 8 }
        activity.m_drawer!!.setSelection(BaseItemListActivity.MENU_ID_SETTINGS)
        // The drawer item starts SettingsActivity; its intent is taken from the application's
        // queue of started activities.
        val intent = app.nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        // The list is paused and stopped as when another screen covers it, so that it can be
        // restarted below.
        controller.pause().stop()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        val pref = settings.findPreference("fontSize") as SeekBarFontSizePreference
        // The seek bar sits inside the preference's view, which is built here with the settings
        // list as its parent.
        val bar = pref.getView(null, settings.listView).findViewById<ViewGroup>(R.id.seekBarPref_barContainer).getChildAt(0)
        pref.onProgressChanged(bar as SeekBar, 20, true) // 30 sp
        controller.restart().resume() // back to the list: the app restarts with the new settings
        // The restarted list launches the splash, so the test closes it and starts again from the
        // launcher.
        assertEquals(FirstPrepare::class.java.name, app.nextStartedActivity.component!!.className)
        close()
        startFromLauncher()
        waitFor { rows() == 8 && activity.binding.itemList.findViewHolderForAdapterPosition(0) != null }
        val row = activity.binding.itemList.findViewHolderForAdapterPosition(0) as ViewHolderTypeBasic
        // The row's text size is in pixels, so 30 sp is converted with the activity's display
        // metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30f, activity.resources.displayMetrics), row.textTitle.textSize)
    }
}
