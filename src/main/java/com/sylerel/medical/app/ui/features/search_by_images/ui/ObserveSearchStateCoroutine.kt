/*
 * Connects the dialog's view model to a new repository and then passes every state it publishes to
 * a DetailFlowCollector. attachRepo must run first because the repository property is lateinit.
 */
package com.sylerel.medical.app.ui.features.search_by_images.ui

import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.ui.detailscreen.DetailFlowCollector
import com.sylerel.medical.app.ui.features.common.network.AuthRepo
import com.sylerel.medical.app.ui.features.search_by_images.network.SearchByImageRepository
import kotlinx.coroutines.Dispatchers

class ObserveSearchStateCoroutine(private val dialog: SearchByImageDialog) {
    suspend operator fun invoke() {
        dialog.viewModel.attachRepo(
            SearchByImageRepository(
                AuthRepo(
                    MyApplication.get()
                        .remoteConfig.features_search_by_image_service_params.serviceUrl,
                    Dispatchers.IO
                ),
                Dispatchers.IO,
                Dispatchers.Default
            )
        )
        // Collecting a StateFlow never completes on its own, so this call suspends until the
        // calling coroutine is cancelled.
        dialog.viewModel.state.collect(DetailFlowCollector(dialog, 3))
    }
}
