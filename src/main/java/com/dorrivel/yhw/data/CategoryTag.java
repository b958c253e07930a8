package com.dorrivel.yhw.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable, so it can travel in Intent extras or Bundles.
 */
public class CategoryTag implements Parcelable {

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
    public String cateName;// 栏目名称
    public int cateId;// 栏目Id
    public int level;
    public boolean child;

    /**
     * Starts with an empty name rather than null.
     */
    public CategoryTag() {
        cateName = "";
    }

    public CategoryTag(String categoryName, int cateId, int level, boolean child) {
        this.cateName = categoryName;
        this.cateId = cateId;
        this.level = level;
        this.child = child;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, id, level and child in that order. The Parcel constructor must read them back in the
     * same order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cateName);
        dest.writeInt(this.cateId);
        dest.writeInt(this.level);
        dest.writeByte((byte) (this.child ? 1 : 0));
    }

    /**
     * Mirrors writeToParcel: the string first, then the two ints, then the child flag.
     */
    protected CategoryTag(Parcel in) {
        this.cateName = in.readString();
        this.cateId = in.readInt();
        this.level = in.readInt();
        this.child = in.readByte() != 0;
    }
}
