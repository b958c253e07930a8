/*
 * Binds AnnouncementItem's five row views (title image, title, status, time and edit button) by id
 * and nulls them on unbind. Construction fails if any view is missing or has the wrong class. A
 * second unbind throws IllegalStateException.
 */
package com.dorrivel.tribes_module.item.management;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class AnnouncementItem_ViewBinding implements Unbinder {
	private AnnouncementItem target;

	@UiThread
	public AnnouncementItem_ViewBinding(AnnouncementItem target, View source) {
		this.target = target;

		// The quoted field name is used only in the exception message when this lookup fails.
		target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
		target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
		target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AnnouncementItem target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is nulled before the fields so the null check above catches a repeated
		// unbind.
		this.target = null;

		target.titleImg = null;
		target.title = null;
		target.state = null;
		target.time = null;
		target.edit = null;
	}
}
