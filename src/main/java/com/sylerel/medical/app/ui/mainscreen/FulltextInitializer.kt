/*
 * Sets the full-text filter state when the main screen starts. It stores the split install manager
 * on the view model and asks RepoItems whether the full-text index needs installing. If it does,
 * session updates become FilterFulltext values written into the UI state. If not, stored
 * preferences choose NotSelected or IsSelected.
 */
package com.sylerel.medical.app.ui.mainscreen

import com.google.android.play.core.ktx.requestProgressFlow
import com.sylerel.medical.app.data.databases.RepoItems
import com.sylerel.medical.app.utils.FeaturesUtils
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import com.sylerel.medical.app.utils.Log
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class FulltextInitializer(
    private val viewModel: MainScreenViewModel
) {
    suspend fun run() {
        viewModel.splitInstallManager = FeaturesUtils.getManager()
        try {
            if (RepoItems.needInstallOrUpgradeFts()) {
                // A null manager throws here, and the catch at the end logs it, so no install flow
                // is collected.
                val manager = viewModel.splitInstallManager
                    ?: throw UninitializedPropertyAccessException("splitInstallManager")
                val state = manager.requestProgressFlow().mapSessionStates(viewModel)
                // Collection suspends until the progress flow ends, so the download below can
                // start only after it returns.
                state.filterIsInstance<FilterFulltext>()
                    .onEach { f -> FulltextFilterUpdater(f, viewModel).run() }
                    .collect(FulltextFilterCollector.INSTANCE)

                if (PreferencesHelper.isFulltextSearchActive()) {
                    viewModel.startDownloadFulltext()
                }
            } else if (
                !PreferencesHelper.isFulltextSearchActive() &&
                PreferencesHelper.getCountFulltextSearch() <= 0
            ) {
                // NotSelected only when full-text is inactive and the count is zero or less; for
                // example, inactive with a count of 3 gives IsSelected.
                viewModel._uiState.update {
                    it.copy(filterFulltext = FilterFulltext.NotSelected)
                }
            } else {
                viewModel._uiState.update {
                    it.copy(filterFulltext = FilterFulltext.IsSelected)
                }
            }
        } catch (throwable: Throwable) {
            // Any throw is logged under the "init" message and not rethrown, leaving the UI state
            // as it was when the failure happened.
            Log.e(viewModel.TAG, throwable, InitTagSupplier)
        }
    }
}
