/*
 * Wraps a single token string, set by the constructor and sent under the JSON key "token".
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

public class OneKeyLoginVerificationParam {

    public OneKeyLoginVerificationParam(String token) {
        this.token = token;
    }

    /**
     * token
     */
    @SerializedName("token")
    public String token;
}
