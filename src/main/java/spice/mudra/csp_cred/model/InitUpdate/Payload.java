/*
 * Plain Gson data holder for one JSON payload object: Gson fills each field by its serialized key,
 * and the getters and setters only read and write those fields with no checks, defaults or derived
 * values. Keys missing from the JSON leave their field null. Fields declared as Object keep
 * whatever JSON shape arrives, while String fields expect scalar values.
 */
package spice.mudra.csp_cred.model.InitUpdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload {

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON token: a string gives
     * String, any number gives Double (7 becomes 7.0), true gives Boolean, an object gives a
     * LinkedTreeMap and an array an ArrayList.
     */
    @SerializedName("allowedDocType")
    @Expose
     private Object allowedDocType;
    @SerializedName("allowedFileType")
    @Expose
     private Object allowedFileType;
    @SerializedName("docPath")
    @Expose
     private Object docPath;
    @SerializedName("docUrl")
    @Expose
     private Object docUrl;
    @SerializedName("ivrTollFree")
    @Expose
     private Object ivrTollFree;
    /**
     * String fields also accept JSON numbers and booleans, which Gson turns into their text, but a
     * nested object or array here makes parsing fail with JsonSyntaxException.
     */
    @SerializedName("logId")
    @Expose
     private String logId;
    @SerializedName("mno")
    @Expose
     private String mno;
    @SerializedName("obdFlagForgot")
    @Expose
     private Object obdFlagForgot;
    @SerializedName("ot")
    @Expose
     private String ot;
    @SerializedName("otpAccType")
    @Expose
     private String otpAccType;
    @SerializedName("udf1")
    @Expose
     private Object udf1;
    @SerializedName("udf2")
    @Expose
     private String udf2;
    @SerializedName("udf3")
    @Expose
     private String udf3;
    @SerializedName("udf4")
    @Expose
     private Object udf4;
    @SerializedName("udf5")
    @Expose
     private Object udf5;
    @SerializedName("validateType")
    @Expose
     private String validateType;
    @SerializedName("waitDesc")
    @Expose
     private String waitDesc;
    /**
     * Kept as text, so a numeric use needs parsing: Integer.parseInt("30") gives 30, while a null
     * or non-numeric value throws NumberFormatException.
     */
    @SerializedName("waitTime")
    @Expose
     private String waitTime;

    public Object getAllowedDocType() {
        return allowedDocType;
    }

    public Object getAllowedFileType() {
        return allowedFileType;
    }

    public Object getDocPath() {
        return docPath;
    }

    public Object getDocUrl() {
        return docUrl;
    }

    public Object getIvrTollFree() {
        return ivrTollFree;
    }

    public String getLogId() {
        return logId;
    }

    public String getMno() {
        return mno;
    }

    /**
     * Returns the raw Object, so a caller must check its type: a JSON true arrives as Boolean,
     * while "Y" arrives as String.
     */
    public Object getObdFlagForgot() {
        return obdFlagForgot;
    }

    public String getOt() {
        return ot;
    }

    public String getOtpAccType() {
        return otpAccType;
    }

    public Object getUdf1() {
        return udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public Object getUdf4() {
        return udf4;
    }

    public Object getUdf5() {
        return udf5;
    }

    public String getValidateType() {
        return validateType;
    }

    public String getWaitDesc() {
        return waitDesc;
    }

    public String getWaitTime() {
        return waitTime;
    }

    /**
     * Setters store the value as given without validation; when serialized back with default Gson
     * settings, any field left null is omitted from the output.
     */
    public void setAllowedDocType(Object allowedDocType) {
        this.allowedDocType = allowedDocType;
    }

    public void setAllowedFileType(Object allowedFileType) {
        this.allowedFileType = allowedFileType;
    }

    public void setDocPath(Object docPath) {
        this.docPath = docPath;
    }

    public void setDocUrl(Object docUrl) {
        this.docUrl = docUrl;
    }

    public void setIvrTollFree(Object ivrTollFree) {
        this.ivrTollFree = ivrTollFree;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setMno(String mno) {
        this.mno = mno;
    }

    public void setObdFlagForgot(Object obdFlagForgot) {
        this.obdFlagForgot = obdFlagForgot;
    }

    public void setOt(String ot) {
        this.ot = ot;
    }

    public void setOtpAccType(String otpAccType) {
        this.otpAccType = otpAccType;
    }

    public void setUdf1(Object udf1) {
        this.udf1 = udf1;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public void setUdf4(Object udf4) {
        this.udf4 = udf4;
    }

    public void setUdf5(Object udf5) {
        this.udf5 = udf5;
    }

    public void setValidateType(String validateType) {
        this.validateType = validateType;
    }

    public void setWaitDesc(String waitDesc) {
        this.waitDesc = waitDesc;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }
}
