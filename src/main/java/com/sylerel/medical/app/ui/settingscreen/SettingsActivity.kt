package com.sylerel.medical.app.ui.settingscreen

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceActivity
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.data.models.loadStaticData
import com.sylerel.medical.app.utils.analytics.TrackerUtils
import kotlinx.coroutines.runBlocking

/**
 * The preferences StaticData loads (res/xml/pref_general). A change is loaded into StaticData at
 * once and sets isSettingsChangeNeedRestartApp: theme, language, font size and view type are
 * applied when the screens are built, so the list restarts the app when it is shown again.
 */
@Suppress("DEPRECATION")
class SettingsActivity : PreferenceActivity(), SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, ahead of any view being created.
        StaticData.changeToTheme(this, false)
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.pref_general)
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered only while resumed and removed in onPause, so a paused screen
        // gets no change callbacks.
        preferenceScreen.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        preferenceScreen.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // runBlocking holds the main thread until StaticData has reloaded, so the tracker call
        // below reads the new view type.
        runBlocking { loadStaticData(this@SettingsActivity, MyApplication.get().applicationScope) }
        if (key == "main_page_view_type") TrackerUtils.settingsChangeMainView(StaticData.allElementsViewType)
        // The flag is set for every key, including ones that need no restart.
        StaticData.isSettingsChangeNeedRestartApp = true
    }
}
