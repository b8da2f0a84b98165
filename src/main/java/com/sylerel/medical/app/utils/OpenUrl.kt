package com.sylerel.medical.app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sylerel.medical.app.ui.common.ErrorToast

/** Opens the url in the app that handles it (mail, phone, store...); with no such app, says so. */
fun openUrl(context: Context, url: String) {
    // startActivity throws when no app handles the url, and that error is shown instead.
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        ErrorToast.show(context, ExceptionUtils.getMessage(e))
    }
}
