/*
 * Wraps a title-less loading Dialog whose background is not darkened and whose back-key and
 * outside-touch cancelling follow one flag. Each wrapper method guards its call with a try/catch
 * that prints the stack trace instead of throwing.
 */
package com.dorrivel.lib.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import com.dorrivel.lib.R;

public class LoadingDialog {
    private Dialog dialog;

    public LoadingDialog(Context loadingActivity) {
        // With a null context no dialog is built, so later calls fail inside their try blocks and
        // isShowing reports false.
        if (loadingActivity == null) {
            return;
        }
        createDialog(loadingActivity, true);
    }

    public LoadingDialog(Context loadingActivity, boolean cancelable) {
        if (loadingActivity == null) {
            return;
        }
        createDialog(loadingActivity, cancelable);
    }

    /**
     * Dismisses and drops any dialog already held before building a new one, so calling this again
     * replaces the old dialog.
     */
    public void createDialog(Context loadingActivity, boolean cancelable) {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = new Dialog(loadingActivity, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_loading_dialog);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // A dim amount of 0 together with FLAG_DIM_BEHIND leaves the content behind the dialog
        // undarkened.
        lp.dimAmount = 0.0f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        dialog.setCancelable(cancelable);
        // The same flag controls the back key and outside touches, so both cancel the dialog or
        // neither does.
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hide() {
        try {
            dialog.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This checks for null first, so it does nothing when no dialog exists.
     */
    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        try {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        try {
            dialog.setOnCancelListener(onCancelListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        try {
            return dialog.isShowing();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the dialog call threw, for example because no dialog was built.
        return false;
    }
}
