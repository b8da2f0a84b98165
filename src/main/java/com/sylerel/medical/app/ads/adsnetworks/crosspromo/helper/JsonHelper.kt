package com.sylerel.medical.app.ads.adsnetworks.crosspromo.helper

import android.content.Context
import androidx.annotation.RawRes
import com.sylerel.medical.app.utils.Log
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** Where the cross-promo links JSON comes from: the remote URL, its cached copy, or a raw resource. */
object JsonHelper {
    private const val TAG = "JsonHelper"
    private const val FILE_NAME = "promo_links.json"

    /** The body fetched from url; null when the url is empty or the fetch fails. */
    suspend fun getJsonObject(url: String): String? = withContext(Dispatchers.IO) {
        // An empty url skips the request and gives null, the same as a failed fetch.
        if (url.isEmpty()) return@withContext null
        try {
            // A response that is not successful also gives null. The use block closes the
            // response.
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
        } catch (e: IOException) {
            Log.e(TAG, e) { "Failed to load $url" }
            null
        }
    }

    fun setJsonToFile(context: Context, json: String) {
        // Each write replaces the whole cached copy.
        File(context.filesDir, FILE_NAME).writeText(json)
    }

    /**
     * Null until setJsonToFile has written the cache at least once.
     */
    fun getJsonFromFile(context: Context): String? =
        File(context.filesDir, FILE_NAME).takeIf { it.exists() }?.readText()

    fun getJsonFromRaw(context: Context, @RawRes resId: Int): String? =
        context.resources.openRawResource(resId).bufferedReader().use { it.readText() }
}
