package com.sylerel.medical.app.ui.features.search_by_images.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope

/** Runs the repository's search for [imageUri] and feeds its progress into the view model's state. */
class SearchByImageWorker(
    private val viewModel: SearchByImageViewModel,
    private val imageUri: Uri
) {
    suspend operator fun invoke() {
        // The repository gets viewModelScope, so work it launches there lasts as long as the view
        // model, not this call.
        viewModel.repository.searchByImage(imageUri, viewModel.viewModelScope)
            .collect(SearchImageStateCollector(viewModel, imageUri))
    }
}
