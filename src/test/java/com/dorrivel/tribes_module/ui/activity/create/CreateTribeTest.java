package com.dorrivel.tribes_module.ui.activity.create;

import static com.dorrivel.tribes_module.TribesTestSupport.awaitText;
import static com.dorrivel.tribes_module.TribesTestSupport.awaitToast;
import static com.dorrivel.tribes_module.TribesTestSupport.click;
import static com.dorrivel.tribes_module.TribesTestSupport.clickInDialog;
import static com.dorrivel.tribes_module.TribesTestSupport.find;
import static com.dorrivel.tribes_module.TribesTestSupport.next;
import static com.dorrivel.tribes_module.TribesTestSupport.pickImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.TribesTestSupport;
import com.dorrivel.tribes_module.ui.activity.management.TribalManagementListActivity;
import com.dorrivel.yhw.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 44: create a tribe (name, logo, industry and area), which then waits for review. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SimpleApplication.class)
public class CreateTribeTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void createsATribeThatWaitsForReview() {
        TribesTestSupport.login();
        TribalManagementListActivity list = Robolectric.buildActivity(TribalManagementListActivity.class).setup().get();
        awaitText(list, "岭南商会");
        click(list, R.id.found_tribal);
        CreateTribeActivity create = next(list, CreateTribeActivity.class);

        EditText name = create.findViewById(R.id.edit_tribe_name);
        click(create, R.id.one_next_btn);
        awaitToast("请填写部落名称");
        name.setText("岭南商会");
        click(create, R.id.one_next_btn);
        awaitToast("部落名称已经存在");
        name.setText("新茶部落");
        click(create, R.id.one_next_btn);
        BackendRule.await(() -> create.findViewById(R.id.tribe_img) != null);

        click(create, R.id.next);
        awaitToast("请上传部落头像");
        click(create, R.id.tribe_img);
        pickImage(create);
        click(create, R.id.next);
        BackendRule.await(() -> create.findViewById(R.id.industry) != null);

        ((EditText) create.findViewById(R.id.industry)).setText("茶饮");
        click(create, R.id.next);
        awaitToast("请选择地区");
        BackendRule.await(() -> { // the area picker fills once the regions have come
            create.findViewById(R.id.area).performClick();
            NumberPicker wheel = find(ShadowDialog.getLatestDialog() == null ? create.getWindow().getDecorView()
                    : ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null);
            boolean filled = wheel != null && "广东省".equals(wheel.getDisplayedValues()[0]);
            if (!filled && ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().dismiss();
            return filled;
        });
        clickInDialog("确定");
        assertEquals("广东省-广州市", ((TextView) create.findViewById(R.id.area)).getText().toString());
        ((EditText) create.findViewById(R.id.brief_introduction)).setText("喝茶交流");
        click(create, R.id.next);

        BackendRule.await(() -> create.isFinishing());
        CreateTribeResultActivity result = next(create, CreateTribeResultActivity.class);
        awaitText(result, "创建部落审核中");

        TribalManagementListActivity again = Robolectric.buildActivity(TribalManagementListActivity.class).setup().get();
        awaitText(again, "新茶部落");
        assertTrue(TribesTestSupport.shows(again, "审核中"));
    }

}
