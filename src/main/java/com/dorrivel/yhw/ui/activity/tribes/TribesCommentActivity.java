/*
 * Publishes a comment on a tribe member. The member id comes from the "tribal_user_id" Intent
 * extra, a counter shows how many of 200 characters are left, and Publish sends the id and the
 * trimmed text to the user API. Success shows a toast and closes the screen. Failure shows the
 * server's message and keeps the text for another try.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.CommentParams;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;

public class TribesCommentActivity extends BaseActivity {

    @BindView(R.id.evaluate)
    EditText evaluate;
    @BindView(R.id.count)
    TextView count;
    private static final int MAX_LENGTH = 200;

    /**
     * Read once in init and sent with every publish. If the extra is absent it stays null and goes
     * into CommentParams as it is.
     */
    private String tribalUserId;

    @Override
    public void init(Bundle bundle) {
        tribalUserId = getIntent().getStringExtra("tribal_user_id");
        // Starts at the full 200 because the field begins empty.
        count.setText(MAX_LENGTH+"");
    }

    @Override
    public void initEvent() {
        evaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshed after every edit: 120 characters typed shows 80.
                count.setText((MAX_LENGTH - s.length())+"");
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tribes_comment;
    }

    @OnClick({R.id.toolbar_back, R.id.publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.publish:
                submitComment();
                break;
        }
    }

    private void submitComment() {

        String commentContent = evaluate.getText().toString().trim();
        // Input made only of whitespace trims to empty and is stopped here with a prompt, so no
        // request is sent.
        if(TextUtils.isEmpty(commentContent)){
            ToastUtils.show(R.string.please_input_the_evaluation_content);
            return;
        }

        // The member id and the comment are serialized together to JSON as the request body.
        CommentParams commentParams = new CommentParams(tribalUserId, commentContent);
        HttpRequestBuilderImpl.create(this)
                .setFlowableSilentWithLifecycle(ApiLocator.getUserApi().commentUser(JsonUtils.toJson(commentParams)), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.show(R.string.comment_success);
                        finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }
}
