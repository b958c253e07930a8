/*
 * Binds ReleaseImageItem's imageItem field to the image_item view of a row and nulls it on unbind.
 * Binding fails if the view is missing or is not an ImageView, and a second unbind throws
 * IllegalStateException.
 */
package com.dorrivel.tribes_module.item.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class ReleaseImageItem_ViewBinding implements Unbinder {
	private ReleaseImageItem target;

	@UiThread
	public ReleaseImageItem_ViewBinding(ReleaseImageItem target, View source) {
		this.target = target;

		target.imageItem = Utils.findRequiredViewAsType(source, R.id.image_item, "field 'imageItem'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ReleaseImageItem target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imageItem = null;
	}
}
