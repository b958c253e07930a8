/*
 * Drives the address manager screen under Robolectric against the test backend. A seeded user's
 * list loads, and its footer opens the edit form. Saving is refused until a region is picked, so
 * the region dialog is walked tab by tab down to a district. The saved address is then checked in
 * the list, made the default (which unticks the seeded one) and deleted. The helpers find rows by
 * their text in whatever RecyclerView is on screen, so each step first waits for the row it needs
 * and only then clicks it.
 */
package com.dorrivel.yhw.ui.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.fragment.requirement.RequirementRegionDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 23: delivery addresses: a new one with the region picker, made the default, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class AddressManagerTest {
    @Rule public BackendRule backend = new BackendRule();

    private AddressManagerActivity activity;

    /**
     * The RecyclerView is looked up again on each call, so the list is still found after the edit
     * form has replaced it and it has come back.
     */
    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    /** The row of the visible list (addresses, or regions in the picker's current tab) showing the text. */
    private static View row(RecyclerView list, int textId, String text) {
        // The null check lets await call this before the list exists, in which case it returns
        // null. Only laid-out children are searched, so a row scrolled off screen is not found.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            // This is a substring match, so the first child whose TextView holds the text wins,
            // and a later row with the same text is never returned.
            if (t != null && t.getText().toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }


    /**
     * Picks one region in the picker's current tab. It waits until that tab's fragment has a view
     * whose region_list shows the name, then clicks that row. The test calls it for the province,
     * then the city, then the district, each time on whichever tab is current after the previous
     * pick.
     */
    private static void pick(ViewPager pager, String region) {
        BackendRule.await(() -> {
            // getView is null until the page's fragment is created, and the first condition guards
            // that case.
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            return page.getView() != null && row(page.getView().findViewById(R.id.region_list), R.id.name, region) != null;
        });
        // The page is fetched again after the wait rather than kept from the lambda, because the
        // current item can change while the wait runs.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        row(page.getView().findViewById(R.id.region_list), R.id.name, region).performClick();
    }

    @Test
    public void addsAnAddressPickedDownToTheDistrictMakesItDefaultAndDeletesIt() {
        // The seeded user is logged in before the activity is built, so its first load already
        // shows the seeded address.
        AppLogin.seededUser();
        activity = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        // Waiting for the seeded address makes sure the list has loaded before its footer is
        // looked up by text.
        BackendRule.await(() -> row(list(), R.id.name, "演示用户") != null);
        BackendRule.find(list(), "新增收货地址").performClick(); // the list's footer

        // The edit form appears inside the same activity, so its fields can only be found after
        // this wait.
        BackendRule.await(() -> activity.findViewById(R.id.ae_name) != null);
        ((EditText) activity.findViewById(R.id.ae_name)).setText("李四");
        ((EditText) activity.findViewById(R.id.ae_phone)).setText("13900000002");
        ((EditText) activity.findViewById(R.id.ae_address)).setText("南山大道8号");
        activity.findViewById(R.id.address_save).performClick();
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast()); // no region picked yet

        BackendRule.await(() -> true); // ButterKnife takes one click per frame
        // The region dialog is looked up by the empty tag it is shown under. The wait checks both
        // that it exists and that it has the right type before its view is used.
        activity.findViewById(R.id.area).performClick();
        BackendRule.await(() -> activity.getSupportFragmentManager().findFragmentByTag("") instanceof RequirementRegionDialogFragment);
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("").getView();
        ViewPager pager = dialog.findViewById(R.id.viewPager);
        pick(pager, "广东省");
        BackendRule.await(() -> true);
        // Submitting with only a province picked is refused with a toast. The dialog stays open,
        // so picking continues in the same pager.
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("请选择到区县", ShadowToast.getTextOfLatestToast());
        pick(pager, "深圳市");
        pick(pager, "南山区");
        BackendRule.await(() -> true);
        dialog.findViewById(R.id.submit).performClick();
        // The three picks are written to the area field as one string with no separators.
        assertEquals("广东省深圳市南山区", ((TextView) activity.findViewById(R.id.area)).getText().toString());

        BackendRule.await(() -> true);
        activity.findViewById(R.id.address_save).performClick();
        // Saving goes through the backend and returns to the list. The test waits for the new row
        // before reading the toast.
        BackendRule.await(() -> row(list(), R.id.name, "李四") != null);
        assertEquals("成功添加新地址", ShadowToast.getTextOfLatestToast());
        View added = row(list(), R.id.name, "李四");
        assertEquals("广东省深圳市南山区 南山大道8号", ((TextView) added.findViewById(R.id.address)).getText().toString());
        // A new address starts out not default, so the seeded address keeps the default.
        assertFalse(((CheckBox) added.findViewById(R.id.default_address)).isChecked());

        // Ticking the new address's checkbox makes it the default. The wait is on the seeded row
        // losing its tick, which shows the backend has answered.
        added.findViewById(R.id.default_address).performClick();
        BackendRule.await(() -> !((CheckBox) row(list(), R.id.name, "演示用户").findViewById(R.id.default_address)).isChecked());
        assertTrue(((CheckBox) row(list(), R.id.name, "李四").findViewById(R.id.default_address)).isChecked());

        // The row is looked up again instead of reusing added, because the list rebinds its rows
        // after the default changes.
        row(list(), R.id.name, "李四").findViewById(R.id.del).performClick();
        BackendRule.await(() -> row(list(), R.id.name, "李四") == null);
        // Deleting removes only the new row, and the seeded address stays in the list.
        assertTrue(row(list(), R.id.name, "演示用户") != null);
    }
}
