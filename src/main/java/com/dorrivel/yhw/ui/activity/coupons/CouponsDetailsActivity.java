/*
 * Hosts a CouponsDetailsFragment in a translucent window whose layout resizes for the soft
 * keyboard.
 */
package com.dorrivel.yhw.ui.activity.coupons;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.coupons.CouponsDetailsFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

public class CouponsDetailsActivity extends BaseActivity {

    @BindView(R.id.container) FrameLayout couponsDetailsContainer;

    @Override
    public void init(Bundle savedInstanceState) {

        // The translucent pixel format lets the window show what lies behind it where it is not
        // opaque.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The keyboard starts hidden; when it opens, the window resizes instead of being covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Replace removes any fragment already in the container, so only one details fragment is
        // shown.
        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), CouponsDetailsFragment.newInstance());
    }

    @Override
    public void initEvent() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_coupons_details;
    }

    @Override
    protected int getToolbarId() {
        return R.id.coupons_details_toolbar;
    }
}
