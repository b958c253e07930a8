/*
 * Request body carrying a single credit value as text, sent under the key "m_credit".
 */
package com.dorrivel.tribes_module.data.request.credit;

import com.google.gson.annotations.SerializedName;

public class Credit {
    @SerializedName("m_credit")
    public String mCredit;

    public Credit(String mCredit) {
        this.mCredit = mCredit;
    }
}
