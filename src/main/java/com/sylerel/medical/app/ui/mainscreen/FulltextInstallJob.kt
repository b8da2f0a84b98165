/*
 * Starts the full-text feature download. When RepoItems reports nothing to install, preferences
 * pick IsSelected or ShowRewardedAdsIsShowed. Otherwise the state shows DownloadFeatureStart and
 * the view model requests the module install. The returned session id is stored, and it either
 * leads to startInstallFulltext or becomes an error message.
 */
package com.sylerel.medical.app.ui.mainscreen

import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.sylerel.medical.app.data.databases.RepoItems
import com.sylerel.medical.app.utils.FeaturesUtils
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import com.sylerel.medical.app.utils.Log
import kotlinx.coroutines.flow.update

internal class FulltextInstallJob(
    private val viewModel: MainScreenViewModel
) {
    suspend fun run() {
        Log.isLevelEnabled(android.util.Log.DEBUG)
        val needInstall = RepoItems.needInstallOrUpgradeFts()
        if (!needInstall) {
            // Nothing to install: active full-text search means selected, and inactive means the
            // rewarded-ads state.
            viewModel._uiState.update { state ->
                val fulltextFeatureState2 =
                    if (PreferencesHelper.isFulltextSearchActive()) {
                        FilterFulltext.IsSelected
                    } else {
                        FilterFulltext.ShowRewardedAdsIsShowed
                    }
                state.copy(filterFulltext = fulltextFeatureState2)
            }
        } else {
            viewModel._uiState.update { state ->
                state.copy(filterFulltext = FilterFulltext.DownloadFeatureStart)
            }
            // The request asks for the single module named by FeaturesUtils.getFtsFeatureName().
            val request = SplitInstallRequest.newBuilder()
                .addModule(FeaturesUtils.getFtsFeatureName())
                .build()
            Log.isLevelEnabled(android.util.Log.DEBUG)
            // -100 marks a failed install request
            val sessionId = try {
                viewModel.installFeature(request)
            } catch (th: Throwable) {
                Log.e(viewModel.TAG, th, FeatureErrorMessages.unknownErrorMessage)
                -100
            }
            // The id is kept on the view model, where the checks below and any later reader see
            // it.
            viewModel.fulltextDownloadSessionId = sessionId
            Log.isLevelEnabled(android.util.Log.DEBUG)
            val sessionId2 = viewModel.fulltextDownloadSessionId
            // Only a session id of exactly 0 proceeds to startInstallFulltext; null or any other
            // id goes to the error check.
            if (sessionId2 == null || sessionId2 != 0) {
                // Only negative ids become DownloadFeatureError: a thrown request stores -100 and
                // shows the message for -100, while a positive id leaves the state at
                // DownloadFeatureStart.
                if ((viewModel.fulltextDownloadSessionId ?: -100) < 0) {
                    viewModel._uiState.update { state ->
                        state.copy(filterFulltext = FilterFulltext.DownloadFeatureError(
                            viewModel.getErrorMessageForErrorCode(
                                viewModel.fulltextDownloadSessionId ?: -100
                            )
                        ))
                    }
                }
            } else {
                viewModel.startInstallFulltext()
            }
        }
    }
}
