/*
 * Shows a tribe's profile to a member and offers the management screen or leaving the tribe. The
 * tribe id and the member's host and manager flags come from the hosting activity's intent, not
 * from fragment arguments. loadData fetches the tribe detail and fills the name, description,
 * avatar and creation date, and shows the management entry only for role 1. The leave button opens
 * a confirmation dialog whose message depends on the flags. Confirming calls exitTribe, unless the
 * user is the host. A successful exit posts an EventBus event and finishes the activity.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.EventBusInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.DateUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.tribe.TribeDetail;
import com.dorrivel.tribes_module.ui.activity.management.TribalManagementActivity;
import com.dorrivel.yhw.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class TribeUserManageFragment extends BaseFragment {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_tribal_name)
    TextView tvTribalName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.content)
    ExpandableTextView content;
    @BindView(R.id.drop_out_tribal)
    TextView dropOutTribal;
    @BindView(R.id.content_hint)
    TextView contentHint;
    @BindView(R.id.tribal_manage)
    TextView tribalManage;

    /**
     * tribeName is assigned only when the detail request succeeds, and the host's dialog message
     * then uses it; before that it is null, and string concatenation inserts the text "null".
     */
    private String tribeId, tribeName;
    /**
     * Each flag is 0 when its intent extra is missing; the click handling treats only the value 1
     * as host or manager.
     */
    private int isHost, managerId, remain;

    /**
     * The bundle is empty, because every value this fragment needs is read from the activity's
     * intent.
     */
    public static TribeUserManageFragment newInstance() {
        TribeUserManageFragment fragment = new TribeUserManageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.dorrivel.tribes_module.R.layout.fragment_tribe_user_manage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These are read from getActivity().getIntent(), so the activity that hosts this fragment
        // must be started with these extras.
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        isHost = getActivity().getIntent().getIntExtra("tribe_is_host", 0);
        managerId = getActivity().getIntent().getIntExtra("tribe_manager_id", 0);
        remain = getActivity().getIntent().getIntExtra("tribe_remain", 0);
    }


    @Override
    public void loadData() {
        // The hint and description are made visible before the request, so they show even if it
        // fails.
        contentHint.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        // The request body is the JSON of a TribeId built from tribeId; the fragment is passed in
        // along with the request to the loading helper.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getTribeApi().getTribeDetail(JsonUtils.toJson(new TribeId(tribeId))), this)
                .execute(new BaseResultCallback<TribeDetail>() {
                    @Override
                    public void onSuccess(TribeDetail tribeDetail) {
                        // A null detail leaves every view unchanged.
                        if (tribeDetail != null) {
                            tribeName = tribeDetail.name;
                            tvTribalName.setText(tribeDetail.name);
                            content.setContent(tribeDetail.content);
                            ImageLoader.with(getContext()).asDrawable()
                                    .placeholder(com.dorrivel.tribes_module.R.mipmap.default_img_small)
                                    .error(com.dorrivel.tribes_module.R.mipmap.default_img_small)
                                    .load(AppConfig.toFullImgUrl(tribeDetail.avatar))
                                    .into(ivHead);
                            // When createTime is empty, tvTime keeps its layout text.
                            if (!StringUtils.isEmpty(tribeDetail.createTime)) {
                                // Reparses the timestamp from the "yyyy-MM-dd HH:mm:ss" pattern
                                // into "yyyy-MM-dd", dropping the time of day before the prefix is
                                // added.
                                String publishTime = DateUtils.convertDateFormat(tribeDetail.createTime,
                                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()),
                                        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                                tvTime.setText("创建于" + publishTime);
                            }
                            // Only role 1 reveals the management entry; any other role hides it
                            // with GONE, which also removes its space.
                            tribalManage.setVisibility(tribeDetail.role == 1 ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtils.show(error.getErrorMessage());
                    }
                });
    }

    @OnClick({R.id.tribal_manage, R.id.drop_out_tribal})
    public void onViewClicked(View view) {
        // One handler serves both bound views, told apart by comparing the id with the tribes
        // module's R ids.
        int viewId = view.getId();
        if (viewId == com.dorrivel.tribes_module.R.id.tribal_manage) {
            Intent intent = new Intent(getContext(), TribalManagementActivity.class);
            intent.putExtra("tribe_id", tribeId);
            startActivity(intent);
        } else if (viewId == com.dorrivel.tribes_module.R.id.drop_out_tribal) {

            String deleteHint;
            // The message is chosen in order: a host gets the cannot-leave text with the tribe
            // name, a manager (managerId 1) gets a confirmation that mentions the manager role,
            // and anyone else gets the plain question.
            if (isHost == 1) {
                deleteHint = "您是该" + tribeName + "部落首领，不能退出该部落";
            } else {
                deleteHint = managerId == 1 ? "您是部落管理者，确定退出部落?" : "是否退出部落";
            }
            // Only for a host can the dialog be dismissed by touching outside it.
            OverallSingleDiaLog.getInstance(getContext(), this.getLifecycle()).newBuilder()
                    .setMessage("提示")
                    .setCanceledOnTouchOutside(isHost == 1)
                    .setTitle(deleteHint)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // the tribe's host cannot leave
                            if (isHost != 1) {
                                exitTribe();
                            }
                        }
                    }).build(new String[0]).show();
        }
    }

    /**
     * Sends the leave request for tribeId. On success it posts an EventBus event with
     * "tribe_home_finish" and "tribe_exit", so subscribers can react, and then closes the hosting
     * activity.
     */
    private void exitTribe() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getTribeApi().quitTribe(JsonUtils.toJson(new TribeId(tribeId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.show("退出成功");
                        EventBus.getDefault().post(new EventBusInfo<>("tribe_home_finish", "tribe_exit"));
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        // On failure the activity stays open and the server's error message is
                        // shown.
                        ToastUtils.show(error.getErrorMessage());
                    }
                });
    }
}
