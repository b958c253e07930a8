/*
 * Shows the confirmation screen after an order is submitted: init reads the order number and id
 * from the host activity's intent and shows the number, and onClick leaves through one of two
 * buttons. "My order" opens the order detail screen with the stored id and finishes the host.
 * "Home" switches the main screen to its first tab and opens it. init writes to orderNum, so it
 * needs the view binding done first.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.util.AppManager;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.ui.activity.order.OrderDetailActivity;

/**
 * 描述：下单成功界面
 */

public class OrderSubmitSuccessFragment extends BaseFragment {
  @BindView(R.id.order_status)
  TextView  orderStatus;
  @BindView(R.id.order_num)
  TextView  orderNum;
  /**
   * Set in init from the intent's "order_id" extra and handed on to the detail screen; null if
   * that extra is absent.
   */
  public    String orderId;

  /**
   * The arguments stay empty; all order data comes from the host activity's intent instead.
   */
  public static OrderSubmitSuccessFragment newInstance() {
    Bundle args = new Bundle();
    OrderSubmitSuccessFragment fragment = new OrderSubmitSuccessFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_order_submit_success;
  }

  @Override
  public void initEvent() {

  }

  @Override
  public void init(Bundle savedInstanceState) {
    // If "order_sn" is absent, the concatenation below shows the text "null" as the number.
    String order_sn = getActivity()
        .getIntent()
        .getStringExtra("order_sn");
    orderId = getActivity().getIntent()
                                 .getStringExtra("order_id");
    orderNum.setText("你的订单号 : " + order_sn);
  }

  @OnClick({R.id.my_order, R.id.home})
  public void onClick(View v) {
    // Only the two ids bound by @OnClick reach this method, so one case always assigns the intent.
    Intent intent = null;
    switch (v.getId()) {
      case R.id.my_order:
        intent = new Intent(getContext(), OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        // Finishing the host removes this screen, so going back from the detail screen skips it.
        getActivity().finish();
        break;
      case R.id.home:
        intent = new Intent(getContext(), MainActivity.class);
        // The cast needs the activity AppManager reports as top to be a MainActivity; its tab is
        // switched to 0 before the intent is started.
        MainActivity mainActivity = (MainActivity) AppManager.getInstance()
                                                             .getTopActivity();
        mainActivity.selectTab(0);
        break;
    }
    startActivity(intent);
  }
}
