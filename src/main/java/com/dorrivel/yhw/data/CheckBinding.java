/*
 * Gson model of two string flags from a binding check, is_exist and is_registered, read through
 * getters.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

/**
 * 联合登陆验证绑定的实体
 */
public class CheckBinding {

    /**
     * Held as text, so callers compare strings rather than booleans.
     */
    @SerializedName("is_exist")
    private String isExist;

    @SerializedName("is_registered")
    private String isRegistered;

    public String getIsExist() {
        return isExist;
    }

    public void setIsExist(String isExist) {
        this.isExist = isExist;
    }

    public String getIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(String isRegistered) {
        this.isRegistered = isRegistered;
    }
}
