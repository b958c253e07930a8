package com.dorrivel.yhw.ui.activity.tribes;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 51: my activities, the tribes home's first entry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SimpleApplication.class)
public class MyActivitiesTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void listsTheActivitiesOfMyTribes() {
        TribeJobs.login("13800000001", "abc123456");
        Activity home = Robolectric.buildActivity(TribesActivity.class).setup().get();
        RecyclerView entries = home.findViewById(R.id.tribes_head);
        BackendRule.await(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 3);
        TribeJobs.row(entries, home.getString(R.string.head_activity)).performClick();
        Activity mine = TribeJobs.next(home, MyActivityListActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertNotNull(TribeJobs.row(list, "春季茶会"));
        TribeJobs.row(list, "春季茶会").performClick(); // its page, as Tribe/check_activity answers it
        BackendRule.await(() -> org.robolectric.Shadows.shadowOf(mine).peekNextStartedActivity() != null);
        org.junit.Assert.assertEquals(backend.server.baseUrl() + "tribe/index.php/_BUSINESS/Tribe/activity_detail/1?mac_type=APP",
                TribeJobs.next(mine, TribesDetailsActivity.class).getIntent().getStringExtra("tribal_h5_url"));
    }
}
