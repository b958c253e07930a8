/*
 * Opens a tribe's ranking kinds, picks the contribution ranking and reads both the list and the
 * user's own line beside it. It then switches the time range to today, which changes the leader
 * and the user's own rank and value. The user's own line shares view ids with the list rows, so it
 * is read from the screen's direct children.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivel.tribes_module.R;
import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 50: a tribe's rankings, by kind and by time range. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    /**
     * Starts the backend and proxy for the test and stops them at the end.
     */
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void ranksTheMembersByContributionAndNarrowsToToday() {
        // Logs in with the same mobile and password that AppLogin.seededUser uses.
        AppLogin.login("13800000001", "abc123456");
        Activity kinds = Robolectric.buildActivity(RankingListActivity.class, new Intent().putExtra("tribe_id", "1")).setup().get();
        // Clicks the row of the kinds list that shows the contribution ranking's label.
        BackendRule.row((RecyclerView) kinds.findViewById(R.id.recycler_view), kinds.getString(R.string.contributing_list)).performClick();
        Activity ranking = BackendRule.next(kinds, InteractiveRankingActivity.class);
        RecyclerView list = ranking.findViewById(R.id.ls_recycler_view);
        // The assertions need at least three ranked members to have loaded.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        assertEquals("陈师傅", name(list, 0));
        // Over the whole period the user ranks second, behind the first row's member.
        assertEquals("2", mine(list, R.id.ranking));

        BackendRule.row((RecyclerView) ranking.findViewById(R.id.sort_recycler_view), ranking.getString(R.string.today)).performClick();
        // The today filter reloads the list, and the user's own rank becomes "1".
        BackendRule.await(() -> "1".equals(mine(list, R.id.ranking)));
        assertEquals("演示用户", name(list, 0));
        assertEquals("0", mine(list, R.id.target_value));
    }

    /** The screen's own line for me (beside the list, whose rows use the same ids). */
    private static String mine(RecyclerView list, int id) {
        // Only direct children of the list's parent are searched, so the row views, whose ids
        // match, are never picked. An id that is not among them fails with its number.
        ViewGroup screen = (ViewGroup) list.getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == id) return ((TextView) screen.getChildAt(i)).getText().toString();
        }
        throw new AssertionError("no " + id);
    }

    private static String name(RecyclerView list, int row) {
        // Lays the list out first so that its rows exist. The child index matches the position
        // only while the list is unscrolled.
        return ((TextView) BackendRule.layout(list).getChildAt(row).findViewById(R.id.name)).getText().toString();
    }
}
