package com.sylerel.medical.app.utils

import com.sylerel.medical.app.utils.stemmer.Porter

class StemSuffixFunction(
    private val langId: Int
) : (String) -> String {
    /**
     * Stems the text for the language [langId] and then appends a trailing star.
     */
    override fun invoke(text: String): String =
        Porter.steam(langId, text) + "*"
}
