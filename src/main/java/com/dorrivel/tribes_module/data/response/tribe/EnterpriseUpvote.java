/*
 * Reads one integer type from an upvote response, 0 if absent.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import com.google.gson.annotations.SerializedName;

public class EnterpriseUpvote {

    @SerializedName("type")
    public int type;
}
