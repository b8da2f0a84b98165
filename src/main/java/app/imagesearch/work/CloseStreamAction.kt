/*
 * Flushes buffered bytes, then closes the given file stream.
 */
package app.imagesearch.work

import java.io.FileOutputStream

class CloseStreamAction(private val stream : FileOutputStream) : () -> Unit {
    override operator fun invoke() {
        stream.flush()
        stream.close()
    }
}
