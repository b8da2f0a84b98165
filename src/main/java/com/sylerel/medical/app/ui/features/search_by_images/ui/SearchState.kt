/*
 * The states of the search dialog. Only the image-bearing cases override imageUri, so the three
 * objects keep the default null.
 */
package com.sylerel.medical.app.ui.features.search_by_images.ui

import android.net.Uri
import com.sylerel.medical.app.data.models.Title

/** What the search dialog shows; [imageUri] is the image chosen, if any. */
sealed class SearchState(open val imageUri: Uri? = null) {
    object Initial : SearchState()
    object UploadingFile : SearchState()
    object CapturingPhoto : SearchState()
    data class ImageLoaded(override val imageUri: Uri) : SearchState(imageUri)
    /**
     * Unlike ImageLoaded, this case and the two after it accept a null uri.
     */
    data class Loading(override val imageUri: Uri?) : SearchState(imageUri)
    data class ResultsLoaded(override val imageUri: Uri?, val results: List<Title>) : SearchState(imageUri)
    data class Error(override val imageUri: Uri?, val message: String) : SearchState(imageUri)
}
