/*
 * Loads an order's detail using the "order_id" extra of the host activity's intent and shows one
 * comment row per PayOrder. It also stores a parallel list of OrderComment objects, one per
 * PayOrder id, in that intent under ORDER_COMMENT_LIST_KEY. Submit sends that stored list, not the
 * adapter's data, so scores count only if they are written into it. Every entry needs a positive
 * productScore before the list is posted with the order id, and success finishes the activity.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.OrderCommentItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.params.order.OrderComment;
import com.dorrivel.yhw.data.model.params.order.OrderCommentsParams;
import com.dorrivel.yhw.data.model.params.order.OrderId;
import com.dorrivel.yhw.data.model.response.order.OrderDetail;
import com.dorrivel.yhw.data.model.response.order.PayOrder;
import com.dorrivel.yhw.data.service.OrderService;

import java.util.ArrayList;
import java.util.List;

public class OrderCommentFragment extends BaseFragment {
  /**
   * Intent-extra key that holds the per-product comment list between loading and submit.
   */
  public static final String ORDER_COMMENT_LIST_KEY = "order_comment_list";
  private static final String TAG = "OrderCommentFragment";
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.comment_submit) Button commentSubmit;

  private BaseRvAdapter<PayOrder> commentAdapter;
  private String orderId;

  public static OrderCommentFragment create() {

    Bundle args = new Bundle();
    OrderCommentFragment fragment = new OrderCommentFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    // Read from the activity intent, since create supplies an empty argument bundle.
    orderId = getActivity().getIntent().getStringExtra("order_id");
  }

  @Override
  public void initData() {
    super.initData();
    // The adapter is installed before the request starts so the response has something to fill.
    setupAdapter();
    loadOrderDetail();
  }

  @Override
  public void initEvent() {

  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_order_comment;
  }

  private void setupAdapter() {
    commentAdapter = new BaseRvAdapter<PayOrder>() {

      @Override
      protected RvConvertViewHolder.ConvertListener<PayOrder> createConvertHelper(int viewType) {
        return new OrderCommentItem();
      }
    };
    commentAdapter.getExtraHelper().setLoadMoreEnabled(false);
    recyclerView.setAdapter(commentAdapter);
  }

  @OnClick(R.id.comment_submit)
  public void onClick() {
    submitComments();
  }

  private void submitComments() {

    // Null until loadOrderDetail succeeds, so nothing is submitted before then.
    final List<OrderComment> list =
        getActivity().getIntent().getParcelableArrayListExtra(ORDER_COMMENT_LIST_KEY);
    if (list == null) {
      return;
    }
    // Stops at the first entry whose productScore is not above 0, and the negated test also
    // rejects NaN. Example: scores 4.0 and 0.0 show the toast and nothing is sent.
    for (OrderComment orderComment : list) {
      if (!(orderComment.productScore > 0.0F)) {
        ToastUtils.show("请评价所有商品");
        return;
      }
    }
    // On error only a toast appears, the stored list stays in the intent, and the user can submit
    // again.
    HttpRequestBuilderImpl.create(getContext()).setFlowableSilentWithLifecycle(
        RetrofitManager.createService(OrderService.class)
            .orderComment(
                JsonUtils.toJson(
                    new OrderCommentsParams(
                        list, orderId))), this).execute(new BaseResultCallback<List<String>>() {
      @Override
      public void onSuccess(List<String> list) {
        ToastUtils.show("评论成功");
        getActivity().finish();
      }

      @Override
      public void onError(RequestResultException e) {
        ToastUtils.show(e.getErrorMessage());
      }
    });
  }

  private void loadOrderDetail() {

    // This local shadows the orderId field; the field's value is wrapped as the request body.
    OrderId orderId = new OrderId(this.orderId);
    HttpRequestBuilderImpl.create(getContext()).setFlowableSilentWithLifecycle(
        RetrofitManager.createService(OrderService.class)
            .getOrderDetail(
                JsonUtils.toJson(orderId)),
        this).execute(new BaseResultCallback<OrderDetail>() {
      @Override
      public void onSuccess(OrderDetail orderDetail) {

        // Each OrderComment starts from a PayOrder id only, in the same order as the rows; a later
        // successful load would replace any scores already stored.
        ArrayList<OrderComment> list = new ArrayList<>();
        for (PayOrder payOrder : orderDetail.payOrderList) {
          OrderComment orderComment = new OrderComment(payOrder.id);
          list.add(orderComment);
        }

        // putParcelableArrayListExtra takes an ArrayList, which is why the list is declared with
        // that concrete type.
        getActivity().getIntent().putParcelableArrayListExtra(ORDER_COMMENT_LIST_KEY, list);
        commentAdapter.setData(orderDetail.payOrderList);
      }

      @Override
      public void onError(RequestResultException e) {
        ToastUtils.show(e.getErrorMessage());
      }
    });
  }
}
