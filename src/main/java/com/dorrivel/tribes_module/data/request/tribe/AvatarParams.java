/*
 * Request body with a single type value. The two constants are the values the code provides for
 * that field, "background" and "logo".
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class AvatarParams {
    public static final String TYPE_BACKGROUND = "background";
    public static final String TYPE_LOGO = "logo";

    public AvatarParams(String type) {
        this.type = type;
    }

    /**
     * type : ***
     */
    @SerializedName("type")
    public String type;
}
