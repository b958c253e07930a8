/*
 * Links RecommendItem to its row by finding the recommend ImageView by id and assigning it to the
 * item. unbind clears that field and rejects a second call with an IllegalStateException.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class RecommendItem_ViewBinding implements Unbinder {
    private RecommendItem target;

    @UiThread
    public RecommendItem_ViewBinding(RecommendItem target, View source) {
        // Kept so that unbind knows which item to clear; a null value afterwards marks the binding
        // as released.
        this.target = target;

        target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recommend = null;
    }
}
