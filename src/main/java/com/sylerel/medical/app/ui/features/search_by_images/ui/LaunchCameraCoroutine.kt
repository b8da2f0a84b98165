/*
 * Starts the camera for a search by image. It asks the dialog for an image file, wraps that file
 * in a FileProvider content URI under the app's own authority, stores the URI on the view model
 * and passes it to the takePicture launcher. Any exception is logged and sent as a SearchFailed
 * event with no image.
 */
package com.sylerel.medical.app.ui.features.search_by_images.ui

import androidx.core.content.FileProvider
import com.sylerel.medical.app.BuildConfig
import com.sylerel.medical.app.R
import com.sylerel.medical.app.utils.Log

class LaunchCameraCoroutine(private val dialog: SearchByImageDialog) {
    suspend operator fun invoke() {
        try {
            // If the file cannot be created, nothing is launched; the catch below reports it.
            val photoFile = dialog.createImageFile()
            photoFile?.also {
                val uriPhoto = FileProvider.getUriForFile(
                    dialog.requireContext(),
                    "${BuildConfig.APPLICATION_ID}.fileprovider",
                    it
                )
                dialog.viewModel.photoUri = uriPhoto
                dialog.takePicture.launch(uriPhoto)
            }

        } catch (ex: Exception) {
            Log.e(SearchByImageDialog.TAG, ex, SearchDialogCallbacks.capturePhotoErrorMessage)
            // The exception's message is used when there is one; otherwise a fixed "unknown error"
            // string from resources is used.
            dialog.viewModel.handleEvent(
                SearchEvent.SearchFailed(
                    imageUri = null,
                    error = ex.message ?: dialog.getString(R.string.search_by_image_error_dialog_unknown_error_take_photo)
                )
            )
        }
    }
}
