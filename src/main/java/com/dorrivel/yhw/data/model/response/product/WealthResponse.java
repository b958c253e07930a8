/*
 * Holds a user's balances and account status, with credit and cash amounts kept as strings.
 */
package com.dorrivel.yhw.data.model.response.product;

import com.google.gson.annotations.SerializedName;

public class WealthResponse {
    @SerializedName("M_credit")
    public String MCredit;

    @SerializedName("credit")
    public String credit;

    @SerializedName("cash")
    public String cash;

    /**
     * This field is a boxed Boolean, so a missing key leaves it null, which is distinct from
     * false.
     */
    @SerializedName("pay_pd_exist")
    public Boolean payPdExist;

    @SerializedName("tribe_create_status")
    public String tribeCreateStatus;
}
