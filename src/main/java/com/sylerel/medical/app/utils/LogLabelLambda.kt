package com.sylerel.medical.app.utils

/** Log messages of the premium page pack download, built only when logged. */
object LogLabelLambda {
    /**
     * Held as fields so Java callers can pass them to the Log lambda overloads.
     */
    @JvmField val DOWNLOAD_AND_EXTRACT_ZIP: () -> String = { "downloadAndExtractZip failed" }
    @JvmField val DOWNLOAD_ZIP: () -> String = { "downloadZip failed" }
    @JvmField val UNZIP: () -> String = { "unzip failed" }
}
