package com.sylerel.medical.app.data.models

import androidx.annotation.Keep

/** A string served by remote config: its key and its text in each language. */
@Keep
data class RemoteString(
    val name: String,
    val localizeStrings: List<LocalizeString>
)

@Keep
data class LocalizeString(
    val lang: String,
    val value: String
)
