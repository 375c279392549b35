/*
 * Gson model for a fetched-bill response, holding strings for bill, biller, customer and response
 * details plus three lists of nested tag objects. Fields and accessors are declared interleaved.
 * This does not affect mapping, because Gson matches fields by their @SerializedName keys and not
 * by their position. Each accessor is a plain get or set of a single field with no validation.
 */
package spice.mudra.bbps.fetchbillResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FetchBillPayload {
    @SerializedName("additionalInfoResponseTag")
    @Expose
    private List<AdditionalInfoResponseTag> additionalInfoResponseTag = null;

    /**
     * The amount is kept as text, so any arithmetic needs an explicit parse by the caller.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("billDate")
    @Expose
    private String billDate;
    @SerializedName("billId")
    @Expose
    private String billId;
    @SerializedName("billPeriod")
    @Expose
    private String billPeriod;
    @SerializedName("billResponseTag")
    @Expose
    private List<BillResponseTag> billResponseTag = null;
    @SerializedName("billStatus")
    @Expose
    private String billStatus;
    @SerializedName("billerAdhoc")
    @Expose
    private String billerAdhoc;
    @SerializedName("billerCategory")
    @Expose
    private String billerCategory;
    @SerializedName("billerId")
    @Expose
    private String billerId;
    @SerializedName("billerName")
    @Expose
    private String billerName;
    @SerializedName("billerUrl")
    @Expose
    private String billerUrl;
    @SerializedName("consumerCode")
    @Expose
    private String consumerCode;

    /**
     * responseCode, responseDesc and responseStatus carry the outcome of the fetch, and this class
     * gives their values no meaning.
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


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillPeriod() {
        return billPeriod;
    }

    public void setBillPeriod(String billPeriod) {
        this.billPeriod = billPeriod;
    }

    public List<BillResponseTag> getBillResponseTag() {
        return billResponseTag;
    }

    public void setBillResponseTag(List<BillResponseTag> billResponseTag) {
        this.billResponseTag = billResponseTag;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getBillerAdhoc() {
        return billerAdhoc;
    }

    public void setBillerAdhoc(String billerAdhoc) {
        this.billerAdhoc = billerAdhoc;
    }

    public String getBillerCategory() {
        return billerCategory;
    }

    public void setBillerCategory(String billerCategory) {
        this.billerCategory = billerCategory;
    }

    public String getBillerId() {
        return billerId;
    }

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    public String getBillerName() {
        return billerName;
    }

    public void setBillerName(String billerName) {
        this.billerName = billerName;
    }

    public String getBillerUrl() {
        return billerUrl;
    }

    public void setBillerUrl(String billerUrl) {
        this.billerUrl = billerUrl;
    }

    public String getConsumerCode() {
        return consumerCode;
    }

    public void setConsumerCode(String consumerCode) {
        this.consumerCode = consumerCode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
    @SerializedName("customerName")
    @Expose
    private String customerName;

    /**
     * dueDate and billDate stay raw strings, with no date format enforced here.
     */
    @SerializedName("dueDate")
    @Expose
    private String dueDate;

    public List<DynamicField> getDynamicFields() {
        return dynamicFields;
    }

    public void setDynamicFields(List<DynamicField> dynamicFields) {
        this.dynamicFields = dynamicFields;
    }

    @SerializedName("dynamicFields")
    @Expose
    private List<DynamicField> dynamicFields = null;


    @SerializedName("payeeMobileNo")
    @Expose
    private String payeeMobileNo;
    /**
     * Held as a String, so Gson expects a JSON string for this key. A nested object there makes
     * deserialisation fail, and any JSON text inside must be parsed by whoever reads it.
     */
    @SerializedName("payeeDataJson")
    @Expose
    private String payeeDataJson;
    @SerializedName("referenceId")
    @Expose
    private String referenceId;

    /**
     * Identity and contact values are plain strings taken as sent, with no format or length check
     * in this class.
     */
    @SerializedName("aadhaarNumber")
    @Expose
    private String aadhaarNumber;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("panNumber")
    @Expose
    private String panNumber;
    @SerializedName("transPaymentMode")
    @Expose
    private String transPaymentMode;

    /**
     * Returns the stored list itself, so changes made through it alter this payload.
     */
    public List<AdditionalInfoResponseTag> getAdditionalInfoResponseTag() {
        return additionalInfoResponseTag;
    }

    public void setAdditionalInfoResponseTag(List<AdditionalInfoResponseTag> additionalInfoResponseTag) {
        this.additionalInfoResponseTag = additionalInfoResponseTag;
    }



    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }


    public String getPayeeMobileNo() {
        return payeeMobileNo;
    }

    public void setPayeeMobileNo(String payeeMobileNo) {
        this.payeeMobileNo = payeeMobileNo;
    }


    public String getPayeeDataJson() {
        return payeeDataJson;
    }

    public void setPayeeDataJson(String payeeDataJson) {
        this.payeeDataJson = payeeDataJson;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

    public void setAadhaarNumber(String aadhaarNumber) {
        this.aadhaarNumber = aadhaarNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public String getTransPaymentMode() {
        return transPaymentMode;
    }

    public void setTransPaymentMode(String transPaymentMode) {
        this.transPaymentMode = transPaymentMode;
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


}
