/*
 * Holds a WeChat user profile read by Gson and passes it between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed sequence, and the Parcel constructor
 * reads them back in the same sequence. CREATOR calls that constructor so Android can rebuild
 * single instances and arrays. Any added field must be written and read at the same position, or
 * every later value lands in the wrong field.
 */
package com.dorrivel.yhw.data.model.response.wechat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WxUserInfo implements Parcelable {
    @SerializedName ("openid")
    public String openId;
    @SerializedName ("nickname")
    public String nickName;
    /**
     * Fields without SerializedName take their JSON key from the field name.
     */
    public int sex;
    public String language;
    public String city;
    public String province;
    public String country;
    @SerializedName ("headimgurl")
    public String headImgUrl;
    @SerializedName ("unionid")
    public String unionId;
    public static final Creator<WxUserInfo> CREATOR = new Creator<WxUserInfo>() {
        @Override
        public WxUserInfo createFromParcel(Parcel source) {
            return new WxUserInfo(source);
        }

        @Override
        public WxUserInfo[] newArray(int size) {
            return new WxUserInfo[size];
        }
    };
    public List<String> privilege;

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.openId);
        dest.writeString(this.nickName);
        dest.writeInt(this.sex);
        dest.writeString(this.language);
        dest.writeString(this.city);
        dest.writeString(this.province);
        dest.writeString(this.country);
        dest.writeString(this.headImgUrl);
        dest.writeString(this.unionId);
        // A null privilege list is written as null, and createStringArrayList reads it back as
        // null.
        dest.writeStringList(this.privilege);
        dest.writeInt(this.errCode);
        dest.writeString(this.errMsg);
    }

    /**
     * Declared after writeToParcel, but still parceled last, after privilege, on both the write
     * and the read side.
     */
    @SerializedName ("errcode")
    public int errCode;
    @SerializedName ("errmsg")
    public String errMsg;

    public WxUserInfo() {
    }

    protected WxUserInfo(Parcel in) {
        this.openId = in.readString();
        this.nickName = in.readString();
        this.sex = in.readInt();
        this.language = in.readString();
        this.city = in.readString();
        this.province = in.readString();
        this.country = in.readString();
        this.headImgUrl = in.readString();
        this.unionId = in.readString();
        this.privilege = in.createStringArrayList();
        this.errCode = in.readInt();
        this.errMsg = in.readString();
    }
}
