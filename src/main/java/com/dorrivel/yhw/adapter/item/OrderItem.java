/*
 * Renders one order in the order list and drives its actions. onConvert records the Order, cancels
 * any countdown left from an earlier bind, fills either a single-product block or an image strip,
 * then calls refreshStatusButtons, which labels the buttons by statusId and, for "1" and "2",
 * counts down to cancelOrderTime. When that countdown ends, a 5-second countdown follows, and its
 * end removes the row from the fragment or refreshes the fragment. Clicks route by view id and
 * statusId to detail, comment or logistics screens or to a cancel dialog, whose successful request
 * rewrites the status and redraws the buttons.
 */
package com.dorrivel.yhw.adapter.item;

import com.dorrivel.lib.util.DateUtils;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.CountdownUtil;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.TimeUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.params.order.CancelOrderId;
import com.dorrivel.yhw.data.model.response.order.GoodsInfo;
import com.dorrivel.yhw.data.model.response.order.Order;
import com.dorrivel.yhw.data.service.OrderService;
import com.dorrivel.yhw.ui.activity.order.CommentActivity;
import com.dorrivel.yhw.ui.activity.order.LogisticsActivity;
import com.dorrivel.yhw.ui.activity.order.OrderDetailActivity;
import com.dorrivel.yhw.ui.fragment.order.OrderListFragment;
import com.dorrivel.yhw.ui.view.CustomDialog;
import com.dorrivel.yhw.util.PriceFormatUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Each instance binds one row at a time, and the fragment passed in scopes its countdowns and
 * cancel requests and receives its removal and refresh calls.
 */
public class OrderItem  extends BaseRvItemHelper<Order> {

    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.product_image)
    ImageView productImage;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.ll_simple_product)
    LinearLayout llSimpleProduct;
    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.product_count)
    TextView productCount;
    @BindView(R.id.order_other_edit)
    Button orderOtherEdit;
    @BindView(R.id.order_edit)
    Button orderEdit;
    @BindView(R.id.order_m)
    TextView orderM;
    @BindView(R.id.count_down)
    TextView countDown;

    /**
     * Set only by the two-argument constructor and read only when the 5-second countdown ends:
     * "待付款" removes the row, and any other value, including null from the one-argument
     * constructor, refreshes the fragment.
     */
    private String status;

    private OrderListFragment fragment;
    private Order order;
    private int position;
    /**
     * Latest countdown subscription, kept so the next onConvert can cancel it; otherwise a
     * recycled row would keep ticking the old order's time and could later remove or refresh on
     * its behalf.
     */
    private Subscription countDownSubscription;

    public OrderItem(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    public OrderItem(OrderListFragment fragment, String status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public void onConvert(final Order item, int position) {
        // Click handlers, the touch listener and the countdown callbacks read this field when they
        // run, so they act on the order most recently bound here.
        order = item;
        this.position = position;
        if (countDownSubscription != null) {
            countDownSubscription.cancel();
            countDownSubscription = null;
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetail();
            }
        });
        // goodsInfos must not be null. Exactly one item shows the name-and-image block; any other
        // count, including zero, builds the strip, so an empty list gives an empty strip.
        int imageCount = item.goodsInfos.size();
        if (imageCount == 1) {
            // Placeholder and error both use default_img_list, so a missing or failing thumbnail
            // shows the same default image.
            String imgUrl = AppConfig.toFullImgUrl(item.goodsInfos.get(0).goodsThumb);
            Glide.with(productImage.getContext())
                    .load(imgUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.default_img_list)
                            .error(R.mipmap.default_img_list))
                    .into(productImage);
            productName.setText(item.goodsInfos.get(0).goodsName);
        } else {
            // A fresh adapter over goodsInfos is built on every bind that takes this branch; each
            // cell center-crops its thumbnail.
            BaseRvAdapter<GoodsInfo> imageAdapter = new BaseRvAdapter<GoodsInfo>(item.goodsInfos) {
                @Override
                protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {

                    return new BaseRvItemHelper<GoodsInfo>() {

                        ImageView imageView;

                        @Override
                        public void bindHolder(RecyclerView.ViewHolder viewHolder) {
                            super.bindHolder(viewHolder);
                            // The cell's ImageView is looked up once per holder here and reused by
                            // every onConvert of that cell.
                            imageView = (ImageView) viewHolder.itemView.findViewById(R.id.product_image);
                        }

                        @Override
                        public void onConvert(GoodsInfo goodsInfo, int position) {
                            Glide.with(imageView.getContext())
                                    .load(AppConfig.toFullImgUrl(goodsInfo.goodsThumb))
                                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.default_img_list).error(R.mipmap.default_img_list))
                                    .into(imageView);
                        }

                        @Override
                        protected int getLayoutId() {
                            return R.layout.rv_item_simple_list_image;
                        }
                    };
                }
            };
            // Load-more is switched off so the strip holds only this order's goods.
            imageAdapter.getExtraHelper().setLoadMoreEnabled(false);
            imageList.setAdapter(imageAdapter);
            //item的点击不是每一个都有，所以放这里
            imageList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Only an UP while exactly one DOWN is counted opens the detail and consumes
                    // the event. A MOVE after more than one DOWN or while the strip is dragged,
                    // and any other ending, resets the count and passes the event on so the strip
                    // can still scroll.
                    if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){ //按下
                        // Trace: DOWN then UP reaches the UP with a count of 1, opens the detail
                        // and resets to 0; DOWN, a dragging MOVE, then UP reaches the UP with 0,
                        // so the event is passed on.
                        touchCount = touchCount+1;
                    } else if(motionEvent.getAction() == MotionEvent.ACTION_MOVE){ //滑动
                        if(touchCount > 1 || imageList.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING){
                            touchCount = 0;
                        }
                    } else {
                        if(touchCount == 1 && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            openDetail();
                            touchCount = 0;
                            return true;
                        }
                        if(touchCount > 0){
                            touchCount = 0;
                        }
                    }
                    return false;
                }
            });
        }
        // The text uses totalCount rather than the number of thumbnails in goodsInfos.
        productCount.setText("共" + item.totalCount + "件商品");
        // INVISIBLE keeps the single-product block's layout space while the strip is shown; the
        // strip is GONE in single-product mode.
        llSimpleProduct.setVisibility(imageCount == 1 ? View.VISIBLE : View.INVISIBLE);
        imageList.setVisibility(imageCount == 1 ? View.GONE : View.VISIBLE);
        shopName.setText(item.corporationName);

        // The pattern groups thousands and keeps two decimals, e.g. 1234.5 becomes "1,234.50" and
        // 0 becomes "0.00".
        DecimalFormat df = new DecimalFormat("###,##0.00");
        BigDecimal bd = new BigDecimal(item.totalPrice);
        String orderPriceStr = "订单金额: " + df.format(bd);
        orderM.setText(PriceFormatUtils.formatPrice(orderM.getContext(), orderPriceStr));

        //根据订单状态显示按钮
        refreshStatusButtons();
    }

    /**
     * Shared by every touch listener this helper installs; it is reset only inside that listener,
     * after an opened tap, a drag, or any other ending.
     */
    private int touchCount = 0;

    /**
     * statusId must be non-null, since switching on a null String throws NullPointerException. The
     * countdown is hidden first so only statuses "1" and "2" show it again; after a successful
     * cancel, statusId "10" falls to default and hides both buttons.
     */
    private void refreshStatusButtons() {
        orderStatus.setText(order.status);
        countDown.setVisibility(View.GONE);
        switch (order.statusId) {
            case "1":
                orderEdit.setVisibility(View.GONE);
                orderOtherEdit.setVisibility(View.VISIBLE);
                orderOtherEdit.setText("取消订单");
                countDown.setVisibility(View.VISIBLE);
                // May hide the countdown again when cancelOrderTime is already past.
                startCountDown(false);
                break;
            case "2":
                orderEdit.setVisibility(View.VISIBLE);
                orderOtherEdit.setVisibility(View.VISIBLE);
                orderEdit.setText("去支付");
                orderOtherEdit.setText("取消订单");
                countDown.setVisibility(View.VISIBLE);
                startCountDown(false);
                break;
            case "9":
                orderEdit.setVisibility(View.VISIBLE);
                orderEdit.setText("评论");
                orderOtherEdit.setVisibility(View.GONE);
                // The logistics button appears only when an express number exists; otherwise
                // orderOtherEdit stays GONE.
                if (!TextUtils.isEmpty(order.expressNumber)) {
                    orderOtherEdit.setVisibility(View.VISIBLE);
                    orderOtherEdit.setText("查看物流");
                }
                break;
            case "6":
                orderEdit.setVisibility(View.VISIBLE);
                orderOtherEdit.setVisibility(View.GONE);
                orderEdit.setText("确认收货");
                if (!TextUtils.isEmpty(order.expressNumber)) {
                    orderOtherEdit.setVisibility(View.VISIBLE);
                    orderOtherEdit.setText("查看物流");
                }
                break;

            case "7":
            case "8":
                orderEdit.setVisibility(View.VISIBLE);
                orderEdit.setText("评论");
                orderOtherEdit.setVisibility(View.GONE);
                break;
            default:
                orderEdit.setVisibility(View.GONE);
                orderOtherEdit.setVisibility(View.GONE);
        }
    }

    /**
     * 设置倒计时
     * @param autoCancel 为 true 时倒计时5秒后移除或刷新订单
     */
    private void startCountDown(final boolean autoCancel) {
        // In the normal run the length is the whole seconds left until cancelOrderTime, truncated:
        // an end minus now of 90500 ms gives 90. An empty cancelOrderTime starts nothing.
        int seconds;
        if(autoCancel) {
            seconds = 5;
        } else{
            if (TextUtils.isEmpty(order.cancelOrderTime)) {
                return;
            }
            long end = DateUtils.toMillis(order.cancelOrderTime);
            long now = DateUtils.currentTime();
            // A deadline already reached hides and clears the countdown and starts nothing, so no
            // 5-second run follows either.
            if (now >= end) {
                countDown.setVisibility(View.GONE);
                countDown.setText("");
                return;
            }
            seconds = (int) ((end - now) / 1000);
        }
        // Holds this run's own subscription so onNext cancels the right run even after a later run
        // has overwritten countDownSubscription.
        final Subscription[] dd=new Subscription[1];
        // The stream is tied to the fragment's lifecycle through RxLifecycleUtils.
        CountdownUtil.countdown(seconds)   //countdown以秒为单位
                .as(RxLifecycleUtils.<Integer>bindLifecycle(fragment))
                .subscribeWith(new Subscriber<Object>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        dd[0]=s;
                        countDownSubscription = s;
                        // Requests every tick up front; a Reactive Streams subscriber that
                        // requests nothing receives no onNext.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Object o) {
                        Integer time = (Integer) o;
                        if(!autoCancel) {
                            // A GONE countdown acts as the stop signal: once refreshStatusButtons
                            // shows a status without a countdown, as after a cancel, the next tick
                            // cancels this run, which stops it before onComplete, so no 5-second
                            // run is started.
                            if (countDown.getVisibility() == View.GONE) {
                                dd[0].cancel();
                                countDown.setText("");
                            } else {
                                countDown.setText("还剩：" + TimeUtils.formatCountdown(time));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                        // In the 5-second run, ticks are ignored and only completion acts. The
                        // removal uses the row's current adapter position.
                        if(autoCancel){
                            // Uses the holder's current adapter position; NO_POSITION, for a row
                            // no longer in the adapter, skips the removal.
                            if("待付款".equals(status)) {
                                int current = viewHolder.getAdapterPosition();
                                if (current != RecyclerView.NO_POSITION) {
                                    fragment.removeItem(current);
                                }
                            }else {
                                fragment.autoRefresh();
                            }
                        } else {
                            // The end of the normal run starts the 5-second run, shows "取消中" and
                            // makes both buttons INVISIBLE, so they take no taps until the row is
                            // removed or refreshed.
                            startCountDown(true);
                            countDown.setText("取消中");
                            orderEdit.setVisibility(View.INVISIBLE);
                            orderOtherEdit.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    /**
     * Only status "2" adds order_status to the extras, the same flag that the order_edit button
     * passes for that status.
     */
    private void openDetail(){
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        intent.putExtra("order_id", order.id);
        if("2".equals(order.statusId)) {
            intent.putExtra("order_status", "2");
        }
        getContext().startActivity(intent);
    }
    @OnClick({R.id.order_edit, R.id.order_other_edit})
    public void onClick(View view) {
        // intent stays null for a status with no case, and then the click does nothing.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.order_edit:
                Context context = orderEdit.getContext();
                switch (order.statusId) {
                    //去支付
                    case "2":
                        intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("order_id", order.id);
                        intent.putExtra("order_status", "2");
                        break;
                    case "6":
                        //确认收货
                        intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("order_id", order.id);
                        break;
                    //直接评论
                    case "7":
                    case "8":
                    case "9":
                        intent = new Intent(context, CommentActivity.class);
                        intent.putExtra("order_id", order.id);
                        break;
                }
                if (intent != null) {
                    context.startActivity(intent);
                }
                break;
            case R.id.order_other_edit:
                // context was declared under the order_edit case; all switch cases share one scope
                // in Java, so it is reassigned here.
                context = orderOtherEdit.getContext();

                switch (order.statusId) {

                    case "2":
                    case "1":
                        intent = null;
                        // No screen opens here; the dialog performs the cancel itself.
                        showCancelDialog();

                        break;
                    case "6":
                    case "9":
                        intent = new Intent(context, LogisticsActivity.class);
                        intent.putExtra("order_id", order.id);
                        // The whole Order goes into the Intent as an extra, so Order must be
                        // Serializable or Parcelable.
                        intent.putExtra("order_info", order);
                        break;
                    case "14":
                        intent = new Intent(context, CommentActivity.class);
                        intent.putExtra("order_id", order.id);
                        break;
                }
                if (intent != null) {
                    context.startActivity(intent);
                }
                break;
        }
    }

    /**
     * The cancel request runs silently and is scoped to the fragment's lifecycle; the dialog is
     * dismissed as soon as the request is sent, without waiting for the result.
     */
    private void showCancelDialog() {
        final CustomDialog dialog = new CustomDialog(viewHolder.itemView.getContext(), "确定取消订单？");
        dialog.show();
        dialog.setDialogListener(new CustomDialog.CustomDialogListener() {
            @Override
            public void onSubmit() {
                HttpRequestBuilderImpl.create(getContext())
                        .setFlowableSilentWithLifecycle(RetrofitManager.createService(OrderService.class).cancelOrder(JsonUtils.toJson(new CancelOrderId(order.id))), fragment)
                        .execute(new BaseResultCallback<List<String>>() {
                            @Override
                            public void onSuccess(List<String> list) {
                                // Success is applied locally instead of reloading: the bound Order
                                // is marked cancelled, and refreshStatusButtons hides both buttons
                                // through its default case. A running countdown then stops on its
                                // next tick because countDown is GONE.
                                order.status = "已取消";
                                order.statusId = "10";
                                refreshStatusButtons();
                            }

                            @Override
                            public void onError(RequestResultException requestResultException) {
                                // On failure the order stays unchanged and only the server's
                                // message is shown.
                                ToastUtils.show(requestResultException.getErrorMessage());
                            }
                        });
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_order_n;
    }
}
