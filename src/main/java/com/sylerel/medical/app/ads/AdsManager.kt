package com.sylerel.medical.app.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.sylerel.medical.app.ads.adsnetworks.admob.AdsBannerAdMobHelper
import com.sylerel.medical.app.ads.adsnetworks.admob.InterstitialAdsHelperAdMob
import com.sylerel.medical.app.ads.adsnetworks.admob.RewardedAdsHelperAdMob
import com.sylerel.medical.app.ads.adsnetworks.base.AdsBannerBaseHelper
import com.sylerel.medical.app.ads.adsnetworks.base.InterstitialAdsHelper
import com.sylerel.medical.app.ads.adsnetworks.base.RewardedAdsHelper
import com.sylerel.medical.app.ads.adsnetworks.crosspromo.NetworkManagerCrossPromo
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import com.sylerel.medical.app.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.util.Collections
import java.util.WeakHashMap

/**
 * The app's ads: banner, interstitial and rewarded ads of AdMob, whose unit ids come from the
 * remote-config value adsNetworksData ({"ADMOB": {"BANNER": id, "INTERSTITIAL": id, "REWARDED": id}});
 * a format without a unit id is not shown. The cross-promo banner stands in when no banner shows.
 */
class AdsManager private constructor(context: Context) {
    private val unitIds: JSONObject = try {
        // A missing ADMOB object and a parse failure both give an empty object, so every format
        // then has no unit id.
        JSONObject(MyApplication.get().remoteConfig.adsNetworksData).optJSONObject(AdsConst.NETWORKS.ADMOB.name) ?: JSONObject()
    } catch (e: JSONException) {
        Log.e(TAG, e) { "adsNetworksData can't be parsed" }
        JSONObject()
    }

    /**
     * optString gives "" for a missing key, and ifEmpty turns that into null, the "no unit"
     * signal.
     */
    private fun unitId(format: AdsConst.AD_FORMAT): String? = unitIds.optString(format.name).ifEmpty { null }

    // AdMob is the only network, so a failed load has no next network to hand over to.
    var rewardedAds: RewardedAdsHelper? = unitId(AdsConst.AD_FORMAT.REWARDED)?.let { RewardedAdsHelperAdMob(context, it) {} }

    /**
     * Unit ids are read once, so the singleton keeps them for its whole life.
     */
    private val interstitialAds: InterstitialAdsHelper? =
        unitId(AdsConst.AD_FORMAT.INTERSTITIAL)?.let { InterstitialAdsHelperAdMob(context, it) {} }

    // Frames whose AdMob banner failed to load: AdMob is the only network, so none comes next for them.
    private val failedFrames = Collections.synchronizedMap(WeakHashMap<ViewGroup, Boolean>())

    /** A banner for parentFrameAds (null without a unit id, or after its banner failed); nextAdsNetwork runs when it fails to load. */
    fun getBanner(activity: Activity, parentFrameAds: ViewGroup, nextAdsNetwork: () -> Any?): AdsBannerBaseHelper? =
        if (failedFrames.containsKey(parentFrameAds)) null
        else unitId(AdsConst.AD_FORMAT.BANNER)?.let {
            // The frame is marked before nextAdsNetwork runs, so later getBanner calls for it
            // return null. Weak keys let a discarded frame be collected.
            AdsBannerAdMobHelper(activity, parentFrameAds, it) { failedFrames[parentFrameAds] = true; nextAdsNetwork() }
        }

    /** Shows an interstitial unless ads are disabled; afterShow runs after it closes, or at once when none is shown. */
    fun showInterstitialAds(activity: Activity, afterShow: () -> Any?) {
        val ads = interstitialAds
        // afterShow runs once either way. It runs here when ads are off, no unit exists or show
        // returns false; otherwise it runs through the callback.
        if (PreferencesHelper.isAdsDisabled(activity) || ads == null || !ads.show(activity) { afterShow() }) {
            afterShow()
        }
    }

    // The banners follow their activity through their own helpers; the full-screen ads need nothing.
    fun destroy(activity: Activity) {}

    fun pause(activity: Activity) {}

    fun resume(activity: Activity) {}

    companion object {
        private const val TAG = "AdsManager"

        enum class Place(val id: String) {
            History("history"),
            ExportImport("export_import"),
            PdfExport("pdf_export"),
            FulltextSearch("fulltext_search"),
            SearchByImageService("search_by_image_service")
        }

        @Volatile
        private var instance: AdsManager? = null

        @JvmStatic
        fun getAdsManagerInstance(): AdsManager =
            instance ?: synchronized(this) { instance ?: AdsManager(MyApplication.appContext).also { instance = it } }

        private val crossPromo = NetworkManagerCrossPromo()
        private var crossPromoLoaded = false

        /** Replaces the frame's content with the next cross-promo banner (links read once, on first use). */
        @JvmStatic
        fun showCrossPromoBanner(adsFrame: ViewGroup) {
            MyApplication.get().applicationScope.launch(Dispatchers.Main) {
                // The flag is set before the IO work, so init runs only once.
                if (!crossPromoLoaded) {
                    crossPromoLoaded = true
                    withContext(Dispatchers.IO) { crossPromo.init(adsFrame.context.applicationContext) }
                }
                // The callback shows the next cross-promo banner in the same frame.
                val banner = crossPromo.createBanner(adsFrame) { showCrossPromoBanner(adsFrame) }
                // The frame's current content is cleared before the new banner shows.
                adsFrame.removeAllViews()
                banner.show()
            }
        }
    }
}
