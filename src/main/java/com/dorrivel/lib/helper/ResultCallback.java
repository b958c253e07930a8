/*
 * Receives a request's outcome; the HttpResult builder sets the response message before onSuccess,
 * and the getters read it back.
 */
package com.dorrivel.lib.helper;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.response.ResponseMessage;

/**
 * 回调
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(RequestResultException exception);

    void onComplete();

    void setResponseMessage(ResponseMessage message);

    String getErrorMessage();

    String getErrorType();
}
