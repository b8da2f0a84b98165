/*
 * Returns a copy of the bitmap resized to the given width and height, with filtering on.
 */
package app.imagesearch.work

import android.graphics.Bitmap

class ScaleBitmapAction (private val bitmap : Bitmap,
                         private val width: Int,
                         private val height: Int): () -> Bitmap {
    override operator fun invoke() = Bitmap.createScaledBitmap(bitmap, width, height, true)
}
