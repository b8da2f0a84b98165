/*
 * Checks ad placements in Robolectric against a bare AppCompatActivity and the app's own screens.
 * It covers the AdMob banner in the banner area and its absence after a saved ads-off purchase,
 * the cross-promo banners, and an interstitial that cannot show. It also covers the rewarded offer
 * for clearing history with its watch and points paths, and the banner on the list, article and
 * gallery screens. AdsManager is reached through its shared instance, so state kept in it can
 * carry from one test to the next. Most steps end with idle() so the main-thread work posted by
 * ads and views runs.
 */
package com.sylerel.medical.app.ads

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdView
import com.sylerel.medical.app.R
import com.sylerel.medical.app.ads.AdsManager.Companion.Place
import com.sylerel.medical.app.ads.adsnetworks.admob.InterstitialAdsHelperAdMob
import com.sylerel.medical.app.ads.adsnetworks.crosspromo.AdsBannerCrossPromoHelperText
import com.sylerel.medical.app.ads.adsnetworks.crosspromo.models.BannerData
import com.sylerel.medical.app.databinding.BannerContainerBinding
import com.sylerel.medical.app.ui.common.RewardedAdsDialog
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.sylerel.medical.app.data.databases.RefContentDBHelper
import com.sylerel.medical.app.ui.detailscreen.DetailActivity
import com.sylerel.medical.app.ui.galleryscreen.GalleryActivity
import com.sylerel.medical.app.ui.startListFromLauncher
import com.sylerel.medical.app.ui.waitFor
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import org.robolectric.android.controller.ActivityController
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * One host activity per test; tests that need a layout replace its content view.
     */
    private val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's banner area (banner_container) in the host activity, with the banner shown in its ad_frame. */
    private fun showBanner(): BannerContainerBinding {
        val root = LinearLayout(activity)
        activity.setContentView(root)
        val container = BannerContainerBinding.inflate(activity.layoutInflater, root)
        // The third argument is a callback this test ignores; a null banner fails at once.
        val banner = AdsManager.getAdsManagerInstance().getBanner(activity, container.adFrame.root) {}
        assertNotNull(banner)
        banner!!.show(activity, activity.getString(R.string.keywordsIfNeed))
        idle()
        return container
    }

    @Test
    fun bannerPlaceholderShowsInTheAdFrame() {
        val container = showBanner()
        assertEquals(View.VISIBLE, container.adLayout.visibility)
        assertTrue(container.adFrame.root.getChildAt(0) is AdView)
    }

    @Test
    fun noBannerWhenPremium() {
        // The ads-off purchase is recorded before the banner is requested, and the test expects
        // the area hidden with nothing added to the frame.
        PreferencesHelper.savePurchase(null, PreferencesHelper.Purchase.DISABLE_ADS, true)
        val container = showBanner()
        assertEquals(View.GONE, container.adLayout.visibility)
        assertEquals(0, container.adFrame.root.childCount)
    }

    @Test
    fun crossPromoBannerFromPromoLinksShows() {
        val frame = FrameLayout(activity)
        activity.setContentView(frame)
        var text: TextView? = null
        // One show in six (crossPromoBannerInterval 5, counted across the screens of this JVM) is the
        // default "remove ads" strip; the show after it is from promo_links.
        repeat(2) {
            // A try is skipped once an earlier one found the promo text, so at most two banners
            // are shown.
            if (text != null) return@repeat
            frame.removeAllViews()
            AdsManager.showCrossPromoBanner(frame)
            // Waits up to 100 rounds of idle plus a 50 ms sleep, about 5 s, for the banner view to
            // be added.
            for (i in 0 until 100) {
                idle()
                if (frame.childCount > 0) break
                Thread.sleep(50)
            }
            text = frame.findViewById(R.id.text_crosspromo)
        }
        // The shown text must equal the definition field of one promo_links entry; if neither try
        // found text_crosspromo, text!! throws first.
        val links = activity.resources.openRawResource(R.raw.promo_links).bufferedReader().use { JSONArray(it.readText()) }
        val definitions = (0 until links.length()).map { links.getJSONObject(it).getString("definition") }
        assertTrue(text!!.text.toString() in definitions)
    }

    @Test
    fun textCrossPromoAsksForTheNextOnceAfterRepeatedShowsAndNotAfterItsViewGoes() {
        val root = LinearLayout(activity)
        activity.setContentView(root)
        val data = BannerData(1, AdsConst.CROSS_BANNER_TYPE.TEXT, 1, "https://example.org", "Promo", "")
        val kept = FrameLayout(activity).also { root.addView(it) }
        val gone = FrameLayout(activity).also { root.addView(it) }
        val next = AtomicInteger()
        val nextOfGone = AtomicInteger()
        // Two helpers on the same frame both count into next, yet only one request is expected;
        // the third helper's frame leaves the hierarchy before any timeout.
        repeat(2) { AdsBannerCrossPromoHelperText(kept, data, { next.incrementAndGet() }, {}).show() }
        AdsBannerCrossPromoHelperText(gone, data, { nextOfGone.incrementAndGet() }, {}).show()
        root.removeView(gone)
        // A real-time wait, then idle() delivers whatever the banners posted back to the main
        // looper.
        Thread.sleep(6000) // past the banner's 5 s
        idle()
        assertEquals(1, next.get())
        assertEquals(0, nextOfGone.get())
    }

    @Test
    fun interstitialThatFailsToShowLetsTheCallerGoOnAndLoadsAnother() {
        val interstitial = InterstitialAdsHelperAdMob(activity, "interstitial") {}
        idle()
        assertTrue(interstitial.isReady())
        // Finishing the activity first makes the show fail. show must still return true, the
        // continuation must run exactly once, and isReady must be true again from a new load.
        activity.finish() // the screen is closing: the ad fails to show
        var after = 0
        assertTrue(interstitial.show(activity) { after++ })
        idle()
        assertEquals(1, after)
        assertTrue(interstitial.isReady())
    }

    private fun showHistoryOffer(onRewarded: () -> Unit): AlertDialog {
        // Called for its side effect of creating the shared manager; idle runs what that creation
        // posted before the dialog is shown.
        AdsManager.getAdsManagerInstance()
        idle()
        RewardedAdsDialog.show(
            activity, Place.History,
            R.string.history_delete_alert_message_ads, R.string.history_delete_alert_reward_message,
            R.string.pos_btn_watch_ads, R.string.btn_premium, R.string.btn_cancel,
            R.string.title_activate_clear_history, R.string.not_showing_rewarded_ads,
            onError = {}, onNegativeClose = {}, onRewarded = onRewarded
        )
        idle()
        // The points button (setSafeOnClickListener) ignores clicks in the clock's first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The offer is the latest dialog shown; its positive button watches an ad and its negative
        // one pays with points.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun watchingTheAdRunsTheRewardAction() {
        var rewarded = 0
        showHistoryOffer { rewarded++ }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(1, rewarded)
        // An ad grants this one use only; the feature stays locked.
        assertFalse(PreferencesHelper.isHistoryDeleteActive(activity))
    }

    @Test
    fun payingWithPointsUnlocksTheFeatureAndSpendsThePoints() {
        // Entered on three days: 3 points, the price of clearing the history.
        activity.getSharedPreferences("premium_features", 0).edit().putInt("enter_days", 3).commit()
        var rewarded = 0
        val dialog = showHistoryOffer { rewarded++ }
        // Paying dismisses the dialog, runs the reward action once and unlocks the feature for
        // good.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(1, rewarded)
        assertFalse(dialog.isShowing)
        assertTrue(PreferencesHelper.isHistoryDeleteActive(activity))
        // 3 points minus the price of 3 leaves 0.
        assertEquals(0, PreferencesHelper.getAward())
    }

    /**
     * Depth-first search of a view tree for the first AdView; null when there is none.
     */
    private fun adView(view: View): AdView? = view as? AdView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { adView(group.getChildAt(it)) } }

    @Test
    fun listArticleAndGalleryShowTheBannerPlaceholder() {
        val screens = mutableListOf<ActivityController<out Activity>>(startListFromLauncher())
        // The list asks for consent first (the privacy-policy dialog); its banner comes after the answer.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Article 5 (Hand washing) and its gallery.
        for (cls in listOf(DetailActivity::class.java, GalleryActivity::class.java)) {
            screens.add(Robolectric.buildActivity(cls, Intent(activity, cls).putExtra("item_id", 5)).setup())
        }
        // Waits until each of the three screens has an AdView somewhere under its decor view.
        waitFor { screens.all { adView(it.get().window.decorView) != null } }
        val banners = screens.map { adView(it.get().window.decorView) }
        // Screens are torn down and the shared content database closed before the assertions, so a
        // failing assertion still leaves them closed; visibilities are read from the AdViews
        // collected above.
        screens.forEach { it.pause().stop().destroy() }
        RefContentDBHelper.close()
        // Each failure message names the screen class whose AdView was missing or not visible.
        banners.forEachIndexed { i, it -> assertEquals(screens[i].get().localClassName, View.VISIBLE, it?.visibility) }
    }
}
