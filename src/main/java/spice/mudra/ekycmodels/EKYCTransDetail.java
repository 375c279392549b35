package spice.mudra.ekycmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One AEPS/eKYC transaction row of the history lists.
 */
public class EKYCTransDetail {

    @SerializedName("transType")
    @Expose
    private String transType;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("rrn")
    @Expose
    private String rrn;

    @SerializedName("custBankName")
    @Expose
    private String custBankName;

    @SerializedName("transAmt")
    @Expose
    private String transAmt;

    @SerializedName("logDateTime")
    @Expose
    private String logDateTime;

    @SerializedName("custAadhaarNo")
    @Expose
    private String custAadhaarNo;

    @SerializedName("udf2")
    @Expose
    private String udf2;

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getCustBankName() {
        return custBankName;
    }

    public void setCustBankName(String custBankName) {
        this.custBankName = custBankName;
    }

    public String getTransAmt() {
        return transAmt;
    }

    public void setTransAmt(String transAmt) {
        this.transAmt = transAmt;
    }

    public String getLogDateTime() {
        return logDateTime;
    }

    public void setLogDateTime(String logDateTime) {
        this.logDateTime = logDateTime;
    }

    public String getCustAadhaarNo() {
        return custAadhaarNo;
    }

    public void setCustAadhaarNo(String custAadhaarNo) {
        this.custAadhaarNo = custAadhaarNo;
    }

    public String getUdf2() {
        return udf2;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }
}
