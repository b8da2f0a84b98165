/*
 * Replaces LinkMovementMethod's touch handling for text with URL spans. The span under the finger
 * is found from the event's coordinates, and the press start is stored on ACTION_DOWN. On
 * ACTION_UP the press length picks the long-click or the click listener. If the chosen listener is
 * missing or does not return true, the span's own onClick runs. Touches outside any URLSpan, or
 * before the text is laid out, go to the base class.
 */
package com.sylerel.medical.app.ui.common

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

/**
 * Movement method that hands a tap on a link to [OnLinkClickListener] and a press held past the
 * long-press timeout to [OnLinkLongClickListener]; a link no listener takes opens as usual.
 */
class BetterLinkMovementMethod : LinkMovementMethod() {

    interface OnLinkClickListener {
        fun onClick(textView: TextView?, url: String?): Boolean
    }

    interface OnLinkLongClickListener {
        fun onLongClick(textView: TextView?, url: String?): Boolean
    }

    private var onLinkClickListener: OnLinkClickListener? = null
    private var onLinkLongClickListener: OnLinkLongClickListener? = null
    /**
     * Event time of the last ACTION_DOWN on a link. It is a single field, so one instance tracks
     * one press at a time.
     */
    private var downTime = 0L

    fun setOnLinkClickListener(listener: OnLinkClickListener) = apply { onLinkClickListener = listener }

    fun setOnLinkLongClickListener(listener: OnLinkLongClickListener) = apply { onLinkLongClickListener = listener }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val layout = widget.layout ?: return super.onTouchEvent(widget, buffer, event)
        // Touch y is turned into layout coordinates by removing the padding above the text and
        // adding the scroll offset; x is converted the same way on the next line.
        val line = layout.getLineForVertical(event.y.toInt() - widget.totalPaddingTop + widget.scrollY)
        val offset = layout.getOffsetForHorizontal(line, event.x - widget.totalPaddingLeft + widget.scrollX)
        // When spans overlap at the offset, only the first URLSpan returned is used.
        val span = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            ?: return super.onTouchEvent(widget, buffer, event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> downTime = event.eventTime
            MotionEvent.ACTION_UP -> {
                // For example, with a 500 ms long-press timeout, a press held 600 ms goes to the
                // long-click listener and one held 200 ms goes to the click listener.
                val handled = if (event.eventTime - downTime >= ViewConfiguration.getLongPressTimeout())
                    onLinkLongClickListener?.onLongClick(widget, span.url)
                else onLinkClickListener?.onClick(widget, span.url)
                // handled is null when no listener is set, which also falls through to the span's
                // default click.
                if (handled != true) span.onClick(widget)
            }
        }
        // Every action on a link is consumed, including moves, so the base class never sees
        // touches that land on links.
        return true
    }

    companion object {
        /** Adds links of [linkifyMask] to the text view's text and sets a new movement method on it. */
        @JvmStatic
        fun linkify(linkifyMask: Int, textView: TextView): BetterLinkMovementMethod {
            Linkify.addLinks(textView, linkifyMask)
            // The instance returned is the one installed, so listeners can be chained onto it
            // through the setters, which return this.
            return BetterLinkMovementMethod().also { textView.movementMethod = it }
        }
    }
}
