/*
 * Checks the tribes home for a logged-in member: the my-tribes list and its pin toggle, the
 * announcement and hot-activity sections, and where their links lead. The second test publishes an
 * announcement through the management screens and checks that a pull-to-refresh on the already
 * open home shows it. Sections are found by their title text through the `section` helper.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.tribes_module.TribesTestSupport;
import com.dorrivel.tribes_module.ui.activity.management.AnnouncementsManagementListActivity;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 39: the tribes home (circle tab → TribesActivity) with my tribes, the sections and the announcements. */
@RunWith(RobolectricTestRunner.class)
public class TribesHomeTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void showsMyTribesPinsOneAndListsTheAnnouncements() {
        AppLogin.login("13800000001", "abc123456");
        Activity home = Robolectric.buildActivity(TribesActivity.class).setup().get();
        RecyclerView sections = home.findViewById(R.id.tribes_diversification_list);
        // The count label shows "1" only once the member's tribes have loaded, so later lookups in
        // the list do not race the request.
        BackendRule.await(() -> "1".equals(((TextView) home.findViewById(R.id.my_tribes_num)).getText().toString()));
        RecyclerView mine = home.findViewById(R.id.my_tribes_list);
        View tribe = BackendRule.row(mine, "岭南商会");
        // Both calls just assert that the sections exist, because `section` throws when the title
        // is missing.
        section(sections, home.getString(R.string.hot_activity));
        section(sections, home.getString(R.string.tribes_announcement));

        TextView pin = tribe.findViewById(R.id.sort_button);
        // Before the tap the row offers to pin the tribe.
        assertEquals(home.getString(R.string.sort_top), pin.getText().toString());
        pin.performClick();
        // Finds the row again on each check instead of reusing `tribe`, so a row view rebuilt
        // after the pin answer is still read.
        BackendRule.await(() -> home.getString(R.string.cancel_sort).equals(((TextView) BackendRule.row(mine, "岭南商会").findViewById(R.id.sort_button)).getText().toString()));

        section(sections, home.getString(R.string.tribes_announcement)).findViewById(R.id.more_info).performClick();
        Activity list = BackendRule.next(home, AnnouncementListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for both an adapter and at least one row, since the list fills in only after its
        // request is answered.
        BackendRule.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertNotNull(BackendRule.row(rows, "春季茶会"));

        section(sections, home.getString(R.string.hot_activity)).findViewById(R.id.home_item_brief_activity).performClick();
        // The detail URL is the backend's base URL, then the activity detail path for activity 1
        // with mac_type=APP.
        assertEquals(backend.server.baseUrl() + "tribe/index.php/_BUSINESS/Tribe/activity_detail/1?mac_type=APP",
                BackendRule.next(home, TribesDetailsActivity.class).getIntent().getStringExtra("tribal_h5_url"));
    }

    @Test
    public void aRefreshShowsTheAnnouncementPublishedMeanwhile() {
        AppLogin.login("13800000001", "abc123456");
        Activity home = Robolectric.buildActivity(TribesActivity.class).setup().get();
        RecyclerView sections = home.findViewById(R.id.tribes_diversification_list);
        String notices = home.getString(R.string.tribes_announcement);
        BackendRule.await(() -> "1".equals(((TextView) home.findViewById(R.id.my_tribes_num)).getText().toString()));
        // The existing announcement must already be in the section, so that the refresh below is
        // what brings in the new one.
        BackendRule.await(() -> BackendRule.shows(section(sections, notices), "春季茶会"));

        // Opened directly for tribe 1, while the home screen stays alive behind it.
        Activity announcements = Robolectric.buildActivity(AnnouncementsManagementListActivity.class, new Intent().putExtra("tribe_id", "1")).setup().get();
        BackendRule.awaitText(announcements, "春季茶会");
        BackendRule.tap(announcements, R.id.add_activities);
        ReleaseInfoActivity release = BackendRule.next(announcements, ReleaseInfoActivity.class);
        BackendRule.typeIn(release, R.id.title_name, "茶会改期");
        BackendRule.typeIn(release, R.id.editor, "改到三月二十日");
        // A cover image is picked along with the title and body before release.
        TribesTestSupport.pickImage(release, release.findViewById(R.id.cover_img));
        BackendRule.tap(release, R.id.release_button);
        TribesTestSupport.awaitToast("发布成功");

        ((SmartRefreshLayout) home.findViewById(R.id.refresh)).autoRefresh();
        BackendRule.awaitAnswers();
        BackendRule.await(() -> BackendRule.shows(section(sections, notices), "茶会改期"));
    }

    /** The home's section with the title (a message in another section may carry the same words). */
    private static View section(RecyclerView sections, String title) {
        // Forces a layout so the list has child views; only the attached children are searched.
        BackendRule.layout(sections);
        for (int i = 0; i < sections.getChildCount(); i++) {
            TextView name = sections.getChildAt(i).findViewById(R.id.info_title);
            // contentEquals compares text of any CharSequence type, styled or not, with the title.
            // Only the section title view is compared, so a message with the same words is not
            // matched.
            if (name != null && title.contentEquals(name.getText())) return sections.getChildAt(i);
        }
        throw new AssertionError("no section " + title);
    }
}
