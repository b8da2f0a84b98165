package com.sylerel.medical.app.utils

import android.content.Context
import java.io.File

object FileHelper {
    /** The text of an asset file, or null when it can't be read. */
    @JvmStatic
    fun loadTxtFromAsset(context: Context, name: String): String? =
        try {
            // use closes the stream even when reading fails.
            context.assets.open(name).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            Log.e("FileHelper", e) { "cant read asset $name" }
            null
        }

    /** Deletes everything inside the directory, keeping the directory itself. */
    @JvmStatic
    fun clearDirectory(dir: File) {
        // listFiles is null when dir is missing or is not a directory, and nothing is deleted
        // then.
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
