/*
 * Keeps the last ResponseMessage it is given and exposes its error message and type, with a no-op
 * onComplete. Both getters return an empty string, never null, when no message is stored or the
 * field is empty.
 */
package com.dorrivel.lib.helper;

import android.text.TextUtils;

import com.dorrivel.lib.data.response.ResponseMessage;

/**
 * 基础回调
 */
public abstract class BaseResultCallback<T> implements ResultCallback<T> {

    private ResponseMessage responseMessage;

    @Override
    public void onComplete() {

    }

    @Override
    public void setResponseMessage(ResponseMessage responseMessage) {
        this.responseMessage = responseMessage;
    }

    @Override
    public String getErrorMessage() {
        if (responseMessage == null) {
            return "";
        } else {
            return TextUtils.isEmpty(responseMessage.errorMessage) ? "" : responseMessage.errorMessage;
        }
    }

    @Override
    public String getErrorType() {
        if (responseMessage == null) {
            return "";
        } else {
            return TextUtils.isEmpty(responseMessage.errorType) ? "" : responseMessage.errorType;
        }
    }
}
