/*
 * Wake-up request body: the stored API token, serialized to JSON under the api_token key.
 */
package com.dorrivel.lib.helper.login.params;

import com.google.gson.annotations.SerializedName;

public class LoginByTokenWakeUpParam {

    @SerializedName("api_token")
    public String apiToken;

    public LoginByTokenWakeUpParam(String apiToken) {
        this.apiToken = apiToken;
    }
}
