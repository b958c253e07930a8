/*
 * Shows one of two coupon lists depending on the intent. With is_order_create true it shows the
 * usable-coupon fragment titled "卡券包" and offers a not-use button. Otherwise it shows the goods
 * list under the app name with that button hidden. Tapping not-use returns RESULT_OK with the
 * launching intent and closes the activity.
 */
package com.dorrivel.yhw.ui.activity.coupons;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.coupons.CouponsGoodsListFragment;
import com.dorrivel.yhw.ui.fragment.coupons.CouponsUseListFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

public class CouponSrelevantListActivity extends BaseActivity {
    @BindView(R.id.title) TextView title;

    @Override
    public void init(Bundle savedInstanceState) {

        // Defaults to false when the extra is absent, so a plain launch gets the goods list.
        if (getIntent().getBooleanExtra("is_order_create", false)) {
            title.setText("卡券包");
            FragmentNavigator.replaceFragment(R.id.container,
                    getSupportFragmentManager(), CouponsUseListFragment.newInstance());
        } else {
            title.setText(getString(R.string.app_name));
            FragmentNavigator.replaceFragment(R.id.container,
                    getSupportFragmentManager(), CouponsGoodsListFragment.newInstance());
            // The not-use action only appears in the order-creation path.
            notUseCoupons.setVisibility(View.GONE);
        }

    }

    @Override
    public void initEvent() {

    }

    @BindView(R.id.not_use_coupons) TextView notUseCoupons;

    @OnClick({R.id.not_use_coupons}) public void onClick(View v) {
        switch (v.getId()) {

            case R.id.not_use_coupons:
                // Returns the intent this activity was started with, extras unchanged, as the
                // result data.
                setResult(RESULT_OK, getIntent());
                // Closes at once, so the caller gets the result as soon as the button is tapped.
                finish();
                break;
        }
    }

    @Override
    public int getLayoutRes() {

        return R.layout.activity_coupons_list;
    }

    @Override
    protected int getToolbarId() {
        return R.id.coupons_list_toolbar;
    }
}
