/*
 * Builds a product search body in which one id lands in the corporation, tribe or category slot
 * according to a type code, alongside keyword and coordinates. A separate constructor fills only
 * params, and the no-argument one leaves every field at its default.
 */
package com.dorrivel.yhw.data.model.params.product;

import com.google.gson.annotations.SerializedName;

public class ProductNewParams {

    @SerializedName("corporation_id")
    public String corporationId; //厂商Id

    @SerializedName("tribe_id")
    public String tribeId; //专题页Id

    @SerializedName("cate_id")
    public String cateId;//商品分类id
    @SerializedName("keyword")
    public String keyWord;//搜索关键词

    @SerializedName("longitude")
    public String longitude; //经度
    @SerializedName("latitude")
    public String latitude; //纬度

    @SerializedName("params")
    public String params;

    /**
     * An int, so it holds 0 unless the six-argument constructor sets it.
     */
    @SerializedName("is_first")
    public int is_first;

    public ProductNewParams() { }

    public ProductNewParams(String key) {
        params=key;
    }

    /**
     * type 2 stores id as corporationId, 3 as tribeId, and any other value, such as 0 or 1, as
     * cateId; the other two id fields stay null.
     */
    public ProductNewParams(String id, String keyWord, String longitude, String latitude,int type) {
        if(type==2){
            this.corporationId = id;
        }else  if(type==3){
            this.tribeId = id;
        }else{
            this.cateId = id;
        }
        this.keyWord = keyWord;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public ProductNewParams(String id, String keyWord, String longitude, String latitude,int type,int is_first) {
        if(type==2){
            this.corporationId = id;
        }else  if(type==3){
            this.tribeId = id;
        }else{
            this.cateId = id;
        }
        this.keyWord = keyWord;
        this.longitude = longitude;
        this.latitude = latitude;
        this.is_first = is_first;
    }

    
}
