/*
 * Jackson model for one refund ledger row with thirteen named string properties, transDate through
 * transRemarks. Any JSON key without a named property goes through the @JsonAnySetter method into
 * the additionalProperties map. The @JsonAnyGetter method writes those entries back out on
 * serialisation, so unknown keys survive a read-write round trip instead of failing. Output
 * follows the @JsonPropertyOrder sequence for the named properties and leaves out any named
 * property that is null.
 */
package spice.mudra.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "transDate",
        "transTime",
        "transId",
        "refId",
        "amount",
        "remittMode",
        "senderMobile",
        "beneAccNo",
        "bankIfsc",
        "beneName",
        "transStatus",
        "bankRrn",
        "transRemarks"
})
public class RefundLedgerDetail {

    // The same @JsonProperty name appears on each field, its getter and its setter. A rename must
    // change all three together, or Jackson may treat them as different properties.
    @JsonProperty("transDate")
    private String transDate;
    @JsonProperty("transTime")
    private String transTime;
    @JsonProperty("transId")
    private String transId;
    @JsonProperty("refId")
    private String refId;
    // A String, so by default Jackson reads a JSON number here as its text; no numeric parsing
    // happens in this class.
    @JsonProperty("amount")
    private String amount;
    @JsonProperty("remittMode")
    private String remittMode;
    // senderMobile and beneAccNo are stored and emitted exactly as received, with no masking or
    // format check here.
    @JsonProperty("senderMobile")
    private String senderMobile;
    @JsonProperty("beneAccNo")
    private String beneAccNo;
    @JsonProperty("bankIfsc")
    private String bankIfsc;
    @JsonProperty("beneName")
    private String beneName;
    @JsonProperty("transStatus")
    private String transStatus;
    @JsonProperty("bankRrn")
    private String bankRrn;
    @JsonProperty("transRemarks")
    private String transRemarks;
    // @JsonIgnore stops the map from appearing as a property named additionalProperties, so its
    // entries reach JSON only through the any-getter. It is created up front so the any-setter
    // never meets a null map.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("transDate")
    public String getTransDate() {
        return transDate;
    }

    @JsonProperty("transDate")
    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    @JsonProperty("transTime")
    public String getTransTime() {
        return transTime;
    }

    @JsonProperty("transTime")
    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    @JsonProperty("transId")
    public String getTransId() {
        return transId;
    }

    @JsonProperty("transId")
    public void setTransId(String transId) {
        this.transId = transId;
    }

    @JsonProperty("refId")
    public String getRefId() {
        return refId;
    }

    @JsonProperty("refId")
    public void setRefId(String refId) {
        this.refId = refId;
    }

    @JsonProperty("amount")
    public String getAmount() {
        return amount;
    }

    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JsonProperty("remittMode")
    public String getRemittMode() {
        return remittMode;
    }

    @JsonProperty("remittMode")
    public void setRemittMode(String remittMode) {
        this.remittMode = remittMode;
    }

    @JsonProperty("senderMobile")
    public String getSenderMobile() {
        return senderMobile;
    }

    @JsonProperty("senderMobile")
    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    @JsonProperty("beneAccNo")
    public String getBeneAccNo() {
        return beneAccNo;
    }

    @JsonProperty("beneAccNo")
    public void setBeneAccNo(String beneAccNo) {
        this.beneAccNo = beneAccNo;
    }

    @JsonProperty("bankIfsc")
    public String getBankIfsc() {
        return bankIfsc;
    }

    @JsonProperty("bankIfsc")
    public void setBankIfsc(String bankIfsc) {
        this.bankIfsc = bankIfsc;
    }

    @JsonProperty("beneName")
    public String getBeneName() {
        return beneName;
    }

    @JsonProperty("beneName")
    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    @JsonProperty("transStatus")
    public String getTransStatus() {
        return transStatus;
    }

    @JsonProperty("transStatus")
    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }

    @JsonProperty("bankRrn")
    public String getBankRrn() {
        return bankRrn;
    }

    @JsonProperty("bankRrn")
    public void setBankRrn(String bankRrn) {
        this.bankRrn = bankRrn;
    }

    @JsonProperty("transRemarks")
    public String getTransRemarks() {
        return transRemarks;
    }

    @JsonProperty("transRemarks")
    public void setTransRemarks(String transRemarks) {
        this.transRemarks = transRemarks;
    }

    // Returns the live map, not a copy, so changes made through it alter what is later serialised.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once per unmatched key, and a repeated key overwrites the earlier entry.
    // For example, an input key extra with value 1 becomes the entry extra mapped to Integer 1.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
