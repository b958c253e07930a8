/*
 * Shows the account cancellation notes and moves the flow one step on: tapping btn_cancel starts
 * CancelAccountValidationActivity.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;

/**
 * 账号注销说明界面
 */

public class CancelAccountInstructionsActivity extends BaseActivity {

    @BindView(R.id.btn_cancel)
    TextView mBtnCancel;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_cancel_account_instructions;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }


    @OnClick(R.id.btn_cancel)
    public void onClick(View view) {
        // Only btn_cancel is bound to this handler, so the shown bindings never reach the default
        // branch; the new screen starts on top, and this one stays in the back stack.
        switch (view.getId()) {
            case R.id.btn_cancel:
                startActivity(new Intent(this, CancelAccountValidationActivity.class));
                break;
            default:
                break;
        }
    }
}
