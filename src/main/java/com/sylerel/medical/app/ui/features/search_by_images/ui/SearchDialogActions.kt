package com.sylerel.medical.app.ui.features.search_by_images.ui

import com.sylerel.medical.app.events.EventBus
import com.sylerel.medical.app.events.EventStartSearchByImageService
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper

/** Actions of one search dialog. */
class SearchDialogActions(private val dialog: SearchByImageDialog) {
    /** The ad was watched: the search of the chosen image starts, and the next ones are free up to the allowance. */
    val onRewardEarned: () -> Unit = {
        PreferencesHelper.scannerActiveCountReward()
        EventBus.getInstance().postSticky(EventStartSearchByImageService(dialog.viewModel.imageUri))
    }
}
