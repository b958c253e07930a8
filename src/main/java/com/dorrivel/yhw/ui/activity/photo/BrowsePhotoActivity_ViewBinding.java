/*
 * Binds the title, pager, edit bar, checkbox and save views found under the given root into
 * BrowsePhotoActivity. Save clicks go through a debouncing listener to onClick. unbind nulls those
 * fields and detaches the save listener, and the one-argument constructor roots lookups at the
 * window decor view.
 */
package com.dorrivel.yhw.ui.activity.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class BrowsePhotoActivity_ViewBinding implements Unbinder {
  private BrowsePhotoActivity target;

  private View saveView;

  @UiThread
  public BrowsePhotoActivity_ViewBinding(BrowsePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowsePhotoActivity_ViewBinding(final BrowsePhotoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", CheckBox.class);
    // save is both a field and a click target, so the single view found is cast to TextView for
    // the field and kept in saveView for unbinding. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowsePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes a second unbind throw rather than touch a
    // released activity.
    this.target = null;

    target.toolbarTitle = null;
    target.viewPager = null;
    target.llEdit = null;
    target.select = null;
    target.save = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
