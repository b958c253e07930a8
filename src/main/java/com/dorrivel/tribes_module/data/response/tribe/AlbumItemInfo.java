/*
 * Album entry that Gson fills from the server's JSON and that moves between screens as a
 * Parcelable. Gson uses the no-argument constructor. The Parcel constructor, writeToParcel and
 * CREATOR form the Android round trip, which works only while reads and writes stay in the same
 * order. Both photo lists travel as typed lists of PhotoList, so PhotoList must stay Parcelable
 * too.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of a user's or staff member's album (Tribe/album_info, Tribe/staff_album_info); passed
 * to the edit screen as "album_item_info".
 */
public class AlbumItemInfo implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("album_id")
    public String albumId;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("remark")
    public String remark;
    /**
     * remark and remarks map to different JSON keys and are stored independently; neither is
     * derived from the other.
     */
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("is_top")
    public String isTop;
    @SerializedName("author_id")
    public String authorId;
    @SerializedName("publisher_id")
    public String publisherId;
    @SerializedName("tribe_name")
    public String tribeName;
    @SerializedName("origin_name")
    public String originName;
    @SerializedName("origin_company")
    public String originCompany;
    @SerializedName("origin_position")
    public String originPosition;
    /**
     * images and photoList are separate keys, each a list of PhotoList, and either is null when
     * its key is absent.
     */
    @SerializedName("images")
    public List<PhotoList> images;
    @SerializedName("photo_list")
    public List<PhotoList> photoList;

    /**
     * Gives Gson a constructor to run, so fields start from their declared defaults rather than
     * being allocated without a constructor.
     */
    public AlbumItemInfo() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected AlbumItemInfo(Parcel in) {
        this.id = in.readString();
        this.albumId = in.readString();
        this.createTime = in.readString();
        this.remark = in.readString();
        this.remarks = in.readString();
        this.isTop = in.readString();
        this.authorId = in.readString();
        this.publisherId = in.readString();
        this.tribeName = in.readString();
        this.originName = in.readString();
        this.originCompany = in.readString();
        this.originPosition = in.readString();
        // createTypedArrayList returns null where writeTypedList was given null, so absent lists
        // survive the round trip as null rather than as empty lists.
        this.images = in.createTypedArrayList(PhotoList.CREATOR);
        this.photoList = in.createTypedArrayList(PhotoList.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.albumId);
        dest.writeString(this.createTime);
        dest.writeString(this.remark);
        dest.writeString(this.remarks);
        dest.writeString(this.isTop);
        dest.writeString(this.authorId);
        dest.writeString(this.publisherId);
        dest.writeString(this.tribeName);
        dest.writeString(this.originName);
        dest.writeString(this.originCompany);
        dest.writeString(this.originPosition);
        // The lists are written last, matching the reader. Any new field must go at the same
        // position in both methods, or every later value shifts into the wrong field.
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.photoList);
    }

    /**
     * Android finds this field by name when it rebuilds an entry from an intent extra, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<AlbumItemInfo> CREATOR = new Parcelable.Creator<AlbumItemInfo>() {
        @Override
        public AlbumItemInfo createFromParcel(Parcel source) {
            return new AlbumItemInfo(source);
        }

        @Override
        public AlbumItemInfo[] newArray(int size) {
            return new AlbumItemInfo[size];
        }
    };
}
