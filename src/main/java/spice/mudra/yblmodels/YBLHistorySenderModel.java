package spice.mudra.yblmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YBLHistorySenderModel {

    @SerializedName("batchSize")
    @Expose
    private String batchSize;
    @SerializedName("eof")
    @Expose
    private String eof;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("responseDesc")
    @Expose
    private String responseDesc;
    @SerializedName("responseStatus")
    @Expose
    private String responseStatus;
    /**
     * The JSON key "agentLedger" maps to the list of transaction details. The list is null, not
     * empty, when the key is absent.
     */
    @SerializedName("agentLedger")
    @Expose
    private List<YBLTxnDetail> yblTxnDetailList = null;
    private Payload payload;

    public String getBatchSize() {
        return batchSize;
    }

    public void setBatchSize(String batchSize) {
        this.batchSize = batchSize;
    }

    public String getEof() {
        return eof;
    }

    public void setEof(String eof) {
        this.eof = eof;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public List<YBLTxnDetail> getYblTxnDetailList() {
        return yblTxnDetailList;
    }

    public void setYblTxnDetailList(List<YBLTxnDetail> yblTxnDetailList) {
        this.yblTxnDetailList = yblTxnDetailList;
    }
    public Payload getPayload() {
        return payload;
    }

    /** The "payload" object of a sender history response, holding its transactions. */
    public static class Payload {
        private List<YBLTxnDetail> txnDetails;

        public List<YBLTxnDetail> getTxnDetails() {
            return txnDetails;
        }
    }

}
