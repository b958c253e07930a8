/*
 * Links the diagram edit page's views to its fields through ButterKnife and undoes those links on
 * unbind. The constructor looks up the toolbar, image and save button by id in the inflated
 * layout. It keeps the two clickable views so unbind can detach their listeners, and each click is
 * forwarded to onViewClicked, which switches on the view id.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.tribes_module.R;

public class TribeCustomDiagramEditFragment_ViewBinding implements Unbinder {
  private TribeCustomDiagramEditFragment target;

  private View priceView;

  private View saveBtnView;

  @UiThread
  public TribeCustomDiagramEditFragment_ViewBinding(final TribeCustomDiagramEditFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The image view is both a bound field and a click target, so one lookup serves both.
    // DebouncingOnClickListener ignores repeated taps fired in quick succession.
    view = Utils.findRequiredView(source, R.id.price, "field 'price' and method 'onViewClicked'");
    target.price = Utils.castView(view, R.id.price, "field 'price'", ImageView.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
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
    TribeCustomDiagramEditFragment target = this.target;
    // A second unbind throws instead of repeating silently. Clearing the fields and listeners lets
    // the views and the fragment be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.price = null;
    target.saveBtn = null;

    priceView.setOnClickListener(null);
    priceView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
