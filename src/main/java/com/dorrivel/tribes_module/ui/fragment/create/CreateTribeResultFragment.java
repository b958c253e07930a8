/*
 * Shows the review outcome of a tribe creation, driven by the "type" and "tribe_id" extras on the
 * host activity's intent. Type 0 shows the pending state. Type 1 fetches the tribe detail, shows
 * the rejection reason and builds a CreateEditTribeInfo marked for re-editing. The OK button
 * finishes the activity. The restart button opens a new CreateTribeActivity with that info and
 * then closes this one, but only after the detail load has succeeded.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.DetailHelper;
import com.dorrivel.tribes_module.data.request.tribe.CreateEditTribeInfo;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.tribe2.TribeDetail2;
import com.dorrivel.tribes_module.data.response.tribe2.TribeInfoResponse;
import com.dorrivel.tribes_module.ui.activity.create.CreateTribeActivity;

/**
 * 类描述：创建部落结果
 */

public class CreateTribeResultFragment extends BaseFragment {
    @BindView(R2.id.result)
    TextView result;
    @BindView(R2.id.message)
    TextView message;
    @BindView(R2.id.err_text)
    TextView errText;
    @BindView(R2.id.okay)
    Button okay;
    @BindView(R2.id.restart_btn)
    Button restartBtn;
    /**
     * Defaults to 0 when the extra is missing, so the pending state shows. Any non-zero value
     * shows the rejected texts, but only 1 loads the detail.
     */
    private int type;
    private String tribeId;

    public static CreateTribeResultFragment newInstance() {
        CreateTribeResultFragment homeFragment = new CreateTribeResultFragment();
        Bundle bundle = new Bundle();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_tribe_result;
    }

    @Override
    public void initView(Bundle state) {
        // These values come from the activity's intent, not from the fragment's own arguments,
        // which are empty.
        type = getActivity().getIntent().getIntExtra("type", 0);
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }

    @Override
    public void loadData() {
        //0:审核中 1:审核不通过
        errText.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        restartBtn.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        message.setText(type == 0 ? "客服将会在24小时内处理，请耐心等待" : "您的部落申请审核不通过");
        result.setText(type == 0 ? "创建部落审核中" : "审核不通过");
        if (type == 1) {
            loadTribeResult();
        }else {
            errText.setText("创建部落审核中");
        }
    }

    private void loadTribeResult() {
        DetailHelper.loadDetail(this, JsonUtils.toJson(new TribeId(tribeId)),
                new BaseResultCallback<TribeInfoResponse>() {
                    @Override
                    public void onSuccess(TribeInfoResponse tribeInfoResponse) {
                        // The code assumes the response has a non-null tribe; the reason is shown
                        // after a fixed "reason:" prefix.
                        TribeDetail2 tribeDetail = tribeInfoResponse.tribe;
                        errText.setText("不通过原因：" + tribeDetail.rejectReason);

                        tribeInfo = new CreateEditTribeInfo();
                        tribeInfo.tribeId = tribeDetail.id;
                        tribeInfo.name = tribeDetail.name;
                        tribeInfo.industry = tribeDetail.industry;
                        // Province and city are joined with a hyphen, for example "A" and "B" give
                        // "A-B".
                        tribeInfo.region = tribeDetail.provice + "-" + tribeDetail.city;
                        tribeInfo.content = tribeDetail.content;
                        // Logo and shop image paths go through AppConfig.toFullImgUrl before being
                        // stored.
                        tribeInfo.setLogo(AppConfig.toFullImgUrl(tribeDetail.logo));
                        tribeInfo.setShopImg(AppConfig.toFullImgUrl(tribeDetail.shopImg));

                        // Marks the info as a re-edit, which makes the name step skip its
                        // duplicate-name rejection.
                        tribeInfo.setReEdit(true);
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        ToastUtils.show(ex.getErrorMessage());
                    }
                });
    }

    /**
     * Stays null until the detail load succeeds, and a restart click is ignored until then.
     */
    private CreateEditTribeInfo tribeInfo;

    @OnClick({R2.id.okay, R2.id.restart_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.okay) {
            getActivity().finish();
        } else if (id == R.id.restart_btn) {
            if (tribeInfo != null) {
                Intent intent = new Intent(getContext(), CreateTribeActivity.class);
                // The rebuilt info is handed to the new creation activity under
                // "create_tribe_info". The current activity finishes so it does not stay on the
                // back stack.
                intent.putExtra("create_tribe_info", tribeInfo);
                startActivity(intent);
                getActivity().finish();
            }
        }
    }
}
