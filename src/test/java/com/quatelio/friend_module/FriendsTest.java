/*
 * Covers the contact and friend-request screens under Robolectric, each test running inside a
 * BackendRule. The first test hosts ContactListFragment in a bare AppCompatActivity and accepts a
 * pending request from the requests screen. It then reloads the contacts and opens a friend's
 * details, deletes that friend and sends a new request through FriendVerifyActivity, passing that
 * screen's result back by hand. The second test searches people by phone number, first with an
 * empty field, then an unknown number and then a known one, and accepts an invitation. It then
 * finds a group by keyword and lists a group's members. Most steps wait on a view's text,
 * visibility or adapter size, because answers arrive after the click rather than during it.
 */
package com.quatelio.friend_module;

import static com.dorrivel.yhw.BackendRule.next;
import static com.dorrivel.yhw.BackendRule.pastThrottle;
import static com.dorrivel.yhw.BackendRule.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.ui.view.BottomStyleDialog;
import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;
import com.quatelio.friend_module.ui.activity.contact.GroupChatMembersActivity;
import com.quatelio.friend_module.ui.activity.friends.AddFriendsListActivity;
import com.quatelio.friend_module.ui.activity.friends.FriendParticularsActivity;
import com.quatelio.friend_module.ui.activity.friends.FriendVerifyActivity;
import com.quatelio.friend_module.ui.activity.friends.SearchAddFriendsActivity;
import com.quatelio.friend_module.ui.activity.friends.SearchFriendActivity;
import com.quatelio.friend_module.ui.fragment.contact.ContactListFragment;
import com.quatelio.friend_module.ui.view.contact.EaseContactList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 54: contacts, friend requests, a friend's details, deleting and adding a friend, searching, group members. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    /**
     * JUnit creates a new instance, and so a new rule, for every test method.
     */
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Replaces the host's content with a new ContactListFragment and commits with commitNow, so
     * the list view exists when findViewById runs. Calling it again puts in a fresh fragment,
     * which is how the first test reloads contacts after accepting a request.
     */
    private static ListView contacts(AppCompatActivity host) {
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, ContactListFragment.newInstance()).commitNow();
        return ((EaseContactList) host.findViewById(R.id.contact_list)).getListView();
    }

    /**
     * Builds the row at position with no recycled view and reads its name. Position 0 is the
     * header row, so friends start at 1.
     */
    private static String contactName(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.name)).getText().toString();
    }

    /**
     * The label on multiple_button is how these tests read the relationship: 发消息 (send message),
     * 添加好友 (add friend), 等待接受 (waiting for acceptance) or 接受邀请 (accept invitation).
     */
    private static String button(Activity details) {
        return ((TextView) details.findViewById(R.id.multiple_button)).getText().toString();
    }

    @Test
    public void acceptsARequestThenDeletesAndAsksAFriendAgain() throws Exception {
        AppLogin.seededUser();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListView list = contacts(host);
        BackendRule.await(() -> list.getAdapter().getCount() == 2); // the header row and one friend
        assertEquals("陈师傅", contactName(list, 1));

        // The header is built as position 0 through the HeaderViewListAdapter, and its add_friends
        // view opens the requests screen.
        View header = ((HeaderViewListAdapter) list.getAdapter()).getView(0, null, list);
        header.findViewById(R.id.add_friends).performClick();
        AddFriendsListActivity requests = next(host, AddFriendsListActivity.class);
        RecyclerView rows = requests.findViewById(R.id.recyclerView);
        // Two request rows are expected. Only row 0 is checked: its name, and its state text 接受
        // (accept), which is also what the test clicks to accept.
        BackendRule.await(() -> rows.getAdapter().getItemCount() == 2);
        TextView state = row(rows, 0).findViewById(R.id.friend_state);
        assertEquals("林老板 接受", ((TextView) row(rows, 0).findViewById(R.id.friend_name)).getText() + " " + state.getText());
        state.performClick();
        // Re-reads row 0 on every poll instead of keeping the old TextView, since the row may be
        // rebound once the state turns to 已添加 (added).
        BackendRule.await(() -> "已添加".contentEquals(((TextView) row(rows, 0).findViewById(R.id.friend_state)).getText()));
        assertEquals("已添加为好友", ShadowToast.getTextOfLatestToast());

        ListView again = contacts(host);
        // A fresh fragment reloads the list, which now has three rows: the header and two friends.
        BackendRule.await(() -> again.getAdapter().getCount() == 3);
        // The two friends' order is not assumed, so the row for 陈师傅 is found by name before
        // clicking.
        int chen = "陈师傅".equals(contactName(again, 1)) ? 1 : 2;
        // A null view and id 0 are enough, because performItemClick only passes them on to the
        // item click listener.
        again.performItemClick(null, chen, 0);
        FriendParticularsActivity details = next(host, FriendParticularsActivity.class);
        BackendRule.await(() -> "发消息".equals(button(details)));

        // Deleting takes three steps: the more button, item 0 of the bottom dialog, then the
        // confirm dialog's positive button. Only after these does the label turn to 添加好友.
        details.findViewById(R.id.more_setting).performClick();
        ((BottomStyleDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 0, 0); // delete the friend
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BackendRule.await(() -> "添加好友".equals(button(details)));

        details.findViewById(R.id.multiple_button).performClick();
        // Robolectric records a started activity without launching it, so the intent is captured
        // here and the verify screen is built from it by hand.
        Intent ask = shadowOf(details).getNextStartedActivity();
        FriendVerifyActivity verify = Robolectric.buildActivity(FriendVerifyActivity.class, ask).setup().get();
        assertEquals("我是13800000001", ((EditText) verify.findViewById(R.id.send_info)).getText().toString());
        verify.findViewById(R.id.send).performClick();
        // The toast and the result are read only after the verify screen is finishing.
        BackendRule.await(verify::isFinishing);
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        // Results do not flow between these activities by themselves, so the verify screen's code
        // and intent are handed to details by hand. The label is then checked without waiting.
        shadowOf(details).receiveResult(ask, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        assertEquals("等待接受", button(details)); // 陈师傅 asks for verification
    }

    @Test
    public void findsPeopleByNumberFriendsAndGroupsByNameAndListsGroupMembers() throws Exception {
        AppLogin.seededUser();
        SearchAddFriendsActivity add = Robolectric.buildActivity(SearchAddFriendsActivity.class).setup().get();
        EditText number = add.findViewById(R.id.search_friend);
        number.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty field gives the toast 请输入手机号 (enter a phone number).
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        pastThrottle();
        number.setText("13900000000");
        number.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView status = add.findViewById(R.id.search_status);
        BackendRule.await(() -> status.getVisibility() == View.VISIBLE);
        // The unknown number 13900000000 makes search_status visible with 该用户不存在 (user does not
        // exist). Visibility is the sign that the answer has arrived.
        assertEquals("该用户不存在", status.getText().toString());
        pastThrottle();
        number.setText("13800000003");
        number.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BackendRule.await(() -> add.findViewById(R.id.friend_info).getVisibility() == View.VISIBLE);
        add.findViewById(R.id.friend_info).performClick();
        FriendParticularsActivity details = next(add, FriendParticularsActivity.class);
        // 接受邀请 means this person has already sent a request, so one click is expected to make them
        // a friend and turn the label to 发消息.
        BackendRule.await(() -> "接受邀请".equals(button(details)));
        details.findViewById(R.id.multiple_button).performClick();
        BackendRule.await(() -> "发消息".equals(button(details)));
        assertEquals("已添加为好友", ShadowToast.getTextOfLatestToast());

        pastThrottle();
        SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class).setup().get();
        EditText keyword = search.findViewById(R.id.search);
        keyword.setText("商会");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recycler_view);
        // Waits on the size of the adapter's data list, read through BaseRvAdapter; one result is
        // expected for the keyword 商会.
        BackendRule.await(() -> ((BaseRvAdapter<?>) found.getAdapter()).getData().size() == 1);
        // The single result should be the group 岭南商会 with the type 群聊 (group chat).
        assertEquals("群聊 岭南商会", ((TextView) row(found, 0).findViewById(R.id.chat_type)).getText() + " "
                + ((TextView) row(found, 0).findViewById(R.id.name)).getText());

        GroupChatMembersActivity members = Robolectric.buildActivity(GroupChatMembersActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        RecyclerView grid = members.findViewById(R.id.recyclerView);
        // Given the extra id 1, the members grid should load three entries, the first named 演示用户.
        BackendRule.await(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals("演示用户", ((TextView) row(grid, 0).findViewById(R.id.members_name)).getText().toString());
    }
}
