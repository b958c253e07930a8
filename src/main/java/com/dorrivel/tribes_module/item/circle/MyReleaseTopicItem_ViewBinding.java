/*
 * Connects MyReleaseTopicItem's eight view fields to the views of an inflated row. The constructor
 * finds each id in source and casts the view to the field's type, failing if the view is missing
 * or of another class. unbind nulls the same fields again. Each instance serves one target and can
 * be unbound only once.
 */
package com.dorrivel.tribes_module.item.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.NineGridRecyclerView;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.tribes_module.R;

public class MyReleaseTopicItem_ViewBinding implements Unbinder {
	private MyReleaseTopicItem target;

	@UiThread
	public MyReleaseTopicItem_ViewBinding(MyReleaseTopicItem target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when the id is not found in source or the view is not of
		// the given class. The quoted field name is used only in that error message.
		target.headTime = Utils.findRequiredViewAsType(source, R.id.head_time, "field 'headTime'", TextView.class);
		target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", TextView.class);
		target.circleContent = Utils.findRequiredViewAsType(source, R.id.circle_content, "field 'circleContent'", ExpandableTextView.class);
		target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridRecyclerView.class);
		target.praise = Utils.findRequiredViewAsType(source, R.id.praise, "field 'praise'", TextView.class);
		target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
		target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
		target.alreadyLayout = Utils.findRequiredViewAsType(source, R.id.already_layout, "field 'alreadyLayout'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MyReleaseTopicItem target = this.target;
		// target is cleared before the fields, so a second unbind call fails here with
		// IllegalStateException instead of running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.headTime = null;
		target.sort = null;
		target.circleContent = null;
		target.layoutNineGrid = null;
		target.praise = null;
		target.comment = null;
		target.delete = null;
		target.alreadyLayout = null;
	}
}
