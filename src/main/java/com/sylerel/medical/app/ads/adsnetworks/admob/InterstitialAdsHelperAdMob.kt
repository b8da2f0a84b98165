/*
 * Keeps at most one loaded AdMob interstitial for a fixed ad unit and shows it on demand. A load
 * is requested as soon as the helper is built. The request carries keywords from a string resource
 * and, when non-personalized ads are chosen, the npa extra. The load itself is posted through
 * WorkExecutor with an InterstitialLoadCallback that holds this helper, and isReady only reports
 * whether interstitialAd is set. show installs the full-screen and paid-event callbacks just
 * before display; a dismissal or a failed show clears the ad, runs the caller's continuation and
 * starts the next load, so the cycle repeats.
 */
package com.sylerel.medical.app.ads.adsnetworks.admob

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.sylerel.medical.app.R
import com.sylerel.medical.app.ads.AdsConst
import com.sylerel.medical.app.ads.adsnetworks.base.InterstitialAdsHelper
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.utils.ExceptionUtils
import com.sylerel.medical.app.utils.Log
import com.sylerel.medical.app.utils.WorkExecutor
import com.sylerel.medical.app.utils.analytics.TrackerUtils

class InterstitialAdsHelperAdMob(context: Context, private val adUnitId: String,
                                 internal val nextAdsNetwork: () -> Unit
) : InterstitialAdsHelper {
    /**
     * Null means nothing is ready to show; it is cleared before every new load and after each
     * dismissal or failed show.
     */
    internal var interstitialAd: InterstitialAd? = null

    init {
        requestNewInterstitial(context)
    }

    private fun clearInternalAd() {
        // Detaching both callbacks first keeps a dropped ad from reporting into this helper.
        interstitialAd?.let { ads ->
            ads.setFullScreenContentCallback(null)
            // disable silently unhandled event
            ads.setOnPaidEventListener(null)
        }
        interstitialAd = null
    }

    private fun requestNewInterstitial(context: Context) {
        val adRequestBuilder = AdRequest.Builder()
        val keywords = context.resources.getString(R.string.ads_interstitial_keywordsdelimited)
        // Trailing empty entries are dropped: "a,b," yields a and b, and an empty resource yields
        // no keywords at all.
        val keywordList = keywords.split(",".toRegex())
          .dropLastWhile { it.isEmpty() }
          .toTypedArray()
        for (s in keywordList) {
            adRequestBuilder.addKeyword(s)
        }
        // With non-personalized ads chosen, the "npa" extra goes to the AdMob adapter with the
        // request.
        if (StaticData.nonPersonalizedAdsStatus) {
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply { putString("npa", "1") })
        }
        val adRequest = adRequestBuilder.build()
        // Clearing here keeps isReady false for the whole time the new request is loading.
        clearInternalAd()
        // The load is handed to WorkExecutor's runOnUiThread and happens later, and its callback
        // receives this helper.
        WorkExecutor.getInstance().runOnUiThread {
            loadInterstitialAdNow(context, this, adRequest)
        }
    }

    override fun isReady(): Boolean {
        return interstitialAd != null
    }

    /**
     * Returns false and does nothing when no ad is loaded. Otherwise it attaches fresh callbacks,
     * shows the ad and returns true, and afterFullscreenShow is called later from a callback
     * rather than here.
     */
    override fun show(activity: Activity, afterFullscreenShow: () -> Unit): Boolean {
        if (isReady()) {
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        // Called when a click is recorded for an ad.
                        Log.isLevelEnabled(android.util.Log.DEBUG)
                        TrackerUtils.ad_click_custom(
                            AdsConst.NETWORKS.ADMOB,
                            AdsConst.AD_FORMAT.INTERSTITIAL
                        )
                    }

                    override fun onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        Log.isLevelEnabled(android.util.Log.DEBUG)

                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        clearInternalAd()
                        // The caller's continuation runs only after the ad reference is cleared.
                        // The next load uses the application context, so the request keeps no
                        // activity.
                        afterFullscreenShow()
                        requestNewInterstitial(MyApplication.appContext)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when ad fails to show.
                        Log.isLevelEnabled(android.util.Log.DEBUG)

                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        clearInternalAd()
                        TrackerUtils.ad_show_failed(
                            AdsConst.NETWORKS.ADMOB,
                            AdsConst.AD_FORMAT.INTERSTITIAL,
                            adError.message
                        )
                        // As after a dismissal, the caller continues and a fresh ad is loaded.
                        afterFullscreenShow()
                        requestNewInterstitial(MyApplication.appContext)
                    }

                    override fun onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Log.isLevelEnabled(android.util.Log.DEBUG)
                        TrackerUtils.ad_impression_custom(
                            AdsConst.NETWORKS.ADMOB,
                            AdsConst.AD_FORMAT.INTERSTITIAL
                        )
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.isLevelEnabled(android.util.Log.DEBUG)
                    }
                }
            // Callbacks are set on each show so that they capture this call's afterFullscreenShow.
            interstitialAd!!.setFullScreenContentCallback(fullScreenContentCallback)
            interstitialAd!!.setOnPaidEventListener { value -> trackInterstitialRevenue(this, value) }
            // The ad stays referenced after show until a dismissal or failure callback clears it.
            interstitialAd!!.show(activity)
            return true
        }
        return false
    }

    companion object {
        private fun loadInterstitialAdNow(context: Context, helper: InterstitialAdsHelperAdMob, adRequest: AdRequest) {
            InterstitialAd.load(
                context,
                helper.adUnitId,
                adRequest,
                InterstitialLoadCallback(helper)
            )
        }
           private fun trackInterstitialRevenue(helper: InterstitialAdsHelperAdMob, adValue: AdValue) {
            try {
                val valueMicros = adValue.valueMicros
                // Converts micros to currency units, so 250,000 micros becomes 0.25.
                val revenue = valueMicros.toDouble() / 1_000_000

                val currencyCode = adValue.currencyCode
                // The ad unit and response are read from interstitialAd at the moment the paid
                // event fires; if that read throws, the catch below records it.
                val requestedAdUnitId = helper.interstitialAd!!.adUnitId

                val loadedAdapterResponseInfo =
                    helper.interstitialAd!!.responseInfo.loadedAdapterResponseInfo
                // Revenue is reported only when the response names the adapter that served the ad.
                if (loadedAdapterResponseInfo != null) {
                    val adSourceName = loadedAdapterResponseInfo.adSourceName
                    TrackerUtils.ad_impression_custom_revenue(
                        AdsConst.NETWORKS.ADMOB,
                        adSourceName,
                        requestedAdUnitId,
                        AdsConst.AD_FORMAT.INTERSTITIAL,
                        revenue,
                        currencyCode
                    )
                }
            } catch (e: Throwable) {
                // Errors are recorded and swallowed, so the paid callback never passes them on.
                ExceptionUtils.crashlyticsRecordException(e)
            }
        }

        private const val TAG = "InterstAdsHelperAdMob"
    }
}
