/*
 * Drives a tribe's circle screens under Robolectric against the data the backend rule serves. Each
 * test logs in, puts the circle fragment (or the list of all my tribes' topics) on screen, taps
 * views, gets each screen a tap opens from next, and waits on texts and toasts rather than
 * asserting at once. JUnit builds a new instance, and so a new BackendRule, for every test method.
 * The qualifier gives a 400dp by 2400dp window, so a long list lays out more of its rows at once.
 */
package com.dorrivel.tribes_module.ui.activity.circle;

import static com.dorrivel.tribes_module.TribesTestSupport.awaitToast;
import static com.dorrivel.tribes_module.TribesTestSupport.clickInDialog;
import static com.dorrivel.tribes_module.TribesTestSupport.clickRow;
import static com.dorrivel.yhw.BackendRule.awaitText;
import static com.dorrivel.yhw.BackendRule.next;
import static com.dorrivel.yhw.BackendRule.row;
import static com.dorrivel.yhw.BackendRule.shows;
import static com.dorrivel.yhw.BackendRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.TribesTestSupport;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.dorrivel.tribes_module.ui.activity.tribes.AllFallCircleDynamicsActivity;
import com.dorrivel.tribes_module.ui.fragment.circle.community.TribeCircleFragment;
import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 47: a tribe's circle: post a topic, like, comment on and report one, read the messages my topics got, my topics, all my tribes' topics. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class TribeCircleTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The circle tab as the tribe screen shows it: TribeCircleFragment in a screen started with the tribe's "tribal_id". */
    static AppCompatActivity circle() {
        // The host is a bare AppCompatActivity whose intent carries the tribe id under
        // "tribal_id", and setup() takes it through create, start and resume before the fragment
        // is added.
        AppCompatActivity tribe = Robolectric.buildActivity(AppCompatActivity.class, new Intent().putExtra("tribal_id", "1")).setup().get();
        // commitNow adds the fragment synchronously, so callers can wait on its views as soon as
        // this returns; a plain commit would leave the transaction pending.
        tribe.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TribeCircleFragment.newInstance()).commitNow();
        return tribe;
    }

    @Test
    public void postsLikesCommentsAndReadsItsMessages() {
        AppLogin.seededUser();
        AppCompatActivity tribe = circle();
        // The seeded topic, the tribe's name and the unread-message hint, built from the string
        // resource with a count of 2, must all appear before anything is tapped.
        awaitText(tribe, "新到一批碧根果，族员九折。");
        awaitText(tribe, "岭南商会");
        awaitText(tribe, tribe.getString(R.string.new_message_hint, 2));

        View pecan = row(tribe, "新到一批碧根果，族员九折。");
        tap(pecan.findViewById(R.id.praise));
        // The row is looked up again inside the condition instead of reusing pecan, so a row the
        // list has rebound since the tap is still the one read; the praise label turns into the
        // like count, here 1.
        BackendRule.await(() -> "1".equals(((TextView) row(tribe, "新到一批碧根果，族员九折。").findViewById(R.id.praise)).getText().toString()));
        assertTrue(shows(row(tribe, "新到一批碧根果，族员九折。"), "演示用户"));

        tap(row(tribe, "新到一批碧根果，族员九折。").findViewById(R.id.comment));
        CircleCommentActivity comment = next(tribe, CircleCommentActivity.class);
        // Sending with an empty box is refused with a toast, and the comment screen stays open
        // until text is entered.
        tap(comment, R.id.send_btn);
        awaitToast("请输入评论内容");
        ((EditText) comment.findViewById(R.id.edt_content)).setText("留两斤");
        tap(comment, R.id.send_btn);
        // The comment screen closes itself once the comment is accepted; the circle row's comment
        // label then reads 1.
        BackendRule.await(comment::isFinishing);
        awaitToast("评论成功");
        BackendRule.await(() -> "1".equals(((TextView) row(tribe, "新到一批碧根果，族员九折。").findViewById(R.id.comment)).getText().toString()));
        tap(row(tribe, "新到一批碧根果，族员九折。"));
        CircleTopicDetailsActivity details = next(tribe, CircleTopicDetailsActivity.class);
        awaitText(details, "留两斤");
        clickRow(details, "留两斤"); // my comment: deleted
        // Picks the first entry of the del_content array in the dialog the click on my comment
        // opens.
        clickInDialog(details.getResources().getStringArray(R.array.del_content)[0]);
        awaitToast("删除成功");

        tap(tribe, R.id.toolbar_release);
        // The first entry of select_content opens the topic form.
        clickInDialog(tribe.getResources().getStringArray(R.array.select_content)[0]);
        ReleaseDynamicsActivity post = next(tribe, ReleaseDynamicsActivity.class);
        awaitText(post, post.getString(R.string.topic_top)); // the owner may pin it
        ((EditText) post.findViewById(R.id.release_edit)).setText("周末茶会，族员免费");
        tap(post, R.id.release_checkbox);
        tap(post, R.id.release_button);
        BackendRule.await(post::isFinishing);
        awaitToast("发布成功");
        awaitText(tribe, "周末茶会，族员免费");
        assertEquals(1, ((android.support.v7.widget.RecyclerView) tribe.findViewById(R.id.recyclerView)).indexOfChild(row(tribe, "周末茶会，族员免费"))); // pinned: first after the header

        // The message bar under the header opens the history of replies to my topics, holding the
        // seeded reply and its author.
        tap(tribe.findViewById(R.id.message_layout));
        MessageHistoryActivity messages = next(tribe, MessageHistoryActivity.class);
        awaitText(messages, "明天过来喝茶");
        assertTrue(shows(messages, "林老板"));
        // Clearing asks for confirmation first; only after 确定 does the success toast come.
        tap(messages, R.id.clear_layout);
        clickInDialog("确定");
        awaitToast("清空成功");
    }

    @Test
    public void opensATopicReportsOneAndListsMyTopicsAndAllMyTribesTopics() {
        AppLogin.seededUser();
        AppCompatActivity tribe = circle();
        awaitText(tribe, "新到一批碧根果，族员九折。");

        tap(row(tribe, "春茶到店，欢迎品鉴。"));
        CircleTopicDetailsActivity details = next(tribe, CircleTopicDetailsActivity.class);
        awaitText(details, "明天过来喝茶");
        assertTrue(shows(details, "春茶到店，欢迎品鉴。"));

        tap(row(tribe, "新到一批碧根果，族员九折。").findViewById(R.id.report));
        // Reporting needs a reason: the first tap, with none chosen, leaves the screen open, and
        // only after the first entry of report_info_list is picked does it send and close.
        ReportInfoActivity report = next(tribe, ReportInfoActivity.class);
        tap(report, R.id.report_btn); // no reason chosen: nothing is sent
        assertFalse(report.isFinishing());
        clickRow(report, report.getResources().getStringArray(R.array.report_info_list)[0]);
        tap(report, R.id.report_btn);
        BackendRule.await(report::isFinishing);
        awaitToast("举报成功");

        // The header avatar opens my own topics, which lists mine and not another member's.
        tap(tribe.findViewById(R.id.head_avatar));
        MyReleaseTopicActivity mine = next(tribe, MyReleaseTopicActivity.class);
        awaitText(mine, "春茶到店，欢迎品鉴。");
        assertFalse(shows(mine, "新到一批碧根果，族员九折。"));
        tap(row(mine, "春茶到店，欢迎品鉴。").findViewById(R.id.already_layout));
        awaitToast("置顶成功");

        // as the home page's circle news opens it (HomeNewsBriefItem)
        AllFallCircleDynamicsActivity all = Robolectric.buildActivity(AllFallCircleDynamicsActivity.class).setup().get();
        // Built with no extras, the all-tribes list still shows both seeded topics.
        awaitText(all, "新到一批碧根果，族员九折。");
        assertTrue(shows(all, "春茶到店，欢迎品鉴。"));
    }

    /** A second like takes the first back; only my own topics can be deleted, and only once I confirm. */
    @Test
    public void unlikesAndDeletesMyTopicOnlyWhenConfirmed() {
        AppLogin.seededUser();
        AppCompatActivity tribe = circle();
        String pecan = "新到一批碧根果，族员九折。", tea = "春茶到店，欢迎品鉴。";
        awaitText(tribe, pecan);
        // Each tap on praise toggles it: the first sets the count to 1, the second takes it back
        // and the label falls back to the word 赞 rather than showing 0.
        tap(row(tribe, pecan).findViewById(R.id.praise));
        BackendRule.await(() -> "1".equals(((TextView) row(tribe, pecan).findViewById(R.id.praise)).getText().toString()));
        tap(row(tribe, pecan).findViewById(R.id.praise));
        BackendRule.await(() -> "赞".equals(((TextView) row(tribe, pecan).findViewById(R.id.praise)).getText().toString()));

        // Delete is hidden on the topic someone else posted, while my own topic's row offers it.
        assertEquals(View.GONE, row(tribe, pecan).findViewById(R.id.delete).getVisibility());
        tap(row(tribe, tea).findViewById(R.id.delete));
        // Cancelling the confirm dialog leaves the topic listed; only 确定 removes it, and the other
        // topic stays.
        clickInDialog("取消");
        assertTrue(shows(tribe, tea));
        tap(row(tribe, tea).findViewById(R.id.delete));
        clickInDialog("确定");
        BackendRule.await(() -> !shows(tribe, tea));
        awaitToast("删除成功");
        assertTrue(shows(tribe, pecan));
    }

    /** All my tribes' topics: each author deletes theirs, and the last delete leaves the list empty. */
    @Test
    public void deletingTheLastOfAllMyTribesTopicsEmptiesTheList() {
        String pecan = "新到一批碧根果，族员九折。", tea = "春茶到店，欢迎品鉴。";
        AppLogin.seededUser();
        // The seeded user removes the tea topic here; a second login on a newly built list is
        // needed for the pecan topic, whose delete shows only for its author.
        AllFallCircleDynamicsActivity mine = Robolectric.buildActivity(AllFallCircleDynamicsActivity.class).setup().get();
        awaitText(mine, tea);
        tap(row(mine, tea).findViewById(R.id.delete));
        clickInDialog("确定");
        BackendRule.await(() -> !shows(mine, tea));

        AppLogin.login("13800000002", "abc123456"); // the pecan topic's author
        AllFallCircleDynamicsActivity theirs = Robolectric.buildActivity(AllFallCircleDynamicsActivity.class).setup().get();
        awaitText(theirs, pecan);
        tap(row(theirs, pecan).findViewById(R.id.delete));
        clickInDialog("确定");
        BackendRule.await(() -> !shows(theirs, pecan));
    }
}
