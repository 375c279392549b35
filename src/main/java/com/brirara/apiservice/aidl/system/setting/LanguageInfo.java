/*
 * A Parcelable holder for a language entry: a language code, a country code, a display label and
 * an info string. writeToParcel writes the four strings in the order languageCode, countryCode,
 * label, info. readFromParcel and CREATOR read them back in that order. The order differs from the
 * order the fields are declared in, so the parcel order rules and not the field list.
 */
package com.brirara.apiservice.aidl.system.setting;

import android.os.Parcel;
import android.os.Parcelable;

public class LanguageInfo implements Parcelable {
    private String countryCode;
    private String info;
    private String label;
    private String languageCode;

    public String getCountryCode() {
        return countryCode;
    }

    public String getInfo() {
        return info;
    }

    public String getLabel() {
        return label;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * Reads into this existing instance. Swapping any two reads would assign, for example, the
     * country code to languageCode without any error, since each value is just a string.
     */
    public void readFromParcel(Parcel parcel) {
        this.languageCode = parcel.readString();
        this.countryCode = parcel.readString();
        this.label = parcel.readString();
        this.info = parcel.readString();
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * The flags argument is ignored. Any null field is written as-is and reads back as null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.languageCode);
        parcel.writeString(this.countryCode);
        parcel.writeString(this.label);
        parcel.writeString(this.info);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LanguageInfo> CREATOR = new Parcelable.Creator<LanguageInfo>() {
        // Builds a fresh instance through the setters in the same order as writeToParcel. Keep
        // this in step with readFromParcel whenever a field is added.
        public LanguageInfo createFromParcel(Parcel source) {
            LanguageInfo country = new LanguageInfo();
            country.setLanguageCode(source.readString());
            country.setCountryCode(source.readString());
            country.setLabel(source.readString());
            country.setInfo(source.readString());
            return country;
        }

        @Override
        public LanguageInfo[] newArray(int size) {
            return new LanguageInfo[size];
        }
    };
}
