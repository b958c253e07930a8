/*
 * Binds the title and desc text views of a title row into an OfferTitleItem by looking them up in
 * source. unbind clears both fields and the item reference, and throws if the binding was already
 * cleared.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OfferTitleItem_ViewBinding implements Unbinder {
  private OfferTitleItem target;

  @UiThread
  public OfferTitleItem_ViewBinding(OfferTitleItem target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferTitleItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.desc = null;
  }
}
