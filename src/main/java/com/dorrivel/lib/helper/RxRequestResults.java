/*
 * Partial listener that keeps the last ResponseMessage passed in and reads code and message from
 * it. Subclasses supply onSuccess and onError, and onFinish does nothing by default.
 */
package com.dorrivel.lib.helper;

import android.text.TextUtils;

import com.dorrivel.lib.data.response.ResponseMessage;

public abstract class RxRequestResults<T> implements RequestResultsListener<T> {

    private ResponseMessage responseMessage;

    @Override
    public void setResponseMessage(ResponseMessage responseMessage) {
        this.responseMessage = responseMessage;
    }

    @Override
    public String getMessage() {
        // Returns "" instead of null when no message was set or its text is null or empty.
        return responseMessage == null ? "" :
                TextUtils.isEmpty(responseMessage.message) ? "" : responseMessage.message;
    }

    @Override
    public String getCode() {
        return responseMessage == null ? "" :
                TextUtils.isEmpty(responseMessage.code) ? "" : responseMessage.code;
    }

    @Override
    public void onFinish() {

    }
}
