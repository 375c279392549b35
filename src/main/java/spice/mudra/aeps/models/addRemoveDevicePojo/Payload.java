/*
 * Gson model for the payload returned by an add or remove device call, carrying OTP and
 * transaction ids and wait details as strings. Message and title are typed Object, so Gson accepts
 * whatever JSON shape arrives for them.
 */
package spice.mudra.aeps.models.addRemoveDevicePojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    /**
     * A String, so any flag test compares text and must allow for null.
     */
    @SerializedName("autoRead")
    @Expose
    private String autoRead;

    /**
     * With an Object field, Gson's default mapping gives a String for JSON text, a Double for
     * numbers, a LinkedTreeMap for objects and an ArrayList for arrays, so callers check the type
     * before casting.
     */
    @SerializedName("deviceMessage")
    @Expose
    private Object deviceMessage;
    /**
     * Same Object mapping as deviceMessage, so check the runtime type before use.
     */
    @SerializedName("deviceTitle")
    @Expose
    private Object deviceTitle;
    @SerializedName("otpId")
    @Expose
    private String otpId;
    @SerializedName("transId")
    @Expose
    private String transId;
    @SerializedName("waitDesc")
    @Expose
    private String waitDesc;
    /**
     * Kept as text; convert it before using it as a number.
     */
    @SerializedName("waitTime")
    @Expose
    private String waitTime;

    public String getAutoRead() {
        return autoRead;
    }

    public void setAutoRead(String autoRead) {
        this.autoRead = autoRead;
    }

    public Object getDeviceMessage() {
        return deviceMessage;
    }

    public void setDeviceMessage(Object deviceMessage) {
        this.deviceMessage = deviceMessage;
    }

    public Object getDeviceTitle() {
        return deviceTitle;
    }

    public void setDeviceTitle(Object deviceTitle) {
        this.deviceTitle = deviceTitle;
    }

    public String getOtpId() {
        return otpId;
    }

    public void setOtpId(String otpId) {
        this.otpId = otpId;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getWaitDesc() {
        return waitDesc;
    }

    public void setWaitDesc(String waitDesc) {
        this.waitDesc = waitDesc;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }

}
