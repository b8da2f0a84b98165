/*
 * Sends the app's usage, ad, purchase and referral events to Firebase Analytics, and fires
 * Firebase In-App Messaging triggers, all through one singleton. Both Firebase clients are created
 * lazily and shared by every method, so the first method that touches one of them creates it. Most
 * methods only fill a parameter Bundle, or the logEvent builder, and log one fixed event name. The
 * rewarded-ads methods also build a per-placement event name from a caller string. getReferrer
 * works apart from Firebase and resolves which app or page launched an Activity.
 */
package com.sylerel.medical.app.utils.analytics

import android.app.Activity
import android.content.Intent
import android.net.ParseException
import android.net.Uri
import android.os.Build
import android.os.Bundle

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.sylerel.medical.app.ads.AdsConst

object TrackerUtils {

    private const val PROPERTY_ID_GLOBAL = "UA-59463865-1"
    private const val PROPERTY_ID_FREE = "UA-126190562-18"

    private const val REFERRER_PARAM = "utm_source"
    private const val MEDIUM_PARAM = "utm_medium"
    private const val QUICK_SEARCH_BOX = "com.google.android.googlequicksearchbox"
    private const val APP_CRAWLER = "com.google.appcrawler"
    private const val ORGANIC = "organic"
    private const val REFERRAL = "referral"
    private const val DIRECT = "direct"
    private const val NONE = "none"
    /**
     * Extra key that the pre-API-22 branch of getReferrer reads when no Uri referrer extra is
     * present.
     */
    private const val REFERRER_NAME = "android.intent.extra.REFERRER_NAME"

    /**
     * Created on first access. Kotlin's default lazy is synchronized, so concurrent first calls
     * still share one instance.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        Firebase.analytics
    }

    private val firebaseInAppMessaging: FirebaseInAppMessaging by lazy {
        FirebaseInAppMessaging.getInstance()
    }

    /**
     * Reading both lazy properties forces their creation at a chosen moment, such as app start,
     * instead of at the first logged event.
     */
    @JvmStatic
    fun initFirebaseAnalytics() {
        firebaseAnalytics
        firebaseInAppMessaging
    }

    /**
     * Returns the referrer Uri, or null when none can be found. On API 22 and above it defers to
     * Activity.getReferrer. Below that it tries the EXTRA_REFERRER Uri extra first, then parses
     * the REFERRER_NAME string extra.
     */
    fun getReferrer(activity: Activity): Uri? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return activity.referrer
        } else {
            var r: Uri? = activity.intent.getParcelableExtra<Uri>(Intent.EXTRA_REFERRER)
            if (r != null) {
                return r
            }
            // Reached only when no Uri extra is present. r is still null here, so a failed parse
            // leaves the result null.
            val referrerName = activity.intent.getStringExtra(REFERRER_NAME)
            if (referrerName != null) {
                try {
                    r = Uri.parse(referrerName)
                } catch (ignore: ParseException) {
                }
            }
            return r
        }
    }

    /**
     * The numeric id goes into a plain Bundle under "id"; crosspromo_click uses the same key, so
     * show and click counts can be matched per id.
     */
    fun crosspromo_show(id: Int) {
        firebaseAnalytics.logEvent("cp_show", Bundle().apply { putInt("id", id) })
    }

    fun crosspromo_click(id: Int) {
        firebaseAnalytics.logEvent("cp_click", Bundle().apply { putInt("id", id) })
    }

    @JvmStatic
    fun trackerScreen(screenName: String) {
        firebaseAnalytics.logEvent("screen") {
            param("screen", screenName)
        }
    }

    /**
     * When the category is "share", action and label go under Firebase's share keys: label becomes
     * item_id and action becomes method. Any other category keeps them under "action" and "label".
     * Null values are put into the Bundle as null strings.
     */
    @JvmStatic
    fun trackerEvent(category: String, action: String?, label: String?) {
        val bundle = Bundle().apply {
            if ("share" == category) {
                putString("content_type", "details")
                putString("item_id", label)
                putString("method", action)
            } else {
                putString("action", action)
                putString("label", label)
            }
        }

        // Spaces in the category become underscores, so "open menu" is logged as "open_menu".
        firebaseAnalytics.logEvent(category.replace(" ", "_"), bundle)
    }


    /**
     * The Int is widened to Long because the event builder's param overloads accept Long, not Int.
     */
    @JvmStatic
    fun premium_bay(bayOn: Int) {
        firebaseAnalytics.logEvent("premium_bay") {
            param("bay", bayOn.toLong())
        }
    }

    @JvmStatic
    fun ad_show_failed(
        adsNetwork: AdsConst.NETWORKS,
        adFormat: AdsConst.AD_FORMAT,
        reason: String
    ) {
        // The format and network enters the name through their toString(), so every pair gets its
        // own event, and the failure reason goes under VALUE.
        firebaseAnalytics.logEvent("ad_show_failed_${adFormat}_${adsNetwork}") {
            param(FirebaseAnalytics.Param.VALUE, reason)
        }
    }


    /**
     * Logs two events: a shared one carrying the placement as a parameter, and one whose name
     * starts with the placement. For "detail-page-top", hyphens become underscores, giving
     * "detail_page_top", and take(11) keeps "detail_page", so the event is
     * "detail_page_rewarded_ads_success", 32 characters.
     */
    fun rewarded_ads_success(place: String) {
        firebaseAnalytics.logEvent("rewarded_ads_success") {
            param("place", place)
        }

        firebaseAnalytics.logEvent("${place.replace("-", "_").take(11)}_rewarded_ads_success") { }
    }

    fun rewarded_ads_dialog_show(place: String) {
        firebaseAnalytics.logEvent("rewarded_ads_dialog_show") {
            param("place", place)
        }
    }

    /**
     * The shared event and the per-placement event have different suffixes. The per-placement
     * suffix "_rewarded_ads_dialog_show_ads" is 29 characters, so an 11-character prefix brings
     * the name to exactly 40.
     */
    fun rewarded_ads_dialog_show_ads(place: String) {
        firebaseAnalytics.logEvent("rewarded_ads_dialog_show_ads_show") {
            param("place", place)
        }
        firebaseAnalytics.logEvent("${place.replace("-", "_").take(11)}_rewarded_ads_dialog_show_ads") {}
    }


    /**
     * Uses the hyphen-to-underscore prefix rule of the other rewarded-ads events, but takes 8
     * characters, not 11, so the name stays within the 40 characters an event name may have.
     */
    fun rewarded_ads_dialog_premium_bay(prefix: String) {
        firebaseAnalytics.logEvent(
            "${
                prefix.replace(
                    "-",
                    "_"
                ).take(8)
            }_rewarded_ads_dialog_premium_bay"
        ) { }
    }


    /**
     * Same prefix rule with 11 characters. The suffix is 27 characters, so the longest name is 38.
     */
    fun rewarded_ads_dialog_cancel(prefix: String) {
        firebaseAnalytics.logEvent(
            "${
                prefix.replace(
                    "-",
                    "_"
                ).take(11)
            }_rewarded_ads_dialog_cancel"
        ) { }
    }

    /**
     * Only the per-placement event is logged here, with no shared counterpart. The longest name is
     * 11 + 26 = 37 characters.
     */
    fun rewarded_ads_dialog_award(place: String) {
        firebaseAnalytics.logEvent("${place.replace("-", "_").take(11)}_rewarded_ads_dialog_award") { }
    }

    /**
     * An empty builder block logs the event with no parameters. The rate-dialog, PDF and download
     * events below follow the same pattern.
     */
    fun shareApp() {
        firebaseAnalytics.logEvent("share_app") {

        }
    }

    @JvmStatic
    fun rateDialogShow() {
        firebaseAnalytics.logEvent("rate_dialog_show") {

        }
    }

    @JvmStatic
    fun rateDialogRateNo() {
        firebaseAnalytics.logEvent("rate_dialog_rate_no") {

        }
    }

    @JvmStatic
    fun rateDialogRateYes() {
        firebaseAnalytics.logEvent("rate_dialog_rate_yes") {

        }
    }

    @JvmStatic
    fun rateDialogFeedbackYes() {
        firebaseAnalytics.logEvent("rate_dialog_feedback_yes") {

        }
    }

    @JvmStatic
    fun rateDialogFeedbackNo() {
        firebaseAnalytics.logEvent("rate_dialog_feedback_no") {
        }
    }

    fun actionPdf_click_menu_item() {
        firebaseAnalytics.logEvent("actionPdf_click_menu_item") {
        }
    }

    fun showSelectScanDialog() {
        firebaseAnalytics.logEvent("show_select_scan_dialog") {
        }
    }

    fun actionPdf_printPdf() {
        firebaseAnalytics.logEvent("actionPdf_printPdf") {
        }
    }

    fun actionPdf_show_rewarded() {
        firebaseAnalytics.logEvent("actionPdf_show_rewarded") {
        }
    }

    fun actionRemoveAdsClickMenuItem() {
        firebaseAnalytics.logEvent("action_remove_ads_menu_click") {
        }
    }

    fun awardDialogClickTermsOfUse() {
        firebaseAnalytics.logEvent("award_dialog_click_terms_of_use") {
        }
    }

    fun fulltextChipCompleteDownload() {
        firebaseAnalytics.logEvent("fulltext_complete_download") {
        }
    }

    fun fulltextChipStartDownload() {
        firebaseAnalytics.logEvent("fulltext_start_download") {
        }
    }

    /**
     * Only the failure carries a parameter, the message text; the start and complete events carry
     * none.
     */
    fun fulltextChipErrorInDownload(message: String) {
        firebaseAnalytics.logEvent("fulltext_error_in_download") {
            param("message", message)
        }
    }

    /**
     * Logs the impression at three levels of detail: overall, per format, and per format plus
     * network. One empty Bundle is shared by all three calls.
     */
    fun ad_impression_custom(adsNetwork: AdsConst.NETWORKS, adFormat: AdsConst.AD_FORMAT) {
        val bundle = Bundle()
        firebaseAnalytics.logEvent("ad_show_custom_", bundle)
        firebaseAnalytics.logEvent("ad_show_custom_${adFormat}", bundle)
        firebaseAnalytics.logEvent("ad_show_custom_${adFormat}_${adsNetwork}", bundle)
    }

    /**
     * Same three-level scheme as ad_impression_custom, applied to clicks.
     */
    fun ad_click_custom(adsNetwork: AdsConst.NETWORKS, adFormat: AdsConst.AD_FORMAT) {
        val bundle = Bundle()
        firebaseAnalytics.logEvent("ad_click_custom", bundle)
        firebaseAnalytics.logEvent("ad_click_custom_${adFormat}", bundle)
        firebaseAnalytics.logEvent("ad_click_custom_${adFormat}_${adsNetwork}", bundle)
    }

    fun in_app_link_click(langCode: String, pageFrom: String, urlTo: String) {
        firebaseAnalytics.logEvent("in_app_link_click") {
            param("langCode", langCode)
            param("pageFrom", pageFrom)
            param("urlTo", urlTo)
        }
    }

    /**
     * Mirrors ad_show_failed, but for load failures; the reason again goes under VALUE.
     */
    fun ad_failed_to_load(adsNetwork: AdsConst.NETWORKS, adFormat: AdsConst.AD_FORMAT, reason: String) {
        firebaseAnalytics.logEvent("ad_failed_to_load_${adFormat}_${adsNetwork}") {
            param(FirebaseAnalytics.Param.VALUE, reason)
        }
    }

    /**
     * Uses Firebase's standard campaign parameter keys, so these values land in the same fields as
     * Firebase's own campaign attribution.
     */
    fun campaign_details(source: String, medium: String, campaign: String, term: String) {
        firebaseAnalytics.logEvent("campaign_details") {
            param(FirebaseAnalytics.Param.SOURCE, source)
            param(FirebaseAnalytics.Param.MEDIUM, medium)
            param(FirebaseAnalytics.Param.CAMPAIGN, campaign)
            param(FirebaseAnalytics.Param.TERM, term)
        }
    }

    /**
     * The parameter keys come from PARAM.toString(), giving "reason" and "message". The error code
     * is widened to Long.
     */
    fun consent_form_failed(errorCode: Int, message: String) {
        firebaseAnalytics.logEvent("consent_form__failed") {
            param(PARAM.REASON.toString(), errorCode.toLong())
            param(PARAM.MESSAGE.toString(), message)
        }
    }

    @JvmStatic
    fun custom_inapp_purcache_2() {
        firebaseAnalytics.logEvent("custom_inapp_purcache_2") { }
    }

    fun crosspromo_icon_close_ads_premium_bay() {
        firebaseAnalytics.logEvent("cp_icon_close_ads_premium_bay") {

        }
    }

    fun crosspromo_banner_close_ads_premium_bay() {
        firebaseAnalytics.logEvent("cp_banner_close_ads_premium_bay") {

        }
    }

    /**
     * "ad_impression" is the Firebase standard ad-impression event name. Revenue goes under VALUE
     * as a Double, paired with CURRENCY, and the other strings are passed through unchanged.
     */
    fun ad_impression_revenue(
        adsPlatform: String,
        networkName: String,
        adsTypeFormat: String,
        adUnitName: String,
        revenue: Double,
        currencyCode: String
    ) {
        firebaseAnalytics.logEvent("ad_impression") {
            param(FirebaseAnalytics.Param.AD_PLATFORM, adsPlatform)
            param(FirebaseAnalytics.Param.AD_SOURCE, networkName)
            param(FirebaseAnalytics.Param.AD_FORMAT, adsTypeFormat)
            param(FirebaseAnalytics.Param.AD_UNIT_NAME, adUnitName)
            param(FirebaseAnalytics.Param.CURRENCY, currencyCode)
            param(FirebaseAnalytics.Param.VALUE, revenue)

        }
    }

    /**
     * Same parameters as ad_impression_revenue, but the platform and format come from the AdsConst
     * enums via toString(), under a custom event name.
     */
    @JvmStatic
    fun ad_impression_custom_revenue(
        adsNetwork: AdsConst.NETWORKS,
        adSource: String,
        adUnitName: String,
        adFormat: AdsConst.AD_FORMAT,
        revenue: Double,
        currencyCode: String
    ) {
        firebaseAnalytics.logEvent("ad_impression_custom_revenue") {
            param(FirebaseAnalytics.Param.AD_PLATFORM, adsNetwork.toString())
            param(FirebaseAnalytics.Param.AD_SOURCE, adSource)
            param(FirebaseAnalytics.Param.AD_FORMAT, adFormat.toString())
            param(FirebaseAnalytics.Param.AD_UNIT_NAME, adUnitName)
            param(FirebaseAnalytics.Param.VALUE, revenue)
            param(FirebaseAnalytics.Param.CURRENCY, currencyCode)
        }
    }

    /**
     * The numeric id is sent as a string because ITEM_ID is logged as text here.
     */
    fun goInCategory(id: Int, name: String) {
        firebaseAnalytics.logEvent("go_in_category") {
            param(FirebaseAnalytics.Param.ITEM_ID, id.toString())
            param(FirebaseAnalytics.Param.ITEM_NAME, name)
        }
    }

    fun clearHistory() {
        firebaseAnalytics.logEvent("clear_histsory") { }
    }

    /**
     * The view type is sent as a string under VALUE. verifiedProfiles, by contrast, sends its code
     * as a Long.
     */
    fun settingsChangeMainView(type: Int) {
        firebaseAnalytics.logEvent("settings_change_main_view_type") {
            param(FirebaseAnalytics.Param.VALUE, type.toString())
        }
    }

    fun iconToggleMainView(typeMainPageView: Int) {
        firebaseAnalytics.logEvent("icon_toggle_main_view") {
            param(FirebaseAnalytics.Param.VALUE, typeMainPageView.toString())
        }
    }

    fun verifiedProfiles(profileInstallResultCode: Int) {
        firebaseAnalytics.logEvent("verified_profiles") {
            param(FirebaseAnalytics.Param.VALUE, profileInstallResultCode.toLong())
        }
    }

    fun qaService() {
        firebaseAnalytics.logEvent("qaService") { }
    }

    fun qaServiceShowButton() {
        firebaseAnalytics.logEvent("qaServiceShowButton") { }
    }

    fun buttonDreamInterpreterClick() {
        firebaseAnalytics.logEvent("buttonDreamInterpreterClick") { }
    }

    /**
     * Fires no analytics event. It raises the named In-App Messaging trigger, so any campaign set
     * up for that trigger name may be shown.
     */
    fun triggerMainScreenShowAdsTrigger() {
        firebaseInAppMessaging.triggerEvent("mainScreenShowAdsTrigger")
    }

    fun triggerDetailScreenShowAdsTrigger() {
        firebaseInAppMessaging.triggerEvent("detailScreenShowAdsTrigger")
    }


    fun dreamInterpreterServiceShowButton() {
        firebaseAnalytics.logEvent("dreamInterpreterServiceShowButton") { }
    }

    fun dreamInterpretationService() {
        firebaseAnalytics.logEvent("dreamInterpretationService") { }
    }

    fun buttonSearchByPhotoClick() {
        firebaseAnalytics.logEvent("buttonSearchByPhotoClick_v2") { }
    }

    fun searchByImage() {
        firebaseAnalytics.logEvent("searchByImage") { }
    }

    fun searchByImageShowButton() {
        firebaseAnalytics.logEvent("searchByImageShowButton") { }
    }

    /**
     * The term is prefixed with the language as a path, so lang "en" and text "aspirin" give
     * "/en/aspirin". searchEmpty uses the same format.
     */
    fun search(lang: String, searchText: String) {
        firebaseAnalytics.logEvent("search") {
            param(FirebaseAnalytics.Param.SEARCH_TERM, "/$lang/$searchText")
        }
    }

    /**
     * Logs the standard "select_content" event. The item id uses the same "/lang/name" path form
     * as the search term.
     */
    fun viewItem(contentType: String, lang: String, name: String) {
        firebaseAnalytics.logEvent("select_content") {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
            param(FirebaseAnalytics.Param.ITEM_ID, "/$lang/$name")
        }
    }

    /**
     * The content type is the literal "article", the same text as CONTENT_TYPE.ARTICLE. The
     * package name goes under METHOD.
     */
    fun share(packName: String, fullname: String) {
        firebaseAnalytics.logEvent("share") {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "article")
            param(FirebaseAnalytics.Param.ITEM_ID, fullname)
            param(FirebaseAnalytics.Param.METHOD, packName)
        }
    }

    fun premiumBayActivityPackIsDone() {
        firebaseAnalytics.logEvent("premiumBayActivityPackIsDone") {

        }
    }

    fun previewLinkAddWatchLater(from: String, to: String) {
        firebaseAnalytics.logEvent("preview_link_add_watch_later") {
            param("from", from)
            param("to", to)
        }
    }

    /**
     * type is widened to Long. from and to are passed as given.
     */
    fun previewLinkOpen(type: Int, from: String, to: String) {
        firebaseAnalytics.logEvent("preview_link_open") {
            param("type", type.toLong())
            param("from", from)
            param("to", to)
        }
    }

    fun previewLinkShow(type: Int, url: String) {
        firebaseAnalytics.logEvent("preview_link_show") {
            param("type", type.toLong())
            param("url", url)
        }
    }

    fun previewLinkShowEmptyLink(url: String) {
        firebaseAnalytics.logEvent("preview_link_show_empty_link") {
            param("url", url)
        }
    }

    fun clickExportImportLists() {
        firebaseAnalytics.logEvent("click_export_import_lists") {}
    }

    /**
     * The export kind is sent under "type"; clickImportLists uses the same key.
     */
    fun clickExportLists(typeExport: String) {
        firebaseAnalytics.logEvent("click_export_lists") {
            param("type", typeExport)
        }
    }

    fun clickImportLists(typeExport: String) {
        firebaseAnalytics.logEvent("click_import_lists") {
            param("type", typeExport)
        }
    }

    fun searchEmpty(lang: String, searchText: String) {
        firebaseAnalytics.logEvent("search_empty") {
            param(FirebaseAnalytics.Param.SEARCH_TERM, "/$lang/$searchText")
        }
    }

    enum class TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER
    }


    /**
     * toString() lowercases the constant's own enum name, so REASON gives "reason". The
     * constructor argument is not kept as a property, so toString does not read it.
     */
    enum class PARAM(name: String) {
        REASON("reason"),
        MESSAGE("message");

        override fun toString(): String {
            return this.name.lowercase()
        }
    }

    /**
     * Holds the "article" content-type value as a constant.
     */
    object CONTENT_TYPE {
        const val ARTICLE = "article"
    }
}
