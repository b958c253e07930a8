// Stand-in for PictureSelector 2.2's com.luck.picture.lib.photoview.PhotoView (served only for AndroidX):
// an ImageView that zooms with two fingers or a double tap, pans while zoomed, and reports single taps on
// the picture to an OnPhotoTapListener. Long presses still reach the view's OnLongClickListener.
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;

    private final Matrix zoom = new Matrix();
    private Matrix base;
    private ScaleType fitType;
    private OnPhotoTapListener onPhotoTapListener;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = displayRect();
                if (onPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    onPhotoTapListener.onPhotoTap(PhotoView.this,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap doubles the zoom, or goes back to the fitted picture when already
                // zoomed, whereas PhotoView steps through 1.75x and 3x before going back.
                float scale = currentScale() > 1.01f ? 1f / currentScale() : 2f;
                zoomBy(scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (base != null) {
                    // The pan is not held to the picture's edges and nothing flings after it,
                    // whereas PhotoView stops at the edges and flings.
                    zoom.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    private float currentScale() {
        float[] values = new float[9];
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private RectF displayRect() {
        if (getDrawable() == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    private void zoomBy(float factor, float x, float y) {
        if (getDrawable() == null) {
            return;
        }
        if (base == null) {
            // The fitted picture is the starting point; from here on the view draws through a matrix.
            fitType = getScaleType();
            base = new Matrix(getImageMatrix());
            super.setScaleType(ScaleType.MATRIX);
        }
        float scale = Math.max(1f, Math.min(MAX_SCALE, currentScale() * factor));
        zoom.postScale(scale / currentScale(), scale / currentScale(), x, y);
        if (scale <= 1f) {
            zoom.reset();
            setImageMatrix(null);
            super.setScaleType(fitType);
            base = null;
            return;
        }
        apply();
    }

    private void apply() {
        Matrix matrix = new Matrix(base);
        matrix.postConcat(zoom);
        setImageMatrix(matrix);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        base = null;
        if (zoom != null) { // null while ImageView's constructor sets the type from XML
            zoom.reset();
        }
        super.setScaleType(scaleType);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestures.onTouchEvent(event);
        if (!scaleGestures.isInProgress()) {
            gestures.onTouchEvent(event);
        }
        if (getParent() != null) {
            // While zoomed, a pager around the view must not take the pan for a page swipe.
            getParent().requestDisallowInterceptTouchEvent(base != null);
        }
        return true;
    }
}
