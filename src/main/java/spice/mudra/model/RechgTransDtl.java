package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recharge of the agent's recharge history: the number recharged, the operator, the amount
 * and the transaction id, time and remarks.
 */
public class RechgTransDtl {

    @SerializedName("deviceNo")
    @Expose
    private String deviceNo;
    @SerializedName("operatorName")
    @Expose
    private String operatorName;
    @SerializedName("rechgAmount")
    @Expose
    private String rechgAmount;
    @SerializedName("transId")
    @Expose
    private String transId;
    @SerializedName("dateTime")
    @Expose
    private String dateTime;
    @SerializedName("remarks")
    @Expose
    private String remarks;

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getRechgAmount() {
        return rechgAmount;
    }

    public String getTransId() {
        return transId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getRemarks() {
        return remarks;
    }
}
