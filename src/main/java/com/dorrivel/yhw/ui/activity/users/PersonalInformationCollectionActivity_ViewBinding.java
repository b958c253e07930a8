/*
 * Wires PersonalInformationCollectionActivity to its layout. It fills the three TextView fields
 * and sends clicks from those rows and from R.id.toolbar_back to the single onViewClicked method,
 * which tells them apart by view id. unbind clears the fields, then removes each listener and
 * drops the saved view references.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class PersonalInformationCollectionActivity_ViewBinding implements Unbinder {
  private PersonalInformationCollectionActivity target;

  /**
   * These four references exist so unbind can detach the listeners; the back button has no
   * matching field on the activity.
   */
  private View basicInfoView;

  private View socialInformationView;

  private View deviceInfoView;

  private View toolbarBackView;

  @UiThread
  public PersonalInformationCollectionActivity_ViewBinding(PersonalInformationCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationCollectionActivity_ViewBinding(
      final PersonalInformationCollectionActivity target, View source) {
    this.target = target;

    View view;
    // Each row is found once as a plain View and then cast to TextView for the field, and the same
    // View gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_basic_info, "field 'tv_basic_info' and method 'onViewClicked'");
    target.tv_basic_info = Utils.castView(view, R.id.tv_basic_info, "field 'tv_basic_info'", TextView.class);
    basicInfoView = view;
    // Every listener forwards the clicked view itself, so onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_social_information, "field 'tv_social_information' and method 'onViewClicked'");
    target.tv_social_information = Utils.castView(view, R.id.tv_social_information, "field 'tv_social_information'", TextView.class);
    socialInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device_info, "field 'tv_device_info' and method 'onViewClicked'");
    target.tv_device_info = Utils.castView(view, R.id.tv_device_info, "field 'tv_device_info'", TextView.class);
    deviceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is looked up only for its click, so nothing is assigned to the activity.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any cleanup, so a repeated unbind throws.
    this.target = null;

    target.tv_basic_info = null;
    target.tv_social_information = null;
    target.tv_device_info = null;

    // Listeners are removed through the stored views, since the activity fields were already set
    // to null just above.
    basicInfoView.setOnClickListener(null);
    basicInfoView = null;
    socialInformationView.setOnClickListener(null);
    socialInformationView = null;
    deviceInfoView.setOnClickListener(null);
    deviceInfoView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
