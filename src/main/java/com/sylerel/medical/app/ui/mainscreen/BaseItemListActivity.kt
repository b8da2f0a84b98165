/*
 * Drives the main list from one cursor loader, LOADER_FOR_BASE_ID. A change of category, view
 * type, search, cleared history or import restarts it, and onCreateLoader picks the content URI
 * from the search arguments first, else from m_currentMenuItemd and the current category.
 * onLoadFinished hands the cursor to CursorBinderAdapter and rebuilds the side letter index from
 * the Name column. Filter chips and loading flags live in MainScreenViewModel:
 * CollectUiStateCoroutine collects its state, and updateUiState renders it. Typed text flows
 * through searchQueries to DebouncedSearchJob, while a submitted query searches at once. EventBus
 * subscribers here are registered only between onResume and onPause.
 */
package com.sylerel.medical.app.ui.mainscreen

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.nameRes
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.sylerel.medical.app.R
import com.sylerel.medical.app.ads.AdsManager
import com.sylerel.medical.app.ads.ConsentManager
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.contracts.RefContentContract
import com.sylerel.medical.app.data.databases.TypeExport
import com.sylerel.medical.app.data.models.CategoryInfo
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.databinding.MainscreenActivityBinding
import com.sylerel.medical.app.events.EventBus
import com.sylerel.medical.app.events.EventDialogExportImport
import com.sylerel.medical.app.events.EventLaunchFromLink
import com.sylerel.medical.app.events.EventShowDialogClearHistory
import com.sylerel.medical.app.events.EventShowNextAdsNetworkFromListActivity
import com.sylerel.medical.app.ui.common.ConfirmationDialog
import com.sylerel.medical.app.ui.common.LocaleHelper
import com.sylerel.medical.app.ui.common.RewardedAdsDialog
import com.sylerel.medical.app.ui.detailscreen.DetailActivity
import com.sylerel.medical.app.ui.detailscreen.TypeLink
import com.sylerel.medical.app.ui.detailscreen.detectTypeLink
import com.sylerel.medical.app.ui.features.import_export_rows.ExportImportDialogFragment
import com.sylerel.medical.app.ui.features.search_by_images.ui.SearchByImageDialog
import com.sylerel.medical.app.ui.mainscreen.MainScreenViewModel.Companion.TypeMainView
import com.sylerel.medical.app.ui.mainscreen.widgets.CursorBinderAdapter
import com.sylerel.medical.app.ui.mainscreen.widgets.IdType
import com.sylerel.medical.app.utils.openUrl
import com.veltevia.utils.FinestWebView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The list screen: all articles (list, grid or categories), favourites, history and watch later,
 * chosen in the drawer and loaded from the content provider by loader 0; search by name or full
 * text from the toolbar.
 */
@SuppressLint("Registered")
open class BaseItemListActivity : AppCompatActivity(), LoaderManager.LoaderCallbacks<Cursor>,
    ExportImportDialogFragment.DataImportExportListener {
    /**
     * Holds the chips, the current category and the ui state. It is set in onCreate before
     * initLoader, because onCreateLoader reads currentCategory.
     */
    lateinit var viewModel: MainScreenViewModel
    lateinit var binding: MainscreenActivityBinding
    /**
     * Created before initLoader, since onLoadFinished and onLoaderReset swap cursors into it.
     */
    lateinit var adapter: CursorBinderAdapter
    /**
     * Drawer identifier of the list shown, one of the MENU_ID constants, read by onCreateLoader,
     * the options menu, setLayoutManager and showDialogExportImport.
     */
    var m_currentMenuItemd: Long = MENU_ID_ALL_ITEMS
    var m_drawer: MaterialDrawerSliderView? = null
    /** Names of the rows shown, for the side index. */
    private var rowNames: List<String> = emptyList()
    /**
     * Filters of the last non-empty search, or null. Reused when the loader restarts for a view
     * toggle or an import, so the search stays applied.
     */
    private var searchArgs: Bundle? = null
    /**
     * The chip clicks search this text again, so a changed filter takes effect on the current
     * query.
     */
    private var searchText = ""
    /**
     * Typed text for DebouncedSearchJob. With no replay and 16 extra slots, tryEmit succeeds
     * without suspending; once 16 values wait unconsumed by a collector, tryEmit returns false and
     * that text is dropped.
     */
    private val searchQueries = MutableSharedFlow<String>(extraBufferCapacity = 16)

    /**
     * Registered as a field initializer, before the activity is started, as the Activity Result
     * API requires. A refusal opens nothing.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startSearchByImage()
    }

    override fun attachBaseContext(base: Context) {
        // Resources of this activity resolve through the context that LocaleHelper.onAttach
        // returns.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before inflation, so a theme it sets applies to the views
        // created below.
        StaticData.changeToTheme(this, false)
        super.onCreate(savedInstanceState)
        binding = MainscreenActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        viewModel = ViewModelProvider(this)[MainScreenViewModel::class.java]

        setupDrawer()
        // Row taps go to clickItem, and category taps go to openCategory.
        adapter = CursorBinderAdapter(this, ::clickItem, ::openCategory)
        binding.itemList.adapter = adapter
        // BaseItemListClickListener tells the views apart by code: 0 is the name chip, 1 the
        // full-text chip, 2 the search-by-image button and 3 the category title.
        binding.filterName.setOnClickListener(BaseItemListClickListener(this, 0))
        binding.filterFullsearch.setOnClickListener(BaseItemListClickListener(this, 1))
        binding.buttonSearchByImage.setOnClickListener(BaseItemListClickListener(this, 2))
        binding.categoryName.setOnClickListener(BaseItemListClickListener(this, 3))
        // Scrolls to the first row whose name starts with the tapped letter, ignoring case; a
        // letter with no row does nothing. Example: rows Acne, bruise, Burn and tap B scroll to
        // position 1.
        binding.sideIndex.setOnItemClickListener { letter ->
            val position = rowNames.indexOfFirst { it.startsWith(letter, ignoreCase = true) }
            if (position >= 0) binding.itemList.scrollToPosition(position)
        }

        // Both collectors run in lifecycleScope, so they stop when the activity is destroyed.
        lifecycleScope.launch { CollectUiStateCoroutine(this@BaseItemListActivity).run() }
        lifecycleScope.launch { DebouncedSearchJob(this@BaseItemListActivity, searchQueries).run() }
        // Starts with null arguments, so the first load shows the list for m_currentMenuItemd,
        // which is all articles by default.
        supportLoaderManager.initLoader(RefContentContract.LOADER_FOR_BASE_ID, null, this)

        // The splash hands over the page a deep link asked for: it opens over the list.
        val pageInternalUrl = intent.getStringExtra(ARG_PAGE_INTERNAL_URL)
        // Only on a fresh start; after recreation savedInstanceState is non-null, so the page is
        // not opened a second time.
        if (savedInstanceState == null && !pageInternalUrl.isNullOrEmpty()) {
            startActivity(Intent(this, DetailActivity::class.java).putExtra("url", pageInternalUrl))
        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.register(this)
    }

    override fun onPause() {
        EventBus.unregister(this)
        super.onPause()
    }

    private fun setupDrawer() {
        val slider = binding.slider
        // Local builders that set the identifier which setSelection and the click listener match
        // against the MENU_ID constants.
        fun primary(id: Long, name: Int) = PrimaryDrawerItem().apply { identifier = id; nameRes = name }
        fun secondary(id: Long, name: Int) = SecondaryDrawerItem().apply { identifier = id; nameRes = name }
        slider.itemAdapter.add(
            primary(MENU_ID_ALL_ITEMS, R.string.all_articles),
            primary(MENU_ID_FAVORITES, R.string.Favorites),
            primary(MENU_ID_HISTORY, R.string.history),
            primary(MENU_ID_WATCH_LATER, R.string.watch_later_list),
            DividerDrawerItem(),
            secondary(MENU_ID_SEARCH_BY_IMAGE, R.string.search_by_image_layout_button_search_by_image),
            secondary(MENU_ID_AWARD_DIALOG, R.string.award_for_entry_dialog_title),
            secondary(MENU_ID_PAY, R.string.disable_ads),
            secondary(MENU_ID_SETTINGS, R.string.settings),
            secondary(MENU_ID_SHARE, R.string.share_app_menu),
            secondary(MENU_ID_SEND_EMAIL, R.string.send_email_now),
            secondary(MENU_ID_GP_OUR, R.string.our_apps),
            secondary(MENU_ID_ABOUT, R.string.About)
        )
        slider.onDrawerItemClickListener = DrawerItemClickListener(this)
        m_drawer = slider
        // With false, the current entry is marked without firing the click listener, so no reload
        // starts here.
        slider.setSelection(m_currentMenuItemd, false)
        // Ties the toolbar's drawer icon to the drawer; syncState draws the icon for the drawer's
        // current state.
        val toggle = ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.open, R.string.cancel)
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
    }

    /** Grid for the grid view type outside the history and watch-later lists, else a list. */
    private fun setLayoutManager() {
        // Example: the grid view type on favourites gives two columns, while the same type on
        // history or watch later gives a list.
        val grid = m_currentMenuItemd != MENU_ID_HISTORY && m_currentMenuItemd != MENU_ID_WATCH_LATER &&
                StaticData.getAllElementsViewType() == TypeMainView.ALL_ELEMENTS_GRID
        binding.itemList.layoutManager = if (grid) GridLayoutManager(this, 2) else LinearLayoutManager(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // Visibility is decided when the menu is created, from the entry current at that moment.
        menu.findItem(R.id.clear_history).isVisible = m_currentMenuItemd == MENU_ID_HISTORY
        // Hidden on all articles; from there showDialogExportImport would fall back to HISTORY.
        menu.findItem(R.id.menu_export_data).isVisible = m_currentMenuItemd != MENU_ID_ALL_ITEMS
        val searchItem = menu.findItem(R.id.action_search)
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // The filter chips are hidden while the search field is open.
                viewModel.setChipsVisibility(false)
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                viewModel.setChipsVisibility(true)
                // Closing the field clears the full-text mark and sends an empty query, which
                // brings back the unfiltered list.
                viewModel.clearFulltextSearched()
                searchQueries.tryEmit("")
                return true
            }
        })
        (searchItem.actionView as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // A submitted query searches at once, without going through the debounce.
            override fun onQueryTextSubmit(query: String): Boolean {
                performSearch(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Each change goes to the flow; returning true tells SearchView the change is
                // handled.
                searchQueries.tryEmit(newText)
                return true
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.changeViewInCategory -> toggleViewType()
            R.id.clear_history -> startClearHistory()
            R.id.menu_export_data -> startExportImport()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** Reloads the list with the search's filters; an empty text shows the current list again. */
    fun performSearch(text: String) {
        searchText = text
        // Empty text clears the arguments, so onCreateLoader falls back to the drawer entry's
        // list.
        searchArgs = if (text.isEmpty()) null else viewModel.getBundleForSearch(text)
        // The search counts as full-text only when the view model put the full-text flag into the
        // bundle.
        if (searchArgs?.containsKey(RefContentContract.SEARCH_BY_FULLTEXT) == true) viewModel.fulltextSearched()
        supportLoaderManager.restartLoader(RefContentContract.LOADER_FOR_BASE_ID, searchArgs, this)
    }

    fun filterNameClick() {
        viewModel.filterNameClick()
        // The search reruns only when text is present; otherwise the new filter waits for the next
        // query.
        if (searchText.isNotEmpty()) performSearch(searchText)
    }

    /**
     * The full-text chip downloads the module first, then switches the filter; with no free
     * searches left it offers the rewarded ad instead.
     */
    fun filterFulltextClick() {
        // Init or error states start the module download, a hidden rewarded offer is brought up,
        // and any other state toggles the filter.
        when (viewModel.uiState.value.filterFulltext) {
            is FilterFulltext.DownloadFeatureInit, is FilterFulltext.DownloadFeatureError -> viewModel.startDownloadFulltext()
            is FilterFulltext.ShowRewardedAdsIsHide -> viewModel.showRewardedDialog()
            else -> viewModel.filterFulltextClick()
        }
        // Read after the branch above, since that branch may just have moved the state to
        // ShowRewardedAdsIsShowed.
        if (viewModel.uiState.value.filterFulltext is FilterFulltext.ShowRewardedAdsIsShowed) showFulltextRewardedDialog()
        // A tap checks the chip itself; a state the tap leaves as it was is not collected again.
        checkFulltextChip(viewModel.uiState.value.filterFulltext)
        if (searchText.isNotEmpty()) performSearch(searchText)
    }

    private fun checkFulltextChip(fulltext: FilterFulltext) {
        // The chip shows checked in both selected states and unchecked in all others.
        binding.filterFullsearch.isChecked = fulltext is FilterFulltext.IsSelected || fulltext is FilterFulltext.IsOnlyOneSelected
    }

    private fun showFulltextRewardedDialog() {
        // A rewarded ad turns full-text search on, the negative button hides the offer again, and
        // ad errors appear as a long toast.
        RewardedAdsDialog.show(
            this, AdsManager.Companion.Place.FulltextSearch,
            R.string.fulltext_search_alert_start_rewarded_for_fulltext_search_msg, R.string.premium_fulltext_search,
            R.string.pos_btn_watch_ads, R.string.btn_premium, R.string.btn_cancel,
            R.string.ByEventStartFromFulltextSearch, R.string.not_showing_rewarded_ads,
            { Toast.makeText(this, it, Toast.LENGTH_LONG).show() },
            onNegativeClose = viewModel::hideRewardedDialog,
            onRewarded = viewModel::turnOnFulltextSearch
        )
    }

    fun updateUiState(state: MainScreenUiState) {
        binding.horizontalScrollviewFiltersBar.visibility = if (state.isHiddenFilter) View.GONE else View.VISIBLE
        binding.filterName.isChecked = state.filterName !is FilterName.NotSelected
        val fulltext = state.filterFulltext
        checkFulltextChip(fulltext)
        // The progress is a fraction, truncated to a percent. Example: 0.37 shows the label
        // followed by 37%, and 0.999 shows 99%.
        binding.filterFullsearch.text = if (fulltext is FilterFulltext.DownloadFeatureProgressInstall)
            "${getString(R.string.filter_by_fulltext)} ${(fulltext.progress * 100).toInt()}%"
        else getString(R.string.filter_by_fulltext)
        // The toast appears each time an error state is rendered.
        if (fulltext is FilterFulltext.DownloadFeatureError) Toast.makeText(this, fulltext.message, Toast.LENGTH_LONG).show()
    }

    fun toggleViewType() {
        // Inside a category only that category's view type changes, otherwise the main view type
        // does; the reload keeps searchArgs.
        if (viewModel.currentCategory.id > 0) viewModel.toggleTypeViewInCategory() else viewModel.toggleMainView()
        supportLoaderManager.restartLoader(RefContentContract.LOADER_FOR_BASE_ID, searchArgs, this)
    }

    /** Opens an article by id, or a watch-later link. */
    fun clickItem(idType: IdType) {
        val id = idType.id
        // A row with an id opens the article. A row without one but with linkInfo is a watch-later
        // link, opened after an interstitial ad. A row with neither does nothing.
        if (id != null) {
            startActivity(Intent(this, DetailActivity::class.java).putExtra("item_id", id))
        } else {
            idType.linkInfo?.let { lifecycleScope.launch { openLinkAfterInterstitialAds(it) } }
        }
    }

    /** A watch-later link that the row posted after its interstitial opens from here, as a link of an article does. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun launchFromLink(event: EventLaunchFromLink) {
        // Removed first, so the same sticky event is not delivered again on the next registration.
        EventBus.getInstance().removeStickyEvent(EventLaunchFromLink::class.java)
        // Links for another app open there, video and external links open in the in-app web view,
        // and any other link opens as an article page.
        when (detectTypeLink(event.url, packageManager)) {
            TypeLink.OTHER_APP_LINK -> openUrl(this, event.url)
            TypeLink.VIDEO_LINK, TypeLink.EXTERNAL_LINK ->
                FinestWebView(this).apply { changeDarkTheme(StaticData.theme != 0) }.show(event.url)
            else -> startActivity(Intent(this, DetailActivity::class.java).putExtra("url", event.url))
        }
    }

    fun openCategory(category: CategoryInfo) {
        // Shows the category name as a header; the reload uses null arguments, which drops any
        // active search.
        viewModel.currentCategory = category
        binding.categoryName.text = category.name
        binding.categoryName.visibility = View.VISIBLE
        supportLoaderManager.restartLoader(RefContentContract.LOADER_FOR_BASE_ID, null, this)
    }

    /** Back from a category to the list of categories. */
    fun closeCategory() {
        // Category id 0 means no category, since onCreateLoader, toggleViewType and onBackPressed
        // all test id > 0.
        viewModel.currentCategory = CategoryInfo(0, "")
        binding.categoryName.visibility = View.GONE
        supportLoaderManager.restartLoader(RefContentContract.LOADER_FOR_BASE_ID, null, this)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first leaves an open category, and only then leaves the screen.
        if (viewModel.currentCategory.id > 0) closeCategory() else super.onBackPressed()
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // A non-empty filter makes the search URI win over the drawer entry; each search flag is
        // appended only when it is true.
        val filter = args?.getString(RefContentContract.SEARCH_FILTER)
        val uri: Uri = if (!filter.isNullOrEmpty()) {
            RefContentContract.Titles.CONTENT_SEARCH_URI.buildUpon().appendQueryParameter(RefContentContract.SEARCH_FILTER, filter).apply {
                if (args.getBoolean(RefContentContract.SEARCH_BY_NAME)) appendQueryParameter(RefContentContract.SEARCH_BY_NAME, "true")
                if (args.getBoolean(RefContentContract.SEARCH_BY_FULLTEXT)) appendQueryParameter(RefContentContract.SEARCH_BY_FULLTEXT, "true")
            }.build()
        } else when (m_currentMenuItemd) {
            MENU_ID_FAVORITES -> RefContentContract.Titles.CONTENT_FAVORITES_URI.buildUpon()
                .appendQueryParameter(RefContentContract.FAVORITES_FILTER, "true").build()
            MENU_ID_HISTORY -> RefContentContract.History.CONTENT_HISTORY_URI
            MENU_ID_WATCH_LATER -> RefContentContract.WatchLater.CONTENT_WATCH_LATER_URI
            else -> if (viewModel.currentCategory.id > 0 || StaticData.getAllElementsViewType() == TypeMainView.CATEGORIES)
                RefContentContract.Titles.CONTENT_CATEGORIES_URI.buildUpon()
                    .appendQueryParameter(RefContentContract.CATEGORY_ID, viewModel.currentCategory.id.toString()).build()
            else RefContentContract.Titles.CONTENT_TITLES_URI
        }
        // The layout manager is reset on each load, so the grid or list choice follows the entry
        // and the view type.
        setLayoutManager()
        // Raises the loading flag; onLoadFinished passes the end of loading to UiStateFlagUpdater.
        viewModel._uiState.value = viewModel.uiState.value.copy(isContentLoading = true)
        // No projection, selection or sort order, so the rows come as the provider returns them
        // for this URI.
        return CursorLoader(this, uri, null, null, null, null)
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        // Gives -1 when there is no cursor or no Name column, which leaves the index empty.
        val nameColumn = data?.getColumnIndex("Name") ?: -1
        rowNames = if (data != null && nameColumn >= 0 && data.moveToFirst())
            // Reads Name and then advances, once per row; take(count) stops the otherwise endless
            // sequence. Example: three rows read positions 0, 1 and 2.
            generateSequence { data.getString(nameColumn).also { data.moveToNext() } }.take(data.count).toList()
        else emptyList()
        // First letters, uppercased and deduplicated in row order; empty names add nothing.
        // Example: Acne, apnea and Burn give A and B.
        binding.sideIndex.setIndexList(rowNames.mapNotNull { it.firstOrNull()?.uppercase() }.distinct().toTypedArray())
        adapter.swapCursor(data)
        lifecycleScope.launch { UiStateFlagUpdater(viewModel, true).run() }
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        // Lets go of the cursor before the loader makes it unavailable.
        adapter.swapCursor(null)
    }

    /**
     * Open, so a subclass can change how the clear-history dialog starts.
     */
    open fun startClearHistory() = showDialogClearHistory(EventShowDialogClearHistory())

    open fun startExportImport() = showDialogExportImport(EventDialogExportImport())

    /**
     * Does nothing here; a subclass override receives the event on a background thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    open fun onShowAds(event: EventShowNextAdsNetworkFromListActivity) {}

    open fun menuItemClick(itemId: Long) {}

    fun showDialogClearHistory(event: EventShowDialogClearHistory) {
        // The dialog offers a don't-ask-again choice under the key "clear_history_confirmation"
        // and calls clearHistory when the user confirms.
        ConfirmationDialog.checkAndShowConfirmationDialog(
            this, supportFragmentManager, lifecycleScope,
            getString(R.string.alert_clear_hisory_title), getString(R.string.alert_clear_hisory_msg),
            getString(R.string.dont_ask_again), "clear_history_confirmation", ::clearHistory
        )
    }

    private fun clearHistory() {
        MyApplication.get().repoData.value.clearHistory()
        // Reloads with null arguments, so any active search is dropped.
        supportLoaderManager.restartLoader(RefContentContract.LOADER_FOR_BASE_ID, null, this)
    }

    /** Export and import of the list shown (history when on all articles). */
    fun showDialogExportImport(event: EventDialogExportImport) {
        // Example: on all articles or on history, the type is HISTORY.
        val type = when (m_currentMenuItemd) {
            MENU_ID_FAVORITES -> TypeExport.FAVORITES
            MENU_ID_WATCH_LATER -> TypeExport.WATCH_LATER
            else -> TypeExport.HISTORY
        }
        // The activity listens, so a successful import reloads the list through
        // onImportExportSuccess.
        ExportImportDialogFragment.newInstance(type).apply { setDataImportExportListener(this@BaseItemListActivity) }
            .show(supportFragmentManager, "ExportImportDialogFragment")
    }

    /** The dialog shows the error itself. */
    override fun onImportExportError(errorMessage: String) {}

    /** After an import (or export) the list shown is loaded again. */
    override fun onImportExportSuccess() {
        // The reload keeps searchArgs, so an active search stays applied.
        supportLoaderManager.restartLoader(RefContentContract.LOADER_FOR_BASE_ID, searchArgs, this)
    }

    fun checkCameraPermission() {
        // With the permission already granted the dialog opens at once; otherwise the launcher
        // asks, and opens the dialog only when granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) startSearchByImage()
        else cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    fun startSearchByImage() {
        SearchByImageDialog.newInstance().show(supportFragmentManager, "SearchByImageDialog")
    }

    /**
     * Opens the same dialog as startSearchByImage.
     */
    fun startSearchByImageService() = startSearchByImage()

    /** The privacy question is the consent form, asked once; the callback runs after its answer. */
    fun showPrivacyPolicyDialog(callback: () -> Unit) = ConsentManager.getInstance(this).showConsentForm(this, callback)

    companion object {
        // The extra that onCreate reads to open a page over the list.
        private const val ARG_PAGE_INTERNAL_URL = "page_internal_url"
        // Identifiers of drawer entries, matched in setupDrawer, onCreateLoader, setLayoutManager,
        // the options menu and showDialogExportImport.
        const val MENU_ID_ALL_ITEMS = 1L
        const val MENU_ID_FAVORITES = 2L
        const val MENU_ID_HISTORY = 3L
        const val MENU_ID_WATCH_LATER = 4L
        const val MENU_ID_ABOUT = 5L
        const val MENU_ID_SETTINGS = 6L
        const val MENU_ID_SHARE = 7L
        const val MENU_ID_SCANNER_ONLINE = 8L
        const val MENU_ID_SEARCH_BY_IMAGE = 9L
        const val MENU_ID_SEARCH_BY_IMAGE_SERVICE = 10L
        const val MENU_ID_AWARD_DIALOG = 11L
        const val MENU_ID_SEND_EMAIL = 12L
        const val MENU_ID_PAY = 13L
        const val MENU_ID_GP_OUR = 14L

        /** The list screen, opening the given page over it when one is named. */
        @JvmStatic
        fun getIntent(context: Context, pageInternalUrl: String?): Intent =
            Intent(context, ItemsListActivity::class.java).putExtra(ARG_PAGE_INTERNAL_URL, pageInternalUrl)
    }
}
