/*
 * Sets isContentLoading to the inverse of the flag, so passing true ends the loading state and
 * false shows it.
 */
package com.sylerel.medical.app.ui.mainscreen

import kotlinx.coroutines.flow.update

internal class UiStateFlagUpdater(
    private val viewModel: MainScreenViewModel,
    private val flag: Boolean
) {
    suspend fun run() {
        viewModel._uiState.update { state ->
            state.copy(isContentLoading = !flag)
        }
    }
}
