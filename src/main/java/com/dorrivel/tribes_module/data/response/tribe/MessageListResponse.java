/*
 * Gson reads the listdata key into a list of Message2 entries.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageListResponse {

    @SerializedName("listdata")
    public List<Message2> items;
}
