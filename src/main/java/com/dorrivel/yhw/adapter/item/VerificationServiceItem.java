/*
 * Renders one verification service entry whose value is a string resource id. It shows that string
 * and routes a tap to the matching screen: code scanning, the verification record, or manual code
 * entry.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.scan.CodeScanActivity;
import com.dorrivel.yhw.ui.activity.verification.QRCodeVerificationActivity;
import com.dorrivel.yhw.ui.activity.verification.VerificationRecordActivity;

public class VerificationServiceItem extends BaseRvItemHelper<Integer> {

    @BindView(R.id.item)
    TextView item;

    @Override
    public void onConvert(final Integer value, int position) {
        // The value is used as a string resource id, not as a number to display.
        item.setText(value);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids outside the three cases leave intent null, and the null check below then
                // skips navigation.
                Intent intent = null;
                switch (value) {
                    case R.string.scan_qrcode_verification:
                        intent = new Intent(v.getContext(), CodeScanActivity.class);
                        // The scan screen receives "all" as its scan_type extra.
                        intent.putExtra("scan_type", "all");
                        break;
                    case R.string.check_verification_record:
                        intent = new Intent(v.getContext(), VerificationRecordActivity.class);
                        break;
                    case R.string.input_qrcode_verification:
                        intent = new Intent(v.getContext(), QRCodeVerificationActivity.class);
                        break;
                }

                if (intent != null)
                    v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_verification_service;
    }
}
