/*
 * Gson reads three UseWallet objects from the JSON keys M_credit, cash and credit, and the class
 * implements Parcelable so the three can be written to and rebuilt from a Parcel. writeToParcel
 * and the Parcel constructor handle the wallets in the same order: MCreditWallet, cashWallet,
 * creditWallet.
 */
package com.dorrivel.yhw.data.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PayAccount implements Parcelable {

    @SerializedName("M_credit")
    public UseWallet MCreditWallet;
    @SerializedName("cash")
    public UseWallet cashWallet;
    @SerializedName("credit")
    public UseWallet creditWallet;

    public static final Creator<PayAccount> CREATOR = new Creator<PayAccount>() {
        @Override
        public PayAccount createFromParcel(Parcel in) {
            return new PayAccount(in);
        }

        @Override
        public PayAccount[] newArray(int size) {
            return new PayAccount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.MCreditWallet, flags);
        dest.writeParcelable(this.cashWallet, flags);
        dest.writeParcelable(this.creditWallet, flags);
    }

    public PayAccount() {
    }

    /**
     * Each read passes UseWallet's class loader. A wallet written as null comes back null, because
     * writeParcelable records a null marker.
     */
    protected PayAccount(Parcel in) {
        this.MCreditWallet = in.readParcelable(UseWallet.class.getClassLoader());
        this.cashWallet = in.readParcelable(UseWallet.class.getClassLoader());
        this.creditWallet = in.readParcelable(UseWallet.class.getClassLoader());
    }

}
