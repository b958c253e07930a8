package com.dorrivel.yhw.ui.activity.shop;

import static org.junit.Assert.assertEquals;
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
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.mine.MineCustomerActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.session.ChatActivity;
import com.netease.nimlib.sdk.RequestCallback;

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

    static void login() {
        final boolean[] done = new boolean[1];
        HttpRequestBuilderImpl.create(RuntimeEnvironment.getApplication())
                .setFlowableSilent(LoginManager.loginWithPassword("13800000001", "abc123456"))
                .execute(new BaseResultCallback<LoginInfo>() {
                    @Override public void onSuccess(LoginInfo r) {
                        done[0] = true;
                    }
                    @Override public void onError(RequestResultException e) {
                        throw new AssertionError(e.getErrorMessage());
                    }
                });
        BackendRule.await(() -> done[0]);
        NimUIKit.login(new com.netease.nimlib.sdk.auth.LoginInfo("yhw1", "seed-im-token-1"), new RequestCallback<com.netease.nimlib.sdk.auth.LoginInfo>() {
            @Override public void onSuccess(com.netease.nimlib.sdk.auth.LoginInfo param) { }
            @Override public void onFailed(int code) { throw new AssertionError(code); }
            @Override public void onException(Throwable exception) { throw new AssertionError(exception); }
        });
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.text1)).getText() + " / "
                + ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.text2)).getText();
    }

    @Test
    public void chatsWithTheProductsServiceAndListsThePastChat() {
        login();
        CustomerListActivity services = Robolectric.buildActivity(CustomerListActivity.class,
                new Intent().putExtra("product_id", "1")).setup().get();
        ListView list = services.findViewById(R.id.customer_list_view);
        BackendRule.await(() -> list.getAdapter().getCount() == 2);
        TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.account);
        assertEquals("茶庄客服", first.getText().toString());
        list.performItemClick(null, 0, 0);
        BackendRule.await(() -> shadowOf(services).peekNextStartedActivity() != null);
        ChatActivity chat = next(services, ChatActivity.class);
        ((EditText) chat.findViewById(R.id.nim_chat_input)).setText("这款茶叶有现货吗？");
        chat.findViewById(R.id.nim_chat_send).performClick();
        ListView messages = chat.findViewById(R.id.nim_chat_messages);
        assertEquals(1, messages.getAdapter().getCount());

        MineCustomerActivity mine = Robolectric.buildActivity(MineCustomerActivity.class).setup().get();
        ListView recents = mine.findViewById(R.id.recent_contacts_list);
        assertEquals(1, recents.getAdapter().getCount());
        System.out.println("ROW " + row(recents, 0));
        recents.performItemClick(null, 0, 0);
        ChatActivity again = next(mine, ChatActivity.class);
        assertEquals(1, ((ListView) again.findViewById(R.id.nim_chat_messages)).getAdapter().getCount());
    }
}
