package com.dorrivel.yhw.ui.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.helper.login.LoginManager;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.mine.MineCustomerActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.session.ChatActivity;
import com.netease.nim.uikit.back.NimCallBack;
import com.netease.nim.uikit.utils.YunXinUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 14: chat with a product's customer service, then find the chat again under "my customer service". */
@RunWith(RobolectricTestRunner.class)
@Config(application = SimpleApplication.class)
public class CustomerServiceTest {
    @Rule public BackendRule backend = new BackendRule();

    /** Logs in as LoginActivity does: the account, then NIM with its IM account, then the session is kept. */
    public static void login() {
        final LoginInfo[] done = new LoginInfo[1];
        HttpRequestBuilderImpl.create(RuntimeEnvironment.getApplication())
                .setFlowableSilent(LoginManager.loginWithPassword("13800000001", "abc123456"))
                .execute(new BaseResultCallback<LoginInfo>() {
                    @Override public void onSuccess(LoginInfo r) {
                        done[0] = r;
                    }
                    @Override public void onError(RequestResultException e) {
                        throw new AssertionError(e.getErrorMessage());
                    }
                });
        BackendRule.await(() -> done[0] != null);
        NimUIKit.login(YunXinUtils.getYunXinLoginInfo(done[0].getYunXinId()), new NimCallBack(done[0].userSimpleInfo) {
            @Override public void success(com.netease.nimlib.sdk.auth.LoginInfo param) {
                DisplayUtils.saveLoginInfo(RuntimeEnvironment.getApplication(), done[0].userSimpleInfo.userId, "13800000001",
                        done[0].userSimpleInfo.apiToken);
                AppConfig.setUserInfo(done[0].userSimpleInfo);
            }
        });
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.text1)).getText() + " / "
                + ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.text2)).getText();
    }

    /** The shop's and the platform's service staff for product 1, as the product page opens the list. */
    private static CustomerListActivity services() {
        CustomerListActivity services = Robolectric.buildActivity(CustomerListActivity.class,
                new Intent().putExtra("product_id", "1")).setup().get();
        ListView list = services.findViewById(R.id.customer_list_view);
        BackendRule.await(() -> list.getAdapter().getCount() == 2);
        return services;
    }

    @Test
    public void chatsWithTheProductsServiceAndListsThePastChat() throws Exception {
        CustomerListActivity loggedOut = services();
        ((ListView) loggedOut.findViewById(R.id.customer_list_view)).performItemClick(null, 0, 0);
        BackendRule.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(loggedOut).peekNextStartedActivity());
        Thread.sleep(1000); // ClickGuard lets one tap through per second

        login();
        CustomerListActivity services = services();
        ListView list = services.findViewById(R.id.customer_list_view);
        TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.account);
        assertEquals("茶庄客服", first.getText().toString());
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 0); // a second tap at once is dropped
        BackendRule.await(() -> shadowOf(services).peekNextStartedActivity() != null);
        assertEquals("service902", shadowOf(services).peekNextStartedActivity().getStringExtra("session_id"));
        ChatActivity chat = next(services, ChatActivity.class);
        ((EditText) chat.findViewById(R.id.nim_chat_input)).setText("这款茶叶有现货吗？");
        chat.findViewById(R.id.nim_chat_send).performClick();
        ListView messages = chat.findViewById(R.id.nim_chat_messages);
        assertEquals("我: 这款茶叶有现货吗？", messages.getAdapter().getItem(messages.getAdapter().getCount() - 1));

        MineCustomerActivity mine = Robolectric.buildActivity(MineCustomerActivity.class).setup().get();
        ListView recents = mine.findViewById(R.id.recent_contacts_list);
        assertEquals("service902 / 这款茶叶有现货吗？", row(recents, 0)); // the latest chat comes first
        recents.performItemClick(null, 0, 0);
        ChatActivity again = next(mine, ChatActivity.class);
        assertEquals(messages.getAdapter().getCount(), ((ListView) again.findViewById(R.id.nim_chat_messages)).getAdapter().getCount());
    }
}
