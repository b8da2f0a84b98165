package com.sylerel.medical.app.utils

import android.content.Context
import android.content.Intent

/** Shares the text through the apps the user picks. */
fun share(context: Context, text: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(intent, null))
}
