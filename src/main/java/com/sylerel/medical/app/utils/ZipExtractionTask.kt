/*
 * Extracts the receiver zip into targetDir entry by entry, creating directories as needed and
 * copying file data through a 1024-byte buffer. Any entry whose canonical path falls outside
 * targetDir stops extraction with false, and entries already written stay in place. Any exception
 * is logged and gives false.
 */
package com.sylerel.medical.app.utils

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

internal suspend fun File.unzip(
    targetDir: File
): Boolean {
    return try {
        // debug log level check
        Log.isLevelEnabled(android.util.Log.DEBUG)

        // Resolved once, so every entry is compared against the same form, with symlinks and ..
        // segments resolved.
        val targetDirCanonicalPath =
            targetDir.canonicalPath

        ZipInputStream(
            this.inputStream()
        ).use { zis ->

            var zipEntry =
                zis.nextEntry

            val buffer =
                ByteArray(1024)

            while (zipEntry != null) {

                val newFile =
                    File(
                        targetDir,
                        zipEntry.name
                    )

                // For example, an entry named ../x.txt resolves into the parent of targetDir, so
                // the prefix check below fails.
                val canonicalPath =
                    newFile.canonicalPath

                // reject entries that would land outside the target directory; the separator keeps
                // a sibling such as "target2" from passing for "target"
                if (
                    !canonicalPath.startsWith(
                        targetDirCanonicalPath + File.separator
                    )
                ) {
                    if (Log.isLevelEnabled(android.util.Log.ERROR)) {
                        android.util.Log.e(
                            "WidgetPackLoader",
                            "unzip SecurityException: canonicalPath: $canonicalPath not start with $targetDir"
                        )
                    }
                    return false
                }

                if (zipEntry.isDirectory) {
                    newFile.mkdirs()
                } else {
                    // Parents are created because an entry may come before its directory entry, or
                    // have no directory entry at all.
                    newFile.parentFile?.mkdirs()

                    FileOutputStream(newFile).use { fos ->
                        var len: Int

                        // read returns -1 at the end of the current entry, which ends this loop
                        // without reading into the next entry.
                        while (zis.read(buffer).also {
                                len = it
                            } > 0
                        ) {
                            fos.write(
                                buffer,
                                0,
                                len
                            )
                        }
                    }
                }

                zipEntry =
                    zis.nextEntry
            }
        }

        Log.isLevelEnabled(android.util.Log.DEBUG)

        true
    } catch (e: Exception) {
        Log.e(
            "WidgetPackLoader",
            e,
            LogLabelLambda.UNZIP
        )
        false
    }
}
