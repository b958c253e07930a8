/*
 * Checks the site picker screen. A search for a city with no sites shows the no-data view,
 * clearing the search brings the lists back, and tapping a hot site stores it and closes the
 * screen with RESULT_OK. The first test writes to the search field directly and checks visibility.
 * The second goes through the BackendRule helpers typeIn and shows.
 */
package com.dorrivel.yhw.ui.activity.address;

import static com.dorrivel.yhw.BackendRule.await;
import static com.dorrivel.yhw.BackendRule.shows;
import static com.dorrivel.yhw.BackendRule.typeIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 12: choosing a site (station) by city. */
@RunWith(RobolectricTestRunner.class)
public class SiteSelectTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void hotSiteIsChosenAndAnUnknownCityFindsNothing() throws Exception {
        // Location permissions are granted before the activity is built, so setup already runs
        // with them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        SiteSelectActivity activity = Robolectric.buildActivity(SiteSelectActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.site_search)).setText("Atlantis");
        // Visibility is asserted without waiting, so setting the text must run the search
        // synchronously.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_no_data).getVisibility());
        ((EditText) activity.findViewById(R.id.site_search)).setText("");

        RecyclerView hot = activity.findViewById(R.id.hot_site_list);
        // Waits for the hot-site adapter and exactly two rows. The second row's site is the one
        // that gets picked.
        await(() -> hot.getAdapter() != null && hot.getChildCount() == 2);
        TextView second = hot.getChildAt(1).findViewById(R.id.site_name);
        String name = second.getText().toString();
        second.performClick();

        SharedPrefs prefs = SharedPrefs.open(activity);
        // The tap stores the site's name and a URL ending in /site/2/, and appends the name to the
        // siteHistory string.
        assertEquals(name, prefs.getString("site_name", null));
        assertTrue(prefs.getString("site_url", "").endsWith("/site/2/"));
        assertTrue(prefs.getString("siteHistory", "").contains(name));
        // The chosen site goes back to the caller with RESULT_OK, and the activity finishes
        // itself.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clearingASearchWithNoHitsBringsBackTheLists() {
        SiteSelectActivity activity = Robolectric.buildActivity(SiteSelectActivity.class).setup().get();
        String noData = activity.getString(R.string.site_search_no_data);
        typeIn(activity, R.id.site_search, "Atlantis");
        assertTrue(shows(activity, noData));
        typeIn(activity, R.id.site_search, "");
        // Clearing the search sets the no-data view to GONE, not merely invisible, and makes
        // data_area visible again.
        assertEquals(View.GONE, activity.findViewById(R.id.search_no_data).getVisibility());
        assertFalse(shows(activity, noData));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.data_area).getVisibility());
    }
}
