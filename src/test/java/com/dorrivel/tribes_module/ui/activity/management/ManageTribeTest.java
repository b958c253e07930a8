package com.dorrivel.tribes_module.ui.activity.management;

import static com.dorrivel.tribes_module.TribesTestSupport.awaitToast;
import static com.dorrivel.tribes_module.TribesTestSupport.clickRow;
import static com.dorrivel.yhw.BackendRule.awaitText;
import static com.dorrivel.yhw.BackendRule.next;
import static com.dorrivel.yhw.BackendRule.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorrivel.yhw.AppLogin;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.TribesTestSupport;
import com.dorrivel.yhw.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 45, from Mine: manage my tribe: the join switch, a join application, administrators, the tribe's introduction. */
@RunWith(RobolectricTestRunner.class)
public class ManageTribeTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void switchesJoiningApprovesAnApplicantAndAddsAnAdministrator() {
        AppLogin.seededUser();
        TribalManagementListActivity list = Robolectric.buildActivity(TribalManagementListActivity.class,
                BackendRule.openFromMine(RuntimeEnvironment.getApplication().getString(R.string.tribal_management))).setup().get();
        awaitText(list, "岭南商会");
        clickRow(list, "岭南商会");
        TribalManagementActivity manage = next(list, TribalManagementActivity.class);
        awaitText(manage, "岭南商会");
        // The join switch's selected state mirrors the tribe's setting: off for this seeded tribe,
        // and on only once the tap's request has come back.
        assertFalse(manage.findViewById(R.id.add_member_permissions_btn).isSelected());
        tap(manage, R.id.add_member_permissions_btn);
        BackendRule.await(() -> manage.findViewById(R.id.add_member_permissions_btn).isSelected());

        tap(manage, R.id.add_audit);
        ApplyForJoinTribalActivity applications = next(manage, ApplyForJoinTribalActivity.class);
        // The applications list first shows the pending state; agreeing on the applicant's detail
        // screen is confirmed by a toast, and a fresh list from the same intent then reads 已添加.
        awaitText(applications, "待审核");
        clickRow(applications, "王姐");
        ApplyForJoinDetailsActivity applicant = next(applications, ApplyForJoinDetailsActivity.class);
        awaitText(applicant, "13800000004");
        tap(applicant, R.id.agree);
        awaitToast("审核成功");
        awaitText(Robolectric.buildActivity(ApplyForJoinTribalActivity.class, applications.getIntent()).setup().get(), "已添加");

        tap(manage, R.id.tribal_administrator);
        TribalAdministratorListActivity admins = next(manage, TribalAdministratorListActivity.class);
        awaitText(admins, "林老板");
        // The applicant is not an administrator yet; after the add, a rebuilt list shows both the
        // new and the existing administrator.
        assertFalse(BackendRule.shows(admins, "王姐"));
        tap(admins, R.id.add_administrators);
        AddAdministratorActivity add = next(admins, AddAdministratorActivity.class);
        awaitText(add, "王姐");
        clickRow(add, "王姐");
        tap(add, R.id.confirm_add);
        BackendRule.await(add::isFinishing);
        awaitToast("设置管理员成功");
        TribalAdministratorListActivity again = Robolectric.buildActivity(TribalAdministratorListActivity.class, admins.getIntent()).setup().get();
        awaitText(again, "王姐");
        assertTrue(BackendRule.shows(again, "林老板"));

        tap(manage, R.id.tribal_edit);
        TribeInfoEditActivity edit = next(manage, TribeInfoEditActivity.class);
        awaitText(edit, "广州本地商家互助部落");
        // The introduction row opens an editor with edit_text inside the screen; tribe_introduce
        // is checked for null before reading, since it may be absent while the editor shows.
        tap(edit, R.id.tribal_introduce_layout);
        ((EditText) edit.findViewById(R.id.edit_text)).setText("广州茶商互助部落");
        tap(edit, R.id.save_btn);
        awaitToast("保存成功");
        BackendRule.await(() -> edit.findViewById(R.id.tribe_introduce) != null
                && "广州茶商互助部落".equals(BackendRule.text(edit, R.id.tribe_introduce))); // told by the in-app broadcast
        // Reopening the edit screen shows the saved introduction came back from the backend.
        tap(manage, R.id.tribal_edit);
        awaitText(next(manage, TribeInfoEditActivity.class), "广州茶商互助部落");
    }

    /** Job 44: the owner of his own tribe gets 部落管理 on Mine and closes his tribe's join switch. */
    @Test
    public void anOwnerClosesHisOwnTribesJoinSwitch() {
        AppLogin.login("13800000002", "abc123456");
        TribalManagementListActivity list = Robolectric.buildActivity(TribalManagementListActivity.class,
                BackendRule.openFromMine(RuntimeEnvironment.getApplication().getString(R.string.tribal_management))).setup().get();
        awaitText(list, "湾区坚果联盟");
        clickRow(list, "湾区坚果联盟");
        TribalManagementActivity manage = next(list, TribalManagementActivity.class);
        // This owner's tribe starts with joining switched on; a rebuilt management screen still
        // shows it off after the tap, so the change was stored.
        BackendRule.await(() -> manage.findViewById(R.id.add_member_permissions_btn).isSelected());
        tap(manage, R.id.add_member_permissions_btn);
        BackendRule.await(() -> !manage.findViewById(R.id.add_member_permissions_btn).isSelected());
        TribalManagementActivity again = Robolectric.buildActivity(TribalManagementActivity.class, manage.getIntent()).setup().get();
        awaitText(again, "湾区坚果联盟");
        assertFalse(again.findViewById(R.id.add_member_permissions_btn).isSelected());
    }
}
