/*
 * Opens an output stream on the file, replacing any existing content.
 */
package app.imagesearch.work

import java.io.File
import java.io.FileOutputStream

class OpenFileStreamAction (private val file : File) : () -> FileOutputStream {
    override operator fun invoke() = FileOutputStream(file)
}
