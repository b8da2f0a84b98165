package com.sylerel.medical.app.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.sylerel.medical.app.BuildConfig
import com.sylerel.medical.app.R

/** E-mail to the support address through the user's mail app. */
object SendEmail {
    /** [from] names the place the user wrote from; it goes with the app version below the text. */
    @JvmStatic
    fun sendEmailNow(activity: Activity, subject: String, text: String, from: String, chooserTitle: String) {
        // ACTION_SENDTO with mailto limits the chooser to mail apps. EXTRA_EMAIL must be an array,
        // even for a single address.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.getString(R.string.emailSupport)))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, "$text\n\n($from, ${BuildConfig.VERSION_NAME}, Android ${Build.VERSION.RELEASE})")
        activity.startActivity(Intent.createChooser(intent, chooserTitle))
    }
}
