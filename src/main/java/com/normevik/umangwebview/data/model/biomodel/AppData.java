/*
 * Holds an app's display name and package name, which Gson reads from the JSON keys name and
 * pkgName, and carries them between Android components as a Parcelable.
 */
package com.normevik.umangwebview.data.model.biomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppData implements Parcelable {

    @SerializedName("name")
    @Expose
    private String appName;
    @SerializedName("pkgName")
    @Expose
    private String pkgName;


    /**
     * Reads the two strings in the same order that writeToParcel writes them; swapping either side
     * would exchange the name and the package.
     */
    public AppData(Parcel in) {
        appName = in.readString();
        pkgName = in.readString();
    }

    public static final Creator<AppData> CREATOR = new Creator<AppData>() {
        @Override
        public AppData createFromParcel(Parcel in) {
            return new AppData(in);
        }

        @Override
        public AppData[] newArray(int size) {
            return new AppData[size];
        }
    };

    public String getAppName() {
        return appName;
    }

    public String getPkgName() {
        return pkgName;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(pkgName);
    }
}
