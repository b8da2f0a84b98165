/*
 * Collects the view model's uiState into a StateFlowCollector for this activity, suspending while
 * collection runs.
 */
package com.sylerel.medical.app.ui.mainscreen

import flows.collectors.StateFlowCollector

class CollectUiStateCoroutine(private val activity: BaseItemListActivity,) {
    suspend fun run() {
        val uiState = activity.viewModel.uiState
        val collector = StateFlowCollector(activity, 1)
        uiState.collect(collector)
    }
}
