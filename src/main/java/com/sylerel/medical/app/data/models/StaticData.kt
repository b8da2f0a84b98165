/*
 * Keeps the app's settings and its rate, ads and version counters as process-wide fields, stored
 * in the default shared preferences. Setters such as changeToThemeColor or saveLastRateAnswer
 * change one field and write just that key at once. save writes every persisted field together on
 * the IO dispatcher of the scope it is given. Several numeric settings (theme, theme_color,
 * main_page_view_type) are stored as strings, so any reader of those keys gets a string. Calls
 * that take no context use MyApplication.appContext, which must be set first.
 */
package com.sylerel.medical.app.data.models

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The app's settings and counters in memory; loaded from the default shared preferences by
 * loadStaticData and written back by save.
 */
object StaticData {
    const val DEFAULT_LANG = "en"

    var isLoaded = false
    var isFirstAppOpen = false
    var lang: String = DEFAULT_LANG
    var fontSize = 15
    var theme = 0
    var themeColor = 0
    var images_offline = false
    @JvmField var module_assets = false
    var isDetailsStartRate = false
    var dateFirstStart: Long = System.currentTimeMillis()
    var firstStartCount = 0
    var lastRateAnswer = 0
    var dateLastRateAnswer: Long = 0
    var isConsentPrivacyPolicy = false
    var linkIdsClicked: MutableSet<Int> = mutableSetOf()
    var linksJson = ""
    var viewTypeIsChanged = false
    @JvmField var allElementsViewType = 0
    var typeMainView = 0
    var nonPersonalizedAdsStatus = false
    var currentAppVersion = "1.0.0.1"
    var previousAppVersion = "1.0.0.1"
    var userId = ""
    /**
     * The property's default getter would be named getPermissionRequestCount, which clashes on the
     * JVM with the explicit function of that name below. Renaming the getter avoids the clash.
     */
    @get:JvmName("permissionRequestCountValue")
    var permissionRequestCount = 0
    var isSettingsChangeNeedRestartApp = false

    /**
     * Computed once, on first read, from ActivityManager.isLowRamDevice. It needs appContext to be
     * set before then.
     */
    val isLowEndDevice: Boolean by lazy {
        (MyApplication.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice
    }

    fun initLang(context: Context, lang: String) {
        this.lang = lang
        prefs(context).edit().putString("lang", lang).apply()
    }

    /**
     * Theme 1 selects the dark style; any other value, 0 included, selects the light one.
     */
    fun getThemeId(isDialog: Boolean): Int =
        if (theme == 1) R.style.Theme_App_Dark else R.style.Theme_App

    fun changeToTheme(activity: Activity, isDialog: Boolean) {
        activity.setTheme(getThemeId(isDialog))
    }

    fun changeToThemeColor(color: Int) {
        themeColor = color
        prefs().edit().putString("theme_color", color.toString()).apply()
    }

    fun getAllElementsViewType(): Int = allElementsViewType

    fun changeAllElementsViewType(type: Int) {
        allElementsViewType = type
        // viewTypeIsChanged stays true until other code clears it, and it is not written to
        // preferences.
        viewTypeIsChanged = true
        prefs().edit().putString("main_page_view_type", type.toString()).apply()
    }

    fun getPermissionRequestCount(): Int = permissionRequestCount

    fun incrementPermissionRequestCount() {
        permissionRequestCount++
        prefs().edit().putInt("permission_request_count", permissionRequestCount).apply()
    }

    /**
     * Returns a random UUID as a 36-character string with hyphens. This call does not store it.
     */
    fun generateUserId(): String = UUID.randomUUID().toString()

    fun saveLastRateAnswer(answer: Int) {
        lastRateAnswer = answer
        dateLastRateAnswer = System.currentTimeMillis()
        prefs().edit().putInt("last_rate_answer", answer)
            .putLong("date_last_rate_answer", dateLastRateAnswer).apply()
    }

    /** Starts the rate counting anew from today. */
    fun resetRateCounter(context: Context) {
        dateFirstStart = System.currentTimeMillis()
        firstStartCount = 0
        prefs(context).edit().putLong("datefirststart", dateFirstStart)
            .putInt("firststartcount", 0).apply()
    }

    /** Records that an article was shown, which lets the rate dialog be offered. */
    fun saveDetailIsShow(context: Context) {
        if (!isDetailsStartRate) {
            isDetailsStartRate = true
            prefs(context).edit().putBoolean("isDetailsStartRate", true).apply()
        }
    }

    fun save(context: Context, scope: CoroutineScope) {
        // The edit runs on Dispatchers.IO, and apply writes to disk asynchronously, so save
        // returns before anything is stored. If the scope is already cancelled, nothing may be
        // saved.
        scope.launch(Dispatchers.IO) {
            prefs(context).edit()
                .putString("lang", lang)
                .putInt("fontSize", fontSize)
                .putString("theme", theme.toString())
                .putString("theme_color", themeColor.toString())
                .putBoolean("images_offline", images_offline)
                .putBoolean("isDetailsStartRate", isDetailsStartRate)
                .putLong("datefirststart", dateFirstStart)
                .putInt("firststartcount", firstStartCount)
                .putInt("last_rate_answer", lastRateAnswer)
                .putLong("date_last_rate_answer", dateLastRateAnswer)
                .putBoolean("isConsentPrivacyPolicy", isConsentPrivacyPolicy)
                .putString("key_linkidsclicked", Gson().toJson(linkIdsClicked))
                .putString("key_links", linksJson)
                .putString("main_page_view_type", allElementsViewType.toString())
                .putString("main_page_view_type_1", typeMainView.toString())
                .putBoolean("nonPersonalizedAdsStatus", nonPersonalizedAdsStatus)
                .putString("currentAppVersion", currentAppVersion)
                .putString("previousAppVersion", previousAppVersion)
                .putString("pseudo_user_id", userId)
                .apply()
        }
    }

    /**
     * Defaults to appContext, so a call made before MyApplication.onCreate sets it throws
     * UninitializedPropertyAccessException.
     */
    private fun prefs(context: Context = MyApplication.appContext) =
        PreferenceManager.getDefaultSharedPreferences(context)
}
