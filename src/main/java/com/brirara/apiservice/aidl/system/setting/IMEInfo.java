/*
 * Describes an input method as a Parcelable value so it can be passed through Binder calls, with a
 * plain getter and setter for each field. writeToParcel writes the fields in a fixed order: seven
 * strings, two ints, two more strings, then a string list. CREATOR.createFromParcel builds a fresh
 * instance and readFromParcel refills an existing one, and both read in exactly that order,
 * because Parcel fields carry no names. Adding, removing or reordering a field must therefore be
 * done in all three places at once.
 */
package com.brirara.apiservice.aidl.system.setting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class IMEInfo implements Parcelable {
    private String id;
    private String packageName;
    private String serviceName;
    private String className;
    private String settingsActivity;
    private String shortClassName;
    private String permission;
    private int subtypeCount;
    private boolean isEnabled;

    private String label;

    private String subtypeDisplayName;

    /**
     * Starts as an empty list so both read paths can fill it in place through readStringList.
     */
    private List<String> subtypeDisplayNames = new ArrayList<String>();

    public static final Creator<IMEInfo> CREATOR = new Creator<IMEInfo>() {

        @Override
        public IMEInfo createFromParcel(Parcel in) {
            IMEInfo info = new IMEInfo();
            info.id = in.readString();
            info.packageName = in.readString();
            info.serviceName = in.readString();
            info.className = in.readString();
            info.settingsActivity = in.readString();
            info.shortClassName = in.readString();
            info.permission = in.readString();
            info.subtypeCount = in.readInt();
            // The boolean arrives as an int. Only 1 means true, and any other value, such as 0,
            // means false.
            info.isEnabled = in.readInt() == 1;
            info.label = in.readString();
            info.subtypeDisplayName = in.readString();
            // Fills this instance's own list instead of creating a new one, so the initializer
            // above must have run first.
            in.readStringList(info.subtypeDisplayNames);
            return info;
        }

        @Override
        public IMEInfo[] newArray(int size) {
            return new IMEInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getClassName() {
        return className;
    }

    public String getSettingsActivity() {
        return settingsActivity;
    }

    public String getShortClassName() {
        return shortClassName;
    }

    public String getPermission() {
        return permission;
    }

    public int getSubtypeCount() {
        return subtypeCount;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public String getLabel() {
        return label;
    }

    public String getSubtypeDisplayName() {
        return subtypeDisplayName;
    }

    /**
     * Returns the held list itself, so a caller's changes to it show up in this object and in what
     * it writes next.
     */
    public List<String> getSubtypeDisplayNames() {
        return subtypeDisplayNames;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setSettingsActivity(String settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    public void setShortClassName(String shortClassName) {
        this.shortClassName = shortClassName;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setSubtypeCount(int subtypeCount) {
        this.subtypeCount = subtypeCount;
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSubtypeDisplayName(String subtypeDisplayName) {
        this.subtypeDisplayName = subtypeDisplayName;
    }

    /**
     * Replaces the held list. readFromParcel later reads into whichever list is set here.
     */
    public void setSubtypeDisplayNames(List<String> subtypeDisplayNames) {
        this.subtypeDisplayNames = subtypeDisplayNames;
    }


    /**
     * Overwrites every field of this instance, in the same order as createFromParcel, so a caller
     * can reuse an existing object.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.packageName = in.readString();
        this.serviceName = in.readString();
        this.className = in.readString();
        this.settingsActivity = in.readString();
        this.shortClassName = in.readString();
        this.permission = in.readString();
        this.subtypeCount = in.readInt();
        this.isEnabled = in.readInt() == 1 ? true : false;

        this.label = in.readString();
        this.subtypeDisplayName = in.readString();
        in.readStringList(this.subtypeDisplayNames);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.packageName);
        dest.writeString(this.serviceName);
        dest.writeString(this.className);
        dest.writeString(this.settingsActivity);
        dest.writeString(this.shortClassName);
        dest.writeString(this.permission);
        dest.writeInt(this.subtypeCount);
        // Writes 1 or 0, which matches the == 1 test on both read paths.
        dest.writeInt(this.isEnabled ? 1 : 0);
        dest.writeString(this.label);
        dest.writeString(this.subtypeDisplayName);
        // Written last, so both readers must read it last.
        dest.writeStringList(this.subtypeDisplayNames);
    }
}
