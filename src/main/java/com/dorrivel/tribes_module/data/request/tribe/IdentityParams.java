/*
 * Gson body for adding or editing a social identity. type uses the same code strings that
 * SocialIdentity reads, and action decides how the server interprets id.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

/**
 * A social identity sent to User/user_identity: action "1" adds one for the user id, "2" edits the
 * identity id.
 */
public class IdentityParams {
    @SerializedName("type")
    public String type;
    @SerializedName("organization_name")
    public String organizationName;
    @SerializedName("post")
    public String post;
    @SerializedName("action")
    public String action;
    @SerializedName("id")
    public String id;

    public IdentityParams(String type, String organizationName, String post, String action, String id) {
        this.type = type;
        this.organizationName = organizationName;
        this.post = post;
        this.action = action;
        this.id = id;
    }
}
