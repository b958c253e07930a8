/*
 * Holds a selection of tags: a dictionary name and id, a list of categories, a brand name and id,
 * and a standard. It is Parcelable so it can travel in an Android Parcel. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor reads them back in that same order, so the
 * two must change together. Nested CategoryTag items are written through writeList and rebuilt
 * with CategoryTag's class loader.
 */
package com.dorrivel.yhw.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签集合
 */

public class TagBean implements Parcelable{

    public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel in) {
            return new TagBean(in);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };

    public String dictionaryName ;
    public int dictionaryId;
    public List<CategoryTag> category;

    public String brandName ;

    public int brandId;

    // 规格
    public String standard ;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dictionaryName);
        dest.writeInt(this.dictionaryId);
        // writeList stores each CategoryTag through that item's own Parcelable writer.
        dest.writeList(this.category);
        dest.writeString(this.brandName);
        dest.writeInt(this.brandId);
        dest.writeString(this.standard);
    }

    /**
     * Strings start empty and category starts as an empty list, so a new TagBean has no null text
     * or list fields, while the int ids start at 0.
     */
    public TagBean() {
        dictionaryName = "";
        category = new ArrayList<>();
        brandName = "";
        standard = "";
    }

    protected TagBean(Parcel in) {
        this.dictionaryName = in.readString();
        this.dictionaryId = in.readInt();
        // readList adds into an existing list, so one is created first, and the class loader lets
        // it find CategoryTag.
        this.category = new ArrayList<>();
        in.readList(this.category, CategoryTag.class.getClassLoader());
        this.brandName = in.readString();
        this.brandId = in.readInt();
        this.standard = in.readString();
    }

    public static class CategoryTag implements Parcelable{
        public static final Creator<CategoryTag> CREATOR = new Creator<CategoryTag>() {
            @Override
            public CategoryTag createFromParcel(Parcel in) {
                return new CategoryTag(in);
            }

            @Override
            public CategoryTag[] newArray(int size) {
                return new CategoryTag[size];
            }
        };

        public String cateName;
        public int cateId;
        public boolean child;

        /**
         * cateName starts empty, cateId stays 0 and child stays false.
         */
        public CategoryTag() {
            cateName = "";
        }

        public CategoryTag(String cateName, int cateId) {
            this.cateName = cateName;
            this.cateId = cateId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cateName);
            dest.writeInt(this.cateId);
        }

        protected CategoryTag(Parcel in) {
            this.cateName = in.readString();
            this.cateId = in.readInt();
        }
    }
}
