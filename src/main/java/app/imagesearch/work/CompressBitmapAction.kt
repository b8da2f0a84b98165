/*
 * Writes the bitmap to the stream as JPEG at quality 80 and returns whether it succeeded.
 */
package app.imagesearch.work

import android.graphics.Bitmap
import java.io.FileOutputStream

class CompressBitmapAction(private val bitmap : Bitmap, private val stream : FileOutputStream) : () -> Boolean {
    override operator fun invoke() =
        bitmap.compress(
        Bitmap.CompressFormat.JPEG,
        80, stream)
}
