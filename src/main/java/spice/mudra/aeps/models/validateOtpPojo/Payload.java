/*
 * Binds a three-key JSON object to string fields for Gson, with plain getters and setters and no
 * checks or derived values.
 */
package spice.mudra.aeps.models.validateOtpPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {
    @SerializedName("deviceMessage")
    @Expose
    private String deviceMessage;
    @SerializedName("deviceName")
    @Expose
    private String deviceName;
    /**
     * Stays null when the key is absent; values are kept as the exact JSON text.
     */
    @SerializedName("mi")
    @Expose
    private String mi;

    public String getDeviceMessage() {
        return deviceMessage;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getMi() {
        return mi;
    }

    public void setDeviceMessage(String deviceMessage) {
        this.deviceMessage = deviceMessage;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }
}
