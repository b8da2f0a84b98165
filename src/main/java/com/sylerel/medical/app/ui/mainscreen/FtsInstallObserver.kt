/*
 * Collects the full-text install or upgrade progress from RepoItems and passes each Progress to
 * InstallProgressCollector, which updates the view model state.
 */
package com.sylerel.medical.app.ui.mainscreen

import com.sylerel.medical.app.data.databases.RepoItems
import com.sylerel.medical.app.utils.Log

class FtsInstallObserver(
    private val viewModel: MainScreenViewModel
) {
    suspend fun run() {
        Log.isLevelEnabled(android.util.Log.DEBUG)
        RepoItems.installOrUpgradeFts().collect(InstallProgressCollector(viewModel))
    }
}
