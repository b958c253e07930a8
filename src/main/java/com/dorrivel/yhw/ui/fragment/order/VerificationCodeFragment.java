/*
 * Displays a bottom dialog with a QR code of the verification URL passed to newInstance, plus the
 * code taken from that URL's tail. onCreateView inflates and binds the layout, styles the dialog
 * window, reads the URL from the arguments and then draws both views. onStart stretches the dialog
 * to the full display width, and onDismiss notifies the listener set through
 * setOnDialogDismissListener. The URL must contain "sure_verification/" followed by text, or
 * drawing fails.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.dorrivel.yhw.R;
import com.dorrivel.lib.util.DensityUtil;

public class VerificationCodeFragment extends DialogFragment {
  @BindView(R.id.qrcode)
  ImageView qrcode;
  @BindView(R.id.verify_code)
  TextView  verifyCode;
  @BindString(R.string.format_verification_num)
  String formatVerify;
  /**
   * Argument key under which newInstance stores the URL that onCreateView reads back.
   */
  public static final String VERIFY_NUM_KEY = "verfity_num";
  private             String verifyUrl;
  /**
   * Must be set before the dialog closes, since onDismiss calls it without a null check.
   */
  private             DismissListener  dismissListener;

  public static VerificationCodeFragment newInstance(String verifyCodeUrl) {
    Bundle args = new Bundle();
    args.putString(VERIFY_NUM_KEY, verifyCodeUrl);
    VerificationCodeFragment fragment = new VerificationCodeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View inflate = inflater.inflate(R.layout.dialog_qrcode, container, false);
    // Binding has to come before refreshViews, which uses qrcode, verifyCode and formatVerify.
    ButterKnife.bind(this, inflate);

    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    //去掉dialog默认的title
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    getDialog().getWindow().setWindowAnimations(R.style.DialogFragmentBottomUpAnimation);
    Bundle arguments = getArguments();
    // Read before refreshViews, which both encodes and splits this URL.
    verifyUrl = arguments.getString(VERIFY_NUM_KEY);

    refreshViews();
    return inflate;
  }

  @Override
  public void onStart() {
    super.onStart();
    //重设Dialog宽
    DisplayMetrics dm = new DisplayMetrics();
    // The width is set in onStart, once the dialog's window exists, to the display width in
    // pixels.
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
    int screenWidth = dm.widthPixels;
    WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
    lp.width = (screenWidth);
    getDialog().getWindow().setAttributes(lp);
  }

  /**
   * 刷新界面
   */
  private void refreshViews() {
    qrcode.setImageBitmap(createQrBitmap());
    // For "x/sure_verification/42" the split gives ["x/", "42"], so "42" is formatted; without the
    // marker, or with nothing after it, split[1] throws ArrayIndexOutOfBoundsException.
    String[] split = verifyUrl.split("sure_verification/");
    verifyCode.setText(String.format(formatVerify, split[1]));
  }

  private Bitmap createQrBitmap() {
    Bitmap bitmap = null;
    MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
    try {
      // Encodes the full URL as a square QR matrix of 166 dp, converted to pixels for the current
      // screen.
      BitMatrix bitMatrix = qrCodeWriter.encode(verifyUrl, BarcodeFormat.QR_CODE, DensityUtil.dp2px(getContext(), 166.0F), DensityUtil.dp2px(getContext(), 166.0F));
      BarcodeEncoder encoder = new BarcodeEncoder();
      bitmap = encoder.createBitmap(bitMatrix);
    } catch (WriterException e) {
      // On a WriterException the bitmap stays null, and an IllegalArgumentException from the
      // writer returns null too; either way setImageBitmap receives null.
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      return null;
    }
    return bitmap;
  }

  public void setOnDialogDismissListener(DismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Runs after the base class has handled the dismissal; a listener that was never set throws
    // NullPointerException here.
    dismissListener.onDismissed();
  }

  public interface DismissListener {
    void onDismissed();
  }
}
