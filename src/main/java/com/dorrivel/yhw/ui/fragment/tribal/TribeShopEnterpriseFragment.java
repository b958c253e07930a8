/*
 * Hosts two child fragments, a TribesShopFragment and an EnterpriseShowFragment, in one container
 * and switches between them with two toggle buttons. init reads the tribal id and user type from
 * the hosting activity's intent, recovers any children the child fragment manager already holds by
 * tag, and opens the shop tab. switchTab hides the child not requested, then adds the requested
 * one on first use or shows it if hidden. It also sets the toolbar's release and search buttons
 * for that tab and commits. Clicks also toggle the hosting DivisionTribeActivity's tabs: shown for
 * the shop, hidden for the showcase.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.ui.activity.tribes.ReleaseEnterpriseTopicActivity;
import com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.EnterpriseShowFragment;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.activity.search.SearchActivity;
import com.dorrivel.yhw.ui.activity.tribes.DivisionTribeActivity;

/**
 * <pre>
 * 部落商店和企业风采切换
 * </pre>
 */
public class TribeShopEnterpriseFragment extends BaseFragment {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toolbar_search)
    TextView toolbarSearch;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.release_btn)
    ImageView releaseBtn;
    @BindView(R.id.tribe_shop_btn)
    Button tribeShopBtn;
    @BindView(R.id.enterprise_show)
    Button enterpriseShow;
    @BindView(R.id.container)
    FrameLayout tribeShopEnterpriseContainer;

    //访客状态
    private int userType;
    /**
     * Cached children stay null until switchTab creates them or init recovers them by tag. That
     * lookup keeps a recreated fragment from adding duplicates to the container.
     */
    private EnterpriseShowFragment enterpriseShowFragment;
    private TribesShopFragment tribesShopFragment;
    /**
     * Overwritten in init by the intent extra, which becomes null when the extra is absent.
     */
    private String tribalId = "";
    /**
     * These tags are used both when adding the children and when looking them up again in init, so
     * the two uses must match.
     */
    private static final String TAG_TRIBES_SHOP = "tribes_shop";
    private static final String TAG_ENTERPRISE_SHOW = "enterprise_show";

    /**
     * The arguments bundle stays empty; inputs come from the hosting activity's intent in init
     * instead.
     */
    public static TribeShopEnterpriseFragment newInstance() {
        TribeShopEnterpriseFragment fragment = new TribeShopEnterpriseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private DivisionTribeActivity divisionTribeActivity;

    @Override
    public void init(Bundle savedInstanceState) {
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");
        // user_type defaults to 0 when absent and is passed on to TribesShopFragment when that
        // child is created.
        userType = getActivity().getIntent().getIntExtra("user_type", 0);
        // The host must be a DivisionTribeActivity; any other host makes this cast throw
        // ClassCastException.
        divisionTribeActivity = ((DivisionTribeActivity) getActivity());
        // After recreation the child fragment manager may already hold the children. Finding them
        // by tag lets switchTab show or hide those instances instead of adding new ones on top.
        tribesShopFragment = (TribesShopFragment) getChildFragmentManager().findFragmentByTag(TAG_TRIBES_SHOP);
        enterpriseShowFragment = (EnterpriseShowFragment) getChildFragmentManager().findFragmentByTag(TAG_ENTERPRISE_SHOW);
        switchTab(R.string.tribes_shop_text);
        tribeShopBtn.setSelected(true);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shop_enterprise;
    }

    @OnClick({R.id.back, R.id.search, R.id.release_btn, R.id.toolbar_search, R.id.tribe_shop_btn, R.id.enterprise_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.search:
            case R.id.toolbar_search:
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("type", "tribal");
                intent.putExtra("tribal_id", tribalId);
                startActivity(intent);
                break;
            case R.id.release_btn:
                startActivity(new Intent(getContext(), ReleaseEnterpriseTopicActivity.class));
                break;
            case R.id.tribe_shop_btn:
                // Switching to the shop restores the activity's tabs and swaps the selected state,
                // so only the shop button stays selected.
                divisionTribeActivity.setTabsVisible(true);
                switchTab(R.string.tribes_shop_text);
                tribeShopBtn.setSelected(true);
                enterpriseShow.setSelected(false);
                break;
            case R.id.enterprise_show:
                // When userType equals R.string.caller, only a toast is shown: the current tab,
                // both selection states and the activity's tabs stay unchanged.
                if (userType == R.string.caller) {
                    ToastUtils.show(R.string.visitors_tip);
                } else {
                    enterpriseShow.setSelected(true);
                    tribeShopBtn.setSelected(false);
                    divisionTribeActivity.setTabsVisible(false);
                    switchTab(R.string.enterprise_show_text);
                }
                break;
            default:
                break;
        }
    }

    /**
     * tab is a string resource id used as the tab key. Only tribes_shop_text and
     * enterprise_show_text add or show a child. Any other value just hides both existing children
     * and both toolbar buttons.
     */
    public void switchTab(int tab) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Hiding goes into the same transaction as the add or show, so both changes commit
        // together.
        hideOtherFragments(transaction, tab);


        switch (tab) {
            case R.string.enterprise_show_text:
                if (enterpriseShowFragment == null) {
                    enterpriseShowFragment = EnterpriseShowFragment.newInstance("is_tribe");
                    transaction.add(R.id.container, enterpriseShowFragment, TAG_ENTERPRISE_SHOW);
                } else if (enterpriseShowFragment.isHidden()) {
                    transaction.show(enterpriseShowFragment);
                }
                break;
            case R.string.tribes_shop_text:
                if (tribesShopFragment == null) {
                    tribesShopFragment = TribesShopFragment.newInstance(userType);
                    transaction.add(R.id.container, tribesShopFragment, TAG_TRIBES_SHOP);
                } else if (tribesShopFragment.isHidden()) {
                    transaction.show(tribesShopFragment);
                }
                break;

            default:
        }

        releaseBtn.setVisibility(tab == R.string.enterprise_show_text ? View.VISIBLE : View.GONE);
        toolbarSearch.setVisibility(tab == R.string.tribes_shop_text ? View.VISIBLE : View.GONE);
        // Lets the switch proceed even after the activity has saved its state, though such a
        // change can be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides each existing child whose key differs from tab; children not yet created are skipped.
     */
    private void hideOtherFragments(FragmentTransaction transaction, @StringRes int tab) {
        if (tribesShopFragment != null && R.string.tribes_shop_text != tab) transaction.hide(tribesShopFragment);
        if (enterpriseShowFragment != null && R.string.enterprise_show_text != tab) transaction.hide(enterpriseShowFragment);
    }
}
