/*
 * Plain holder for an image's scale type, zoom level and X/Y translation.
 */
package touch.gesture;

import android.widget.ImageView;

public final class SavedZoomState {
    public SavedZoomState()
    {

    }

    public ImageView.ScaleType scaleType;
    public float zoom;
    public float translateX;
    public float translateY;
}
