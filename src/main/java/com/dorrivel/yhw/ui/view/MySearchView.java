/*
 * A SearchView that drops its focus when Back is released twice within two seconds. The first
 * release only records the time. Every Back event still goes on to SearchView's own handling.
 */
package com.dorrivel.yhw.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.SearchView;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MySearchView extends SearchView {
    /**
     * Starts at 0, so the first Back release is always more than 2000 ms later and is only
     * recorded.
     */
    private long lastBackPressTime = 0;

    public MySearchView(Context context) {
        super(context);
    }

    public MySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    break;
                }
                // Example: a release at t=10000 is recorded, and one at t=11500 is 1500 ms later,
                // so focus is cleared. The time is not updated on clearing, so a third release
                // still within 2000 ms of t=10000 clears again.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    lastBackPressTime = System.currentTimeMillis();
                    break;
                }
                this.clearFocus();
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
