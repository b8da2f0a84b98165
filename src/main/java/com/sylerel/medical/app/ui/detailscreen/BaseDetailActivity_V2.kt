/*
 * Shows one article inside a DetailFragment under a collapsing toolbar, and fills the header title
 * and image from the view model's detail flow. Link clicks take two steps. onClickUrl resolves and
 * classifies the url on a background dispatcher and posts a sticky EventLaunchFromLink, which
 * launchFromLink consumes on the main thread to open the right target. Gallery launches and PDF
 * printing use the same post-then-consume pattern with sticky events, and each handler removes its
 * event before acting. The activity registers on the event bus in onResume and unregisters in
 * onPause, so its handlers only run while it is in the foreground.
 */
package com.sylerel.medical.app.ui.detailscreen

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionInflater
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ShareActionProvider
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.veltevia.utils.FinestWebView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.play.core.splitcompat.SplitCompat
import com.sylerel.medical.app.R
import com.sylerel.medical.app.ads.AdsManager
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.Detail
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.events.EventBus
import com.sylerel.medical.app.events.EventClickUrl
import com.sylerel.medical.app.events.EventCreateWebPrintJob
import com.sylerel.medical.app.events.EventInnerLink
import com.sylerel.medical.app.events.EventLaunchFromLink
import com.sylerel.medical.app.events.EventLaunchGallery
import com.sylerel.medical.app.events.EventShowNextAdsNetworkFromDetailActivity
import com.sylerel.medical.app.ui.common.LocaleHelper
import com.sylerel.medical.app.ui.common.RewardedAdsDialog
import com.sylerel.medical.app.ui.galleryscreen.GalleryActivity
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayActivity
import com.sylerel.medical.app.utils.ExceptionUtils
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import com.sylerel.medical.app.utils.analytics.TrackerUtils
import com.sylerel.medical.app.utils.openUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("Registered")
open class BaseDetailActivity_V2 : AppCompatActivity() {

    /**
     * Held in the companion, so lastClickTime is shared by every instance of this class and its
     * subclasses, and the click debounce spans activities.
     */
    companion object{
        private const val TAG = "BaseDetailActivity_V2"
        /**
         * Milliseconds, compared against SystemClock.elapsedRealtime() differences.
         */
        private const val minIntervalClick = 3000
        var lastClickTime: Long = 0L
    }
    private val viewModel: DetailViewModel by viewModels()

    /**
     * These view references have public getters and protected setters; DetailPaletteListener reads
     * them to recolor the header.
     */
    var m_collapsionToolbar: CollapsingToolbarLayout? = null
        protected set
    var m_imageCollapsingTollbar: ImageView? = null
        protected set
    var m_tollbar_text: TextView? = null
        protected set
    private var m_tollbar: Toolbar? = null
    /**
     * The context as passed in before LocaleHelper wraps it, saved in attachBaseContext;
     * createWebPrintJob gets the PrintManager from it.
     */
    private lateinit var originalContext: Context
    /**
     * While null, onCreateOptionsMenu hides the share and PDF items; onResume rebuilds the menu
     * when it is non-empty.
     */
    var shareText: String? = null
        protected set
    private var shareActionProvider: ShareActionProvider? = null
    var nameArticle: String? = null
        protected set
    /**
     * Non-null exactly while a progress overlay is attached.
     */
    private var progressBar: ProgressBar? = null
    private val mutexClickUrl = Mutex()

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    fun launchGallery(event: EventLaunchGallery) {
        // The event is removed before acting because greenrobot delivers sticky events again on
        // the next register, which would reopen the gallery on every onResume.
        EventBus.getInstance().removeStickyEvent(EventLaunchGallery::class.java)
        val intent = Intent(this, GalleryActivity::class.java)
        intent.putExtra("item_id", event.id)
        startActivity(intent)
        runOnUiThread { hideProgressBar() }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onClickUrl(event: EventClickUrl) {
        // Runs off the main thread and in lifecycleScope, so pending work is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            val packageManager = this@BaseDetailActivity_V2.packageManager ?: return@launch
            val valueLink = event.url
            // A result of -1 means no url start was found, and the click is dropped.
            val urlAttributeStartIndex = getIndexOtFirstUrlLeter(
                valueLink,
                startIndexSearch = 0
            )
            if (urlAttributeStartIndex == -1 || valueLink.isEmpty()) return@launch

            // Every later step uses this derived url, not the raw event.url.
            val valueLinkOverRedirect = getUrlWithoutRedirect(valueLink,urlAttributeStartIndex)

            // A click within minIntervalClick of the last one is ignored, so a double tap opens
            // its target once.
            if (SystemClock.elapsedRealtime() - lastClickTime < minIntervalClick) return@launch
            // The time is recorded only after a click passes the check, so ignored clicks don't
            // extend the window. For example, a click at 10000 ms is accepted, one at 12500 ms is
            // ignored (2500 < 3000), and one at 13100 ms is accepted.
            lastClickTime = SystemClock.elapsedRealtime()
            val type = detectTypeLink(valueLinkOverRedirect, packageManager)
            // VIDEO_LINK is refined by findTypeIframe before posting; launchFromLink picks the
            // event up on the main thread.
            EventBus.getInstance().postSticky(
                EventLaunchFromLink(
                    if (type == TypeLink.VIDEO_LINK)findTypeIframe(valueLinkOverRedirect)
                    else type, valueLinkOverRedirect)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, ahead of any view inflation.
        StaticData.changeToTheme(this,false)
        super.onCreate(savedInstanceState)

        // When static data isn't loaded, the app restarts and onCreate returns before
        // setContentView, leaving every view field null. This is why later code reaches them
        // through safe calls.
        if (!StaticData.isLoaded){
            MyApplication.get().restartApp(this)
            return
        }
        setContentView(R.layout.detailscreen_activity_v2)
        m_tollbar = findViewById(R.id.toolbar)
        m_tollbar_text = findViewById(R.id.toolbar_title)
        m_collapsionToolbar = findViewById(R.id.collapsingToolbar)
        m_imageCollapsingTollbar = findViewById(R.id.imageCollapsingTollbar)
        // The same extras go to both the view model and the fragment.
        val dataItem = intent.extras
        viewModel.init(dataItem)

        setSupportActionBar(m_tollbar)
        val detailFragment = DetailFragment.newInstance(dataItem)
        // commitAllowingStateLoss doesn't throw if the state has already been saved.
        supportFragmentManager
            .beginTransaction().replace(R.id.item_detail_container, detailFragment).commitAllowingStateLoss()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        setupWindowAnimations()

        // Every emission of the detail flow reaches updateUI for as long as lifecycleScope is
        // active.
        lifecycleScope.launch {
            viewModel.detail.collect { updateUI(it) }
        }
    }

    private fun setupWindowAnimations() {
        // Each cast throws if the resource's root transition is of another type.
        val fade = TransitionInflater.from(this).inflateTransition(R.transition.activity_fade) as Fade
        window.enterTransition = fade
        val slide = TransitionInflater.from(this).inflateTransition(R.transition.activity_slide) as Slide
        window.returnTransition = slide
    }

    /**
     * Can be called from any thread; the removal is posted to the UI thread, and it does nothing
     * when no bar is shown.
     */
    fun hideProgressBar() {
        runOnUiThread {
            progressBar?.let {
                (it.parent as? FrameLayout)?.removeView(it)
                progressBar = null
            }
        }
    }

    /**
     * Calling it again while a bar exists does nothing. Otherwise it adds a full-screen
     * FrameLayout over the content with the bar centered in it; hideProgressBar later removes the
     * bar from that FrameLayout.
     */
    private fun showProgressBar() {
        if (progressBar == null) {
            val bar = ProgressBar(this)
            progressBar = bar
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER
            bar.layoutParams = layoutParams
            val progressBarContainer = FrameLayout(this)
            progressBarContainer.addView(progressBar)
            val containerLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            addContentView(progressBarContainer, containerLayoutParams)
        }
    }

    /**
     * The sticky event is consumed by launchGallery on a background thread, which starts
     * GalleryActivity.
     */
    private suspend fun startGallery(id: Int) {
        withContext(Dispatchers.Default) {
            EventBus.getInstance().postSticky(EventLaunchGallery(id))
        }
    }

    fun updateUI(detail: Detail) {
        // Details with id 0 or below are ignored. The work waits until the activity is resumed,
        // and an empty mainImage skips the image load.
        if (detail.id > 0) {
            lifecycleScope.launchWhenResumed {
                detail.mainImage.ifEmpty { null }?.run {
                    (DetailPaletteListener(this@BaseDetailActivity_V2))
                        .setGlide(
                            this,
                            m_imageCollapsingTollbar)
                }
                // The header image opens the article's gallery.
                m_imageCollapsingTollbar?.setOnClickListener { lifecycleScope.launch { startGallery(detail.id) } }
                // The toolbar shows the name with a trailing space, while nameArticle keeps the
                // plain name for the print job title.
                val nameArticleForBar = detail.name + " "
                nameArticle = detail.name
                m_tollbar_text?.text = nameArticleForBar
            }
        }
    }

    /**
     * add locale  support into Activity
     * @param base
     */
    override fun attachBaseContext(base: Context) {
        // originalContext is saved before the locale wrapping; SplitCompat is installed only after
        // super.attachBaseContext has attached the wrapped context.
        originalContext = base
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    /**
     * Of the four callbacks passed to the dialog, only the third does anything: it starts the
     * print job.
     */
    private fun startActivateRewarded4PrintPdf(){
        TrackerUtils.actionPdf_show_rewarded()
        RewardedAdsDialog.show(
            this,
            AdsManager.Companion.Place.PdfExport,
            R.string.press_button_and_get_rewarded_for_print_pdf,
            R.string.press_button_and_get_rewarded_for_search_page,
            R.string.text_dialog_positive_button_for_print_pdf,
            R.string.text_dialog_positive_button_for_search_page,
            R.string.text_dialog_negative_button_for_search_page,
            R.string.button_npe_no_show,
            R.string.lottie_pdf_export_rewarded,
            {},
            {},
            { createWebPrintJob(EventCreateWebPrintJob()) },
            {}
        )
    }

    /**
     * Printing starts at once if PreferencesHelper reports it active, otherwise the rewarded
     * dialog is shown. It returns true so the menu click counts as handled.
     */
    private fun clickPdfItem(): Boolean {
        TrackerUtils.actionPdf_click_menu_item()
        if (PreferencesHelper.isPrintPdfActive()) {
            createWebPrintJob(EventCreateWebPrintJob())
        } else {
            startActivateRewarded4PrintPdf()
        }
        return true
    }

    open fun pauseBanner() {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun createWebPrintJob(event: EventCreateWebPrintJob) {
        // The event is removed first so that a later register doesn't print again.
        EventBus.getInstance().removeStickyEvent(EventCreateWebPrintJob::class.java)
        val detailFragment = supportFragmentManager.findFragmentById(R.id.item_detail_container) as? DetailFragment
        if (detailFragment != null) {
            // For example, with nameArticle "Aspirin" the job is named with the print_pdf_job_name
            // string, a space, then "Aspirin"; a null nameArticle renders as "null".
            val jobName = "${getString(R.string.print_pdf_job_name)} $nameArticle"
            val printAdapter = detailFragment.webView.createPrintDocumentAdapter(jobName)

            // Nothing is printed if the fragment isn't present or originalContext isn't set yet.
            if (::originalContext.isInitialized) {
                // Get a PrintManager instance
                val printManager = originalContext.getSystemService(Context.PRINT_SERVICE) as PrintManager

                // Create a print job with name and adapter instance
                printManager.print(
                    jobName, printAdapter,
                    PrintAttributes.Builder().build()
                )
            }
        }
    }


    /**
     * Empty hook that subclasses may override; it is called on a background thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    open fun onShowAds(event: EventShowNextAdsNetworkFromDetailActivity) {
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun showPreviewLink(event: EventInnerLink) {
        // The spinner waits until the activity is resumed; launchFromLink and launchGallery hide
        // it again.
        lifecycleScope.launchWhenResumed {
            showProgressBar()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun launchFromLink(event: EventLaunchFromLink) {
        EventBus.getInstance().removeStickyEvent(EventLaunchFromLink::class.java)
        // Any type other than the three handled here opens another DetailActivity with the url in
        // the "url" extra. FinestWebView uses its dark theme whenever StaticData.theme is not 0.
        when (event.type) {
            TypeLink.OTHER_APP_LINK -> openUrl(this, event.url)

            TypeLink.VIDEO_LINK,
            TypeLink.EXTERNAL_LINK ->
                FinestWebView(this)
                    .apply {changeDarkTheme(StaticData.theme != 0) }
                    .show(event.url)

            else -> {
                val intent = Intent(this, DetailActivity::class.java)
                intent.putExtra("url", event.url)
                startActivity(intent)
            }
        }
        //hide pb for link
        hideProgressBar()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    open fun resumeBanner() {
    }

    /**
     * Low-end devices get the lighter menu and skip the whole Lottie setup below.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(
            if (StaticData.isLowEndDevice) R.menu.menu_share_low_perfomance_device
            else R.menu.menu_share,
            menu
        )
        // The method returns before the findItem calls when there is no menu.
        if(menu == null) return true
        val menuItemShare = menu.findItem(R.id.action_share)
        val itemPdf = menu.findItem(R.id.action_pdf)
        val remove = menu.findItem(R.id.removeAds)
        remove?.isVisible = !PreferencesHelper.isAdsDisabled(this)
        if (!StaticData.isLowEndDevice){
            val actionView = itemPdf.actionView

            //action bar presentation
            val pdfExportLottieAnimation = actionView?.findViewById<LottieAnimationView>(R.id.pdf_item)
            val remoteConfig = MyApplication.get().remoteConfig
            val json = remoteConfig.pdfExportJsonUrl
            val pdfExportRepeatCount = remoteConfig.pdfExportRepeatCount
            val pdfExportSpeed = remoteConfig.pdfExportSpeed

            // A remote animation url is used when one is configured; if it fails to load, the
            // bundled pdfExport.json asset is shown instead and the error is recorded.
            if(json.isNotEmpty()){
                pdfExportLottieAnimation?.setAnimationFromUrl(json)
                pdfExportLottieAnimation?.setFailureListener { throwable ->
                pdfExportLottieAnimation.setAnimation("pdfExport.json")
                ExceptionUtils.crashlyticsRecordException(
                    throwable,
                    "DetailFragment itemPdf error $json")
                }
            }

            // A remote value of -1 means the animation repeats forever; any other value is used as
            // the repeat count.
            if (pdfExportRepeatCount == -1) pdfExportLottieAnimation?.repeatCount = ValueAnimator.INFINITE
            else pdfExportLottieAnimation?.repeatCount = pdfExportRepeatCount

            pdfExportLottieAnimation?.speed = pdfExportSpeed.toFloat()
            pdfExportLottieAnimation?.setOnClickListener { clickPdfItem() }
        }

        val detail = viewModel.detail.value
        // The share and PDF items appear only once shareText is set; onResume then invalidates the
        // menu.
        if (shareText == null) {
            menuItemShare.isVisible = false
            itemPdf.isVisible = false
        }
        return true
    }

    override fun onDestroy() {
        // Clears the share listener and the header click listener so they stop referencing this
        // activity after destroy.
        shareActionProvider?.setOnShareTargetSelectedListener{ _, _ -> false }
        shareActionProvider = null
        m_imageCollapsingTollbar?.setOnClickListener(null)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_pdf -> return clickPdfItem()

            R.id.removeAds -> {
                TrackerUtils.actionRemoveAdsClickMenuItem()
                PremiumBayActivity.startPremiumBayActivity(R.string.checkout_activity_key, this)
                return true
            }

            R.id.action_share -> {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareText)
                    type = "text/plain"
                }
                startActivity(Intent.createChooser(sendIntent, getString(R.string.share_with)))
                TrackerUtils.share("unknown package",viewModel.detail.value.name)
                return true
            }
            android.R.id.home -> {
                // Finishing this way plays the Slide set as the return transition in
                // setupWindowAnimations.
                supportFinishAfterTransition()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Paired with register in onResume, so bus events reach this activity only between
        // onResume and onPause.
        EventBus.unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.register(this)
        // Rebuilds the menu so that onCreateOptionsMenu shows the share and PDF items again.
        if (!TextUtils.isEmpty(shareText)) {
            invalidateOptionsMenu()
        }
    }
}
