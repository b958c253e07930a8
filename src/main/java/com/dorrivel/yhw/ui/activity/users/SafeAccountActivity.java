/*
 * Account-security screen that shows whether a WeChat account is linked and opens the
 * cancel-account or binding screens. loadBindState asks UserService.checkBinding for the binding
 * state, caches the result in checkBind and shows its wechatAccount text. A tap on the bind row
 * hands the cached mobile, nickname and an is_bind flag to BindActivity.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.model.response.user.CheckBind;
import com.dorrivel.yhw.data.service.UserService;

public class SafeAccountActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_safe_account;
    }

    @BindView(R.id.rl_safe)
    RelativeLayout mRlSafe;
    @BindView(R.id.rl_bind)
    RelativeLayout mRlBind;
    @BindView(R.id.bind_state)
    TextView mBindState;

    /**
     * Null until the first checkBinding response arrives; each later response replaces it.
     */
    private CheckBind checkBind;

    @Override
    public void init(Bundle savedInstanceState) {
        loadBindState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the shown state after returning from BindActivity or
        // any other screen.
        loadBindState();
    }

    private void loadBindState() {
        /**
         * 账号安全界面 --检测微信和手机号是否绑定的接口
         */
        HttpRequestBuilderImpl.create((Context) this)
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class).checkBinding(),this)
                .execute(new BaseResultCallback<CheckBind>() {
                    @Override
                    public void onSuccess(CheckBind checkBind) {
                        SafeAccountActivity.this.checkBind = checkBind;
                        mBindState.setText(checkBind.wechatAccount);
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtils.show(error.getErrorMessage());
                    }
                });
    }

    @Override
    public void initEvent() {
    }

    @OnClick({R.id.rl_safe, R.id.rl_bind})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_safe:
                startActivity(new Intent(this, CancelAccountActivity.class));
                break;
            case R.id.rl_bind:
                Intent intent = new Intent(this, BindActivity.class);
                Bundle bundle = new Bundle();
                // If no response has arrived yet, BindActivity is started with an empty bundle and
                // none of the three keys.
                if (checkBind != null) {
                    bundle.putString("mobile", checkBind.mobile);
                    bundle.putString("wechat_nick_name", checkBind.wechatNickName);
                    // is_bind is false only when wechatAccount is exactly the unbound label; any
                    // other text counts as bound.
                    if (checkBind.wechatAccount.equals("未绑定")) {
                        bundle.putBoolean("is_bind", false);
                    } else {
                        bundle.putBoolean("is_bind", true);
                    }
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
