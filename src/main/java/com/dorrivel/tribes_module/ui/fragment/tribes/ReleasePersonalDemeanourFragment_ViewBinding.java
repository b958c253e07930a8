/*
 * Connects ReleasePersonalDemeanourFragment's five annotated fields to views found in a layout,
 * and routes release button clicks, with the clicked view, to onViewClicked. The constructor
 * binds; unbind clears the fields and the listener and may be called only once.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.lib.ui.view.EditNineGridRecyclerView;
import com.dorrivel.tribes_module.R;

public class ReleasePersonalDemeanourFragment_ViewBinding implements Unbinder {
  private ReleasePersonalDemeanourFragment target;

  /**
   * The button is kept here so unbind can detach its listener after the fragment's field is
   * nulled.
   */
  private View releaseButtonView;

  @UiThread
  public ReleasePersonalDemeanourFragment_ViewBinding(
      final ReleasePersonalDemeanourFragment target, View source) {
    this.target = target;

    View view;
    target.releaseEdit = Utils.findRequiredViewAsType(source, R.id.release_edit, "field 'releaseEdit'", EditText.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", EditNineGridRecyclerView.class);
    // The switch and top-news row are required views too, so binding fails if the layout lacks
    // them, even when the row will be hidden.
    target.releaseCheckbox = Utils.findRequiredViewAsType(source, R.id.release_checkbox, "field 'releaseCheckbox'", SwitchButton.class);
    target.topNewsLayout = Utils.findRequiredViewAsType(source, R.id.top_news_layout, "field 'topNewsLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.release_button, "field 'releaseButton' and method 'onViewClicked'");
    target.releaseButton = Utils.castView(view, R.id.release_button, "field 'releaseButton'", Button.class);
    releaseButtonView = view;
    // The debouncing listener drops taps that follow too closely. It passes the view on, so
    // onViewClicked's id check sees the release button.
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
    ReleasePersonalDemeanourFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.releaseEdit = null;
    target.imageRecyclerView = null;
    target.releaseCheckbox = null;
    target.topNewsLayout = null;
    target.releaseButton = null;

    // Removing the listener stops the view from calling back into the fragment after unbinding.
    releaseButtonView.setOnClickListener(null);
    releaseButtonView = null;
  }
}
