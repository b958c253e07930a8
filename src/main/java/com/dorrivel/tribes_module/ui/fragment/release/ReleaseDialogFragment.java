/*
 * Shows a frameless menu of posting options: activities, announcement and dynamic. Each time it
 * resumes it calls checkIsHost on the staff API and shows the activities and announcement entries
 * only when the returned status is 1; dynamic is not toggled. Clicks open ReleaseInfoActivity with
 * a type extra naming the form, open TribeMyCommerceActivity, or dismiss the dialog.
 */
package com.dorrivel.tribes_module.ui.fragment.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.base.TribesBaseDialogFragment;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.response.release.StatusResponse;
import com.dorrivel.tribes_module.ui.activity.mine.TribeMyCommerceActivity;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseInfoActivity;

import io.reactivex.disposables.Disposable;

public class ReleaseDialogFragment extends TribesBaseDialogFragment {

    // ~ Instance fields ==================================================================================
    @BindView(R2.id.toolbar)Toolbar toolbar;
    @BindView(R2.id.send_activities)TextView sendActivities;
    @BindView(R2.id.send_announcement)TextView sendAnnouncement;
    @BindView(R2.id.send_dynamic)TextView sendDynamic;
    @BindView(R2.id.send_cancel)ImageView sendCancel;
    @BindView(R2.id.release_layout)LinearLayout relativeLayout;


    private Disposable disposable;

    // ~ Methods ==========================================================================================
    public static ReleaseDialogFragment newInstance() {
        ReleaseDialogFragment fragment = new ReleaseDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME means the dialog draws no frame, title or background of its own, so the
        // layout alone defines its look.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_release_dialog;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setPreload(true);
    }

    /**
     * Nothing loads here; the request lives in onResume so it runs again each time the dialog
     * returns to the foreground, such as after a started activity closes.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSendOptions();
    }

    /**
     * Loading is tied to this fragment's lifecycle. A failed request changes nothing, so the
     * entries keep whatever visibility they had before.
     */
    private void refreshSendOptions() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getStaffApi().checkIsHost(), this)
                .execute(new BaseResultCallback<StatusResponse>() {
                    @Override
                    public void onSuccess(StatusResponse response) {
                        int status = response.status;

                        // Views may already be unbound when the reply arrives, so each one is
                        // checked first.
                        if (sendActivities != null) {
                            // Any status other than 1 hides the entry and takes it out of the
                            // layout.
                            sendActivities.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
                        }
                        if (sendAnnouncement != null) {
                            sendAnnouncement.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                    }
                });
    }

    @OnClick({R2.id.send_back, R2.id.send_activities, R2.id.send_announcement, R2.id.send_dynamic, R2.id.send_cancel})
    public void onViewClicked(View view) {
        final int i = view.getId();
        // Stays null for back and cancel, so only the navigation branches start an activity.
        Intent intent = null;
        if (i == R.id.send_back) {
          dismiss();
        } else if (i == R.id.send_activities) {
            intent = new Intent(getContext(), ReleaseInfoActivity.class);
            // The extra is the string resource id as an int, not the text, so ReleaseInfoActivity
            // receives the id.
            intent.putExtra("type", R.string.release_activities);
        } else if (i == R.id.send_announcement) {
            intent = new Intent(getContext(), ReleaseInfoActivity.class);
            intent.putExtra("type", R.string.release_announcement);
        } else if (i == R.id.send_dynamic) {
            intent = new Intent(getContext(), TribeMyCommerceActivity.class);
        } else if (i == R.id.send_cancel) {
          dismiss();
        }
        if (intent != null) {
            // The dialog stays open after starting an activity, and onResume rechecks the status
            // on return.
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

}
