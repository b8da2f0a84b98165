/*
 * Runs setupAds for each true value from the consent flow; the next value waits until setupAds
 * returns.
 */
package com.sylerel.medical.app.ui.mainscreen

import com.sylerel.medical.app.ads.ConsentManager

suspend fun collectCanShowAds(activity: ItemsListActivity) {
    ConsentManager.getInstance(activity).canShowAdsFlow.collect { canShowAds ->
        if (canShowAds) {
            setupAds(activity)
        }
    }
}
