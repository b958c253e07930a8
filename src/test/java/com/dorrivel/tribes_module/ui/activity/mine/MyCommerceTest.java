package com.dorrivel.tribes_module.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.tribes_module.R;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.ui.activity.tribes.TribeJobs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 52: my commerce, the tribes I'm in, where one is pinned (the settings' part: FriendVerificationSettingTest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = SimpleApplication.class)
public class MyCommerceTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void listsMyTribesAndOpensOne() {
        TribeJobs.login("13800000001", "abc123456");
        Activity commerce = Robolectric.buildActivity(TribeMyCommerceActivity.class).setup().get();
        RecyclerView list = commerce.findViewById(R.id.recyclerView);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        TextView pin = TribeJobs.row(list, "岭南商会").findViewById(R.id.sort_button);
        assertEquals(commerce.getString(R.string.sort_top), pin.getText().toString());
        pin.performClick();
        BackendRule.await(() -> commerce.getString(R.string.cancel_sort).equals(
                ((TextView) TribeJobs.row(list, "岭南商会").findViewById(R.id.sort_button)).getText().toString()));
    }
}
