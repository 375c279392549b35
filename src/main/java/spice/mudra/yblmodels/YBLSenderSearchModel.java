package spice.mudra.yblmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of the Yes Bank sender lookup reply: the usual envelope around the sender's details
 * and limits, the sender's beneficiaries and the beneficiaries that can be imported from other
 * channels.
 */
public class YBLSenderSearchModel {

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
        @SerializedName("senderDetails")
        private SenderDetails senderDetails;
        @Expose
        @SerializedName("beneDetails")
        private ArrayList<YBLBeneDetails> beneDetails;
        @Expose
        @SerializedName("otherBeneDetails")
        private ArrayList<YBLOtherBeneDetails> otherBeneDetails;
        @Expose
        @SerializedName("favourite")
        private String favourite;

        public SenderDetails getSenderDetails() {
            return senderDetails;
        }

        public ArrayList<YBLBeneDetails> getBeneDetails() {
            return beneDetails;
        }

        public ArrayList<YBLOtherBeneDetails> getOtherBeneDetails() {
            return otherBeneDetails;
        }

        public String getFavourite() {
            return favourite;
        }
    }

    public static class SenderDetails {
        @Expose
        @SerializedName("senderId")
        private String senderId;
        @Expose
        @SerializedName("senderMobile")
        private String senderMobile;
        @Expose
        @SerializedName("senderName")
        private String senderName;
        @Expose
        @SerializedName("senderWalletType")
        private String senderWalletType;
        @Expose
        @SerializedName("kycStatus")
        private String kycStatus;
        @Expose
        @SerializedName("kycMode")
        private String kycMode;
        @Expose
        @SerializedName("kycDesc")
        private String kycDesc;
        @Expose
        @SerializedName("monTfLimitLeft")
        private String monTfLimitLeft;
        @Expose
        @SerializedName("monTfFixedLimit")
        private String monTfFixedLimit;
        @Expose
        @SerializedName("panCardStatus")
        private String panCardStatus;
        @Expose
        @SerializedName("senderDocRejectFlag")
        private String senderDocRejectFlag;

        public String getSenderId() {
            return senderId;
        }

        public String getSenderMobile() {
            return senderMobile;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getSenderWalletType() {
            return senderWalletType;
        }

        public String getKycStatus() {
            return kycStatus;
        }

        public String getKycMode() {
            return kycMode;
        }

        public String getKycDesc() {
            return kycDesc;
        }

        public String getMonTfLimitLeft() {
            return monTfLimitLeft;
        }

        public String getMonTfFixedLimit() {
            return monTfFixedLimit;
        }

        public String getPanCardStatus() {
            return panCardStatus;
        }

        public String getSenderDocRejectFlag() {
            return senderDocRejectFlag;
        }
    }
}
