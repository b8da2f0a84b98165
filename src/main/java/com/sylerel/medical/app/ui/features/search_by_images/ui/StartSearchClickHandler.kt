/*
 * Handles a click on start search. When the scanner is not active, it shows a rewarded-ad dialog
 * whose reward callback comes from SearchDialogActions. Otherwise it may use up one free search
 * and posts a sticky EventStartSearchByImageService carrying the view model's current image.
 */
package com.sylerel.medical.app.ui.features.search_by_images.ui

import android.view.View
import com.sylerel.medical.app.R
import com.sylerel.medical.app.ads.AdsManager
import com.sylerel.medical.app.events.EventBus
import com.sylerel.medical.app.events.EventStartSearchByImageService
import com.sylerel.medical.app.ui.common.RewardedAdsDialog
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper

/**
 * This handler gates the search behind the scanner flag: premium, or free searches left.
 */
class StartSearchClickHandler(private val dialog: SearchByImageDialog): (View) -> Unit {
    override fun invoke(view: View) {
        // requireContext throws if the dialog is not attached, so this handler must only run while
        // the dialog is attached.
        if (!PreferencesHelper.isScannerActive(dialog.requireContext())) {
            RewardedAdsDialog.show(
                dialog.requireActivity(),
                AdsManager.Companion.Place.SearchByImageService,
                R.string.scanner_active_rewarded_ads_message,
                R.string.scanner_active_rewarded_ads_title,
                R.string.scanner_active_rewarded_ads_ok,
                R.string.scanner_active_rewarded_ads_bay_premium,
                R.string.scanner_active_rewarded_ads_cancel,
                R.string.cancel,
                R.string.not_showing_rewarded_ads,
                SearchDialogCallbacks.onAdError,
                SearchDialogCallbacks.onCancelClicked,
                SearchDialogActions(dialog).onRewardEarned,
                onDialogDismiss = SearchDialogCallbacks.onDismissed
            )
        } else {
            // A free search uses one of the allowance unless premium.
            if (!PreferencesHelper.isAdsDisabled(dialog.requireContext())) PreferencesHelper.scannerActiveCountDecrease()
            // The image is read at click time from the view model's current state, not from
            // photoUri.
            EventBus.getInstance().postSticky(EventStartSearchByImageService(dialog.viewModel.imageUri))
        }
    }
}
