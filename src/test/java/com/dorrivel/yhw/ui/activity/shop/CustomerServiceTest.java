/*
 * Checks that the product page's service button first demands a login. For the seeded user it then
 * lists service staff in a popup, opens a chat with the one tapped and sends a message. The same
 * chat is found again through Mine's customer-service list and reopened with the same messages.
 * pastThrottle comes before each tap that would otherwise fall within the click guard's one-second
 * window.
 */
package com.dorrivel.yhw.ui.activity.shop;

import static com.dorrivel.yhw.BackendRule.await;
import static com.dorrivel.yhw.BackendRule.next;
import static com.dorrivel.yhw.BackendRule.pastThrottle;
import static com.dorrivel.yhw.BackendRule.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.mine.MineCustomerActivity;
import com.dorrivel.yhw.ui.fragment.main.ShopJobs;
import com.netease.nim.uikit.session.ChatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 14: the product page's service button, a chat with the product's service, then the chat again under "my customer service". */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Builds "name / last message" from a two-line row; getView is called with no view to reuse,
     * so each call inflates a fresh row bound to that position.
     */
    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.text1)).getText() + " / "
                + ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.text2)).getText();
    }

    @Test
    public void chatsWithTheProductsServiceAndListsThePastChat() {
        DetailActivity guest = ShopJobs.detail(1);
        tap(guest, R.id.detail_customer); // a chat needs a login first
        next(guest, LoginActivity.class);

        AppLogin.seededUser();
        DetailActivity detail = ShopJobs.detail(1);
        pastThrottle(); // ClickGuard lets one tap through a second
        tap(detail, R.id.detail_customer);
        // The staff list is shown in a PopupWindow, found through the application's shadow as the
        // latest one.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.customer_list_view);
        await(() -> list.getAdapter().getCount() == 2); // the shop's and the platform's service staff
        assertEquals("茶庄客服", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.account)).getText().toString());
        pastThrottle();
        // Only this first tap counts, so the chat is with row 0's account.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 0); // a second tap at once is dropped
        ChatActivity chat = next(detail, ChatActivity.class);
        // Row 0 is the account "茶庄客服", whose session id is service902.
        assertEquals("service902", chat.getIntent().getStringExtra("session_id"));
        ((EditText) chat.findViewById(R.id.nim_chat_input)).setText("这款茶叶有现货吗？");
        chat.findViewById(R.id.nim_chat_send).performClick();
        ListView messages = chat.findViewById(R.id.nim_chat_messages);
        // The sent text is appended as the list's last item, with a "我: " prefix.
        assertEquals("我: 这款茶叶有现货吗？", messages.getAdapter().getItem(messages.getAdapter().getCount() - 1));

        // openFromMine gives the Intent that the Mine entry with this label starts.
        Intent open = BackendRule.openFromMine(RuntimeEnvironment.getApplication().getString(R.string.customer));
        MineCustomerActivity mine = Robolectric.buildActivity(MineCustomerActivity.class, open).setup().get();
        ListView recents = mine.findViewById(R.id.recent_contacts_list);
        assertEquals("service902 / 这款茶叶有现货吗？", row(recents, 0)); // the latest chat comes first
        recents.performItemClick(null, 0, 0);
        ChatActivity again = next(mine, ChatActivity.class);
        // Reopened from the recent list, the chat shows as many messages as it had before.
        assertEquals(messages.getAdapter().getCount(), ((ListView) again.findViewById(R.id.nim_chat_messages)).getAdapter().getCount());
    }
}
