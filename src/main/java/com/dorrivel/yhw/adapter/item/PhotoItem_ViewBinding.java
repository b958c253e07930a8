/*
 * Connects PhotoItem to its row view. The constructor finds the photo ImageView and the select
 * CheckBox by id and assigns them to the item's fields, and unbind clears them again.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class PhotoItem_ViewBinding implements Unbinder {
    private PhotoItem target;

    @UiThread
    public PhotoItem_ViewBinding(PhotoItem target, View source) {
        this.target = target;

        target.photoIv = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photoIv'", ImageView.class);
        target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoItem target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoIv = null;
        target.select = null;
    }
}
