package com.dorrivel.yhw.ui.activity.scan;

import android.os.Bundle;

import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.main.HomeFragment;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

/**
 * Scans one QR or bar code with the camera (extra "scan_type", "all" for any code). A link is
 * opened as the home page opens links; other text is shown.
 */
public class CodeScanActivity extends BaseActivity {
    private DecoratedBarcodeView barcodeView;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_code_scan;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        barcodeView = findViewById(R.id.barcode_view);
    }

    @Override
    public void initEvent() {
        barcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                String text = result.getText();
                if (text != null && text.startsWith("http")) {
                    HomeFragment.openLink(CodeScanActivity.this, text, "");
                } else {
                    ToastUtils.show(text);
                }
                finish();
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });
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
}
