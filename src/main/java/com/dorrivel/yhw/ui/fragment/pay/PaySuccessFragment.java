/*
 * Shows a payment success screen whose message text comes from the hosting activity's intent, and
 * finishes that activity when the finish button is clicked.
 */
package com.dorrivel.yhw.ui.fragment.pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;

public class PaySuccessFragment extends BaseFragment {

  public static final String EXTRA_MESSAGE = "message";

  @BindView(R.id.finish_message)
  TextView finishMessage;

  public PaySuccessFragment() {
  }

  public static PaySuccessFragment newInstance() {
    Bundle args = new Bundle();
    PaySuccessFragment fragment = new PaySuccessFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    Intent intent = getActivity().getIntent();
    // Reads the same "message" key that EXTRA_MESSAGE names; the arguments bundle from
    // newInstance() is empty and is not consulted.
    String message = intent.getStringExtra("message");
    finishMessage.setText(message);
  }

  @OnClick(R.id.finish)
  public void onClick(){
    // Closes the whole host activity, not just this fragment.
    getActivity().finish();
  }

  @Override
  public void initEvent() {

  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_pay_success;
  }

}
