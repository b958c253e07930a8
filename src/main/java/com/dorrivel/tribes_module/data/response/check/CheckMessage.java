/*
 * Gson target for a response carrying a message count and an avatar, both read as strings.
 */
package com.dorrivel.tribes_module.data.response.check;

import com.google.gson.annotations.SerializedName;

public class CheckMessage {

    @SerializedName("message_num")
    public String messageNum;
    @SerializedName("logo_avatar")
    public String logoAvatar;
}
