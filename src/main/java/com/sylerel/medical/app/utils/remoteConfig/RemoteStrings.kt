/*
 * Keeps text overrides that arrive from remote config and resolves UI strings from them. addString
 * parses a JSON array of RemoteString into a map keyed by name. get maps a string resource id to
 * its remote key and picks the translation for the current language; if none is found, it falls
 * back to the bundled resource. Until addString has stored matching entries, every lookup returns
 * the bundled string.
 */
package com.sylerel.medical.app.utils.remoteConfig

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.RemoteString
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.utils.ExceptionUtils

class RemoteStrings {
    /**
     * Keyed by RemoteString.name; a later addString replaces any entry with the same name.
     */
    private val strings: MutableMap<String, RemoteString> = mutableMapOf()

    fun addString(jsonStr: String) {
        // Empty input is skipped, so nothing is parsed or reported and the map stays as it was.
        if(jsonStr.isEmpty())
            return
        // The TypeToken subclass keeps the generic List<RemoteString> type, which Gson needs to
        // build elements of the right class.
        val typeRemoteString = object : TypeToken<List<RemoteString>>() {}.type

        try{
            val list: List<RemoteString> = Gson().fromJson(jsonStr, typeRemoteString)
            list.forEach {strings[it.name] = it}
        }catch (e: Exception){
            // A parse error throws before forEach runs, so the map is unchanged; the raw JSON is
            // reported with the exception.
            ExceptionUtils.crashlyticsRecordException(e, "json: $jsonStr")
        }
    }

    fun get(resId: Int, vararg args: Any): String {
        // Maps string resource ids to their remote keys
        val stringKey = when (resId) {
            // The strings that remote config can replace; any other id falls back to the bundled string.
            R.string.dream_interpretation_button_dream_interpreter -> KEY_DREAM_INTERPRETATION_BUTTON_DREAM_INTERPRETER
            R.string.search_by_image_layout_button_search_by_image -> KEY_SEARCH_BY_IMAGE_LAYOUT_BUTTON_SEARCH_BY_IMAGE
            R.string.alert_start_rewarded_for_clear_history_msg -> KEY_ALERT_START_REWARDED_FOR_CLEAR_HISTORY_MSG
            R.string.alert_start_rewarded_for_clear_history_title -> KEY_ALERT_START_REWARDED_FOR_CLEAR_HISTORY_TITLE
            R.string.alert_start_rewarded_for_export_import_msg -> KEY_ALERT_START_REWARDED_FOR_EXPORT_IMPORT_MSG
            R.string.alert_start_rewarded_for_export_import_title -> KEY_ALERT_START_REWARDED_FOR_EXPORT_IMPORT_TITLE
            R.string.reminder_text_1 -> KEY_REMINDER_TEXT_1
            R.string.reminder_text_2 -> KEY_REMINDER_TEXT_2
            R.string.reminder_text_3 -> KEY_REMINDER_TEXT_3
            R.string.reminder_title_1 -> KEY_REMINDER_TITLE_1
            R.string.reminder_title_2 -> KEY_REMINDER_TITLE_2
            R.string.reminder_title_3 -> KEY_REMINDER_TITLE_3
            R.string.scanner_active_rewarded_ads_bay_premium -> KEY_SCANNER_ACTIVE_REWARDED_ADS_BAY_PREMIUM
            R.string.scanner_active_rewarded_ads_cancel -> KEY_SCANNER_ACTIVE_REWARDED_ADS_CANCEL
            R.string.scanner_active_rewarded_ads_message -> KEY_SCANNER_ACTIVE_REWARDED_ADS_MESSAGE
            R.string.scanner_active_rewarded_ads_ok -> KEY_SCANNER_ACTIVE_REWARDED_ADS_OK
            R.string.scanner_active_rewarded_ads_title -> KEY_SCANNER_ACTIVE_REWARDED_ADS_TITLE
            R.string.select_scan_offline -> KEY_SELECT_SCAN_OFFLINE
            R.string.select_scan_online -> KEY_SELECT_SCAN_ONLINE
            R.string.select_scan_service_search_by_image -> KEY_SELECT_SCAN_SERVICE_SEARCH_BY_IMAGE
            // The two share ids map to keys named menu_share_..., not share_app_..., so remote
            // entries must use those names.
            R.string.share_app_menu -> KEY_MENU_SHARE_ITEM_TITLE
            R.string.share_app_title -> KEY_MENU_SHARE_TITLE_CHOOSER
            else -> ""
        }
        // The language is read on every call, so a language change takes effect on the next lookup
        // without reloading the strings.
        val lang = StaticData.lang
        // The first translation whose lang equals the current language wins. A missing key, entry
        // or translation gives null. Remote text is returned as stored, and args are not applied
        // to it.
        var strValue: String? = strings[stringKey]?.localizeStrings?.firstOrNull { it.lang.equals(lang) }?.value
        if(strValue == null) {
            // Only this fallback formats args into the bundled resource string.
            strValue = MyApplication.appContext.getString(resId, *args)
        }
        return strValue
    }

    /**
     * These values must equal the name fields in the remote JSON for an override to be found.
     */
    companion object Const{
        const val KEY_DREAM_INTERPRETATION_BUTTON_DREAM_INTERPRETER = "dream_interpretation_button_dream_interpreter"
        const val KEY_SEARCH_BY_IMAGE_LAYOUT_BUTTON_SEARCH_BY_IMAGE = "search_by_image_layout_button_search_by_image"
        const val KEY_SELECT_SCAN_SERVICE_SEARCH_BY_IMAGE = "select_scan_service_search_by_image"
        const val KEY_SELECT_SCAN_OFFLINE = "select_scan_offline"
        const val KEY_SELECT_SCAN_ONLINE = "select_scan_online"
        const val KEY_QUESTION_ANSWER_BUTTON_QA = "question_answer_button_qa"
        const val KEY_MENU_SHARE_ITEM_TITLE = "menu_share_item_title"
        const val KEY_MENU_SHARE_TITLE_CHOOSER = "menu_share_title_chooser"
        const val KEY_ALERT_START_REWARDED_FOR_CLEAR_HISTORY_MSG = "alert_start_rewarded_for_clear_history_msg"
        const val KEY_ALERT_START_REWARDED_FOR_CLEAR_HISTORY_TITLE = "alert_start_rewarded_for_clear_history_title"
        const val KEY_ALERT_START_REWARDED_FOR_EXPORT_IMPORT_MSG = "alert_start_rewarded_for_export_import_msg"
        const val KEY_ALERT_START_REWARDED_FOR_EXPORT_IMPORT_TITLE = "alert_start_rewarded_for_export_import_title"
        const val KEY_SCANNER_ACTIVE_REWARDED_ADS_TITLE = "scanner_active_rewarded_ads_title"
        const val KEY_SCANNER_ACTIVE_REWARDED_ADS_MESSAGE = "scanner_active_rewarded_ads_message"
        const val KEY_SCANNER_ACTIVE_REWARDED_ADS_OK = "scanner_active_rewarded_ads_ok"
        const val KEY_SCANNER_ACTIVE_REWARDED_ADS_CANCEL = "scanner_active_rewarded_ads_cancel"
        const val KEY_SCANNER_ACTIVE_REWARDED_ADS_BAY_PREMIUM = "scanner_active_rewarded_ads_bay_premium"
        const val KEY_REMINDER_TITLE_1 = "reminder_title_1"
        const val KEY_REMINDER_TITLE_2 = "reminder_title_2"
        const val KEY_REMINDER_TITLE_3 = "reminder_title_3"
        const val KEY_REMINDER_TEXT_1 = "reminder_text_1"
        const val KEY_REMINDER_TEXT_2 = "reminder_text_2"
        const val KEY_REMINDER_TEXT_3 = "reminder_text_3"
    }


}
