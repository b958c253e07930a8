/*
 * Wraps one verify number string that Gson sends under the key verify_number.
 */
package com.dorrivel.yhw.data.model.params.order;

import com.google.gson.annotations.SerializedName;

public class VerifyNumber {

    @SerializedName("verify_number")
    public String verifyNumber;

    public VerifyNumber(String verifyNumber) {
        this.verifyNumber = verifyNumber;
    }
}
