/*
 * A view that draws a grey full circle, then a blue pie slice for progress out of max starting at
 * the top, then the progress number with a percent sign in the centre.
 */
package com.sylerel.medical.app.ui.common.circleprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A round progress indicator: a filled arc for the done part and the percent in the middle. */
class CircleProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var max = 100
    var progress = 0
        set(value) { field = value.coerceIn(0, max); invalidate() }

    private val finished = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(66, 133, 244) }
    private val unfinished = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(204, 204, 204) }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textAlign = Paint.Align.CENTER }
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawOval(rect, unfinished)
        // The sweep is 360 × progress / max in float math; for example, progress 25 of max 100
        // gives 90 degrees.
        canvas.drawArc(rect, -90f, 360f * progress / max, true, finished)
        text.textSize = height / 4f
        // The text size is a quarter of the height, and adding a third of it to the centre line
        // lowers the baseline so the digits sit near the middle. The number printed is progress
        // itself, so it reads as a percent only when max is 100.
        canvas.drawText("$progress%", width / 2f, height / 2f + text.textSize / 3, text)
    }
}
