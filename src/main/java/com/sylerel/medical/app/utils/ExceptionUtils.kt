/*
 * Turns throwables into text and reports them. getMessage falls back from the message to the class
 * name to a fixed text, and crashlyticsRecordException logs before recording to Crashlytics.
 */
package com.sylerel.medical.app.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.PrintWriter
import java.io.StringWriter

object ExceptionUtils {
    @JvmStatic
    fun getMessage(t: Throwable?): String = t?.message ?: t?.javaClass?.name ?: "unknown error"

    @JvmStatic
    fun stackTraceToString(t: Throwable): String =
        StringWriter().also { t.printStackTrace(PrintWriter(it)) }.toString()

    @JvmStatic
    @JvmOverloads
    fun crashlyticsRecordException(t: Throwable, message: String? = null) {
        // The message lambda runs only when ERROR logging is enabled.
        Log.e("Crashlytics", t) { message ?: getMessage(t) }
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
