/*
 * Wraps a list of hot keyword entries parsed by Gson and makes it Parcelable for passing between
 * components. The outer writeToParcel hands the list to Parcel.writeList, which writes each
 * CateidBean through its own writeToParcel. The Parcel constructor reads the entries back into a
 * fresh ArrayList using CateidBean's class loader. The no-argument constructors let both classes
 * be built without a Parcel.
 */
package com.dorrivel.yhw.data.model.response.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotKeyWord implements Parcelable {

    @SerializedName("cateid")
    public List<CateidBean> cateid;


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each element is a Parcelable CateidBean, so writeList delegates to
        // CateidBean.writeToParcel for every entry.
        parcel.writeList(cateid);

    }

    public HotKeyWord() {
    }

    protected HotKeyWord(Parcel parcel) {
        // A new list is created before reading because readList fills an existing list rather than
        // returning one.
        cateid = new ArrayList<>();
        parcel.readList(cateid, CateidBean.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<HotKeyWord> CREATOR = new Creator<HotKeyWord>() {
        public HotKeyWord createFromParcel(Parcel parcel) {
            return new HotKeyWord(parcel);
        }

        public HotKeyWord[] newArray(int i) {
            return new HotKeyWord[i];
        }
    };


    /**
     * Holds a single keyword string and parcels only that one value.
     */
    public static class CateidBean implements Parcelable {

        @SerializedName("keyword")
        public String keyword;

        public int describeContents() {
            return 0;
        }

        public CateidBean() {
        }

        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.keyword);
        }

        protected CateidBean(Parcel parcel) {
            this.keyword = parcel.readString();
        }

        public static final Creator<CateidBean> CREATOR = new Creator<CateidBean>() {
            public CateidBean createFromParcel(Parcel parcel) {
                return new CateidBean(parcel);
            }

            public CateidBean[] newArray(int i) {
                return new CateidBean[i];
            }
        };
    }
}
