package com.sylerel.medical.app.ui.mainscreen

import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** State of the "search by name" chip. */
sealed class FilterName {
    object IsSelected : FilterName()
    object NotSelected : FilterName()
    /** Selected and the only search filter on, so it cannot be switched off. */
    object IsOnlyOneSelected : FilterName()
}

/** State of the "full text" chip, including the download of the full-text module. */
sealed class FilterFulltext {
    object IsSelected : FilterFulltext()
    object NotSelected : FilterFulltext()
    object IsOnlyOneSelected : FilterFulltext()
    object DownloadFeatureInit : FilterFulltext()
    object DownloadFeatureStart : FilterFulltext()
    object DownloadFeatureComplete : FilterFulltext()
    object ShowRewardedAdsIsShowed : FilterFulltext()
    object ShowRewardedAdsIsHide : FilterFulltext()
    data class DownloadFeatureError(val message: String) : FilterFulltext()
    data class DownloadFeatureProgressInstall(val progress: Float) : FilterFulltext()
}

/**
 * Maps the split-install states of the full-text module to chip states; states that change
 * nothing on the chip map to Unit.
 */
fun Flow<SplitInstallSessionState>.mapSessionStates(viewModel: MainScreenViewModel): Flow<Any> = map { state ->
    when (state.status()) {
        // Both phases report as one progress value from 0 to 1. For example, 3 MB of 12 MB gives
        // 0.25. An unknown total of 0 gives 0 instead of NaN or Infinity.
        SplitInstallSessionStatus.DOWNLOADING, SplitInstallSessionStatus.INSTALLING ->
            FilterFulltext.DownloadFeatureProgressInstall(
                if (state.totalBytesToDownload() > 0) state.bytesDownloaded().toFloat() / state.totalBytesToDownload() else 0f
            )
        // INSTALLED emits no chip state. startInstallFulltext is called for its side effect, and
        // the flow gets Unit.
        SplitInstallSessionStatus.INSTALLED -> {
            viewModel.startInstallFulltext()
            Unit
        }
        // The split-install error code is turned into the text that DownloadFeatureError carries.
        SplitInstallSessionStatus.FAILED ->
            FilterFulltext.DownloadFeatureError(viewModel.getErrorMessageForErrorCode(state.errorCode()))
        else -> Unit
    }
}

/** Messages and callbacks of the main screen's error and rewarded-dialog paths. */
object FeatureErrorMessages {
    /**
     * Each message is a lambda, so it fits wherever a () -> String is expected.
     */
    val referrerNotSupported: () -> String = { "Install referrer: feature not supported" }
    val referrerUnavailable: () -> String = { "Install referrer: service unavailable" }
    val unknownErrorMessage: () -> String = { "Full-text module install request failed" }
    val clearHistoryOnPremium: () -> Unit = {}
    val clearHistoryOnCancel: () -> Unit = {}
    val clearHistoryOnDismiss: () -> Unit = {}
    val exportImportOnPremium: () -> Unit = {}
    val exportImportOnCancel: () -> Unit = {}
    val exportImportOnDismiss: () -> Unit = {}
}
