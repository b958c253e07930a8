/*
 * Carries wallet payment options for an order: balances, recharge settings and flags, all as
 * strings. Gson fills it from JSON, and it is Parcelable so it can be passed between screens.
 * writeToParcel and the Parcel constructor must handle the fields in one shared sequence. That
 * sequence is not the sequence in which the fields are declared, so a new field has to be added at
 * the same position in both methods.
 */
package com.dorrivel.yhw.data.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UseWallet implements Parcelable {

    @SerializedName("name")
    public String name;
    @SerializedName("recharge_status")
    public String rechargeStatus;
    @SerializedName("pay_amount")
    public String payAmount;
    @SerializedName("no_pwd")
    public String noPwd;
    @SerializedName("recharge_amount")
    public String rechargeAmount;
    @SerializedName("amount")
    public String amount;
    @SerializedName("is_show")
    public String isShow;
    @SerializedName("commission")
    public String commission;
    @SerializedName("is_can_recharge")
    public String isCanRecharge;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.amount);
        parcel.writeString(this.payAmount);
        parcel.writeString(this.isShow);
        parcel.writeString(this.rechargeAmount);
        parcel.writeString(this.rechargeStatus);
        parcel.writeString(this.isCanRecharge);
        parcel.writeString(this.noPwd);
        parcel.writeString(this.commission);

    }

    protected UseWallet(Parcel parcel) {
        // Reads exactly the sequence written by writeToParcel.
        this.name = parcel.readString();
        this.amount = parcel.readString();
        this.payAmount = parcel.readString();
        this.isShow = parcel.readString();
        this.rechargeAmount = parcel.readString();
        this.rechargeStatus = parcel.readString();
        this.isCanRecharge = parcel.readString();
        this.noPwd = parcel.readString();
        this.commission = parcel.readString();
    }

    /**
     * Android uses this creator to rebuild UseWallet objects and arrays from a Parcel.
     */
    public static final Creator<UseWallet> CREATOR = new Creator<UseWallet>() {
        public UseWallet createFromParcel(Parcel parcel) {
            return new UseWallet(parcel);
        }

        public UseWallet[] newArray(int i) {
            return new UseWallet[i];
        }
    };
}
