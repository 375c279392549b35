/*
 * Holds four string values from a JSON object, bound by Gson through @SerializedName, with plain
 * accessors and no parsing or validation.
 */
package spice.mudra.model.HomeINITmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpiPrerequisites {

    /**
     * A JSON number such as 2000 is stored as "2000"; comparing such values as strings orders them
     * by text, so "2000" sorts before "500", and they need parsing before comparison.
     */
    @SerializedName("upiMaxTxnAmt")
    @Expose
    private String upiMaxTxnAmt;
    @SerializedName("upiMinTxnAmt")
    @Expose
    private String upiMinTxnAmt;
    @SerializedName("upiProcFee")
    @Expose
    private String upiProcFee;
    @SerializedName("upiStatusCheck")
    @Expose
    private String upiStatusCheck;

    public String getUpiMaxTxnAmt() {
        return upiMaxTxnAmt;
    }

    public String getUpiMinTxnAmt() {
        return upiMinTxnAmt;
    }

    public String getUpiProcFee() {
        return upiProcFee;
    }

    /**
     * Returns the text as received, or null when the key was absent or JSON null.
     */
    public String getUpiStatusCheck() {
        return upiStatusCheck;
    }

    public void setUpiMaxTxnAmt(String upiMaxTxnAmt) {
        this.upiMaxTxnAmt = upiMaxTxnAmt;
    }

    public void setUpiMinTxnAmt(String upiMinTxnAmt) {
        this.upiMinTxnAmt = upiMinTxnAmt;
    }

    public void setUpiProcFee(String upiProcFee) {
        this.upiProcFee = upiProcFee;
    }

    public void setUpiStatusCheck(String upiStatusCheck) {
        this.upiStatusCheck = upiStatusCheck;
    }
}
