/*
 * Binds DivisionTribeActivity: it looks up the tab layout in the window's decor view and loads the
 * icon and name typed arrays from the view's resources.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class DivisionTribeActivity_ViewBinding implements Unbinder {
  private DivisionTribeActivity target;

  @UiThread
  public DivisionTribeActivity_ViewBinding(DivisionTribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DivisionTribeActivity_ViewBinding(DivisionTribeActivity target, View source) {
    this.target = target;

    target.tribeTabLayout = Utils.findRequiredViewAsType(source, R.id.tribe_tab_layout, "field 'tribeTabLayout'", TabLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Typed arrays come from resources rather than views, so they are filled here alongside the
    // view lookup.
    target.tribesBottomIconList = res.obtainTypedArray(R.array.tribes_bottom_icon_list);
    target.tribesBottomNameList = res.obtainTypedArray(R.array.tribes_bottom_name_list);
  }

  @Override
  @CallSuper
  public void unbind() {
    DivisionTribeActivity target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view reference is cleared; the typed-array fields keep their values.
    target.tribeTabLayout = null;
  }
}
