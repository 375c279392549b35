/*
 * Carries one loan's repayment data as Gson decodes it from JSON. Each field is bound to the JSON
 * key in its @SerializedName, and a key missing from the response leaves that field null. Amounts,
 * rates, tenure and the page count stay as text, so any arithmetic needs parsing first. Two lists
 * ride along, one bound to "payments" and one to "emipayments". The getters and setters pass
 * values and list references through with no checks or copies.
 */
package spice.mudra.model.LoanEmi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import spice.mudra.happyLoans.EmiDetails;

public class GetloanEmi {

    /**
     * Kept as text: Gson's string reading also accepts a JSON number here, so 5000 arrives as
     * "5000". Compare values only after parsing, because as text "900" sorts after "5000".
     */
    @SerializedName("amount_disbursed")
    @Expose
    private String amountDisbursed;
    @SerializedName("apiCode")
    @Expose
    private String apiCode;
    @SerializedName("apistatus")
    @Expose
    private String apistatus;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON itself: a string gives a String,
     * a number a Double, true or false a Boolean, an object a map and an array a list. Check the
     * type before casting.
     */
    @SerializedName("error")
    @Expose
    private Object error;
    @SerializedName("fees_and_tax_charged")
    @Expose
    private String feesAndTaxCharged;
    @SerializedName("interest_charged")
    @Expose
    private String interestCharged;
    @SerializedName("interest_rate")
    @Expose
    private String interestRate;
    @SerializedName("interest_repaid")
    @Expose
    private String interestRepaid;
    @SerializedName("loan_amount")
    @Expose
    private String loanAmount;
    @SerializedName("loan_date")
    @Expose
    private String loanDate;
    @SerializedName("loan_uid")
    @Expose
    private String loanUid;
    /**
     * Object-typed like error, so msgDesc may hold text, a number, a map or a list, and needs the
     * same type check before use.
     */
    @SerializedName("msgDesc")
    @Expose
    private Object msgDesc;
    @SerializedName("outstanding_amount")
    @Expose
    private String outstandingAmount;
    /**
     * Null rather than empty when the key is absent or JSON null, so check for null before
     * iterating.
     */
    @SerializedName("payments")
    @Expose
    private List<Payment> payments = null;
    @SerializedName("principal_repaid")
    @Expose
    private String principalRepaid;
    /**
     * The reason, responseDesc and utr fields are Object-typed as well and need the same type
     * check as error.
     */
    @SerializedName("reason")
    @Expose
    private Object reason;
    @SerializedName("request_ref")
    @Expose
    private String requestRef;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("responseDesc")
    @Expose
    private Object responseDesc;
    @SerializedName("responseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("rrn")
    @Expose
    private String rrn;
    @SerializedName("tenure")
    @Expose
    private String tenure;
    @SerializedName("totalPage")
    @Expose
    private String totalPage;
    @SerializedName("utr")
    @Expose
    private Object utr;

    /**
     * Bound to the JSON key "emipayments" even though the field and accessor names differ. The
     * annotation, not the field name, decides the key, so renaming the field leaves parsing
     * unchanged.
     */
    @SerializedName("emipayments")
    @Expose
    private List<EmiDetails> Emideatils = null;

    public String getAmountDisbursed() {
        return amountDisbursed;
    }

    public String getApiCode() {
        return apiCode;
    }

    public String getApistatus() {
        return apistatus;
    }

    /**
     * Returns the stored list itself, so any change made through it alters this object's data.
     */
    public List<EmiDetails> getEmideatils() {
        return Emideatils;
    }

    public Object getError() {
        return error;
    }

    public String getFeesAndTaxCharged() {
        return feesAndTaxCharged;
    }

    public String getInterestCharged() {
        return interestCharged;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getInterestRepaid() {
        return interestRepaid;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getLoanDate() {
        return loanDate;
    }

    public String getLoanUid() {
        return loanUid;
    }

    public Object getMsgDesc() {
        return msgDesc;
    }

    public String getOutstandingAmount() {
        return outstandingAmount;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public String getPrincipalRepaid() {
        return principalRepaid;
    }

    public Object getReason() {
        return reason;
    }

    public String getRequestRef() {
        return requestRef;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public Object getResponseDesc() {
        return responseDesc;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getRrn() {
        return rrn;
    }

    public String getTenure() {
        return tenure;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public Object getUtr() {
        return utr;
    }

    /**
     * The setters store what they are given with no validation, so an empty or malformed amount
     * string is accepted here and only fails where it is parsed.
     */
    public void setAmountDisbursed(String amountDisbursed) {
        this.amountDisbursed = amountDisbursed;
    }

    public void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    public void setApistatus(String apistatus) {
        this.apistatus = apistatus;
    }

    /**
     * Assigns without "this." because the capitalised field name does not clash with the
     * parameter. The list itself is kept, not copied.
     */
    public void setEmideatils(List<EmiDetails> emideatils) {
        Emideatils = emideatils;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setFeesAndTaxCharged(String feesAndTaxCharged) {
        this.feesAndTaxCharged = feesAndTaxCharged;
    }

    public void setInterestCharged(String interestCharged) {
        this.interestCharged = interestCharged;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setInterestRepaid(String interestRepaid) {
        this.interestRepaid = interestRepaid;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanDate(String loanDate) {
        this.loanDate = loanDate;
    }

    public void setLoanUid(String loanUid) {
        this.loanUid = loanUid;
    }

    public void setMsgDesc(Object msgDesc) {
        this.msgDesc = msgDesc;
    }

    public void setOutstandingAmount(String outstandingAmount) {
        this.outstandingAmount = outstandingAmount;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    public void setPrincipalRepaid(String principalRepaid) {
        this.principalRepaid = principalRepaid;
    }

    public void setReason(Object reason) {
        this.reason = reason;
    }

    public void setRequestRef(String requestRef) {
        this.requestRef = requestRef;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDesc(Object responseDesc) {
        this.responseDesc = responseDesc;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public void setUtr(Object utr) {
        this.utr = utr;
    }
}
