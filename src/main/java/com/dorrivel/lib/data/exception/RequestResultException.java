/*
 * Wraps any request failure and picks a short user-facing message for it once, in the constructor.
 * Connectivity is checked first: with no network, every failure becomes the network message
 * whatever its type. Otherwise the throwable's type picks the message, and a
 * ResponseMessageException passes through its own message and type.
 */
package com.dorrivel.lib.data.exception;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.util.NetWorkUtil;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 功能：请求异常处理捕捉类
 */
public class RequestResultException extends Exception {

    private Throwable throwable;
    private String    errorMessage;
    /**
     * Starts empty and is set only for a ResponseMessageException, so other failures return an
     * empty type rather than null.
     */
    private String    errorType = "";

    public RequestResultException(Throwable throwable) {
        this.throwable = throwable;
        // The trace is printed for every failure, before any classification.
        throwable.printStackTrace();
        if (!NetWorkUtil.isNetworkAvailable(SimpleApplication.getInstance())) {
            this.errorMessage = "网络异常";
        } else {
            if (throwable instanceof UnknownHostException) {
                this.errorMessage = "网络异常";
            } else if (throwable instanceof HttpException) {
                // The status code is appended, so a 404 response gives "HTTP异常:404".
                this.errorMessage = "HTTP异常:" + ((HttpException) throwable).code();
            } else if (throwable instanceof ConnectException || throwable instanceof SocketException) {
                this.errorMessage = "连接异常";
            } else if (throwable instanceof SocketTimeoutException || throwable instanceof InterruptedIOException) {
                this.errorMessage = "连接超时";
            } else if (throwable instanceof JsonParseException
                    || throwable instanceof JSONException
                    || throwable instanceof JsonSyntaxException
                    || throwable instanceof MalformedJsonException) {
                this.errorMessage = "数据异常";
            } else if (throwable instanceof ResponseMessageException) {
                // The server-supplied message and type are copied unchanged.
                ResponseMessageException e = (ResponseMessageException) throwable;
                this.errorMessage = e.errorMessage();
                this.errorType = e.errorType();
            } else {
                // Any other type gets the generic request message.
                this.errorMessage = "请求异常";
            }
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorType() {
        return errorType;
    }

    public Throwable getThrowable() {
        return throwable;
    }

}
