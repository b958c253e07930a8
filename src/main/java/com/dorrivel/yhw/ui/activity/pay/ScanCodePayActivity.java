/*
 * Hosts scan-code payment. init shows the corporation-name extra in the title view and fills the
 * container with a new ScanCodePayFragment. The product and corporation id keys are declared for
 * callers; this class itself reads only the name.
 */
package com.dorrivel.yhw.ui.activity.pay;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.pay.ScanCodePayFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * @扫码支付
 */
public class ScanCodePayActivity extends BaseActivity {

    /**
     * 扫码支付title
     */
    @BindView(R.id.title)
    TextView title;

    /**
     * 产品id
     */
    public static final String EXTRA_PRODUCT_ID = "product_id";

    /**
     * 企业id
     */
    public static final String EXTRA_CORPORATION_ID = "corporation_id";

    /**
     * 企业名称
     */
    public static final String EXTRA_CORPORATION_NAME = "corporation_name";

    @Override
    public int getLayoutRes() {
        return R.layout.activity_scan_code_pay;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void init(Bundle savedInstanceState) {

        // A missing name extra gives null, and the title is then shown empty.
        title.setText(getIntent().getStringExtra(EXTRA_CORPORATION_NAME));

        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(),
                ScanCodePayFragment.newInstance());
    }


    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }


}
