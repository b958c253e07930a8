// Stand-in for TagFlowLayout's com.zhy.view.flowlayout.TagFlowLayout (not served): a FlowLayout that shows
// one view per item of its TagAdapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Views are added bare; the library's tag selection and click listeners are absent
            // here.
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
