/*
 * Tracks how often and when the premium purchase screen and the rewarded-ads dialog were shown. It
 * keeps counts and epoch-millisecond timestamps in a private SharedPreferences file and mirrors
 * them in in-memory fields. loadInfo must run before testAndShow so the fields hold the stored
 * values; until then they stay 0, which testAndShow treats as never shown. Each save method bumps
 * a counter and stamps the current time on an IO coroutine in the application scope, then writes
 * both values back. testAndShow combines these fields with remote-config thresholds to decide
 * whether to open the purchase screen.
 */
package com.sylerel.medical.app.ui.premiumscreen

import android.content.Context
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PremiumBayWorker {
    private const val SETTINGS = "com.soft24hours.encyclopedia.human.proteins.free.offline" +
            ".settings.premium_bay_worker"

    private const val KEY_COUNT_PREMIUM_BAY_ACTIVITY_SHOW = "countPremiumBayActivityShow"
    private const val KEY_COUNT_REWARDED_ADS_DIALOG_SHOW = "countRewardedAdsDialogShow"
    private const val KEY_LAST_DATE_REWARDED_ADS_DIALOG_SHOW = "lastTimeRewardedAdsDialogShow"
    private const val KEY_LAST_DATE_PREMIUM_BAY_ACTIVITY_SHOW = "lastTimePremiumBayActivityShow"
    @JvmField
    var countPremiumBayActivityShow = 0
    @JvmField
    var countRewardedAdsDialogShow = 0
    @JvmField
    var lastTimePremiumBayActivityShow: Long = 0
    @JvmField
    var lastTimeRewardedAdsDialogShow: Long = 0

    /**
     * Missing keys read as 0, so a fresh install starts with zero counts and zero timestamps.
     */
    suspend fun loadInfo(context: Context) {
        withContext(Dispatchers.IO) {
            val preferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
            countPremiumBayActivityShow = preferences.getInt(KEY_COUNT_PREMIUM_BAY_ACTIVITY_SHOW, 0)
            countRewardedAdsDialogShow = preferences.getInt(KEY_COUNT_REWARDED_ADS_DIALOG_SHOW, 0)
            lastTimePremiumBayActivityShow = preferences.getLong(KEY_LAST_DATE_PREMIUM_BAY_ACTIVITY_SHOW, 0L)
            lastTimeRewardedAdsDialogShow = preferences.getLong(KEY_LAST_DATE_REWARDED_ADS_DIALOG_SHOW, 0L)
        }
    }

    fun savePremiumBayShow() {
        MyApplication.get().applicationScope.launch(Dispatchers.IO) {
            // The increment and timestamp happen inside the launched coroutine, so the in-memory
            // fields change after this call has already returned.
            countPremiumBayActivityShow++
            lastTimePremiumBayActivityShow = Calendar.getInstance().timeInMillis
            MyApplication.get().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
                .putInt(KEY_COUNT_PREMIUM_BAY_ACTIVITY_SHOW, countPremiumBayActivityShow)
                .putLong(KEY_LAST_DATE_PREMIUM_BAY_ACTIVITY_SHOW, lastTimePremiumBayActivityShow)
                .apply()
        }
    }

    fun saveRewardedAdsDialogShow() {
        MyApplication.get().applicationScope.launch(Dispatchers.IO) {
            countRewardedAdsDialogShow++
            lastTimeRewardedAdsDialogShow = Calendar.getInstance().timeInMillis
            MyApplication.get().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
                .putInt(KEY_COUNT_REWARDED_ADS_DIALOG_SHOW, countRewardedAdsDialogShow)
                .putLong(KEY_LAST_DATE_REWARDED_ADS_DIALOG_SHOW, lastTimeRewardedAdsDialogShow)
                .apply()
        }
    }

    /**
     * Returns true and opens the purchase screen only when ads are not disabled, the StaticData
     * rate flag is set, and all three timing rules below pass.
     */
    fun testAndShow(context: Context): Boolean {
        if (PreferencesHelper.isAdsDisabled(context) || !StaticData.isDetailsStartRate) {
            return false
        }
        val current = Calendar.getInstance().timeInMillis
        val remoteConfig = MyApplication.get().remoteConfig
        // 86400000 converts days to milliseconds. When lastTimePremiumBayActivityShow is 0 (never
        // shown), this threshold is a few days after the epoch, so it has long passed.
        val intervalCondition =
            lastTimePremiumBayActivityShow +
                    remoteConfig.premiumBayDayDifference * 86400000
        // Example: premiumBayNumberOfDaysBeforePurchaseScreen 3 with first start at day 0 allows
        // showing from day 3 on. It also needs the rewarded dialog, not the purchase screen, to
        // have been shown at least premiumBayNumberOfViewsRewardedBeforePurchaseScreen times.
        val isTimeToShow = (current >= intervalCondition) && StaticData.dateFirstStart +
                remoteConfig.premiumBayNumberOfDaysBeforePurchaseScreen * 86400000 <= current &&
                countRewardedAdsDialogShow >=
            remoteConfig.premiumBayNumberOfViewsRewardedBeforePurchaseScreen
        // This method does not record the show, so lastTimePremiumBayActivityShow only moves when
        // savePremiumBayShow is called.
        if (isTimeToShow) {
            PremiumBayActivity.startPremiumBayActivity(R.string.premium_bay_source_rewarded, context)
        }
        return isTimeToShow
    }
}
