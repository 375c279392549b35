package spice.mudra.bbps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the payload of a completed bill payment: what the receipt screen shows, the
 * invoice holds and the printer prints.
 */
public class PaymentPayload {

    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;
    @SerializedName("transreferenceId")
    @Expose
    private String transreferenceId;
    @SerializedName("approvalNo")
    @Expose
    private String approvalNo;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("consumerCode")
    @Expose
    private String consumerCode;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("paymentChannel")
    @Expose
    private String paymentChannel;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("otherCharges")
    @Expose
    private String otherCharges;
    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;
    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;
    @SerializedName("agentAddress")
    @Expose
    private String agentAddress;

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getTransreferenceId() {
        return transreferenceId;
    }

    public String getApprovalNo() {
        return approvalNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getConsumerCode() {
        return consumerCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public String getAmount() {
        return amount;
    }

    public String getOtherCharges() {
        return otherCharges;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getAgentAddress() {
        return agentAddress;
    }
}
