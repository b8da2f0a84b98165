package com.sylerel.medical.app.utils.remoteConfig.models

import androidx.annotation.Keep

/** Spellcheck settings per language code; "all" applies to languages without their own entry. */
@Keep
data class ConfigSpellcheck(
    val langs: Map<String, ConfigSpellcheckForLang>
)
