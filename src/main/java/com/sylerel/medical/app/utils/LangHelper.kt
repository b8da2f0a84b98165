package com.sylerel.medical.app.utils

import com.sylerel.medical.app.data.models.StaticData

/** The content languages and their ids, which name the database files (base_<id>.db). */
object LangHelper {
    /**
     * The order fixes the ids (index plus one, so en is 1). Reordering changes which database file
     * each language opens.
     */
    private val LANGS = listOf("en", "ru", "de", "fr", "es", "it", "pt")

    /** The id of a language code; 1-based, unknown codes fall back to English. */
    @JvmStatic
    fun getLangIdByLocal(lang: String): Int = LANGS.indexOf(lang.lowercase().take(2)).let { if (it < 0) 1 else it + 1 }

    @JvmStatic
    fun getLangId(): Int = getLangIdByLocal(StaticData.lang)

    /**
     * Only the first two letters are compared, ignoring case, so en-US equals EN. A null on either
     * side gives false.
     */
    @JvmStatic
    fun equalCode(a: String?, b: String?): Boolean =
        a != null && b != null && a.take(2).equals(b.take(2), ignoreCase = true)
}
