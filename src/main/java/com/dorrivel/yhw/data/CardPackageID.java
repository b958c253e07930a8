/*
 * Wraps one id string, set by the constructor and serialized under the key id.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class CardPackageID {
    public CardPackageID(String id) {
        this.id = id;
    }

    @SerializedName("id")
    public String id;
}
