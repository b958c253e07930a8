/*
 * Collects a phone number, lets the next button act only once the text passes the mobile-number
 * check, and then asks the server whether that number is already bound before moving on. The
 * status string given to newInstance is stored in the fragment arguments and read back in init.
 * That status decides whether a registered number may continue, which only the login-reset flow
 * allows, or is stopped with a toast. Continuing replaces the container with
 * EnterPwAndCodeFragment, handing it the typed number and the same status so the next screen knows
 * which request to send.
 */
package com.dorrivel.yhw.ui.fragment.safe;

import android.os.Bundle;
import android.text.Editable;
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
import com.dorrivel.yhw.util.Validator;

public class CheckPhoneFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the flow status and init reads it back.
     */
    public final static String statusKey = "status";

    /**
     * Flow codes shared with EnterPwAndCodeFragment, whose init and submit switch on these exact
     * strings; a status outside them gets no hint change there and sends no request on submit.
     */
    public final static String registerStatus = "0";
    public final static String loginResetStatus = "1";
    public final static String payResetStatus = "2";
    public final static String updatePasswordStatus = "4";

    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.next)
    Button next;

    private String status;

    /**
     * The status goes into the arguments bundle rather than a constructor parameter, so it is
     * still there when the framework recreates the fragment.
     */
    public static CheckPhoneFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString(statusKey,status);
        CheckPhoneFragment fragment = new CheckPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Starts disabled and half transparent; the text watcher below is the only place that
        // turns it back on.
        next.setClickable(false);
        next.setAlpha(0.5f);
        status = getArguments().getString(statusKey);
    }

    @Override
    public void initEvent() {
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checks the whole current text on every edit, not just the changed range, so
                // typing, pasting and deleting all refresh the state; for example, deleting one
                // digit from a passing number gives false and dims the button back to 0.5.
                boolean isCanClick=Validator.isMobileNumber(phone.getText().toString());
                next.setClickable(isCanClick);
                next.setAlpha(isCanClick ? 1f : 0.5f);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.next)
    public void onClick() {
        // The fixed "mobile" type and "wechat_account" literal are sent to checkBindingByType
        // together with the typed number; passing this ties the request to the fragment's
        // lifecycle while the loading state shows.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(
                        RetrofitManager.createService(UserService.class).checkBindingByType(
                        JsonUtils.toJson(new CheckBindingParams(
                                "mobile",
                                phone.getText().toString(),
                                "wechat_account")))
                        , this)
                .execute(new BaseResultCallback<CheckBinding>() {
                    @Override
                    public void onSuccess(CheckBinding checkBinding) {
                        // Compares against the exact response text for an already registered
                        // number; any other value counts as unregistered and lets every flow
                        // continue.
                        if (checkBinding.isRegistered.equals("已注册")) {
                            // Only the login-reset flow needs an existing account, so every other
                            // status stops here with a toast.
                            if (status.equals(loginResetStatus)){
                                FragmentNavigator.replaceFragmentToBackStack(R.id.container,
                                        getActivity().getSupportFragmentManager(),
                                        EnterPwAndCodeFragment.newInstance(phone.getText().toString(),status),"");
                            }else{
                                ToastUtils.show("手机号已注册");
                            }
                        } else {
                            // The screen is replaced with a back-stack entry, so pressing back
                            // returns to this phone screen.
                            FragmentNavigator.replaceFragmentToBackStack(R.id.container,
                                    getActivity().getSupportFragmentManager(),
                                    EnterPwAndCodeFragment.newInstance(phone.getText().toString(),status),"");
                        }
                    }
                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_check_phone;
    }
}
