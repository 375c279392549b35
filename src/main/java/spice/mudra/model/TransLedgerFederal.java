/*
 * Holds one ledger row bound by Jackson rather than Gson: thirteen named String properties plus a
 * map that catches any JSON key not declared here. On reading, declared keys bind to their
 * annotated properties, and every other key lands in additionalProperties through
 * setAdditionalProperty. On writing, getAdditionalProperties spreads those leftovers back out as
 * top-level keys beside the named ones. Unknown data therefore survives a read-then-write round
 * trip.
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
        "date",
        "senderMobile",
        "transId",
        "remittMode",
        "beneAccountNo",
        "beneName",
        "bankIfsc",
        "remittanceAmount",
        "senderName",
        "remarks",
        "bankRrn",
        "refundDate",
        "remittanceStatus"
})
public class TransLedgerFederal {

    @JsonProperty("bankIfsc")
    private String bankIfsc;
    @JsonProperty("bankRrn")
    private String bankRrn;
    @JsonProperty("beneAccountNo")
    private String beneAccountNo;
    @JsonProperty("beneName")
    private String beneName;
    @JsonProperty("date")
    private String date;
    @JsonProperty("refundDate")
    private String refundDate;
    @JsonProperty("remarks")
    private String remarks;
    @JsonProperty("remittMode")
    private String remittMode;
    @JsonProperty("remittanceAmount")
    private String remittanceAmount;
    @JsonProperty("remittanceStatus")
    private String remittanceStatus;
    @JsonProperty("senderMobile")
    private String senderMobile;
    @JsonProperty("senderName")
    private String senderName;
    @JsonProperty("transId")
    private String transId;
    // @JsonIgnore keeps the map from being written as a nested additionalProperties object; its
    // entries reach the output only through the any-getter. It starts as an empty HashMap so the
    // any-setter can put into it without a null check.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("bankIfsc")
    public String getBankIfsc() {
        return bankIfsc;
    }

    @JsonProperty("bankRrn")
    public String getBankRrn() {
        return bankRrn;
    }

    @JsonProperty("beneAccountNo")
    public String getBeneAccountNo() {
        return beneAccountNo;
    }

    // Has no @JsonProperty of its own, but the annotated beneName field and the matching get/set
    // pair still bind it to the beneName key.
    public String getBeneName() {
        return beneName;
    }

    @JsonProperty("date")
    public String getDate() {
        return date;
    }

    @JsonProperty("refundDate")
    public String getRefundDate() {
        return refundDate;
    }

    @JsonProperty("remarks")
    public String getRemarks() {
        return remarks;
    }

    @JsonProperty("remittMode")
    public String getRemittMode() {
        return remittMode;
    }

    @JsonProperty("remittanceAmount")
    public String getRemittanceAmount() {
        return remittanceAmount;
    }

    @JsonProperty("remittanceStatus")
    public String getRemittanceStatus() {
        return remittanceStatus;
    }

    @JsonProperty("senderMobile")
    public String getSenderMobile() {
        return senderMobile;
    }

    @JsonProperty("senderName")
    public String getSenderName() {
        return senderName;
    }

    @JsonProperty("transId")
    public String getTransId() {
        return transId;
    }

    // Replaces the whole map rather than merging into it. If given null, the next undeclared key
    // Jackson meets makes setAdditionalProperty throw NullPointerException.
    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    // Jackson calls this once per undeclared key, and a key seen twice keeps only its last value,
    // as put on a Map does. Example: input {"transId":"7","extra":1} sets transId through its
    // setter and calls this with ("extra", 1).
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("bankIfsc")
    public void setBankIfsc(String bankIfsc) {
        this.bankIfsc = bankIfsc;
    }

    @JsonProperty("bankRrn")
    public void setBankRrn(String bankRrn) {
        this.bankRrn = bankRrn;
    }

    @JsonProperty("beneAccountNo")
    public void setBeneAccountNo(String beneAccountNo) {
        this.beneAccountNo = beneAccountNo;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    @JsonProperty("date")
    public void setDate(String date) {
        this.date = date;
    }

    @JsonProperty("refundDate")
    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    @JsonProperty("remarks")
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @JsonProperty("remittMode")
    public void setRemittMode(String remittMode) {
        this.remittMode = remittMode;
    }

    @JsonProperty("remittanceAmount")
    public void setRemittanceAmount(String remittanceAmount) {
        this.remittanceAmount = remittanceAmount;
    }

    @JsonProperty("remittanceStatus")
    public void setRemittanceStatus(String remittanceStatus) {
        this.remittanceStatus = remittanceStatus;
    }

    @JsonProperty("senderMobile")
    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    @JsonProperty("senderName")
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @JsonProperty("transId")
    public void setTransId(String transId) {
        this.transId = transId;
    }

}
