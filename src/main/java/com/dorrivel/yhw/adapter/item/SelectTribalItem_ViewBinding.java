/*
 * Binds the four row views of a SelectTribalItem by id and reads its membership-count format
 * string from the row's resources, in the ButterKnife style. unbind clears the view fields so the
 * item stops holding the row.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class SelectTribalItem_ViewBinding implements Unbinder {
  private SelectTribalItem target;

  @UiThread
  public SelectTribalItem_ViewBinding(SelectTribalItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another class, so a layout
    // mismatch fails here at bind time rather than on first use.
    target.selectTribeImg = Utils.findRequiredViewAsType(source, R.id.select_tribe_img, "field 'selectTribeImg'", ImageView.class);
    target.tribeName = Utils.findRequiredViewAsType(source, R.id.tribe_name, "field 'tribeName'", TextView.class);
    target.tribeIntroduce = Utils.findRequiredViewAsType(source, R.id.tribe_introduce, "field 'tribeIntroduce'", TextView.class);
    target.tribePeopleNumber = Utils.findRequiredViewAsType(source, R.id.tribe_people_number, "field 'tribePeopleNumber'", TextView.class);
    
    // The string is read through the row's context, so it follows that context's current locale
    // and configuration.
    target.tribeMembershipNumber = source.getContext().getResources().getString(R.string.tribe_membership_number);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTribalItem target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTribeImg = null;
    target.tribeName = null;
    target.tribeIntroduce = null;
    target.tribePeopleNumber = null;

  }
}
