/*
 * A ScrollView that takes over a touch gesture once the finger moves vertically past the system
 * touch slop from where it went down. After that, children no longer receive that vertical drag.
 * Horizontal movement is not checked, so sideways gestures keep reaching children.
 */
package com.dorrivel.yhw.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class NoInnerScrollView extends ScrollView {
    private int downX;
    private int downY;
    /**
     * Set in every constructor from ViewConfiguration, in pixels scaled for the device.
     */
    private int touchSlop;

    public NoInnerScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NoInnerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NoInnerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NoInnerScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, so the down and move values compare correctly even as
                // the content scrolls.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Example with a slop of 16: down at y=500 and move to y=520 differ by 20, so the
                // gesture is intercepted. Returning true sends the rest of it to the ScrollView's
                // onTouchEvent.
                if (Math.abs(moveY - downY) > touchSlop) {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
