/*
 * Holds app-wide settings that start from compiled-in defaults and are overwritten once per
 * process by values from Firebase Remote Config. load() hands out one lazily created shared
 * instance. fetchConfig() registers a defaults map built by generateDefaultValues, fetches and
 * activates remote values under a timeout, then copies each parameter into its property, parsing
 * the JSON-valued ones with a Gson instance that knows CrossPromoSettings. A coroutine mutex and a
 * volatile flag let the first finished attempt, successful or failed, end all later fetches. Some
 * parameters also update StaticData or start a background pack download that isNewPremiumBayView
 * later reports on.
 */
package com.sylerel.medical.app.utils.remoteConfig

import android.graphics.Color

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sylerel.medical.app.ads.models.CrossPromoSettings
import com.sylerel.medical.app.ads.models.CrossPromoSettingsAdapter
import com.sylerel.medical.app.ads.models.toCrossPromoSettings
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.ui.common.MenuAnimationsParams
import com.sylerel.medical.app.ui.features.search_by_images.network.SearchByImageServiceParams
import com.sylerel.medical.app.utils.ExceptionUtils
import com.sylerel.medical.app.utils.FileHelper
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import com.sylerel.medical.app.utils.Log
import com.sylerel.medical.app.utils.WidgetPackLoader
import com.sylerel.medical.app.utils.remoteConfig.models.ConfigSpellcheck
import com.sylerel.medical.app.utils.remoteConfig.models.ConfigSpellcheckForLang
import com.sylerel.medical.app.utils.remoteConfig.models.RewardByEnterAppConfig

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Properties are plain mutable fields with no locking of their own. Code that reads them before
 * fetchConfig has finished sees the constructor defaults, and a failed fetch leaves every property
 * not yet reached at its previous value.
 */
class RemoteConfig {

    var rateDialogStartCount = DEFAULT_RATE_DIALOG_START_COUNT

    var rateDialogCurrentDayDifference = DEFAULT_RATE_DIALOG_CURRENTS_DAY_DIFFERENCE

    var rateDialogAfterTheFirstCurrentDayDifference = DEFAULT_RATE_DIALOG_AFTER_THE_FIRST_CURRENTS_DAY_DIFFERENCE

    var rateDialogIsNewInAppReview = DEFAULT_RATE_DIALOG_IS_NEW_IN_APP_REVIEW

    var featureRateDialog = DEFAULT_RATE_DIALOG_FEATURE

    var fullScreenAdsContFromInstall = DEFAULT_FULLSCREEN_ADS_COUNT_FROM_INSTALL

    var fullScreenAdsCountFromStartApp = DEFAULT_FULLSCREEN_ADS_COUNT_FROM_START_APP

    var fullScreenAdsCycleCount = DEFAULT_FULLSCREEN_ADS_CYCLE_COUNT

    /**
     * Read from a bundled asset when the instance is built, with "{}" used if the loader returns
     * null. generateDefaultValues registers this same text as the Remote Config default, so an
     * absent remote value leaves the asset content in place after the fetch.
     */
    var adsNetworksData: String = FileHelper.loadTxtFromAsset(MyApplication.appContext, "adsnetworks.json") ?: "{}"

    var crossPromoSettings = DEFAULT_CROSSPROMO_SETTINGS

    var scannerActiveCountFromFirstStart = DEFAULT_SCANNER_ACTIVE_COUNT_FROM_INSTALL

    var scannerActiveCountToStartAds = DEFAULT_SCANNER_ACTIVE_COUNT_TO_START_ADS

    /**
     * fetchConfig passes three remote string values into this holder through addString. What
     * addString does with each value is defined in RemoteStrings.
     */
    var remoteStrings = RemoteStrings()

    /**
     * The colour fields are parsed from hex strings while the instance is built and are exposed
     * only through the getters below. Color.parseColor throws on a malformed string, so the
     * constant defaults must stay valid.
     */
    private var scannerActiveRewardedDialogOkColor = Color.parseColor(DEFAULT_SCANNER_ACTIVE_REWARDED_DIALOG_OK_COLOR)

    private var scannerActiveRewardedDialogCancelColor = Color.parseColor(DEFAULT_SCANNER_ACTIVE_REWARDED_DIALOG_CANCEL_COLOR)

    private var scannerActiveRewardedDialogBayPremiumColor = Color.parseColor(DEFAULT_SCANNER_ACTIVE_REWARDED_DIALOG_BAY_PREMIUM_COLOR)

    var pdfExportJsonUrl = DEFAULT_PDF_EXPORT_JSON_URL

    var pdfExportRepeatCount = DEFAULT_PDF_EXPORT_REPEAT_COUNT

    var pdfExportSpeed = DEFAULT_PDF_EXPORT_SPEED

    var featurePromoLinks: Boolean = DEFAULT_FEATURE_PROMO_LINKS

    var promoLinksUrl: String = DEFAULT_PROMO_LINKS_URL

    var exportImportIconJsonUrl = DEFAULT_EXPORT_IMPORT_ICON_JSON_URL

    var exportImportIconRepeatCount = DEFAULT_EXPORT_IMPORT_ICON_REPEAT_COUNT

    var exportImportIconSpeed = DEFAULT_EXPORT_IMPORT_ICON_SPEED

    var adCelBannerRefreshInterval = DEFAULT_ADCEL_BANNER_REFRESH_INTERVAL

    /**
     * Per-language spellcheck settings. Outside code reads them only through getConfigSpellcheck,
     * which chooses the entry for the current language.
     */
    private var configSpellcheckByLangs = DEFAULT_CONFIG_SPELLCHECK
        private set

    fun getScannerActiveRewardedDialogOkColor() = scannerActiveRewardedDialogOkColor

    fun getScannerActiveRewardedDialogCancelColor() = scannerActiveRewardedDialogCancelColor

    fun getScannerActiveRewardedDialogBayPremiumColor() = scannerActiveRewardedDialogBayPremiumColor

    var premiumBayPackUrl = DEFAULT_PREMIUM_BAY_PACK_URL

    var premiumBayDayDifference = DEFAULT_PREMIUM_BAY_DAY_DIFFERENCE

    var premiumBayNumberOfDaysBeforePurchaseScreen = DEFAULT_PREMIUM_BAY_NUMBER_OF_DAYS_BEFORE_PURCHASE_SCREEN

    var premiumBayNumberOfViewsRewardedBeforePurchaseScreen = DEFAULT_PREMIUM_BAY_NUMBER_OF_VIEWS_REWARDED_BEFORE_PURCHASE_SCREEN

    var rewardByEnterAppConfig = DEFAULT_REWARD_BY_ENTER_APP_CONFIG

    var allElementsViewType = DEFAULT_ALL_ELEMENT_VIEW_TYPE

    var fullTextActiveCountFromInstall = DEFAULT_FULLTEXT_ACTIVE_COUNT_FROM_INSTALL

    /**
     * Stays 0 until a fetch succeeds. The Remote Config default for this key is
     * StaticData.themeColor, not this field.
     */
    var themeColor: Int = 0

    var soundEx1: String = DEFAULT_SOUNDEX1

    var soundexPart: String = DEFAULT_SOUNDEXPART

    var features_search_by_image_service_params = DEFAULT_FEATURES_SEARCH_BY_IMAGE_SERVICE_URL

    var show_button_search_by_image = DEFAULT_SHOW_BUTTON_SEARCH_BY_IMAGE

    var menu_animations_params: MenuAnimationsParams = DEFAULT_MENU_ANIMATIONS_PARAMS

    var features_qa_with_citations_service_params = DEFAULT_FEATURES_QA_WITH_CITATIONS_SERVICE_PARAMS

    /**
     * Volatile so that the lock-free check at the top of fetchConfig sees a true value written by
     * a coroutine on another thread.
     */
    @Volatile private var isFetched = false

    /**
     * A coroutine Mutex, so a second caller suspends while the first fetch runs instead of
     * blocking its thread.
     */
    private val mutex4fetch = Mutex()


    /**
     * Safe to call from several coroutines: the first one does the work and the others return once
     * it has finished. It must run in a coroutine because it awaits Firebase tasks.
     */
    suspend fun fetchConfig() {
        if (Log.isLevelEnabled(android.util.Log.DEBUG))
            Log.i(TAG, "fetchConfig")

        if (isFetched)
            return

        mutex4fetch.withLock {
            // Checked again under the lock because another caller may have completed the fetch
            // while this one waited for the mutex.
            if (isFetched)
                return

            if (Log.isLevelEnabled(android.util.Log.DEBUG))
                Log.i(TAG, "fetchConfig:start")

            try {
                // The same Gson instance serialises the structured defaults and parses the remote
                // JSON. Both directions therefore go through CrossPromoSettingsAdapter, and a
                // remote value in the default's format round-trips. Pretty printing only changes
                // the layout of the default strings.
                val gson = GsonBuilder()
                        .registerTypeAdapter(CrossPromoSettings::class.java, CrossPromoSettingsAdapter())
                        .setPrettyPrinting()
                        .create()

            // Built at this point, not once at construction, because the map includes the current
            // adsNetworksData and StaticData.themeColor.
            val defaultValues: Map<String, Any> = generateDefaultValues(gson)

                val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setFetchTimeoutInSeconds(30L)
                    .build()
                // The task returned here is not awaited.
                remoteConfig.setConfigSettingsAsync(configSettings)

                // Awaited so the defaults are registered before any getLong, getBoolean or
                // getString call below. A key with no remote value then returns the value from
                // generateDefaultValues.
                remoteConfig.setDefaultsAsync(defaultValues).await()

                if (Log.isLevelEnabled(android.util.Log.DEBUG))
                    Log.i(TAG, "fetchConfig:setDefaultsAsync finished")

                remoteConfig.setDefaultsAsync(defaultValues).await()

                if (Log.isLevelEnabled(android.util.Log.DEBUG))
                    Log.i(TAG, "fetchConfig:second setDefaultsAsync finished")

                // fetch timeout (30 s) plus a half-second margin, in milliseconds
                withTimeout(30_500L) {
                    // If the timeout elapses, withTimeout throws TimeoutCancellationException. The
                    // outer catch takes it, so none of the assignments below run and every
                    // property keeps its constructor default.
                    remoteConfig.fetchAndActivate().await()
                }

                if (Log.isLevelEnabled(android.util.Log.DEBUG))
                    Log.i(TAG, "fetchConfig:fetchAndActivate finished")

                // Each Long is narrowed with toInt(), which keeps only the low 32 bits. A remote
                // value of 4294967298 (2^32 + 2) would therefore become 2.
                rateDialogStartCount = remoteConfig.getLong(KEY_RATE_DIALOG_FIRST_START_COUNT).toInt()
                rateDialogCurrentDayDifference = remoteConfig.getLong(KEY_RATE_DIALOG_CURRENTS_DAY_DIFFERENCE).toInt()
                rateDialogAfterTheFirstCurrentDayDifference = remoteConfig.getLong(KEY_RATE_DIALOG_AFTER_THE_FIRST_CURRENTS_DAY_DIFFERENCE).toInt()
                rateDialogIsNewInAppReview = remoteConfig.getBoolean(KEY_RATE_DIALOG_IS_NEW_IN_APP_REVIEW)

                fullScreenAdsContFromInstall = remoteConfig.getLong(KEY_FULLSCREEN_ADS_COUNT_FROM_INSTALL).toInt()
                fullScreenAdsCountFromStartApp = remoteConfig.getLong(KEY_FULLSCREEN_ADS_COUNT_FROM_START_APP).toInt()
                fullScreenAdsCycleCount = remoteConfig.getLong(KEY_FULLSCREEN_ADS_CYCLE_COUNT).toInt()

                // Replaces the asset text only when Remote Config holds a value. Otherwise
                // getString returns the registered default, which is that same asset text.
                adsNetworksData = remoteConfig.getString(KEY_ADS_NETWORKS_DATA)

                if (Log.isLevelEnabled(android.util.Log.DEBUG))
                    Log.i(TAG, "fetchConfig:\nadsNetworksData ${adsNetworksData}\n")

                val jsonStr = remoteConfig.getString(KEY_CROSSPROMO_SETTINGS)
                if (Log.isLevelEnabled(android.util.Log.DEBUG))
                    Log.i(TAG, "fetchConfig:\ncrossPromoSettings ${jsonStr}\n")

                // An empty string skips parsing. A parse error is reported and the previous
                // crossPromoSettings is kept. The same pattern repeats for every JSON parameter
                // below.
                if (jsonStr.isNotEmpty()) {
                    try {
                        crossPromoSettings =
                            gson.fromJson(jsonStr, CrossPromoSettings::class.java)
                    } catch (e: Exception) {
                        ExceptionUtils.crashlyticsRecordException(e, "jsonStr is '$jsonStr'")
                    }
                }

                scannerActiveCountFromFirstStart = remoteConfig.getLong(KEY_SCANNER_ACTIVE_COUNT_FROM_INSTALL).toInt()
                scannerActiveCountToStartAds = remoteConfig.getLong(KEY_SCANNER_ACTIVE_COUNT_TO_START_ADS).toInt()
                // All three keys default to empty strings in generateDefaultValues, so addString
                // receives "" for any key the server does not define.
                remoteStrings.addString(remoteConfig.getString(KEY_SCANNER_ACTIVE_REWARDED_DIALOG_STRINGS))
                remoteStrings.addString(remoteConfig.getString(KEY_MENU_SHARE_STRINGS))
                remoteStrings.addString(remoteConfig.getString(KEY_REWARDED_FEATURES))

                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB. A malformed remote
                // string throws IllegalArgumentException, which is not caught here, so the outer
                // catch ends the fetch and every later assignment is skipped.
                scannerActiveRewardedDialogOkColor = Color.parseColor(remoteConfig.getString(KEY_SCANNER_ACTIVE_REWARDED_DIALOG_OK_COLOR))
                scannerActiveRewardedDialogCancelColor = Color.parseColor(remoteConfig.getString(KEY_SCANNER_ACTIVE_REWARDED_DIALOG_CANCEL_COLOR))
                scannerActiveRewardedDialogBayPremiumColor = Color.parseColor(remoteConfig.getString(KEY_SCANNER_ACTIVE_REWARDED_DIALOG_BAY_PREMIUM_COLOR))

                // The URL and count values below are copied as-is, with no range checks. An empty
                // URL is the default.
                pdfExportJsonUrl = remoteConfig.getString(KEY_PDF_EXPORT_JSON_URL)
                pdfExportRepeatCount = remoteConfig.getLong(KEY_PDF_EXPORT_REPEAT_COUNT).toInt()
                pdfExportSpeed = remoteConfig.getLong(KEY_PDF_EXPORT_SPEED).toInt()


                featurePromoLinks = remoteConfig.getBoolean(KEY_FEATURE_PROMO_LINKS)
                promoLinksUrl = remoteConfig.getString(KEY_PROMO_LINKS_URL)

                adCelBannerRefreshInterval = remoteConfig.getLong(KEY_ADCEL_BANNER_REFRESH_INTERVAL).toInt()

                exportImportIconJsonUrl = remoteConfig.getString(KEY_EXPORT_IMPORT_ICON_JSON_URL)
                exportImportIconRepeatCount = remoteConfig.getLong(KEY_EXPORT_IMPORT_ICON_REPEAT_COUNT).toInt()
                exportImportIconSpeed = remoteConfig.getLong(KEY_EXPORT_IMPORT_ICON_SPEED).toInt()

                val jsonStrSpellcheck = remoteConfig.getString(KEY_CONFIG_SPELLCHECK)
                if (Log.isLevelEnabled(android.util.Log.DEBUG))
                    Log.i(TAG, "fetchConfig:\nexportImportIconRepeatCount ${jsonStrSpellcheck}\n")

                // A parse failure keeps the previous spellcheck map, so getConfigSpellcheck keeps
                // using the compiled-in "all" entry.
                if (jsonStrSpellcheck.isNotEmpty()) {
                    try {
                        configSpellcheckByLangs = gson.fromJson(
                            jsonStrSpellcheck,
                            ConfigSpellcheck::class.java
                        )
                    } catch (e: Exception) {
                        ExceptionUtils.crashlyticsRecordException(
                            e,
                            "jsonStrSpellcheck is '$jsonStrSpellcheck'"
                        )
                    }
                }

                val jsonRewardByEnterAppConfig =
                    remoteConfig.getString(KEY_REWARD_BY_ENTER_APP_CONFIG)
                if (Log.isLevelEnabled(android.util.Log.DEBUG))
                    Log.i(
                        TAG,
                        "fetchConfig:\njsonRewardByEnterAppConfig  $jsonRewardByEnterAppConfig\n"
                    )
                // A parse error is logged and recorded, and rewardByEnterAppConfig keeps its
                // previous value.
                if (jsonRewardByEnterAppConfig.isNotEmpty()) {
                    try {
                        rewardByEnterAppConfig =
                            gson.fromJson(jsonRewardByEnterAppConfig, RewardByEnterAppConfig::class.java)
                    } catch (e: Exception) {
                        Log.e(
                            TAG,
                            e
                        ) { "fetchConfig: jsonRewardByEnterAppConfig parse error" }
                        ExceptionUtils.crashlyticsRecordException(
                            e,
                            "jsonRewardByEnterAppConfig is '$jsonRewardByEnterAppConfig'"
                        )
                    }
                }

                if (!PreferencesHelper.isAdsDisabled(MyApplication.appContext)) {
                    if (StaticData.previousAppVersion == "1.0.0.1") {
                        allElementsViewType = remoteConfig.getLong(KEY_MAIN_PAGE_VIEW_TYPE).toInt()

                        // -1 means no override. StaticData is changed only when the remote value
                        // differs from -1 and the view type has not already been changed. For
                        // example, remote 2 with viewTypeIsChanged false calls
                        // changeAllElementsViewType(2).
                        if (allElementsViewType != DEFAULT_ALL_ELEMENT_VIEW_TYPE && !StaticData.viewTypeIsChanged)
                            StaticData.changeAllElementsViewType(allElementsViewType)
                    }
                }

                fullTextActiveCountFromInstall = remoteConfig.getLong(KEY_FULLTEXT_ACTIVE_COUNT_FROM_INSTALL).toInt()

                // Because the registered default is StaticData.themeColor, a missing remote value
                // writes the current StaticData colour back to StaticData unchanged.
                themeColor = remoteConfig.getLong(KEY_THEME_COLOR).toInt()
                StaticData.changeToThemeColor(themeColor)

                premiumBayPackUrl = remoteConfig.getString(KEY_PREMIUM_BAY_PACK_URL)
                // The premium screen's page pack loads in the background; isNewPremiumBayView waits for it.
                if (premiumBayPackUrl.isNotEmpty() && premiumBayPackUrl != "native_premium_app_url")
                    // Launched in the application scope, not in this coroutine. The download
                    // therefore goes on after fetchConfig returns and is not cancelled with its
                    // caller. An empty URL or the "native_premium_app_url" value starts no
                    // download.
                    MyApplication.get().applicationScope.launch(Dispatchers.IO) {
                        WidgetPackLoader.downloadAndExtractZip(MyApplication.appContext, premiumBayPackUrl)
                    }
                // The premium screen counters are stored here, and how they are used is up to
                // their readers. Only the first two counters and the URL are logged below.
                premiumBayDayDifference = remoteConfig.getLong(KEY_PREMIUM_BAY_DAY_DIFFERENCE).toInt()
                premiumBayNumberOfDaysBeforePurchaseScreen = remoteConfig.getLong(KEY_PREMIUM_BAY_NUMBER_OF_DAYS_BEFORE_PURCHASE_SCREEN).toInt()
                premiumBayNumberOfViewsRewardedBeforePurchaseScreen = remoteConfig.getLong(KEY_PREMIUM_BAY_NUMBER_OF_VIEWS_REWARDED_BEFORE_PURCHASE_SCREEN).toInt()

                if (Log.isLevelEnabled(android.util.Log.DEBUG)) {
                    Log.i(TAG, "fetchConfig:"
                            + "\npremiumBayPackUrl $premiumBayPackUrl" +
                            "\npremiumBayDayDifference $premiumBayDayDifference" +
                            "\npremiumBayNumberOfDaysBeforePurchaseScreen $premiumBayNumberOfDaysBeforePurchaseScreen" +
                            ""
                    )
                }

                // Copied as plain strings, defaulting to empty.
                soundEx1 = remoteConfig.getString(KEY_AUTH_SERVICE_SOUNDEX1)
                soundexPart = remoteConfig.getString(KEY_AUTH_SERVICE_SOUNDEXPART)

                val jsonFeaturesSearchByImageServiceParams = remoteConfig.getString(
                    KEY_FEATURES_SEARCH_BY_IMAGE_SERVICE_URL)
                // On a parse failure the default SearchByImageServiceParams, or the last good
                // value, stays in place.
                if (jsonFeaturesSearchByImageServiceParams.isNotEmpty()) {
                    try {
                        features_search_by_image_service_params = gson.fromJson(
                            jsonFeaturesSearchByImageServiceParams,
                            SearchByImageServiceParams::class.java)
                    } catch (e: Exception) {
                        Log.e(
                            TAG,
                            e
                        ) { "fetchConfig: jsonFeaturesSearchByImageServiceParams parse error '$jsonFeaturesSearchByImageServiceParams'" }
                        ExceptionUtils.crashlyticsRecordException(e, "jsonFeaturesSearchByImageServiceParams is '$jsonFeaturesSearchByImageServiceParams'")
                    }
                }


                val jsonMenuAnimationsParams = remoteConfig.getString(
                    KEY_MENU_ANIMATIONS_PARAMS)
                // The default is an empty map. A parse failure keeps it.
                if (jsonMenuAnimationsParams.isNotEmpty()) {
                    try {
                        menu_animations_params = gson.fromJson(
                            jsonMenuAnimationsParams,
                            MenuAnimationsParams::class.java)
                    } catch (e: Exception) {
                        Log.e(
                            TAG,
                            e
                        ) { "fetchConfig: jsonMenuAnimationsParams parse error" }
                        ExceptionUtils.crashlyticsRecordException(e, "jsonMenuAnimationsParams is '$jsonMenuAnimationsParams'")
                    }
                }

                // Read as a plain boolean, independent of features_search_by_image_service_params.
                show_button_search_by_image = remoteConfig.getBoolean(KEY_SHOW_BUTTON_SEARCH_BY_IMAGE)

                val jsonFeaturesQAWithCitationsServiceParams = remoteConfig.getString(
                    KEY_FEATURES_QA_WITH_CITATIONS_SERVICE_PARAMS)
                // A parse failure is logged and recorded, and the default service parameters stay
                // in place.
                if (jsonFeaturesQAWithCitationsServiceParams.isNotEmpty()) {
                    try {
                        features_qa_with_citations_service_params = gson.fromJson(
                            jsonFeaturesQAWithCitationsServiceParams,
                            QAWithCitationsServiceParams::class.java)
                    } catch (e: Exception) {
                        Log.e(
                            TAG,
                            e
                        ) { "fetchConfig: jsonQAParams parse error" }
                        ExceptionUtils.crashlyticsRecordException(e, "jsonQAParams is '$jsonFeaturesQAWithCitationsServiceParams'")
                    }
                }


            } catch (e: Throwable) {
                // The catch also receives CancellationException, including a timeout.
                // NonCancellable lets the log run even when the caller's coroutine is already
                // cancelled.
                withContext(NonCancellable) {
                    Log.e(TAG, e) { "fetchConfig failed" }
                }
            }
            // Set after the try/catch, so a failed or timed-out fetch still counts as done and no
            // retry happens in this process.
            isFetched = true
        }
    }

    val configSpellcheck: ConfigSpellcheckForLang
        @JvmName("configSpellcheck") get() = getConfigSpellcheck()

    /**
     * Looks up the current StaticData.lang first, then the "all" entry, then falls back to a
     * disabled config. For example, with lang "de" and only "all" present, the "all" entry is
     * returned. Each call reads StaticData.lang again, so a language change takes effect without a
     * new fetch.
     */
    fun getConfigSpellcheck() : ConfigSpellcheckForLang {
        return if (configSpellcheckByLangs.langs.containsKey(StaticData.lang)) {
            configSpellcheckByLangs.langs[StaticData.lang]!!
        } else if (configSpellcheckByLangs.langs.containsKey("all")) {
            configSpellcheckByLangs.langs["all"]!!
        } else {
            ConfigSpellcheckForLang(false)
        }
    }

    /**
     * Each remote setting has a KEY_ constant, which must match the Remote Config parameter name
     * exactly, and usually a DEFAULT_ constant used both as the property's initial value and as
     * the registered default.
     */
    companion object {
        const val TAG = "RemoteConfig"

        const val DEFAULT_RATE_DIALOG_START_COUNT = 2
        const val KEY_RATE_DIALOG_FIRST_START_COUNT = "rate_dialog_first_start_count"

        const val DEFAULT_RATE_DIALOG_CURRENTS_DAY_DIFFERENCE = 0
        const val KEY_RATE_DIALOG_CURRENTS_DAY_DIFFERENCE = "rate_dialog_currents_day_difference"

        const val DEFAULT_RATE_DIALOG_AFTER_THE_FIRST_CURRENTS_DAY_DIFFERENCE = 6
        const val KEY_RATE_DIALOG_AFTER_THE_FIRST_CURRENTS_DAY_DIFFERENCE = "rate_dialog_after_the_first_currents_day_difference"

        const val DEFAULT_RATE_DIALOG_IS_NEW_IN_APP_REVIEW = false
        const val KEY_RATE_DIALOG_IS_NEW_IN_APP_REVIEW = "rate_dialog_is_new_in_app_review"

        enum class FEATURE_RATE_DIALOG(value: Int) {
            OLD(0),
            TYPE_1(1);
        }

        /**
         * fetchConfig reads no parameter for this value, so featureRateDialog stays at OLD unless
         * other code assigns it.
         */
        val DEFAULT_RATE_DIALOG_FEATURE = FEATURE_RATE_DIALOG.OLD

        const val DEFAULT_FULLSCREEN_ADS_COUNT_FROM_INSTALL = 3
        const val KEY_FULLSCREEN_ADS_COUNT_FROM_INSTALL = "fullscreen_ads_count_from_install"

        const val DEFAULT_FULLSCREEN_ADS_COUNT_FROM_START_APP = 0
        const val KEY_FULLSCREEN_ADS_COUNT_FROM_START_APP = "fullscreen_ads_count_from_start_app"

        const val DEFAULT_FULLSCREEN_ADS_CYCLE_COUNT = 4
        const val KEY_FULLSCREEN_ADS_CYCLE_COUNT = "fullscreen_ads_cycle_count"

        const val KEY_ADS_NETWORKS_DATA = "adsNetworksData"

        /**
         * Serialised with the adapter-aware Gson in generateDefaultValues, so this object is also
         * what the crosspromo parameter falls back to.
         */
        val DEFAULT_CROSSPROMO_SETTINGS = toCrossPromoSettings(
            "#5FD1DF",
            "#5C16CC",
            45_000,
            false,
            5
        )
        const val KEY_CROSSPROMO_SETTINGS = "crosspromo_settings"

        const val DEFAULT_SCANNER_ACTIVE_COUNT_FROM_INSTALL = 3
        const val KEY_SCANNER_ACTIVE_COUNT_FROM_INSTALL = "scanner_active_count_from_install"

        const val DEFAULT_SCANNER_ACTIVE_COUNT_TO_START_ADS = 2
        const val KEY_SCANNER_ACTIVE_COUNT_TO_START_ADS = "scanner_active_count_to_start_ads"

        const val KEY_SCANNER_ACTIVE_REWARDED_DIALOG_STRINGS = "scanner_active_rewarded_dialog_strings"
        const val KEY_MENU_SHARE_STRINGS = "menu_share_strings"
        const val KEY_REWARDED_FEATURES = "rewarded_features"

        const val DEFAULT_SCANNER_ACTIVE_REWARDED_DIALOG_OK_COLOR = "#5FD1DF"
        const val KEY_SCANNER_ACTIVE_REWARDED_DIALOG_OK_COLOR = "scanner_active_rewarded_dialog_ok_color"

        /**
         * This default carries an alpha component, using the #AARRGGBB form.
         */
        const val DEFAULT_SCANNER_ACTIVE_REWARDED_DIALOG_CANCEL_COLOR = "#99a5a299"
        const val KEY_SCANNER_ACTIVE_REWARDED_DIALOG_CANCEL_COLOR = "scanner_active_rewarded_dialog_cancel_color"

        const val DEFAULT_SCANNER_ACTIVE_REWARDED_DIALOG_BAY_PREMIUM_COLOR = "#5896F4"
        const val KEY_SCANNER_ACTIVE_REWARDED_DIALOG_BAY_PREMIUM_COLOR = "scanner_active_rewarded_dialog_bay_premium_color"

        const val DEFAULT_PDF_EXPORT_JSON_URL = ""
        const val KEY_PDF_EXPORT_JSON_URL = "pdf_export_json_url"

        const val DEFAULT_PDF_EXPORT_REPEAT_COUNT = 4
        const val KEY_PDF_EXPORT_REPEAT_COUNT = "pdf_export_repeat_count"

        const val DEFAULT_PDF_EXPORT_SPEED = 1
        /**
         * The parameter name ends in "repeat_speed". This string, not the constant's name, is what
         * has to match on the server. The same applies to the export/import icon speed key below.
         */
        const val KEY_PDF_EXPORT_SPEED = "pdf_export_repeat_speed"

        const val DEFAULT_FEATURE_PROMO_LINKS = false
        const val KEY_FEATURE_PROMO_LINKS = "feature_promo_links"

        const val DEFAULT_PROMO_LINKS_URL = ""
        const val KEY_PROMO_LINKS_URL = "promo_links_url"

        const val DEFAULT_ADCEL_BANNER_REFRESH_INTERVAL = 25
        const val KEY_ADCEL_BANNER_REFRESH_INTERVAL = "adCel_banner_refresh_interval"


        const val DEFAULT_EXPORT_IMPORT_ICON_JSON_URL = ""
        const val KEY_EXPORT_IMPORT_ICON_JSON_URL = "export_import_icon_json_url"

        const val DEFAULT_EXPORT_IMPORT_ICON_REPEAT_COUNT = 4
        const val KEY_EXPORT_IMPORT_ICON_REPEAT_COUNT = "export_import_icon_repeat_count"

        const val DEFAULT_EXPORT_IMPORT_ICON_SPEED = 1
        const val KEY_EXPORT_IMPORT_ICON_SPEED = "export_import_icon_repeat_speed"

        /**
         * Holds only an "all" entry that is disabled, so every language resolves to a disabled
         * spellcheck until a remote map is parsed.
         */
        val DEFAULT_CONFIG_SPELLCHECK = ConfigSpellcheck(
            mapOf(
                "all" to ConfigSpellcheckForLang(false)
            )
        )
        const val KEY_CONFIG_SPELLCHECK = "config_spellcheck"


        val DEFAULT_REWARD_BY_ENTER_APP_CONFIG = RewardByEnterAppConfig(
            1,
            mapOf(
                1 to 3,
                2 to 3,
                3 to 5,
                10 to 10
            )
        )
        const val KEY_REWARD_BY_ENTER_APP_CONFIG = "reward_by_enter_app_config"


        /**
         * -1 is the no-override sentinel that the view-type check in fetchConfig compares against.
         */
        const val DEFAULT_ALL_ELEMENT_VIEW_TYPE = -1
        const val KEY_MAIN_PAGE_VIEW_TYPE = "main_page_view_type"

        const val DEFAULT_FULLTEXT_ACTIVE_COUNT_FROM_INSTALL = 3
        const val KEY_FULLTEXT_ACTIVE_COUNT_FROM_INSTALL = "fulltext_active_count_from_install"

        /**
         * Has no DEFAULT_ constant. Its default is taken from StaticData.themeColor when
         * generateDefaultValues runs.
         */
        const val KEY_THEME_COLOR = "theme_color"


        const val KEY_PREMIUM_BAY_PACK_URL = "premium_bay_pack_url"
        const val DEFAULT_PREMIUM_BAY_PACK_URL = ""

        const val KEY_PREMIUM_BAY_DAY_DIFFERENCE= "premium_bay_day_difference"
        const val DEFAULT_PREMIUM_BAY_DAY_DIFFERENCE = 7

        const val KEY_PREMIUM_BAY_NUMBER_OF_DAYS_BEFORE_PURCHASE_SCREEN= "premium_bay_number_of_days_before_purchase_screen"
        const val DEFAULT_PREMIUM_BAY_NUMBER_OF_DAYS_BEFORE_PURCHASE_SCREEN= 1

        const val KEY_PREMIUM_BAY_NUMBER_OF_VIEWS_REWARDED_BEFORE_PURCHASE_SCREEN = "premium_bay_number_of_views_rewarded_before_purchase_screen"
        const val DEFAULT_PREMIUM_BAY_NUMBER_OF_VIEWS_REWARDED_BEFORE_PURCHASE_SCREEN= 0

        const val KEY_AUTH_SERVICE_SOUNDEX1 = "auth_service_soundex1"
        const val DEFAULT_SOUNDEX1 = ""

        const val KEY_AUTH_SERVICE_SOUNDEXPART = "auth_service_soundexpart"
        const val DEFAULT_SOUNDEXPART = ""

        const val KEY_FEATURES_SEARCH_BY_IMAGE_SERVICE_URL = "features_search_by_image_service_params"
        val DEFAULT_FEATURES_SEARCH_BY_IMAGE_SERVICE_URL = SearchByImageServiceParams(
            "", 5_000L, 5, 15, 0.6
        )

        const val KEY_MENU_ANIMATIONS_PARAMS = "menu_animations_params"
        /**
         * An empty map, so no menu animation parameters apply until a remote value is parsed.
         */
        val DEFAULT_MENU_ANIMATIONS_PARAMS = MenuAnimationsParams(emptyMap())

        const val KEY_SHOW_BUTTON_SEARCH_BY_IMAGE = "show_button_search_by_image"
        const val DEFAULT_SHOW_BUTTON_SEARCH_BY_IMAGE = false

        const val KEY_FEATURES_QA_WITH_CITATIONS_SERVICE_PARAMS = "features_qa_with_citations_service_params"
        val DEFAULT_FEATURES_QA_WITH_CITATIONS_SERVICE_PARAMS = QAWithCitationsServiceParams(
            "", 5_000L, 10
        )


        /**
         * Double-checked locking on the class object. Only the first caller builds the instance,
         * which reads an asset and parses colours on the calling thread. It does not fetch
         * anything: callers still have to run fetchConfig to get remote values.
         */
        fun load(): RemoteConfig {
            if (remoteConfig == null) {
                synchronized(RemoteConfig::class.java) {
                    if (remoteConfig == null) {
                        if (Log.isLevelEnabled(android.util.Log.DEBUG))
                            Log.i(TAG, "start remoteConfig loading")
                        remoteConfig = RemoteConfig()
                    }
                }
            }
            return remoteConfig!!
        }

        /**
         * Volatile so that a thread taking the unlocked fast path in load() sees a fully
         * constructed instance.
         */
        @Volatile
        private var remoteConfig: RemoteConfig? = null
    }

    /**
     * Numbers, booleans and plain strings go into the map directly. Structured values are stored
     * as JSON text from the same Gson, so the parsing in fetchConfig can read them back. Every key
     * read in fetchConfig has an entry here, which is why the getters return defaults instead of
     * empty values when a parameter is missing remotely.
     */
    private fun generateDefaultValues(gson: Gson): Map<String, Any> {
        val defaultValues = HashMap<String, Any>()
        defaultValues[KEY_RATE_DIALOG_FIRST_START_COUNT] = DEFAULT_RATE_DIALOG_START_COUNT
        defaultValues[KEY_RATE_DIALOG_CURRENTS_DAY_DIFFERENCE] = DEFAULT_RATE_DIALOG_CURRENTS_DAY_DIFFERENCE
        defaultValues[KEY_RATE_DIALOG_AFTER_THE_FIRST_CURRENTS_DAY_DIFFERENCE] = DEFAULT_RATE_DIALOG_AFTER_THE_FIRST_CURRENTS_DAY_DIFFERENCE
        defaultValues[KEY_RATE_DIALOG_IS_NEW_IN_APP_REVIEW] = DEFAULT_RATE_DIALOG_IS_NEW_IN_APP_REVIEW
        defaultValues[KEY_FULLSCREEN_ADS_COUNT_FROM_INSTALL] = DEFAULT_FULLSCREEN_ADS_COUNT_FROM_INSTALL
        defaultValues[KEY_FULLSCREEN_ADS_COUNT_FROM_START_APP] = DEFAULT_FULLSCREEN_ADS_COUNT_FROM_START_APP
        defaultValues[KEY_FULLSCREEN_ADS_CYCLE_COUNT] = DEFAULT_FULLSCREEN_ADS_CYCLE_COUNT
        defaultValues[KEY_ADS_NETWORKS_DATA] = adsNetworksData
        defaultValues[KEY_CROSSPROMO_SETTINGS] = gson.toJson(DEFAULT_CROSSPROMO_SETTINGS)
        defaultValues[KEY_SCANNER_ACTIVE_COUNT_FROM_INSTALL] = DEFAULT_SCANNER_ACTIVE_COUNT_FROM_INSTALL
        defaultValues[KEY_SCANNER_ACTIVE_COUNT_TO_START_ADS] = DEFAULT_SCANNER_ACTIVE_COUNT_TO_START_ADS

        // Empty strings, matching the isNotEmpty-style handling of string bundles in
        // RemoteStrings.addString callers.
        defaultValues[KEY_SCANNER_ACTIVE_REWARDED_DIALOG_STRINGS] = ""
        defaultValues[KEY_MENU_SHARE_STRINGS] = ""
        defaultValues[KEY_REWARDED_FEATURES] = ""

        defaultValues[KEY_SCANNER_ACTIVE_REWARDED_DIALOG_OK_COLOR] = DEFAULT_SCANNER_ACTIVE_REWARDED_DIALOG_OK_COLOR
        defaultValues[KEY_SCANNER_ACTIVE_REWARDED_DIALOG_CANCEL_COLOR] = DEFAULT_SCANNER_ACTIVE_REWARDED_DIALOG_CANCEL_COLOR
        defaultValues[KEY_SCANNER_ACTIVE_REWARDED_DIALOG_BAY_PREMIUM_COLOR] = DEFAULT_SCANNER_ACTIVE_REWARDED_DIALOG_BAY_PREMIUM_COLOR
        defaultValues[KEY_PDF_EXPORT_JSON_URL] = DEFAULT_PDF_EXPORT_JSON_URL
        defaultValues[KEY_PDF_EXPORT_REPEAT_COUNT] = DEFAULT_PDF_EXPORT_REPEAT_COUNT
        defaultValues[KEY_PDF_EXPORT_SPEED] = DEFAULT_PDF_EXPORT_SPEED
        defaultValues[KEY_FEATURE_PROMO_LINKS] = DEFAULT_FEATURE_PROMO_LINKS
        defaultValues[KEY_PROMO_LINKS_URL] = DEFAULT_PROMO_LINKS_URL
        defaultValues[KEY_ADCEL_BANNER_REFRESH_INTERVAL] = DEFAULT_ADCEL_BANNER_REFRESH_INTERVAL
        defaultValues[KEY_EXPORT_IMPORT_ICON_JSON_URL] = DEFAULT_EXPORT_IMPORT_ICON_JSON_URL
        defaultValues[KEY_EXPORT_IMPORT_ICON_REPEAT_COUNT] = DEFAULT_EXPORT_IMPORT_ICON_REPEAT_COUNT
        defaultValues[KEY_EXPORT_IMPORT_ICON_SPEED] = DEFAULT_EXPORT_IMPORT_ICON_SPEED

        defaultValues[KEY_CONFIG_SPELLCHECK] = gson.toJson(DEFAULT_CONFIG_SPELLCHECK)

        defaultValues[KEY_REWARD_BY_ENTER_APP_CONFIG] = gson.toJson(DEFAULT_REWARD_BY_ENTER_APP_CONFIG)

        defaultValues[KEY_MAIN_PAGE_VIEW_TYPE] = DEFAULT_ALL_ELEMENT_VIEW_TYPE
        defaultValues[KEY_FULLTEXT_ACTIVE_COUNT_FROM_INSTALL] = DEFAULT_FULLTEXT_ACTIVE_COUNT_FROM_INSTALL
        defaultValues[KEY_THEME_COLOR] = StaticData.themeColor

        defaultValues[KEY_PREMIUM_BAY_PACK_URL] = DEFAULT_PREMIUM_BAY_PACK_URL
        defaultValues[KEY_PREMIUM_BAY_DAY_DIFFERENCE] = DEFAULT_PREMIUM_BAY_DAY_DIFFERENCE
        defaultValues[KEY_PREMIUM_BAY_NUMBER_OF_DAYS_BEFORE_PURCHASE_SCREEN] = DEFAULT_PREMIUM_BAY_NUMBER_OF_DAYS_BEFORE_PURCHASE_SCREEN
        defaultValues[KEY_PREMIUM_BAY_NUMBER_OF_VIEWS_REWARDED_BEFORE_PURCHASE_SCREEN] = DEFAULT_PREMIUM_BAY_NUMBER_OF_VIEWS_REWARDED_BEFORE_PURCHASE_SCREEN

        defaultValues[KEY_AUTH_SERVICE_SOUNDEX1] = DEFAULT_SOUNDEX1
        defaultValues[KEY_AUTH_SERVICE_SOUNDEXPART] = DEFAULT_SOUNDEXPART

        defaultValues[KEY_FEATURES_SEARCH_BY_IMAGE_SERVICE_URL] = gson.toJson(DEFAULT_FEATURES_SEARCH_BY_IMAGE_SERVICE_URL)

        defaultValues[KEY_MENU_ANIMATIONS_PARAMS] = gson.toJson(DEFAULT_MENU_ANIMATIONS_PARAMS)

        defaultValues[KEY_SHOW_BUTTON_SEARCH_BY_IMAGE] = DEFAULT_SHOW_BUTTON_SEARCH_BY_IMAGE

        defaultValues[KEY_FEATURES_QA_WITH_CITATIONS_SERVICE_PARAMS] = gson.toJson(DEFAULT_FEATURES_QA_WITH_CITATIONS_SERVICE_PARAMS)

        return defaultValues
    }


    /**
     * Returns false for an empty URL or the "native_premium_app_url" value, which is also the case
     * before any fetch. Otherwise it reports WidgetPackLoader.isDone, which can stay false until
     * the download started in fetchConfig finishes.
     */
    val isNewPremiumBayView : Boolean get() {
        if (premiumBayPackUrl.isEmpty()
            || premiumBayPackUrl == "native_premium_app_url"
        ) {
            return false
        }
        else
        {
            return WidgetPackLoader.isDone
        }
    }
}
