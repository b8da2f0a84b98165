/*
 * Immutable-by-copy snapshot of main screen state: free full-text use count, filter-chip
 * visibility and both filter states.
 */
package com.sylerel.medical.app.ui.mainscreen

data class MainScreenUiState(
    var fullTextActiveCountFromInstall: Int = -1,
    var isHiddenFilter: Boolean,
    var filterName: FilterName,
    var filterFulltext: FilterFulltext,
    var isContentLoading: Boolean = false
)
