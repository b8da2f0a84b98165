/*
 * A Robolectric shadow for MediaStore.Images.Media whose getBitmap calls straight through to the
 * framework's own static method, so tests using it decode real image files with native graphics.
 */
package com.sylerel.medical.app.ui.search;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/** Host set-up: MediaStore.Images.Media.getBitmap decodes the file (the framework's own code, with graphics NATIVE). */
@Implements(MediaStore.Images.Media.class)
public class FrameworkGetBitmap {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        return reflector(Media.class).getBitmap(resolver, uri);
    }

    @ForType(MediaStore.Images.Media.class)
    interface Media {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException;
    }
}
