/*
 * Connects ActivityFragment's back image, count_down label and go label to views found by id in
 * the inflated dialog layout. Taps on the two labels are sent to onClick. unbind clears the fields
 * and listeners and refuses to run twice.
 */
package com.dorrivel.yhw.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class ActivityFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ActivityFragment target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View countDownView;
  private View goView;

  @UiThread
  public ActivityFragment_ViewBinding(final ActivityFragment target, View source) {
    this.target = target;

    View view;
    // back has no click handler, so it is looked up and cast in a single step.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Throws with the field and method named if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.count_down, "field 'countDown' and method 'onClick'");
    target.countDown = Utils.castView(view, R.id.count_down, "field 'countDown'", TextView.class);
    countDownView = view;
    // Debounced so that several quick taps open EventWebActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go, "field 'go' and method 'onClick'");
    target.go = Utils.castView(view, R.id.go, "field 'go'", TextView.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared so it holds no views from a layout that has been torn
    // down.
    target.back = null;
    target.countDown = null;
    target.go = null;

    countDownView.setOnClickListener(null);
    countDownView = null;
    goView.setOnClickListener(null);
    goView = null;
  }
}
