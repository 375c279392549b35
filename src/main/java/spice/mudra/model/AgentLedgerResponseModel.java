package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of an agent ledger page: the usual envelope around the rows (transLedger, or
 * transLedgerFederal for the Federal Bank ledger) and whether it is the last page ("isEof",
 * "true" or "false").
 */
public class AgentLedgerResponseModel {

    @SerializedName("responseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("responseDesc")
    @Expose
    private String responseDesc;
    @SerializedName("payload")
    @Expose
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
        @SerializedName("isEof")
        @Expose
        private String isEof;
        @SerializedName("transLedger")
        @Expose
        private List<TransLedger> transLedger;
        @SerializedName("transLedgerFederal")
        @Expose
        private List<TransLedgerFederal> transLedgerFederal;

        public String getIsEof() {
            return isEof;
        }

        public List<TransLedger> getTransLedger() {
            return transLedger;
        }

        public List<TransLedgerFederal> getTransLedgerFederal() {
            return transLedgerFederal;
        }
    }
}
