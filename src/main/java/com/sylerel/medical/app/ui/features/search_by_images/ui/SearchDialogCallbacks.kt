package com.sylerel.medical.app.ui.features.search_by_images.ui

import com.sylerel.medical.app.events.EventBus
import com.sylerel.medical.app.events.EventErrorMessageSearchByImageService

/** Callbacks of the search dialog that need nothing from a dialog instance. */
object SearchDialogCallbacks {
    /**
     * Fixed text, not localised, the same for every dialog.
     */
    val capturePhotoErrorMessage: () -> String = { "launchCamera failed" }

    /** The rewarded ad could not be shown: the dialog shows the error text. */
    val onAdError: (String) -> Unit = { EventBus.getInstance().postSticky(EventErrorMessageSearchByImageService(it)) }
    /**
     * Cancel and dismiss need no action beyond closing the dialog.
     */
    val onCancelClicked: () -> Unit = {}
    val onDismissed: () -> Unit = {}
}
