package com.sylerel.medical.app.utils.remoteConfig

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.RemoteString
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.utils.ExceptionUtils

class RemoteStrings {
    private val strings: MutableMap<String, RemoteString> = mutableMapOf()

    /**
     * Later lists replace entries with the same name, so the last added definition wins. Bad JSON
     * is reported to Crashlytics and the strings already loaded stay as they are.
     */
    fun addString(jsonStr: String) {
        if(jsonStr.isEmpty())
            return
        val typeRemoteString = object : TypeToken<List<RemoteString>>() {}.type

        try{
            val list: List<RemoteString> = Gson().fromJson(jsonStr, typeRemoteString)
            list.forEach {strings[it.name] = it}
        }catch (e: Exception){
            ExceptionUtils.crashlyticsRecordException(e, "json: $jsonStr")
        }
    }

    /**
     * Uses the remote translation for the current StaticData.lang when one exists, otherwise the
     * bundled resource. The args are only applied to the bundled resource, never to a remote
     * value.
     */
    fun get(resId: Int, vararg args: Any): String {
        // Maps string resource ids to their remote keys
        val stringKey = when (resId) {
            // These numbers are generated resource ids. They must match the current build's R
            // values, or the lookup falls back to the bundled string.
            2131951930 -> KEY_DREAM_INTERPRETATION_BUTTON_DREAM_INTERPRETER
            2131952380 -> KEY_SEARCH_BY_IMAGE_LAYOUT_BUTTON_SEARCH_BY_IMAGE
            2131951784 -> KEY_ALERT_START_REWARDED_FOR_CLEAR_HISTORY_MSG
            2131951785 -> KEY_ALERT_START_REWARDED_FOR_CLEAR_HISTORY_TITLE
            2131951786 -> KEY_ALERT_START_REWARDED_FOR_EXPORT_IMPORT_MSG
            2131951787 -> KEY_ALERT_START_REWARDED_FOR_EXPORT_IMPORT_TITLE
            2131952357 -> KEY_REMINDER_TEXT_1
            2131952358 -> KEY_REMINDER_TEXT_2
            2131952359 -> KEY_REMINDER_TEXT_3
            2131952360 -> KEY_REMINDER_TITLE_1
            2131952361 -> KEY_REMINDER_TITLE_2
            2131952362 -> KEY_REMINDER_TITLE_3
            2131952364 -> KEY_SCANNER_ACTIVE_REWARDED_ADS_BAY_PREMIUM
            2131952365 -> KEY_SCANNER_ACTIVE_REWARDED_ADS_CANCEL
            2131952366 -> KEY_SCANNER_ACTIVE_REWARDED_ADS_MESSAGE
            2131952367 -> KEY_SCANNER_ACTIVE_REWARDED_ADS_OK
            2131952368 -> KEY_SCANNER_ACTIVE_REWARDED_ADS_TITLE
            2131952394 -> KEY_SELECT_SCAN_OFFLINE
            2131952395 -> KEY_SELECT_SCAN_ONLINE
            2131952396 -> KEY_SELECT_SCAN_SERVICE_SEARCH_BY_IMAGE
            2131952401 -> KEY_MENU_SHARE_ITEM_TITLE
            2131952402 -> KEY_MENU_SHARE_TITLE_CHOOSER
            else -> ""
        }
        val lang = StaticData.lang
        // A key with no mapping becomes "" and finds no entry. A missing language also falls back
        // to the bundled resource.
        var strValue: String? = strings[stringKey]?.localizeStrings?.firstOrNull { it.lang.equals(lang) }?.value
        if(strValue == null) {
            strValue = MyApplication.appContext.getString(resId, *args)
        }
        return strValue
    }

    companion object Const{
        const val KEY_DREAM_INTERPRETATION_BUTTON_DREAM_INTERPRETER = "dream_interpretation_button_dream_interpreter"
        const val KEY_SEARCH_BY_IMAGE_LAYOUT_BUTTON_SEARCH_BY_IMAGE = "search_by_image_layout_button_search_by_image"
        const val KEY_SELECT_SCAN_SERVICE_SEARCH_BY_IMAGE = "select_scan_service_search_by_image"
        const val KEY_SELECT_SCAN_OFFLINE = "select_scan_offline"
        const val KEY_SELECT_SCAN_ONLINE = "select_scan_online"
        /**
         * This key has no resource id in get, so it can never be looked up there.
         */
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
