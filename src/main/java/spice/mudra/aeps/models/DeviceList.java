/*
 * Gson model for one device entry, where each field maps to the JSON key of the same name. Every
 * value, flags and status included, is kept as a String, so callers compare text rather than
 * booleans or numbers. @Expose has effect only when Gson is built to exclude fields without it.
 * Keys missing from the JSON leave their fields null.
 */
package spice.mudra.aeps.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceList
{

    /**
     * Text, not a boolean: a flag check must compare strings and allow for null.
     */
    @SerializedName("deregisterFlag")
    @Expose
    private String deregisterFlag;
    @SerializedName("deviceName")
    @Expose
    private String deviceName;
    @SerializedName("deviceSerialNumber")
    @Expose
    private String deviceSerialNumber;
    @SerializedName("deviceStatus")
    @Expose
    private String deviceStatus;
    /**
     * Kept exactly as received; no date parsing happens here.
     */
    @SerializedName("lastUsed")
    @Expose
    private String lastUsed;
    /**
     * Stored as given from the JSON key "mi", with no parsing.
     */
    @SerializedName("mi")
    @Expose
    private String mi;

    public String getDeregisterFlag() {
        return deregisterFlag;
    }

    public void setDeregisterFlag(String deregisterFlag) {
        this.deregisterFlag = deregisterFlag;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getLastUsed() {
        return lastUsed;
    }

    public void setLastUsed(String lastUsed) {
        this.lastUsed = lastUsed;
    }

    public String getMi() {
        return mi;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

}
