package com.sylerel.medical.app.ui.common

import com.sylerel.medical.app.ads.AdsManager.Companion.Place
import com.sylerel.medical.app.ads.adsnetworks.base.RewardItem
import com.sylerel.medical.app.utils.analytics.TrackerUtils

/** Reward of a watched rewarded ad: records it for the place and runs the caller's reward action. */
class RewardCallback(private val place: Place, private val onRewarded: () -> Unit) : (RewardItem) -> Unit {
    override fun invoke(rewardItem: RewardItem) {
        // Tracked before the action runs, so it is recorded even if onRewarded throws.
        TrackerUtils.rewarded_ads_success(place.id)
        onRewarded()
    }
}
