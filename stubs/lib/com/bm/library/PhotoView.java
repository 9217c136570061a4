// Stand-in for PhotoView (bm): an ImageView that, once enable() is called, zooms with a pinch or a double tap
// (1x/2x) and pans while zoomed; a single tap still clicks.
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 4f;

    private boolean enabled;
    private float scale = 1f;
    private final Matrix zoom = new Matrix();
    private final Matrix base = new Matrix();
    private ScaleType restType;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns on the zoom gestures. */
    public void enable() {
        enabled = true;
        if (scaleDetector != null) {
            return;
        }
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoomBy(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The double tap jumps straight between 1x and 2x, with no animation as PhotoView
                // has.
                zoomBy((scale > 1f ? 1f : 2f) / scale, e.getX(), e.getY());
                return true;
            }

            // The image only follows the finger: there is no fling after release, unlike
            // PhotoView, which keeps a flung image moving.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    zoom.postTranslate(-dx, -dy);
                    apply();
                }
                return scale > 1f;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed the drag pans the image instead of paging the parent.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        return true;
    }

    private void zoomBy(float factor, float fx, float fy) {
        float next = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        if (next == scale) {
            return;
        }
        if (scale == 1f && next > 1f) {
            // Start from the matrix the current scale type draws with.
            restType = getScaleType();
            base.set(getImageMatrix());
            zoom.reset();
            setScaleType(ScaleType.MATRIX);
        }
        zoom.postScale(next / scale, next / scale, fx, fy);
        scale = next;
        if (scale == 1f && restType != null) {
            setScaleType(restType);
            restType = null;
            return;
        }
        apply();
    }

    /** Sets base x zoom, keeping the image over the view where it is larger and centred where it is smaller. */
    private void apply() {
        if (getDrawable() == null) {
            return;
        }
        Matrix m = new Matrix(base);
        m.postConcat(zoom);
        RectF r = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        m.mapRect(r);
        zoom.postTranslate(shift(r.left, r.right, getWidth()), shift(r.top, r.bottom, getHeight()));
        m.set(base);
        m.postConcat(zoom);
        setImageMatrix(m);
    }

    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - end - start) / 2;
        }
        return start > 0 ? -start : end < size ? size - end : 0;
    }
}
