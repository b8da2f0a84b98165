package com.sylerel.medical.app.ui.features.search_by_images.ui

import android.net.Uri

/** What the user or the search did; SearchByImageViewModel.handleEvent turns it into the next SearchState. */
sealed class SearchEvent {
    object UploadImageClicked : SearchEvent()
    object CapturePhotoClicked : SearchEvent()
    data class ImageSelected(val imageUri: Uri) : SearchEvent()
    object SearchStarted : SearchEvent()
    /**
     * Nullable, so a failure can be reported when no image was chosen.
     */
    data class SearchFailed(val imageUri: Uri?, val error: String) : SearchEvent()
}
