/*
 * Links a customer id to an id_pay value, with a record id and a timestamp read from the key
 * cteated_at.
 */
package com.dorrivel.yhw.data.model.response.user.loginInfo;

import com.google.gson.annotations.SerializedName;

public class PayRelation {

    @SerializedName("id")
    public String id;

    @SerializedName("customer_id")
    public String customer_id;

    @SerializedName("id_pay")
    public String id_pay;

    @SerializedName("cteated_at")
    public String cteated_at;

}
