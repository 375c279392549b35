/*
 * Gson model for a response that carries status fields plus three lists: sub-transaction,
 * transaction and wallet details. Each list field maps to a differently spelled JSON key, and any
 * list stays null when its key is absent.
 */
package spice.mudra.rkbYesModule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RKBYBLMoreTransModel {

    /**
     * Response status values are kept as raw strings. Interpreting them is left to the caller.
     */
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
     * Mapped from the JSON key "subTransDetails".
     */
    @SerializedName("subTransDetails")
    @Expose
    private List<RKBSubTxnDtl> subTxnDtls;
    /**
     * Mapped from the JSON key "transDetailses", spelled that way in the payload.
     */
    @SerializedName("transDetailses")
    @Expose
    private List<RKBTxnDtl> txnDtls;
    /**
     * Mapped from the JSON key "walletDetails". It is null rather than empty when the key is
     * missing.
     */
    @SerializedName("walletDetails")
    @Expose
    private List<RKBWalletDtl> walletDtls;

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

    public List<RKBSubTxnDtl> getSubTxnDtls() {
        return subTxnDtls;
    }

    public void setSubTxnDtls(List<RKBSubTxnDtl> subTxnDtls) {
        this.subTxnDtls = subTxnDtls;
    }

    public List<RKBTxnDtl> getTxnDtls() {
        return txnDtls;
    }

    public void setTxnDtls(List<RKBTxnDtl> txnDtls) {
        this.txnDtls = txnDtls;
    }

    public List<RKBWalletDtl> getWalletDtls() {
        return walletDtls;
    }

    public void setWalletDtls(List<RKBWalletDtl> walletDtls) {
        this.walletDtls = walletDtls;
    }

}
