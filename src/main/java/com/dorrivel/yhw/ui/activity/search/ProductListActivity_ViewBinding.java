/*
 * Connects a ProductListActivity to its layout views and later disconnects it. The constructor
 * finds the search box and the back button in source, which is the window's decor view by default,
 * and stores them in the activity's fields. It routes clicks on the back and clear views to
 * onViewClicked through debouncing listeners. unbind undoes all of this and may run only once.
 */
package com.dorrivel.yhw.ui.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  private View productBackView;

  private View clearView;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field or method in the error raised when the view is
    // missing from the layout.
    target.fpSearch = Utils.findRequiredViewAsType(source, R.id.fp_search, "field 'fpSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.product_back, "field 'productBack' and method 'onViewClicked'");
    target.productBack = Utils.castView(view, R.id.product_back, "field 'productBack'", TextView.class);
    productBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The clear view is only listened to and is not stored on the activity, so only this binding
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    clearView = view;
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
    ProductListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fpSearch = null;
    target.productBack = null;

    productBackView.setOnClickListener(null);
    productBackView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
