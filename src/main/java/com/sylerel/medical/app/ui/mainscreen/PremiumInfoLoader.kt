package com.sylerel.medical.app.ui.mainscreen

import com.sylerel.medical.app.billingrepo.localbilling.PremiumInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PremiumInfoLoader(
    private val premiumInfo: PremiumInfo,
    private val activity: ItemsListActivity
) {
    suspend fun run() {
        // Runs the ad setup off the main thread on the default dispatcher; the caller suspends
        // until it finishes.
        withContext(Dispatchers.Default) { InitAdsCoroutine(premiumInfo, activity).run() }
    }
}
