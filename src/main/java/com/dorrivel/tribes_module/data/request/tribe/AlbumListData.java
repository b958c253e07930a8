/*
 * Generic response wrapper for a paged album list. Besides the paging counters, it carries a
 * display name and a background image. The items of the current page, of type T, go into listDate.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlbumListData<T> {


    /**
     * totalcount : 2
     * totalpage : 1
     * currentpage : 1
     * perpage : 10
     * albums_list_count : 1
     * real_name : ***
     * bg_img : ***
     */

    @SerializedName("totalcount")
    public int totalCount;
    @SerializedName("totalpage")
    public int totalPage;
    @SerializedName("currentpage")
    public int currentPage;
    @SerializedName("perpage")
    public int perPage;
    /**
     * This count is separate from totalCount and is read from its own key, "albums_list_count".
     */
    @SerializedName("albums_list_count")
    public int albumsListCount;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("bg_img")
    public String bgImg;
    @SerializedName("listdate")
    public List<T> listDate;

}
