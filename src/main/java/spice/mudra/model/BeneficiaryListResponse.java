package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the sender's beneficiary list reply: the status fields, and in the payload the
 * beneficiaries with the sender's wallet type, KYC document status and verification messages.
 */
public class BeneficiaryListResponse {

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

    /**
     * udf2 carries the KYC state as "#"-separated parts and udf3 the KYC type shown beside the
     * sender; both may be absent.
     */
    public static class Payload {

        @SerializedName("beneDetails")
        @Expose
        private List<BeneDetail> beneDetails;
        @SerializedName("walletType")
        @Expose
        private String walletType;
        @SerializedName("docStatus")
        @Expose
        private String docStatus;
        @SerializedName("veriMsg1")
        @Expose
        private String veriMsg1;
        @SerializedName("veriMsg2")
        @Expose
        private String veriMsg2;
        @SerializedName("udf2")
        @Expose
        private String udf2;
        @SerializedName("udf3")
        @Expose
        private String udf3;

        public List<BeneDetail> getBeneDetails() {
            return beneDetails;
        }

        public String getWalletType() {
            return walletType;
        }

        public String getDocStatus() {
            return docStatus;
        }

        public String getVeriMsg1() {
            return veriMsg1;
        }

        public String getVeriMsg2() {
            return veriMsg2;
        }

        public String getUdf2() {
            return udf2;
        }

        public String getUdf3() {
            return udf3;
        }
    }
}
