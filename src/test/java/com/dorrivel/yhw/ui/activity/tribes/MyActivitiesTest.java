/*
 * Logs in, opens the tribes home and follows its activities entry to the list of my activities. It
 * then checks that tapping an activity opens the tribe details screen with that activity's H5
 * address on the test server.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 51: my activities, the tribes home's first entry. */
@RunWith(RobolectricTestRunner.class)
public class MyActivitiesTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void listsTheActivitiesOfMyTribes() {
        AppLogin.login("13800000001", "abc123456");
        Activity home = Robolectric.buildActivity(TribesActivity.class).setup().get();
        RecyclerView entries = home.findViewById(R.id.tribes_head);
        // The head list must hold its three entries before the activity entry's row can be looked
        // up.
        BackendRule.await(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 3);
        BackendRule.row(entries, home.getString(R.string.head_activity)).performClick();
        Activity mine = BackendRule.next(home, MyActivityListActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertNotNull(BackendRule.row(list, "春季茶会"));
        BackendRule.row(list, "春季茶会").performClick(); // its page, as Tribe/check_activity answers it
        // The expected address is the test server's base URL followed by activity 1's detail path.
        org.junit.Assert.assertEquals(backend.server.baseUrl() + "tribe/index.php/_BUSINESS/Tribe/activity_detail/1?mac_type=APP",
                BackendRule.next(mine, TribesDetailsActivity.class).getIntent().getStringExtra("tribal_h5_url"));
    }
}
