/*
 * Shows a bottom dialog for typing the payment password. onCreateView styles the dialog and opens
 * the keyboard, and onStart stretches the dialog to the screen width. Each of the three buttons
 * ends by clearing the field, hiding the keyboard and dismissing. The typed text leaves only
 * through the OnSubmitListener given to setOnSubmitListener, which must be set before submit is
 * clicked.
 */
package com.dorrivel.yhw.ui.fragment.pay;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.users.ForgotPwActivity;

public class PayWordFragment extends DialogFragment {

  /**
   * Receives the password text exactly as typed, which may be empty.
   */
  public interface OnSubmitListener {
    void onSubmit(String pay_pw);
  }

  @BindView(R.id.pay_pw)
  EditText payPw;
  private OnSubmitListener submitListener;

  public PayWordFragment() {
  }

  public void setOnSubmitListener(OnSubmitListener listener) {
    submitListener = listener;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.simple_pop_pay_pw, container, false);
    // Binding has to come before payPw is used below, since this call fills that field.
    ButterKnife.bind(this, view);
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    payPw.requestFocus();
    // SOFT_INPUT_STATE_VISIBLE asks the dialog window to show the keyboard when it gains focus.
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    getDialog().getWindow()
        .setWindowAnimations(R.style.DialogFragmentBottomUpAnimation);
    InputMethodManager imm =
        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    DisplayMetrics dm = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    // The width comes from the activity's display metrics; for example, a 1080 px wide screen
    // gives a 1080 px wide dialog, and the height is left as it is.
    params.width = dm.widthPixels;
    getDialog().getWindow().setAttributes(params);
  }

  @OnClick({R.id.pop_cancel, R.id.pop_submit, R.id.forgot_pw}) @TargetApi(Build.VERSION_CODES.M)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.pop_cancel:
        break;
      case R.id.pop_submit:
        // The text is read here, before the shared steps after the switch clear it.
        submitListener.onSubmit(payPw.getText().toString());
        break;

      // Opening the reset screen still falls through to the shared steps, so the dialog closes
      // behind it.
      case R.id.forgot_pw:
        Intent intent = new Intent(getContext(), ForgotPwActivity.class);
        intent.putExtra("type", "type_pay");
        startActivity(intent);
        break;
    }
    // Runs after every button, including cancel, which has no work of its own.
    payPw.setText("");
    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(payPw.getWindowToken(), 0);
    dismiss();
  }
}
