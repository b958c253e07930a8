/*
 * Plain Gson target: each field takes the JSON key named in its annotation and stays null when
 * that key is absent. Callers must therefore check whichever naming a given response uses.
 */
package com.dorrivel.lib.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * The "responseMessage" of every API answer: messageType/status "error" marks a failure, whose
 * errorType (code) says what failed ("5"/"500": the session has expired) and errorMessage
 * (message) says it to the user.
 */
public class ResponseMessage {

    @SerializedName("messageType")
    public String messageType;
    @SerializedName("errorType")
    public String errorType;
    @SerializedName("errorMessage")
    public String errorMessage;
    @SerializedName("status")
    public String status;
    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
}
