package com.sylerel.medical.app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the url in the app that handles it (mail, phone, store...). */
fun openUrl(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
