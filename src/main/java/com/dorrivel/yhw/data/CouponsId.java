/*
 * Carries one package id, set by the constructor and serialized under the key package_id.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class CouponsId {

    public CouponsId(String packageId) {
        this.packageId = packageId;
    }

    @SerializedName("package_id")
    public String packageId;


}
