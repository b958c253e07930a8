/*
 * Connects HomeSectionItem's section field to the ImageView with id section in a row's view, and
 * clears it again on unbind. The constructor must run before onConvert reads the field.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class HomeSectionItem_ViewBinding implements Unbinder {
  private HomeSectionItem target;

  @UiThread
  public HomeSectionItem_ViewBinding(HomeSectionItem target, View source) {
    this.target = target;

    target.section = Utils.findRequiredViewAsType(source, R.id.section, "field 'section'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSectionItem target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.section = null;
  }
}
