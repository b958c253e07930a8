/*
 * Plain data holder with no constructor, which Gson fills from demand_status, tribe_create_status
 * and verify_status; two of these are booleans and one is a String.
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

public class UserAuthority {

    /**
     * demand_status : true
     * tribe_create_status : no
     * verify_status : true
     */

    @SerializedName("demand_status")
    public  boolean demandStatus;
    @SerializedName("tribe_create_status")
    public  String tribeCreateStatus;
    @SerializedName("verify_status")
    public  boolean verifyStatus;
}
