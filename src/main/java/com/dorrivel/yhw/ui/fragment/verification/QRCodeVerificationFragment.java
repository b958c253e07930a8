/*
 * A screen for entering a verification number by hand: tapping submit first rejects input that is
 * empty after trimming, with a toast, and otherwise sends the number to the server. The number is
 * wrapped in a VerifyNumber, serialized to JSON and passed to OrderService.checkVerify. On success
 * the fragment opens OrderDetailActivity with the typed number as the "verify_num" extra; on error
 * it shows the error message from the exception. The generated binding fills codeInput and submit,
 * and routes clicks to onClick, before any of this can run.
 */
package com.dorrivel.yhw.ui.fragment.verification;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.params.order.VerifyNumber;
import com.dorrivel.yhw.data.service.OrderService;
import com.dorrivel.yhw.ui.activity.order.OrderDetailActivity;

/*
 * 扫码核销card
 */
public class QRCodeVerificationFragment extends BaseFragment {

    @BindView(R.id.code_input)
    EditText codeInput;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Attaches an empty argument bundle; this fragment reads no arguments.
     */
    public static QRCodeVerificationFragment newInstance() {
        Bundle args = new Bundle();
        QRCodeVerificationFragment fragment = new QRCodeVerificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_input_code_verification;
    }

    @OnClick(R.id.submit)
    public void onClick() {
        // Submission stops here when the trimmed text is empty, so a whitespace-only entry never
        // reaches the server.
        if (checkInputEmpty()) {
            return;
        }
        submitVerification();
    }


    private boolean checkInputEmpty() {
        // The trim applies only to this check; submitVerification and the success callback read
        // the untrimmed text.
        boolean isEmpty = StringUtils.isEmpty(codeInput.getText().toString().trim());
        if (isEmpty) {
            ToastUtils.show("请输入核销编号");
        }
        return isEmpty;
    }

    private void submitVerification() {

        // The JSON form of the VerifyNumber is the single string argument handed to checkVerify.
        OrderService service = RetrofitManager.createService(OrderService.class);
        String token = JsonUtils.toJson(new VerifyNumber(codeInput.getText().toString()));
        // Passes this fragment as the lifecycle argument, so the request is tied to the fragment
        // rather than to a separate owner.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(service.checkVerify(token), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                        // The input is read again at success time, so the extra holds whatever the
                        // field contains when the response arrives, not necessarily the text that
                        // was sent.
                        intent.putExtra("verify_num",codeInput.getText().toString());
                        startActivity(intent);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }
}
