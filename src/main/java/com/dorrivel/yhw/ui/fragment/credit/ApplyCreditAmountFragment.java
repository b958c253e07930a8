/*
 * Lets the user type a credit amount and submit it as a credit application. A text watcher keeps
 * the submit button dimmed and unclickable until the field holds a number above zero, and it trims
 * input to two decimal places. The click handler rechecks the amount against a 0.01 to 100000
 * range, hides the soft keyboard and posts the amount to the credit API. On success the completion
 * screen replaces the fragment in the container; on failure the server's error message is shown as
 * a toast.
 */
package com.dorrivel.yhw.ui.fragment.credit;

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
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.KeyboardUtils;
import com.dorrivel.tribes_module.data.api.CreditApi;
import com.dorrivel.tribes_module.data.request.credit.Credit;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

import java.math.BigDecimal;

/**
 * <p>File：申请授信Fragment</p>
 * <p>Title: ApplyCreditAmountFragment</p>
 * <p>
 * Description:输入金额的fragment
 * </p>
 */

public class ApplyCreditAmountFragment extends BaseFragment {

    @BindView(R.id.apply_amount) EditText applyAmount;
    @BindView(R.id.submit) Button submit;

    public static ApplyCreditAmountFragment newInstance() {

        Bundle args = new Bundle();

        ApplyCreditAmountFragment fragment = new ApplyCreditAmountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutRes() {
        return R.layout.fragment_apply_amount;
    }

    @Override public void init(Bundle savedInstanceState) {
        // The button starts disabled because the field starts empty, and only the text watcher
        // turns it back on.
        submit.setClickable(false);
        submit.setAlpha(0.5f);
    }

    @Override public void initEvent() {
        applyAmount.addTextChangedListener(new TextWatcher() {  //文本输入监听
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text = applyAmount.getText().toString();
                // A lone dot is cleared before it reaches the BigDecimal parse below, which
                // rejects "."; clearing the text re-enters this watcher with empty text, which
                // dims the button.
                if (text.equals(".")) {
                    applyAmount.setText("");
                    return;
                }
                //输入为空时，按钮不可用
                if (!text.equals("")) {
                    BigDecimal decimal = new BigDecimal(text);
                    BigDecimal decimal2 = new BigDecimal(0);
                    // The button is enabled only for a value strictly above zero, so "0" or "0.00"
                    // keep it dimmed while "0.5" enables it.
                    boolean flag = applyAmount.length() > 0 && decimal.compareTo(decimal2) > 0;
                    submit.setClickable(flag);
                    submit.setAlpha(flag ? 1.0f : 0.5f);
                } else {
                    submit.setClickable(false);
                    submit.setAlpha(0.5f);
                }

                //限制小数点后的数字
                String str = charSequence.toString();
                int posDot = str.indexOf(".");
                if (posDot != -1) {
                    // Counts the digits after the first dot: for "12.345" the dot is at index 2
                    // and 6 - 2 - 1 = 3 is more than 2, so the last character is deleted, leaving
                    // "12.34".
                    if ((str.length() - posDot - 1) > 2) {
                        applyAmount
                                .getText()
                                .delete(charSequence.length() - 1, charSequence.length());
                    }
                }
            }

            @Override public void afterTextChanged(Editable editable) {
            }

        });
    }

    /**
     * 申请授信
     */
    @OnClick(R.id.submit) public void onViewClicked() {
        String amountText = applyAmount.getText().toString();
        if (amountText.isEmpty()) {
            ToastUtils.show("请输入金额");
            return;
        }

        // The empty check above keeps Double.valueOf from failing on an empty string. The limits
        // below are inclusive, so 0.01 and 100000 both pass.
        Double amount = Double.valueOf(amountText);
        if (amount < 0.01) {
            ToastUtils.show("申请不能小于0.01");
            return;
        }

        if (amount > 100000) {
            ToastUtils.show("申请不能大于100000");
            return;
        }

        if (KeyboardUtils.isSoftInputActive(getContext())) {
            KeyboardUtils.hideSoftInput(getActivity());
        }

        // The request carries the original text rather than the parsed double, so the server
        // receives the amount exactly as typed.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(CreditApi.class)
                        .applyCredit(JsonUtils.toJson(new Credit(amountText))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override public void onSuccess(String s) {
                        FragmentNavigator.replaceFragment(R.id.container, getFragmentManager(),
                                CreditApplyCompleteFragment.newInstance(getString(R.string.credit_succeed_hint), getString(R.string.credit_apply)));
                    }


                    @Override public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }

                });
    }
}
