/*
 * Holds the fields of a tribe being created or edited, so they can pass between Android components
 * as a Parcelable and also be sent as JSON. The public fields carry Gson keys, while the logo, the
 * shop image and the three re-edit flags are private and reached through accessors. The
 * constructor starts with all three flags false. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, because a Parcel is read back strictly in sequence.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CreateEditTribeInfo implements Parcelable {
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("name")
    public String name;
    @SerializedName("industry")
    public String industry;
    @SerializedName("region")
    public String region;
    @SerializedName("content")
    public String content;
    @SerializedName("source")
    public String source;

    private String logo;
    private String shop_img;
    private boolean isReEditLogo;
    private boolean isReEditShopImg;
    private boolean isReEdit;

    public CreateEditTribeInfo() {
        isReEditLogo= false;
        isReEditShopImg= false;
        isReEdit = false;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShopImg() {
        return shop_img;
    }

    public void setShopImg(String shopImg) {
        this.shop_img = shopImg;
    }

    public boolean isReEditLogo() {
        return isReEditLogo;
    }

    public void setReEditLogo(boolean reEditLogo) {
        isReEditLogo = reEditLogo;
    }

    public boolean isReEditShopImg() {
        return isReEditShopImg;
    }

    public void setReEditShopImg(boolean reEditShopImg) {
        isReEditShopImg = reEditShopImg;
    }

    public boolean isReEdit() {
        return isReEdit;
    }

    public void setReEdit(boolean reEdit) {
        isReEdit = reEdit;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tribeId);
        dest.writeString(this.name);
        dest.writeString(this.industry);
        dest.writeString(this.region);
        dest.writeString(this.content);
        dest.writeString(this.source);
        dest.writeString(this.logo);
        // Each boolean is written as one byte, 1 for true and 0 for false. On reading, any
        // non-zero byte counts as true.
        dest.writeByte(this.isReEditLogo ? (byte) 1 : (byte) 0);
        // The shop image is written after the logo flag, not next to the logo. The Parcel
        // constructor reads in this exact interleaved order.
        dest.writeString(this.shop_img);
        dest.writeByte(this.isReEditShopImg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReEdit ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the values in the order writeToParcel wrote them. A new field must go at the same
     * position in both methods, or every later value shifts into the wrong field.
     */
    protected CreateEditTribeInfo(Parcel in) {
        this.tribeId = in.readString();
        this.name = in.readString();
        this.industry = in.readString();
        this.region = in.readString();
        this.content = in.readString();
        this.source = in.readString();
        this.logo = in.readString();
        this.isReEditLogo = in.readByte() != 0;
        this.shop_img = in.readString();
        this.isReEditShopImg = in.readByte() != 0;
        this.isReEdit = in.readByte() != 0;
    }

    /**
     * Required by Parcelable. Android uses this to rebuild instances from a Parcel and to allocate
     * arrays of them.
     */
    public static final Creator<CreateEditTribeInfo> CREATOR = new Creator<CreateEditTribeInfo>() {
        @Override
        public CreateEditTribeInfo createFromParcel(Parcel source) {
            return new CreateEditTribeInfo(source);
        }

        @Override
        public CreateEditTribeInfo[] newArray(int size) {
            // Returns an array of the requested size whose entries are all null.
            return new CreateEditTribeInfo[size];
        }
    };
}
