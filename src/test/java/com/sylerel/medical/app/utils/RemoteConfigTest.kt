/*
 * Robolectric tests that fetchConfig rewrites the config fields with the app's default values, and
 * that a remote string replaces the bundled one only for the languages it lists.
 */
package com.sylerel.medical.app.utils

import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.StaticData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @Test
    fun fetchConfigServesTheAppDefaults() {
        val config = MyApplication.get().remoteConfig
        // Values unlike the defaults, so the asserts can pass only if fetchConfig rewrote them.
        config.rateDialogStartCount = 99
        config.exportImportIconRepeatCount = 0
        config.crossPromoSettings = config.crossPromoSettings.copy(crossPromoBannerInterval = 0)
        runBlocking { config.fetchConfig() }
        assertEquals(2, config.rateDialogStartCount)
        assertEquals(4, config.exportImportIconRepeatCount)
        assertEquals(5, config.crossPromoSettings.crossPromoBannerInterval)
        assertEquals(10, config.rewardByEnterAppConfig.prices[10])
    }

    @Test
    fun remoteStringOverridesTheBundledOneOnlyForItsLanguage() {
        // Each entry names a string resource and gives values per language; this one lists Russian
        // only.
        MyApplication.get().remoteConfig.remoteStrings.addString(
            """[{"name":"select_scan_offline","localizeStrings":[{"lang":"ru","value":"Офлайн"}]}]"""
        )
        StaticData.lang = "ru"
        assertEquals("Офлайн", MyApplication.getRemoteString(R.string.select_scan_offline))
        StaticData.lang = "de"
        // German is not listed, so the bundled string is returned.
        assertEquals("Offline", MyApplication.getRemoteString(R.string.select_scan_offline))
    }
}
