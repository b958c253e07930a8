/*
 * Version-control body pairing a version from the caller with a type that the constructor always
 * sets to "android".
 */
package com.dorrivel.yhw.data.model.params.system;

import com.google.gson.annotations.SerializedName;

/**
 * 版本控制请求参数
 *
 */
public class VersionControlParam {


    /**
     * type : android
     * version :
     */

    @SerializedName("type")
    public String type;
    @SerializedName("version")
    public String version;

    public VersionControlParam( String version) {
        this.type = "android";
        this.version = version;
    }
}
