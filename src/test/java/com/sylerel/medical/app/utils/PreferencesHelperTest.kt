/*
 * Robolectric tests of the points, purchases and free-use counters kept by PreferencesHelper, and
 * of LangHelper's language ids. They write the premium_features preferences directly and take
 * limits from the app's remote config.
 */
package com.sylerel.medical.app.utils

import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesHelperTest {
    @Test
    fun featureIsBoughtWithPointsOnlyWhenEnough() {
        // Entered on three days: 3 points by default; PDF costs 5, clear history 3.
        MyApplication.appContext.getSharedPreferences("premium_features", 0).edit().putInt("enter_days", 3).commit()
        // Feature 3 is the PDF: 3 points are short of its price of 5, so it is refused and stays
        // off.
        assertFalse(PreferencesHelper.enableFeature(3))
        assertFalse(PreferencesHelper.isPrintPdfActive())
        // Feature 1 is clearing history: its price of 3 uses all 3 points, leaving an award of 0.
        assertTrue(PreferencesHelper.enableFeature(1))
        assertTrue(PreferencesHelper.isHistoryDeleteActive(MyApplication.appContext))
        assertEquals(0, PreferencesHelper.getAward())
    }

    @Test
    fun premiumOpensEveryGate() {
        val ctx = MyApplication.appContext
        // Spends every free image search granted from first start.
        repeat(MyApplication.get().remoteConfig.scannerActiveCountFromFirstStart) { PreferencesHelper.scannerActiveCountDecrease() }
        assertFalse(PreferencesHelper.isScannerActive(ctx)) // the free searches by image are used up
        // A DISABLE_ADS purchase saved as bought unlocks each gate checked below, including the
        // used-up scanner.
        PreferencesHelper.savePurchase(null, PreferencesHelper.Purchase.DISABLE_ADS, true)
        assertTrue(PreferencesHelper.isHistoryDeleteActive(ctx))
        assertTrue(PreferencesHelper.isExportImportActive())
        assertTrue(PreferencesHelper.isPrintPdfActive())
        assertTrue(PreferencesHelper.isFulltextSearchActive())
        assertTrue(PreferencesHelper.isScannerActive(ctx))
    }

    @Test
    fun freeFulltextSearchesCountDown() {
        val start = PreferencesHelper.getCountFulltextSearch()
        assertEquals(MyApplication.get().remoteConfig.fullTextActiveCountFromInstall, start)
        // Decreasing returns the new count and stores it, so the next read agrees.
        assertEquals(start - 1, PreferencesHelper.fullTextActiveCountDecrease())
        assertEquals(start - 1, PreferencesHelper.getCountFulltextSearch())
    }

    @Test
    fun languageIdsNameTheContentDatabases() {
        // "ru" maps to 2, an unknown code falls back to 1, and getLangId reads StaticData.lang, so
        // "de" gives 3.
        assertEquals(2, LangHelper.getLangIdByLocal("ru"))
        assertEquals(1, LangHelper.getLangIdByLocal("xx"))
        StaticData.lang = "de"
        assertEquals(3, LangHelper.getLangId())
    }
}
