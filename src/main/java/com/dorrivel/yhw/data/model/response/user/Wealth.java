package com.dorrivel.yhw.data.model.response.user;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a user's balances read from JSON: cash, credit, credit lines, M-coin and guarantee total
 * as strings, plus two flags.
 */
public class Wealth {

    @SerializedName("cash")
    public String cash;

    /**
     * A primitive boolean, so it is false when the key is absent. By contrast, payPdExist is a
     * Boolean and stays null in that case.
     */
    @SerializedName("credit_status")
    public boolean creditStatus;

    @SerializedName("credit")
    public String credit;

    @SerializedName("c_credit_lines")
    public String cCreditLines;  //授信额度

    @SerializedName("c_actual_amount")
    public String cActualAmount;  //实际可用信用额度

    @SerializedName("M_credit")
    public String MCredit;   //M币

    @SerializedName("guarantee_total")
    public String guaranteeTotal;

    @SerializedName("pay_pd_exist")
    public Boolean payPdExist;
}
