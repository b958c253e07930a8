/*
 * Builds the home screen, loading its content through a chain of network calls and binding each
 * response to its own section. checkVersion runs first; on success loadAppInfo picks the station
 * name, then starts loadHomeData for the banner and loadHomeTheme for the nav, daily, boutique,
 * hot-sale, shop and guess sections. Each section hides itself when its list is null or empty, and
 * it reuses its adapter on later loads. Scroll, pull and pager listeners fade the toolbar and
 * header icons. The static startLoginForResult and openLink route taps through login and on to
 * other screens, using the shared instance kept by getInstance and init.
 */
package com.dorrivel.yhw.ui.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.VersionControl;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StatusBarUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.GuessItem;
import com.dorrivel.yhw.adapter.item.HomeBoutique2Item;
import com.dorrivel.yhw.adapter.item.HomeBoutiqueItem;
import com.dorrivel.yhw.adapter.item.HomeDailyRecommendItem;
import com.dorrivel.yhw.adapter.item.HomeHotSaleItem;
import com.dorrivel.yhw.adapter.item.HomeNavItem;
import com.dorrivel.yhw.adapter.item.RecommendShopItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.base.BaseViewPagerAdapter;
import com.dorrivel.yhw.data.Boutique2;
import com.dorrivel.yhw.data.HomeListsData;
import com.dorrivel.yhw.data.model.params.product.HomeParams;
import com.dorrivel.yhw.data.model.params.system.VersionControlParam;
import com.dorrivel.yhw.data.model.response.message.MessagePullStatus;
import com.dorrivel.yhw.data.model.response.product.HomeResponse;
import com.dorrivel.yhw.data.model.response.system.AppInfo;
import com.dorrivel.yhw.data.model.response.system.HomeInfo;
import com.dorrivel.yhw.data.model.response.system.SiteInfo;
import com.dorrivel.yhw.data.service.MessageService;
import com.dorrivel.yhw.data.service.ProductService;
import com.dorrivel.yhw.data.service.SystemService;
import com.dorrivel.yhw.ui.activity.address.SiteSelectActivity;
import com.dorrivel.yhw.ui.activity.coupons.CouponsDetailsActivity;
import com.dorrivel.yhw.ui.activity.guide.EventWebActivity;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.message.MessageCenterActivity;
import com.dorrivel.yhw.ui.activity.requirement.RequirementPoolActivity;
import com.dorrivel.yhw.ui.activity.scan.CodeScanActivity;
import com.dorrivel.yhw.ui.activity.search.ProductListActivity;
import com.dorrivel.yhw.ui.activity.search.SearchActivity;
import com.dorrivel.yhw.ui.activity.shop.DetailActivity;
import com.dorrivel.yhw.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.yhw.ui.fragment.safe.MessageDialogFragment;
import com.dorrivel.yhw.ui.view.StrokeTextView;
import com.dorrivel.yhw.ui.view.rollPagerView.OnItemClickListener;
import com.dorrivel.yhw.ui.view.rollPagerView.RollPagerView;
import com.dorrivel.yhw.ui.view.rollPagerView.adapter.LoopPagerAdapter;
import com.dorrivel.yhw.util.Validator;
import com.dorrivel.yhw.util.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment {

    /**
     * Shared instance read by the static startLoginForResult. Both getInstance and init write it,
     * so it holds the fragment created by getInstance or the one most recently initialised.
     */
    private static volatile HomeFragment instance;
    @BindView(R.id.ad_view_pager)
    RollPagerView adViewPager;
    /**
     * Replaced with a new adapter each time setupBanner runs.
     */
    private LoopPagerAdapter loopPagerAdapter = null;

    /**
     * Each section adapter stays null until its bind method first sees a non-empty list. Later
     * loads swap the data into the same adapter and call notifyDataSetChanged.
     */
    private BaseRvAdapter hotSaleAdapter;
    private BaseRvAdapter boutiqueAdapter;
    private BaseRvAdapter boutique2Adapter;
    private BaseRvAdapter shopAdapter;
    private BaseRvAdapter guessAdapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.message_notice)
    ImageView messageNotice;
    @BindView(R.id.message)
    ImageView messageIcon;
    @BindView(R.id.new_home_demand_pool)
    ImageView newHomeDemandPool;

    @BindView(R.id.station_name)
    StrokeTextView stationName;
    @BindView(R.id.home_scan)
    ImageView homeScan;
    @BindView(R.id.home_boutique)
    LinearLayout homeBoutique;
    @BindView(R.id.home_boutique_recycler_view)
    RecyclerView homeBoutiqueRecyclerView;
    @BindView(R.id.home_boutique2_recycler_view)
    RecyclerView homeBoutique2RecyclerView;
    @BindView(R.id.home_hot_sale)
    LinearLayout homeHotSale;
    @BindView(R.id.home_hot_sale_recycler_view)
    RecyclerView homeHotSaleRecyclerView;
    @BindView(R.id.shops_view)
    RecyclerView shopsView;
    @BindView(R.id.guess_view)
    RecyclerView guessView;

    @BindView(R.id.home_daily_recommend_vp)
    ViewPager homeDailyRecommendVp;
    @BindView(R.id.home_daily)
    LinearLayout homeDaily;
    @BindView(R.id.linearlayout_dot)
    LinearLayout linearLayoutDot;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.color_area)
    View colorArea;
    @BindView(R.id.home_nac_vp)
    ViewPager homeNacVp;
    @BindView(R.id.nav_linear_layout_dot)
    LinearLayout navLinearLayoutDot;
    @BindView(R.id.fragment_home_nav)
    LinearLayout fragmentHomeNav;
    @BindView(R.id.guess_more)
    TextView guessMore;
    @BindView(R.id.guess_area)
    LinearLayout guessArea;
    @BindView(R.id.not_network_layout)
    LinearLayout notNetworkLayout;
    @BindView(R.id.now_slipped_bottom)
    LinearLayout nowSlippedBottom;
    @BindView(R.id.shop_area)
    LinearLayout shopArea;

    private SharedPrefs sharedPrefs;

    /**
     * Placeholder text used both as the fallback located city in loadAppInfo and as an app name
     * that is never matched to that city.
     */
    @BindString(R.string.local_default)
    String localDefault;


    /**
     * Created and configured once by showBusinessDialog, then shown again on later calls.
     */
    private MessageDialogFragment messageDialog;

    /**
     * Set once site selection returns RESULT_OK and never cleared here, so every later
     * checkVersion passes true to loadAppInfo.
     */
    private boolean siteSelected;

    @Override
    public void onResume() {
        // Refreshes the unread badge each time the fragment becomes visible. The white list is
        // fetched only while AppConfig holds none, so a failed fetch is retried on the next
        // resume.
        super.onResume();
        loadMessageNotice();
        if (AppConfig.getWhiteList() == null) {
            loadWhiteList();
        }
    }

    /**
     * Double-checked locking on the volatile field, so concurrent first calls create a single
     * fragment. The fragment gets an empty argument Bundle.
     */
    public static HomeFragment getInstance() {
        if (null == instance) {
            synchronized (HomeFragment.class) {
                if (null == instance) {
                    instance = new HomeFragment();
                    Bundle bundle = new Bundle();
                    instance.setArguments(bundle);
                }
            }
        }

        return instance;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Overwrites the shared instance with this fragment, so the static login helper targets
        // the fragment that has actually been set up.
        instance = this;
        sharedPrefs = SharedPrefs.open(getContext());
        // Pads the toolbar down by the status bar height so its icons sit below the status bar
        // while the colored area extends behind it.
        view.findViewById(R.id.toolbar).setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);

        // The recyclers sit inside a NestedScrollView. Turning off their own nested scrolling lets
        // the outer view scroll the whole page as one.
        homeHotSaleRecyclerView.setNestedScrollingEnabled(false);
        homeBoutiqueRecyclerView.setNestedScrollingEnabled(false);
        homeBoutique2RecyclerView.setNestedScrollingEnabled(false);
        shopsView.setNestedScrollingEnabled(false);
        guessView.setNestedScrollingEnabled(false);

        setLazyLoad(false);

    }

    @Override
    public void initData() {
        // The entire page load starts from the version check.
        checkVersion();

    }

    @Override
    public void initEvent() {
        refresh.setOnMultiPurposeListener(new OnMultiPurposeListener() {

            // Applies one alpha to the toolbar and its header views, so they fade together while
            // the refresh header is pulled.
            private void updateHeaderAlpha(float vheadAlpha) {
                stationName.setAlpha(vheadAlpha);
                homeScan.setAlpha(vheadAlpha);
                messageIcon.setAlpha(vheadAlpha);
                homeSearch.setAlpha(vheadAlpha);
                toolbar.setAlpha(vheadAlpha);
            }

            @Override
            public void onHeaderPulling(RefreshHeader refreshlayout, float percent, int offset, int headerHeight, int extendHeight) {
                // Alpha shrinks as the header is pulled. With a header height of 100 and an offset
                // of 40, the alpha is (100 - 40) / 100 = 0.6. At an offset equal to the header
                // height it reaches 0.
                float pageAlpha = (float) (headerHeight - offset) / headerHeight;
                updateHeaderAlpha(pageAlpha);
            }

            @Override
            public void onHeaderReleasing(RefreshHeader refreshlayout, float percent, int offset, int headerHeight, int extendHeight) {
                // The release uses the same formula, so the header fades back in as the offset
                // returns toward zero.
                float pageAlpha = (float) (headerHeight - offset) / headerHeight;
                updateHeaderAlpha(pageAlpha);
            }

            @Override
            public void onFooterPulling(RefreshFooter header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter header, boolean isDragging) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshlayout, RefreshState oldState, RefreshState newState) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter header, int offset, int extendHeight) {

            }

            // Reloads the white list and restarts the version chain. The refresh indicator is
            // finished in loadHomeData's success callback or when a request in the chain fails.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                loadWhiteList();
                checkVersion();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader refreshlayout, int offset, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader refreshlayout, boolean isDragging) {

            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            int alpha = 0;

            float alphaRatio = 0;

            // 打log时累加
            int count = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {


                // Within the banner height, toolbar opacity follows scroll distance. Past it, the
                // toolbar is set fully opaque only once, because the alpha < 255 guard skips later
                // calls.
                if (scrollY <= adViewPager.getMeasuredHeight()) {
                    // 根据滑动距离修改透明度
                    alphaRatio = (float) scrollY / adViewPager.getMeasuredHeight();

                    // With a banner 500 px tall and scrollY 200, the ratio is 0.4 and the alpha is
                    // (int)(255 * 0.4) = 102.
                    alpha = (int) (255 * alphaRatio);

                    toolbar.setBackgroundColor(Color.argb(alpha, 0, 0, 0));

                    // 根据透明度范围修改图标样式
                    if (alpha >= 100) {
                        // At alpha 100 or above (for example 102 from scrollY 200 of 500) the
                        // darker toolbar gets white text and the light icon set. Below that
                        // (scrollY 100 gives 51) the dark text and the _1 icons are used.
                        applyHeaderStyle(android.R.color.transparent, android.R.color.white,
                                R.mipmap.xiala, R.mipmap.scan, R.mipmap.comments);
                    } else {
                        applyHeaderStyle(android.R.color.white, android.R.color.black,
                                R.mipmap.xiala_1, R.mipmap.scan_1, R.mipmap.comments_01);
                    }

                } else if (alpha < 255) {
                    // 滑出广告区域后设为不透明
                    Log.e("执行次数", "=" + ++count);
                    // The stored alpha stays at 255, so it stops this branch from repeating until
                    // the user scrolls back into the banner range.
                    alpha = 255;
                    toolbar.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
                }
            }
        });

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                // Checked only when the finger lifts. The bottom hint shows once the visible
                // bottom edge comes within the hint's height of the content's end.
                if (event.getAction() == MotionEvent.ACTION_UP) {


                    View contentView = scrollView.getChildAt(0);
                    // With content 3000 tall, a hint 100 tall and a scroll view 1000 tall, the
                    // hint shows once scrollY reaches 1900. Any other position hides it.
                    if (null != contentView && contentView.getMeasuredHeight() - nowSlippedBottom.getHeight() <=
                            (scrollView.getScrollY() + scrollView.getHeight())) {
                        nowSlippedBottom.setVisibility(View.VISIBLE);
                    } else if (scrollView.getScrollY() == 0) {
                        nowSlippedBottom.setVisibility(View.INVISIBLE);
                    } else {
                        nowSlippedBottom.setVisibility(View.INVISIBLE);
                    }
                }

                // Returning false leaves the touch to the scroll view, so normal scrolling and
                // flinging still happen.
                return false;
            }
        });


        adViewPager.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                // 解决轮播图滚动和刷新布局滚动冲突
                if (refresh != null) {
                    // State 1 is ViewPager.SCROLL_STATE_DRAGGING. Pull-to-refresh is off while the
                    // banner is being dragged and comes back for idle or settling.
                    refresh.setEnabled(state != 1);
                }
            }
        });
    }

    /**
     * Sets the station name's stroke and fill colors, its trailing drop-down arrow, and the scan
     * and message icons, all in one step. The scroll listener calls it to switch between the light
     * and dark header styles.
     */
    private void applyHeaderStyle(@ColorRes int textStrokeColorRes, @ColorRes int textColorRes, @DrawableRes int stationDrawableRes, @DrawableRes int scanDrawableRes, @DrawableRes int notificationDrawableRes) {
        stationName.strokeTextView.setTextColor(getResources().getColor(textStrokeColorRes));
        stationName.setTextColor(getResources().getColor(textColorRes));
        stationName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(stationDrawableRes), null);

        homeScan.setImageResource(scanDrawableRes);

        messageIcon.setImageResource(notificationDrawableRes);
    }


    private void loadMessageNotice() {

        // A silent request with no lifecycle binding. On success the badge shows only when the
        // user is logged in and the server reports status true. Logged-out users always get it
        // hidden.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilent(RetrofitManager.createService(MessageService.class).getMessagePull())
                .execute(new BaseResultCallback<MessagePullStatus>() {
                    @Override
                    public void onSuccess(MessagePullStatus data) {

                        // messageNotice is null-checked because the response can arrive after the
                        // views are gone.
                        if (messageNotice != null && DisplayUtils.isLoggedIn(HomeFragment.this.getContext())) {
                            messageNotice.setVisibility(data.status ? View.VISIBLE : View.GONE);
                        } else if (messageNotice != null) {
                            messageNotice.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(RequestResultException t) {

                        ToastUtils.show(t.getErrorMessage());
                    }
                });
    }

    @OnClick({R.id.refurbished, R.id.new_home_demand_pool, R.id.message, R.id.guess_more, R.id.home_scan, R.id.home_search, R.id.station_name})
    public void onViewClicked(View view) {

        // The login state is read once and used by the gated cases below.
        boolean isLogin = DisplayUtils.isLoggedIn(getContext());
        Intent intent = null;
        switch (view.getId()) {
            case R.id.refurbished:
                // The refurbished button restarts the whole load chain from the version check.
                initData();
                break;
            case R.id.new_home_demand_pool:
                intent = new Intent(getContext(), RequirementPoolActivity.class);
                if (!isLogin) {
                    // Request code 7 brings control back to onActivityResult, which checks
                    // demandStatus again before starting the wrapped RequirementPoolActivity
                    // intent.
                    startLoginForResult(getContext(), intent, 7);
                    return;
                }

                // Logged-in users without demand status get the business dialog rather than the
                // pool screen.
                if (!AppConfig.getUserInfo().demandStatus) {

                    showBusinessDialog();
                    return;
                }
                break;
            case R.id.home_scan:
                intent = new Intent(getContext(), CodeScanActivity.class);
                // The "all" scan type is passed to the scanner. When the user is not logged in,
                // the intent goes through login with code 456 and starts only if login returns
                // RESULT_OK.
                intent.putExtra("scan_type", "all");

                if (!isLogin) {
                    startLoginForResult(getContext(), intent, 456);
                    return;
                }

                break;
            case R.id.message:

                intent = new Intent(getContext(), MessageCenterActivity.class);
                if (!isLogin) {
                    // Code 8 needs no extra step after login. onActivityResult just starts the
                    // carried intent.
                    startLoginForResult(getContext(), intent, 8);
                    return;
                }

                break;
            case R.id.guess_more:
                intent = new Intent(getContext(), ProductListActivity.class);
                break;
            case R.id.home_search:
                intent = new Intent(getContext(), SearchActivity.class);
                break;
            case R.id.station_name:
                intent = new Intent(getContext(), SiteSelectActivity.class);
                // Started for result with code 369 so the site choice can trigger a reload. The
                // final check below skips it, so it is not launched a second time.
                startActivityForResult(intent, 369);
                break;
            default:
                break;
        }

        // Only cases that did not return early and are not station_name get here, and they start
        // their intent directly.
        if (intent != null && view.getId() != R.id.station_name) {
            startActivity(intent);
        }
    }

    /**
     * 显示商家弹框
     */
    private void showBusinessDialog() {

        // On first use the dialog is built with its text and buttons, then shown; the method
        // returns there. Later calls only re-show the same dialog.
        if (messageDialog == null) {

            messageDialog = MessageDialogFragment.newInstance();
            messageDialog.setTitleVisible(false);
            messageDialog.setCancelable(true);
            messageDialog.setMessageText("抱歉,您需申请成为商家用户才能查看需求信息,如有疑问请联系平台客服")
                    .setOkText("联系客服")
                    .setOkListener(new MessageDialogFragment.OkListener() {
                        @Override
                        public void onOk(MessageDialogFragment dialog, View btn) {
                            // The OK button opens the dialer with the service number filled in. It
                            // also dismisses the dialog.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400 000 0000"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                            dialog.dismiss();

                        }
                    })
                    .setCancelListener(new MessageDialogFragment.CancelListener() {
                        @Override
                        public void onCancel(MessageDialogFragment dialog, View btn) {
                            dialog.dismiss();
                        }
                    })
                    .show(getFragmentManager(), "");
            return;
        }

        messageDialog.show(getFragmentManager(), "");
    }

    /**
     * Static, and it launches through the shared instance while that instance is added. Otherwise
     * the login opens through the context passed in. The wrapped intent rides along as
     * "navigate_activity", and onActivityResult starts it once login returns RESULT_OK.
     */
    public static void startLoginForResult(Context context, Intent intent, int requestCode) {

        // The caller's intent rides inside the login intent. It starts only through
        // onActivityResult, and only on the instance path.
        Intent loginIntent = new Intent(context, LoginActivity.class);
        loginIntent.putExtra("navigate_activity", intent);
        if (instance != null && instance.isAdded()) {
            instance.startActivityForResult(loginIntent, requestCode);
        } else {
            // The context fallback uses plain startActivity, so no result comes back here and the
            // wrapped intent is not started by this fragment.
            context.startActivity(loginIntent);
        }
    }


    /**
     * isSelect false means pick the station from the located city. isSelect true means the user
     * already chose one, so only the stored name is shown. Either way the station list is cached
     * and the three page loads start.
     */
    public void loadAppInfo(boolean isSelect) {

        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilent(RetrofitManager.createService(SystemService.class).getAppInfo())
                .execute(new BaseResultCallback<AppInfo>() {
                    @Override
                    public void onSuccess(AppInfo appInfo) {

                        boolean isLocation = false;

                        // The located city is read from preferences, with the placeholder text as
                        // the default when none is stored.
                        String defaultLocalCity = sharedPrefs.getString("local_city", localDefault);
                        if (!isSelect) {
                            // 定位城市匹配站点,默认第一个
                            for (SiteInfo siteInfo : appInfo.app) {
                                // The first site whose city matches wins, and the loop breaks, so
                                // later sites with the same city are ignored. A site whose app
                                // name equals the placeholder is never chosen.
                                if (Validator.isNotEmpty(siteInfo.cityName) && siteInfo.cityName.equals(defaultLocalCity) && !siteInfo.appName.equals(localDefault)) {
                                    isLocation = true;
                                    // The chosen site's URL goes to AppConfig for later requests
                                    // and is saved to preferences along with its name.
                                    AppConfig.setSiteUrl(siteInfo.siteUrl);
                                    sharedPrefs.putString("site_url", siteInfo.siteUrl);
                                    sharedPrefs.putString("site_name", siteInfo.appName);
                                    stationName.setText(siteInfo.appName);
                                    break;
                                }
                            }
                            // 如果没定位,默认全国站
                            if (!isLocation) {
                                // With no city match, the URL already in AppConfig is kept, and
                                // the national station name is saved and shown.
                                sharedPrefs.putString("site_url", AppConfig.getSiteUrl());
                                sharedPrefs.putString("site_name", "全国站");
                                stationName.setText("全国站");

                            }

                        } else {
                            // 选择站点
                            String name = sharedPrefs.getString("site_name", "全国站");
                            // Shows whatever name is stored in preferences, falling back to the
                            // national station name when none is stored.
                            stationName.setText("" + name);
                        }

                        sharedPrefs.putBoolean("is_first", false);
                        // The full site list is saved as JSON under "stations" on every successful
                        // load.
                        sharedPrefs.putString("stations", JsonUtils.toJson(appInfo.app));

                        // These run only after the station is settled, so the home data, theme and
                        // badge requests follow the chosen site.
                        loadHomeData();
                        loadHomeTheme();
                        loadMessageNotice();

                    }

                    @Override
                    public void onError(RequestResultException t) {
                        if (refresh != null && refresh.isRefreshing()) {
                            // The refresh indicator is finished here because a failure at this
                            // step stops the chain before loadHomeData could finish it.
                            refresh.finishRefresh();
                        }
                        ToastUtils.show(t.getErrorMessage());
                    }
                });
    }

    // 获取首页主题
    private void loadHomeTheme() {

        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilent(RetrofitManager.createService(SystemService.class).getHomeTheme())
                .execute(new BaseResultCallback<HomeInfo>() {
                    @Override
                    public void onSuccess(HomeInfo homeInfo) {

                        // 绑定导航
                        bindNav(homeInfo.HomeNav);

                        // 每日推荐
                        bindDaily(homeInfo.DailyRecommend);

                        // 品牌精选
                        bindBoutique(homeInfo.Boutique);
                        bindBoutique2(homeInfo.boutique2);

                        bindHotSale(homeInfo.HotSale);
                        bindShops(homeInfo.ShopRecommend);

                        bindGuess(homeInfo.GuessLike);

                        // The demand-pool image uses the same placeholder for both loading and
                        // failure.
                        com.bumptech.glide.Glide.with(getContext()).asDrawable()
                                .apply(new RequestOptions().placeholder(R.mipmap.default_img_zuixian).error(R.mipmap.default_img_zuixian))
                                .load(AppConfig.toFullImgUrl(homeInfo.demandImgUrl)).into(newHomeDemandPool);
                    }

                    @Override
                    public void onError(RequestResultException t) {

                        // A failure only shows a toast. The refresh indicator is left to
                        // loadHomeData, which runs alongside this call.
                        ToastUtils.show(t.getErrorMessage());
                    }
                });
    }


    /**
     * The all-empty test treats a seat list missing from the response as empty.
     */
    private void bindBoutique2(Boutique2 boutique) {

        if ((boutique.seat3 == null || boutique.seat3.size() == 0)
                && (boutique.seat2 == null || boutique.seat2.size() == 0)
                && (boutique.seat1 == null || boutique.seat1.size() == 0)
                && (boutique.seat4 == null || boutique.seat4.size() == 0)
                && (boutique.seat5 == null || boutique.seat5.size() == 0)
                && (boutique.seat6 == null || boutique.seat6.size() == 0)) {

            homeBoutique2RecyclerView.setVisibility(View.GONE);
            return;
        }

        if (homeBoutique2RecyclerView.getVisibility() == View.GONE) {
            homeBoutique2RecyclerView.setVisibility(View.VISIBLE);
        }


        // Non-empty seats are collected in order seat1 to seat6, skipping empty ones. If only
        // seat1 and seat3 have items, the adapter gets two rows, seat1 then seat3.
        List<List<HomeListsData>> list = new ArrayList<>();
        if (boutique.seat1 != null && boutique.seat1.size() != 0) {
            list.add(boutique.seat1);
        }

        if (boutique.seat2 != null && boutique.seat2.size() != 0) {
            list.add(boutique.seat2);
        }

        if (boutique.seat3 != null && boutique.seat3.size() != 0) {
            list.add(boutique.seat3);
        }

        if (boutique.seat4 != null && boutique.seat4.size() != 0) {
            list.add(boutique.seat4);
        }

        if (boutique.seat5 != null && boutique.seat5.size() != 0) {
            list.add(boutique.seat5);
        }

        if (boutique.seat6 != null && boutique.seat6.size() != 0) {
            list.add(boutique.seat6);
        }

        // The adapter is created on the first non-empty load and given new data afterwards.
        if (boutique2Adapter == null) {

            boutique2Adapter = new BaseRvAdapter<List<HomeListsData>>(list) {
                @Override
                protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                    return new HomeBoutique2Item();
                }
            };
            homeBoutique2RecyclerView.setAdapter(boutique2Adapter);

        } else {

            boutique2Adapter.setData(list);
            boutique2Adapter.notifyDataSetChanged();
        }

        // Load-more is turned off because every section shows a fixed list.
        boutique2Adapter.getExtraHelper().setLoadMoreEnabled(false);
    }


    private void bindShops(List<HomeListsData> shopRecommend) {

        if (shopRecommend != null && shopRecommend.size() != 0) {

            if (shopArea.getVisibility() == View.GONE) {
                shopArea.setVisibility(View.VISIBLE);
            }

            if (shopAdapter == null) {

                shopAdapter = new BaseRvAdapter<HomeListsData>(shopRecommend) {
                    @Override
                    protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                        return new RecommendShopItem();
                    }
                };

                // The layout manager comes from the layout file and must be a GridLayoutManager
                // for this cast to succeed.
                GridLayoutManager layoutManager = (GridLayoutManager) shopsView.getLayoutManager();
                shopsView.setLayoutManager(layoutManager);
                shopsView.setAdapter(shopAdapter);

                // Set only when the adapter is first created. Positions 0 to 3 take 5 spans each,
                // and every later position takes 4.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return position > 3 ? 4 : 5;
                    }
                });
            } else {
                shopAdapter.setData(shopRecommend);
                shopAdapter.notifyDataSetChanged();
            }
            shopAdapter.getExtraHelper().setLoadMoreEnabled(false);
        } else {

            shopArea.setVisibility(View.GONE);
        }
    }

    private void bindGuess(List<HomeListsData> guessList) {

        if (guessList != null && guessList.size() != 0) {

            if (guessArea.getVisibility() == View.GONE) {
                guessArea.setVisibility(View.VISIBLE);
            }
            if (guessAdapter == null) {

                // Same pattern as the other sections: the adapter is built once and its data
                // swapped on later loads.
                guessAdapter = new BaseRvAdapter<HomeListsData>(guessList) {
                    @Override
                    protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                        return new GuessItem();
                    }
                };
                guessView.setAdapter(guessAdapter);
            } else {
                guessAdapter.setData(guessList);
                guessAdapter.notifyDataSetChanged();
            }
            guessAdapter.getExtraHelper().setLoadMoreEnabled(false);
        } else {

            guessArea.setVisibility(View.GONE);
        }
    }

    private void bindBoutique(List<HomeListsData> boutiqueList) {

        if (boutiqueList != null && boutiqueList.size() != 0) {

            if (homeBoutique.getVisibility() == View.GONE) {
                homeBoutique.setVisibility(View.VISIBLE);
            }
            if (boutiqueAdapter == null) {

                boutiqueAdapter = new BaseRvAdapter<HomeListsData>(boutiqueList) {
                    @Override
                    protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                        return new HomeBoutiqueItem();
                    }
                };
                // Stable ids are set before setAdapter. RecyclerView rejects a change to this flag
                // once the adapter has observers.
                boutiqueAdapter.setHasStableIds(true);
                homeBoutiqueRecyclerView.setAdapter(boutiqueAdapter);
            } else {
                boutiqueAdapter.setData(boutiqueList);
                boutiqueAdapter.notifyDataSetChanged();
            }

            // A new horizontal LinearLayoutManager replaces the old one on every bind, whether the
            // adapter is new or reused.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            homeBoutiqueRecyclerView.setLayoutManager(layoutManager);

            boutiqueAdapter.getExtraHelper().setLoadMoreEnabled(false);
        } else {

            homeBoutique.setVisibility(View.GONE);
        }
    }


    private void bindHotSale(List<HomeListsData> hotSale) {

        if (hotSale != null && hotSale.size() != 0) {

            if (homeHotSale.getVisibility() == View.GONE) {
                homeHotSale.setVisibility(View.VISIBLE);
            }
            if (hotSaleAdapter == null) {

                hotSaleAdapter = new BaseRvAdapter<HomeListsData>(hotSale) {
                    @Override
                    protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                        return new HomeHotSaleItem();
                    }
                };
                homeHotSaleRecyclerView.setAdapter(hotSaleAdapter);
            } else {
                hotSaleAdapter.setData(hotSale);
                hotSaleAdapter.notifyDataSetChanged();
            }

            hotSaleAdapter.getExtraHelper().setLoadMoreEnabled(false);
        } else {
            homeHotSale.setVisibility(View.GONE);
        }
    }


    private void bindDaily(List<HomeListsData> home) {

        if (home != null && home.size() != 0) {

            if (homeDaily.getVisibility() == View.GONE) {
                homeDaily.setVisibility(View.VISIBLE);
            }

            // Daily recommendations go three to a page. Each page's dot is built with 20, 5 and 5
            // for the w, h and margin arguments of ViewUtils.addImageView.
            List<View> viewList = buildPagedViews(home, 3, "dailyRecommend", R.layout.home_daily_recommend_recyclerview, R.id.home_daily_recommend_recyler_view, linearLayoutDot, 20, 5, 5, homeDailyRecommendVp);
            // Pages are rebuilt from scratch each load, and a new pager adapter replaces the old
            // one.
            homeDailyRecommendVp.setAdapter(new BaseViewPagerAdapter<View>(viewList));
        } else {
            homeDaily.setVisibility(View.GONE);
        }
    }

    private void bindNav(List<HomeListsData> homeNav) {

        if (homeNav != null && homeNav.size() != 0) {

            if (fragmentHomeNav.getVisibility() == View.GONE) {
                fragmentHomeNav.setVisibility(View.VISIBLE);
            }

            // Nav entries go ten to a page, with dots built from 5, 5 and 5.
            List<View> viewList = buildPagedViews(homeNav, 10, "navData", R.layout.home_nav_recyclerview, R.id.home_nav_recyler_view, navLinearLayoutDot, 5, 5, 5, homeNacVp);
            homeNacVp.setAdapter(new BaseViewPagerAdapter<View>(viewList));
        } else {
            fragmentHomeNav.setVisibility(View.GONE);
        }

    }

    /**
     * Splits the list into pages of at most limit items, builds one RecyclerView page per chunk,
     * and adds one indicator dot per page to linearLayoutDot. It then keeps the selected dot in
     * step with viewPager.
     */
    private List<View> buildPagedViews(List<HomeListsData> list, int limit, String type, int recyclerViewLayoutResId, int recyclerViewId, LinearLayout linearLayoutDot, int w, int h, int margin, ViewPager viewPager) {

        // With 23 nav items and a limit of 10, this gives three pages of 10, 10 and 3 items, so
        // three dots.
        List<List<HomeListsData>> subLists = splitPages(list, limit);


        List<View> viewList = new ArrayList<>();
        for (int index = 0; index < subLists.size(); index++) {

            LinearLayout homeNavPage = createPageView(getContext(), subLists.get(index), type, recyclerViewLayoutResId, recyclerViewId);
            viewList.add(homeNavPage);
        }

        final List<ImageView> dots = new ArrayList<>();
        // A single page shows no dots, and dots stays empty, so the page listener below has
        // nothing to repaint.
        if (viewList.size() == 1) {
            linearLayoutDot.setVisibility(View.GONE);
        } else {

            linearLayoutDot.setVisibility(View.VISIBLE);
            if (linearLayoutDot != null) {
                // Old dots from a previous load are removed first, so the dot count always equals
                // the current page count.
                linearLayoutDot.removeAllViews();
            }
            dots.removeAll(dots);
            for (int index = 0; index < viewList.size(); index++) {
                ImageView dot = ViewUtils.addImageView(getContext(), linearLayoutDot, w, h, margin, R.drawable.home_nav_item_dot);
                dots.add(dot);
            }

            // The first page is shown initially, so its dot starts out selected.
            dots.get(0).setImageResource(R.drawable.home_nav_item_dot_select);
        }

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // Every dot is reset, then the one at the selected position is marked. The size
                // check ignores a position with no dot.
                for (ImageView dot : dots) {
                    dot.setImageResource(R.drawable.home_nav_item_dot);
                }
                if (dots != null && dots.size() > position) {
                    dots.get(position).setImageResource(R.drawable.home_nav_item_dot_select);
                }
            }
        });

        return viewList;
    }


    @NonNull
    private List<List<HomeListsData>> splitPages(List<HomeListsData> list, int limit) {
        // Items are added to a chunk. A full chunk is closed and a new one started, and a partial
        // chunk is closed only at the last index.
        List<List<HomeListsData>> subLists = new ArrayList<>();
        List<HomeListsData> subList = new ArrayList<>();

        for (int index = 0; index < list.size(); index++) {

            subList.add(list.get(index));
            // When the list size is an exact multiple of limit (for example 20 with a limit of
            // 10), the last item fills a chunk. The else branch is then skipped, so no empty
            // trailing page is added.
            if (subList.size() == limit) {
                subLists.add(subList);
                subList = new ArrayList<>();
            } else {

                // For 23 items with a limit of 10, index 22 leaves a chunk of 3 that is not full,
                // and this adds it. An empty list returns no chunks.
                if (list.size() - 1 == index) {
                    subLists.add(subList);
                }
            }
        }
        return subLists;
    }

    @NonNull
    private LinearLayout createPageView(Context context, List<HomeListsData> navPage, String type, int recyclerViewLayoutResId, int recyclerViewId) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        BaseRvAdapter<HomeListsData> navAdapter = null;
        // Inflated with no parent, so the page stays detached until the ViewPager adapter adds it.
        LinearLayout homeNavPage = (LinearLayout) layoutInflater.inflate(recyclerViewLayoutResId, null);
        RecyclerView recyclerView = (RecyclerView) homeNavPage.findViewById(recyclerViewId);

        homeNavPage.setGravity(Gravity.CENTER_HORIZONTAL);
        // The type string chooses the item renderer. "navData" keeps the layout manager from the
        // page layout, while "dailyRecommend" sets a horizontal one.
        if (type.equals("navData")) {

            navAdapter = new BaseRvAdapter<HomeListsData>(navPage) {

                @Override
                protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                    return new HomeNavItem();
                }
            };

        } else if (type.equals("dailyRecommend")) {

            navAdapter = new BaseRvAdapter<HomeListsData>(navPage) {

                @Override
                protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                    return new HomeDailyRecommendItem();
                }
            };

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);

        }
        // Each page gets its own adapter with stable ids and load-more turned off.
        navAdapter.setHasStableIds(false);
        navAdapter.getExtraHelper().setLoadMoreEnabled(false);
        recyclerView.setAdapter(navAdapter);
        return homeNavPage;
    }

    private void loadHomeData() {

        // Bound to this fragment's lifecycle through setFlowableSilentWithLifecycle. The request
        // asks for the "APPINDEX" data, which fills the banner.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(ProductService.class).getHomeData(JsonUtils.toJson(new HomeParams("APPINDEX"))), this)
                .execute(new BaseResultCallback<List<HomeResponse>>() {
                    @Override
                    public void onSuccess(final List<HomeResponse> homeResponses) {

                        // The pull-to-refresh indicator normally ends here, after the chain has
                        // reached the home data.
                        if (refresh.isRefreshing()) {

                            refresh.finishRefresh();
                        }


                        if (homeResponses != null && homeResponses.size() != 0) {

                            // The banner and its click handler are set only for a non-empty
                            // response. An empty one leaves the previous banner in place.
                            setupBanner(homeResponses);

                            adViewPager.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {

                                    // The click position indexes the same list the banner was
                                    // built from, so the tapped slide's url and title open through
                                    // openLink.
                                    String img = AppConfig.toFullImgUrl(homeResponses.get(position).imgUrl);
                                    String url = homeResponses.get(position).url;
                                    String productTitle = homeResponses.get(position).title;

                                    openLink(getContext(), url, productTitle);
                                }
                            });
                        }


                    }

                    @Override
                    public void onError(RequestResultException t) {

                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        ToastUtils.show(t.getErrorMessage());
                    }
                });
    }


    // 根据URL解析,打开不同界面
    public static void openLink(Context context, String urlString, String productTitle) {

        Intent intent = null;


        // The branches are tested in order and the first substring match wins. A URL with both a
        // coupon path and "detail/" goes to the coupon screen.
        if (urlString.contains("Corporate/card_package/details/")) {

            intent = new Intent(context, CouponsDetailsActivity.class);
            intent.putExtra("get_coupons_boolean", true);

            // The text after the coupon path marker is passed as the coupon key.
            String[] urls = urlString.split("Corporate/card_package/details/");

            intent.putExtra("get_coupons", urls[1]);

            if (!DisplayUtils.isLoggedIn(context)) {
                // Logged-out users go through login with code 8, and the coupon screen opens only
                // after login returns RESULT_OK.
                startLoginForResult(context, intent, 8);
                return;
            }

        } else if (urlString.contains("detail/")) {

            // The id is the text after "detail/", up to any '?', '#' or '/'. A missing or
            // malformed id is only logged, and the intent created above is still started, with
            // no "id" extra.
            try {

                // For ".../detail/123?from=home", splitting on "detail/" leaves "123?from=home".
                // The split on [?#/] then keeps "123", which is parsed as 123.
                String[] productId = urlString.split("detail/");
                intent = new Intent(context, DetailActivity.class);

                Bundle bundle = new Bundle();

                // 商品id
                bundle.putInt("id", Integer.parseInt(productId[1].split("[?#/]")[0]));
                intent.putExtras(bundle);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                Log.e("HomeFragment", "商品ID出错");
            }

        } else if (urlString.contains("/wechat_search_goods")) {
            // 搜索
            String[] url = urlString.split("\\?");
            // Split on every '?', so url[1] is the text between the first and second question
            // marks. Without a '?' the list opens with no search extras.
            intent = new Intent(context, ProductListActivity.class);

            if (url.length > 1) {

                String searchString = url[1];
                try {

                    // The query is URL-decoded as UTF-8, so percent-encoded text reaches the
                    // search as plain characters. If decoding fails, the raw text is used.
                    searchString = URLDecoder.decode(searchString, "UTF-8");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                intent.putExtra("search_params", searchString);
                intent.putExtra("search_type", 0);
            }
        } else if (urlString.contains("GoToShopH5") || urlString.contains("GetShopGoods") || urlString.contains("GoToShop")) {
            // 店铺详情
            String[] url = urlString.split("/");

            // The shop id is the last '/'-separated segment. For ".../GoToShop/42" it is "42", and
            // a trailing slash would give an empty id.
            intent = new Intent(context, ShopInfoActivity.class);
            intent.putExtra("corporation_id", url[url.length - 1]);

        } else if (urlString.contains("notice/channel")) {

            intent = new Intent(context, EventWebActivity.class);
            intent.putExtra("event_name", productTitle);
            intent.putExtra("event_url", urlString);
        } else {

            // Any URL that matches no rule opens in the event web page, with the banner title as
            // its name.
            intent = new Intent(context, EventWebActivity.class);
            intent.putExtra("event_name", productTitle);
            intent.putExtra("event_url", urlString);
        }

        if (intent != null) {
            context.startActivity(intent);
        }
    }


    private void setupBanner(final List<HomeResponse> banners) {

        // LoopPagerAdapter gets the real item count from getRealCount, and each position passed to
        // getView indexes the banner list directly.
        loopPagerAdapter = new LoopPagerAdapter(adViewPager) {

            @Override
            public View getView(ViewGroup container, int position) {
                ImageView view = new ImageView(container.getContext());
                view.setScaleType(ImageView.ScaleType.FIT_XY);

                // FIT_XY with MATCH_PARENT stretches each image to fill the slide, whatever its
                // aspect ratio.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                String bannerImage = AppConfig.toFullImgUrl(banners.get(position).imgUrl);
                com.bumptech.glide.Glide.with(getContext()).load(bannerImage).apply(new RequestOptions().placeholder(R.mipmap.default_img_zuixian)).into(view);
                return view;
            }

            @Override
            public int getRealCount() {
                return banners.size();
            }
        };

        adViewPager.setAdapter(loopPagerAdapter);
    }


    /**
     * Start of the load chain. Version control succeeds, then loadAppInfo runs, which then
     * starts loadHomeData, loadHomeTheme and loadMessageNotice. initData, the refurbished button
     * and the pull callback below all re-enter here. A version-control error stops the whole
     * chain, and nothing else on the page is reloaded.
     */
    private void checkVersion() {

        // This is the only service here created with its own base address. The call is bound to
        // the fragment lifecycle, and the app version is sent as JSON.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(SystemService.class,
                        "http://www.shop.example/")
                        .versionControl(JsonUtils.toJson(new VersionControlParam("2.9.7"))), HomeFragment.this)
                .execute(new BaseResultCallback<VersionControl>() {
                    @Override
                    public void onSuccess(VersionControl versionControl) {
                        // The version-control result updates AppConfig, and the gray-theme flag is
                        // saved as a boolean that is true only when the server sends 1.
                        AppConfig.applyVersionControl(versionControl);
                        SharedPrefs.open(getActivity()).putBoolean("is_set_theme_gray", versionControl.isSetThemeGray == 1);

                        // Passes false until the user picks a site by hand, so reloads match
                        // the located city only while no site has been chosen.
                        loadAppInfo(siteSelected);
                    }

                    @Override
                    public void onError(RequestResultException t) {

                        if (refresh != null && refresh.isRefreshing()) {
                            // Ends the pull indicator, because a failure here means loadHomeData
                            // never runs to end it.
                            refresh.finishRefresh();
                        }
                        ToastUtils.show(t.getErrorMessage());
                    }
                });
    }

    /**
     * 获取应用内部白名单
     */
    private void loadWhiteList() {

        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(SystemService.class).getWhiteList(), this)
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> t) {
                        // The list is kept in AppConfig for this run and saved as JSON in the
                        // "white_list" preferences file.
                        AppConfig.setWhiteList(t);

                        SharedPrefs.open(getContext(), "white_list").putString("white_list", JsonUtils.toJson(t));
                    }

                    // Errors are ignored. If AppConfig still has no list, onResume fetches it
                    // again next time.
                    @Override
                    public void onError(RequestResultException t) {

                    }
                });
    }


    /**
     * Only RESULT_OK is handled. Any "navigate_activity" extra is started after the per-code step.
     * Code 7 checks demandStatus again after login and opens nothing without it. Code 369 comes
     * back from site selection. Codes
     * 8 and 456 only carry their target intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {

            // The carried intent is read before the switch, so code 7 can drop it by returning
            // when demand status is missing.
            Intent intent = data.getParcelableExtra("navigate_activity");
            switch (requestCode) {
                case 7:
                    if (!AppConfig.getUserInfo().demandStatus) {
                        showBusinessDialog();
                        return;
                    }

                    break;
                case 369:
                    // Marks the site as chosen by hand and reloads app info in select mode, which
                    // shows the stored site name instead of matching the located city.
                    siteSelected = true;
                    loadAppInfo(true);
                    break;
                default:
                    break;
            }

            if (intent != null) {
                // For codes 7, 8 and 456, this opens the screen the user tapped before login. Code
                // 369 carries no such extra from this fragment.
                startActivity(intent);
            }
        }
    }
}
