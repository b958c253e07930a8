/*
 * Collects the keyword, category and sort values for a requirement query. The constructor sets
 * only those three, so the dictionary, brand and standard fields stay null unless assigned
 * directly.
 */
package com.dorrivel.yhw.data.model.params.demand;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.yhw.data.CategoryTag;

public class RequirementPool {

    @SerializedName("keyword")
    public String keyWord;

    @SerializedName("cateid")
    public String cateId;

    @SerializedName("datadictionary_id")
    public String dataDictionaryId;

    @SerializedName("brand_id")
    public String brandId;

    @SerializedName("total_price_sort")
    public String orderBy;

    @SerializedName("standard")
    public String standard;

    public RequirementPool(String keyWord, CategoryTag tag,  String orderBy) {
        this.keyWord = keyWord;
        // A null tag yields an empty cateid rather than null. Otherwise the tag's cateId is turned
        // into its string form, so an int 12 becomes "12".
        this.cateId = (tag == null ? "" : String.valueOf(tag.cateId));
        this.orderBy = orderBy;
    }
}
