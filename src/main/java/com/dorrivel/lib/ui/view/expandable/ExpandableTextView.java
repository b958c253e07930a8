/*
 * Folding is done with maxLines alone. setStatus records the state and sets the limit to four
 * lines when contracted or to no limit when expanded, and the end ellipsis set in the constructor
 * marks text that is cut. The built-in click listener reads the same state to toggle it, and
 * setContent always starts new text folded.
 */
package com.dorrivel.lib.ui.view.expandable;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * Text that setContent shows folded to a few lines. A tap goes to the OnPerformClickListener when
 * one is set, else it unfolds or folds the text again.
 */
public class ExpandableTextView extends AppCompatTextView implements ExpandableStatusFix {

    private static final int FOLDED_LINES = 4;

    private StatusType status = StatusType.STATUS_CONTRACT;
    private OnPerformClickListener performClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        // This listener is the only toggle: a later setOnClickListener call on the view replaces
        // it, and tapping then no longer folds or unfolds.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (performClickListener != null) {
                    performClickListener.onPerformClick();
                } else {
                    setStatus(status == StatusType.STATUS_CONTRACT ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT);
                }
            }
        });
    }

    public void setContent(String content) {
        setText(content);
        setStatus(StatusType.STATUS_CONTRACT);
    }

    @Override
    public StatusType getStatus() {
        return status;
    }

    @Override
    public void setStatus(StatusType status) {
        this.status = status;
        // Integer.MAX_VALUE lifts the line limit, so all of the text shows.
        setMaxLines(status == StatusType.STATUS_EXPAND ? Integer.MAX_VALUE : FOLDED_LINES);
    }

    public void setOnPerformClickListener(OnPerformClickListener listener) {
        this.performClickListener = listener;
    }

    public interface OnPerformClickListener {
        void onPerformClick();
    }
}
