/*
 * Turns each full-text install Progress into a FilterFulltext state on the view model. The checks
 * run in a fixed order. A non-empty error wins first, then completion. Otherwise the fraction of
 * bytes done is shown as install progress.
 */
package com.sylerel.medical.app.ui.mainscreen

import com.sylerel.medical.app.data.databases.Progress
import com.sylerel.medical.app.utils.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class InstallProgressCollector(
    private val viewModel: MainScreenViewModel
) : FlowCollector<Progress> {

    override suspend fun emit(value: Progress) {
        // The error is checked first, so a Progress that is complete but carries an error still
        // shows the error.
        if (value.error.length > 0) {
            if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
                value.error
            }
            viewModel._uiState.update { state ->
                state.copy(filterFulltext = FilterFulltext.DownloadFeatureError(value.error))
            }
        } else if (value.isComplete) {
            if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
                value.currentBytes
                value.totalBytes
            }
            viewModel._uiState.update { state ->
                state.copy(filterFulltext = FilterFulltext.DownloadFeatureComplete)
            }
        } else {
            if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
                value.currentBytes
                value.totalBytes
            }
            // A zero or negative total gives 0 instead of dividing by zero; for example, 250 of
            // 1000 bytes gives 0.25.
            val progress = if (value.totalBytes <= 0) {
                0f
            } else {
                value.currentBytes.toFloat() / value.totalBytes
            }
            viewModel._uiState.update { state ->
                state.copy(filterFulltext = FilterFulltext.DownloadFeatureProgressInstall(progress))
            }
        }
    }
}
