/*
 * Reads a tribe id, an integer status, a real name and a mobile number from one response; status
 * is 0 if absent.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class SweepInviteCode {

    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("status")
    public int status;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("mobile")
    public String mobile;
}
