/*
 * Makes sure targetDir holds the unpacked pack for packUrl. With no network it returns false. If
 * the indicator file already stores the URL's id, it returns true. Otherwise it empties or creates
 * the directory, downloads the zip, unpacks it and records the id.
 */
package com.sylerel.medical.app.utils

import android.content.Context

import java.io.File

internal suspend fun downloadIfNeeded(
    context: Context,
    packUrl: String,
    targetDir: File
): Boolean {

    // debug log level check
    Log.isLevelEnabled(android.util.Log.DEBUG)

    if (!WidgetPackLoader.isNetworkAvailable(context)) return false

    val zipFile =
        File(
            targetDir,
            "downloaded_zip.zip"
        )

    var result = false

    try {
        val indicator =
            File(
                targetDir,
                "downloaded_indicator.txt"
            )

        val indicatorText =
            WidgetPackLoader.getUrlId(packUrl)

        // For example, if the indicator holds the id of an older URL, the texts differ and the
        // pack is fetched again.
        val needDownload =
            !indicator.exists() ||
                    indicator.readText() != indicatorText

        if (!needDownload) {
            return true
        }

        if (!targetDir.exists()) {

            targetDir.mkdirs()

        } else {

            FileHelper.clearDirectory(targetDir)
        }

        result =
            WidgetPackLoader.downloadZip(packUrl, zipFile)

        if (result) {

            WidgetPackLoader.unzip(zipFile, targetDir)

            indicator.writeText(indicatorText)
        }

        Log.isLevelEnabled(android.util.Log.DEBUG)

    } catch (e: Exception) {

        Log.e(
            "WidgetPackLoader",
            e,
            LogLabelLambda.DOWNLOAD_AND_EXTRACT_ZIP
        )

        return false

    } finally {

        Log.isLevelEnabled(android.util.Log.DEBUG)

        // Runs in every outcome, including the early return when no download is needed, so the
        // temporary zip never stays behind.
        zipFile.delete()
    }

    return result
}
