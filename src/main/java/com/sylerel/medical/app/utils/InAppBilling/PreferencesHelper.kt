package com.sylerel.medical.app.utils.InAppBilling

import android.content.Context
import android.content.SharedPreferences
import com.sylerel.medical.app.application.MyApplication
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Feature gates and counters: premium (ads disabled, saved by the billing repository), features
 * unlocked with points, and the free full-text searches.
 * Feature ids: 1 clear history, 2 export/import, 3 PDF, 10 full-text search.
 */
object PreferencesHelper {
    enum class Purchase(val key: String) { DISABLE_ADS("disable_ads") }

    private const val PREFS = "premium_features"
    private const val KEY_SPENT = "spent_points"
    private const val KEY_FULLTEXT_COUNT = "fulltext_count"
    private const val KEY_ENTER_DAYS = "enter_days"
    private const val KEY_LAST_ENTER_DAY = "last_enter_day"

    /**
     * Calls without a context read the same file through the application context.
     */
    private fun prefs(context: Context = MyApplication.appContext): SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Stored under feature_<id>, the key enableFeature writes.
     */
    private fun isFeatureEnabled(id: Int) = prefs().getBoolean("feature_$id", false)

    @JvmStatic
    fun isAdsDisabled(context: Context): Boolean = prefs(context).getBoolean(Purchase.DISABLE_ADS.key, false)

    @JvmStatic
    fun savePurchase(purchase: com.android.billingclient.api.Purchase?, type: Purchase, value: Boolean) {
        // The purchase object is not read. Only type and value are stored.
        prefs().edit().putBoolean(type.key, value).apply()
    }

    /** Runs the callback once the saved settings are loaded. */
    @JvmStatic
    fun loadSettingsFromJava(callback: Runnable) {
        // Opens the preferences file before the callback runs on the calling thread.
        prefs()
        callback.run()
    }

    fun isHistoryDeleteActive(context: Context) = isAdsDisabled(context) || isFeatureEnabled(1)
    fun isExportImportActive() = isAdsDisabled(MyApplication.appContext) || isFeatureEnabled(2)
    fun isPrintPdfActive() = isAdsDisabled(MyApplication.appContext) || isFeatureEnabled(3)
    fun isFulltextSearchActive() = isAdsDisabled(MyApplication.appContext) || isFeatureEnabled(10)
    /**
     * Premium always passes. Without it, at least one free search must be left.
     */
    fun isScannerActive(context: Context) = isAdsDisabled(context) || getCountScannerSearch() > 0

    /** Free searches by image left: the remote-config allowance from install, then the one each rewarded ad gives. */
    fun getCountScannerSearch(): Int =
        prefs().getInt("scanner_count", MyApplication.get().remoteConfig.scannerActiveCountFromFirstStart)

    /**
     * There is no floor: decreasing at 0 stores -1.
     */
    fun scannerActiveCountDecrease() = prefs().edit().putInt("scanner_count", getCountScannerSearch() - 1).apply()

    /**
     * Sets the count to the reward amount instead of adding to it.
     */
    fun scannerActiveCountReward() =
        prefs().edit().putInt("scanner_count", MyApplication.get().remoteConfig.scannerActiveCountToStartAds).apply()

    /** Free full-text searches left; starts at the remote-config allowance. */
    fun getCountFulltextSearch(): Int =
        prefs().getInt(KEY_FULLTEXT_COUNT, MyApplication.get().remoteConfig.fullTextActiveCountFromInstall)

    /**
     * Returns the new count, which can go below zero.
     */
    fun fullTextActiveCountDecrease(): Int {
        val count = getCountFulltextSearch() - 1
        prefs().edit().putInt(KEY_FULLTEXT_COUNT, count).apply()
        return count
    }

    /**
     * An unpriced feature costs Int.MAX_VALUE, so points never unlock it.
     */
    fun getPriceForFeature(feature: Int): Int =
        MyApplication.get().remoteConfig.rewardByEnterAppConfig.prices[feature] ?: Int.MAX_VALUE

    /** The local calendar day of [millis], counted from the epoch. */
    private fun localDay(millis: Long) = TimeUnit.MILLISECONDS.toDays(millis + TimeZone.getDefault().getOffset(millis))

    /** Whole calendar days from the date of [millis] to today. */
    fun daysSince(millis: Long): Int = (localDay(System.currentTimeMillis()) - localDay(millis)).toInt()

    /** Records that the app was entered today: each calendar day with an entry counts once. */
    fun countEnterDay() {
        // Days follow the local time zone. At UTC+3, 22:00 UTC already counts as the next day.
        val today = localDay(System.currentTimeMillis())
        // The default -1 never equals a real day, so the first call always counts.
        if (prefs().getLong(KEY_LAST_ENTER_DAY, -1) == today) return
        // Day and count are written in one edit, so each day is counted once.
        prefs().edit().putLong(KEY_LAST_ENTER_DAY, today).putInt(KEY_ENTER_DAYS, prefs().getInt(KEY_ENTER_DAYS, 0) + 1).apply()
    }

    /** Points earned for each day the app was entered, less the points spent. */
    fun getAward(): Int =
        prefs().getInt(KEY_ENTER_DAYS, 0) * MyApplication.get().remoteConfig.rewardByEnterAppConfig.pointsPerDay -
            prefs().getInt(KEY_SPENT, 0)

    /** Days of entering the app still needed before the feature can be paid with points. */
    fun predictDaysToReward(feature: Int): Int {
        // Kept at least 1 so the division below never divides by zero.
        val perDay = MyApplication.get().remoteConfig.rewardByEnterAppConfig.pointsPerDay.coerceAtLeast(1)
        val missing = (getPriceForFeature(feature) - getAward()).coerceAtLeast(0)
        // Rounds up: 25 missing points at 10 a day gives 3 days.
        return (missing + perDay - 1) / perDay
    }

    /** Pays the feature's price with points and unlocks it; false when the points don't suffice. */
    fun enableFeature(feature: Int): Boolean {
        val price = getPriceForFeature(feature)
        // Nothing is written when the points are short.
        if (getAward() < price) return false
        // Spent points and the unlock go in one edit, and getAward drops by the price.
        prefs().edit().putInt(KEY_SPENT, prefs().getInt(KEY_SPENT, 0) + price)
            .putBoolean("feature_$feature", true).apply()
        return true
    }
}
