/*
 * Applies for a guarantee by choosing the first tribe and both of its guarantors. It then applies
 * for credit under that guarantee, first above the limit and then below it. Finally it logs in as
 * a guarantor and finds the guaranteed amount among his wallets. The steps share server state: the
 * guarantee made first sets the 8000.00 limit that the credit form checks.
 */
package com.dorrivel.yhw.more;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.AppLogin;
import org.junit.Rule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.credit.CreditApplicationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 36: a guarantee from tribe members, then a credit line backed by it. */
@RunWith(RobolectricTestRunner.class)
public class CreditTest {

    @Rule public BackendRule backend = new BackendRule();

    /**
     * Runs before the test, so every activity built in it starts with the seeded user.
     */
    @Before
    public void setUp() {
        AppLogin.seededUser();
    }

    /**
     * The type extra is a string resource id, and it picks which form the activity shows:
     * R.string.application_for_guarantee for the guarantee form, R.string.credit_apply for the
     * credit form.
     */
    private CreditApplicationActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreditApplicationActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(CreditApplicationActivity.class, intent).setup().get();
    }

    @Test
    public void guaranteeThroughATribeThenCredit() {
        CreditApplicationActivity activity = open(R.string.application_for_guarantee);
        RecyclerView tribes = activity.findViewById(R.id.recyclerView);
        BackendRule.row(tribes, 0).performClick();

        // The guarantor list only exists after the tribe click, so findViewById returns null until
        // then.
        BackendRule.await(() -> activity.findViewById(R.id.guarantor_recycler_view) != null);
        RecyclerView guarantors = activity.findViewById(R.id.guarantor_recycler_view);
        BackendRule.await(() -> guarantors.getAdapter() != null);
        assertEquals(2, guarantors.getAdapter().getItemCount());
        // Submitting with no guarantor chosen must be refused with a toast before any request is
        // made.
        activity.findViewById(R.id.submit_apply).performClick(); // nobody chosen yet
        assertEquals("请选择担保人", ShadowToast.getTextOfLatestToast());

        BackendRule.row(guarantors, 0).performClick();
        BackendRule.row(guarantors, 1).performClick();
        // Choosing both guarantors gives 0.80万, which is 8000; that is the same limit the credit
        // form quotes below.
        assertEquals("申请担保额度：0.80万",
                ((TextView) activity.findViewById(R.id.guarantor_amount)).getText().toString());
        activity.findViewById(R.id.submit_apply).performClick();
        BackendRule.await(() -> activity.findViewById(R.id.hint_text) != null);
        assertEquals("您的担保请求已发送给担保人",
                ((TextView) activity.findViewById(R.id.hint_text)).getText().toString());

        CreditApplicationActivity credit = open(R.string.credit_apply);
        ((EditText) credit.findViewById(R.id.apply_amount)).setText("9000");
        credit.findViewById(R.id.submit).performClick();
        // An await is used rather than an assert because this limit check answers asynchronously;
        // 9000 exceeds the 8000.00 guaranteed.
        BackendRule.await(() -> "申请额度超过担保额度 8000.00".equals(ShadowToast.getTextOfLatestToast())); // more than the guarantees
        ((EditText) credit.findViewById(R.id.apply_amount)).setText("6000");
        credit.findViewById(R.id.submit).performClick();
        BackendRule.await(() -> credit.findViewById(R.id.hint_text) != null);
        assertEquals("您的授信申请已提交",
                ((TextView) credit.findViewById(R.id.hint_text)).getText().toString());

        AppLogin.login("13800000002", "abc123456"); // 陈师傅's guarantee wallet: the 5000 he guarantees
        // The activity is built after the login, so it loads the second account's wallets.
        com.dorrivel.yhw.ui.activity.mine.WealthManagementActivity wealth = Robolectric.buildActivity(com.dorrivel.yhw.ui.activity.mine.WealthManagementActivity.class).setup().get();
        android.support.v7.widget.RecyclerView purses = wealth.findViewById(R.id.recyclerView);
        BackendRule.await(() -> BackendRule.find(BackendRule.layout(purses), "5000.00") != null); // all the purses, 担保钱包 (the last) too
    }
}
