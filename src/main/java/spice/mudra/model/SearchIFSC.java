package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The branches a bank-and-place search finds (SearchIFSCActivity): the usual envelope with the
 * branches in payload.bankDetails; SearchIFSCAdapter shows each branch and hands back its IFSC.
 */
public class SearchIFSC {

    @SerializedName("responseStatus") @Expose private String responseStatus;
    @SerializedName("responseCode") @Expose private String responseCode;
    @SerializedName("responseDesc") @Expose private String responseDesc;
    @SerializedName("payload") @Expose private Payload payload;

    public String getResponseStatus() { return responseStatus; }
    public String getResponseCode() { return responseCode; }
    public String getResponseDesc() { return responseDesc; }
    public Payload getPayload() { return payload; }

    public static class Payload {
        @SerializedName("bankDetails") @Expose private List<BankDetail> bankDetails;

        public List<BankDetail> getBankDetails() { return bankDetails; }
    }

    public static class BankDetail {
        @SerializedName("bankName") @Expose private String bankName;
        @SerializedName("bankBranch") @Expose private String bankBranch;
        @SerializedName("bankAddress") @Expose private String bankAddress;
        @SerializedName("bankIfsc") @Expose private String bankIfsc;

        public String getBankName() { return bankName; }
        public String getBankBranch() { return bankBranch; }
        public String getBankAddress() { return bankAddress; }
        public String getBankIfsc() { return bankIfsc; }
    }
}
