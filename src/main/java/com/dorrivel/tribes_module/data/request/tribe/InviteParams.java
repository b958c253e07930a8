/*
 * Parameters for an invitation, built in one of two shapes chosen by sendType. SEND_TYPE_MEMBER
 * comes with a type and a staff identifier; SEND_TYPE_MOBILE comes with a mobile number. In either
 * shape, the fields that are not set stay null. The class is a Parcelable so a prepared invitation
 * can be handed between Android components, and Gson writes the same fields as JSON.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * type 1 引用类型
 * mobile 2 手机号
 */
public class InviteParams implements Parcelable {
    /**
     * Values for the type field. Only the four-argument constructor sets type.
     */
    public static final String TYPE_CORP = "Corp";
    public static final String TYPE_CUSTOMER = "Customer";
    /**
     * Values for sendType. The caller passes one of these to the constructor whose fields match
     * it.
     */
    public static final String SEND_TYPE_MEMBER = "1";
    public static final String SEND_TYPE_MOBILE = "2";

    /**
     * tribe_id : ***
     * type : ***
     * send_type : ***
     * tribe_staff_id  : ***
     * mobile:*****
     */
    @SerializedName("send_type")
    public String sendType;
    @SerializedName("type")
    public String type;
    @SerializedName("tribe_id")
    public String tribeId;
    @SerializedName("tribe_staff_id")
    public String tribeStaffId;
    @SerializedName("mobile")
    public String mobile;

    //引用类型参数
    public InviteParams(String sendType, String type, String tribeId, String tribeStaffId) {
        this.sendType = sendType;
        this.type = type;
        this.tribeId = tribeId;
        this.tribeStaffId = tribeStaffId;
    }

    //手机邀请
    public InviteParams(String sendType, String tribeId, String mobile) {
        this.sendType = sendType;
        this.tribeId = tribeId;
        this.mobile = mobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so fields a constructor left unset come back as null after the
        // round trip.
        dest.writeString(this.sendType);
        dest.writeString(this.type);
        dest.writeString(this.tribeId);
        dest.writeString(this.tribeStaffId);
        dest.writeString(this.mobile);
    }

    /**
     * Must read in exactly the order writeToParcel writes, or the strings land in the wrong
     * fields.
     */
    protected InviteParams(Parcel in) {
        this.sendType = in.readString();
        this.type = in.readString();
        this.tribeId = in.readString();
        this.tribeStaffId = in.readString();
        this.mobile = in.readString();
    }

    /**
     * Android calls this to recreate instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<InviteParams> CREATOR = new Creator<InviteParams>() {
        @Override
        public InviteParams createFromParcel(Parcel source) {
            return new InviteParams(source);
        }

        @Override
        public InviteParams[] newArray(int size) {
            return new InviteParams[size];
        }
    };
}
