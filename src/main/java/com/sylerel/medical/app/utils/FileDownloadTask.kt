/*
 * Downloads the URL held in the receiver string into targetFile and returns true only after the
 * whole body is copied. A response that is not successful, a missing body or any exception gives
 * false.
 */
package com.sylerel.medical.app.utils

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request

internal suspend fun String.downloadZip(
    targetFile: File
): Boolean {

    // debug log level check
    Log.isLevelEnabled(android.util.Log.DEBUG)

    // A new client is built on each call, with 30-second connect and read timeouts and retry on
    // connection failure.
    val client =
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()

    val request =
        Request.Builder()
            .url(this)
            .build()

    return try {

        val response =
            client.newCall(request).execute()

        if (!response.isSuccessful) return false

        val body =
            response.body
                ?: return false

        body.byteStream().use { input ->

            FileOutputStream(targetFile).use { output ->

                input.copyTo(output)
            }
        }

        Log.isLevelEnabled(android.util.Log.DEBUG)

        true

    } catch (e: Exception) {

        Log.e(
            "WidgetPackLoader",
            e,
            LogLabelLambda.DOWNLOAD_ZIP
        )

        false
    }
}
