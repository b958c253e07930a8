/*
 * Connects AddAdministratorFragment's list, refresh layout and two buttons to its layout, and
 * sends clicks on both buttons to the single onViewClicked method, which tells them apart by view
 * id. Both button views are kept so unbind can detach their listeners. unbind works once and
 * throws on a second call.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddAdministratorFragment_ViewBinding implements Unbinder {
  private AddAdministratorFragment target;

  private View cancelAddView;

  private View confirmAddView;

  @UiThread
  public AddAdministratorFragment_ViewBinding(final AddAdministratorFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // Each button passes the clicked view v on, and onViewClicked compares its id against the
    // cancel and confirm ids.
    view = Utils.findRequiredView(source, R.id.cancel_add, "field 'cancelAdd' and method 'onViewClicked'");
    target.cancelAdd = Utils.castView(view, R.id.cancel_add, "field 'cancelAdd'", Button.class);
    cancelAddView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap on confirm does not send two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_add, "field 'confirmAdd' and method 'onViewClicked'");
    target.confirmAdd = Utils.castView(view, R.id.confirm_add, "field 'confirmAdd'", Button.class);
    confirmAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAdministratorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so the check above catches a second unbind.
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.cancelAdd = null;
    target.confirmAdd = null;

    // Removing both listeners drops the fragment reference that each anonymous listener captured
    // as target.
    cancelAddView.setOnClickListener(null);
    cancelAddView = null;
    confirmAddView.setOnClickListener(null);
    confirmAddView = null;
  }
}
