/*
 * Holds version and update information parsed by Gson. Version strings and the download URL are
 * text, while rewrite, forceUpdate and showupdate are ints.
 */
package com.dorrivel.yhw.data.model.response.system;

import com.google.gson.annotations.SerializedName;

public class Version {
    @SerializedName("version")
    public String version;

    @SerializedName("rewrite")
    public int rewrite;

    @SerializedName("update_version")
    public String updateVersion;

    @SerializedName("url")
    public String url;

    /**
     * forceUpdate is an int, so a missing key reads as 0.
     */
    @SerializedName("forceupdate")
    public int forceUpdate;

    @SerializedName("update_content")
    public String updateContent;


    /**
     * showupdate is also an int and defaults to 0 when the key is absent.
     */
    @SerializedName("showupdate")
    public int showupdate;
}
