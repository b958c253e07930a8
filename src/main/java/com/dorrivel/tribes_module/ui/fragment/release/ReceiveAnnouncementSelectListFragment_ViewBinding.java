/*
 * Connects ReceiveAnnouncementSelectListFragment's annotated fields to views in an inflated layout
 * and sends clicks on the all_layout row and the confirm button to the fragment's OnClick. The
 * constructor finds each required view by id, casts it to the field's type and reads the confirm
 * hint from resources. unbind undoes this and may run only once.
 */
package com.dorrivel.tribes_module.ui.fragment.release;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceiveAnnouncementSelectListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private ReceiveAnnouncementSelectListFragment target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View viewAllLayout;

  private View viewConfirm;

  @UiThread
  public ReceiveAnnouncementSelectListFragment_ViewBinding(
      final ReceiveAnnouncementSelectListFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.allSelect = Utils.findRequiredViewAsType(source, R.id.all_select, "field 'allSelect'", CheckBox.class);
    target.schemaSelect = Utils.findRequiredViewAsType(source, R.id.schema_select, "field 'schemaSelect'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_layout, "field 'allLayout' and method 'OnClick'");
    target.allLayout = Utils.castView(view, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
    viewAllLayout = view;
    // The debouncing listener ignores a second click posted before the first has been handled, so
    // a rapid double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirmBtn' and method 'OnClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm, "field 'confirmBtn'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });

    // The hint is resolved through the layout's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.confirmMemberSelectHint = res.getString(R.string.confirm_member_select_hint);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveAnnouncementSelectListFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is destroyed.
    target.allSelect = null;
    target.schemaSelect = null;
    target.recyclerView = null;
    target.allLayout = null;
    target.refresh = null;
    target.confirmBtn = null;

    // Removing the listeners drops their reference to the fragment held by the views.
    viewAllLayout.setOnClickListener(null);
    viewAllLayout = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
