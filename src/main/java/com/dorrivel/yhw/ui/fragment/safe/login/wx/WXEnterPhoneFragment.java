/*
 * Collects a phone number for binding a WeChat login and checks it with the user service before
 * moving on. The submit button starts dimmed and unclickable in init, and the text watcher from
 * initEvent then toggles its clickability and alpha together as the user types. Tapping submit
 * posts a CheckBindingParams JSON for the "mobile" value against "wechat_account". If the number
 * is unbound, WXBindCodesFragment replaces the container with the number and a registered flag;
 * otherwise a toast says the phone is bound to another WeChat account.
 */
package com.dorrivel.yhw.ui.fragment.safe.login.wx;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.params.user.CheckBindingParams;
import com.dorrivel.yhw.data.model.response.user.CheckBinding;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * <pre>
 *     desc   : 绑定手机号输入页面
 * </pre>
 */
@TargetApi(11)
public class WXEnterPhoneFragment extends BaseFragment {

    private static final String TAG = "WXEnterPhoneFragment";
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.submit)
    Button submit;
    
    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static WXEnterPhoneFragment newInstance() {
        Bundle args = new Bundle();
        WXEnterPhoneFragment fragment = new WXEnterPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initEvent() {
    phone.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean isEnable;
            // The rule is on character count alone, so any text of 11 or more characters enables
            // submit. For example, 10 characters keep alpha 0.5 and 11 give 1.
            if (TextUtils.isEmpty(s) || s.length() < 11) {
                isEnable = false;
            } else {
                isEnable = true;
            }

            // Clickability and alpha change together, so the dimmed look matches whether a tap can
            // reach onClick.
            submit.setClickable(isEnable);
            submit.setAlpha(isEnable ? 1f : 0.5f);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // This starting state matches an empty phone field, before the watcher has run once.
        submit.setClickable(false);
        submit.setAlpha(0.5f);
    }

    @OnClick(R.id.submit)
    public void onClick() {

        // The number is read again at click time, so the request uses the field's current text and
        // not the text that enabled the button.
        HttpRequestBuilderImpl
                .create(getContext())
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(UserService.class)
                        .checkBindingByType(JsonUtils.toJson(new CheckBindingParams("mobile", phone.getText().toString(), "wechat_account"))), this)
                .execute(new BaseResultCallback<CheckBinding>() {
                    @Override
                    public void onSuccess(CheckBinding checkBinding) {

                        // Only the exact server string "未绑定" counts as unbound; any other value,
                        // including a variant spelling, takes the toast branch.
                        if (checkBinding.isExist.equals("未绑定")) {
                            // The registered flag is true only for the exact string "已注册" and is
                            // passed on to decide the next screen's flow.
                            boolean  isRegistered = checkBinding.isRegistered.equals("已注册");
                            // The replacement goes into R.id.container on the back stack with an
                            // empty tag, so Back returns to this phone screen.
                            FragmentNavigator.replaceFragmentToBackStack(R.id.container, getActivity().getSupportFragmentManager(), WXBindCodesFragment.newInstance(phone.getText().toString(),isRegistered ), "");

                        } else {
                            ToastUtils.show("该手机已绑定其它微信账号");
                        }

                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        // Failures only show the server's error message; the button state is left
                        // as it was.
                        ToastUtils.show(ex.getErrorMessage());
                    }
                });


    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_wx_enter_phone;
    }



}
