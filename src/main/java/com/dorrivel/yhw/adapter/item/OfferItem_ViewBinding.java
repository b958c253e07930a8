/*
 * Connects an OfferItem to its row view. The constructor finds eleven required views in source by
 * id and expected type and stores each in the matching item field, which onConvert and
 * toggleDetails then use. unbind may run once: it forgets the item and sets the same eleven fields
 * back to null, and a second call throws IllegalStateException.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OfferItem_ViewBinding implements Unbinder {
  private OfferItem target;

  @UiThread
  public OfferItem_ViewBinding(OfferItem target, View source) {
    this.target = target;

    // Every lookup throws if its id is absent under source or the view has another type. A layout
    // change that drops or retypes one of these views therefore fails when the row is bound, not
    // later when the field is used.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivDirection = Utils.findRequiredViewAsType(source, R.id.ivDirection, "field 'ivDirection'", ImageView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tvTerm, "field 'tvTerm'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    target.tvContain = Utils.findRequiredViewAsType(source, R.id.tvContain, "field 'tvContain'", TextView.class);
    target.ivThum = Utils.findRequiredViewAsType(source, R.id.ivThum, "field 'ivThum'", ImageView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.llDetails, "field 'llDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes any later call fail the check above.
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvPrice = null;
    target.ivDirection = null;
    target.tvContact = null;
    target.tvTerm = null;
    target.tvExplain = null;
    target.tvContain = null;
    target.ivThum = null;
    target.llHeader = null;
    target.llDetails = null;
  }
}
