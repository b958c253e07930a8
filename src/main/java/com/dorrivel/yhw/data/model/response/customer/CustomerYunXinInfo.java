/*
 * Gson model holding two accid and token pairs, one under the user keys and one under the service
 * keys, all kept as Strings.
 */
package com.dorrivel.yhw.data.model.response.customer;

import com.google.gson.annotations.SerializedName;

public class CustomerYunXinInfo {

    @SerializedName("user_accid")
    public String userAccid;
    @SerializedName("user_token")
    public String userToken;
    @SerializedName("service_accid")
    public String serviceAccid;
    @SerializedName("service_token")
    public String serviceToken;
}
