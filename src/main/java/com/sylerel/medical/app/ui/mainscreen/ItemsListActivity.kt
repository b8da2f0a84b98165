/*
 * Main list screen that, once StaticData is loaded, sets up billing state, install-referrer
 * tracking, the ad lifecycle and feature unlocking. onCreate observes premium info from
 * BillingViewModel and passes each value to updatePremium, which runs a PremiumInfoLoader only
 * while the screen is resumed. On first app open it connects to the install referrer service and
 * forwards the utm values to analytics. The shared AdsManager and the optional banner helper are
 * paused, resumed, started, stopped and destroyed along with the activity. Clear-history and
 * export/import open directly when their preference flag is set, or otherwise through a
 * rewarded-ads dialog whose reward opens the matching dialog.
 */
package com.sylerel.medical.app.ui.mainscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.sylerel.medical.app.R
import com.sylerel.medical.app.ads.AdsManager
import com.sylerel.medical.app.ads.adsnetworks.base.AdsBannerBaseHelper
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.billingrepo.localbilling.PremiumInfo
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.events.EventDialogExportImport
import com.sylerel.medical.app.events.EventShowDialogClearHistory
import com.sylerel.medical.app.events.EventShowNextAdsNetworkFromListActivity
import com.sylerel.medical.app.growth.DialogRouter
import com.sylerel.medical.app.ui.common.ErrorToast
import com.sylerel.medical.app.ui.common.RewardedAdsDialog
import com.sylerel.medical.app.ui.features.common.reminder.ReminderWorker
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayActivity
import com.sylerel.medical.app.ui.viewmodels.BillingViewModel
import com.sylerel.medical.app.utils.AppStoreUtils
import com.sylerel.medical.app.utils.ExceptionUtils
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import com.sylerel.medical.app.utils.Log
import com.sylerel.medical.app.utils.TextUtils
import com.sylerel.medical.app.utils.analytics.TrackerUtils

import java.util.Objects

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItemsListActivity : BaseItemListActivity() {
    @JvmField
    var adsHelper: AdsBannerBaseHelper? = null
    /**
     * Assigned only inside the StaticData.isLoaded branch of onCreate; reading it when that branch
     * was skipped throws UninitializedPropertyAccessException.
     */
    lateinit var adsCloseView: ViewGroup
    /**
     * Created in connectReferrerClient and used only by that method's listener.
     */
    private lateinit var referrerClient: InstallReferrerClient

    /**
     * hashCode is appended so log lines from two instances of this activity can be told apart.
     */
    @JvmField
    val TAG: String = "ItemsListActivity " + hashCode()

    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity is started; DialogRouter.route receives it and may launch the permission
     * request.
     */
    private val requestNotificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult<String, Boolean>(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            Log.isLevelEnabled(android.util.Log.DEBUG)
            if (isGranted) {

                // Reminders are scheduled only after the notification permission is granted. With
                // rewrite set, a repeat grant replaces the earlier schedule instead of
                // adding a second one.
                ReminderWorker.ReminderScheduler(baseContext)
                    .scheduleReminders(
                        MyApplication.get().getString(R.string.reminder_title_1),
                        MyApplication.get().getString(R.string.reminder_text_1),
                        title2 = MyApplication.get().getString(R.string.reminder_title_2),
                        contentText2 = MyApplication.get().getString(R.string.reminder_text_2),
                        title3 = MyApplication.get().getString(R.string.reminder_title_3),
                        contentText3 = MyApplication.get().getString(R.string.reminder_text_3),
                        rewrite = true
                    )
            } else {
                // When permission is denied, nothing is scheduled and no further request is made
                // here.
                Log.isLevelEnabled(android.util.Log.DEBUG)
            }
        }

    /**
     * Opens one connection; the result arrives later, asynchronously, in the listener.
     */
    private fun connectReferrerClient() {
        referrerClient = InstallReferrerClient.newBuilder(this).build()

        referrerClient.startConnection(object : InstallReferrerStateListener {

            // Each of the three handled response codes ends the connection; any other code leaves
            // it open.
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                Log.isLevelEnabled(android.util.Log.DEBUG)
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            val response: ReferrerDetails = referrerClient.getInstallReferrer()

                            val referrerUrl: String = response.getInstallReferrer()
                            Log.isLevelEnabled(android.util.Log.DEBUG)
                            val hashMap = TextUtils.getHashMapFromQuery(referrerUrl)
                            // If a utm key is absent from the parsed map, an empty string is sent
                            // for it instead of null.
                            val source = hashMap["utm_source"] ?: ""
                            val medium = hashMap["utm_medium"] ?: ""
                            val campaign = hashMap["utm_campaign"] ?: ""
                            val content = hashMap["utm_term"] ?: ""

                            TrackerUtils.campaign_details(source, medium, campaign, content)
                        } catch (t: Throwable) {
                            ExceptionUtils.crashlyticsRecordException(t, "onInstallReferrerSetupFinished")
                        } finally {
                            referrerClient.endConnection()
                        }
                    }

                    // The referrer API is not available here, so the connection is closed; a
                    // failure while closing is only logged.
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        try {
                            referrerClient.endConnection()
                        } catch (t: Throwable) {
                            Log.e(TAG, t, FeatureErrorMessages.referrerNotSupported)
                        }
                    }

                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        try {
                            referrerClient.endConnection()
                        } catch (t: Throwable) {
                            Log.e(TAG, t, FeatureErrorMessages.referrerUnavailable)
                        }
                    }

                    else -> {

                    }
                }
            }


            // No reconnect is attempted, so a dropped connection loses the referrer data for this
            // launch.
            override fun onInstallReferrerServiceDisconnected() {
                Log.isLevelEnabled(android.util.Log.DEBUG)
            }
        })
    }

    suspend fun routeDialog() {
        Log.isLevelEnabled(android.util.Log.DEBUG)

        // Routing is skipped once the activity is finishing or destroyed, because the router would
        // otherwise show dialogs through a fragment manager that is going away.
        if (!isFinishing && !isDestroyed) {
            DialogRouter.route(this, supportFragmentManager,requestNotificationPermissionLauncher)
        }
    }

    /**
     * The ad_frame container is passed as the view that hosts the promo banner.
     */
    suspend fun showCrossPromo() {
        // The cross-promo banner goes into the views, so it runs on the main thread.
        withContext(Dispatchers.Main.immediate) { ShowCrossPromoBannerCoroutine(this@ItemsListActivity, findViewById(R.id.ad_frame)).run() }
    }

    /**
     * Assigned in onCreate only when StaticData is loaded.
     */
    private lateinit var billingViewModel: BillingViewModel
    fun showPrivacyPolicyDialog() {

        // Passing no error code and no message means nothing is reported to analytics before the
        // dialog coroutine starts.
        showPrivacyPolicyDialog(null, null)
    }

    @Override
    override fun startClearHistory() {
        // If the feature is not yet active in preferences, the rewarded-ads unlock is offered;
        // otherwise the clear-history dialog opens directly.
        if (!PreferencesHelper.isHistoryDeleteActive(this)) {
            startActivateClearHistoryFunction()
        } else {
            showDialogClearHistory(EventShowDialogClearHistory())
        }
    }

    @Override
    override fun startExportImport() {
        if (!PreferencesHelper.isExportImportActive()) {
            startActivateExportImportFunction()

        } else {
            showDialogExportImport(EventDialogExportImport())
        }
    }

    /**
     * Only onRewarded opens the clear-history dialog; cancel and dismiss go to the handlers held
     * in FeatureErrorMessages.
     */
    private fun startActivateClearHistoryFunction() {
        RewardedAdsDialog.show(
            this,
            AdsManager.Companion.Place.History,
            R.string.history_delete_alert_message_ads,
            R.string.history_delete_alert_reward_message,
            R.string.pos_btn_watch_ads,
            R.string.btn_premium,
            R.string.btn_cancel,
            R.string.title_activate_clear_history,
            R.string.not_showing_rewarded_ads,
            ErrorToastLambda(this),
            onNegativeClose = FeatureErrorMessages.clearHistoryOnCancel,
            onRewarded = { showDialogClearHistory(EventShowDialogClearHistory()) },
            onDialogDismiss = FeatureErrorMessages.clearHistoryOnDismiss
        )
    }

    /**
     * Same flow as the clear-history unlock, but ErrorMessageLambda is passed where that one
     * passes ErrorToastLambda.
     */
    private fun startActivateExportImportFunction() {
        RewardedAdsDialog.show(
            this,
            AdsManager.Companion.Place.ExportImport,
            R.string.export_import_feature_message_ads,
            R.string.export_import_feature_reward_message,
            R.string.pos_btn_watch_ads,
            R.string.btn_premium,
            R.string.btn_cancel,
            R.string.title_export_import,
            R.string.not_showing_rewarded_ads,
            ErrorMessageLambda(this),
            onNegativeClose = FeatureErrorMessages.exportImportOnCancel,
            onRewarded = { showDialogExportImport(EventDialogExportImport()) },
            onDialogDismiss = FeatureErrorMessages.exportImportOnDismiss
        )
    }

    /**
     * The result may be null (no entitlement row: not premium). The work runs only while the screen is resumed, so UI updates do not
     * land on a paused activity.
     */
    fun updatePremium(result: PremiumInfo?) {
        if (Log.isLevelEnabled(android.util.Log.DEBUG)) Objects.toString(result)
        // A null result becomes PremiumInfo(false), so PremiumInfoLoader always receives a
        // non-null value.
        lifecycleScope.launchWhenResumed { PremiumInfoLoader(result ?: PremiumInfo(false), this@ItemsListActivity).run() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.isLevelEnabled(android.util.Log.DEBUG)
        super.onCreate(savedInstanceState)
        // When StaticData is not loaded, all setup below is skipped, leaving billingViewModel and
        // adsCloseView uninitialised.
        if (StaticData.isLoaded) {
            billingViewModel =
                ViewModelProvider(this).get(
                    BillingViewModel::class.java
                )
            // Observing with this activity as owner delivers values only while it is started and
            // removes the observer on destroy.
            billingViewModel.getPremiumInfoLiveData()
                .observe(
                    this,
                    Observer { result: PremiumInfo? -> updatePremium(result) })
            adsCloseView = findViewById(R.id.adclose_container)
            // The ad close container starts hidden.
            adsCloseView.setVisibility(View.GONE)
            if (StaticData.isFirstAppOpen) {
                Log.isLevelEnabled(android.util.Log.DEBUG)
                // The referrer connection is made only on the first app open, so campaign details
                // are tracked once.
                connectReferrerClient()
            }
            // Running in lifecycleScope means SubscribeMessages is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch { SubscribeMessages(this@ItemsListActivity).run() }
        }
    }

    override fun onDestroy() {
        Log.isLevelEnabled(android.util.Log.DEBUG)
        super.onDestroy()
        // Both the shared AdsManager and the banner helper release what they hold for this
        // activity, after super.onDestroy has run.
        AdsManager.getAdsManagerInstance().destroy(this)
        if (adsHelper != null) {
            adsHelper!!.destroy(this)
        }
    }

    override fun onPause() {
        Log.isLevelEnabled(android.util.Log.DEBUG)
        // Ads are paused before super.onPause, the reverse of onResume, which resumes them after
        // super.onResume.
        if (adsHelper != null) {
            adsHelper!!.pause(this)
        }
        AdsManager.getAdsManagerInstance().pause(this)
        super.onPause()
    }

    override fun onPostResume() {
        Log.isLevelEnabled(android.util.Log.DEBUG)
        super.onPostResume()
    }

    override fun onRestart() {
        super.onRestart()
        // Back from settings with a change (theme, language, font size, view type): the app
        // restarts so the screens are built with it. The flag is cleared first, once per change.
        if (StaticData.isSettingsChangeNeedRestartApp) {
            StaticData.isSettingsChangeNeedRestartApp = false
            MyApplication.get().restartApp(this)
        }
    }

    override fun onResume() {
        Log.isLevelEnabled(android.util.Log.DEBUG)
        super.onResume()
        AdsManager.getAdsManagerInstance().resume(this)
        if (adsHelper != null) {
            adsHelper!!.resume(this)
        }
    }

    override fun onShowAds(event: EventShowNextAdsNetworkFromListActivity) {
        if (Log.isLevelEnabled(android.util.Log.DEBUG)) event.message
        // When the user has ads disabled in preferences, no ad setup is started.
        if (PreferencesHelper.isAdsDisabled(this)) {
            return
        }
        // setupAds runs on Dispatchers.Default, so any view work inside it must switch back to the
        // main thread itself.
        lifecycleScope.launch(Dispatchers.Default) { setupAds(this@ItemsListActivity) }
    }

    override fun onStart() {
        Log.isLevelEnabled(android.util.Log.DEBUG)
        super.onStart()
        // The banner helper is started after super.onStart, and onStop stops it before
        // super.onStop, so the two calls mirror each other.
        if (adsHelper != null) {
            adsHelper!!.start(this)
        }
    }

    override fun onStop() {
        Log.isLevelEnabled(android.util.Log.DEBUG)
        if (adsHelper != null) {
            adsHelper!!.stop(this)
        }
        super.onStop()
    }

    override fun menuItemClick(itemId: Long) {

        // Only the pay item and the publisher-page item are handled; any other id does nothing
        // here.
        if (itemId == MENU_ID_PAY) {
            PremiumBayActivity.startPremiumBayActivity(R.string.title_activity_premium_bay, this);
        } else if (itemId == BaseItemListActivity.MENU_ID_GP_OUR) {
            val uri = Uri.parse(AppStoreUtils.getPublisherLink(this))
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // Open the publisher page in the Play Store app
            goToMarket.setPackage("com.android.vending")
            // If no installed app matches the package, startActivity throws
            // ActivityNotFoundException, and its message is shown as an error toast instead of
            // letting the exception propagate.
            try {
                startActivity(goToMarket)
            } catch (e: Exception) {
                ErrorToast.show(this.baseContext, ExceptionUtils.getMessage(e))
            }
        }
    }


    private fun showPrivacyPolicyDialog(errorNumber: Int?, errorMessage: String?) {
        // The consent failure is tracked only when both values are non-null; if either is null,
        // the dialog is just shown.
        if (errorNumber != null && errorMessage != null) {
            Log.isLevelEnabled(android.util.Log.DEBUG)
            TrackerUtils.consent_form_failed(errorNumber, errorMessage)
        }
        lifecycleScope.launch { ShowPrivacyPolicyCoroutine(this@ItemsListActivity).run() }
    }
}
