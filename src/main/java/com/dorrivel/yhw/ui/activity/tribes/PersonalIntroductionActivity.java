/*
 * Edits the user's personal introduction. The current text arrives in the "tribal_user_brief"
 * Intent extra, and a counter shows how many of 200 characters are left. Save sends the trimmed
 * text to the user API's brief update. init fills the field and the counter first, and the watcher
 * added in initEvent then keeps the counter current on every edit. A successful save shows a toast
 * and closes the screen; a failed one shows the server's message and leaves the text in place.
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
import com.dorrivel.tribes_module.data.request.tribe.BriefParams;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;

public class PersonalIntroductionActivity extends BaseActivity {

    @BindView(R.id.introduction)
    EditText introduction;
    @BindView(R.id.count)
    TextView count;

    /**
     * The counter counts down from this value: remaining = MAX_LENGTH minus the current length.
     */
    private static final int MAX_LENGTH = 200;

    @Override
    public void init(Bundle bundle) {
        String tribalUserBrief = getIntent().getStringExtra("tribal_user_brief");
        introduction.setText(tribalUserBrief);
        // A missing extra counts as length 0, so the counter starts at 200. A 150-character brief
        // gives 50.
        count.setText((MAX_LENGTH - (tribalUserBrief == null ? 0 : tribalUserBrief.length()))+"");
    }

    @Override
    public void initEvent() {
        introduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, so typing, deleting and pasting all refresh the
                // counter. For example, 3 characters shows 197.
                count.setText((MAX_LENGTH - s.length())+"");
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_personal_introduction;
    }

    @OnClick({R.id.toolbar_cancel, R.id.toolbar_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_cancel:
                this.finish();
                break;
            case R.id.toolbar_save:
                submitIntroduction();
                break;
        }
    }

    private void submitIntroduction() {
        // Trimming means input made only of spaces counts as empty and is rejected before any
        // request is built.
        String inputContent = introduction.getText().toString().trim();
        if (TextUtils.isEmpty(inputContent)) {
            ToastUtils.show(R.string.please_input_the_personal_introduction_content);
            return;
        }

        BriefParams briefParams = new BriefParams(inputContent);
        // The params object is serialized to JSON as the request body. The request is given this
        // activity so it is tied to its lifecycle.
        HttpRequestBuilderImpl.create(this)
                .setFlowableSilentWithLifecycle(ApiLocator.getUserApi().updateBrief(JsonUtils.toJson(briefParams)), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        ToastUtils.show(R.string.save_success);
                        finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });

    }
}
