/*
 * Binds AddTribalRoleItem's five row views by id, including the selection CheckBox, and nulls them
 * all on unbind. A missing view or one of the wrong class makes construction throw. Unbinding
 * twice throws IllegalStateException.
 */
package com.dorrivel.tribes_module.item.management;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class AddTribalRoleItem_ViewBinding implements Unbinder {
	private AddTribalRoleItem target;

	@UiThread
	public AddTribalRoleItem_ViewBinding(AddTribalRoleItem target, View source) {
		this.target = target;

		target.administratorImg = Utils.findRequiredViewAsType(source, R.id.administrator_img, "field 'administratorImg'", ImageView.class);
		target.administratorName = Utils.findRequiredViewAsType(source, R.id.administrator_name, "field 'administratorName'", TextView.class);
		target.administratorRole = Utils.findRequiredViewAsType(source, R.id.administrator_role, "field 'administratorRole'", ImageView.class);
		target.administratorIntroduce = Utils.findRequiredViewAsType(source, R.id.administrator_introduce, "field 'administratorIntroduce'", TextView.class);
		// The checkbox must really be a CheckBox in the layout, because AddTribalRoleItem reads
		// and sets its checked state.
		target.selectAdministrator = Utils.findRequiredViewAsType(source, R.id.select_administrator, "field 'selectAdministrator'", CheckBox.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AddTribalRoleItem target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first is how a repeated unbind call is detected.
		this.target = null;

		target.administratorImg = null;
		target.administratorName = null;
		target.administratorRole = null;
		target.administratorIntroduce = null;
		target.selectAdministrator = null;
	}
}
