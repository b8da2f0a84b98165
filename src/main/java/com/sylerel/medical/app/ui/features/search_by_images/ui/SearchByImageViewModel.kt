/*
 * Holds the screen's search state as a state machine. handleEvent maps the current SearchState and
 * an incoming SearchEvent to the next state. Starting a search from ImageLoaded or Error launches
 * a SearchByImageWorker and moves to Loading. _state is internal, so SearchImageStateCollector can
 * write states directly without going through handleEvent.
 */
package com.sylerel.medical.app.ui.features.search_by_images.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.sylerel.medical.app.R
import androidx.lifecycle.viewModelScope
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.ui.features.search_by_images.network.SearchByImageRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchByImageViewModel(
) : ViewModel() {

    /**
     * This is set through attachRepo, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var repository: SearchByImageRepository
    fun attachRepo(repository: SearchByImageRepository) {
        this.repository = repository
    }

    internal val _state = MutableStateFlow<SearchState>(SearchState.Initial)
    val state: StateFlow<SearchState> = _state

    /**
     * LaunchCameraCoroutine sets this to the camera output URI before the capture starts, and this
     * class never reads it.
     */
    var photoUri: Uri? = null

    /** The image the current state holds, if any. */
    val imageUri: Uri? get() = _state.value.imageUri

    /**
     * Any state/event pair without a match keeps the current state, so repeated or out-of-order
     * events are dropped. For example, CapturePhotoClicked while in CapturingPhoto stays in
     * CapturingPhoto, and a later ImageSelected moves to ImageLoaded.
     */
    fun handleEvent(event: SearchEvent) {
        val nextState: SearchState = when (val current = _state.value) {
            is SearchState.Initial -> when (event) {
                is SearchEvent.UploadImageClicked -> SearchState.UploadingFile
                is SearchEvent.CapturePhotoClicked -> SearchState.CapturingPhoto
                else -> current
            }
            is SearchState.UploadingFile -> when (event) {
                is SearchEvent.ImageSelected -> SearchState.ImageLoaded(event.imageUri)
                is SearchEvent.SearchFailed -> SearchState.Error(event.imageUri, event.error)
                else -> current
            }
            is SearchState.CapturingPhoto -> when (event) {
                is SearchEvent.ImageSelected -> SearchState.ImageLoaded(event.imageUri)
                is SearchEvent.SearchFailed -> SearchState.Error(event.imageUri, event.error)
                else -> current
            }
            is SearchState.ImageLoaded -> when (event) {
                is SearchEvent.SearchStarted -> startSearchByImage(current.imageUri)
                is SearchEvent.UploadImageClicked -> SearchState.UploadingFile
                is SearchEvent.CapturePhotoClicked -> SearchState.CapturingPhoto
                is SearchEvent.SearchFailed -> SearchState.Error(current.imageUri, event.error)
                else -> current
            }
            // Events are ignored while a search is running
            is SearchState.Loading -> current
            is SearchState.ResultsLoaded -> when (event) {
                is SearchEvent.UploadImageClicked -> SearchState.UploadingFile
                is SearchEvent.CapturePhotoClicked -> SearchState.CapturingPhoto
                else -> current
            }
            is SearchState.Error -> when (event) {
                is SearchEvent.UploadImageClicked -> SearchState.UploadingFile
                is SearchEvent.CapturePhotoClicked -> SearchState.CapturingPhoto
                is SearchEvent.SearchStarted -> {
                    // A SearchFailed during upload or capture can store a null image, as
                    // LaunchCameraCoroutine does. A retry from that state produces a new Error
                    // instead of a search.
                    if (current.imageUri != null) {
                        startSearchByImage(current.imageUri)
                    } else {
                        SearchState.Error(null, MyApplication.get().getString(R.string.cant_get_image_uri))
                    }
                }
                else -> current
            }
        }

        // nextState was computed from the value read at the start of this method. update ignores
        // the value it is given, so nextState replaces whatever _state holds at this point.
        _state.update { nextState }
    }

    /**
     * The worker is launched in viewModelScope, so it is cancelled when the view model is cleared.
     * The caller gets Loading for the same image as its next state.
     */
    private fun startSearchByImage(imageUri: Uri): SearchState {
        viewModelScope.launch {
            SearchByImageWorker(
                viewModel = this@SearchByImageViewModel,
                imageUri = imageUri
            ).invoke()
        }
        return SearchState.Loading(imageUri)
    }

    companion object {
        private const val TAG = "SearchByImageViewModel"
    }
}
