/*
 * Tests the enterprise-show page, where a user's posts are listed under a header. The class runs
 * on a very tall screen so that every post and the header are laid out at once and row() can find
 * them. One test likes, comments on and posts on the user's own page, then opens the message
 * history and uploads a new background. The other test checks that another user's page hides
 * posting, deleting and messages. It also checks that deleting on one's own page waits for a
 * confirm.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import static com.dorrivel.tribes_module.TribesTestSupport.awaitToast;
import static com.dorrivel.tribes_module.TribesTestSupport.clickInDialog;
import static com.dorrivel.yhw.BackendRule.awaitText;
import static com.dorrivel.yhw.BackendRule.next;
import static com.dorrivel.yhw.BackendRule.row;
import static com.dorrivel.yhw.BackendRule.shows;
import static com.dorrivel.yhw.BackendRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.TribesTestSupport;
import com.dorrivel.tribes_module.ui.activity.circle.CircleCommentActivity;
import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 48: my enterprise show: like and comment on a post, post one, read the messages my posts got. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class EnterpriseShowTest {
    /**
     * Gives each test its own backend and proxy settings.
     */
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Shortens the repeated read of a TextView's text to a string.
     */
    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void likesCommentsPostsAndReadsItsMessages() {
        AppLogin.seededUser();
        // as a tribe member's row opens it (TribesClanFragment)
        EnterpriseShowActivity show = Robolectric.buildActivity(EnterpriseShowActivity.class, new Intent().putExtra("user_id", "1")).setup().get();
        awaitText(show, "明前龙井已到，欢迎来店品尝。");
        awaitText(show, "英德红茶新品上架。");
        // The header shows the count of new messages, here 2 as seeded.
        awaitText(show, show.getString(R.string.new_message_hint, 2));
        assertEquals(show.getString(R.string.certain_person_enterprise_show, "演示用户"), text(show.findViewById(R.id.toolbar_title)));
        // Existing comments are drawn inside the post's own row.
        assertTrue(shows(row(show, "明前龙井已到，欢迎来店品尝。"), "给我留一斤"));

        String tea = "英德红茶新品上架。";
        tap(row(show, tea).findViewById(R.id.praise));
        // After a like, the praise count reads "1" and praise_text lists the liker's display name.
        BackendRule.await(() -> "1".equals(text(row(show, tea).findViewById(R.id.praise))));
        assertEquals("演示用户", text(row(show, tea).findViewById(R.id.praise_text)));

        tap(row(show, tea).findViewById(R.id.comment));
        CircleCommentActivity comment = next(show, CircleCommentActivity.class);
        // An empty comment is refused with a toast, and the comment screen stays open.
        tap(comment, R.id.send_btn);
        awaitToast("请输入评论内容");
        ((EditText) comment.findViewById(R.id.edt_content)).setText("买两盒");
        tap(comment, R.id.send_btn);
        BackendRule.await(comment::isFinishing);
        // When the comment screen closes, the show page refreshes the post, so its comment count
        // and text update.
        BackendRule.await(() -> "1".equals(text(row(show, tea).findViewById(R.id.comment))));
        assertTrue(shows(row(show, tea), "买两盒"));

        tap(show, R.id.release_button);
        ReleaseEnterpriseTopicActivity post = next(show, ReleaseEnterpriseTopicActivity.class);
        // The post button takes clicks only once the text field has content.
        assertFalse(post.findViewById(R.id.release_button).isClickable()); // nothing to post yet
        ((EditText) post.findViewById(R.id.release_edit)).setText("周末试饮，欢迎光临");
        assertTrue(post.findViewById(R.id.release_button).isClickable());
        tap(post, R.id.release_button);
        BackendRule.await(post::isFinishing);
        awaitText(show, "周末试饮，欢迎光临");
        RecyclerView list = show.findViewById(R.id.recyclerView);
        // Child 0 is the header, so the new post at index 1 is the first post, newest first.
        assertEquals(1, list.indexOfChild(row(show, "周末试饮，欢迎光临"))); // newest first, after the header

        tap(show.findViewById(R.id.message_layout));
        EnterpriseMessageHistoryActivity messages = next(show, EnterpriseMessageHistoryActivity.class);
        awaitText(messages, "给我留一斤");
        assertTrue(shows(messages, "林老板"));

        // Picking an image for bg_img uploads it at once, and the backend's answer produces the
        // toast.
        TribesTestSupport.pickImage(show, show.findViewById(R.id.bg_img)); // my page's background
        awaitToast("上传成功");
    }

    /** Only my own page lets me post and shows my messages; I delete my own posts, and only once I confirm. */
    @Test
    public void postsAndDeletesOnlyOnMyOwnPage() {
        AppLogin.seededUser();
        EnterpriseShowActivity other = Robolectric.buildActivity(EnterpriseShowActivity.class, new Intent().putExtra("user_id", "2")).setup().get();
        awaitText(other, "碧根果今日特价。");
        // On another user's page the post button, the delete buttons and the message bar are all
        // hidden.
        assertEquals(View.GONE, other.findViewById(R.id.release_button).getVisibility());
        assertEquals(View.GONE, row(other, "碧根果今日特价。").findViewById(R.id.delete).getVisibility());
        assertFalse(other.findViewById(R.id.message_layout).isShown());
        // The seeded user's own post must not appear on the other user's page.
        assertFalse(shows(other, "英德红茶新品上架。"));

        EnterpriseShowActivity mine = Robolectric.buildActivity(EnterpriseShowActivity.class, new Intent().putExtra("user_id", "1")).setup().get();
        awaitText(mine, "英德红茶新品上架。");
        tap(row(mine, "英德红茶新品上架。").findViewById(R.id.delete));
        // Cancel leaves the post in place, so the second tap on delete has to find the same row
        // again.
        clickInDialog("取消");
        tap(row(mine, "英德红茶新品上架。").findViewById(R.id.delete));
        clickInDialog("确定");
        BackendRule.await(() -> !shows(mine, "英德红茶新品上架。"));
        // Only the confirmed post is removed, and the page's other post stays.
        assertTrue(shows(mine, "明前龙井已到，欢迎来店品尝。"));
    }
}
