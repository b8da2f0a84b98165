/*
 * Touch states; the gesture listener starts double-tap zoom only from NONE.
 */
package touch.gesture;

public enum TouchState {
    NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
