/*
 * Checks the list of tribes the user belongs to. After the adapter has rows, the seeded tribe's
 * sort button reads as pin-to-top. Tapping it must turn its label into cancel once the backend
 * answers. Tapping the row itself must open the division tribe screen with that tribe's
 * activities.
 */
package com.dorrivel.tribes_module.ui.activity.mine;

import static com.dorrivel.yhw.BackendRule.await;
import static com.dorrivel.yhw.BackendRule.awaitText;
import static com.dorrivel.yhw.BackendRule.next;
import static com.dorrivel.yhw.BackendRule.row;
import static com.dorrivel.yhw.BackendRule.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorrivel.tribes_module.R;
import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.ui.activity.tribes.DivisionTribeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 52: my commerce, the tribes I'm in, where one is pinned and one opened (the settings' part: FriendVerificationSettingTest). */
@RunWith(RobolectricTestRunner.class)
public class MyCommerceTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void listsMyTribesAndOpensOne() {
        AppLogin.seededUser();
        Activity commerce = Robolectric.buildActivity(TribeMyCommerceActivity.class).setup().get();
        RecyclerView list = commerce.findViewById(R.id.recyclerView);
        // Rows exist only after the adapter is set and has loaded items from the backend.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        TextView pin = row(list, "岭南商会").findViewById(R.id.sort_button);
        assertEquals(commerce.getString(R.string.sort_top), pin.getText().toString());
        pin.performClick();
        // The row is looked up again on every poll because the list may rebind or reorder its rows
        // after pinning.
        await(() -> commerce.getString(R.string.cancel_sort).equals(
                ((TextView) row(list, "岭南商会").findViewById(R.id.sort_button)).getText().toString()));

        tap(row(list, "岭南商会"));
        // The activity name appears only on the opened tribe's screen, which shows that the right
        // tribe was opened.
        awaitText(next(commerce, DivisionTribeActivity.class), "春季茶会"); // the tribe's activities
    }
}
