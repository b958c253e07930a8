/*
 * Shows a full-width dialog that collects a payment password for one order and hands it to a
 * caller-supplied listener. newInstance stores the order serial, total and type as arguments, and
 * onCreateView reads them back to fill the labels. onCreateView also hides the serial row when the
 * serial is empty, chooses the submit label from the order type and forces the soft keyboard open.
 * The listener must be set through setOnSubmitListener before the submit tap, because a null
 * listener means the typed password is dropped. Every handled tap then clears the field, hides the
 * keyboard and dismisses the dialog.
 */
package com.dorrivel.yhw.ui.fragment.order;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.users.ForgotPwActivity;

public class OrderPayWordFragment extends DialogFragment {
	public static final String ARG_ORDER_SN = "order_sn";
	public static final String ARG_ORDER_TOTAL = "order_total";
	public static final String ARG_ORDER_TYPE = "order_type";
	@BindView(R.id.pay_pw)
	EditText          payPw;
	@BindView(R.id.pay_order_sn)
	TextView          payOrderSn;
	@BindView(R.id.pay_order_total)
	TextView          payOrderTotal;
	@BindView(R.id.sn)
	TextView          sn;
	@BindView(R.id.total)
	TextView          total;
	@BindView(R.id.pw)
	TextView          pw;
	@BindView(R.id.pop_submit)
	Button            popSubmit;
	@BindView(R.id.forgot_pw)
	TextView          forgotPw;
	@BindView(R.id.pop_cancel)
	ImageView         popCancel;
	private OnSubmitListener submitListener;

	/**
	 * The values go into the arguments Bundle rather than fields, so onCreateView can read them
	 * back after the framework recreates the fragment.
	 */
	public static OrderPayWordFragment newInstance(String orderSn, String orderTotal, String orderType) {
		Bundle args = new Bundle();
		OrderPayWordFragment fragment = new OrderPayWordFragment();

		args.putString(ARG_ORDER_SN, orderSn);
		args.putString(ARG_ORDER_TOTAL, orderTotal);
		args.putString(ARG_ORDER_TYPE, orderType);
		fragment.setArguments(args);

		return fragment;
	}

	public void setOnSubmitListener(OnSubmitListener listener) {
		this.submitListener = listener;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false keeps the inflated view out of the container, because the dialog fragment
		// attaches the returned view itself.
		View view = inflater.inflate(R.layout.order_pop_pay_pw, container, false);
		ButterKnife.bind(this, view);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Focus is given to the password field before the keyboard is shown, so typed input goes
		// straight into it.
		payPw.requestFocus();
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		getDialog().getWindow().setWindowAnimations(R.style.DialogFragmentBottomUpAnimation);
		((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		Bundle arg = getArguments();
		String sn = arg.getString(ARG_ORDER_SN);
		String totals = arg.getString(ARG_ORDER_TOTAL);
		String type = arg.getString(ARG_ORDER_TYPE);
		// Both values must be non-null past this point, because equals below and a switch on a
		// null String throw NullPointerException.
		if (StringUtils.isEmpty(sn))
			sn = "";
		if (StringUtils.isEmpty(type))
			type = "";
		// An empty serial hides both the label and its value, so no blank "serial" row is shown.
		if (sn.equals(""))
		{
			this.sn.setVisibility(View.GONE);
			payOrderSn.setVisibility(View.GONE);
		}
		else
			payOrderSn.setText(sn);
		// order type "2" awaits payment, "6" awaits receipt confirmation
		switch (type)
		{
			case "2":
				popSubmit.setText("确认支付");
				break;
			case "6":
				popSubmit.setText("确认收货");
				break;
			default:
				break;
		}
		// The total is shown exactly as given, with no formatting or empty check.
		payOrderTotal.setText(totals);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The window width is set here rather than in onCreateView because the dialog window's
		// attributes apply once it is started. For example, a display 1080 px wide makes the
		// dialog 1080 px wide, and the height is left unchanged.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		android.view.WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
		params.width = dm.widthPixels;
		getDialog().getWindow().setAttributes(params);
	}

	@TargetApi(Build.VERSION_CODES.M)
	@OnClick({R.id.pop_cancel, R.id.pop_submit, R.id.forgot_pw})
	public void onClick(View view) {
		switch (view.getId())
		{
			case R.id.pop_cancel:
				// Cancel does nothing of its own and relies on the shared clean-up after the
				// switch.
				break;
			case R.id.pop_submit:
				// The password is read here, before the shared code below clears the field.
				if (submitListener != null)
					submitListener.onSubmit(payPw.getText().toString());
				break;
			case R.id.forgot_pw:
				Intent intent = new Intent(getContext(), ForgotPwActivity.class);
				// The extra tells the forgot-password screen that this is the payment password.
				intent.putExtra("type", "type_pay");
				startActivity(intent);
				break;
		}
		// These steps run after every branch, including forgot-password, so the dialog is always
		// closed and the field is always emptied.
		payPw.setText("");
		((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(payPw.getWindowToken(), 0);
		dismiss();
	}

	/**
	 * Receives the raw text of the password field, which may be empty.
	 */
	public interface OnSubmitListener {
		void onSubmit(String password);
	}
}
