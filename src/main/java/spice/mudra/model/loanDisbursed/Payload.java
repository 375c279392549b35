/*
 * Holds a loan-disbursal result decoded by Gson. The disbursed and principal amounts are numbers;
 * the status, description, loan and request identifiers are text; and error and reason are
 * free-form JSON values. Boxed number types let a missing key show up as null instead of zero.
 */
package spice.mudra.model.loanDisbursed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    /**
     * Double accepts any JSON number, including whole ones, so 5000 becomes 5000.0.
     */
    @SerializedName("amount_disbursed")
    @Expose
    private Double amountDisbursed;
    /**
     * Object-typed: Gson fills it with a String, Double, Boolean, map or list depending on the
     * JSON, so check the type before casting.
     */
    @SerializedName("error")
    @Expose
    private Object error;
    @SerializedName("loan_desc")
    @Expose
    private String loanDesc;
    @SerializedName("loan_status")
    @Expose
    private String loanStatus;
    @SerializedName("loan_uid")
    @Expose
    private String loanUid;
    /**
     * Integer takes only whole numbers in int range. A value such as 5000.5 or 3000000000 makes
     * Gson throw while parsing, so the whole response fails to decode.
     */
    @SerializedName("principal_amount")
    @Expose
    private Integer principalAmount;
    @SerializedName("reason")
    @Expose
    private Object reason;
    @SerializedName("request_ref")
    @Expose
    private String requestRef;

    public Double getAmountDisbursed() {
        return amountDisbursed;
    }

    public Object getError() {
        return error;
    }

    public String getLoanDesc() {
        return loanDesc;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public String getLoanUid() {
        return loanUid;
    }

    public Integer getPrincipalAmount() {
        return principalAmount;
    }

    public Object getReason() {
        return reason;
    }

    public String getRequestRef() {
        return requestRef;
    }

    public void setAmountDisbursed(Double amountDisbursed) {
        this.amountDisbursed = amountDisbursed;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setLoanDesc(String loanDesc) {
        this.loanDesc = loanDesc;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public void setLoanUid(String loanUid) {
        this.loanUid = loanUid;
    }

    public void setPrincipalAmount(Integer principalAmount) {
        this.principalAmount = principalAmount;
    }

    public void setReason(Object reason) {
        this.reason = reason;
    }

    public void setRequestRef(String requestRef) {
        this.requestRef = requestRef;
    }

}
