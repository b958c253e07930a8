package com.dorrivel.yhw.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.data.model.response.order.AlipaySignature;
import com.dorrivel.yhw.data.model.response.order.CalculateOrder;
import com.dorrivel.yhw.data.model.response.order.LogisticsDetailBean;
import com.dorrivel.yhw.data.model.response.order.Order;
import com.dorrivel.yhw.data.model.response.order.OrderDetail;
import com.dorrivel.yhw.data.model.response.order.ProductOrder;
import com.dorrivel.yhw.data.model.response.order.ScanPaySuccess;
import com.dorrivel.yhw.data.model.response.order.SweepCheck;
import com.dorrivel.yhw.data.model.response.order.SweepOrder;
import com.dorrivel.yhw.data.model.response.order.VerifyLog;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * description 订单
 */

public interface OrderService {

    /** 生成订单**/
    @FormUrlEncoded
    @POST("order/createOrder")
    Flowable<HttpResult<ProductOrder>> createOrder(@Field("p") String phone);

    /** 查看物流**/
    @FormUrlEncoded
    @POST("order/getExpressStream")
    Flowable<HttpResult<LogisticsDetailBean>> getLogisticsDetails(@Field("p") String phone);

    /** 订单列表 **/
    @FormUrlEncoded
    @POST("order/getOrderList")
    Flowable<HttpResult<ListData<Order>>> getOrderList(@Field("p") String p, @Field("n") String n);

    /** 订单详情 **/
    @FormUrlEncoded
    @POST("order/getOrderDetailsById")
    Flowable<HttpResult<OrderDetail>> getOrderDetail(@Field("p") String phone);

    /** 取消订单**/
    @FormUrlEncoded
    @POST("order/cancel_order")
    Flowable<HttpResult<List<String>>> cancelOrder(@Field("p") String phone);

    /** 确认收货**/
    @FormUrlEncoded
    @POST("order/orderConfirmGoods")
    Flowable<HttpResult<List<String>>> confirmOrder(@Field("p") String phone);

    /** 支付订单**/
    @FormUrlEncoded
    @POST("order/orderPay")
    Flowable<HttpResult<List<String>>> orderPay(@Field("p") String phone);

    /** 验证订单**/
    @FormUrlEncoded
    @POST("order/verify_order")
    Flowable<HttpResult<String>> verifyOrder(@Field("p") String phone);

    /** 验证信息**/
    @FormUrlEncoded
    @POST("order/check_order")
    Flowable<HttpResult<String>> checkVerify(@Field("p") String phone);

    /** 验证日志**/
    @FormUrlEncoded
    @POST("order/get_verify_log")
    Flowable<HttpResult<ListData<VerifyLog>>> getVerifyLog(@Field("p") String phone, @Field("n") String n);

    /** 订单评价**/
    @FormUrlEncoded
    @POST("order/orderComment")
    Flowable<HttpResult<List<String>>> orderComment(@Field("p") String phone);

    /** 采购计算**/
    @FormUrlEncoded
    @POST("order/calculateOrderList")
    Flowable<HttpResult<CalculateOrder>> calculateOrder(@Field("p") String phone);

    /** 订单签名**/
    @FormUrlEncoded
    @POST("order/OrderSignature")
    Flowable<HttpResult<AlipaySignature>> orderSignature(@Field("p") String phone);

    /** 查看店家扫一扫产品**/
    @FormUrlEncoded
    @POST("order/check_sweep_product")
    Flowable<HttpResult<SweepCheck>> sweepCheck(@Field("p") String phone);

    /** 创建店家扫一扫订单**/
    @FormUrlEncoded
    @POST("order/create_sweep_order")
    Flowable<HttpResult<SweepOrder>> createSweep(@Field("p") String phone);

    /** 店家扫一扫订单支付**/
    @FormUrlEncoded
    @POST("order/new_sweep_pay")
    Flowable<HttpResult<ScanPaySuccess>> sweepPay(@Field("p") String phone);
}
