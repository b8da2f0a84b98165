package com.sylerel.medical.app.ui.features.search_by_images.ui

import com.sylerel.medical.app.events.EventBus
import com.sylerel.medical.app.events.EventStartSearchByImageService

/** Actions of one search dialog. */
class SearchDialogActions(private val dialog: SearchByImageDialog) {
    /** The ad was watched: the search of the chosen image starts. */
    val onRewardEarned: () -> Unit = {
        EventBus.getInstance().postSticky(EventStartSearchByImageService(dialog.viewModel.imageUri))
    }
}
