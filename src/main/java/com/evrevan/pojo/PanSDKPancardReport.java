package com.evrevan.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the PAN order history request for a date range.
 */
public class PanSDKPancardReport {

    @SerializedName("AckNo")
    @Expose
    private String ackNo;

    @SerializedName("FromDate")
    @Expose
    private String fromDate;

    @SerializedName("ToDate")
    @Expose
    private String toDate;

    @SerializedName("Token")
    @Expose
    private String token;

    public String getAckNo() {
        return ackNo;
    }

    public void setAckNo(String ackNo) {
        this.ackNo = ackNo;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
