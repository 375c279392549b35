/*
 * A Parcelable holder for a profile's id, name, ver and exist flag, so it can cross a Binder or
 * AIDL boundary. writeToParcel writes the three strings and then the flag as an int.
 * readFromParcel and CREATOR each read the values back in that same order. The setters and getters
 * only store and return the fields.
 */
package com.brirara.apiservice.aidl.system.fam;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileInfo implements Parcelable {
    private String id;
    private String name;
    private String ver;
    private boolean exist;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVer() {
        return ver;
    }

    public boolean isExist() {
        return exist;
    }

    /**
     * Overwrites this instance's fields from the parcel. The read order must match writeToParcel
     * exactly, because Parcel values have no names and a swapped pair would silently land in the
     * wrong fields.
     */
    public void readFromParcel(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.ver = parcel.readString();
        // Only 1 becomes true, so 0 or any other int reads as false.
        this.exist = parcel.readInt() == 1;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.ver);
        parcel.writeInt(this.exist ? 1 : 0);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework finds this static field by its name. It repeats the read order instead
     * of calling readFromParcel, so any change to the wire layout must be made here too.
     */
    public static final Parcelable.Creator<ProfileInfo> CREATOR = new Parcelable.Creator<ProfileInfo>() {

        @Override
        public ProfileInfo createFromParcel(Parcel source) {
            ProfileInfo profileInfo = new ProfileInfo();
            profileInfo.setId(source.readString());
            profileInfo.setName(source.readString());
            profileInfo.setVer(source.readString());
            profileInfo.setExist(source.readInt() == 1);
            return profileInfo;
        }

        @Override
        public ProfileInfo[] newArray(int size) {
            return new ProfileInfo[size];
        }
    };
}
