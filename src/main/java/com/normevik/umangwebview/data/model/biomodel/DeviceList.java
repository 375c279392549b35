/*
 * Wraps the list found under the JSON key deviceList, which Gson fills; the getter returns null
 * when that key is absent.
 */
package com.normevik.umangwebview.data.model.biomodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceList {
    @SerializedName("deviceList")
    @Expose
    private List<DeviceData> deviceList;

    public List<DeviceData> getDeviceList() {
        return deviceList;
    }
}
