/*
 * Records a showing of the rewarded ads dialog, storing the current time and an incremented count
 * both on PremiumBayWorker and in the shared preferences file.
 */
package app.premium.webview

import android.content.Context
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayWorker
import java.util.Calendar

class RewardedAdsDialogSaver {

    fun save() {
        val preferences = MyApplication.appContext.getSharedPreferences(
            "com.soft24hours.encyclopedia.human.proteins.free.offline.settings.premium_bay_worker",
            Context.MODE_PRIVATE
        )
        val editor = preferences.edit()
        // Example: a stored count of 0 becomes 1, and the time becomes the current epoch millis.
        PremiumBayWorker.lastTimeRewardedAdsDialogShow = Calendar.getInstance().timeInMillis
        editor.putLong("lastTimeRewardedAdsDialogShow", PremiumBayWorker.lastTimeRewardedAdsDialogShow)
        PremiumBayWorker.countRewardedAdsDialogShow++
        editor.putInt("countRewardedAdsDialogShow", PremiumBayWorker.countRewardedAdsDialogShow)
        // commit writes both keys synchronously on the calling thread before returning.
        editor.commit()
    }
}
