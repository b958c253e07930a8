/*
 * Gson model of a named category group that holds a list of CategorySmallBean entries.
 */
package com.dorrivel.yhw.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryBigInfo {
    @SerializedName("cate_name")
    public String cateName;
    @SerializedName("cate_list")
    public List<CategorySmallBean> cateList;
}
