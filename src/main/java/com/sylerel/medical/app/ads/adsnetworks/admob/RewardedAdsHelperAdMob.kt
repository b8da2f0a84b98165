/*
 * Loads and shows AdMob rewarded ads, handing control to the next ad network whenever a load or a
 * show fails. Construction starts the first load; ReloadAdsCallback wires a loaded ad to this
 * helper's full-screen callback and paid-event reporting, then stores it in rewardedAd. show()
 * plays the stored ad only if one is present, and records through isRewarded whether the user
 * earned the reward. Dismissal triggers a fresh load, so each ad is shown at most once.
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
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.sylerel.medical.app.R
import com.sylerel.medical.app.ads.AdsConst
import com.sylerel.medical.app.ads.adsnetworks.base.RewardItem
import com.sylerel.medical.app.ads.adsnetworks.base.RewardedAdsHelper
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.utils.ExceptionUtils
import com.sylerel.medical.app.utils.Log
import com.sylerel.medical.app.utils.WorkExecutor
import com.sylerel.medical.app.utils.analytics.TrackerUtils

/**
 * disableAndNextAdsNetwork is invoked both when a load fails and when a show fails, never on
 * success.
 */
class RewardedAdsHelperAdMob(context: Context, private val unitId: String
                             , private val disableAndNextAdsNetwork: () -> Unit) : RewardedAdsHelper {
    private class ReloadAdsCallback(private val helper: RewardedAdsHelperAdMob) : RewardedAdLoadCallback() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
                Log.d(TAG, loadAdError.message)
            }
            TrackerUtils.ad_failed_to_load(AdsConst.NETWORKS.ADMOB, AdsConst.AD_FORMAT.REWARDED, loadAdError.message)
            // A failed load leaves rewardedAd null and hands off to the next network.
            helper.disableAndNextAdsNetwork()
        }

        override fun onAdLoaded(rewardedAd: RewardedAd) {
            if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
                Log.d(TAG, "Ad was loaded.")
            }
            // The user id is attached before the ad can be shown, so server-side reward
            // verification for this ad carries StaticData.userId.
            rewardedAd.serverSideVerificationOptions = ServerSideVerificationOptions.Builder()
                    .setUserId(StaticData.userId)
                    .build()
            // Every loaded ad shares the helper's single callback object, which reads and resets
            // the helper's mutable state.
            rewardedAd.fullScreenContentCallback = helper.fullScreenContentCallback

            rewardedAd.onPaidEventListener = OnPaidEventListener { adValue ->
                rewardedAd.reportPaidEvent(adValue)
            }
            // Assigned last, so show() only sees an ad whose callbacks are already wired.
            helper.rewardedAd = rewardedAd
        }

        companion object {
            fun RewardedAd.reportPaidEvent(adValue: AdValue) {
                try {
                    // Micros convert to whole currency units; for example 2_500 micros gives
                    // 0.0025.
                    val revenue = adValue.valueMicros / 1_000_000.0
                    val currencyCode = adValue.currencyCode
                    val adUnit = adUnitId
                    val adapterResponseInfo = responseInfo.loadedAdapterResponseInfo
                    // No revenue event is sent when the loaded adapter info is null.
                    adapterResponseInfo?.let { info ->
                        val network: String = info.adSourceName
                        TrackerUtils.ad_impression_custom_revenue(AdsConst.NETWORKS.ADMOB, network, adUnit, AdsConst.AD_FORMAT.REWARDED, revenue, currencyCode)
                    }
                } catch (error: Throwable) {
                    // Errors are recorded rather than rethrown, so reporting problems never
                    // interrupt the ad flow.
                    ExceptionUtils.crashlyticsRecordException(error)
                }
            }
        }
    }

    private var rewardedAd: RewardedAd? = null
    /**
     * Gates the dismiss callback: it stays false unless the reward listener fired during the
     * current show.
     */
    private var isRewarded = false
    private var onAdDismissed: () -> Unit = {}

    /**
     * Detaches the callbacks so a discarded ad can no longer report to this helper, then drops the
     * reference.
     */
    private fun clearInternalAd() {
        rewardedAd?.apply {
            fullScreenContentCallback = null
            onPaidEventListener = null
            rewardedAd = null
        }
    }

    fun reloadAds(context: Context) {
        val adRequestBuilder = AdRequest.Builder()
        val keywords = context.resources.getString(R.string.keywordsIfNeed)
        // Trailing empty entries are dropped from the keyword list
        val listKeywords = keywords.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Only trailing empties are removed; an input such as "a,,b" still adds an empty keyword
        // between a and b.
        for (key in listKeywords) {
            adRequestBuilder.addKeyword(key)
        }

        // With non-personalized ads chosen, the "npa" extra goes to the AdMob adapter with the
        // request.
        val adRequest = if (StaticData.nonPersonalizedAdsStatus) {
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply { putString("npa", "1") })
            adRequestBuilder.build()
        } else {
            adRequestBuilder.build()
        }

        // Clearing before the load makes show() return false until the new ad arrives.
        clearInternalAd()

        // The load is posted to the UI thread, so the callback in ReloadAdsCallback stores
        // rewardedAd asynchronously.
        WorkExecutor.getInstance().runOnUiThread(Runnable {
            loadRewardedAd(context, this, adRequest)
        })
    }

    private val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
                Log.d(TAG, "Ad was dismissed.")
            }
            // If the user closes the ad before earning the reward, onAdDismissed is not called at
            // all.
            if (isRewarded) {
                onAdDismissed()
            }
            // Reset so a later dismissal cannot rerun the previous caller's callback.
            onAdDismissed = {}
            // Don't forget to set the ad reference to null so you
            // don't show the ad a second time.
            reloadAds(context)
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
                Log.d(TAG, adError.message)
            }
            // Dropping the ad stops show() from retrying an ad that already failed to display.
            clearInternalAd()
            onAdDismissed = {}
            TrackerUtils.ad_show_failed(AdsConst.NETWORKS.ADMOB, AdsConst.AD_FORMAT.REWARDED, adError.code.toString())
            disableAndNextAdsNetwork()
        }

        override fun onAdShowedFullScreenContent() {
            if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
                Log.d(TAG, "Ad showed fullscreen content.")
            }
        }
    }

    /**
     * The properties and the callback object are declared above init, so they are initialized
     * before reloadAds runs.
     */
    init {
        reloadAds(context)
    }

    override fun show(activityContext: Activity, onRewarded: (RewardItem) -> Unit
                      , onAdDismissed: () -> Unit): Boolean {
        val result: Boolean
        // Reset on every call so a reward from an earlier show cannot trigger this show's dismiss
        // callback.
        isRewarded = false
        if (rewardedAd != null) {
            result = true
            this.onAdDismissed = onAdDismissed
            rewardedAd!!.show(
                activityContext,
                OnUserEarnedRewardListener { rewardItem ->
                    onRewarded(
                        RewardItem(
                            rewardItem.amount,
                            rewardItem.type
                        )
                    )
                    isRewarded = true
                }
            )
        } else {
            // Nothing is stored when no ad is ready, so neither callback will ever be invoked for
            // this call.
            result = false
        }
        return result
    }

    companion object {
        private const val TAG = "RewardedAdsHelperAdMob"
        private fun loadRewardedAd(context: Context, helper: RewardedAdsHelperAdMob, adRequest: AdRequest) {
            RewardedAd.load(context, helper.unitId, adRequest, ReloadAdsCallback(helper))
            if (Log.isLevelEnabled(android.util.Log.INFO)) {
                Log.i(TAG, "Rewarded - load is request")
            }
        }
    }
}
