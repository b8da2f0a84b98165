/*
 * Gesture callbacks for a TouchImageView that route each event through the view's static
 * accessors. Double tap, double-tap event and single-tap confirm go first to the optional listener
 * returned by TouchImageView.c. A double tap also starts an a_2 through r when state l is NONE. A
 * fling cancels any running fling, builds a new b from the velocities and hands it to r.
 */
package touch.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.OverScroller;

import com.ortiz.touch.TouchImageView;

public final class TouchImageGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TouchImageView imageView;

    public TouchImageGestureListener(TouchImageView view)
    {
        this.imageView = view;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event)
    {
        boolean didConsume = TouchImageView.c(this.imageView) != null ? TouchImageView.c(this.imageView).onDoubleTap(event) : false;
        if(TouchImageView.l(this.imageView) == TouchState.NONE)
        {
            // When k equals j the target comes from i, otherwise from j; the tap coordinates are
            // passed along with it.
            final float targetZoom = TouchImageView.k(this.imageView) == TouchImageView.j(this.imageView) ? TouchImageView.i(this.imageView) : TouchImageView.j(this.imageView);
            TouchImageView.r(this.imageView,
                    new com.ortiz.touch.a_2(this.imageView, targetZoom, event.getX(), event.getY(), false));
            didConsume = true;
        }

        return didConsume;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event)
    {
        return TouchImageView.c(this.imageView) != null ? TouchImageView.c(this.imageView).onDoubleTapEvent(event) : false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if(TouchImageView.d(this.imageView) != null) {
            // stop the running fling before starting a new one
            com.ortiz.touch.b fling = TouchImageView.d(this.imageView);
            // A running fling is stopped only when its b field is set: the state is reset to NONE
            // and the OverScroller in b.c is force-finished before the replacement starts.
            if (fling.b != null) {
                TouchImageView.y(fling.f, TouchState.NONE);
                ((OverScroller) fling.b.c).forceFinished(true);
            }
        }

        TouchImageView.q(this.imageView, new com.ortiz.touch.b(this.imageView, (int)velocityX, (int)velocityY));
        TouchImageView.r(this.imageView, TouchImageView.d(this.imageView));
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final void onLongPress(MotionEvent event)
    {
        this.imageView.performLongClick();
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event)
    {
        // Without that listener, a confirmed single tap becomes a regular click on the view.
        return TouchImageView.c(this.imageView) != null ? TouchImageView.c(this.imageView).onSingleTapConfirmed(event) : this.imageView.performClick();
    }
}
