/*
 * Lets the user buy a quantity with a pay password, and shows their cash balance as the input
 * hint. init reads whether a pay password exists and disables the enter button. The text watcher
 * keeps the input to at most two decimals and no more than 50000.00, and enables enter only while
 * text is present. Tapping enter opens either the pay-password dialog, whose submit callback runs
 * submitPurchase, or the dialog for setting a password. submitPurchase posts the purchase and on
 * success replaces the container with the success screen, while onResume refreshes the balance
 * hint each time the fragment comes back.
 */
package com.dorrivel.yhw.ui.fragment.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.KeyboardUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.params.charge.BuyMParams;
import com.dorrivel.yhw.data.model.response.user.Wealth;
import com.dorrivel.yhw.data.service.ChargeService;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.ui.activity.pay.PayActivity;
import com.dorrivel.yhw.ui.activity.users.ForgotPwActivity;
import com.dorrivel.yhw.ui.fragment.order.NoPayPasswordFragment;
import com.dorrivel.yhw.ui.view.NoticeDialog;
import com.dorrivel.yhw.util.FragmentNavigator;

import java.math.BigDecimal;
import java.util.List;

public class BuyMFragment extends BaseFragment {
    @BindView(R.id.mode_name)
    TextView modeName;
    @BindView(R.id.quantity)
    EditText quantity;
    @BindView(R.id.enter)
    Button enter;
    @BindView(R.id.go_to_cash)
    TextView goToCash;
    @BindString(R.string.input_again)
    String inputAgain;
    @BindString(R.string.forget_pw)
    String forgetPw;
    @BindString(R.string.error_pay_pw)
    String errorPayPw;
    /**
     * Created on the first paying tap and reused on later taps, so its submit listener is replaced
     * on each tap.
     */
    private PayWordFragment mPayWordFragment;
    /**
     * Copied from the "pw_exist" argument in init; it chooses between the pay-password dialog and
     * the set-password dialog when enter is tapped.
     */
    private boolean mPayPasswordExists;
    private NoPayPasswordFragment mNoPayPasswordFragment;

    /**
     * Stores the flag under "pw_exist", the key init reads back; init expects the arguments bundle
     * this factory sets.
     */
    public static BuyMFragment newInstance(boolean password) {
        Bundle args = new Bundle();
        BuyMFragment fragment = new BuyMFragment();
        args.putBoolean("pw_exist", password);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_buy_m;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mPayPasswordExists = getArguments().getBoolean("pw_exist");

        // Enter starts dim and unclickable until the text watcher sees input.
        enter.setClickable(false);
        enter.setAlpha((float) 0.5);

        InputMethodManager instance = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open so the quantity field can be typed into at once.
        instance.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    public void initEvent() {
        quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The enabled state is recomputed on every change, before any trimming below, so a
                // deletion made here fires this method again and refreshes it.
                boolean mode = !StringUtils.isEmpty(quantity.getText().toString());
                enter.setClickable(mode);
                enter.setAlpha(mode ? 1.0f : (float) 0.5);
                if (quantity.getText().toString().equals("")) {
                    return;
                }
                String num = quantity.getText().toString();
                // A lone dot cannot be parsed by BigDecimal, so it is cleared; the clear re-enters
                // this method with empty text and returns at the check above.
                if (num.equals(".")) {
                    quantity.setText("");
                    return;
                }
                String s1 = s.toString();
                // Counts the digits after the first dot: for "12.345" the dot is at index 2, and 6
                // - 2 - 1 = 3 exceeds 2, so the last character is removed, giving "12.34".
                int i = s1.indexOf(".");
                if (i != -1) {
                    if ((s1.length() - i - 1) > 2) {
                        quantity.getText().delete(s.length() - 1, s.length());
                        return;
                    }
                }
                // This local BigDecimal shadows the EditText field, which is why the field is
                // reached as BuyMFragment.this.quantity below.
                BigDecimal quantity = new BigDecimal(num);
                BigDecimal max = new BigDecimal("50000.00");
                // Above 50000.00 the last character is dropped, so "50001" becomes "5000"; the
                // length check keeps the delete from running on a single character.
                if (quantity.compareTo(max) == 1) {
                    if (s.length() > 1) {
                        BuyMFragment.this.quantity.getText().delete(s.length() - 1, s.length());
                    }
                    return;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * ll_buy_mode is bound here but has no case in the switch, so its taps do nothing.
     */
    @OnClick({R.id.ll_buy_mode, R.id.enter, R.id.go_to_cash})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enter: //支付
                //数量是否输入
                if (StringUtils.isEmpty(quantity.getText().toString())) {
                    return;
                }
                //是否设置支付密码
                if (mPayPasswordExists) {
                    String quantity = this.quantity.getText().toString();
                    if (TextUtils.isEmpty(quantity)) {
                        ToastUtils.show("请输入需要购买的数量");
                        return;
                    }

                    // Amounts below 0.01, including "0" and "0.00", are rejected before any dialog
                    // opens.
                    if (Double.valueOf(quantity) < 0.01) {
                        ToastUtils.show("请输入正确的充值金额");
                        return;
                    }

                    if (mPayWordFragment == null) {
                        mPayWordFragment = new PayWordFragment();
                    }
                    // The listener is set after show and is replaced on every tap; the password
                    // entered there is passed on to submitPurchase together with the field's
                    // current text.
                    mPayWordFragment.show(getFragmentManager(), "输入支付密码");
                    mPayWordFragment.setOnSubmitListener(new PayWordFragment.OnSubmitListener() {
                        @Override
                        public void onSubmit(String password) {
                            submitPurchase(password);
                        }
                    });
                } else {
                    if (mNoPayPasswordFragment == null) {
                        mNoPayPasswordFragment = new NoPayPasswordFragment();
                    }
                    // Without a pay password no purchase is sent; the user only sees the
                    // set-password dialog.
                    mNoPayPasswordFragment.show(getFragmentManager(), "设置支付密码");
                }
                break;
            case R.id.go_to_cash: //前往现金钱包充值
                // The "type" extra carries the R.string.cash_purse resource id as an int, the
                // value CashRechargeFragment compares against when it reads the "type" extra to
                // pick wallet code "2" and the cash title.
                Intent intent = new Intent(getActivity(), PayActivity.class);
                intent.setAction(BuyMFragment.class.getName());
                intent.putExtra("title", "现金充值");
                intent.putExtra("type", R.string.cash_purse);
                startActivity(intent);
                break;
        }
    }

    private void submitPurchase(final String password) {
        // The checks from onClick are repeated against the field's text at the moment the password
        // is submitted.
        String quantity = this.quantity.getText().toString();
        if (TextUtils.isEmpty(quantity)) {
            ToastUtils.show("请输入需要购买的数量");
            return;
        }

        if (Double.valueOf(quantity) < 0.01) {
            ToastUtils.show("请输入正确的充值金额");
            return;
        }

        if (KeyboardUtils.isSoftInputActive(getContext())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }

        // The success message is put on the host activity's intent before the request, so it is
        // already there when the success screen replaces the container.
        Intent intent = getActivity().getIntent();
        intent.putExtra("message", "你已成功充值" + quantity + "提货权");
        // The request body is the JSON of the quantity, the id from DisplayUtils.getUserId and the
        // entered password.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(com.dorrivel.yhw.data.service.ChargeService.class).purchaseM(JsonUtils.toJson(new BuyMParams(quantity, DisplayUtils.getUserId(getContext()), password))), this)
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> s) {
                        // On success the whole R.id.container is swapped for the success fragment
                        // through the activity's fragment manager.
                        FragmentNavigator.replaceFragment(R.id.container, getActivity().getSupportFragmentManager(), PaySuccessFragment.newInstance());
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Only ResponseMessageException failures get feedback; any other failure
                        // ends here with no message shown.
                        if (e.getThrowable() instanceof ResponseMessageException) {
                            switch (e.getErrorType()) {
                                // Error type "3" opens a dialog. Its left button starts
                                // ForgotPwActivity in "type_pay" mode, and its right button clears
                                // the quantity, which also dims enter again through the watcher.
                                case "3": //支付密码错误
                                    NoticeDialog dialog = NoticeDialog.newInstance(errorPayPw, forgetPw, inputAgain);
                                    dialog.setOnLeftListener(new NoticeDialog.OnLeftListener() {
                                        @Override
                                        public void onLeftClick() { //忘记密码
                                            Intent intent = new Intent(getContext(), ForgotPwActivity.class);
                                            intent.putExtra("type", "type_pay");
                                            startActivity(intent);
                                        }
                                    });
                                    dialog.setOnRightListener(new NoticeDialog.OnRightListener() {
                                        @Override
                                        public void onRightClick() {//重新输入
                                            BuyMFragment.this.quantity.setText("");
                                        }
                                    });
                                    dialog.show(getFragmentManager(), "");
                                    break;
                                default:
                                    // Every other error type just shows the server's error message
                                    // as a toast.
                                    ToastUtils.show(e.getErrorMessage());
                                    break;
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the balance on every resume, so coming back from another screen shows a fresh
        // figure.
        loadCreditInfo();
    }

    private void loadCreditInfo() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(com.dorrivel.yhw.data.service.UserService.class).getUserCreditInfo(), this)
                .execute(new BaseResultCallback<Wealth>() {
                    @Override
                    public void onSuccess(Wealth wealth) {
                        if (wealth != null) {
                            // An empty cash value shows as 0.00 instead of failing to parse; a
                            // null response or any error falls back to the plain quantity prompt.
                            BigDecimal cash = new BigDecimal(StringUtils.isEmpty(wealth.cash) ? "0.00" : wealth.cash);
                            quantity.setHint("可使用现金余额：￥" + cash);
                        } else {
                            quantity.setHint("请输入需要购买的数量");
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        quantity.setHint("请输入需要购买的数量");
                    }
                });
    }
}
