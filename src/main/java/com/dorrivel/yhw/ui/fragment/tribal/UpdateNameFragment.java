/*
 * Lets the user change their real name. init prefills the field from the host activity's
 * "tribal_user_real_name" extra. save trims the text, rejects it if empty, and posts it as JSON
 * through RealNameParams. Success shows a toast and finishes the activity; an error shows the
 * server message and leaves the screen open for another try.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.RealNameParams;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;

public class UpdateNameFragment extends BaseFragment {
    @BindView(R.id.name)
    EditText name;

    public static UpdateNameFragment newInstance() {
        UpdateNameFragment fragment = new UpdateNameFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribe_update_name;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // If the extra is absent, the field simply starts empty.
        name.setText(getActivity().getIntent().getStringExtra("tribal_user_real_name"));
    }

    @Override
    public void initEvent() {

    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        submitName();
    }

    private void submitName() {
        // Trimming turns "  Li " into "Li" and makes input of only spaces count as empty.
        String realName = name.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.show(R.string.please_input_the_modify_name);
            return;
        }
        HttpRequestBuilderImpl.create(getContext()).setFlowableSilentWithLifecycle(
                ApiLocator.getUserApi().getUserRealName(JsonUtils.toJson(new RealNameParams(realName))
                ), this
        ).execute(new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.show(R.string.save_success);
                // Finishing the host activity closes the screen, which is the only place the
                // success toast is followed by navigation.
                getActivity().finish();
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtils.show(e.getErrorMessage());
            }
        });
    }
}
