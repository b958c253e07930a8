/*
 * Looks up ActivitiesItem's seven row views by id, casting each to ImageView or TextView, and
 * clears all of them on unbind. Construction fails if any view is missing or has the wrong class.
 * A second unbind throws IllegalStateException because target is already null.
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

public class ActivitiesItem_ViewBinding implements Unbinder {
	private ActivitiesItem target;

	@UiThread
	public ActivitiesItem_ViewBinding(ActivitiesItem target, View source) {
		this.target = target;

		// The quoted field name appears only in the exception thrown when the lookup fails.
		target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
		target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
		target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
		target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
		target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
		target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ActivitiesItem target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.logo = null;
		target.name = null;
		target.time = null;
		target.state = null;
		target.content = null;
		target.bannerImg = null;
		target.edit = null;
	}
}
