/*
 * Gson response model holding a message count, kept as a string, and a logo avatar.
 */
package com.dorrivel.tribes_module.data.response.message;

import com.google.gson.annotations.SerializedName;

public class TribeMessageSummary {

    @SerializedName("message_num")
    public String messageNum;

    @SerializedName("logo_avatar")
    public String logoAvatar;
}
