// Stand-in for TouchImageView (com.ortiz.touch, not served here): an ImageView that fits its image and zooms it.
// Pinch zooms, double tap toggles between fit and zoomed in, a drag pans a zoomed image; while the image can
// still pan sideways the view reports it can scroll, so a ViewPager around it lets it have the drag.
package com.ortiz.touch

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class TouchImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    // Primitives only: setImageDrawable runs from the super constructor, before object fields are set.
    private var zoom = 1f
    private var transX = 0f
    private var transY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomTo(zoom * detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Jumps to the new zoom at once; the library's view animates a double-tap zoom.
            zoomTo(if (zoom > 1f) 1f else DOUBLE_TAP_ZOOM, e.x, e.y)
            return true
        }

        // A drag stops where the finger lifts; the library's view also flings the image on.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            transX -= distanceX
            transY -= distanceY
            update()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        zoom = 1f
        transX = 0f
        transY = 0f
        update()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        update()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        val rect = imageRect(imageMatrix)
        return if (direction < 0) rect.left < 0f else rect.right > width
    }

    /** Zooms between 1 and MAX_ZOOM keeping the point under (focusX, focusY) in place. */
    private fun zoomTo(newZoom: Float, focusX: Float, focusY: Float) {
        val factor = newZoom.coerceIn(1f, MAX_ZOOM) / zoom
        zoom *= factor
        transX = focusX - (focusX - transX) * factor
        transY = focusY - (focusY - transY) * factor
        update()
    }

    /** Fits the image to the view, zooms it, and keeps it over the view's edges (centred where smaller). */
    private fun update() {
        val matrix = Matrix()
        matrix.setRectToRect(imageRect(Matrix()), RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        matrix.postScale(zoom, zoom)
        val rect = imageRect(matrix)
        transX = clamp(transX, rect.left, rect.right, width.toFloat())
        transY = clamp(transY, rect.top, rect.bottom, height.toFloat())
        matrix.postTranslate(transX, transY)
        imageMatrix = matrix
    }

    private fun imageRect(matrix: Matrix): RectF {
        val d = drawable
        val rect = RectF(0f, 0f, (d?.intrinsicWidth ?: 0).toFloat(), (d?.intrinsicHeight ?: 0).toFloat())
        if (rect.isEmpty) rect.set(0f, 0f, width.toFloat(), height.toFloat())
        matrix.mapRect(rect)
        return rect
    }

    private fun clamp(trans: Float, start: Float, end: Float, size: Float) =
        if (end - start <= size) (size - start - end) / 2 else trans.coerceIn(size - end, -start)

    private companion object {
        const val MAX_ZOOM = 4f
        const val DOUBLE_TAP_ZOOM = 2.5f
    }
}
