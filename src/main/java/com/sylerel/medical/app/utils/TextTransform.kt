/*
 * Maps a search term by kind. Kinds 0 and 1 append a star, and any other kind wraps the term in
 * double quotes, so abc becomes abc* or "abc".
 */
package com.sylerel.medical.app.utils

class TextTransform private constructor(
    private val kind: Int
) : (String) -> String {
    override fun invoke(text: String): String =
        when (kind) {
            0 -> "$text*"
            1 -> "$text*"
            else -> "\"$text\""
        }

    companion object {
        val STAR_SUFFIX: TextTransform = TextTransform(0)
        val STAR_SUFFIX_ALT: TextTransform = TextTransform(1)
        val QUOTE_WRAP: TextTransform = TextTransform(2)
    }
}
