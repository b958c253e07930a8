/*
 * Sends a tribe invitation to a phone number the user types. The send button runs sendInvite,
 * which checks that the input is non-empty and a valid mobile number before posting InviteParams
 * as JSON with the tribe id from the host activity's intent. Success shows a toast and finishes
 * the activity; an error shows the server's message and leaves the input in place for another try.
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
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.InviteParams;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.util.Validator;

/**
 * @Description :手机号邀请
 */
public class CellPhoneNumberFragment extends BaseFragment {

    @BindView(R.id.phone)
    EditText phone;
    /**
     * Overwritten in init by the intent extra, which can be null.
     */
    private String tribalId = "";

    public static CellPhoneNumberFragment newInstance() {
        CellPhoneNumberFragment fragment = new CellPhoneNumberFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_cell_phone_number;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");
    }

    @Override
    public void initEvent() {
    }

    @OnClick(R.id.send)
    public void onViewClicked() {
        sendInvite();
    }

    private void sendInvite() {
        String phoneStr = phone.getText().toString();
        // Empty and invalid input get different toasts, and only input that passes both checks
        // reaches the network.
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtils.show(R.string.input_friend_cell_phone_number);
            return;
        }
        if (!Validator.isMobileNumber(phoneStr)) {
            ToastUtils.show(R.string.please_input_verify_cell_phone_number);
            return;
        }
        // The number is sent exactly as typed, with no trimming.
        HttpRequestBuilderImpl.create(getContext())
                              .setFlowableLoadingWithLifecycle(ApiLocator.getTribeApi().inviteMember(JsonUtils.toJson(new InviteParams(
                                      "2",
                                      tribalId,
                                      phoneStr))), this)
                              .execute(new BaseResultCallback<String>() {
                                  @Override
                                  public void onSuccess(String result) {
                                      ToastUtils.show(R.string.send_success);
                                      // Finishing the activity closes the invite screen after one
                                      // successful send.
                                      getActivity().finish();
                                  }

                                  @Override
                                  public void onError(RequestResultException e) {
                                      ToastUtils.show(e.getErrorMessage());
                                  }
                              });
    }
}
