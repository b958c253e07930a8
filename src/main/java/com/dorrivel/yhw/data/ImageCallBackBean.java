/*
 * Gson model that reads one image path from the key img_path.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class ImageCallBackBean {

    @SerializedName("img_path")
    public String imgPath;

}
