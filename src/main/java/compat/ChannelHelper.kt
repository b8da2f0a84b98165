package compat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** Builds the reminder notification channel (API 26+). */
@RequiresApi(Build.VERSION_CODES.O)
object ChannelHelper {
    /**
     * DEFAULT importance plays sound but shows no heads-up popup.
     */
    fun create(id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)

    /** Light and vibration, as reminders had before channels. */
    fun configure(channel: NotificationChannel) {
        channel.enableLights(true)
        channel.enableVibration(true)
    }

    /** Shows the badge and the reminder text on the lock screen. */
    fun apply(channel: NotificationChannel) {
        channel.setShowBadge(true)
        // PUBLIC shows the full notification content on a locked screen.
        channel.lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
    }
}
