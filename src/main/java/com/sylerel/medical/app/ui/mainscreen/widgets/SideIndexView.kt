/*
 * Draws a vertical strip of index entries, each in its own equal-height cell, and reports the
 * entry under the finger while it is pressed or dragged. dispatchTouchEvent turns the touch y into
 * a cell index. When that index changes, it calls the listener and shows a centred popup with the
 * entry text. Lifting the finger clears the highlight and closes the popup 800 ms later. onDraw
 * reads the same indexList and selected fields, so the touched entry is painted in the pressed
 * colour. Until setIndexList is called, touches and drawing both return early.
 */
package com.sylerel.medical.app.ui.mainscreen.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.sylerel.medical.app.R
import com.sylerel.medical.app.utils.LayoutUtils

class   SideIndexView : View {

    interface OnItemClickListener {
        fun onItemClick(text: String?)
    }

    companion object {
        /**
         * An entry equal to this still goes to the listener but is never put in the popup.
         */
        const val SEARCH_LETTER = "#"
    }

    private var popupWindow: PopupWindow? = null
    private val handler = Handler()
    private var popupText: TextView? = null
    private var onItemClickListener: ((String) -> Unit)? = null
    private val paint = Paint()
    /**
     * Index of the highlighted cell, or -1 when nothing is pressed. Comparing against it makes the
     * listener fire once per cell entered, not on every move.
     */
    private var selected = -1
    /**
     * Kept as one instance so that removeCallbacks in showPopup cancels exactly the runnable
     * posted here.
     */
    private var dismissRunnable = Runnable { popupWindow?.dismiss() }
    private var showBkg = false
    private var indexList: Array<String>? = null
    private var paintColorNormal = 0
    private var paintColorPressed = 0

    private fun dismissPopup() {
        handler.postDelayed(dismissRunnable, 800)
    }

    fun setOnItemClickListener(onItemClickListener: ((String) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    private fun performItemClicked(item: Int) {
        // With no listener set, there is neither a callback nor a popup.
        onItemClickListener?.let { listener ->
            listener(indexList!![item])
            showPopup(indexList!![item])
        }
    }

    private fun showPopup(item: String) {
        if (item == SEARCH_LETTER) return
        // A pending close from an earlier lift is cancelled, so the popup stays while touched.
        handler.removeCallbacks(dismissRunnable)
        // The popup is built on first use and then reused; only its text changes afterwards.
        if (popupWindow == null) {
            popupText = TextView(context).apply {
                setBackgroundResource(R.drawable.sideindex_rounded_corners)
                (background as GradientDrawable).setColor(Color.GRAY)
                setTextColor(Color.WHITE)
                textSize = 50f
                gravity = Gravity.CENTER
            }
            popupWindow = PopupWindow(
                popupText, LayoutUtils.dpToPx(context, 100),
                LayoutUtils.dpToPx(context, 130)
            )
        }
        popupText!!.text = item
        if (popupWindow!!.isShowing) {
            popupWindow!!.update()
        } else {
            popupWindow!!.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * No attributes are read here, so both colours keep their initial value of 0.
     */
    constructor(context: Context?) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The fallback normal colour differs from the one in the three-argument constructor.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SideIndexView)
        paintColorNormal = array.getColor(
            R.styleable.SideIndexView_textColorNormal,
            Color.parseColor("#322F2F")
        )
        paintColorPressed = array.getColor(
            R.styleable.SideIndexView_textColorPressed,
            Color.parseColor("#4169E1")
        )
        array.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SideIndexView)
        paintColorNormal = array.getColor(
            R.styleable.SideIndexView_textColorNormal,
            Color.parseColor("#A9A9A9")
        )
        paintColorPressed = array.getColor(
            R.styleable.SideIndexView_textColorPressed,
            Color.parseColor("#4169E1")
        )
        array.recycle()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val y = event.y
        val oldSelected = selected
        val viewHeight = height
        val list = indexList
        if (list == null || list.isEmpty()) return true
        // The cell height is an integer division. For a height of 520 and 26 entries, each cell is
        // 20 px, so y = 65 gives 3.25, which becomes index 3. A y below the last cell gives an
        // index out of range, which the checks below reject.
        val selectedIndex = (y / (viewHeight / list.size)).toInt()
        when (action) {
            MotionEvent.ACTION_UP -> {
                showBkg = false
                selected = -1
                // The highlight resets at once, but the popup close is only scheduled, so the
                // letter stays readable briefly.
                dismissPopup()
                invalidate()
            }
            MotionEvent.ACTION_DOWN -> {
                showBkg = true
                // Because selected is -1 after a lift, a new press on the same cell reports it
                // again.
                if (oldSelected != selectedIndex && selectedIndex in list.indices) {
                    performItemClicked(item = selectedIndex)
                    selected = selectedIndex
                    invalidate()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (oldSelected != selectedIndex && selectedIndex in list.indices) {
                    performItemClicked(item = selectedIndex)
                    selected = selectedIndex
                    invalidate()
                }
            }
        }
        // Returning true without calling super keeps the whole gesture in this method.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showBkg) {
            canvas.drawColor(Color.parseColor("#00000000"))
        }
        val viewHeight: Int = height
        val w: Int = width
        val list = indexList
        if (list == null || list.isEmpty()) return
        val cellHeight = viewHeight / list.size
        // The text is 70% of the cell height, capped at 80% of the width. For a 20 px cell and a
        // 40 px width, that is min(14, 32) = 14.
        var textSize = (cellHeight * 0.7).toInt()
        val maxSize = (w * 0.8).toInt()
        if (textSize > maxSize) textSize = maxSize
        paint.reset()
        list.forEachIndexed { index, item ->
            val yPos = (cellHeight * index + cellHeight).toFloat()
            paint.color = if (index == selected) paintColorPressed else paintColorNormal
            paint.textSize = textSize.toFloat()
            paint.isFakeBoldText = true
            paint.isAntiAlias = true
            // Measured with the text size set, so each entry is centred.
            val xPos = w / 2f - paint.measureText(item) / 2f
            canvas.drawText(item, xPos, yPos, paint)
            paint.reset()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    fun setIndexList(indexList: Array<String>) {
        // Copying means later changes to the caller's array do not alter what is drawn or
        // reported.
        this.indexList = indexList.clone()
    }

}
