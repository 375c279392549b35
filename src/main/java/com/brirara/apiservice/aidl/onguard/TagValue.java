/*
 * Carries one int tag and one string value as a Parcelable; Job sends a list of these. The parcel
 * layout is the int then the string, read back in that order by the Parcel constructor.
 */
package com.brirara.apiservice.aidl.onguard;

import android.os.Parcel;
import android.os.Parcelable;

public class TagValue implements Parcelable {

    private int tag;
    private String value;

    public TagValue() { }

    public TagValue(Parcel in) {
        tag = in.readInt();
        value = in.readString();
    }

    public int getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static final Creator<TagValue> CREATOR = new Creator<TagValue>() {
        @Override
        public TagValue createFromParcel(Parcel in) {
            return new TagValue(in);
        }

        @Override
        public TagValue[] newArray(int size) {
            return new TagValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tag);
        dest.writeString(value);
    }

    /**
     * Neither argument is checked, so a null value is allowed and round-trips as null through
     * writeString and readString.
     */
    public TagValue(int tag, String value) {
        this.tag = tag;
        this.value = value;
    }
}
