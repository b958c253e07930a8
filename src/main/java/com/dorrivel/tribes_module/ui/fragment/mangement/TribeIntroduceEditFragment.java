/*
 * Lets the user edit a tribe's introduction and save it to the server. newInstance stores the
 * tribe id and current text as arguments, initView copies them into fields, and loadData sets up
 * back navigation and fills the edit field, so loadData relies on initView having run first.
 * Pressing save sends the field's text in a multipart form through TopicHelper.submitAlbum. On
 * success a local broadcast carries the new text and the fragment pops itself off the back stack;
 * on error a toast shows the server message and the screen stays open.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

public class TribeIntroduceEditFragment extends BaseFragment {

    @BindView(R.layout.fragment_new_category)
    EditText editText;
    @BindView(com.dorrivel.tribes_module.R.layout.wechat_activity_media_preview)
    Button saveBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Both fields are set only from the arguments in initView; introduceContent is null when no
     * content was passed.
     */
    public String tribeId;
    public String introduceContent;


    /**
     * The argument keys written here must match the ones initView reads back.
     */
    public static TribeIntroduceEditFragment newInstance(String tribe_id, String content) {
        TribeIntroduceEditFragment fragment = new TribeIntroduceEditFragment();
        Bundle args = new Bundle();
        args.putString("tribe_id", tribe_id);
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.dorrivel.tribes_module.R.layout.fragment_tribe_introduce_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A fragment created without newInstance has no arguments bundle to read from.
        tribeId = getArguments().getString("tribe_id");
        introduceContent = getArguments().getString("content");
    }

    @Override
    public void loadData() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation removes this fragment from the back stack and does not finish
                // the hosting activity.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // Content that StringUtils.isEmpty treats as empty is shown as an empty string rather than
        // passed to setText as is.
        editText.setText(StringUtils.isEmpty(introduceContent) ? "" : introduceContent);
    }

    @OnClick(2131493476)
    public void onViewClicked() {

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The single form part "p" holds the JSON of UploadUpdateTribeInfo, with the tribe id
        // first and the edited text fifth; the three middle arguments are empty strings.
        builder.addFormDataPart("p", JsonUtils.toJson(new UploadUpdateTribeInfo(tribeId, "", "", "", editText.getText().toString())));

        TopicHelper.submitAlbum(this,
                builder.build(), new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Receivers of the "tribe_info_edit" action find out which field changed
                        // from the "type" extra and read the new value from the extra with the
                        // same name. The text is read again here, when the request succeeds.
                        Intent intent = new Intent();
                        intent.setAction("tribe_info_edit");
                        intent.putExtra("type", "tribe_edit_introduce");
                        intent.putExtra("tribe_edit_introduce", editText.getText().toString());
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        ToastUtils.show("保存成功");
                        getActivity().getSupportFragmentManager().popBackStack();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // The fragment stays open, so the user can try saving again.
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }
}
