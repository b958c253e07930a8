/*
 * Shows the result of scanning a tribe invite link and lets the user ask to join. The link is read
 * from the host activity's intent in init, and loadAuditInfo sends it to sweepInviteCode; the
 * StaffStatus reply fills the account line and picks the screen state. loadAuditInfo runs from
 * initData, again on every resume, after a join request succeeds, and each time the 10-tick
 * countdown finishes. submitJoinRequest sends the tribeId saved by the last successful load, so a
 * load has to succeed before a submit can carry an id.
 */
package com.dorrivel.yhw.ui.fragment.invite;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.CountdownUtil;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.api.helper.UserSettingsHelper;
import com.dorrivel.tribes_module.data.request.tribe.CodeUrl;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.tribe.StaffStatus;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.ui.activity.tribes.DivisionTribeActivity;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 邀请审核
 */

public class TribalInvitationSubmitAuditFragment extends BaseFragment {
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.submit_invite_hint)
    TextView submitInviteHint;
    @BindView(R.id.user_info_text)
    TextView userInfoText;
    @BindView(R.id.into_tribes)
    ImageView intoTribes;
    /**
     * Invite link read once in init and sent with every status query.
     */
    private String htmlLink;
    /**
     * Overwritten by each successful status reply; it stays null until the first one arrives, and
     * submitJoinRequest sends whatever it holds.
     */
    private String tribalId;

    public static TribalInvitationSubmitAuditFragment newInstance() {
        Bundle args = new Bundle();
        TribalInvitationSubmitAuditFragment fragment = new TribalInvitationSubmitAuditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Read from the activity's intent rather than the fragment arguments, because newInstance
        // puts nothing into the arguments.
        htmlLink=getActivity().getIntent().getStringExtra("html_link");
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        loadAuditInfo();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribal_invitation_submit_audit;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the status each time the fragment comes back to the foreground, for example
        // after returning from another screen.
        loadAuditInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.submit, R.id.into_tribes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submitJoinRequest();
                break;
            case R.id.into_tribes: {
                //进圈
                AppManager.getInstance().popOtherActivities(MainActivity.class);
                MainActivity mainActivity = (MainActivity) AppManager.getInstance().getActivityByName(MainActivity.class.getName());
                mainActivity.showFragment(R.string.home);
                break;
            }
        }
    }
    protected void loadAuditInfo() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(UserSettingsHelper.sweepInviteCode(JsonUtils.toJson(new CodeUrl(htmlLink))),this)
                .execute(new BaseResultCallback<StaffStatus>() {
                    @Override
                    public void onSuccess(StaffStatus suc) {
                        tribalId=suc.tribeId;
                        // Shortens the name: longer than two characters keeps the first two
                        // ("Zhang" gives "Zh"), otherwise keeps one ("Li" gives "L"); an empty
                        // name leaves it empty.
                        String realName = "";
                        if (!StringUtils.isEmpty(suc.realName)) {
                            if (suc.realName.length() > 2) {
                                realName = StringUtils.substring(suc.realName, 0, 2);
                            } else {
                                realName = StringUtils.substring(suc.realName, 0, 1);
                            }
                        }
                        // Builds the label, then the mobile number, then "  (name)" when a short
                        // name exists; the two optional parts are skipped when empty.
                        StringBuffer sb = new StringBuffer();
                        sb.append("示例商城账号：");
                        sb.append(StringUtils.isEmpty(suc.mobile) ? "" : suc.mobile);
                        sb.append(StringUtils.isEmpty(realName) ? "" : "  (" + realName + ")");

                        Spannable span = new SpannableString(sb.toString());
                        // Three size spans cover the label at 13sp, the mobile at 25sp and the
                        // rest at 15sp; the label is 7 characters, so an 11-digit mobile gives
                        // ranges 0–7, 7–18 and 18 to the end. With no mobile the middle span is
                        // empty and the 15sp span starts at 7.
                        span.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 13)), 0, "示例商城账号：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 25)), "示例商城账号：".length(), "示例商城账号：".length() + (StringUtils.isEmpty(suc.mobile) ? 0 : suc.mobile.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 15)), "示例商城账号：".length() + (StringUtils.isEmpty(suc.mobile) ? 0 : suc.mobile.length()), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        userInfoText.setText(span);
                        // Status 0 enables submit and hides the hint and entry icon. Status 1
                        // disables submit, shows both and starts the countdown. Status 2 leaves
                        // for DivisionTribeActivity. Any other value leaves the views as they
                        // were.
                        if (suc.status == 0) {
                            submit.setBackgroundResource(R.drawable.brown_round_style);
                            intoTribes.setVisibility(View.GONE);
                            submitInviteHint.setVisibility(View.GONE);
                            submit.setClickable(true);
                        } else if (suc.status == 1) {
                            submit.setClickable(false);
                            submit.setBackgroundResource(R.drawable.cancel_style);
                            intoTribes.setVisibility(View.VISIBLE);
                            submitInviteHint.setVisibility(View.VISIBLE);
                            startCountdown();

                        } else if (suc.status == 2) {
                            Intent i = new Intent(getContext(), DivisionTribeActivity.class);
                            i.putExtra("tribal_id", suc.tribeId);
                            startActivity(i);
                            // The host activity is finished so Back does not return to this
                            // screen.
                            getActivity().finish();
                        }
                    }
                    @Override
                    public void onError(RequestResultException e) {
                        // On failure only a toast appears and the views keep their previous state.
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }
    /**
     * Sends tribalId as JSON; on success the status is reloaded so the screen moves to the state
     * the server now reports.
     */
    public void submitJoinRequest() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getTribeApi().getApplyView(JsonUtils.toJson(new TribeId(tribalId))),this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String suc) {
                        loadAuditInfo();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }
    /**
     * Counts 10 ticks tied to the fragment lifecycle and reloads the status when done. If the
     * status is still 1, another countdown starts, so polling repeats every 10 ticks until the
     * status changes or the fragment ends. Ticks and errors do nothing.
     */
    public void startCountdown() {
        /**
         * 倒计时10秒后重新加载审核信息
         */
        CountdownUtil.countdown(10).as(RxLifecycleUtils.bindLifecycle(this)).subscribe(new DisposableSubscriber<Integer>() {
            @Override
            public void onNext(Integer number) {
                onTick(number);
            }

            public void onTick(Integer time) {

            }

            @Override
            public void onComplete() {
                loadAuditInfo();
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }
}
