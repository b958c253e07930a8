/*
 * Wraps an Android Dialog that shows a progress bar and one line of text, both inflated from
 * R.layout.progress_view. The constructor builds everything once, so the progressBar and textView
 * fields are set before any setter runs. The setters then update those views, and show, hide and
 * dismiss all drive the same dialog instance. show and dismiss check isShowing first and swallow
 * exceptions, so a repeated call on a dialog that is already open or already closed does nothing.
 */
package com.dorrivel.lib.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrivel.lib.R;

public class ProgressDialog {

  private Context context;

  private Dialog dialog;
  private TextView textView;
  private ProgressBar progressBar;

  public ProgressDialog(@NonNull Context context) {
    initDialog(context);
  }

  private void initDialog(Context context) {
    this.context = context;

    dialog = new Dialog(context, R.style.dialog);

    View view = LayoutInflater.from(context).inflate(R.layout.progress_view, null);
    progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
    textView = (TextView) view.findViewById(R.id.text);

    dialog.setContentView(view);

    // dimAmount is set to 0 while FLAG_DIM_BEHIND is still added, so the window behind is dimmed
    // at zero strength and looks unchanged.
    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
    layoutParams.dimAmount = 0.0f;
    dialog.getWindow().setAttributes(layoutParams);
    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    // Neither the back key nor an outside touch closes the dialog by default, so callers must call
    // dismiss themselves.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
  }

  public Dialog getDialog() {
    return dialog;
  }

  public void setMaxProgress(int maxProgress) {
    if (maxProgress >= 0 && null != progressBar) {
      progressBar.setMax(maxProgress);
    }
  }

  public void setSecondaryProgress(int secondaryProgress) {
    if (secondaryProgress >= 0 && null != progressBar) {
      progressBar.setSecondaryProgress(secondaryProgress);
    }
  }

  /**
   * A null or empty message keeps the previous text, so this method cannot clear the label.
   */
  public void setMessage(String s) {
    if (null != textView && !TextUtils.isEmpty(s)) {
      textView.setText(s);
    }
  }

  public void setCanceledOnTouchOutside(boolean bool) {
    try {
      dialog.setCanceledOnTouchOutside(bool);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
    try {
      dialog.setOnCancelListener(listener);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public boolean isShowing() {
    return dialog.isShowing();
  }

  public void show() {
    try {
      if (null != dialog && !dialog.isShowing()) {
        dialog.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * hide keeps the dialog, and a later show reuses it; dismiss, below, ends it.
   */
  public void hide() {
    try {
      if (null != dialog) {
        dialog.hide();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void dismiss() {
    try {
      if (null != dialog && dialog.isShowing()) {
        dialog.dismiss();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


}
