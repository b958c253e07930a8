/*
 * Exercises the wallet against the BackendRule server with a seeded user. It reads purse balances
 * from wallet list rows, buys through PayActivity with the pay password, and starts a cash top-up
 * that the payment step leaves unpaid. row and balance find a row by its label and read its
 * balance text. submitPayPassword and await drive the password DialogFragment, found by its tag.
 * Each activity a click starts is built from the intent that
 * shadowOf(...).getNextStartedActivity() returns, so the click must come before the build.
 */
package com.dorrivel.yhw.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.AppLogin;
import org.junit.Rule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.browse.TradeDetailActivity;
import com.dorrivel.yhw.ui.activity.mine.WealthManagementActivity;
import com.dorrivel.yhw.ui.activity.pay.PayActivity;
import com.dorrivel.yhw.ui.fragment.pay.PaySuccessFragment;
import com.unionpay.UPPayAssistEx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Jobs 34 and 35: the wallet and its records; buying M coins with the pay password; topping up cash, unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WealthTest {

    @Rule public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        // The balances asserted below come from this seeded user: 100.00 in the basis purse and
        // 500.00 in cash, 600.00 in all.
        AppLogin.seededUser();
    }

    @Test
    public void buysMCoinsWithThePayPasswordAndListsTheRecords() {
        Intent open = BackendRule.openFromMine(RuntimeEnvironment.getApplication().getString(R.string.my_wealth));
        assertEquals(WealthManagementActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<WealthManagementActivity> wealthController = Robolectric.buildActivity(WealthManagementActivity.class, open).setup();
        WealthManagementActivity wealth = wealthController.get();
        // The balances load asynchronously, so the test waits on the total first; once it reads
        // 600.00, the two rows are read without waiting.
        BackendRule.await(() -> "600.00".contentEquals(((TextView) wealth.findViewById(R.id.wealth_balance)).getText()));
        assertEquals("100.00", balance(wealth, R.string.basis_purse));
        assertEquals("500.00", balance(wealth, R.string.cash_purse));

        row(wealth, R.string.basis_purse).findViewById(R.id.apply_and_buy).performClick(); // 现金购买
        Intent buy = shadowOf(wealth).getNextStartedActivity();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, buy).setup().get();
        ((EditText) pay.findViewById(R.id.quantity)).setText("10");

        submitPayPassword(pay, "654321");
        // The wrong-password dialog is looked up under its own tag, not the password dialog's.
        DialogFragment wrong = await(pay, "");
        assertNotNull(BackendRule.find(wrong.getDialog().getWindow().getDecorView(), pay.getString(R.string.error_pay_pw)));
        wrong.getDialog().findViewById(R.id.right).performClick(); // 重新输入: the quantity is cleared
        assertEquals("", ((EditText) pay.findViewById(R.id.quantity)).getText().toString());

        ((EditText) pay.findViewById(R.id.quantity)).setText("10");
        submitPayPassword(pay, "123456");
        BackendRule.await(() -> pay.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PaySuccessFragment);

        // The purchase is checked through the wallet screen itself after pause and resume. Buying
        // 10 moves the basis purse from 100.00 to 110.00 and the cash purse from 500.00 to 490.00.
        wealthController.pause().resume();
        BackendRule.await(() -> "110.00".equals(balance(wealth, R.string.basis_purse)));
        assertEquals("490.00", balance(wealth, R.string.cash_purse));

        wealth.findViewById(R.id.wealth_detail).performClick();
        // The records screen shows the purchase as +10.00 on its first tab and as -10.00 on the
        // cash tab at index 1.
        TradeDetailActivity records = Robolectric.buildActivity(TradeDetailActivity.class, shadowOf(wealth).getNextStartedActivity()).setup().get();
        BackendRule.await(() -> BackendRule.find(records.getWindow().getDecorView(), "+10.00") != null); // M coins: 购买M币
        ((android.support.design.widget.TabLayout) records.findViewById(R.id.tabLayout)).getTabAt(1).select(); // cash
        BackendRule.await(() -> BackendRule.find(records.getWindow().getDecorView(), "-10.00") != null);
    }

    @Test
    public void cashTopUpThroughWeChatOrUnionPayEndsUnpaid() {
        // This wallet is built with no intent, not opened through Mine.
        WealthManagementActivity wealth = Robolectric.buildActivity(WealthManagementActivity.class).setup().get();
        BackendRule.await(() -> "500.00".equals(balance(wealth, R.string.cash_purse)));
        row(wealth, R.string.cash_purse).findViewById(R.id.recharge).performClick();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(wealth).getNextStartedActivity()).setup().get();
        ((EditText) pay.findViewById(R.id.recharge)).setText("50");

        BackendRule.tap(pay, R.id.enter); // WeChat Pay, the default
        // The exact toast text is compared, so any change to that resource string fails here.
        assertEquals("请安装微信5.0以上的版本再尝试支付", ShadowToast.getTextOfLatestToast());

        BackendRule.tap(pay, R.id.relat_unionpay);
        assertTrue(pay.findViewById(R.id.unionpay_payment_box).isSelected());
        BackendRule.tap(pay, R.id.enter);
        // Robolectric does not pass results between activities by itself. The payment activity is
        // built from the captured for-result intent, and its result code and intent are handed
        // back to pay through receiveResult.
        ShadowActivity.IntentForResult started = BackendRule.startedForResult(pay, UPPayAssistEx.PayActivity.class);
        Activity unionPay = Robolectric.buildActivity(UPPayAssistEx.PayActivity.class, started.intent).setup().get();
        shadowOf(pay).receiveResult(started.intent, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());
        BackendRule.await(() -> "用户取消了支付".equals(ShadowToast.getTextOfLatestToast()));

        WealthManagementActivity again = Robolectric.buildActivity(WealthManagementActivity.class).setup().get();
        // A freshly built wallet still shows 500.00 cash, so the 50 top-up was never credited.
        BackendRule.await(() -> "500.00".equals(balance(again, R.string.cash_purse))); // the cash is as it was
    }

    /**
     * Leaves the submitted password dialog behind; each caller waits for the outcome it expects.
     */
    private static void submitPayPassword(PayActivity pay, String password) {
        BackendRule.await(() -> true); // the posts that let the next click through (ButterKnife's debounce)
        pay.findViewById(R.id.enter).performClick();
        DialogFragment dialog = await(pay, "输入支付密码");
        ((EditText) dialog.getDialog().findViewById(R.id.pay_pw)).setText(password);
        dialog.getDialog().findViewById(R.id.pop_submit).performClick();
    }

    private static DialogFragment await(PayActivity pay, String tag) {
        DialogFragment[] dialog = new DialogFragment[1];
        // The fragment may be added before its dialog exists or is shown, so both are checked
        // before it counts as found. The one-element array carries the match out of the lambda.
        // This method overloads no BackendRule method; the BackendRule calls stay qualified.
        BackendRule.await(() -> {
            Fragment f = pay.getSupportFragmentManager().findFragmentByTag(tag);
            return f instanceof DialogFragment && (dialog[0] = (DialogFragment) f).getDialog() != null
                    && dialog[0].getDialog().isShowing();
        });
        return dialog[0];
    }

    /** The wallet list's row named by the string. */
    private static View row(WealthManagementActivity wealth, int name) {
        // Resolves the label from resources, then leaves the row search to BackendRule.row.
        return BackendRule.row(wealth.findViewById(R.id.recyclerView), wealth.getString(name));
    }

    private static String balance(WealthManagementActivity wealth, int name) {
        // Balances are compared as displayed text, with two decimals, for example "110.00".
        return ((TextView) row(wealth, name).findViewById(R.id.balance)).getText().toString();
    }
}
