/*
 * Drives the tribe-creation wizard end to end against the backend that BackendRule starts. The
 * test logs in, opens creation from the management list, and walks three steps. At each step it
 * first taps next with a field missing and checks the toast that blocks it. Because a step's views
 * appear only after the backend answers, each step is awaited by polling for a view id from the
 * following step. After the result screen, a fresh management list must show the new tribe with
 * its review label.
 */
package com.dorrivel.tribes_module.ui.activity.create;

import static com.dorrivel.tribes_module.TribesTestSupport.awaitToast;
import static com.dorrivel.tribes_module.TribesTestSupport.clickInDialog;
import static com.dorrivel.tribes_module.TribesTestSupport.pickImage;
import static com.dorrivel.yhw.BackendRule.awaitText;
import static com.dorrivel.yhw.BackendRule.next;
import static com.dorrivel.yhw.BackendRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.TribesTestSupport;
import com.dorrivel.tribes_module.ui.activity.management.TribalManagementListActivity;
import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 44: create a tribe (name, logo, industry and area), which then waits for review. */
@RunWith(RobolectricTestRunner.class)
public class CreateTribeTest {
    /**
     * Starts the backend and points the app's HTTP proxy at it before each test, and undoes both
     * after.
     */
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void createsATribeThatWaitsForReview() {
        // The seeded user already owns the tribe whose name is reused below to hit the
        // duplicate-name check.
        AppLogin.seededUser();
        TribalManagementListActivity list = Robolectric.buildActivity(TribalManagementListActivity.class).setup().get();
        awaitText(list, "岭南商会");
        tap(list, R.id.found_tribal);
        // next() waits for the list to start the creation screen and builds it from the intent the
        // app used.
        CreateTribeActivity create = next(list, CreateTribeActivity.class);

        EditText name = create.findViewById(R.id.edit_tribe_name);
        // With the name field empty, the first step refuses to advance and shows the missing-name
        // toast.
        tap(create, R.id.one_next_btn);
        awaitToast("请填写部落名称");
        name.setText("岭南商会");
        tap(create, R.id.one_next_btn);
        // A name that already exists is rejected by the backend, so the wizard stays on step one.
        awaitToast("部落名称已经存在");
        name.setText("新茶部落");
        tap(create, R.id.one_next_btn);
        // tribe_img exists only on the second step, so its appearance shows that the unique name
        // was accepted.
        BackendRule.await(() -> create.findViewById(R.id.tribe_img) != null);

        tap(create, R.id.next);
        awaitToast("请上传部落头像");
        pickImage(create, create.findViewById(R.id.tribe_img));
        tap(create, R.id.next);
        // The industry field belongs to the third step, reached only once a logo has been picked.
        BackendRule.await(() -> create.findViewById(R.id.industry) != null);

        ((EditText) create.findViewById(R.id.industry)).setText("茶饮");
        tap(create, R.id.next);
        awaitToast("请选择地区");
        BackendRule.await(() -> { // the area picker fills once the regions have come
            create.findViewById(R.id.area).performClick();
            NumberPicker wheel = TribesTestSupport.first(ShadowDialog.getLatestDialog() == null ? create.getWindow().getDecorView()
                    : ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
            // The wheel counts as filled only when its first displayed value is the expected
            // province, meaning the region list has arrived.
            boolean filled = wheel != null && "广东省".equals(wheel.getDisplayedValues()[0]);
            // An unfilled dialog is dismissed so that the next attempt opens a new picker with the
            // data loaded by then.
            if (!filled && ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().dismiss();
            return filled;
        });
        clickInDialog("确定");
        assertEquals("广东省-广州市", ((TextView) create.findViewById(R.id.area)).getText().toString());
        ((EditText) create.findViewById(R.id.brief_introduction)).setText("喝茶交流");
        tap(create, R.id.next);

        // Submitting finishes the wizard screen, and only then has the result screen been started.
        BackendRule.await(() -> create.isFinishing());
        CreateTribeResultActivity result = next(create, CreateTribeResultActivity.class);
        awaitText(result, "创建部落审核中");

        // A newly built list fetches again, so it must show the new tribe together with its
        // pending-review label.
        TribalManagementListActivity again = Robolectric.buildActivity(TribalManagementListActivity.class).setup().get();
        awaitText(again, "新茶部落");
        assertTrue(BackendRule.shows(again, "审核中"));
    }

}
