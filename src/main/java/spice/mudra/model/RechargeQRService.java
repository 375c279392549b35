package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recharge entry of a scanned customer QR: the number recharged and its operator and circle.
 * An entry without a circle is a number the screen fills in without the saved operator.
 */
public class RechargeQRService {

    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("operatorId")
    @Expose
    private String operatorId;
    @SerializedName("circleId")
    @Expose
    private String circleId;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }
}
