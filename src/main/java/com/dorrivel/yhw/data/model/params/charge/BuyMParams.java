/*
 * Carries the m_credit amount, user id and pay password, all set by the constructor, which Gson
 * serializes under the snake_case keys shown.
 */
package com.dorrivel.yhw.data.model.params.charge;

import com.google.gson.annotations.SerializedName;

public class BuyMParams {

    @SerializedName("m_credit")
    public String mCredit;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("pay_passwd")
    public String payPassword;

    public BuyMParams(String mCredit, String userId, String payPassword) {
        this.mCredit = mCredit;
        this.userId = userId;
        this.payPassword = payPassword;
    }
}
