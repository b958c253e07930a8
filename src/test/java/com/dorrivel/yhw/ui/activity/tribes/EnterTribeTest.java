/*
 * Exercises a tribe's screen and a member's personal homepage. Each test logs in and opens
 * DivisionTribeActivity for tribe 1 through enter. Helpers switch tabs, lay out the members list
 * until a row appears, and climb from a found text to its row to open the homepage;
 * InviteMembersTest reuses them. The homepage tests go into editing screens, submit once with bad
 * input to see the validation toast, then submit with good input. They reopen the homepage to read
 * the saved values, and results from finished child screens are handed back by hand with
 * receiveResult.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 40 and 49: entering a tribe (its tabs, visitors kept off the circle) and a member's personal homepage. */
@RunWith(RobolectricTestRunner.class)
public class EnterTribeTest {
    /**
     * A JUnit rule, so each test method below runs inside its own use of it.
     */
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Every call logs in again as the 13800000001 account and builds the tribe screen for tribe 1
     * with the given user_type; the activity comes back after setup, so its views exist. It is
     * package-private so InviteMembersTest can reuse it.
     */
    static Activity enter(int userType) {
        AppLogin.login("13800000001", "abc123456");
        Intent intent = new Intent().putExtra("tribal_id", "1").putExtra("tribal_name", "岭南商会").putExtra("user_type", userType);
        return Robolectric.buildActivity(DivisionTribeActivity.class, intent).setup().get();
    }

    /**
     * Tab indices used in these tests: 1 shows the goods, 2 the circle, 3 the members. The
     * trailing await is on a condition that already holds.
     */
    private static void tab(Activity tribe, int position) {
        ((TabLayout) tribe.findViewById(R.id.tribe_tab_layout)).getTabAt(position).select();
        BackendRule.await(() -> true);
    }

    /** The members tab's list, laid out, once it shows the member (or another text of a row). */
    static ExpandableListView members(Activity tribe, String name) {
        tab(tribe, 3);
        ExpandableListView list = tribe.findViewById(R.id.expandableListView);
        // An ExpandableListView makes no child views until it is measured and laid out, so each
        // poll forces a 1080 by 1920 layout before searching. Repeating this picks up rows whose
        // data arrives after the first try.
        BackendRule.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return BackendRule.find(list, name) != null;
        });
        return list;
    }

    @Test
    public void showsTheTribesTabsAndKeepsVisitorsOffTheCircle() {
        Activity tribe = enter(0);
        // The activity row may already exist as a view, or may need a layout pass first, so both
        // searches are tried.
        BackendRule.await(() -> BackendRule.find(tribe.findViewById(R.id.my_activities_list), "春季茶会") != null
                || BackendRule.find(BackendRule.layout(tribe.findViewById(R.id.my_activities_list)), "春季茶会") != null);
        tab(tribe, 1);
        assertEquals(View.VISIBLE, tribe.findViewById(R.id.tribe_shop_btn).getVisibility());
        android.support.v7.widget.RecyclerView goods = tribe.findViewById(R.id.recyclerView);
        // Waits for at least five goods before looking up the two named ones, since a row search
        // needs the adapter filled.
        BackendRule.await(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() >= 5);
        BackendRule.row(goods, "明前龙井绿茶 250g");
        BackendRule.row(goods, "原味碧根果 500g");
        // Ends the check by waiting for a seeded member's row on the members tab.
        members(tribe, "林老板");

        // Enters a second time with user_type set to the id of R.string.caller; moving to tab 2
        // then must raise the visitors tip toast.
        Activity visitor = enter(R.string.caller);
        tab(visitor, 2);
        assertEquals(visitor.getString(R.string.visitors_tip), ShadowToast.getTextOfLatestToast());
    }

    /** The member's personal homepage, opened from the members tab. */
    private static Activity homepage(Activity tribe, String name) {
        ExpandableListView list = members(tribe, name);
        View row = BackendRule.find(list, name);
        while (row.getParent() != list) row = (View) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        return BackendRule.next(tribe, PersonalHomepageActivity.class);
    }

    @Test
    public void opensAMembersPersonalHomepageFromTheMembersTab() {
        Activity page = homepage(enter(0), "陈师傅");
        BackendRule.await(() -> "陈师傅".equals(((TextView) page.findViewById(R.id.title)).getText().toString()));
        assertEquals(page.getString(R.string.invite_shop), ((TextView) page.findViewById(R.id.invitation)).getText().toString());

        android.support.v7.widget.RecyclerView rows = page.findViewById(R.id.recycler_view);
        BackendRule.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // The status view on the comment row is what opens the comment screen.
        BackendRule.row(rows, page.getString(R.string.i_want_to_comment)).findViewById(R.id.status).performClick();
        BackendRule.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Activity comment = BackendRule.next(page, TribesCommentActivity.class);
        // Publishing before any text is entered must be refused with the evaluation prompt toast.
        comment.findViewById(R.id.publish).performClick();
        BackendRule.await(() -> comment.getString(R.string.please_input_the_evaluation_content).equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) comment.findViewById(R.id.evaluate)).setText("货真价实");
        comment.findViewById(R.id.publish).performClick();
        BackendRule.await(comment::isFinishing);
        // The finished comment screen's RESULT_OK is handed back by hand; the next await then
        // expects the new comment among the homepage rows after a layout pass.
        shadowOf(page).receiveResult(new Intent(page, TribesCommentActivity.class), Activity.RESULT_OK, null);
        BackendRule.await(() -> BackendRule.find(BackendRule.layout(rows), "货真价实") != null);
    }

    @Test
    public void editsMyNameAndIntroductionFromMyOwnHomepage() {
        // The logged-in user's own homepage, found in the members list by its display name, which
        // is why the edit button is present.
        Activity page = homepage(enter(0), "演示用户");
        BackendRule.await(() -> "演示用户".equals(((TextView) page.findViewById(R.id.title)).getText().toString()));
        page.findViewById(R.id.edit).performClick();
        Activity data = BackendRule.next(page, BasicDataActivity.class);
        android.support.v7.widget.RecyclerView rows = data.findViewById(R.id.recycler_view);
        BackendRule.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        BackendRule.row(rows, data.getString(R.string.name)).performClick();
        Activity name = BackendRule.next(data, UpdateNameActivity.class);
        ((TextView) name.findViewById(R.id.name)).setText(" ");
        name.findViewById(R.id.save).performClick();
        BackendRule.await(() -> name.getString(R.string.please_input_the_modify_name).equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) name.findViewById(R.id.name)).setText("黄老师");
        name.findViewById(R.id.save).performClick();
        // Finishing signals that the rename was saved; the data screen's row list is reused for
        // the introduction next.
        BackendRule.await(name::isFinishing);

        BackendRule.row(rows, data.getString(R.string.introduction)).performClick();
        Activity intro = BackendRule.next(data, PersonalIntroductionActivity.class);
        ((TextView) intro.findViewById(R.id.introduction)).setText("做茶二十年");
        intro.findViewById(R.id.toolbar_save).performClick();
        BackendRule.await(intro::isFinishing);

        // Entering the tribe again and finding the member under the new name shows the rename
        // reached the backend; the introduction is then read from the fresh homepage.
        Activity again = homepage(enter(0), "黄老师");
        BackendRule.await(() -> "做茶二十年".equals(((TextView) again.findViewById(R.id.introduction)).getText().toString()));
    }

    /** My identity (added, with its organization first left empty, then edited), a bright point and an album picture. */
    @Test
    public void addsMyIdentityBrightPointAndAlbumPictureFromMyOwnHomepage() {
        Activity page = homepage(enter(0), "演示用户");
        android.support.v7.widget.RecyclerView rows = page.findViewById(R.id.recycler_view);
        BackendRule.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        BackendRule.row(rows, page.getString(R.string.social_identity)).findViewById(R.id.status).performClick();
        Activity add = BackendRule.next(page, AddIdentityActivity.class);
        ((TextView) add.findViewById(R.id.post)).setText("总经理");
        add.findViewById(R.id.save).performClick();
        BackendRule.await(() -> add.getString(R.string.please_input_the_mechanism_name).equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) add.findViewById(R.id.organization)).setText("岭南茶业");
        add.findViewById(R.id.save).performClick();
        BackendRule.await(add::isFinishing);
        // Hands back RESULT_OK for the add screen so that the homepage rows can show the new
        // identity after a layout pass.
        shadowOf(page).receiveResult(new Intent(page, AddIdentityActivity.class), Activity.RESULT_OK, null);
        BackendRule.await(() -> BackendRule.find(BackendRule.layout(rows), "岭南茶业") != null);
        View identity = BackendRule.find(rows, "岭南茶业");
        while (!(identity.getParent() instanceof android.support.v7.widget.RecyclerView)) identity = (View) identity.getParent();
        identity.performClick();
        Activity update = BackendRule.next(page, UpdateIdentityActivity.class);
        ((TextView) update.findViewById(R.id.post)).setText("董事长");
        update.findViewById(R.id.save).performClick();
        BackendRule.await(update::isFinishing);

        page.findViewById(R.id.edit).performClick();
        Activity data = BackendRule.next(page, BasicDataActivity.class);
        android.support.v7.widget.RecyclerView dataRows = data.findViewById(R.id.recycler_view);
        BackendRule.await(() -> dataRows.getAdapter() != null && dataRows.getAdapter().getItemCount() > 0);
        BackendRule.row(dataRows, data.getString(R.string.bright_points)).performClick();
        Activity points = BackendRule.next(data, BrightPointsActivity.class);
        // Types the bright point into the first EditText inside the points flow layout.
        com.dorrivel.tribes_module.TribesTestSupport.first(points.findViewById(R.id.flowlayout), android.widget.EditText.class).setText("诚信经营");
        points.findViewById(R.id.save).performClick();
        BackendRule.await(() -> points.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast()));

        // Camera and storage permissions are granted first, so the picture path that follows meets
        // no permission request.
        shadowOf(page.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        page.findViewById(R.id.add_image_picture).performClick();
        Activity album = BackendRule.next(page, com.dorrivel.tribes_module.ui.activity.tribes.OwnCharismaToActivity.class);
        album.findViewById(R.id.upload_photo_btn).performClick();
        Activity release = BackendRule.next(album, com.dorrivel.tribes_module.ui.activity.tribes.ReleasePersonalDemeanourActivity.class);
        // Lays out the image list so it has children, then picks an image through its first child.
        com.dorrivel.tribes_module.TribesTestSupport.pickImage(release, BackendRule.layout(release.findViewById(R.id.image_recycler_view)).getChildAt(0));
        release.findViewById(R.id.release_button).performClick();
        BackendRule.await(release::isFinishing);

        // A fresh entry must show the saved bright point, exactly one album image and the post
        // edited to its new value.
        Activity again = homepage(enter(0), "演示用户");
        BackendRule.await(() -> "诚信经营".equals(((TextView) again.findViewById(R.id.label)).getText().toString()));
        android.support.v7.widget.RecyclerView images = again.findViewById(R.id.image_recycler_view);
        BackendRule.await(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 1);
        BackendRule.row(again.findViewById(R.id.recycler_view), "董事长");
    }
}
