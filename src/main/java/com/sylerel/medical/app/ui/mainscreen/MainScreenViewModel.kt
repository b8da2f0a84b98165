/*
 * Keeps the main screen's state in one StateFlow that the UI observes. Each handler replaces that
 * state with a changed copy. The handlers cover list/grid view switching (persisted through
 * StaticData), the name and full-text filter chips, the countdown of free full-text uses, and a
 * Bundle of search flags. The full-text feature module is installed through Play's
 * SplitInstallManager. FulltextInitializer, FtsInstallObserver and FulltextInstallJob are each
 * handed this view model and run on its viewModelScope. splitInstallManager must be assigned
 * before installFeature runs.
 */
package com.sylerel.medical.app.ui.mainscreen

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode
import com.sylerel.medical.app.data.models.CategoryInfo
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import com.sylerel.medical.app.utils.Log
import com.sylerel.medical.app.utils.analytics.TrackerUtils
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/** Debug logging of the full-text module download. */
private val D get() = Log.isLevelEnabled(android.util.Log.DEBUG)
/**
 * Second switch for the install debug logs: a message is written only when this and D are both
 * true.
 */
private const val debuggableDownloadFeatureFulltext = true

class MainScreenViewModel : ViewModel() {
    /**
     * Log tag used by the install messages below.
     */
    val TAG = MainScreenViewModel::class.java.simpleName

    /**
     * Initial state: the count comes from preferences, chips are hidden, the name filter is on and
     * full-text starts in DownloadFeatureInit. It is internal so same-module helpers can update
     * it, while the UI reads only uiState.
     */
    internal val _uiState = MutableStateFlow(
        MainScreenUiState(
            fullTextActiveCountFromInstall = PreferencesHelper.getCountFulltextSearch(),
            isHiddenFilter = true,
            filterName = FilterName.IsSelected,
            filterFulltext = FilterFulltext.DownloadFeatureInit
        )
    )
    val uiState: StateFlow<MainScreenUiState> = _uiState

    var prevStateCursor = PrevStateCursor()
    var currentCategory = CategoryInfo(0, "")
    /**
     * Set by fulltextSearched() and consumed by clearFulltextSearched(), so one search charges at
     * most one free use.
     */
    private var fulltextSearched = false
    var visibleIconChangeViewInCategory = false
    var visibleIconChangeMainViewItem = true

    /**
     * Any stored view type other than LIST, including CATEGORIES, starts the main page as GRID.
     */
    private var typeMainPageView = if (StaticData.getAllElementsViewType() == TypeMainView.ALL_ELEMENTS_LIST)
        TypeMainView.ALL_ELEMENTS_LIST
    else
        TypeMainView.ALL_ELEMENTS_GRID

    companion object {
        /**
         * Source-only marker holding plain Int constants; it adds no runtime check, so the
         * view-type values are ordinary Ints.
         */
        @Target(AnnotationTarget.TYPE)
        @Retention(AnnotationRetention.SOURCE)
        annotation class TypeMainView() {
            companion object {
                const val ALL_ELEMENTS_LIST = 0
                const val ALL_ELEMENTS_GRID = 1
                const val CATEGORIES = 2
            }
        }
    }

    /**
     * Assigns the field first, so StaticData and the tracker both receive the new value.
     */
    fun toggleMainView() {
        typeMainPageView = if(typeMainPageView == TypeMainView.ALL_ELEMENTS_LIST)
            TypeMainView.ALL_ELEMENTS_GRID
        else
            TypeMainView.ALL_ELEMENTS_LIST

        StaticData.changeAllElementsViewType(typeMainPageView)

        TrackerUtils.iconToggleMainView(typeMainPageView)
    }

    /**
     * Flips only the stored type and leaves typeMainPageView alone. Example: field LIST, category
     * toggle stores GRID, then toggleMainView sets the field to GRID and stores GRID again.
     */
    fun toggleTypeViewInCategory() {
        if(StaticData.getAllElementsViewType() == TypeMainView.ALL_ELEMENTS_LIST)
            StaticData.changeAllElementsViewType(TypeMainView.ALL_ELEMENTS_GRID)
        else
            StaticData.changeAllElementsViewType(TypeMainView.ALL_ELEMENTS_LIST)
    }

    fun getTypeMainView(): Int {
        return typeMainPageView
    }

    /**
     * Returns the type toggleMainView would switch to, without changing anything.
     */
    fun getNextTypeViewModel(): Int {
        return if(typeMainPageView == TypeMainView.ALL_ELEMENTS_LIST)
            TypeMainView.ALL_ELEMENTS_GRID
        else
            TypeMainView.ALL_ELEMENTS_LIST
    }

    /**
     * Same preview for the category toggle, read from the stored value rather than the field.
     */
    fun getNextTypeViewInCategory(): Int {
        return if(StaticData.getAllElementsViewType() == TypeMainView.ALL_ELEMENTS_LIST)
            TypeMainView.ALL_ELEMENTS_GRID
        else
            TypeMainView.ALL_ELEMENTS_LIST
    }

    /**
     * Always puts "filter". Each search flag is added only when its chip is IsSelected or
     * IsOnlyOneSelected; for NotSelected or any download or ad state the key is absent.
     */
    fun getBundleForSearch(textSearch:String?):Bundle {
        val bundle = Bundle()
        bundle.putString("filter", textSearch)

        if(uiState.value.filterName is FilterName.IsSelected || uiState.value.filterName == FilterName.IsOnlyOneSelected)
            bundle.putBoolean("search_by_name", true)

        if(uiState.value.filterFulltext is FilterFulltext.IsSelected || uiState.value.filterFulltext == FilterFulltext.IsOnlyOneSelected)
            bundle.putBoolean("search_by_fulltext", true)

        return bundle
    }

    /**
     * StateFlow always holds a value, so first() completes with the current state before the
     * update runs on viewModelScope.
     */
    fun setChipsVisibility(hiddenFilter: Boolean) {
        viewModelScope.launch {
            uiState.first()
            _uiState.update { currentState ->
                currentState.copy(
                    isHiddenFilter = hiddenFilter // Новое значение
                )
            }
        }
    }

    /**
     * Name-chip transitions. From IsSelected it goes to NotSelected only if full-text is
     * IsSelected, otherwise to IsOnlyOneSelected. From NotSelected or IsOnlyOneSelected it goes to
     * IsSelected.
     */
    fun filterNameClick() {
        _uiState.update {currentState ->
            currentState.copy(
                filterName =
                when(currentState.filterName) {
                    is FilterName.IsSelected -> {
                        // Turning name off is allowed only while full-text is on; otherwise it
                        // becomes IsOnlyOneSelected, which getBundleForSearch still treats as
                        // searching by name.
                        if(currentState.filterFulltext is FilterFulltext.IsSelected) {
                            FilterName.NotSelected
                        } else {
                            FilterName.IsOnlyOneSelected
                        }
                    }
                    is FilterName.NotSelected -> { FilterName.IsSelected }
                    is FilterName.IsOnlyOneSelected -> { FilterName.IsSelected }
                }
            )
        }
    }

    /**
     * Full-text chip transitions. Example: both chips on, tap name, so name becomes NotSelected.
     * Then tap full-text: name is not IsSelected, so full-text becomes IsOnlyOneSelected.
     * Download, error and ad-dialog states fall to else and are kept unchanged.
     */
    fun filterFulltextClick() {
        _uiState.update { currentState ->
            currentState.copy(
                filterFulltext =
                when(currentState.filterFulltext) {
                    is FilterFulltext.IsSelected -> {
                        if(currentState.filterName is FilterName.IsSelected) {
                            FilterFulltext.NotSelected
                        } else {
                            FilterFulltext.IsOnlyOneSelected
                        }
                    }

                    is FilterFulltext.IsOnlyOneSelected -> { FilterFulltext.IsSelected }

                    is FilterFulltext.NotSelected, is FilterFulltext.DownloadFeatureComplete -> {
                        // When full-text is not marked active and no free uses remain (count 0 or
                        // below), the tap opens the rewarded-ad dialog state instead of enabling
                        // the filter.
                        if(!PreferencesHelper.isFulltextSearchActive() &&
                            PreferencesHelper.getCountFulltextSearch() <= 0)
                            FilterFulltext.ShowRewardedAdsIsShowed
                        else
                            FilterFulltext.IsSelected
                    }

                    else -> { currentState.filterFulltext }
                }
            )
        }
    }

    fun fulltextSearched() {
        fulltextSearched = true
    }

    /**
     * Charges a use only if a full-text search was flagged since the last call, then clears the
     * flag, so repeated calls charge once.
     */
    fun clearFulltextSearched() {
        if (fulltextSearched)
            decreaseFullTextActiveCountFromInstall()

        fulltextSearched = false
    }

    /**
     * Only filterFulltext changes; the message is carried inside DownloadFeatureError.
     */
    fun setError(errorMessage:String) {
        _uiState.update { currentState ->
            currentState.copy(
                filterFulltext = FilterFulltext.DownloadFeatureError(errorMessage)
            )
        }
    }

    /**
     * Nothing is charged while full-text is active. Otherwise the new count from preferences is
     * mirrored into state. A negative result turns the chip off and stores -1; 0 or more just
     * updates the count.
     */
    private fun decreaseFullTextActiveCountFromInstall() {
        if(!PreferencesHelper.isFulltextSearchActive()) {
            val count = PreferencesHelper.fullTextActiveCountDecrease()
            if(count < 0) {
                _uiState.update { currentState ->
                    currentState.copy(
                        filterFulltext = FilterFulltext.NotSelected,
                        fullTextActiveCountFromInstall = -1
                    )
                }
            } else {
                _uiState.update { currentState ->
                    currentState.copy(
                        fullTextActiveCountFromInstall = count
                    )
                }
            }
        }
    }

    /**
     * Puts the full-text chip into the rewarded-ad dialog state.
     */
    fun showRewardedDialog() {
        _uiState.update {
            it.copy(filterFulltext = FilterFulltext.ShowRewardedAdsIsShowed)
        }
    }

    /**
     * Replaces the dialog state with ShowRewardedAdsIsHide.
     */
    fun hideRewardedDialog() {
        _uiState.update {
            it.copy(filterFulltext = FilterFulltext.ShowRewardedAdsIsHide)
        }
    }

    /**
     * Enables the filter directly, skipping the free-use check done in filterFulltextClick.
     */
    fun turnOnFulltextSearch() {
        _uiState.update {
            it.copy(filterFulltext = FilterFulltext.IsSelected)
        }
    }
    //***************************** Install fulltext module **************************************
    internal var fulltextDownloadSessionId: Int? = null

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, so it must be set
     * before any install call.
     */
    lateinit var splitInstallManager: SplitInstallManager

    /**
     * Starts FulltextInitializer on Dispatchers.Default as soon as the view model is created. It
     * is cancelled with viewModelScope.
     */
    init {
        viewModelScope.launch(Dispatchers.Default) {
            FulltextInitializer(viewModel = this@MainScreenViewModel).run()
        }
    }

    /**
     * Starts installing the requested module and returns the session id.
     * */
    internal suspend fun installFeature(splitInstallRequest: SplitInstallRequest): Int {
        // Turns the Play Task callbacks into a suspend result. Success resumes with the session
        // id. Failure resumes with the exception, which is rethrown at the caller after its error
        // code is logged.
        return suspendCoroutine { continuation ->
            val task = splitInstallManager.startInstall(splitInstallRequest)
            task.addOnSuccessListener { sessionId ->
                if (D && debuggableDownloadFeatureFulltext) Log.d(TAG, "Installation request successful. Session ID: $sessionId")
                continuation.resume(sessionId)
            }
            task.addOnFailureListener { exception ->
                val errorCode = (exception as SplitInstallException).errorCode
                if (D && debuggableDownloadFeatureFulltext) Log.d(TAG, "Installation request failed. Error: ${getErrorMessageForErrorCode(errorCode)} ($errorCode)")
                continuation.resumeWithException(exception)
            }
        }
    }

    /**
     * Maps SplitInstallErrorCode values to English text for logs. Example: NETWORK_ERROR gives
     * "Network error"; a code not listed gives "Unknown error code: " followed by the number.
     */
    internal fun getErrorMessageForErrorCode(errorCode: Int): String {

        return when (errorCode) {
            SplitInstallErrorCode.NO_ERROR ->
                "No error"

            SplitInstallErrorCode.MODULE_UNAVAILABLE ->
                "Module unavailable"

            SplitInstallErrorCode.ACTIVE_SESSIONS_LIMIT_EXCEEDED ->
                "Active sessions limit exceeded"

            SplitInstallErrorCode.INVALID_REQUEST ->
                "Invalid request"

            SplitInstallErrorCode.SESSION_NOT_FOUND ->
                "Session not found"

            SplitInstallErrorCode.ACCESS_DENIED ->
                "Access denied"

            SplitInstallErrorCode.NETWORK_ERROR ->
                "Network error"

            SplitInstallErrorCode.API_NOT_AVAILABLE ->
                "API not available"

            SplitInstallErrorCode.INSUFFICIENT_STORAGE ->
                "Insufficient storage"

            SplitInstallErrorCode.PLAY_STORE_NOT_FOUND ->
                "Play Store not found"

            SplitInstallErrorCode.APP_NOT_OWNED ->
                "App not owned"

            SplitInstallErrorCode.INCOMPATIBLE_WITH_EXISTING_SESSION ->
                "Incompatible with existing session";

            SplitInstallErrorCode.SERVICE_DIED ->
                "Service died (deprecated)"

            SplitInstallErrorCode.SPLITCOMPAT_VERIFICATION_ERROR ->
                "SplitCompat verification error"

            SplitInstallErrorCode.SPLITCOMPAT_EMULATION_ERROR ->
                "SplitCompat emulation error"

            SplitInstallErrorCode.SPLITCOMPAT_COPY_ERROR ->
                "SplitCompat copy error"

            SplitInstallErrorCode.INTERNAL_ERROR ->
                "Internal error"
            else ->
                "Unknown error code: $errorCode"
        }
    }

    /**
     * Init start install fulltext
     * */
    internal fun startInstallFulltext() {
        // Runs FtsInstallObserver on viewModelScope's main dispatcher.
        viewModelScope.launch {
            FtsInstallObserver(viewModel = this@MainScreenViewModel).run()
        }
    }


    /**
     * Start download fulltext module
     * */
    fun startDownloadFulltext() {
        if(D && debuggableDownloadFeatureFulltext) Log.d(TAG, "startDownloadFulltext")
        // Runs FulltextInstallJob on Dispatchers.IO. Like the other install coroutines, it is
        // cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            FulltextInstallJob(viewModel = this@MainScreenViewModel).run()
        }
    }
}
