/*
 * Hosts the tribe section: a bottom TabLayout built from two resource arrays switches among four
 * fragments that share one container. selectTab creates each fragment on first use under a fixed
 * tag, and after that only hides and shows it. init picks tagged fragments back up after
 * recreation. The tribe detail is fetched from the tribe API using the "tribal_id" extra. The
 * "user_type" extra drives a visitor check on tab index 2, and an EventBus message can close the
 * activity.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.lib.data.EventBusInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.tribe.TribeDetail;
import com.dorrivel.tribes_module.ui.fragment.circle.community.TribeCircleFragment;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.tribal.TribeShopEnterpriseFragment;
import com.dorrivel.yhw.ui.fragment.tribal.TribesClanFragment;
import com.dorrivel.yhw.ui.fragment.tribal.TribesHomeFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Des: 部落 功能模块部分
 */
@Route(path = "/yhw/DivisionTribeActivity")
public class DivisionTribeActivity extends BaseActivity {

    /**
     * Tab icons, read by index together with the names array; the loop length comes from this
     * array.
     */
    @BindArray(R.array.tribes_bottom_icon_list)
    TypedArray tribesBottomIconList;
    @BindArray(R.array.tribes_bottom_name_list)
    TypedArray tribesBottomNameList;

    @BindView(R.id.tribe_tab_layout)
    TabLayout tribeTabLayout;

    /**
     * Each tab's fragment stays null until its tab is first selected or it is recovered by tag in
     * init.
     */
    private TribesHomeFragment homeFragment;
    private TribeShopEnterpriseFragment shopFragment;
    private TribeCircleFragment circleFragment;
    private TribesClanFragment clanFragment;
    /**
     * Fragment tags that tie init's lookups to the adds in selectTab; both must use the same
     * values.
     */
    private static final String TAG_HOME = "tribe_home";
    private static final String TAG_SHOP = "tribe_shop";
    private static final String TAG_CIRCLE = "tribe_circle";
    private static final String TAG_CLAN = "tribe_clan";
    private String tribalId;
    /**
     * Compared against the R.string.caller resource id, so callers pass a resource id here, not a
     * small code; 0 when absent.
     */
    private int userType;

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_division_tribe;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        userType = getIntent().getIntExtra("user_type", 0);
        tribalId = getIntent().getStringExtra("tribal_id");
        // After a recreation the tab fragments come back by themselves; they are taken up again
        // rather than added a second time.
        homeFragment = (TribesHomeFragment) getSupportFragmentManager().findFragmentByTag(TAG_HOME);
        shopFragment = (TribeShopEnterpriseFragment) getSupportFragmentManager().findFragmentByTag(TAG_SHOP);
        circleFragment = (TribeCircleFragment) getSupportFragmentManager().findFragmentByTag(TAG_CIRCLE);
        clanFragment = (TribesClanFragment) getSupportFragmentManager().findFragmentByTag(TAG_CLAN);
    }

    @Override
    public void initData() {
        // Starts the detail request and then builds the tabs; the request answers asynchronously,
        // after this method returns.
        loadTribeDetail();
        initTabs();
    }

    private void initTabs() {
        // Position i of the names array is paired with icon i, so the names array needs at least
        // as many entries.
        for (int i = 0; i < tribesBottomIconList.length(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.tribe_bottom_tab, null);
            TextView tab = view.findViewById(R.id.tab);
            tab.setText(tribesBottomNameList.getText(i));
            Drawable drawable = tribesBottomIconList.getDrawable(i);
            assert drawable != null;
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tab.setCompoundDrawables(null, drawable, null, null);
            tribeTabLayout.addTab(tribeTabLayout.newTab().setCustomView(view));
        }
    }

    @Override
    public void initEvent() {
        tribeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Index 2 is the circle tab. Visitors get a toast and selectTab is not called, so
                // the shown fragment stays the same.
                if (userType == R.string.caller && tab.getPosition() == 2) {
                    //访客用户 社群没有权限
                    ToastUtils.show(getString(R.string.visitors_tip));
                } else {
                    selectTab(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Hides every fragment already created, then shows or adds the one for position 0 to 3, all in
     * one transaction, so only one is visible. Any other position leaves everything hidden.
     */
    public void selectTab(@StringRes int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = TribesHomeFragment.newInstance(userType);
                    transaction.add(R.id.container, homeFragment, TAG_HOME);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (shopFragment == null) {
                    shopFragment = TribeShopEnterpriseFragment.newInstance();
                    transaction.add(R.id.container, shopFragment, TAG_SHOP);
                } else {
                    transaction.show(shopFragment);
                }
                break;
            case 2:
                if (circleFragment == null) {
                    circleFragment = TribeCircleFragment.newInstance();
                    transaction.add(R.id.container, circleFragment, TAG_CIRCLE);
                } else {
                    transaction.show(circleFragment);
                }
                break;
            case 3:
                if (clanFragment == null) {
                    clanFragment = TribesClanFragment.newInstance();
                    transaction.add(R.id.container, clanFragment, TAG_CLAN);
                } else {
                    transaction.show(clanFragment);
                }
                break;
            default:
                break;
        }
        // Commits even after the state has been saved, at the cost of possibly losing this change
        // if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        if (homeFragment != null)
            transaction.hide(homeFragment);
        if (shopFragment != null)
            transaction.hide(shopFragment);
        if (circleFragment != null)
            transaction.hide(circleFragment);
        if (clanFragment != null)
            transaction.hide(clanFragment);
    }

    @Override
    public void onMessage(EventBusInfo eventBusInfo) {
        try {
            String busType = eventBusInfo.getBusType();
            if ("tribe_home_finish".equals(busType)) {
                Object busMsg = eventBusInfo.getBusMsg();
                if ("tribe_exit".equals(busMsg)) {
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求部落信息置入意图
     */
    public void loadTribeDetail() {
        // Sends the tribe id as JSON; the request is tied to this activity's lifecycle and shows
        // loading.
        HttpRequestBuilderImpl.create((Context) this)
                .setFlowableLoadingWithLifecycle(ApiLocator.getTribeApi().getTribeDetail(
                        JsonUtils.toJson(new TribeId(tribalId))), this)
                .execute(new BaseResultCallback<TribeDetail>() {
                    @Override
                    public void onSuccess(TribeDetail tribeDetail) {
                        // The detail is stored before the event is posted, so a receiver that
                        // reads this activity's intent sees the new value.
                        getIntent().putExtra("tribe_detail",tribeDetail);
                        EventBus.getDefault().post(new EventBusInfo<>("tribe_home_finish","reload_tribes_data"));//部落信息的重新请求
                        // Home is null when its tab has not been created yet; manageStatus 1 makes
                        // the manage control visible, anything else hides it.
                        if (homeFragment != null)
                            homeFragment.setManageVisible(tribeDetail.manageStatus == 1);
                    }

                    @Override
                    public void onError(RequestResultException errorResult) {

                    }
                });
    }

    /**
     * 切换回首页
     */
    public void resetToHomeTab(int index) {
        // The index argument is not used. Selecting tab 0 fires onTabSelected and so selectTab(0),
        // unless tab 0 is already selected, which goes to the empty onTabReselected.
        tribeTabLayout.getTabAt(0).select();
    }

    /**
     * 设置tabsVisible
     *
     * @param visible 是否可见
     */
    public void setTabsVisible(boolean visible) {
        // GONE also removes the tab bar from layout, so the container can take its space.
        tribeTabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
