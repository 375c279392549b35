package com.normevik.umangwebview.data.model.biomodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped entry of the "deviceList" array: a biometric device's name, make and image URL.
 */
public class DeviceData {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("img")
    @Expose
    private String img;

    public String getName() {
        return name;
    }

    public String getMake() {
        return make;
    }

    public String getImg() {
        return img;
    }
}
