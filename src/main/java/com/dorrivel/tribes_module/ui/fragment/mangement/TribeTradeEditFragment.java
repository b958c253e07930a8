/*
 * Lets the user edit the industry a tribe belongs to and save it. The tribe id and current
 * industry arrive as arguments, initView moves them into fields, and loadData shows the industry
 * and sets up back navigation. Pressing save sends the text in a multipart form through
 * TopicHelper.submitAlbum. On success it broadcasts the new value and pops the fragment off the
 * back stack; on error it shows the server's message.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.data.api.helper.TopicHelper;
import com.dorrivel.tribes_module.data.request.tribe.UploadUpdateTribeInfo;
import com.dorrivel.yhw.R;

import okhttp3.MultipartBody;

public class TribeTradeEditFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.layout.fragment_new_category)
    TextView editText;
    @BindView(com.dorrivel.tribes_module.R.layout.wechat_activity_media_preview)
    Button saveBtn;

    /**
     * Set only in initView from the arguments; industry is null when none was passed.
     */
    public String tribeId;
    public String industry;


    /**
     * The arguments are stored under "tribe_id" and "industry", the same keys initView reads.
     */
    public static TribeTradeEditFragment newInstance(String tribe_id, String industry_content) {
        TribeTradeEditFragment fragment = new TribeTradeEditFragment();
        Bundle args = new Bundle();
        args.putString("tribe_id", tribe_id);
        args.putString("industry", industry_content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.dorrivel.tribes_module.R.layout.fragment_tribe_trade_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tribeId = getArguments().getString("tribe_id");
        industry = getArguments().getString("industry");
    }

    @Override
    public void loadData() {
        //所属行业
        editText.setText(StringUtils.isEmpty(industry) ? "" : industry);
        // Runs after the text is filled; both steps use views that the binding has already set.
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation pops this fragment and leaves the hosting activity running.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }

    @OnClick(2131493476)
    public void onViewClicked(View view) {
        // The handler is also given the clicked view, and only acts when that view is save_btn
        // from the tribes module's R.
        if (view.getId() == com.dorrivel.tribes_module.R.id.save_btn) {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // In the same UploadUpdateTribeInfo request used for the introduction, the edited
            // industry goes in the third argument; every other argument except the tribe id is an
            // empty string.
            builder.addFormDataPart("p", JsonUtils.toJson(new UploadUpdateTribeInfo(tribeId, "", editText.getText().toString(), "", "")));
            TopicHelper.submitAlbum(this,
                    builder.build(), new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            Intent intent = new Intent();
                            intent.setAction("tribe_info_edit");
                            // The "type" extra is "tribe_edit_trade", so receivers of
                            // "tribe_info_edit" can tell this update from an introduction edit;
                            // the value sits under the extra with the same name.
                            intent.putExtra("type", "tribe_edit_trade");
                            intent.putExtra("tribe_edit_trade", editText.getText().toString());
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                            ToastUtils.show("保存成功");
                            getActivity().getSupportFragmentManager().popBackStack();
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            // On failure nothing is broadcast and the fragment stays, so the user
                            // keeps the edited text.
                            ToastUtils.show(e.getErrorMessage());
                        }
                    });
        }
    }
}
