/*
 * Carries a time zone's ID, display name, daylight-saving amount and raw offset as a Parcelable
 * value for Binder calls, with a getter and setter for each field. writeToParcel writes ID,
 * display name, DST savings and raw offset in that order, and CREATOR and readFromParcel read them
 * back in the same order, so all three must change together. Its simple name matches
 * java.util.TimeZone, so code using both needs a qualified name.
 */
package com.brirara.apiservice.aidl.system.setting;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeZone implements Parcelable {
    private int DSTSavings;
    private int rawOffset;
    private String ID;
    private String displayName;

    public static final Parcelable.Creator<TimeZone> CREATOR = new Parcelable.Creator<TimeZone>() {
        @Override
        public TimeZone createFromParcel(Parcel in) {
            // Fills the instance through the setters, while readFromParcel assigns the fields
            // directly. Both give the same result.
            TimeZone result = new TimeZone();
            result.setID(in.readString());
            result.setDisplayName(in.readString());
            result.setDSTSavings(in.readInt());
            result.setRawOffset(in.readInt());
            return result;
        }

        @Override
        public TimeZone[] newArray(int size) {
            return new TimeZone[size];
        }
    };

    public int getDSTSavings() {
        return DSTSavings;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getID() {
        return ID;
    }

    public int getRawOffset() {
        return rawOffset;
    }


    /**
     * Overwrites all four fields of an existing instance.
     */
    public void readFromParcel(Parcel in) {
        this.ID = in.readString();
        this.displayName = in.readString();
        this.DSTSavings = in.readInt();
        this.rawOffset = in.readInt();
    }


    public void setDSTSavings(int DSTSavings) {
        this.DSTSavings = DSTSavings;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public void setRawOffset(int rawOffset) {
        this.rawOffset = rawOffset;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.displayName);
        dest.writeInt(this.DSTSavings);
        dest.writeInt(this.rawOffset);
    }
}
