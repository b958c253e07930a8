/*
 * Finds the save view under the given root, casts it into CutPhotoActivity.save and routes its
 * clicks through a debouncing listener to onClick, then binds the toolbar. unbind nulls both
 * fields and detaches the save listener. The one-argument constructor roots lookups at the window
 * decor view.
 */
package com.dorrivel.yhw.ui.activity.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class CutPhotoActivity_ViewBinding implements Unbinder {
  private CutPhotoActivity target;

  private View saveView;

  @UiThread
  public CutPhotoActivity_ViewBinding(CutPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CutPhotoActivity_ViewBinding(final CutPhotoActivity target, View source) {
    this.target = target;

    View view;
    // A layout without a save view makes findRequiredView throw before the toolbar is bound.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CutPhotoActivity target = this.target;
    // Nulling target first means a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.toolbar = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
