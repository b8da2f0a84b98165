/*
 * Wraps one AdMob adaptive banner for one activity and ad unit, and drives it through the
 * lifecycle calls of AdsBannerBaseHelper. The constructor builds the AdView and sizes it to the
 * screen width. It also attaches an AdsBannerAdListener, which gets the banner height in pixels,
 * this helper, the parent frame and the cross-promo callback. show loads a keyword-tagged request
 * unless ads are disabled, and each paid event becomes a revenue tracking call. destroy tears the
 * view down and swaps in DestroyAdListener and a paid listener that ignores events; pause and
 * resume forward to the view, and start and stop do nothing.
 */
package com.sylerel.medical.app.ads.adsnetworks.admob

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.sylerel.medical.app.R
import com.sylerel.medical.app.ads.AdsConst
import com.sylerel.medical.app.ads.adsnetworks.base.AdsBannerBaseHelper
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.utils.ExceptionUtils
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import com.sylerel.medical.app.utils.analytics.TrackerUtils

class AdsBannerAdMobHelper( activity: Activity, parentFrameAds: ViewGroup, unitId: String, createEventShowCrossPromo: () -> Unit) : AdsBannerBaseHelper {
    internal val adView: AdView

    init {
        adView = AdView(activity.applicationContext)
        val adSize = getAdSize(activity)
        adView.setAdSize(adSize)
        // The height comes from the same adaptive size set on the view, so the listener gets the
        // banner's real height in pixels.
        val adSizeHeightPx = adSize.getHeightInPixels(activity)
        adView.setAdUnitId(unitId)
        adView.setAdListener(
            AdsBannerAdListener(
                bannerHeight = adSizeHeightPx,
                helper = this,
                adMobParent = parentFrameAds,
                createEventShowCrossPromo = createEventShowCrossPromo
            )
        )
    }

    private fun getAdSize(activity: Activity): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels
        val density = outMetrics.density
        // Converts pixels to density-independent units with truncation: 1080 px at density 2.75
        // gives 392.7, so 392 dp is requested.
        val adWidth = (widthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity,
            adWidth
        )
    }

    override fun destroy(activity: Activity) {
        adView.destroy()
        // disable for destroyed ad
        adView.setAdListener(DestroyAdListener())
        // Paid events that arrive after destroy land in ignoreDestroyPaidEvent instead of the
        // revenue tracker.
        adView.setOnPaidEventListener(::ignoreDestroyPaidEvent)
    }

    override fun pause(activity: Activity) {
        adView.pause()
    }

    override fun removeFromParent(parentFrameAds: ViewGroup) {
        parentFrameAds.removeView(adView)
    }

    override fun resume(activity: Activity) {
        adView.resume()
    }

    override fun show(activity: Activity, listKeywords: String) {
        // If the ad_layout container is absent nothing happens; otherwise it is hidden when ads
        // are disabled, and shown with a load started when they are not.
        val isAdsDisabled = PreferencesHelper.isAdsDisabled(activity)
        (activity.findViewById<View>(R.id.ad_layout) as ViewGroup?)?.let { parentBannerView ->
            parentBannerView.visibility = if (isAdsDisabled) View.GONE else View.VISIBLE
            if (!isAdsDisabled) {
                // Start loading the ad in the background.
                val adRequestBuilder = AdRequest.Builder()
                // listKeywords is comma separated, and each piece, untrimmed, becomes one request
                // keyword.
                for (keyword in listKeywords.split(",".toRegex())) {
                    adRequestBuilder.addKeyword(keyword)
                }
                val extras = Bundle()
                // Asks the AdMob adapter for a collapsible banner anchored at the bottom.
                extras.putString("collapsible", "bottom")
                // With non-personalized ads chosen, "npa" asks AdMob for those.
                if (StaticData.nonPersonalizedAdsStatus) extras.putString("npa", "1")
                val adRequest = adRequestBuilder
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()

                adView.loadAd(adRequest)
                // The paid listener is attached after the load starts, and each show call installs
                // a fresh one.
                adView.setOnPaidEventListener { adValue -> trackBannerRevenue(this, adValue) }
            }
        }
    }

    override fun start(activity: Activity) {
        // no-op
    }

    override fun stop(activity: Activity) {
        // no-op
    }

    companion object {
        private const val TAG = "AdsBannerAdMobHelper"
        private fun ignoreDestroyPaidEvent(adValue: AdValue) { /* ignore */ }

        private fun trackBannerRevenue(helper: AdsBannerAdMobHelper, adValue: AdValue) {
            try {
                val valueMicros = adValue.valueMicros
                // valueMicros holds millionths of the currency unit, so 1,500,000 becomes 1.5.
                val revenue = valueMicros.toDouble() / 1_000_000

                val currencyCode = adValue.currencyCode
                val requestedAdUnitId = helper.adView.adUnitId
                val loadedAdapterResponseInfo = helper.adView.responseInfo?.loadedAdapterResponseInfo
                // Revenue is reported only when the response names the adapter that served the ad;
                // otherwise the event is dropped without a report.
                if (loadedAdapterResponseInfo != null) {
                    val adSourceName = loadedAdapterResponseInfo.adSourceName
                    TrackerUtils.ad_impression_custom_revenue(
                        AdsConst.NETWORKS.ADMOB,
                        adSourceName,
                        requestedAdUnitId,
                        AdsConst.AD_FORMAT.BANNER,
                        revenue,
                        currencyCode
                    )
                }
            } catch (e: Throwable) {
                // Any failure while reading or reporting is recorded and swallowed, so the paid
                // callback never throws.
                ExceptionUtils.crashlyticsRecordException(e)
            }
        }
    }
}
