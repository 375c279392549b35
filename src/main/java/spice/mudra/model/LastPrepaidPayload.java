/*
 * Gson model for one prepaid recharge record with seventeen String fields, each filled from the
 * JSON key of the same name; amount, talkTime, validity and rechargeDate are kept as raw text with
 * no parsing or format check. The getters and setters only read and write the fields, so a key
 * missing from the JSON leaves its field null, and the setters accept null or empty text.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastPrepaidPayload {
    /**
     * Text, not a number. Converting it for arithmetic is left to callers, who must allow for null
     * or non-numeric values.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * circle and circleId are filled independently from their own keys; nothing here keeps them
     * consistent with each other.
     */
    @SerializedName("circle")
    @Expose
    private String circle;
    @SerializedName("circleId")
    @Expose
    private String circleId;
    @SerializedName("dataBenifits")
    @Expose
    private String dataBenifits;
    /**
     * Stored as the server sends it; this class neither loads nor validates it.
     */
    @SerializedName("operatorIcon")
    @Expose
    private String operatorIcon;
    @SerializedName("operatorId")
    @Expose
    private String operatorId;
    @SerializedName("operatorName")
    @Expose
    private String operatorName;
    @SerializedName("planCategory")
    @Expose
    private String planCategory;
    @SerializedName("planCode")
    @Expose
    private String planCode;
    @SerializedName("planDesc")
    @Expose
    private String planDesc;
    /**
     * planId, planCode and planName are separate keys, and none is derived from another here.
     */
    @SerializedName("planId")
    @Expose
    private String planId;
    @SerializedName("planName")
    @Expose
    private String planName;
    @SerializedName("planType")
    @Expose
    private String planType;
    /**
     * A plain string with no date format enforced; parsing it, and handling an unexpected format,
     * belongs to the reader.
     */
    @SerializedName("rechargeDate")
    @Expose
    private String rechargeDate;
    @SerializedName("rechargeType")
    @Expose
    private String rechargeType;
    @SerializedName("talkTime")
    @Expose
    private String talkTime;
    @SerializedName("validity")
    @Expose
    private String validity;

    public String getAmount() {
        return amount;
    }

    public String getCircle() {
        return circle;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getDataBenifits() {
        return dataBenifits;
    }

    public String getOperatorIcon() {
        return operatorIcon;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPlanCategory() {
        return planCategory;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPlanDesc() {
        return planDesc;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanType() {
        return planType;
    }

    public String getRechargeDate() {
        return rechargeDate;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public String getTalkTime() {
        return talkTime;
    }

    public String getValidity() {
        return validity;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setDataBenifits(String dataBenifits) {
        this.dataBenifits = dataBenifits;
    }

    public void setOperatorIcon(String operatorIcon) {
        this.operatorIcon = operatorIcon;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPlanCategory(String planCategory) {
        this.planCategory = planCategory;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPlanDesc(String planDesc) {
        this.planDesc = planDesc;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setRechargeDate(String rechargeDate) {
        this.rechargeDate = rechargeDate;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setTalkTime(String talkTime) {
        this.talkTime = talkTime;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
