/*
 * Combines the billing premium-info flow with the detail flow, and passes every combined value to
 * a DetailFlowCollector for the activity until collection ends.
 */
package com.sylerel.medical.app.ui.galleryscreen

import com.sylerel.medical.app.ui.detailscreen.DetailFlowCollector
import com.sylerel.medical.app.ui.detailscreen.PremiumDetailCombiner

import kotlinx.coroutines.flow.combine

internal suspend fun collectPremiumDetail(activity: GalleryActivity) {
    combine(activity.billingViewModel.premiumInfoFlow,activity.detailViewModel.detail,PremiumDetailCombiner(3, null, 1)).collect(DetailFlowCollector(activity, 4))
}
