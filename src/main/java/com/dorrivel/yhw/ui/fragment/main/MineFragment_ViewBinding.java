/*
 * Connects MineFragment to its inflated layout: it assigns ten view fields, sends clicks on five
 * views to MineFragment.onClick, and loads a typed array and two strings from resources. Each
 * click listener is debounced, so a rapid second tap does not open a screen twice. unbind reverses
 * this by nulling the fields and removing the listeners. It can run only once per binding.
 */
package com.dorrivel.yhw.ui.fragment.main;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. user_collect and
   * user_saw have no field on the fragment, so these references are the only handles on them.
   */
  private View userImageView;

  private View loginAndRegisterView;

  private View refurbishedView;

  private View userCollectView;

  private View userSawView;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is missing
    // from the layout, so a layout without user_image cannot be bound.
    view = Utils.findRequiredView(source, R.id.user_image, "field 'userImage' and method 'onClick'");
    target.userImage = Utils.castView(view, R.id.user_image, "field 'userImage'", ImageView.class);
    userImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.login_and_register, "field 'loginAndRegister' and method 'onClick'");
    target.loginAndRegister = Utils.castView(view, R.id.login_and_register, "field 'loginAndRegister'", TextView.class);
    loginAndRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_set, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refurbished, "field 'refurbished' and method 'onClick'");
    target.refurbished = Utils.castView(view, R.id.refurbished, "field 'refurbished'", Button.class);
    refurbishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.notNetworkLayout = Utils.findRequiredViewAsType(source, R.id.not_network_layout, "field 'notNetworkLayout'", LinearLayout.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    // user_collect is bound only for its click; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.user_collect, "method 'onClick'");
    userCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_saw, "method 'onClick'");
    userSawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The typed array and both strings are read from the source view's context resources, so they
    // reflect that context's configuration.
    Resources res = source.getContext().getResources();
    target.setTitleArray = res.obtainTypedArray(R.array.set_list);
    target.cargoBean = res.getString(R.string.cargo_bean);
    target.readyMoney = res.getString(R.string.ready_money);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.userName = null;
    target.version = null;
    target.scrollView = null;
    target.refresh = null;
    target.loginAndRegister = null;
    target.recyclerView = null;
    target.refurbished = null;
    target.notNetworkLayout = null;
    target.agreement = null;

    // Removing each listener drops the anonymous listener's reference to the fragment along with
    // the view reference.
    userImageView.setOnClickListener(null);
    userImageView = null;
    loginAndRegisterView.setOnClickListener(null);
    loginAndRegisterView = null;
    refurbishedView.setOnClickListener(null);
    refurbishedView = null;
    userCollectView.setOnClickListener(null);
    userCollectView = null;
    userSawView.setOnClickListener(null);
    userSawView = null;
  }
}
