/*
 * Hosts the payment screens in one container. init shows the title extra in the toolbar and uses
 * it to pick the purchase or the recharge fragment. Two paths later swap the container to the
 * success fragment: an activity result carrying a pay_result extra, or an event-bus message with
 * bus code 5. The static rechargeAmount is set through setRechargeAmount before a payment, and the
 * result path puts it into the success message it writes to the intent.
 */
package com.dorrivel.yhw.ui.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.data.EventBusInfo;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.fragment.pay.BuyMFragment;
import com.dorrivel.yhw.ui.fragment.pay.CashRechargeFragment;
import com.dorrivel.yhw.ui.fragment.pay.PaySuccessFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * 支付
 *
 */

public class PayActivity extends BaseActivity {

    /**
     * 金额
     */
    public static String rechargeAmount = "0";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * title
     */
    public final static String EXTRA_TITLE = "title";
    /**
     * 支付密码是否存在
     */
    public final static String EXTRA_PW_EXIST = "pw_exist";


    /**
     * Opts this activity in to event-bus registration; onMessage below relies on receiving those
     * messages.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        toolbarTitle.setText(title);
        BaseFragment baseFragment = null;

        // Titles are matched exactly. A title matching none of the listed literals leaves
        // baseFragment null, so nothing is placed in the container.
        if (title.equals("购买提货权")) {

            // The purchase fragment also receives the pw_exist flag, which defaults to false when
            // the extra is absent.
            baseFragment = BuyMFragment.newInstance(getIntent().getBooleanExtra(EXTRA_PW_EXIST, false));

        } else if (title.equals("提货权充值") || title.equals("现金充值") || title.equals("预授提货权充值")
                || title.equals("担保充值")) {

            baseFragment = CashRechargeFragment.newInstance();
        }

        if (baseFragment != null)
            FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), baseFragment);

    }

    /**
     * 跳转到支付成功页
     */
    public void showPaySuccess() {
        // commitAllowingStateLoss lets the swap go through even after the activity's state has
        // been saved, as can happen when a result or event arrives while paused. The swap is then
        // lost if that state is restored.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, PaySuccessFragment.newInstance());
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10 with RESULT_OK is handled. pay_result values are compared
        // case-insensitively, and any value other than success, fail or cancel does nothing.
        if (resultCode == RESULT_OK && requestCode == 10) {
            if (data == null) {
                return;
            }
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {

                // The message is stored on this activity's own intent, so later getIntent readers
                // see it; with rechargeAmount "100" it ends in "100元".
                getIntent().putExtra("message", "你已成功充值" + rechargeAmount + "元");
                showPaySuccess();

            } else if (str.equalsIgnoreCase("fail")) {
                ToastUtils.show("支付失败!");

            } else if (str.equalsIgnoreCase("cancel")) {
                ToastUtils.show("用户取消了支付");
            }
        }
    }


    @Override
    public void onMessage(EventBusInfo event) {

        super.onMessage(event);

        int busInt = event.getBusInt();

        // Bus code 5 closes the activity when it was started with BuyMFragment's class name as the
        // intent action. Otherwise it shows the success page for every title except the purchase
        // one.
        if (busInt == 5) {

            if (BuyMFragment.class.getName().equals(getIntent().getAction())) {

                finish();

            } else {

                if (!"购买提货权".equals(getIntent().getStringExtra(EXTRA_TITLE))) {

                    showPaySuccess();
                }
            }
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_pay;
    }

    /**
     * The field is static, so the amount is shared across instances and persists until it is set
     * again.
     */
    public static void setRechargeAmount(String rechargeAmount) {
        PayActivity.rechargeAmount = rechargeAmount;
    }

}
