/*
 * Wraps one text flag read from the JSON key "loanAvalaibleFlag", spelled exactly as that key; it
 * is null when the response omits the key.
 */
package spice.mudra.model.LoanInit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dtls {

    @SerializedName("loanAvalaibleFlag")
    @Expose
    private String loanAvalaibleFlag;

    public String getLoanAvalaibleFlag() {
        return loanAvalaibleFlag;
    }

    public void setLoanAvalaibleFlag(String loanAvalaibleFlag) {
        this.loanAvalaibleFlag = loanAvalaibleFlag;
    }

}
