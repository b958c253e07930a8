/*
 * Shows a tribe's management header (name, logo, creation day, member-join switch) and sends taps
 * to the matching management screens. loadData is empty; the tribe info is fetched on every
 * onResume instead, so returning from an edit or list screen repaints the header with fresh server
 * values. Tapping an entry starts an activity carrying "tribe_id", except the join switch, which
 * calls toggleMemberPermissions. The switch's selected state also serves as the current setting:
 * onResume sets it from staffStatus, and the toggle reads it to choose the value to send.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DateUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.management.StaffJoin;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.tribe2.TribeDetail2;
import com.dorrivel.tribes_module.data.response.tribe2.TribeInfoResponse;
import com.dorrivel.tribes_module.ui.activity.management.ActivitiesManagementListActivity;
import com.dorrivel.tribes_module.ui.activity.management.AnnouncementsManagementListActivity;
import com.dorrivel.tribes_module.ui.activity.management.ApplyForJoinTribalActivity;
import com.dorrivel.tribes_module.ui.activity.management.CircleManagementActivity;
import com.dorrivel.tribes_module.ui.activity.management.TribalAdministratorListActivity;
import com.dorrivel.tribes_module.ui.activity.management.TribeInfoEditActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TribalManagementFragment extends BaseFragment {

    @BindView(R2.id.tv_tribal_name)
    TextView tvTribalName;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.iv_head)
    ImageView ivHead;
    @BindView(R2.id.content)
    ExpandableTextView content;
    @BindView(R2.id.add_member_permissions_btn)
    ImageButton addMemberPermissionsBtn;
    @BindView(R2.id.tribal_administrator)
    TextView tribalAdministrator;
    /**
     * Taken from the host activity's intent; passed to each screen that is opened and to every
     * request.
     */
    private String tribeId;

    public static TribalManagementFragment newInstance() {
        TribalManagementFragment fragment = new TribalManagementFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tribal_management;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }

    @Override
    public void loadData() {

    }

    /**
     * Refetches each time the fragment resumes, so changes made on other screens appear without a
     * manual refresh; loading is tied to this fragment's lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getDetailApi().managingTribes(JsonUtils.toJson(new TribeId(tribeId))), this)
                .execute(new BaseResultCallback<TribeInfoResponse>() {
                    @Override
                    public void onSuccess(TribeInfoResponse data) {
                        // A null tribe leaves every view as it was.
                        if (data.tribe != null) {
                            TribeDetail2 tribe = data.tribe;
                            tvTribalName.setText(tribe.name);
                            // The switch is selected when staffStatus is 1 and unselected for any
                            // other value.
                            addMemberPermissionsBtn.setSelected(tribe.staffStatus == 1);
                            // The administrator entry is visible only when tribeOwner is 1;
                            // otherwise it is GONE, so it takes no space and cannot be tapped.
                            tribalAdministrator.setVisibility(tribe.tribeOwner == 1 ? View.VISIBLE : View.GONE);
                            // The logo path is expanded with AppConfig.toFullImgUrl, and a default
                            // image is shown while it loads and if it fails.
                            ImageLoader.with(TribalManagementFragment.this.getContext()).asBitmap()
                                    .placeholder(R.mipmap.default_img_small)
                                    .error(R.mipmap.default_img_small)
                                    .load(AppConfig.toFullImgUrl(tribe.logo))
                                    .into(ivHead);
                            // Converts the "yyyy-MM-dd HH:mm:ss" timestamp to its "yyyy-MM-dd"
                            // date part and puts a created-on label before it; an empty createdAt
                            // leaves tvTime untouched.
                            if (!StringUtils.isEmpty(tribe.createdAt)) {
                                String s = DateUtils.convertDateFormat(tribe.createdAt,
                                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()),
                                        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                                tvTime.setText("创建于" + s);
                            }
                        }
                    }

                    // Errors are ignored, so the header keeps whatever it showed before.
                    @Override
                    public void onError(RequestResultException e) {

                    }
                });
    }

    @OnClick({R2.id.tribal_edit, R2.id.add_audit, R2.id.tribal_administrator, R2.id.add_member_permissions_btn, R2.id.activity_management, R2.id.advertising,R2.id.circle_mag})
    public void onViewClicked(View view) {
        // Stays null for the join switch and for any unmatched id, so nothing is started for
        // those.
        Intent intent = null;
        int id = view.getId();
        if (id == R.id.tribal_edit) {
            intent = new Intent(getContext(), TribeInfoEditActivity.class);
            intent.putExtra("tribe_id", tribeId);
        } else if (id == R.id.add_audit) {
            intent = new Intent(getContext(), ApplyForJoinTribalActivity.class);
            intent.putExtra("tribe_id", tribeId);
        } else if (id == R.id.tribal_administrator) {
            intent = new Intent(getContext(), TribalAdministratorListActivity.class);
            intent.putExtra("tribe_id", tribeId);
        } else if (id == R.id.activity_management) {
            intent = new Intent(getContext(), ActivitiesManagementListActivity.class);
            intent.putExtra("tribe_id", tribeId);
        } else if (id == R.id.advertising) {
            intent = new Intent(getContext(), AnnouncementsManagementListActivity.class);
            intent.putExtra("tribe_id", tribeId);
        } else if (id == R.id.circle_mag) {
            intent = new Intent(getContext(), CircleManagementActivity.class);
            intent.putExtra("tribe_id", tribeId);
        } else if (id == R.id.add_member_permissions_btn) {
            toggleMemberPermissions();
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    private void toggleMemberPermissions() {
        // Sends the opposite of the current state: a selected switch sends 0 and an unselected one
        // sends 1.
        int staffStatus = addMemberPermissionsBtn.isSelected() ? 0 : 1;
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getDetailApi().updateStaffJoin(JsonUtils.toJson(new StaffJoin(tribeId, staffStatus))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The switch flips only after the server accepts the change, so a failed
                        // request leaves it as it was.
                        addMemberPermissionsBtn.setSelected(!addMemberPermissionsBtn.isSelected());
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // A failure shows the server's message and leaves the switch unchanged.
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }
}
