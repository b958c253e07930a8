/*
 * Connects a HomeFragment to its inflated layout: each required view is looked up by id and stored
 * in the fragment's field, seven views get a debounced click listener that forwards to
 * onViewClicked, and one localized string is read into the fragment. The constructor fills the
 * fragment in one pass on the UI thread. unbind, callable only once, nulls the view fields and
 * detaches every listener so the views stop referencing the fragment. The ids, field types and
 * layout must stay in step, because a missing id or a wrong view class makes the whole bind throw.
 */
package com.dorrivel.yhw.ui.fragment.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.view.StrokeTextView;
import com.dorrivel.yhw.ui.view.rollPagerView.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * References to the seven clickable views, held only so unbind can remove their listeners once
   * the fragment fields are cleared.
   */
  private View stationNameView;

  private View guessMoreView;

  private View newHomeDemandPoolView;

  private View messageIconView;

  private View homeScanView;

  private View homeSearchView;

  private View refurbishedView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a failure message shows which
    // binding needed this id.
    view = Utils.findRequiredView(source, R.id.station_name, "field 'stationName' and method 'onViewClicked'");
    target.stationName = Utils.castView(view, R.id.station_name, "field 'stationName'", StrokeTextView.class);
    stationNameView = view;
    // Every listener in this class calls the same handler with the clicked view, so onViewClicked
    // must branch on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Non-clickable views need no listener and no retained copy here; they are only assigned to
    // the fragment.
    target.messageNotice = Utils.findRequiredViewAsType(source, R.id.message_notice, "field 'messageNotice'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adViewPager = Utils.findRequiredViewAsType(source, R.id.ad_view_pager, "field 'adViewPager'", RollPagerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.nowSlippedBottom = Utils.findRequiredViewAsType(source, R.id.now_slipped_bottom, "field 'nowSlippedBottom'", LinearLayout.class);
    target.homeHotSaleRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_hot_sale_recycler_view, "field 'homeHotSaleRecyclerView'", RecyclerView.class);
    target.homeBoutiqueRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_boutique_recycler_view, "field 'homeBoutiqueRecyclerView'", RecyclerView.class);
    target.homeBoutique2RecyclerView = Utils.findRequiredViewAsType(source, R.id.home_boutique2_recycler_view, "field 'homeBoutique2RecyclerView'", RecyclerView.class);
    target.shopsView = Utils.findRequiredViewAsType(source, R.id.shops_view, "field 'shopsView'", RecyclerView.class);
    target.guessView = Utils.findRequiredViewAsType(source, R.id.guess_view, "field 'guessView'", RecyclerView.class);
    target.shopArea = Utils.findRequiredViewAsType(source, R.id.shop_area, "field 'shopArea'", LinearLayout.class);
    target.guessArea = Utils.findRequiredViewAsType(source, R.id.guess_area, "field 'guessArea'", LinearLayout.class);
    target.homeDaily = Utils.findRequiredViewAsType(source, R.id.home_daily, "field 'homeDaily'", LinearLayout.class);
    target.homeDailyRecommendVp = Utils.findRequiredViewAsType(source, R.id.home_daily_recommend_vp, "field 'homeDailyRecommendVp'", ViewPager.class);
    target.linearLayoutDot = Utils.findRequiredViewAsType(source, R.id.linearlayout_dot, "field 'linearLayoutDot'", LinearLayout.class);
    target.homeBoutique = Utils.findRequiredViewAsType(source, R.id.home_boutique, "field 'homeBoutique'", LinearLayout.class);
    target.homeHotSale = Utils.findRequiredViewAsType(source, R.id.home_hot_sale, "field 'homeHotSale'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.guess_more, "field 'guessMore' and method 'onViewClicked'");
    target.guessMore = Utils.castView(view, R.id.guess_more, "field 'guessMore'", TextView.class);
    guessMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_home_demand_pool, "field 'newHomeDemandPool' and method 'onViewClicked'");
    target.newHomeDemandPool = Utils.castView(view, R.id.new_home_demand_pool, "field 'newHomeDemandPool'", ImageView.class);
    newHomeDemandPoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'messageIcon' and method 'onViewClicked'");
    target.messageIcon = Utils.castView(view, R.id.message, "field 'messageIcon'", ImageView.class);
    messageIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_scan, "field 'homeScan' and method 'onViewClicked'");
    target.homeScan = Utils.castView(view, R.id.home_scan, "field 'homeScan'", ImageView.class);
    homeScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeNacVp = Utils.findRequiredViewAsType(source, R.id.home_nac_vp, "field 'homeNacVp'", ViewPager.class);
    target.navLinearLayoutDot = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_dot, "field 'navLinearLayoutDot'", LinearLayout.class);
    target.fragmentHomeNav = Utils.findRequiredViewAsType(source, R.id.fragment_home_nav, "field 'fragmentHomeNav'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.colorArea = Utils.findRequiredView(source, R.id.color_area, "field 'colorArea'");
    view = Utils.findRequiredView(source, R.id.home_search, "field 'homeSearch' and method 'onViewClicked'");
    target.homeSearch = Utils.castView(view, R.id.home_search, "field 'homeSearch'", TextView.class);
    homeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.notNetworkLayout = Utils.findRequiredViewAsType(source, R.id.not_network_layout, "field 'notNetworkLayout'", LinearLayout.class);
    // This view is bound only for its click, with no fragment field; its listener is still saved
    // in refurbishedView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.refurbished, "method 'onViewClicked'");
    refurbishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The string is resolved through the source view's context, so it follows that context's
    // current locale and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // A String rather than a view, so unbind leaves it set on the fragment.
    target.localDefault = res.getString(R.string.local_default);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Throws on a second call; the fragment reference is cleared before any other step so the
    // check holds even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be freed while the fragment
    // itself lives on, for example between destroyView and a later re-inflate.
    target.stationName = null;
    target.messageNotice = null;
    target.toolbar = null;
    target.adViewPager = null;
    target.refresh = null;
    target.scrollView = null;
    target.nowSlippedBottom = null;
    target.homeHotSaleRecyclerView = null;
    target.homeBoutiqueRecyclerView = null;
    target.homeBoutique2RecyclerView = null;
    target.shopsView = null;
    target.guessView = null;
    target.shopArea = null;
    target.guessArea = null;
    target.homeDaily = null;
    target.homeDailyRecommendVp = null;
    target.linearLayoutDot = null;
    target.homeBoutique = null;
    target.homeHotSale = null;
    target.guessMore = null;
    target.newHomeDemandPool = null;
    target.messageIcon = null;
    target.homeScan = null;
    target.homeNacVp = null;
    target.navLinearLayoutDot = null;
    target.fragmentHomeNav = null;
    target.colorArea = null;
    target.homeSearch = null;
    target.notNetworkLayout = null;

    // Each listener holds the fragment through its captured target, so removing it from the view
    // breaks that link.
    stationNameView.setOnClickListener(null);
    stationNameView = null;
    guessMoreView.setOnClickListener(null);
    guessMoreView = null;
    newHomeDemandPoolView.setOnClickListener(null);
    newHomeDemandPoolView = null;
    messageIconView.setOnClickListener(null);
    messageIconView = null;
    homeScanView.setOnClickListener(null);
    homeScanView = null;
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
    refurbishedView.setOnClickListener(null);
    refurbishedView = null;
  }
}
