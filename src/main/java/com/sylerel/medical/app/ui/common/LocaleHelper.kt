/*
 * Turns StaticData.lang's language tag into a Locale, makes it the JVM default, and returns a
 * context whose configuration uses it.
 */
package com.sylerel.medical.app.ui.common

import android.content.Context
import android.content.res.Configuration
import com.sylerel.medical.app.data.models.StaticData
import java.util.Locale

/** Gives contexts the content language's locale. */
object LocaleHelper {
    @JvmStatic
    fun getLocaleForLang(lang: String): Locale = Locale.forLanguageTag(lang)

    @JvmStatic
    fun getCurrentLocale(): Locale = getLocaleForLang(StaticData.lang)

    @JvmStatic
    fun onAttach(base: Context): Context {
        val locale = getCurrentLocale()
        Locale.setDefault(locale)
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        // This works on a copy of the configuration, so base keeps its own; callers must use the
        // returned context.
        return base.createConfigurationContext(config)
    }
}
