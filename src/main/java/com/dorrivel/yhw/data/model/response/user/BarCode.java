/*
 * Pairs a ResponseMessage with a string payload read from the keys responseMessage and data. The
 * getters return the public fields unchanged.
 */
package com.dorrivel.yhw.data.model.response.user;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.lib.data.response.ResponseMessage;

public class BarCode {

    @SerializedName("responseMessage")
    public ResponseMessage responseMessage;

    @SerializedName("data")
    public String data;

    public ResponseMessage getResponseMessage() {
        return responseMessage;
    }

    public String getData() {
        return data;
    }
}
