/*
 * Handles the confirm-order step of an order. Tapping submit first fetches the user's wealth info
 * silently. If no pay password exists, a dialog asks the user to set one; otherwise the
 * pay-password entry dialog opens. A password entered there is sent with the order id to the
 * confirm-order endpoint, and success opens CommentActivity for the same order and pops this
 * fragment. The order values come only from the argument bundle that create builds and init reads,
 * and both dialogs are cached in fields and reused on later taps.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindString;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.params.order.ConfirmOrderParams;
import com.dorrivel.yhw.data.model.response.user.Wealth;
import com.dorrivel.yhw.data.service.OrderService;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.ui.activity.order.CommentActivity;
import com.dorrivel.yhw.ui.activity.order.OrderDetailActivity;
import com.dorrivel.yhw.ui.activity.users.ForgotPwActivity;
import com.dorrivel.yhw.ui.view.NoticeDialog;
import com.dorrivel.yhw.util.FragmentNavigator;

import java.util.List;

/**
 * 确认收货
 */

public class ConfirmOrderFragment extends BaseFragment {

  /**
   * Argument keys shared by create and init; the order id uses the bare literal "order_id" in both
   * places instead of a constant, so the two must change together.
   */
  public static final String TOTAL_PRICE_KEY = "total_price";
  public static final String ORDER_NUMBER_KEY = "order_number";
  public static final String ORDER_STATUS_ID_KEY = "order_status_id";
  /**
   * Filled from string resources when the view binding is built, and used only to build the dialog
   * shown for error type "8".
   */
  @BindString(R.string.error_pay_pw) String errorPayPw;
  @BindString(R.string.forget_pw) String forgetPw;
  @BindString(R.string.input_again) String inputAgain;

  /**
   * Both dialogs are created on first use and kept; the pay-word dialog keeps the order number,
   * price and status id it was first built with.
   */
  private OrderPayWordFragment orderPayWordDialog;
  private NoPayPasswordFragment noPayPasswordDialog;
  private String orderId;
  private String orderNumber;
  private String totalPrice;
  private String orderStatusId;


  public static ConfirmOrderFragment create(String orderId, String orderNumber,
      String totalPrice, String orderStatusId) {

    Bundle args = new Bundle();
    args.putString("order_id", orderId);
    args.putString(ORDER_NUMBER_KEY, orderNumber);
    args.putString(TOTAL_PRICE_KEY, totalPrice);
    args.putString(ORDER_STATUS_ID_KEY, orderStatusId);
    ConfirmOrderFragment fragment = new ConfirmOrderFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    // getArguments() is non-null only because create always sets a bundle, so a fragment built
    // another way throws here. After the fields are read, the toolbar title is set on AppManager's
    // top activity cast to OrderDetailActivity, so any other host throws a ClassCastException.
    orderId = getArguments().getString("order_id");
    orderNumber = getArguments().getString(ORDER_NUMBER_KEY);
    totalPrice = getArguments().getString(TOTAL_PRICE_KEY);
    orderStatusId = getArguments().getString(ORDER_STATUS_ID_KEY);
    ((OrderDetailActivity) AppManager.getInstance().getTopActivity())
        .setToolbarTitleRes(R.string.tab_confirm_order);
  }

  @Override
  public void initEvent() {

  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_confirm_order;
  }

  @OnClick(R.id.submit)
  public void onClick() {

    checkPayPassword();
  }


  /**
   * Only the payPdExist flag of the response is used. When it is false, the set-password dialog is
   * shown and the method returns before the entry dialog can open.
   */
  private void checkPayPassword() {

    HttpRequestBuilderImpl.create(getContext()).setFlowableSilentWithLifecycle(
        RetrofitManager.createService(UserService.class).getUserCreditInfo(), this)
        .execute(new BaseResultCallback<Wealth>() {
          @Override
          public void onSuccess(Wealth wealth) {
            // 未设置支付密码
            if (!wealth.payPdExist) {

              if (noPayPasswordDialog == null) {
                noPayPasswordDialog = NoPayPasswordFragment.create();
              }
              noPayPasswordDialog.show(
                  getActivity().getSupportFragmentManager(), "设置支付密码");
              return;
            }

            showPayWordDialog();
          }

          @Override
          public void onError(RequestResultException e) {

            // A failed lookup only shows a toast, and neither dialog opens.
            ToastUtils.show(e.getErrorMessage());
          }
        });
  }

  /**
   * The submit listener is reassigned on every call, after show, replacing the previous one; the
   * retry path from error type "8" comes back through here.
   */
  private void showPayWordDialog() {

    if (orderPayWordDialog == null) {
      orderPayWordDialog = OrderPayWordFragment.newInstance(orderNumber, totalPrice, orderStatusId);
    }
    orderPayWordDialog.show(getActivity().getSupportFragmentManager(), "输入支付密码");
    orderPayWordDialog.setOnSubmitListener(new OrderPayWordFragment.OnSubmitListener() {
      @Override
      public void onSubmit(String password) {

        // Only status "6" leads to confirmReceipt; for any other status value the entered password
        // is ignored.
        switch (orderStatusId) {
          case "6":
            confirmReceipt(password);
            break;
        }
      }
    });
  }

  /**
   * Sends the order id and pay password as JSON with a loading indicator, bound to this fragment's
   * lifecycle.
   */
  private void confirmReceipt(String payPassword) {

    HttpRequestBuilderImpl.create(getContext()).setFlowableLoadingWithLifecycle(
        RetrofitManager.createService(OrderService.class)
            .confirmOrder(JsonUtils.toJson(new ConfirmOrderParams(orderId, payPassword))), this)
        .execute(new BaseResultCallback<List<String>>() {
          @Override
          public void onSuccess(List<String> list) {

            ToastUtils.show("确认收货成功");
            // The comment screen receives the same order id under the "order_id" extra.
            Intent intent = new Intent(getContext(), CommentActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
            // Popped after the activity is started, so this step leaves the back stack once the
            // comment screen opens.
            FragmentNavigator.popBackStack(getFragmentManager());
          }

          @Override
          public void onError(RequestResultException e) {

            // Only ResponseMessageException failures are handled; any other failure ends with no
            // feedback.
            if (e.getThrowable() instanceof ResponseMessageException) {

              switch (e.getErrorType()) {
                // Error type "5" produces no toast or dialog.
                case "5":
                  break;
                case "8":
                  // The left button opens ForgotPwActivity with type "type_pay"; the right button
                  // reopens the cached pay-word dialog so the user can enter the password again.
                  NoticeDialog dialog = NoticeDialog.newInstance(errorPayPw, forgetPw, inputAgain);
                  dialog.setOnLeftListener(new NoticeDialog.OnLeftListener() {
                    @Override
                    public void onLeftClick() {

                      Intent intent1 = new Intent(getContext(), ForgotPwActivity.class);
                      intent1.putExtra("type", "type_pay");
                      startActivity(intent1);
                    }
                  });
                  dialog.setOnRightListener(new NoticeDialog.OnRightListener() {
                    @Override
                    public void onRightClick() {

                      showPayWordDialog();
                    }
                  });
                  dialog.show(getFragmentManager(), "");
                  break;
                default:
                  ToastUtils.show(e.getErrorMessage());
              }
            }
          }
        });
  }
}
