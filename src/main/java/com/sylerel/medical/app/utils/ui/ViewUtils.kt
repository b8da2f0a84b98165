package com.sylerel.medical.app.utils.ui

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import kotlin.math.roundToInt

/** Density-independent pixels to pixels. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * The JVM name avoids a clash with the top-level dpToPx(Int), which has the same static signature.
 */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

/**
 * Example: 8.px gives 16 at density 2.
 */
val Int.px: Int get() = dpToPx(this)

/** A click listener that ignores clicks coming sooner than interval ms after the last one. */
fun View.setSafeOnClickListener(interval: Int = 1000, onSafeClick: (View) -> Unit) {
    // Kept per listener, so each view throttles its own clicks. Starting at 0 lets the first click
    // through.
    var lastClickTime = 0L
    setOnClickListener { v ->
        if (SystemClock.elapsedRealtime() - lastClickTime < interval) return@setOnClickListener
        // Time is taken only for accepted clicks, so ignored taps do not extend the wait.
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}

/** The theme's selectable-item background, the ripple on press. */
fun View.setSelectableBackground(context: Context) {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

/**
 * Keeps this static name apart from the extension, which compiles to the same JVM signature.
 */
@JvmName("setSelectableBackgroundOf")
fun setSelectableBackground(view: View, context: Context) = view.setSelectableBackground(context)

/** The theme's window background colour. */
fun Context.getBackgroundColor(): Int {
    val outValue = TypedValue()
    theme.resolveAttribute(android.R.attr.colorBackground, outValue, true)
    return outValue.data
}
