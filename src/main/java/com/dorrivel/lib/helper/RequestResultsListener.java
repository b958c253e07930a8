package com.dorrivel.lib.helper;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.response.ResponseMessage;

/**
 * RxRetrofitManager calls setResponseMessage before onSuccess, so code and message read inside
 * onSuccess are from the same response.
 */
public interface RequestResultsListener<T> {

    /**
     * 设置请求结果CODE相关，用于上层业务处理。
     *
     * @param responseMessage 服务器返回的内部数据JSON体
     */

    void setResponseMessage(ResponseMessage responseMessage);

    /**
     * 获取响应消息。
     *
     * @return 响应消息
     */
    String getMessage();

    /**
     * 获取响应代码。
     *
     * @return 响应代码
     */
    String getCode();

    /**
     * 请求失败
     *
     * @param exception 异常
     */

    void onError(RequestResultException exception);

    /**
     * 请求成功
     *
     * @param result 请求结果
     */
    void onSuccess(T result);

    /**
     * 完成
     */
    void onFinish();

}
