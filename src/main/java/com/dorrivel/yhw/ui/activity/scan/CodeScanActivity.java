/*
 * Decodes one code at a time. decodeSingle is armed in init and again by scanAgain after every
 * refused or failed code, so each result ends either in a new screen plus finish() or in a toast
 * plus one more scan. barcodeResult picks the route, the two server checks run through
 * HttpRequestBuilderImpl with loading tied to this activity's lifecycle, and the camera follows
 * onResume and onPause.
 */
package com.dorrivel.yhw.ui.activity.scan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.model.params.order.CheckSweep;
import com.dorrivel.yhw.data.model.params.order.VerifyNumber;
import com.dorrivel.yhw.data.model.response.order.SweepCheck;
import com.dorrivel.yhw.data.service.OrderService;
import com.dorrivel.yhw.ui.activity.order.OrderDetailActivity;
import com.dorrivel.yhw.ui.activity.pay.ScanCodePayActivity;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

/**
 * 扫一扫: reads a QR code with the camera (zxing's capture view) and hands the text on by its kind.
 * An order's verification link (".../sure_verification/{code}") is checked (order/check_order)
 * and opens the order for the shop's staff to verify, as a typed code does; a shop's pay link
 * (with corporation_id and product_id) is checked (order/check_sweep_product) and opens
 * ScanCodePayActivity; a tribe's invite link opens TribalInvitationSubmitAuditActivity. Any other
 * text is refused and scanning goes on.
 */
public class CodeScanActivity extends BaseActivity implements BarcodeCallback {

    /**
     * Everything after the first occurrence of this marker is taken as the code, so
     * "…/sure_verification/8841" gives "8841".
     */
    private static final String VERIFY_MARKER = "sure_verification/";
    private static final String TRIBE_INVITE_SCREEN = "com.dorrivel.yhw.ui.activity.invite.TribalInvitationSubmitAuditActivity";

    /**
     * Resumed and paused together with the activity, so the camera is open only while the screen
     * is in front.
     */
    private DecoratedBarcodeView barcodeView;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_code_scan;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.barcode_view);
        // Arms a single decode: after one result the view delivers nothing more until decodeSingle
        // is called again.
        barcodeView.decodeSingle(this);
    }

    @Override
    public void initEvent() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // A null text becomes "", which matches no route and is refused; surrounding spaces are
        // trimmed before matching.
        String text = result.getText() == null ? "" : result.getText().trim();
        // getQueryParameter throws UnsupportedOperationException on opaque URIs such as mailto:…,
        // which is why the branch below tests isHierarchical first. A missing product_id is passed
        // on as null.
        Uri uri = Uri.parse(text);
        // The order of the tests matters. A text holding both the marker and a corporation_id is
        // treated as a verification. The invite test matches "invite" in any case, but "http" only
        // as a lowercase prefix.
        if (text.contains(VERIFY_MARKER)) {
            checkVerifyCode(text.substring(text.indexOf(VERIFY_MARKER) + VERIFY_MARKER.length()));
        } else if (uri.isHierarchical() && uri.getQueryParameter("corporation_id") != null) {
            checkShopCode(uri.getQueryParameter("corporation_id"), uri.getQueryParameter("product_id"));
        } else if (text.startsWith("http") && text.toLowerCase().contains("invite")) {
            // Named, not linked: the tribes module's screen joins the build on its own.
            Intent intent = new Intent().setClassName(this, TRIBE_INVITE_SCREEN);
            intent.putExtra("html_link", text);
            startActivity(intent);
            // Finishing after the hand-off takes the scanner out of the back stack, so Back
            // doesn't reopen the camera.
            finish();
        } else {
            // Unknown text gets a toast, and decoding is armed again.
            scanAgain(getString(R.string.scan_code_unknown));
        }
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }

    /**
     * Every refusal and failed check comes through here; without the rearm the view would stay
     * idle after its single result.
     */
    private void scanAgain(String message) {
        ToastUtils.show(message);
        barcodeView.decodeSingle(this);
    }

    /**
     * Sends the code as JSON (VerifyNumber) to checkVerify. A non-null answer accepts the code,
     * and the order screen is then opened with the scanned code as "verify_num", not with the
     * returned value.
     */
    private void checkVerifyCode(final String verifyNum) {
        HttpRequestBuilderImpl.create(this)
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(OrderService.class)
                        .checkVerify(JsonUtils.toJson(new VerifyNumber(verifyNum))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String orderId) {
                        if (orderId == null) { // an error answered to the request re-run after a re-login
                            scanAgain(getErrorMessage());
                            return;
                        }
                        Intent intent = new Intent(CodeScanActivity.this, OrderDetailActivity.class);
                        intent.putExtra("verify_num", verifyNum);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        scanAgain(e.getErrorMessage());
                    }
                });
    }

    /**
     * Sends the ids as JSON (CheckSweep, product id first) to sweepCheck. On success the pay
     * screen gets both ids plus the shop name from the answer, or "" when the answer has no
     * corporation.
     */
    private void checkShopCode(final String corporationId, final String productId) {
        HttpRequestBuilderImpl.create(this)
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(OrderService.class)
                        .sweepCheck(JsonUtils.toJson(new CheckSweep(productId, corporationId))), this)
                .execute(new BaseResultCallback<SweepCheck>() {
                    @Override
                    public void onSuccess(SweepCheck check) {
                        if (check == null) { // an error answered to the request re-run after a re-login
                            scanAgain(getErrorMessage());
                            return;
                        }
                        Intent intent = new Intent(CodeScanActivity.this, ScanCodePayActivity.class);
                        intent.putExtra(ScanCodePayActivity.EXTRA_CORPORATION_ID, corporationId);
                        intent.putExtra(ScanCodePayActivity.EXTRA_PRODUCT_ID, productId);
                        intent.putExtra(ScanCodePayActivity.EXTRA_CORPORATION_NAME,
                                check.corporation == null ? "" : check.corporation.corporationName);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        scanAgain(e.getErrorMessage());
                    }
                });
    }
}
