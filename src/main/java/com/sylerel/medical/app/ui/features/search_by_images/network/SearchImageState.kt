/*
 * The states one search-by-image run passes through: Initial, Processing, then ResultsLoaded with
 * the matching titles or Error with its message.
 */
package com.sylerel.medical.app.ui.features.search_by_images.network

import com.sylerel.medical.app.data.models.Title

/** Progress of one upload-and-classify run. */
sealed class SearchImageState {
    object Initial : SearchImageState()
    object Processing : SearchImageState()
    data class ResultsLoaded(val results: List<Title>) : SearchImageState()
    data class Error(val message: String) : SearchImageState()
}
