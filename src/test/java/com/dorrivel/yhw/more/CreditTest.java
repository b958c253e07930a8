package com.dorrivel.yhw.more;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivel.yhw.BaseApplication;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.credit.CreditApplicationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Job 36: a guarantee from tribe members, then a credit line backed by it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CreditTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AreaMore.startBackend();
        AreaMore.login("13800000001", "abc123456");
    }

    @After
    public void tearDown() {
        AreaMore.stopBackend(server);
    }

    private CreditApplicationActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreditApplicationActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(CreditApplicationActivity.class, intent).setup().get();
    }

    @Test
    public void guaranteeThroughATribeThenCredit() {
        CreditApplicationActivity activity = open(R.string.application_for_guarantee);
        RecyclerView tribes = activity.findViewById(R.id.recyclerView);
        AreaMore.row(tribes, 0).performClick();

        AreaMore.await(() -> activity.findViewById(R.id.guarantor_recycler_view) != null);
        RecyclerView guarantors = activity.findViewById(R.id.guarantor_recycler_view);
        AreaMore.await(() -> guarantors.getAdapter() != null);
        assertEquals(2, guarantors.getAdapter().getItemCount());
        activity.findViewById(R.id.submit_apply).performClick(); // nobody chosen yet
        assertEquals("Choose at least one guarantor", ShadowToast.getTextOfLatestToast());

        AreaMore.row(guarantors, 0).performClick();
        AreaMore.row(guarantors, 1).performClick();
        assertEquals("Guarantee applied for: 0.80 ten thousand",
                ((TextView) activity.findViewById(R.id.guarantor_amount)).getText().toString());
        activity.findViewById(R.id.submit_apply).performClick();
        AreaMore.await(() -> activity.findViewById(R.id.hint_text) != null);
        assertEquals("Your guarantee request has been sent to the guarantors",
                ((TextView) activity.findViewById(R.id.hint_text)).getText().toString());

        CreditApplicationActivity credit = open(R.string.credit_apply);
        ((EditText) credit.findViewById(R.id.apply_amount)).setText("9000");
        credit.findViewById(R.id.submit).performClick();
        AreaMore.await(() -> "申请额度超过担保额度 8000.00".equals(ShadowToast.getTextOfLatestToast())); // more than the guarantees
        ((EditText) credit.findViewById(R.id.apply_amount)).setText("6000");
        credit.findViewById(R.id.submit).performClick();
        AreaMore.await(() -> credit.findViewById(R.id.hint_text) != null);
        assertEquals("Your credit application has been sent",
                ((TextView) credit.findViewById(R.id.hint_text)).getText().toString());

        com.dorrivel.yhw.AppLogin.login("13800000002", "abc123456"); // 陈师傅's guarantee wallet: the 5000 he guarantees
        com.dorrivel.yhw.ui.activity.mine.WealthManagementActivity wealth = Robolectric.buildActivity(com.dorrivel.yhw.ui.activity.mine.WealthManagementActivity.class).setup().get();
        android.support.v7.widget.RecyclerView purses = wealth.findViewById(R.id.recyclerView);
        com.dorrivel.yhw.BackendRule.await(() -> {
            purses.measure(0, 0); // all the purses, 担保钱包 (the last) too
            purses.layout(0, 0, 1000, 2000);
            return AreaMore.find(purses, "5000.00") != null;
        });
    }
}
