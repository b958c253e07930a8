/*
 * Gson request body with a tribe's name, industry, region and content; the four-argument
 * constructor also sets source to "3", while the constructor taking tribeId sets the ID and leaves
 * source null.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class UploadUpdateTribeInfo {
    @SerializedName("tribe_id")
    public String tribeId;//更新时需要传递
    @SerializedName("name")
    public String name;
    @SerializedName("industry")
    public String industry;
    @SerializedName("region")
    public String region;
    @SerializedName("content")
    public String content;
    @SerializedName("source")
    public String source;
    /**
     * Takes content before region, whereas the five-argument constructor takes region before
     * content.
     */
    public UploadUpdateTribeInfo(String name, String industry, String content, String region) {
        this.name = name;
        this.industry = industry;
        this.region = region;
        this.content = content;
        this.source = "3";
    }

    public UploadUpdateTribeInfo(String tribeId, String name, String industry, String region, String content) {
        this.tribeId = tribeId;
        this.name = name;
        this.industry = industry;
        this.region = region;
        // source stays null here, so with Gson's default settings it is not sent.
        this.content = content;
    }
}
