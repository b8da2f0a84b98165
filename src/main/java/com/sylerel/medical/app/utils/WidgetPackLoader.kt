package com.sylerel.medical.app.utils

import android.content.Context
import java.io.File

/**
 * Loads the premium page pack (remote config premiumBayPackUrl, a zip) into filesDir/premium_bay_packs,
 * where PremiumPageUpdater serves it from. [isDone] turns true once its three pages are present.
 */
object WidgetPackLoader {
    const val PACK_DIR = "premium_bay_packs"

    val htmlNameWithParentDir = "premium_bay/index.html"
    val htmlSaleNameWithParentDir = "premium_bay/sale.html"
    val htmlAlreadyPurchasedNameWithParentDir = "premium_bay/already_purchased.html"

    /**
     * Volatile so a write from the loading coroutine is seen by other threads.
     */
    @Volatile
    var isDone = false
        private set

    /**
     * context is not used; the check reads the application context.
     */
    fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isInternetAvailable()

    /** Marks which URL the unpacked pack came from: a new URL means a new pack. */
    fun getUrlId(url: String): String = url.hashCode().toString()

    suspend fun downloadZip(url: String, targetFile: File): Boolean = url.downloadZip(targetFile)

    suspend fun unzip(zipFile: File, targetDir: File): Boolean = zipFile.unzip(targetDir)

    /** Downloads and unpacks the pack when its URL changed, then checks its pages. */
    suspend fun downloadAndExtractZip(context: Context, url: String, targetDir: File = File(context.filesDir, PACK_DIR)): Boolean {
        // The result of downloadIfNeeded is not used. isDone comes only from the pages found in
        // targetDir.
        downloadIfNeeded(context, url, targetDir)
        // Set again on every call, so it can turn false when pages are missing.
        isDone = packFilesPresentCheck(targetDir)
        return isDone
    }
}
