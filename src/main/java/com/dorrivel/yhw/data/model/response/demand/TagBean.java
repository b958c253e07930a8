/*
 * Parcelable holder for a first-level tag choice: dictionary name and id, a list of CategoryTag
 * entries, brand name and id, and a standard. It has no Gson annotations, and Android passes it
 * between components by writing its fields to a Parcel and reading them back with CREATOR. The
 * Parcel is read in the exact order it is written, so any field added must go into writeToParcel
 * and the Parcel constructor at the same position.
 */
package com.dorrivel.yhw.data.model.response.demand;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrivel.yhw.data.CategoryTag;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 一级标签分类
 */

public class TagBean implements Parcelable {

    /**
     * Strings start empty and the list starts empty, so a newly built TagBean has no null fields.
     */
    public String dictionaryName = "";//标签名称，如材质，供求，运费

    public int dictionaryId;

    public List<CategoryTag> category = new ArrayList<>();//标签分类

    public String brandName = "";//品牌

    public int brandId;

    public String standard = ""; //规格


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: name, id, category list, brand name, brand id, standard; the Parcel
        // constructor reads back in this same sequence.
        dest.writeString(this.dictionaryName);
        dest.writeInt(this.dictionaryId);
        dest.writeList(this.category);
        dest.writeString(this.brandName);
        dest.writeInt(this.brandId);
        dest.writeString(this.standard);
    }

    public TagBean() {
    }

    /**
     * The list is made new before readList fills it, and the class loader of CategoryTag lets
     * readList rebuild those elements.
     */
    protected TagBean(Parcel in) {
        this.dictionaryName = in.readString();
        this.dictionaryId = in.readInt();
        this.category = new ArrayList<CategoryTag>();
        in.readList(this.category, CategoryTag.class.getClassLoader());
        this.brandName = in.readString();
        this.brandId = in.readInt();
        this.standard = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single TagBeans and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<TagBean> CREATOR = new Parcelable.Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel source) {
            return new TagBean(source);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };
}
