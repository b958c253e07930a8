/*
 * Binds TribeShopEnterpriseFragment's annotated fields to views in its layout and sends clicks on
 * six of them to the fragment's onViewClicked. unbind later nulls those fields and detaches the
 * listeners. Each clickable view is also held here, so its listener can still be removed after the
 * fragment's field is cleared. A missing id or a view of the wrong class makes the constructor
 * throw, and calling unbind twice throws IllegalStateException.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class TribeShopEnterpriseFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks this binding as already cleared.
   */
  private TribeShopEnterpriseFragment target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners.
   */
  private View backView;

  private View toolbarSearchView;

  private View searchView;

  private View releaseBtnView;

  private View tribeShopBtnView;

  private View enterpriseShowView;

  /**
   * Runs on the UI thread against the inflated root. Every id here must exist in the layout, or
   * Utils throws with the field and method named in the description.
   */
  @UiThread
  public TribeShopEnterpriseFragment_ViewBinding(final TribeShopEnterpriseFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Each debounced listener passes the clicked view to onViewClicked, which branches on its id.
    // There, R.id.search and R.id.toolbar_search lead to the same search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_search, "field 'toolbarSearch' and method 'onViewClicked'");
    target.toolbarSearch = Utils.castView(view, R.id.toolbar_search, "field 'toolbarSearch'", TextView.class);
    toolbarSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_btn, "field 'releaseBtn' and method 'onViewClicked'");
    target.releaseBtn = Utils.castView(view, R.id.release_btn, "field 'releaseBtn'", ImageView.class);
    releaseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tribe_shop_btn, "field 'tribeShopBtn' and method 'onViewClicked'");
    target.tribeShopBtn = Utils.castView(view, R.id.tribe_shop_btn, "field 'tribeShopBtn'", Button.class);
    tribeShopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_show, "field 'enterpriseShow' and method 'onViewClicked'");
    target.enterpriseShow = Utils.castView(view, R.id.enterprise_show, "field 'enterpriseShow'", Button.class);
    enterpriseShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is bound without a listener. The fragment adds its children by R.id.container
    // directly rather than through this field.
    target.tribeShopEnterpriseContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'tribeShopEnterpriseContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets clearing continue after this.target is nulled; a null target means
    // unbind has already run.
    TribeShopEnterpriseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.toolbarSearch = null;
    target.search = null;
    target.releaseBtn = null;
    target.tribeShopBtn = null;
    target.enterpriseShow = null;
    target.tribeShopEnterpriseContainer = null;

    // Removing the listeners drops the references from the views to the fragment that each
    // anonymous listener holds through target.
    backView.setOnClickListener(null);
    backView = null;
    toolbarSearchView.setOnClickListener(null);
    toolbarSearchView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    releaseBtnView.setOnClickListener(null);
    releaseBtnView = null;
    tribeShopBtnView.setOnClickListener(null);
    tribeShopBtnView = null;
    enterpriseShowView.setOnClickListener(null);
    enterpriseShowView = null;
  }
}
