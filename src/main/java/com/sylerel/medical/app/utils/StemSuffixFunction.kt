package com.sylerel.medical.app.utils

import com.sylerel.medical.app.utils.stemmer.Porter

class StemSuffixFunction(
    private val mode: Int
) : (String) -> String {
    /**
     * Stems the text with the given mode and then appends a trailing star.
     */
    override fun invoke(text: String): String =
        Porter.steam(mode, text) + "*"
}
