package spice.mudra.yblmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a Yes Bank sender ledger page: the usual envelope around the rows and whether it
 * is the last page ("isEof", "true" or "false").
 */
public class YBLAgentResponseModel {

    @Expose
    @SerializedName("responseStatus")
    private String responseStatus;
    @Expose
    @SerializedName("responseCode")
    private String responseCode;
    @Expose
    @SerializedName("responseDesc")
    private String responseDesc;
    @Expose
    @SerializedName("payload")
    private Payload payload;

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public Payload getPayload() {
        return payload;
    }

    public static class Payload {
        @Expose
        @SerializedName("isEof")
        private String isEof;
        @Expose
        @SerializedName("transLedger")
        private List<YBLTransLedger> transLedger;

        public String getIsEof() {
            return isEof;
        }

        public List<YBLTransLedger> getTransLedger() {
            return transLedger;
        }
    }
}
