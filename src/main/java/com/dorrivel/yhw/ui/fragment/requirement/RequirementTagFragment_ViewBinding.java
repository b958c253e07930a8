/*
 * Links RequirementTagFragment to its layout by storing its RecyclerView and "all" row. A click on
 * that row goes to the fragment's onClick. unbind clears both fields and the row's listener, and
 * it throws if the bindings were already cleared.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class RequirementTagFragment_ViewBinding implements Unbinder {
  private RequirementTagFragment target;

  /**
   * Kept so unbind can remove the row's click listener after the fragment's field is set to null.
   */
  private View fdListItemAllView;

  @UiThread
  public RequirementTagFragment_ViewBinding(final RequirementTagFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_requ_recy, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fd_list_item_all, "field 'fdListItemAll' and method 'onClick'");
    target.fdListItemAll = Utils.castView(view, R.id.fd_list_item_all, "field 'fdListItemAll'", LinearLayout.class);
    fdListItemAllView = view;
    // Repeated clicks in quick succession are dropped, so finishWithResult runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementTagFragment target = this.target;
    // The first unbind sets target to null, so a second call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fdListItemAll = null;

    fdListItemAllView.setOnClickListener(null);
    fdListItemAllView = null;
  }
}
