/*
 * Wraps a message type code both as a Gson request field and as an Android Parcelable, so the same
 * object can be sent to the server or passed through a Parcel. The constants hold four code
 * strings, "1" to "4".
 */
package com.dorrivel.yhw.data.model.params.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessageType implements Parcelable {
    public final static String SYSTEM = "1";
    public final static String ORDER = "2";
    public final static String WEALTH = "3";
    public final static String BLOG = "4";

    public MessageType(String type) {
        this.type = type;
    }

    @SerializedName("type")
    public String type;

    /**
     * Android rebuilds instances through this CREATOR, which calls the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MessageType> CREATOR = new Parcelable.Creator<MessageType>() {
        @Override
        public MessageType createFromParcel(Parcel source) {
            return new MessageType(source);
        }

        @Override
        public MessageType[] newArray(int size) {
            return new MessageType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only type is written. The Parcel constructor must read exactly the same fields in the
        // same order.
        dest.writeString(this.type);
    }

    protected MessageType(Parcel in) {
        this.type = in.readString();
    }

}
