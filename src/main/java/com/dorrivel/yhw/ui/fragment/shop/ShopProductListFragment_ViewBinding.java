/*
 * Connects ShopProductListFragment's annotated fields to views in an inflated layout and sends
 * clicks on follow, the newest, sales and price controls and info_or_list to its onClick. The
 * constructor looks up each id in source and fails if it is missing or of the wrong type, so the
 * layout must contain every id listed. It keeps the clickable views so that unbind can remove
 * their listeners. unbind nulls the fragment's fields and can succeed only once.
 */
package com.dorrivel.yhw.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class ShopProductListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null means the bindings have already been
   * released.
   */
  private ShopProductListFragment target;

  /**
   * Clickable views are kept only so that unbind can detach their listeners.
   */
  private View viewFollow;

  private View viewNewText;

  private View viewPrice;

  private View viewInfoOrList;

  private View viewSaleText;

  /**
   * Runs on the main thread, after the layout has been inflated.
   */
  @UiThread
  public ShopProductListFragment_ViewBinding(final ShopProductListFragment target, View source) {
    this.target = target;

    View view;
    target.shopSearch = Utils.findRequiredViewAsType(source, R.id.shop_search, "field 'shopSearch'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopId = Utils.findRequiredViewAsType(source, R.id.shop_id, "field 'shopId'", TextView.class);
    target.shopMember = Utils.findRequiredViewAsType(source, R.id.shop_member, "field 'shopMember'", TextView.class);
    // follow is both a field and a click target. It is found once as a plain View, then cast for
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onClick'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", TextView.class);
    viewFollow = view;
    // The debouncing listener passes on the clicked view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_new_text, "field 'fNewText' and method 'onClick'");
    target.fNewText = Utils.castView(view, R.id.f_new_text, "field 'fNewText'", TextView.class);
    viewNewText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_sale_text, "field 'fSaleText' and method 'onClick'");
    target.fSaleText = Utils.castView(view, R.id.f_sale_text, "field 'fSaleText'", TextView.class);
    viewSaleText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The price text and arrows are bound only as fields. The enclosing f_price layout receives
    // the clicks.
    target.fPriceText = Utils.findRequiredViewAsType(source, R.id.f_price_text, "field 'fPriceText'", TextView.class);
    target.fPriceUp = Utils.findRequiredViewAsType(source, R.id.f_price_up, "field 'fPriceUp'", ImageView.class);
    target.fPriceDown = Utils.findRequiredViewAsType(source, R.id.f_price_down, "field 'fPriceDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.f_price, "field 'fPrice' and method 'onClick'");
    target.fPrice = Utils.castView(view, R.id.f_price, "field 'fPrice'", LinearLayout.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // info_or_list has no field, only a click binding, so the fragment reaches it only through
    // onClick.
    view = Utils.findRequiredView(source, R.id.info_or_list, "method 'onClick'");
    viewInfoOrList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopProductListFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds these views. Any later use of the fields throws
    // NullPointerException.
    target.shopSearch = null;
    target.toolbar = null;
    target.shopImg = null;
    target.shopName = null;
    target.shopId = null;
    target.shopMember = null;
    target.follow = null;
    target.fNewText = null;
    target.fSaleText = null;
    target.fPriceText = null;
    target.fPriceUp = null;
    target.fPriceDown = null;
    target.fPrice = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewNewText.setOnClickListener(null);
    viewNewText = null;
    viewSaleText.setOnClickListener(null);
    viewSaleText = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewInfoOrList.setOnClickListener(null);
    viewInfoOrList = null;
  }
}
