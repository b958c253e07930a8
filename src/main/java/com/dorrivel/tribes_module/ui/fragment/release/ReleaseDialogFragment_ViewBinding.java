/*
 * Connects ReleaseDialogFragment's annotated fields to the views of its layout and sends clicks on
 * five ids (activities, announcement, dynamic, cancel and back) to onViewClicked. The constructor
 * finds each required view by id and casts it to the field's type. unbind clears the fields and
 * removes the listeners, and it throws if called twice.
 */
package com.dorrivel.tribes_module.ui.fragment.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class ReleaseDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private ReleaseDialogFragment target;

  private View viewSendActivities;

  private View viewSendAnnouncement;

  private View viewSendDynamic;

  private View viewSendCancel;

  /**
   * Kept only so unbind can remove its listener; send_back has no field in the fragment.
   */
  private View viewSendBack;

  @UiThread
  public ReleaseDialogFragment_ViewBinding(final ReleaseDialogFragment target, View source) {
    this.target = target;

    View view;
    // The toolbar is bound but given no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws if the id is absent; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.send_activities, "field 'sendActivities' and method 'onViewClicked'");
    target.sendActivities = Utils.castView(view, R.id.send_activities, "field 'sendActivities'", TextView.class);
    viewSendActivities = view;
    // The debouncing listener ignores a second click posted before the first has been handled, so
    // a double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_announcement, "field 'sendAnnouncement' and method 'onViewClicked'");
    target.sendAnnouncement = Utils.castView(view, R.id.send_announcement, "field 'sendAnnouncement'", TextView.class);
    viewSendAnnouncement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_dynamic, "field 'sendDynamic' and method 'onViewClicked'");
    target.sendDynamic = Utils.castView(view, R.id.send_dynamic, "field 'sendDynamic'", TextView.class);
    viewSendDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_cancel, "field 'sendCancel' and method 'onViewClicked'");
    target.sendCancel = Utils.castView(view, R.id.send_cancel, "field 'sendCancel'", ImageView.class);
    viewSendCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a LinearLayout under the field name relativeLayout.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.release_layout, "field 'relativeLayout'", LinearLayout.class);
    // Looked up only for its click, so the error text names just the method.
    view = Utils.findRequiredView(source, R.id.send_back, "method 'onViewClicked'");
    viewSendBack = view;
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
    ReleaseDialogFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is destroyed.
    target.toolbar = null;
    target.sendActivities = null;
    target.sendAnnouncement = null;
    target.sendDynamic = null;
    target.sendCancel = null;
    target.relativeLayout = null;

    // Each of the five listeners is removed so the views no longer reference the fragment.
    viewSendActivities.setOnClickListener(null);
    viewSendActivities = null;
    viewSendAnnouncement.setOnClickListener(null);
    viewSendAnnouncement = null;
    viewSendDynamic.setOnClickListener(null);
    viewSendDynamic = null;
    viewSendCancel.setOnClickListener(null);
    viewSendCancel = null;
    viewSendBack.setOnClickListener(null);
    viewSendBack = null;
  }
}
