/*
 * Writes one given FilterFulltext into the view model's UI state, changing only that field through
 * an atomic update.
 */
package com.sylerel.medical.app.ui.mainscreen

import kotlinx.coroutines.flow.update

class FulltextFilterUpdater(
    private val filter: FilterFulltext,
    private val viewModel: MainScreenViewModel
) {
    suspend fun run() {
        viewModel._uiState.update { state ->
            state.copy(filterFulltext = filter)
        }
    }
}
