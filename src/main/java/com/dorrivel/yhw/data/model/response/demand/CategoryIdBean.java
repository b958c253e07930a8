/*
 * Gson model of one category node, giving its name, int id, level and a child flag.
 */
package com.dorrivel.yhw.data.model.response.demand;

import com.google.gson.annotations.SerializedName;

public class CategoryIdBean {

    @SerializedName("name")
    public String name;

    /**
     * The requirement_num key is kept as a String in a field named only num.
     */
    @SerializedName("requirement_num")
    public String num;

    @SerializedName("cateid")
    public int cateid;

    @SerializedName("level")
    public int level;

    /**
     * Stays false when the key is absent.
     */
    @SerializedName("child")
    public boolean child;

}
