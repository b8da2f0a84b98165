package com.sylerel.medical.app.ui.detailscreen

import android.content.Context
import android.util.TypedValue

/** Style and script of the video cards that Detail.getHTML puts into an article page. */
object VideoExt {
    fun getStyleForVideo(context: Context): String {
        val accent = TypedValue()
        // If the theme lacks the attribute, data stays 0 and the buttons get #000000.
        context.theme.resolveAttribute(android.R.attr.colorAccent, accent, true)
        // The alpha byte is masked off and %06X pads: an accent 0xFF3366CC gives #3366CC, and
        // 0x0000FF gives #0000FF.
        val color = String.format("#%06X", accent.data and 0xFFFFFF)
        return """
            .video_container { display: flex; flex-wrap: wrap; gap: 12px; }
            .card { max-width: 320px; border-radius: 8px; overflow: hidden; box-shadow: 0 1px 4px rgba(0,0,0,0.3); }
            .card img.asyncImage { width: 100%; display: block; }
            .card-content { padding: 8px 12px; }
            .a_container { display: flex; gap: 8px; }
            .material-button { padding: 6px 12px; border-radius: 4px; color: #FFFFFF; background-color: $color; text-decoration: none; }
        """.trimIndent()
    }

    /** Swaps each card's still preview for its animated one (data-src) once the page has loaded. */
    val jsScript: String = """
        window.addEventListener('load', function () {
            document.querySelectorAll('img.asyncImage[data-src]').forEach(function (img) {
                var gif = new Image();
                gif.onload = function () { img.src = gif.src; };
                gif.src = img.getAttribute('data-src');
            });
        });
    """.trimIndent()
}
