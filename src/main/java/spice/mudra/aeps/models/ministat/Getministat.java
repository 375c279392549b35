/*
 * Holds the values of one JSON object as a plain Gson data holder. Each field is bound to the JSON
 * key named in its SerializedName annotation, and Gson fills the fields by reflection, so no
 * constructor or setter runs during parsing. Almost every value is kept as raw text, with one
 * typed nested object and two untyped fields. Getters and setters only read and write their own
 * field, with no checks, conversion or shared state, so they can be called in any order.
 */
package spice.mudra.aeps.models.ministat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import spice.mudra.aeps.models.AEPSMiniStatementObj;

/**
 * Only the implicit no-argument constructor exists, so an instance built in code starts with every
 * field null until its setter is called.
 */
public class Getministat {
    /**
     * Expose only changes anything when the Gson instance is built to exclude fields without it; a
     * default Gson reads and writes every field here either way.
     */
    @SerializedName("aggrBankName")
    @Expose
    private String aggrBankName;
    @SerializedName("balU")
    @Expose
    private String balU;
    /**
     * Kept as text, so a JSON number such as 1234.5 arrives as the string "1234.5" and any
     * arithmetic needs the caller to parse it; a key missing from the JSON leaves the field null.
     */
    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("bankLogo")
    @Expose
    private String bankLogo;

    @SerializedName("cauth")
    @Expose
    private String cauth;
    @SerializedName("custBankName")
    @Expose
    private String custBankName;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: an object becomes a map,
     * an array a list, a number a Double and text a String, and callers must check the type before
     * casting.
     */
    @SerializedName("earning")
    @Expose
    private Object earning;
    @SerializedName("errorCode")
    @Expose
    private String errorCode;
    @SerializedName("freshnessFactor")
    @Expose
    private String freshnessFactor;
    @SerializedName("gstNumber")
    @Expose
    private String gstNumber;
    /**
     * A string rather than a boolean, so a JSON true is stored as "true" and callers must compare
     * text.
     */
    @SerializedName("isLogout")
    @Expose
    private String isLogout;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Gson fills this nested object recursively by reflection; an absent or null key leaves it
     * null, so callers must check before reading its contents.
     */
    @SerializedName("miniStatement")
    @Expose
    private AEPSMiniStatementObj miniStatement;
    @SerializedName("msNoRecord")
    @Expose
    private String msNoRecord;
    @SerializedName("msReceiptMessage")
    @Expose
    private String msReceiptMessage;
    @SerializedName("msText")
    @Expose
    private String msText;
    /**
     * Handled like earning: its Java type follows the JSON value, and serializing again writes
     * that map, list or primitive back out.
     */
    @SerializedName("payloadAeps")
    @Expose
    private Object payloadAeps;
    @SerializedName("receiptAggregator")
    @Expose
    private String receiptAggregator;
    @SerializedName("receiptPath")
    @Expose
    private String receiptPath;
    @SerializedName("respCode")
    @Expose
    private String respCode;
    @SerializedName("rrn")
    @Expose
    private String rrn;
    @SerializedName("stan")
    @Expose
    private String stan;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("terminalId")
    @Expose
    private String terminalId;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("uidai")
    @Expose
    private String uidai;

    public String getAggrBankName() {
        return aggrBankName;
    }

    public String getBalU() {
        return balU;
    }

    public String getBalance() {
        return balance;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getCauth() {
        return cauth;
    }

    public String getCustBankName() {
        return custBankName;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns the stored reference itself, so a map or list from parsing can be changed through it
     * and later calls see the change.
     */
    public Object getEarning() {
        return earning;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getFreshnessFactor() {
        return freshnessFactor;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public String getIsLogout() {
        return isLogout;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when the key was absent; no empty object is built in its place.
     */
    public AEPSMiniStatementObj getMiniStatement() {
        return miniStatement;
    }

    public String getMsNoRecord() {
        return msNoRecord;
    }

    public String getMsReceiptMessage() {
        return msReceiptMessage;
    }

    public String getMsText() {
        return msText;
    }

    public Object getPayloadAeps() {
        return payloadAeps;
    }

    public String getReceiptAggregator() {
        return receiptAggregator;
    }

    public String getReceiptPath() {
        return receiptPath;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRrn() {
        return rrn;
    }

    public String getStan() {
        return stan;
    }

    public String getStatus() {
        return status;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTime() {
        return time;
    }

    public String getUidai() {
        return uidai;
    }

    public void setAggrBankName(String aggrBankName) {
        this.aggrBankName = aggrBankName;
    }

    public void setBalU(String balU) {
        this.balU = balU;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public void setCauth(String cauth) {
        this.cauth = cauth;
    }

    public void setCustBankName(String custBankName) {
        this.custBankName = custBankName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEarning(Object earning) {
        this.earning = earning;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setFreshnessFactor(String freshnessFactor) {
        this.freshnessFactor = freshnessFactor;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public void setIsLogout(String isLogout) {
        this.isLogout = isLogout;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the reference as given with no copy, so later changes to the passed object show
     * through getMiniStatement.
     */
    public void setMiniStatement(AEPSMiniStatementObj miniStatement) {
        this.miniStatement = miniStatement;
    }

    public void setMsNoRecord(String msNoRecord) {
        this.msNoRecord = msNoRecord;
    }

    public void setMsReceiptMessage(String msReceiptMessage) {
        this.msReceiptMessage = msReceiptMessage;
    }

    public void setMsText(String msText) {
        this.msText = msText;
    }

    public void setPayloadAeps(Object payloadAeps) {
        this.payloadAeps = payloadAeps;
    }

    public void setReceiptAggregator(String receiptAggregator) {
        this.receiptAggregator = receiptAggregator;
    }

    public void setReceiptPath(String receiptPath) {
        this.receiptPath = receiptPath;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUidai(String uidai) {
        this.uidai = uidai;
    }
}
