package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class RealNameParams {

    /**
     * real_name : ***
     */
    @SerializedName("real_name")
    public String realName;

    /**
     * The argument named real_name is stored in realName and sent under real_name.
     */
    public RealNameParams(String real_name) {
        this.realName = real_name;
    }
}
