/*
 * Gson model for a device-listing payload: a list of DeviceList entries plus message, title, limit
 * and note strings. Any value absent from the JSON stays null, including the list.
 */
package spice.mudra.aeps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Payload  {

    /**
     * Starts null and stays null when the JSON lacks deviceList, so callers must check before
     * iterating.
     */
    @SerializedName("deviceList")
    @Expose
    private ArrayList<DeviceList> deviceList = null;
    @SerializedName("deviceMessage")
    @Expose
    private String deviceMessage;
    @SerializedName("deviceTitle")
    @Expose
    private String deviceTitle;
    /**
     * Kept as text; parse it before any numeric comparison.
     */
    @SerializedName("limit")
    @Expose
    private String limit;
    @SerializedName("note")
    @Expose
    private String note;

    /**
     * Returns the stored list itself under the List type, so changes made through it alter this
     * payload.
     */
    public List<DeviceList> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(ArrayList<DeviceList> deviceList) {
        this.deviceList = deviceList;
    }

    public String getDeviceMessage() {
        return deviceMessage;
    }

    public void setDeviceMessage(String deviceMessage) {
        this.deviceMessage = deviceMessage;
    }

    public String getDeviceTitle() {
        return deviceTitle;
    }

    public void setDeviceTitle(String deviceTitle) {
        this.deviceTitle = deviceTitle;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
