/*
 * Gson envelope for API replies: responseMessage carries the status fields that the request
 * builder checks, and data holds the typed payload.
 */
package com.dorrivel.lib.data.result;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.lib.data.response.ResponseMessage;

/**
 * description 接口返回数据体
 */
public class HttpResult<T> {
    @SerializedName("responseMessage")
    public ResponseMessage responseMessage;
    @SerializedName("data")
    public T data;

    public ResponseMessage getResponseMessage() {
        return responseMessage;
    }

    public T getData() {
        return data;
    }
}
