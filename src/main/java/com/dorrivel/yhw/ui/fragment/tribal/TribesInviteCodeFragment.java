/*
 * Shows a tribe's invite QR code. init reads the tribe id and the host and manager flags from the
 * host activity's intent, and initData calls loadInviteCode, which requests a short URL for the
 * tribe and draws it as a QR bitmap. For a host or manager a countdown follows, and when it
 * completes loadInviteCode runs again and starts another countdown, so the code reloads in a cycle
 * while the lifecycle binding keeps the subscription alive. Other users see a fixed hint instead.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.CountdownUtil;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.api.helper.UserSettingsHelper;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.tribe.ShortUrl;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;

public class TribesInviteCodeFragment extends BaseFragment {


    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.count_down)
    TextView countDown;
    private String tribalId = "";
    /**
     * Both are flags where only the value 1 counts; they stay 0 when the intent lacks the extra.
     */
    private int isHost = 0;
    private int tribeManagerId = 0;
    /**
     * A format template that receives a single argument in startCountDown.
     */
    @BindString(R.string.invite_qr_code_countdown_tips)
    String inviteQrCodeCountdownTips;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_invite_code;
    }


    /**
     * The arguments stay empty; every input comes from the activity's intent instead.
     */
    public static TribesInviteCodeFragment newInstance() {
        TribesInviteCodeFragment fragment = new TribesInviteCodeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // A missing int extra becomes 0, and a missing "tribal_id" leaves the id null.
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");
        isHost = getActivity().getIntent().getIntExtra("isHost", 0);
        tribeManagerId = getActivity().getIntent().getIntExtra("tribeManagerId", 0);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        loadInviteCode();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void loadInviteCode() {

        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(UserSettingsHelper.createInviteCode(JsonUtils.toJson(new TribeId(tribalId))), this)
                .execute(new BaseResultCallback<ShortUrl>() {
                    @Override
                    public void onSuccess(ShortUrl shortUrl) {

                        // An empty short URL leaves the previous QR image on screen but still
                        // reaches the countdown branch below.
                        if (!StringUtils.isEmpty(shortUrl.urlShort)) {
                            // 生成二维码
                            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                            try {

                                // The same dp value for both sides gives a square bitmap, for
                                // example about 621 by 621 pixels at a density of 3.0.
                                int IMAGE_WIDTH = DensityUtil.dp2px(getContext(), 207);
                                int IMAGE_HEIGHT = DensityUtil.dp2px(getContext(), 207);

                                BitMatrix bitMatrix = multiFormatWriter.encode(shortUrl.urlShort, BarcodeFormat.QR_CODE, IMAGE_WIDTH, IMAGE_HEIGHT);
                                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                                Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
                                qrCode.setImageBitmap(bitmap);
                            } catch (WriterException e) {
                                // An encoding failure is only logged, and the old image stays.
                                e.printStackTrace();
                            }
                        }

                        // Either flag equal to 1 starts the countdown; any other pair of values
                        // shows the fixed face-to-face scanning hint.
                        if (isHost == 1 || tribeManagerId == 1) {
                            startCountDown();
                        } else {
                            countDown.setText("面对面扫二维码进部落");
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        // No immediate resend; the user can open the screen again.
                        ToastUtils.show(exception.getErrorMessage());
                    }
                });
    }

    public void startCountDown() {

        // The value 30 fills the template, then the characters at indices 16 and 17 of the result
        // turn red, so editing the template text changes what those indices cover.
        Spannable span = new SpannableString(String.format(inviteQrCodeCountdownTips, 30));
        span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.red)),
                16, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countDown.setText(span);

        // Values are emitted only while the lifecycle binding allows; each goes to onCountdown,
        // which does nothing, so the text set above stays unchanged, and onError is empty, so an
        // error ends the cycle with no reload.
        CountdownUtil.countdown(1800)
                .as(RxLifecycleUtils.bindLifecycle(this))
                .subscribe(new io.reactivex.subscribers.DisposableSubscriber<Integer>() {
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(Integer o) {
                        onCountdown((Integer) o);
                    }

                    @Override
                    public void onComplete() {
                        try {
                            // An exception thrown while starting the reload is caught and only
                            // logged.
                            loadInviteCode();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    public void onCountdown(Integer time) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
