package com.sylerel.medical.app.ads.adsnetworks.base

import android.app.Activity

/**
 * A rewarded ad from any network, shown through one call.
 */
interface RewardedAdsHelper {
    /** False when no ad is loaded; otherwise onRewarded gets the reward and onAdDismissed runs after a rewarded ad closes. */
    fun show(activityContext: Activity, onRewarded: (RewardItem) -> Unit, onAdDismissed: () -> Unit): Boolean
}
