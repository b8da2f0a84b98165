/*
 * Wraps android.util.Log with a fixed minimum level. The lambda overloads check isLevelEnabled
 * before building their message, while the plain string overloads always log.
 */
package com.sylerel.medical.app.utils

/** The app's logger over android.util.Log; message lambdas are built only when their level is on. */
object Log {
    /**
     * Android's levels rise from VERBOSE through DEBUG, INFO and WARN to ERROR, so only VERBOSE
     * falls below this threshold.
     */
    private const val MIN_LEVEL = android.util.Log.DEBUG

    @JvmStatic fun isLevelEnabled(level: Int): Boolean = level >= MIN_LEVEL

    /**
     * Logs under the tag "App".
     */
    @JvmStatic fun d(msg: String) { d("App", msg) }
    @JvmStatic fun d(tag: String, msg: String) { android.util.Log.d(tag, msg) }
    @JvmStatic fun i(tag: String, msg: String) { android.util.Log.i(tag, msg) }
    @JvmStatic fun w(tag: String, msg: String) { android.util.Log.w(tag, msg) }
    @JvmStatic fun e(tag: String, msg: String) { android.util.Log.e(tag, msg) }

    @JvmStatic fun d(tag: String, msg: () -> String) { if (isLevelEnabled(android.util.Log.DEBUG)) d(tag, msg()) }
    @JvmStatic fun i(tag: String, msg: () -> String) { if (isLevelEnabled(android.util.Log.INFO)) i(tag, msg()) }
    @JvmStatic fun w(tag: String, msg: () -> String) { if (isLevelEnabled(android.util.Log.WARN)) w(tag, msg()) }
    @JvmStatic fun e(tag: String, msg: () -> String) { if (isLevelEnabled(android.util.Log.ERROR)) e(tag, msg()) }

    /**
     * The throwable is passed through, so its stack trace is logged with the message.
     */
    @JvmStatic fun w(tag: String, t: Throwable?, msg: () -> String) {
        if (isLevelEnabled(android.util.Log.WARN)) android.util.Log.w(tag, msg(), t)
    }
    @JvmStatic fun e(tag: String, t: Throwable?, msg: () -> String) {
        if (isLevelEnabled(android.util.Log.ERROR)) android.util.Log.e(tag, msg(), t)
    }
}
