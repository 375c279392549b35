/*
 * Gson model for one coupon: message, amount, code, status, description, minimum amount, expiry
 * and validity times, logo, category, a second udf field, title, issue date and terms. Every value
 * is a String with a plain getter and setter. No parsing, amount comparison or expiry check
 * happens here.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FetchCoupon {

    @SerializedName("couponMsg")
    @Expose
    private String couponMsg;

    /**
     * amount and minimumAmount are text, so a caller comparing them must parse both. Gson also
     * accepts a bare JSON number here and keeps its literal digits.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("couponCode")
    @Expose
    private String couponCode;
    /**
     * status is a free string; nothing here limits it to a fixed set of values.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("coupondesc")
    @Expose
    private String coupondesc;

    @SerializedName("minimumAmount")
    @Expose
    private String minimumAmount;

    /**
     * expireDateTime and validityTime are kept exactly as received and never parsed here. Their
     * format is whatever the JSON sends.
     */
    @SerializedName("expireDateTime")
    @Expose
    private String expireDateTime;

    @SerializedName("validityTime")
    @Expose
    private String validityTime;

    @SerializedName("couponLogo")
    @Expose
    private String couponLogo;

    /**
     * The JSON key is udf1, while the Java name is category. Renaming the field is harmless, but
     * if the key changes from udf1 the value parses as null.
     */
    @SerializedName("udf1")
    @Expose
    private String category;

    /**
     * Unlike udf1 above, udf2 uses its JSON key as its Java name.
     */
    @SerializedName("udf2")
    @Expose
    private String udf2;

    @SerializedName("couponTitle")
    @Expose
    private String couponTitle;

    @SerializedName("issueDate")
    @Expose
    private String issueDate;

    @SerializedName("termCondition")
    @Expose
    private String termCondition;

    public String getTermCondition() {
        return termCondition;
    }

    public void setTermCondition(String termCondition) {
        this.termCondition = termCondition;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getUdf2() {
        return udf2;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public String getCouponMsg() {
        return couponMsg;
    }

    public void setCouponMsg(String couponMsg) {
        this.couponMsg = couponMsg;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCoupondesc() {
        return coupondesc;
    }

    public void setCoupondesc(String coupondesc) {
        this.coupondesc = coupondesc;
    }

    public String getMinimumAmount() {
        return minimumAmount;
    }

    public void setMinimumAmount(String minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public String getExpireDateTime() {
        return expireDateTime;
    }

    public void setExpireDateTime(String expireDateTime) {
        this.expireDateTime = expireDateTime;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }

    public String getCouponLogo() {
        return couponLogo;
    }

    public void setCouponLogo(String couponLogo) {
        this.couponLogo = couponLogo;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

}
