/*
 * Wraps the list of sites that Gson parses under the "app" key.
 */
package com.dorrivel.yhw.data.model.response.system;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppInfo implements Serializable {
    @SerializedName("app")
    public List<SiteInfo> app;
}
