/*
 * Shows one join application's applicant details and lets a manager approve or refuse it. The
 * application id and the tribe id come from the host activity's intent. `loadDetails` fetches the
 * member record and fills the views. `audit` posts the decision and hides the approve/refuse bar
 * on success.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.common.UrlUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.management.StaffAudit;
import com.dorrivel.tribes_module.data.request.management.TribeStaffId;
import com.dorrivel.tribes_module.data.response.tribe2.TribeStaffInfoResponse;
import com.dorrivel.tribes_module.data.response.tribe2.TribeStaffInfo;

import io.reactivex.disposables.Disposable;

/**
 * 入驻申请详情
 */
public class ApplyForJoinDetailsFragment extends BaseFragment {
    @BindView(R2.id.head_img)
    ImageView headImg;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.sex)
    ImageView sex;
    @BindView(R2.id.nick_name)
    TextView nickName;
    @BindView(R2.id.occupation)
    TextView occupation;
    @BindView(R2.id.cellphone)
    TextView cellphone;
    @BindView(R2.id.enterprise)
    TextView enterprise;
    @BindView(R2.id.refuse)
    TextView refuse;
    @BindView(R2.id.agree)
    TextView agree;
    @BindView(R2.id.apply_for_audit)
    LinearLayout applyForAudit;
    /**
     * Taken from the intent extras "id" and "tribe_id"; both are sent in the detail request and in
     * the audit request.
     */
    private String applyId;
    private String tribeId;
    /**
     * Holds the pending audit request so that a new tap can cancel it.
     */
    private Disposable disposable;

    public static ApplyForJoinDetailsFragment newInstance() {
        ApplyForJoinDetailsFragment fragment = new ApplyForJoinDetailsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply_for_join_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        applyId = getActivity().getIntent().getStringExtra("id");
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }

    @Override
    public void loadData() {
        loadDetails();
    }

    private void loadDetails() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getDetailApi().familyMember(JsonUtils.toJson(new TribeStaffId
                        (tribeId, applyId))), this)
                .execute(new BaseResultCallback<TribeStaffInfoResponse>() {
                    @Override
                    public void onSuccess(TribeStaffInfoResponse result) {
                        // The avatar falls back to the member default image while loading and on
                        // error, and `UrlUtils.resolveUrl` picks between the two avatar fields.
                        TribeStaffInfo info = result.staffInfo;
                        ImageLoader.with(getContext())
                                .asDrawable().circleCrop()
                                .placeholder(R.mipmap.member_default)
                                .error(R.mipmap.member_default)
                                .load(UrlUtils.resolveUrl(info.briefAvatar, info.wechatAvatar))
                                .into(headImg);
                        // The display name falls back in order from real name to member name to
                        // mobile number, and ends as an empty string if all three are empty. For
                        // example, an empty real name with member name "A" shows "A".
                        String n = "";
                        if (!StringUtils.isEmpty(info.realName)) {
                            n = info.realName;
                        } else if (!StringUtils.isEmpty(info.memberName)) {
                            n = info.memberName;
                        } else if (!StringUtils.isEmpty(info.mobile)) {
                            n = info.mobile;
                        }
                        name.setText(n);
                        nickName.setText("昵称:" + info.nickName);
                        // Empty optional fields are shown as blank text.
                        occupation.setText(!StringUtils.isEmpty(info.job) ? info.job : "");
                        cellphone.setText(StringUtils.isEmpty(info.mobile) ? "" : info.mobile);
                        enterprise.setText(StringUtils.isEmpty(info.corpName) ? "" : info.corpName);
                        if (!StringUtils.isEmpty(info.sex)) {
                            // "1" shows the male icon and any other non-empty value shows the
                            // female icon; an empty value leaves the image as laid out.
                            sex.setImageResource(info.sex.equals("1") ? R.mipmap.male : R.mipmap.female);
                        }
                        if (!StringUtils.isEmpty(info.status)) {
                            // The approve/refuse bar is shown only for status "1"; any other
                            // non-empty status hides it, and an empty status leaves it as laid
                            // out.
                            applyForAudit.setVisibility(info.status.equals("1") ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onError(RequestResultException ex) {

                    }
                });
    }


    @OnClick({R2.id.refuse, R2.id.agree})
    public void onViewClicked(View view) {
        // The two buttons share this handler and are told apart by view id.
        int i = view.getId();
        // audit result codes: "3" refuses, "2" agrees
        if (i == R.id.refuse) {
            audit("3");
        } else if (i == R.id.agree) {
            audit("2");
        }
    }

    private void audit(String status) {
        // A tap while an earlier audit is still running disposes that earlier request, so only the
        // latest decision's callback runs.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // `subscribe` is used here instead of `execute` because it returns the handle stored for
        // cancellation.
        disposable = HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getDetailApi().staffAudit(JsonUtils.toJson(new StaffAudit
                        (tribeId, applyId, status))), this)
                .subscribe(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Hiding the bar after success keeps the same application from being
                        // audited a second time from this screen.
                        applyForAudit.setVisibility(View.GONE);
                        ToastUtils.show("审核成功");
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        ToastUtils.show(ex.getErrorMessage());
                    }
                });
    }
}
