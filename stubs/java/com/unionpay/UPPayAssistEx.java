// Stand-in for UnionPay's payment launcher (com.unionpay.UPPayAssistEx): a payment service, not
// rebuilt here. It answers unpaid: the calling activity gets onActivityResult(10, RESULT_OK) with
// pay_result "cancel", as UnionPay reports a payment the user cancelled.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class UPPayAssistEx {

    /** The request code the app reads UnionPay's result under. */
    private static final int REQUEST_CODE = 10;
    private static final String EXTRA_PAY_RESULT = "pay_result";

    /**
     * The spId, sysProvider, tn and mode arguments are all ignored here, and no payment is ever
     * started.
     */
    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(context, PayActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The payment screen's place: it returns the answer at once. */
    public static class PayActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PAY_RESULT, "cancel"));
            finish();
        }
    }
}
