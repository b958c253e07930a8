/*
 * Drives the screen where an order is reviewed before it is placed. init parses the cart goods and
 * the selected address from the host activity's intent JSON extras and fills the product list. It
 * then either recalculates prices or first fetches usable coupons. Every price change goes through
 * refreshCalculation, which sends product ids, quantities, sku ids, couponId and the user id to
 * the server and renders the returned totals in showPrices. A coupon choice comes back through
 * onActivityResult with request code 9, and submitting calls createOrder2. couponId, couponName
 * and couponCount are the state shared between these steps.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.google.gson.reflect.TypeToken;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.EventBusInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.EventBusUtil;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.OrderProductItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.CheckCouponsAvailable;
import com.dorrivel.yhw.data.CheckCouponsAvailableInfo;
import com.dorrivel.yhw.data.EmployCoupons;
import com.dorrivel.yhw.data.UseCouponsList;
import com.dorrivel.yhw.data.entity.CartGoods;
import com.dorrivel.yhw.data.model.params.order.CalculateOrderParams;
import com.dorrivel.yhw.data.model.params.order.CreateOrderParams;
import com.dorrivel.yhw.data.model.params.order.OrderProduct;
import com.dorrivel.yhw.data.model.response.order.CalculateOrder;
import com.dorrivel.yhw.data.model.response.order.ProductOrder;
import com.dorrivel.yhw.data.model.response.user.Address;
import com.dorrivel.yhw.data.service.CouponsService;
import com.dorrivel.yhw.data.service.OrderService;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.ui.activity.coupons.CouponSrelevantListActivity;
import com.dorrivel.yhw.ui.activity.order.CommissionRuleActivity;
import com.dorrivel.yhw.ui.activity.order.OrderConfirmActivity;
import com.dorrivel.yhw.ui.activity.order.OrderCreateActivity;
import com.dorrivel.yhw.ui.activity.order.OrderDetailActivity;
import com.dorrivel.yhw.util.Validator;
import com.dorrivel.yhw.util.PriceFormatUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderCreateFragment extends BaseFragment {
    private static final String TAG = "OrderCreateFragment";
    /**
     * Groups thousands and always shows two decimals: 1234.5 formats as "1,234.50" and 0 as
     * "0.00".
     */
    private static DecimalFormat priceFormat = new DecimalFormat("###,##0.00");

    @BindView(R.id.order_address)
    TextView orderAddress;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.pay_total)
    TextView payTotal;
    @BindView(R.id.pay_submit)
    Button paySubmit;
    @BindView(R.id.product_total)
    TextView productTotal;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.should_pay)
    TextView shouldPay;
    @BindView(R.id.oreder_create_coupons)
    TextView orederCreateCoupons;
    @BindView(R.id.commission)
    TextView commission;
    @BindView(R.id.rule)
    ImageView rule;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;
    @BindView(R.id.re_discount_amount)
    TextView tvDiscountAmount;

    /**
     * Format patterns read from string resources; showPrices passes each one through String.format
     * with a single formatted price, and couponsNumber is filled with couponCount.
     */
    @BindString(R.string.format_m)
    String formatM;
    @BindString(R.string.format_add_m)
    String formatAddM;
    @BindString(R.string.format_subtract_m)
    String formatSubtractM;
    @BindString(R.string.format_cash)
    String formatCash;
    @BindString(R.string.coupons_number)
    String couponsNumber;

    /**
     * Parsed in init; both init and refreshCalculation treat null as no goods.
     */
    private List<CartGoods> cartGoods;
    /**
     * Null until it is passed in the intent or found by loadAddress; pay_submit refuses to create
     * an order while it is null.
     */
    private Address address;
    /**
     * Derived in init from the isbuy extra and sent unchanged in CreateOrderParams.
     */
    private int orderType; //1 购物车 2 直接购买
    /**
     * Filled by loadCoupons and serialized into the coupon picker's intent so that the picker can
     * list them.
     */
    private List<UseCouponsList> usableCoupons;
    /**
     * One entry per cart item (quantity, product id, price), built in init and sent as the coupon
     * availability query.
     */
    private List<CheckCouponsAvailableInfo> couponCheckInfos;

    /**
     * Starts empty, so a price calculation made before any coupon is chosen sends an empty id.
     */
    private String couponId = "";   //优惠券id
    private String couponName;      //优惠券name
    /**
     * Total number of usable coupons reported by the server; used for the count text when the
     * picker returns no name.
     */
    private int couponCount;

    public static OrderCreateFragment newInstance() {
        Bundle args = new Bundle();
        OrderCreateFragment fragment = new OrderCreateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_create;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((OrderCreateActivity) getActivity()).setToolbarTitle("确认订单");
        // A direct purchase maps to type 2, and anything else, including a missing extra, maps to
        // cart type 1.
        boolean isBuy = getActivity().getIntent().getBooleanExtra("isbuy", false);
        orderType = isBuy ? 2 : 1;
        String list = getActivity().getIntent().getStringExtra("buy_cart_list");
        // An empty or missing buy_cart_list is parsed as "[]", so a missing extra yields an empty
        // list to parse.
        cartGoods = JsonUtils.fromJson(Validator.isNotEmpty(list) ? list : "[]", new TypeToken<List<CartGoods>>() {
        });

        //检索是否可用优惠券
        couponCheckInfos = new ArrayList<>();
        if (cartGoods != null) {
            for (CartGoods cartGood : cartGoods) {
                CheckCouponsAvailableInfo info = new CheckCouponsAvailableInfo(cartGood.getQuantity(), cartGood.getProductId(), cartGood.getPrice());
                couponCheckInfos.add(info);
            }
        }

        // The fields start at 0 and null, so the first init always queries coupons; a later init
        // on the same instance with a coupon already found reuses it and only recalculates.
        if (couponCount != 0 && couponName != null) {
            orederCreateCoupons.setText(couponName);
            refreshCalculation();
        } else {
            loadCoupons();//查找可用优惠券
        }
        // Each row is rendered by OrderProductItem, and load-more is switched off because every
        // item is already present.
        BaseRvAdapter<CartGoods> adapter = new BaseRvAdapter<CartGoods>(cartGoods) {
            @Override
            protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                return new OrderProductItem();
            }
        };
        adapter.getExtraHelper().setLoadMoreEnabled(false);
        productList.setAdapter(adapter);
        // Only the first item's corporation name is shown as the shop name.
        if (cartGoods != null && !cartGoods.isEmpty()) {
            shopName.setText(cartGoods.get(0).getCorporationName());
        }

        String address = getActivity().getIntent().getStringExtra("select_address");
        // Parsed here; initData either shows it or, when it is null, replaces it through
        // loadAddress.
        this.address = JsonUtils.fromJson(address, Address.class);

        setLazyLoad(false);
    }

    @Override
    public void initData() {
        super.initData();
        // With an address, the submit button becomes clickable with white text on an opaque
        // background colour; without one, loadAddress fetches the user's addresses.
        if (address != null) {
            orderAddress.setText(address.consignee + address.mobile + "\n" + address.addressForName
                    + address.address);
            paySubmit.setClickable(true);
            paySubmit.setTextColor(0xffffffff);
            paySubmit.setBackgroundColor(0xfff1d82c);
        } else {
            //这里可以加载默认地址
            loadAddress();
        }
    }

    @OnClick({R.id.order_address, R.id.pay_submit, R.id.oreder_create_coupons, R.id.rule})
    public void onClick(View v) {
        switch (v.getId()) {
            // Request code 9 is matched in onActivityResult; the picker receives the
            // is_order_create flag and the current usable coupons as JSON.
            case R.id.oreder_create_coupons: {
                Intent intent = new Intent(getContext(), CouponSrelevantListActivity.class);
                intent.putExtra("is_order_create", true);//订单创建时
                intent.putExtra("order_create_use_coupons", JsonUtils.toJson(usableCoupons));//可用优惠券的部分信息列表
                startActivityForResult(intent, 9);
                break;
            }
            case R.id.order_address:
                ((OrderCreateActivity) getActivity()).showAddressSelect();
                break;
            case R.id.pay_submit:
                // Checked here because createOrder2 reads address.id.
                if (address == null) {
                    ToastUtils.show("请选择地址");
                } else {
                    createOrder2();
                }
                break;
            case R.id.rule:
                Intent ruleIntent = new Intent(getActivity(), CommissionRuleActivity.class);
                AppManager.getInstance().startActivity3(ruleIntent);
                break;
        }
    }

    /*
    * 优惠卷查询方法
    * */
    private void loadCoupons() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(CouponsService.class)
                        .getGoodsPackages(JsonUtils.toJson(new CheckCouponsAvailable(couponCheckInfos))), this).execute(new BaseResultCallback<EmployCoupons>() {
            @Override
            public void onSuccess(EmployCoupons data) {
                // When the server reports coupons, the first listed one is preselected so that the
                // price calculation applies it, and couponCount keeps the total for later display.
                if (data.totalCount > 0) {
                    usableCoupons = data.listDate;

                    orederCreateCoupons.setClickable(true);
                    couponCount = data.totalCount;

                    // The list is checked separately, so a positive count with an empty list
                    // leaves couponId and the label unchanged.
                    if (usableCoupons.size() > 0) {
                        couponId = usableCoupons.get(0).id;
                        couponName = usableCoupons.get(0).name;
                        orederCreateCoupons.setText(couponName);
                    }
                } else {
                    orederCreateCoupons.setText(R.string.no_order_coupons);
                }
                // Prices are recalculated on every successful response, whether or not a coupon
                // was found.
                refreshCalculation();
            }

            @Override
            public void onError(RequestResultException e) {
                // A failed coupon lookup still recalculates, using whatever couponId holds (empty
                // on a first load).
                refreshCalculation();
            }
        });
    }

    /**
     * Converts every cart item into an OrderProduct, so cartGoods must be non-null when submit is
     * pressed.
     */
    private void createOrder2() {
        List<OrderProduct> list = new ArrayList<>();
        for (CartGoods val : cartGoods) {
            list.add(new OrderProduct(val));
        }
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(OrderService.class)
                        .createOrder(JsonUtils.toJson(new CreateOrderParams(list, orderType, remark.getText().toString(), address.id, couponId))), this)
                .execute(new BaseResultCallback<ProductOrder>() {
                    @Override
                    public void onSuccess(ProductOrder data) {
                        Intent intent = null;
                        // Status 1 opens the confirmation screen with the order number and id, and
                        // status 2 opens order detail with status "2". Any other status leaves
                        // intent null, so nothing further happens.
                        if (data.status == 1) {
                            intent = new Intent(getActivity(), OrderConfirmActivity.class);
                            intent.putExtra("order_sn", data.orderSn);
                            intent.putExtra("order_id", data.id);
                        } else if (data.status == 2) {
                            intent = new Intent(getContext(), OrderDetailActivity.class);
                            intent.putExtra("order_id", data.id);
                            intent.putExtra("order_status", "2");
                        }

                        if (intent != null) {
                            // The product_details refresh event is posted only when the screen
                            // actually navigates away.
                            EventBusUtil.postEvent(new EventBusInfo("product_details", "refresh"));
                            getActivity().startActivity(intent);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * Takes the first returned address as the order address and writes it back into the
     * select_address extra, so a later init on this activity parses it instead of fetching it
     * again.
     */
    private void loadAddress() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class).getAddress(), this)
                .execute(new BaseResultCallback<ListData<Address>>() {
                    @Override
                    public void onSuccess(ListData<Address> listData) {
                        // An empty list shows a prompt and leaves address null, so pay_submit
                        // keeps asking for an address.
                        if (listData.listDate.size() != 0) {
                            address = listData.listDate.get(0);
                            orderAddress.setText(address.consignee + address.mobile + "\n" + address.addressForName + address.address);
                            getActivity().getIntent().putExtra("select_address", JsonUtils.toJson(address));
                        } else {
                            orderAddress.setText("您还没有创建收货地址");
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and 9 matches the coupon picker request.
        if (-1 == resultCode && 9 == requestCode) {
            // Both values are overwritten from the result, so an absent id extra sets couponId to
            // null, and that null is sent in the next calculation.
            couponId = data.getStringExtra("coupons_use_id");   //优惠券id
            couponName = data.getStringExtra("coupons_use_name");   //优惠券name
            // With no name, the label falls back to the count text; for example, couponsNumber is
            // filled with a couponCount of 3.
            if (couponName != null && !StringUtils.isEmpty(couponName)) {
                orederCreateCoupons.setText(couponName);
            } else {
                orederCreateCoupons.setText(String.format(couponsNumber, couponCount));
            }
            refreshCalculation();
        }
    }

    /*
    * 价格计算方法
    * */
    private void refreshCalculation() {
        // Without goods there is nothing to price, so the server is not called.
        if (cartGoods == null || cartGoods.isEmpty())
            return;
        List<CalculateOrderParams.ProductInfoParams> list = new ArrayList<>();
        for (CartGoods val : cartGoods) {
            CalculateOrderParams.ProductInfoParams obj = new CalculateOrderParams.ProductInfoParams();
            obj.product_id = val.getProductId();
            obj.qty = val.getQuantity();
            obj.sku_id = val.getSkuId();
            list.add(obj);
        }

        // The request body is built with fastjson's JSONObject.toJSON, unlike the other requests,
        // and it carries the user id alongside couponId.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(OrderService.class)
                        .calculateOrder(
                                JSONObject.toJSON(new CalculateOrderParams(couponId, DisplayUtils.getUserId(getContext()), list)).toString()
                        ), this)
                .execute(new BaseResultCallback<CalculateOrder>() {
                    @Override
                    public void onSuccess(CalculateOrder data) {
                        showPrices(data);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                        // A failed price calculation shows the error and finishes the host
                        // activity.
                        getActivity().finish();
                    }
                });
    }

    private void showPrices(CalculateOrder calculateOrder) {

        // Each amount goes through BigDecimal and priceFormat before it is placed in its pattern;
        // for example, 1234.5 is shown as 1,234.50 inside formatM.
        productTotal.setText(PriceFormatUtils.formatPrice(getContext(), String.format(
                formatM, priceFormat.format(new BigDecimal(calculateOrder.product_price)))));   //商品总额

        freight.setText(PriceFormatUtils.formatPrice(getContext(), String.format(
                formatAddM, priceFormat.format(new BigDecimal(calculateOrder.freight)))));      //运费

        tvDiscountAmount.setText(PriceFormatUtils.formatPrice(getContext(), String.format(
                formatSubtractM, priceFormat.format(new BigDecimal(calculateOrder.deduction_price)))));  //优惠券抵扣

        // The amount due is shown as the bare formatted number with no pattern.
        shouldPay.setText(PriceFormatUtils.formatPrice(getContext(), priceFormat.format(
                new BigDecimal(calculateOrder.shouldPay))));    //应付

        String commissionStr = calculateOrder.commission;
        // Commission is truncated, not rounded, to two decimals: "12" becomes "12.000" and then
        // "12.00", "5.1" becomes "5.1000" and then "5.10", and "3.4567" becomes "3.4567000" and
        // then "3.45".
        commissionStr = commissionStr.contains(".") ? commissionStr + "000" : commissionStr + ".000";
        commissionStr = commissionStr.substring(0, (commissionStr.indexOf(".") + 3));
        commission.setText(PriceFormatUtils.formatPrice(getContext(), String.format(
                formatCash, commissionStr)));    //佣金

        // The total line joins the item count with the formatted amount.
        payTotal.setText(PriceFormatUtils.formatPrice(getContext(), calculateOrder.totalPty + "件总计: "
                + priceFormat.format(new BigDecimal(calculateOrder.amount))));
    }

}
