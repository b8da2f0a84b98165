/*
 * Copies the four stored show times and show counts into PremiumBayWorker's static fields, then
 * returns the preferences. The savers increment these fields, so their counts continue from stored
 * values only if this runs first.
 */
package app.premium.webview

import android.content.Context
import android.content.SharedPreferences
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayWorker

class PremiumBayPrefsLoader(val context: Context) {

    fun load(): SharedPreferences {
        val preferences = context.getSharedPreferences(
            "com.soft24hours.encyclopedia.human.proteins.free.offline.settings.premium_bay_worker",
            Context.MODE_PRIVATE
        )
        // Missing keys yield 0, so on first launch both times and both counts start at 0.
        PremiumBayWorker.lastTimePremiumBayActivityShow = preferences.getLong("lastTimePremiumBayActivityShow", 0L)
        PremiumBayWorker.countPremiumBayActivityShow = preferences.getInt("countPremiumBayActivityShow", 0)
        PremiumBayWorker.lastTimeRewardedAdsDialogShow = preferences.getLong("lastTimeRewardedAdsDialogShow", 0L)
        PremiumBayWorker.countRewardedAdsDialogShow = preferences.getInt("countRewardedAdsDialogShow", 0)
        return preferences
    }
}
