/*
 * Checks what the home page links to: two banners, a category in the navigation, and the message
 * icon with its login gate and message lists. The second test sets a password for a user who is
 * not a merchant through the forgot-password screens, then logs in from the demand-pool entry.
 * After that login the merchant dialog must show and the pool must not open. Screens started for a
 * result are built by hand, and their results are passed back with receiveResult.
 */
package com.dorrivel.yhw.ui.fragment.main;

import static com.dorrivel.yhw.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.ui.activity.message.MessageCenterActivity;
import com.dorrivel.yhw.ui.activity.message.MessageListActivity;
import com.dorrivel.yhw.ui.activity.requirement.RequirementPoolActivity;
import com.dorrivel.yhw.ui.fragment.safe.MessageDialogFragment;
import com.dorrivel.yhw.ui.activity.shop.DetailActivity;
import com.dorrivel.yhw.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.yhw.ui.activity.users.ForgotPwActivity;
import com.dorrivel.yhw.ui.view.rollPagerView.RollPagerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 11 and 15: the home page's banner links, and its message icon into the message centre. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void bannersOpenTheirLinksAndTheMessageIconOpensTheMessageCentre() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RollPagerView banner = main.findViewById(R.id.ad_view_pager);
        ViewPager pager = banner.getViewPager();
        // Waits for the banner pages and for the navigation's "茶叶" label, which arrive from
        // separate requests.
        await(() -> pager.getAdapter() != null && pager.getChildCount() > 0
                && BackendRule.texts(main).contains("茶叶")); // the home theme's navigation, a request of its own

        currentPage(pager).performClick(); // banner 1: a product's detail link
        // The first banner leads to product 1's detail page.
        assertEquals(1, BackendRule.next(main, DetailActivity.class).getIntent().getIntExtra("id", 0));
        // Jumping without smooth scroll moves scrollX at once, so currentPage finds the second
        // banner.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        currentPage(pager).performClick(); // banner 2: a shop's link
        assertEquals("2", BackendRule.next(main, ShopInfoActivity.class).getIntent().getStringExtra("corporation_id"));

        BackendRule.clickText(main, "坚果"); // a navigation link: a category's goods
        com.dorrivel.yhw.ui.activity.search.ProductListActivity nuts =
                BackendRule.next(main, com.dorrivel.yhw.ui.activity.search.ProductListActivity.class);
        BackendRule.awaitText(nuts, "盐焗腰果 250g");
        // The category list shows nuts and leaves out the tea, so the link filters by category.
        assertTrue(!BackendRule.texts(nuts).contains("明前龙井绿茶 250g"));

        // the message centre needs a login first, and opens after it
        main.findViewById(R.id.message).performClick();
        // No user is logged in yet, so the icon starts the login screen first.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        AppLogin.seededUser();
        // Sends the login intent back as a successful result, as a finished login would, and this
        // makes the main screen go on to the centre.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, login);
        MessageCenterActivity centre = BackendRule.next(main, MessageCenterActivity.class);
        RecyclerView sections = centre.findViewById(R.id.recyclerView);
        BackendRule.awaitText(centre, "系统维护");
        // The centre shows "2" along with both section names.
        assertTrue(BackendRule.texts(centre).containsAll(java.util.Arrays.asList("2", "系统消息", "部落公告")));
        // Row 0 is the system message section.
        BackendRule.row(sections, 0).performClick();
        MessageListActivity system = BackendRule.next(centre, MessageListActivity.class);
        BackendRule.awaitText(system, "欢迎使用商城");
        java.util.List<String> shown = BackendRule.texts(system);
        assertTrue(shown.indexOf("本周六凌晨系统维护") < shown.indexOf("欢迎使用商城")); // newest first
        // Its list holds only system messages.
        assertTrue(!shown.contains("岭南商会本月聚会")); // the tribe section's message is not listed here
    }

    /** The demand pool needs a merchant: logged in from its entry as one who is not, the merchant dialog shows and the pool stays shut. */
    @Test
    public void theDemandPoolAfterLoginAsANonMerchantShowsTheMerchantDialog() {
        // 林老板 has no login password yet: he sets one through 忘记密码 first (which ends on a fresh login screen)
        Activity reset = Robolectric.buildActivity(LoginActivity.class).setup().get();
        BackendRule.tap(reset, R.id.forgot_pw);
        Activity forgot = BackendRule.next(reset, ForgotPwActivity.class);
        BackendRule.typeIn(forgot, R.id.phone, "13800000003");
        BackendRule.tap(forgot, R.id.next);
        // The code button exists only after the phone number is accepted in the first step.
        await(() -> forgot.findViewById(R.id.get_auth_code) != null);
        BackendRule.tap(forgot, R.id.get_auth_code);
        await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        BackendRule.typeIn(forgot, R.id.password, "lin123456");
        // The code the backend issued for this phone is typed in, rather than a guessed value.
        BackendRule.typeIn(forgot, R.id.code, backend.smsCode("13800000003", "1"));
        BackendRule.tap(forgot, R.id.submit);
        // Submitting ends by starting a screen, which marks the new password as set.
        await(() -> shadowOf(forgot).peekNextStartedActivity() != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.findViewById(R.id.new_home_demand_pool) != null);
        BackendRule.tap(main, R.id.new_home_demand_pool);
        // Keeps the intent the main screen used to ask for a login, so the login screen is built
        // from exactly that request.
        Intent intent = BackendRule.startedForResult(main, LoginActivity.class).intent;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        BackendRule.typeIn(login, R.id.l_account, "13800000003");
        BackendRule.typeIn(login, R.id.l_password, "lin123456");
        BackendRule.tap(login, R.id.l_submit);
        await(login::isFinishing);
        // Sends the login's own result code and intent back to the main screen, as the system
        // would when the login finishes.
        shadowOf(main).receiveResult(intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // The merchant dialog is added with an empty tag and must show the
        // apply-to-become-merchant text.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("") instanceof MessageDialogFragment
                && BackendRule.shows(main.getSupportFragmentManager().findFragmentByTag("").getView(), "申请成为商家"));
        BackendRule.awaitAnswers();
        Intent opened = shadowOf(main).peekNextStartedActivity();
        // Passes when nothing was started or the started screen is not the pool; the intent is
        // printed if it fails.
        assertTrue(String.valueOf(opened), opened == null || !RequirementPoolActivity.class.getName().equals(opened.getComponent().getClassName()));
    }

    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages sit side by side, so the page on screen is the one whose left edge equals the
            // pager's scroll offset. For example, with 480-pixel pages, the second page has left
            // 480 once scrollX is 480.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page at " + pager.getScrollX());
    }
}
