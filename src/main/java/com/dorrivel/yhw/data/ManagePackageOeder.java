/*
 * Gson model that reads one deduction price string from deduction_price.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class ManagePackageOeder {

    @SerializedName("deduction_price")
    public String deductionPrice;
}
