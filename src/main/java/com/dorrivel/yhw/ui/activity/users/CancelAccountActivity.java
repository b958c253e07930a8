/*
 * Serves as the first screen of account cancellation: a tap on the rl_cancel row opens
 * CancelAccountInstructionsActivity. init and initEvent stay empty because the click wiring comes
 * from the @OnClick binding.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;

/**
 * 账户注销界面
 */

public class CancelAccountActivity extends BaseActivity {

    @BindView(R.id.rl_cancel)
    RelativeLayout mRlCancel;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_cancel_account;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @OnClick(R.id.rl_cancel)
    public void onViewClicked(View view) {
        // The switch keys on the clicked view's id; only rl_cancel is bound to this handler, so
        // the default branch does nothing.
        switch (view.getId()) {
            case R.id.rl_cancel:
                startActivity(new Intent(this, CancelAccountInstructionsActivity.class));
                break;
            default:
                break;
        }
    }
}
