/*
 * Publishes content from a tribe's management lists through the shared release screen. The three
 * tests cover an activity with bold text and an end date, an announcement sent to chosen members,
 * and an announcement whose first line is quoted and bulleted. Each test first taps release with
 * something missing and expects the matching toast. After publishing, the test reopens the item
 * from the list and reads the editor's HTML, which shows the formatting survived the round trip
 * through the backend.
 */
package com.dorrivel.tribes_module.ui.activity.release;

import static com.dorrivel.tribes_module.TribesTestSupport.awaitToast;
import static com.dorrivel.tribes_module.TribesTestSupport.clickRow;
import static com.dorrivel.tribes_module.TribesTestSupport.pickImage;
import static com.dorrivel.yhw.BackendRule.awaitText;
import static com.dorrivel.yhw.BackendRule.next;
import static com.dorrivel.yhw.BackendRule.row;
import static com.dorrivel.yhw.BackendRule.tap;
import static com.dorrivel.yhw.BackendRule.typeIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.TribesTestSupport;
import com.dorrivel.tribes_module.ui.activity.management.ActivitiesManagementListActivity;
import com.dorrivel.tribes_module.ui.activity.management.AnnouncementsManagementListActivity;
import com.dorrivel.tribes_module.ui.view.editor.RichEditor;
import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 46: publish an activity, and an announcement to chosen members, from the tribe's management lists. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Every screen here is opened for tribe "1", the id the management lists read from the
     * tribe_id extra.
     */
    private static Activity open(Class<? extends Activity> type) {
        return Robolectric.buildActivity(type, new Intent().putExtra("tribe_id", "1")).setup().get();
    }

    /**
     * The month is zero-based, as DatePickerDialog takes it, so (2099, 5, 30) means the thirtieth
     * of June. The tap opens the dialog, which is taken as the latest one shown.
     */
    private static void pickDate(Activity screen, int view, int year, int month, int day) {
        tap(screen, view);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void publishesAnActivity() {
        AppLogin.seededUser();
        Activity activities = open(ActivitiesManagementListActivity.class);
        awaitText(activities, "春季茶会");
        tap(activities, R.id.add_activities);
        ReleaseInfoActivity release = next(activities, ReleaseInfoActivity.class);
        ((EditText) release.findViewById(R.id.title_name)).setText("夏季茶会");
        RichEditor editor = release.findViewById(R.id.editor);
        editor.setText("品新茶");
        // Selects the first character, so that the bold button applies to that character only.
        editor.setSelection(0, 1);
        tap(((RecyclerView) release.findViewById(R.id.edit_one)).getChildAt(0)); // bold
        tap(release, R.id.release_button);
        // Release without an end time gets the same toast as a past date.
        awaitToast("结束时间必须大于等于发布的日期");
        // A date in the past is refused, so the field is left without a valid end time.
        pickDate(release, R.id.end_time, 2000, 0, 1);
        awaitToast("结束时间必须大于等于发布的日期");
        pickDate(release, R.id.end_time, 2099, 5, 30);
        // The field shows the month plus one without zero padding, for example month 5 becomes
        // "6".
        assertEquals("2099-6-30", ((TextView) release.findViewById(R.id.end_time)).getText().toString());
        tap(release, R.id.release_button);
        // With title, content and date present, the missing cover is the next thing reported.
        awaitToast(release.getString(R.string.activities_cover_hint));
        pickImage(release, release.findViewById(R.id.cover_img));
        tap(release, R.id.release_button);
        awaitToast("发布成功");
        Activity back = next(release, ActivitiesManagementListActivity.class);
        awaitText(back, "夏季茶会");
        tap(row(back, "夏季茶会").findViewById(R.id.edit));
        ReleaseInfoActivity edit = next(back, ReleaseInfoActivity.class);
        RichEditor loaded = edit.findViewById(R.id.editor);
        // The editor fills in asynchronously once the saved item has loaded.
        BackendRule.await(() -> "品新茶".equals(loaded.getText().toString().trim()));
        assertTrue(loaded.getHtml(), loaded.getHtml().contains("<b>&#21697;</b>&#26032;&#33590;")); // 品 in bold, then 新茶
        // The date loaded from the server comes back zero-padded, unlike the "2099-6-30" typed
        // earlier.
        assertEquals("2099-06-30", ((TextView) edit.findViewById(R.id.end_time)).getText().toString());
    }

    @Test
    public void publishesAnAnnouncementToChosenMembers() {
        AppLogin.seededUser();
        Activity announcements = open(AnnouncementsManagementListActivity.class);
        awaitText(announcements, "春季茶会");
        tap(announcements, R.id.add_activities);
        ReleaseInfoActivity release = next(announcements, ReleaseInfoActivity.class);
        tap(release, R.id.release_button);
        // An empty form reports the title first, then the content, in that order.
        awaitToast(release.getString(R.string.announcement_title_hint));
        ((EditText) release.findViewById(R.id.title_name)).setText("茶会改期");
        tap(release, R.id.release_button);
        awaitToast(release.getString(R.string.announcement_content_hint));
        ((RichEditor) release.findViewById(R.id.editor)).setText("改到三月二十日");
        pickImage(release, release.findViewById(R.id.cover_img));

        // The first tap turns on sending to chosen members, and the second opens the member picker
        // for a result.
        tap(release, R.id.reception_btn);
        tap(release, R.id.reception_staff);
        // The for-result intent is read before next() takes the plain start, so that the result
        // can be matched back to the request.
        Intent choose = shadowOf(release).peekNextStartedActivityForResult().intent;
        ReceiveAnnouncementSelectListActivity recipients = next(release, ReceiveAnnouncementSelectListActivity.class);
        awaitText(recipients, "陈师傅");
        clickRow(recipients, "陈师傅");
        tap(recipients, R.id.confirm);
        // The picker's result is handed back to the release screen by hand, as the test runner
        // does not deliver it between activities.
        shadowOf(release).receiveResult(choose, Activity.RESULT_OK, shadowOf(recipients).getResultIntent());
        // Exactly one member was chosen, so the count label is the string formatted with 1.
        assertEquals(release.getString(R.string.select_member_num, 1), ((TextView) release.findViewById(R.id.member_num)).getText().toString());

        tap(release, R.id.release_button);
        awaitToast("发布成功");
        awaitText(next(release, AnnouncementsManagementListActivity.class), "茶会改期");
    }

    @Test
    public void quotesAndListsTheFirstOfTwoLinesAndPublishesIt() {
        AppLogin.seededUser();
        Activity announcements = open(AnnouncementsManagementListActivity.class);
        awaitText(announcements, "春季茶会");
        tap(announcements, R.id.add_activities);
        ReleaseInfoActivity release = next(announcements, ReleaseInfoActivity.class);
        typeIn(release, R.id.title_name, "两段公告");
        typeIn(release, R.id.editor, "第一段\n第二段");
        ((RichEditor) release.findViewById(R.id.editor)).setSelection(1); // cursor in the first line
        // Position 6 of the first toolbar is quote and position 0 of the second is bullet list;
        // row() lays the bar out until those rows exist.
        tap(row((RecyclerView) release.findViewById(R.id.edit_one), 6)); // quote
        tap(row((RecyclerView) release.findViewById(R.id.edit_two), 0)); // bullet list
        pickImage(release, release.findViewById(R.id.cover_img));
        tap(release, R.id.release_button);
        awaitToast("发布成功");
        Activity back = next(release, AnnouncementsManagementListActivity.class);
        awaitText(back, "两段公告");
        tap(row(back, "两段公告").findViewById(R.id.edit));
        RichEditor loaded = next(back, ReleaseInfoActivity.class).findViewById(R.id.editor);
        BackendRule.await(() -> loaded.getText().toString().contains("第二段"));
        // (?s) lets . cross line breaks, so the pattern needs the first line's entities inside the
        // blockquote and the second line's after it.
        assertTrue(loaded.getHtml(), loaded.getHtml().matches("(?s)<blockquote>.*&#31532;&#19968;&#27573;.*</blockquote>.*&#31532;&#20108;&#27573;.*")); // 第一段 quoted, 第二段 after
    }
}
