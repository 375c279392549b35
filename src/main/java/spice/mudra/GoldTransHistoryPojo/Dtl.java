/*
 * A Gson data model for one history entry with sixteen private String fields, each bound by
 * @SerializedName to a JSON key spelled exactly like the field. Every value, including amounts,
 * rates and the timestamp, is kept as a String, so converting to numbers or dates is left to
 * callers and a bad value fails there, not during parsing. A key that is missing or null in the
 * JSON leaves its field null, so any getter can return null.
 */
package spice.mudra.GoldTransHistoryPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson writes these private fields by reflection, so they can look unused to static analysis, and
 * this annotation silences those warnings.
 */
@SuppressWarnings("unused")
public class Dtl {

    @SerializedName("agentComm")
    @Expose
    private String agentComm;
    @SerializedName("applicableTax")
    @Expose
    private String applicableTax;
    /**
     * Gson's String adapter accepts a JSON number for a String field and keeps its text, so a
     * price sent as 12.5 arrives here as "12.5".
     */
    @SerializedName("buyPrice")
    @Expose
    private String buyPrice;
    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("custMobNo")
    @Expose
    private String custMobNo;
    @SerializedName("finalStatus")
    @Expose
    private String finalStatus;
    @SerializedName("goldAmt")
    @Expose
    private String goldAmt;
    @SerializedName("goldRate")
    @Expose
    private String goldRate;
    @SerializedName("invoiceId")
    @Expose
    private String invoiceId;
    /**
     * Kept as the raw JSON string; no date parsing or time-zone handling happens in this class.
     */
    @SerializedName("logDateTime")
    @Expose
    private String logDateTime;
    @SerializedName("requestId")
    @Expose
    private String requestId;
    @SerializedName("respDesc")
    @Expose
    private String respDesc;
    @SerializedName("sgRate")
    @Expose
    private String sgRate;
    @SerializedName("transMode")
    @Expose
    private String transMode;
    @SerializedName("transType")
    @Expose
    private String transType;
    @SerializedName("txnId")
    @Expose
    private String txnId;




    /**
     * Each getter returns the stored reference as is, which is null when the JSON lacked that key.
     */
    public String getAgentComm() {
        return agentComm;
    }

    public String getApplicableTax() {
        return applicableTax;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCustMobNo() {
        return custMobNo;
    }

    public String getFinalStatus() {
        return finalStatus;
    }

    public String getGoldAmt() {
        return goldAmt;
    }

    public String getGoldRate() {
        return goldRate;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getLogDateTime() {
        return logDateTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public String getSgRate() {
        return sgRate;
    }

    public String getTransMode() {
        return transMode;
    }

    public String getTransType() {
        return transType;
    }

    public String getTxnId() {
        return txnId;
    }



    public void setAgentComm(String agentComm) {
        this.agentComm = agentComm;
    }

    public void setApplicableTax(String applicableTax) {
        this.applicableTax = applicableTax;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCustMobNo(String custMobNo) {
        this.custMobNo = custMobNo;
    }

    public void setFinalStatus(String finalStatus) {
        this.finalStatus = finalStatus;
    }

    public void setGoldAmt(String goldAmt) {
        this.goldAmt = goldAmt;
    }

    public void setGoldRate(String goldRate) {
        this.goldRate = goldRate;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setLogDateTime(String logDateTime) {
        this.logDateTime = logDateTime;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRespDesc(String respDesc) {
        this.respDesc = respDesc;
    }

    public void setSgRate(String sgRate) {
        this.sgRate = sgRate;
    }

    public void setTransMode(String transMode) {
        this.transMode = transMode;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }
}
