package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a scanned customer QR (the digital ID): the customer's mobile number and the
 * services saved for that customer (recharge numbers, AEPS bank).
 */
public class ScanQRModel {

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("services")
    @Expose
    private ScanQrServices services;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public ScanQrServices getServices() {
        return services;
    }

    public void setServices(ScanQrServices services) {
        this.services = services;
    }
}
