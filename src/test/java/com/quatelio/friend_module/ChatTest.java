/*
 * Drives the chat screens under Robolectric, with a BackendRule JUnit rule wrapped around every
 * test. The first test opens a friend's details and waits for its button to load, then taps it to
 * reach a ChatActivity and sends a text. It next tries to send a photo with one permission denied,
 * then again with all permissions granted, handing back a file as if the album picker returned it.
 * It ends in the group chat list, where it opens a group and sends a text there. The second test
 * turns message notifications off and checks the stored preference and the toast. The helpers
 * count and last read the message ListView's adapter, so every check is on adapter rows rather
 * than visible views.
 */
package com.quatelio.friend_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.dalnebex.rximagepicker_extension_wechat.ui.WechatImagePickerActivity;
import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nim.uikit.impl.UserPreferences;
import com.netease.nim.uikit.session.ChatActivity;
import com.quatelio.friend_module.ui.activity.contact.GroupChatListActivity;
import com.quatelio.friend_module.ui.activity.friends.FriendParticularsActivity;
import com.dorrivel.yhw.ui.activity.users.MsgSettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.dorrivel.yhw.BackendRule.next;

/** Job 53: chat one to one and in a group, send a picture, and switch message notifications. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * JUnit builds a new ChatTest, and so a new rule, for every test method, and it runs each test
     * inside the rule.
     */
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Counts every item the adapter holds, not only the visible rows; the picture steps compare
     * this with the value taken before anything was sent.
     */
    private static int count(ChatActivity chat) {
        return ((ListView) chat.findViewById(R.id.nim_chat_messages)).getAdapter().getCount();
    }

    /**
     * Returns toString() of the adapter's final item, which assumes at least one item: with an
     * empty list the index would be -1.
     */
    private static String last(ChatActivity chat) {
        ListView list = chat.findViewById(R.id.nim_chat_messages);
        return list.getAdapter().getItem(list.getAdapter().getCount() - 1).toString();
    }

    @Test
    public void chatsWithAFriendSendsAPictureAndChatsInTheGroup() throws Exception {
        // Called before any activity is built, so every screen below is created after it.
        AppLogin.seededUser();
        FriendParticularsActivity friend = Robolectric.buildActivity(FriendParticularsActivity.class,
                new Intent().putExtra("user_id", "2")).setup().get();
        // Waits until the button reads 发消息 (send message) before clicking it, because the test
        // relies on that state.
        BackendRule.await(() -> "发消息".contentEquals(((android.widget.Button) friend.findViewById(R.id.multiple_button)).getText()));
        friend.findViewById(R.id.multiple_button).performClick();
        ChatActivity chat = next(friend, ChatActivity.class);
        // Taken before sending, so later checks can tell exactly how many rows each action added.
        int before = count(chat);
        ((EditText) chat.findViewById(R.id.nim_chat_input)).setText("陈师傅，明天见");
        chat.findViewById(R.id.nim_chat_send).performClick();
        // The last row is expected to be the sender label 我 (me) plus the text. The check runs
        // right after the click with no wait, so the send must add the row at once.
        assertEquals("我: 陈师傅，明天见", last(chat));

        // Without the camera and storage permissions no picture is picked.
        chat.findViewById(R.id.nim_chat_photo).performClick();
        // The photo click is expected to request permissions. Its request code is passed back so
        // the activity can match the result to its own request.
        int code = shadowOf(chat).getLastRequestedPermission().requestCode;
        // Only CAMERA is denied; the two zeros are PERMISSION_GRANTED. The toast that follows says
        // the permissions need allowing.
        chat.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
        assertEquals("需要设置允许 相关权限", ShadowToast.getTextOfLatestToast());
        // before + 1 means the text sent above is the only new row, so the denied attempt added no
        // picture.
        assertEquals(before + 1, count(chat));

        // Granting on the application makes later permission checks pass, so the second click is
        // expected to show the source dialog instead of asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        chat.findViewById(R.id.nim_chat_photo).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // from the album
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals(WechatImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        // Three bytes are enough, because only the file's URI is handed back and the assertion
        // reads only its name, tea.jpg.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tea.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Delivers RESULT_OK and the file URI as if the picker had returned them. The picture row
        // then appears later, hence the wait for before + 2.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        BackendRule.await(() -> count(chat) == before + 2);
        assertEquals("我: [图片：tea.jpg]", last(chat));

        // Built on its own rather than from the chat screen; the 岭南商会 row must load before it can
        // be tapped.
        GroupChatListActivity groups = Robolectric.buildActivity(GroupChatListActivity.class).setup().get();
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        BackendRule.await(() -> BackendRule.find(BackendRule.layout(list), "岭南商会") != null); // the tribe's group chat
        BackendRule.tap(BackendRule.row(list, "岭南商会"));
        ChatActivity team = next(groups, ChatActivity.class);
        ((EditText) team.findViewById(R.id.nim_chat_input)).setText("各位好");
        team.findViewById(R.id.nim_chat_send).performClick();
        // Same check as the one-to-one send: the label 我 plus the text in the last row, with no
        // wait.
        assertEquals("我: 各位好", last(team));
    }

    @Test
    public void switchesMessageNotificationsOff() {
        // setup() runs the lifecycle through resume, so the switch is bound before it is toggled.
        MsgSettingActivity settings = Robolectric.buildActivity(MsgSettingActivity.class).setup().get();
        SwitchButton toggle = settings.findViewById(R.id.switch_button);
        // Neither check below waits, so turning the switch off must store false in UserPreferences
        // and show the success toast within setChecked itself.
        toggle.setChecked(false);
        assertFalse(UserPreferences.getNotificationToggle());
        assertEquals(settings.getString(R.string.user_info_update_success), ShadowToast.getTextOfLatestToast());
    }
}
