/*
 * Shows the user's wallet. On every resume it requests credit info through UserService, writes the
 * returned amounts into the bound text views and sums two of them into a total. A click on one of
 * five entries picks a target screen by view id and starts it with extras. The pay-password flag
 * from the last response is kept in a field and handed to the purchase screen, so it stays false
 * until a load succeeds.
 */
package com.dorrivel.yhw.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.model.response.user.Wealth;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.ui.activity.browse.TradeDetailActivity;
import com.dorrivel.yhw.ui.activity.credit.CreditApplicationActivity;
import com.dorrivel.yhw.ui.activity.pay.PayActivity;

import java.math.BigDecimal;

/**
 * 我的钱包
 */

public class MyWealthActivity extends BaseActivity {
    @BindView(R.id.m_balance)
    TextView mBalance;
    @BindView(R.id.cash_balance)
    TextView cashBalance;
    @BindView(R.id.credit)
    TextView credit;
    @BindView(R.id.wealth_balance)
    TextView wealthBalance;
    @BindView(R.id.vouch_apply_for)
    LinearLayout vouchApplyFor;
    @BindView(R.id.guarantor_credit)
    TextView guarantorCredit;

    /**
     * Set from Wealth.payPdExist in bindWealth and read by the m_buy click as the pw_exist extra.
     */
    private boolean passwordExist;

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_wealth;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in init refreshes the figures each time the user comes back
        // from a screen started by onClick.
        loadCreditInfo();
    }

    @OnClick({R.id.cash_recharge, R.id.m_buy, R.id.yi_bei_apply_for, R.id.quota_apply_for, R.id.wealth_detail})
    public void onClick(View view) {
        // Stays null when the id matches no case, so the check at the end starts nothing.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.cash_recharge:
                // 现金充值
                intent = new Intent(this, PayActivity.class);
                intent.putExtra("title", "现金充值");
                // The extra carries the string resource id as an int, not the resolved text.
                intent.putExtra("type", R.string.cash_purse);
                break;
            case R.id.m_buy:
                // 提货权购买
                intent = new Intent(this, PayActivity.class);
                intent.putExtra("title", "购买提货权");
                // This branch sends no type extra, only the password flag.
                intent.putExtra("pw_exist", passwordExist);
                break;
            case R.id.yi_bei_apply_for:
                // 信誉贷额度申请
                intent = new Intent(this, CreditApplicationActivity.class);
                intent.putExtra("type", R.string.credit_apply);
                break;
            case R.id.quota_apply_for:
                // 担保标额度申请
                intent = new Intent(this, CreditApplicationActivity.class);
                intent.putExtra("type", R.string.application_for_guarantee);
                break;
            case R.id.wealth_detail:
                // 财富详情
                intent = new Intent(this, TradeDetailActivity.class);
                break;
            default:
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 加载金融信息
     */
    private void loadCreditInfo() {
        // Success goes to bindWealth. Failure shows the server's error message as a toast and
        // leaves the views as they were.
        HttpRequestBuilderImpl.create((Context) this)
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class).getUserCreditInfo(), this)
                .execute(new BaseResultCallback<Wealth>() {
                    @Override
                    public void onSuccess(Wealth wealth) {
                        bindWealth(wealth);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * 绑定金融信息
     */
    private void bindWealth(Wealth wealth) {
        // Each amount is written only when non-empty, so an empty field keeps whatever the view
        // already shows.
        if (!StringUtils.isEmpty(wealth.cash)) {
            cashBalance.setText(wealth.cash);
        }
        if (!StringUtils.isEmpty(wealth.MCredit)) {
            mBalance.setText(wealth.MCredit);
        }
        if (!StringUtils.isEmpty(wealth.credit)) {
            credit.setText(wealth.credit);
        }
        if (!StringUtils.isEmpty(wealth.guaranteeTotal)) {
            guarantorCredit.setText(wealth.guaranteeTotal);
        }
        // Must come after the setText calls above, because the total is read back from the
        // mBalance and credit views rather than from the response; with an empty MCredit the
        // earlier text is summed.
        wealthBalance.setText(calcTotalBalance());
        passwordExist = wealth.payPdExist;
        // The guarantor application row is shown only while creditStatus is true and removed from
        // the layout otherwise.
        vouchApplyFor.setVisibility(wealth.creditStatus ? View.VISIBLE : View.GONE);
    }

    /**
     * 计算总额度
     */
    private String calcTotalBalance() {
        // Parses the displayed text, so both views must hold decimal strings. For example,
        // "1200.50" plus "300" gives "1500.50": BigDecimal keeps the larger scale and avoids
        // floating-point rounding.
        BigDecimal mCredit = new BigDecimal(mBalance.getText().toString());
        BigDecimal credit = new BigDecimal(this.credit.getText().toString());
        return mCredit.add(credit).toString();
    }

}
