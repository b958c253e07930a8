/*
 * Hosts one step of a credit application in a single container. init reads the integer extra
 * "type" and compares it with three string resource ids. It then replaces R.id.container with the
 * matching fragment and sets the toolbar title for two of the three cases. Fragments shown here
 * can change the title later through setToolbarTitle.
 */
package com.dorrivel.yhw.ui.activity.credit;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.fragment.credit.ApplyCreditAmountFragment;
import com.dorrivel.yhw.ui.fragment.credit.SelectGuarantorFragment;
import com.dorrivel.yhw.ui.fragment.credit.SelectTribalFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * 申请授信页面
 **/
public class CreditApplicationActivity extends BaseActivity {
    /**
     * Filled in by CreditApplicationActivity_ViewBinding, and written to by both init and
     * setToolbarTitle.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public void init(Bundle savedInstanceState) {
        // The extra holds a string resource id used as a selector. A missing extra gives 0, which
        // matches no case, so no fragment is added and the container stays empty.
        int type = getIntent().getIntExtra("type", 0);
        BaseFragment fragment = null;
        switch (type) {
            case R.string.application_for_guarantee:
                fragment = SelectTribalFragment.newInstance();
                break;
            case R.string.select_guarantor:
                toolbarTitle.setText(R.string.select_guarantor);
                fragment = SelectGuarantorFragment.newInstance();
                break;
            case R.string.credit_apply:
                toolbarTitle.setText(R.string.yi_bei_credit);
                fragment = ApplyCreditAmountFragment.newInstance();
                break;
        }
        if (null != fragment) {
            FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), fragment);
        }
    }

    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_toolbar_container_activity;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }
}
