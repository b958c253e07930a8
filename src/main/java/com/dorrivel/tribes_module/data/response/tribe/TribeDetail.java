/*
 * Tribe header data that Gson fills and that is forwarded between screens as a Parcelable. role
 * and manageStatus are primitive ints, so Gson leaves them at 0 when their keys are missing or
 * null. writeToParcel stores them as ints after the six strings.
 */
package com.dorrivel.tribes_module.data.response.tribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A tribe as Tribe/tribe_detail returns it; DivisionTribeActivity hands it on as the "tribe_detail"
 * extra. role 1 and manageStatus 1 allow managing.
 */
public class TribeDetail implements Parcelable {
    @SerializedName("name")
    public String name;
    @SerializedName("content")
    public String content;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("logo")
    public String logo;
    @SerializedName("background")
    public String background;
    @SerializedName("create_time")
    public String createTime;
    /**
     * An absent role key leaves 0, not 1, so such a tribe never counts as manageable.
     */
    @SerializedName("role")
    public int role;
    @SerializedName("manage_status")
    public int manageStatus;

    public TribeDetail() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected TribeDetail(Parcel in) {
        this.name = in.readString();
        this.content = in.readString();
        this.avatar = in.readString();
        this.logo = in.readString();
        this.background = in.readString();
        this.createTime = in.readString();
        // The ints are read with readInt after all the strings, mirroring writeToParcel. Reading
        // them at any other point would misalign the parcel.
        this.role = in.readInt();
        this.manageStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeString(this.avatar);
        dest.writeString(this.logo);
        dest.writeString(this.background);
        dest.writeString(this.createTime);
        dest.writeInt(this.role);
        dest.writeInt(this.manageStatus);
    }

    /**
     * Found by name when the "tribe_detail" extra is unparcelled; newArray serves arrays of
     * tribes.
     */
    public static final Parcelable.Creator<TribeDetail> CREATOR = new Parcelable.Creator<TribeDetail>() {
        @Override
        public TribeDetail createFromParcel(Parcel source) {
            return new TribeDetail(source);
        }

        @Override
        public TribeDetail[] newArray(int size) {
            return new TribeDetail[size];
        }
    };
}
