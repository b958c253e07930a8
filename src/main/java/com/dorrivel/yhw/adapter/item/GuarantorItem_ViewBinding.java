/*
 * Fills the six view fields of a GuarantorItem from its row view, and takes its tenThousandUnit
 * string from the row's resources. unbind nulls the six views again. No click listeners are
 * attached here, because GuarantorItem sets its own row listener in onConvert. Each lookup throws
 * if the id is missing or the view has the wrong type, and a second unbind throws
 * IllegalStateException.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class GuarantorItem_ViewBinding implements Unbinder {
  private GuarantorItem target;

  @UiThread
  public GuarantorItem_ViewBinding(GuarantorItem target, View source) {
    this.target = target;

    target.selectGuarantor = Utils.findRequiredViewAsType(source, R.id.select_guarantor, "field 'selectGuarantor'", CheckBox.class);
    target.guarantorImg = Utils.findRequiredViewAsType(source, R.id.guarantor_img, "field 'guarantorImg'", ImageView.class);
    target.guarantorName = Utils.findRequiredViewAsType(source, R.id.guarantor_name, "field 'guarantorName'", TextView.class);
    target.guarantorIdentity = Utils.findRequiredViewAsType(source, R.id.guarantor_identity, "field 'guarantorIdentity'", TextView.class);
    target.guarantorDescribe = Utils.findRequiredViewAsType(source, R.id.guarantor_describe, "field 'guarantorDescribe'", TextView.class);
    target.guarantorMoney = Utils.findRequiredViewAsType(source, R.id.guarantor_money, "field 'guarantorMoney'", TextView.class);
    // The string is read through the source view's context, so it follows that context's current
    // configuration and locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.tenThousandUnit = res.getString(R.string.ten_thousand_unit);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuarantorItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectGuarantor = null;
    target.guarantorImg = null;
    target.guarantorName = null;
    target.guarantorIdentity = null;
    target.guarantorDescribe = null;
    // tenThousandUnit stays set, because it is a plain string and not a view reference.
    target.guarantorMoney = null;
  }
}
