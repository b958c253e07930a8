/*
 * Connects the management fragment's layout to its fields and its click handler. The constructor
 * looks up each required view in the source view and stores six of them on the fragment's fields.
 * It wires seven views to the fragment's onViewClicked(View) through debouncing listeners and
 * keeps a reference to each view that got a listener. unbind reverses this: it clears the
 * fragment's fields, detaches every listener and drops the references. It can succeed only once
 * per binding.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.tribes_module.R;

public class TribalManagementFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and a second unbind call detects that and
   * throws.
   */
  private TribalManagementFragment target;

  /**
   * Each view field holds a view that has a click listener, so unbind can remove it. For
   * tribal_edit, add_audit, activity_management, advertising and circle_mag, this is the only
   * reference, since the fragment has no field for them.
   */
  private View viewTribalAdministrator;

  private View viewAddMemberPermissionsBtn;

  private View viewTribalEdit;

  private View viewAddAudit;

  private View viewActivityManagement;

  private View viewAdvertising;

  private View viewCircleMag;

  @UiThread
  public TribalManagementFragment_ViewBinding(final TribalManagementFragment target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTribalName = Utils.findRequiredViewAsType(source, R.id.tv_tribal_name, "field 'tvTribalName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The description string goes into the exception thrown when the id is absent from the source
    // view, and it names both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.tribal_administrator, "field 'tribalAdministrator' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and fails with the description if it is
    // not.
    target.tribalAdministrator = Utils.castView(view, R.id.tribal_administrator, "field 'tribalAdministrator'", TextView.class);
    viewTribalAdministrator = view;
    // The debouncing listener filters rapid repeat clicks. Every listener here passes the clicked
    // view through, so the fragment tells the buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.add_member_permissions_btn, "field 'addMemberPermissionsBtn' and method 'onViewClicked'");
    target.addMemberPermissionsBtn = Utils.castView(view, R.id.add_member_permissions_btn, "field 'addMemberPermissionsBtn'", ImageButton.class);
    viewAddMemberPermissionsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is bound only for its click, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.tribal_edit, "method 'onViewClicked'");
    viewTribalEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_audit, "method 'onViewClicked'");
    viewAddAudit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_management, "method 'onViewClicked'");
    viewActivityManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advertising, "method 'onViewClicked'");
    viewAdvertising = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_mag, "method 'onViewClicked'");
    viewCircleMag = view;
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
    // The field is copied to a local and nulled before clearing, so a repeated call fails at the
    // null check instead of touching views twice.
    TribalManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be released even if the fragment outlives
    // its view hierarchy.
    target.ivHead = null;
    target.tvTribalName = null;
    target.tvTime = null;
    target.tribalAdministrator = null;
    target.content = null;
    target.addMemberPermissionsBtn = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // callback into the fragment.
    viewTribalAdministrator.setOnClickListener(null);
    viewTribalAdministrator = null;
    viewAddMemberPermissionsBtn.setOnClickListener(null);
    viewAddMemberPermissionsBtn = null;
    viewTribalEdit.setOnClickListener(null);
    viewTribalEdit = null;
    viewAddAudit.setOnClickListener(null);
    viewAddAudit = null;
    viewActivityManagement.setOnClickListener(null);
    viewActivityManagement = null;
    viewAdvertising.setOnClickListener(null);
    viewAdvertising = null;
    viewCircleMag.setOnClickListener(null);
    viewCircleMag = null;
  }
}
