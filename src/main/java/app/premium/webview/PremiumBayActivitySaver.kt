/*
 * Records one more showing of the premium bay activity. It updates the time and count held on
 * PremiumBayWorker, then writes both to the same preferences file that PremiumBayPrefsLoader
 * reads.
 */
package app.premium.webview

import android.content.Context
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.ui.premiumscreen.PremiumBayWorker
import java.util.Calendar

class PremiumBayActivitySaver {

    fun save() {
        val preferences = MyApplication.appContext.getSharedPreferences(
            "com.soft24hours.encyclopedia.human.proteins.free.offline.settings.premium_bay_worker",
            Context.MODE_PRIVATE
        )
        val editor = preferences.edit()
        // The static fields are set before each put, so memory and disk end up with the same
        // values.
        PremiumBayWorker.lastTimePremiumBayActivityShow = Calendar.getInstance().timeInMillis
        editor.putLong("lastTimePremiumBayActivityShow", PremiumBayWorker.lastTimePremiumBayActivityShow)
        // Example: a count of 2 loaded at startup becomes 3 and is stored as 3.
        PremiumBayWorker.countPremiumBayActivityShow++
        editor.putInt("countPremiumBayActivityShow", PremiumBayWorker.countPremiumBayActivityShow)
        editor.commit()
    }
}
