/*
 * Gson model of a category with an int id, a name and a child flag.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

public class CategoryIdBean {
    @SerializedName("cateid")
    public int cateid;
    @SerializedName("name")
    public String name;
    @SerializedName("child")
    public boolean child;
}
