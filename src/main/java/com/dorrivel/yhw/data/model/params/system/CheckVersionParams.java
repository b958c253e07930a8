/*
 * Version-check body: the caller supplies version_num, while the constructor always sets mactype
 * to "android".
 */
package com.dorrivel.yhw.data.model.params.system;

import com.google.gson.annotations.SerializedName;

/**
 * 检查版本请求参数
 *
 */
public class CheckVersionParams {
    @SerializedName("version_num")
    public  String versionNum;
    @SerializedName("mactype")
    public String macType;;

    public CheckVersionParams( String versionNum) {
        this.macType="android";
        this.versionNum = versionNum;
    }
}
