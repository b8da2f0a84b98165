/*
 * Converts dp to pixels by screen density: 10 dp at 2.75 gives 28.
 */
package com.sylerel.medical.app.utils

import android.content.Context
import kotlin.math.roundToInt

object LayoutUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
