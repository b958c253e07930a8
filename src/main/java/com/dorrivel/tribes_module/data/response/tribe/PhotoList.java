/*
 * Photo entry that Gson fills and that is nested inside AlbumItemInfo's Parcel as a typed list.
 * Its writeToParcel and CREATOR are what AlbumItemInfo's writeTypedList and createTypedArrayList
 * call for each element.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One photo of an album item: url for showing, imagePath and photoUrl when editing (photoUrl goes
 * back in del_album).
 */
public class PhotoList implements Parcelable {
    @SerializedName("url")
    public String url;
    @SerializedName("image_path")
    public String imagePath;
    @SerializedName("photo_url")
    public String photoUrl;

    public PhotoList() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PhotoList(Parcel in) {
        this.url = in.readString();
        this.imagePath = in.readString();
        this.photoUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as null and read back as null, so unset keys stay null after
        // parcelling.
        dest.writeString(this.url);
        dest.writeString(this.imagePath);
        dest.writeString(this.photoUrl);
    }

    /**
     * Passed to createTypedArrayList by AlbumItemInfo, so renaming or removing it breaks the
     * unparcelling of album entries.
     */
    public static final Parcelable.Creator<PhotoList> CREATOR = new Parcelable.Creator<PhotoList>() {
        @Override
        public PhotoList createFromParcel(Parcel source) {
            return new PhotoList(source);
        }

        @Override
        public PhotoList[] newArray(int size) {
            return new PhotoList[size];
        }
    };
}
