package com.google.android.exoplayer2.mediacodec

import android.app.Activity
import android.util.TypedValue

/** The accent colour (colorAccent) of the activity's theme. */
fun getColorAccent(activity: Activity): Int {
    val value = TypedValue()
    // Passing true resolves references, so data holds the final colour. If the attribute is
    // missing, data stays 0.
    activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true)
    return value.data
}
