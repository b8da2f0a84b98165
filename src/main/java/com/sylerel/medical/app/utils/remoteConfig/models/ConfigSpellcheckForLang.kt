/*
 * Holds per-language spellcheck settings. Every field has a default, so the class can also be
 * built with no arguments.
 */
package com.sylerel.medical.app.utils.remoteConfig.models

import androidx.annotation.Keep

@Keep
data class ConfigSpellcheckForLang(
    val isEnabled: Boolean = false,
    val maxScore: Int = 300,
    val top: Int = 3,
    val minLengthWordForSpellcheck: Int = 4,
    val isSeparateQuery: Boolean = false,
    val symbolStartSelected: String = "<font color=\"#ec407a\">",
    val symbolEndSelected: String = "</font>",
    val symbolRemovedText: String = "…"
)
