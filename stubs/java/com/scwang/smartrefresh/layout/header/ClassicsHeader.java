// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.header.ClassicsHeader (not served):
// a header row with a spinner and a text that follows the refresh state. Also the default header of
// the stand-in SmartRefreshLayout when its layout gives none.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Shows only a spinner and one text line, unlike the library's ClassicsHeader, which also shows an
 * arrow and a last-update time.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final ProgressBar progress;
    private final TextView title;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(size, size));
        title = new TextView(context);
        title.setTextColor(0xFF666666);
        title.setPadding(size / 2, 0, 0, 0);
        title.setText(text("srl_header_pulling"));
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The texts are the app's strings_uistubs.xml entries; the stand-in has no R class of its own. */
    private int text(String name) {
        return getResources().getIdentifier(name, "string", getContext().getPackageName());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        progress.setVisibility(newState == RefreshState.Refreshing ? VISIBLE : GONE);
        switch (newState) {
            case ReleaseToRefresh: title.setText(text("srl_header_release")); break;
            case Refreshing: title.setText(text("srl_header_refreshing")); break;
            case RefreshFinish: title.setText(text("srl_header_finish")); break;
            default: title.setText(text("srl_header_pulling")); break;
        }
    }
}
