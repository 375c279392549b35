package spice.mudra.rbldmt.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of a transaction, parsed by Gson and passed between screens as a Parcelable.
 */
public class RBLTransactionPayload implements Parcelable {

    public static final Creator<RBLTransactionPayload> CREATOR = new Creator<RBLTransactionPayload>() {
        @Override
        public RBLTransactionPayload createFromParcel(Parcel in) {
            return new RBLTransactionPayload(in);
        }

        @Override
        public RBLTransactionPayload[] newArray(int size) {
            return new RBLTransactionPayload[size];
        }
    };
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("beneAccountNo")
    @Expose
    private String beneAccountNo;
    @SerializedName("beneBankName")
    @Expose
    private String beneBankName;
    @SerializedName("beneName")
    @Expose
    private String beneName;
    @SerializedName("charges")
    @Expose
    private String charges;
    @SerializedName("dateTime")
    @Expose
    private String dateTime;
    @SerializedName("gstNumber")
    @Expose
    private String gstNumber;
    @SerializedName("ifsc")
    @Expose
    private String ifsc;
    /**
     * Passed through exactly as received; this class neither splits nor parses it.
     */
    @SerializedName("lineData")
    @Expose
    private String lineData;
    @SerializedName("moduleCode")
    @Expose
    private String moduleCode;
    /**
     * Raw refund status text, compared by callers as a string.
     */
    @SerializedName("refundStatus")
    @Expose
    private String refundStatus;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("remitteMode")
    @Expose
    private String remitteMode;
    @SerializedName("remitterMobileNo")
    @Expose
    private String remitterMobileNo;
    @SerializedName("remitterName")
    @Expose
    private String remitterName;
    /**
     * amount, charges and totalAmount are separate strings from the server. Nothing here checks
     * that total equals amount plus charges.
     */
    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;
    /**
     * Stays null when the JSON has no transDtls key.
     */
    @SerializedName("transDtls")
    @Expose
    private List<RBLTransDtls> transDtls = null;
    @SerializedName("transId")
    @Expose
    private String transId;


    /**
     * Reads seventeen strings in the same sequence writeToParcel writes them, followed by the
     * transDtls list, which is null when the original had none.
     */
    public RBLTransactionPayload(Parcel in) {
        amount = in.readString();
        beneAccountNo = in.readString();
        beneBankName = in.readString();
        beneName = in.readString();
        charges = in.readString();
        dateTime = in.readString();
        gstNumber = in.readString();
        ifsc = in.readString();
        lineData = in.readString();
        moduleCode = in.readString();
        refundStatus = in.readString();
        remarks = in.readString();
        remitteMode = in.readString();
        remitterMobileNo = in.readString();
        remitterName = in.readString();
        totalAmount = in.readString();
        transId = in.readString();
        transDtls = in.readArrayList(RBLTransDtls.class.getClassLoader());
    }

    /**
     * Get Amount
     * @return
     */
    public String getAmount() {
        return amount;
    }

    /**
     * Get Beneficiary Account No
     * @return
     */
    public String getBeneAccountNo() {
        return beneAccountNo;
    }

    /**
     * Get Beneficiary Bank Name
     * @return
     */
    public String getBeneBankName() {
        return beneBankName;
    }
    /**
     * Get Beneficiary Name
     *
     * @return
     */
    public String getBeneName() {
        return beneName;
    }

    /**
     * Get Charges
     * @return
     */

    public String getCharges() {
        return charges;
    }
    /**
     * Get Date & Time of the transaction.
     *
     * @return
     */
    public String getDateTime() {
        return dateTime;
    }
    /**
     * Get GST Number of the transaction.
     *
     * @return
     */
    public String getGstNumber() {
        return gstNumber;
    }

    /**
     * Get IFSC Code
     * @return
     */
    public String getIfsc() {
        return ifsc;
    }
    /**
     * Get Line Data
     *
     * @return
     */
    public String getLineData() {
        return lineData;
    }

    /**
     * Get Module Code
     *
     * @return
     */
    public String getModuleCode() {
        return moduleCode;
    }

    /**
     * Get Remittance Mode
     *
     * @return
     */
    public String getRemitteMode() {
        return remitteMode;
    }

    /**
     * Get Refund Status
     *
     * @return
     */
    public String getRefundStatus() {
        return refundStatus;
    }

    /**
     * Get Remarks
     *
     * @return
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * Get Remitter Name
     *
     * @return
     */
    public String getRemitterName() {
        return remitterName;
    }
    /**
     * Get Remitter Mobile No
     * @return
     */
    public String getRemitterMobileNo() {
        return remitterMobileNo;
    }
    /**
     * Get Total Amount
     * @return
     */
    public String getTotalAmount() {
        return totalAmount;
    }
    /**
     * Get RBL Transaction Details
     * @return
     */
    public List<RBLTransDtls> getTransDtls() {
        return transDtls;
    }
    /**
     * Get Transaction Id
     * @return
     */
    public String getTransId() {
        return transId;
    }
    /**
     * Set Amount
     * @param amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Set Beneficiary Account No
     * @param beneAccountNo
     */
    public void setBeneAccountNo(String beneAccountNo) {
        this.beneAccountNo = beneAccountNo;
    }
    /**
     * Set Beneficiary Bank Name
     * @param beneBankName
     */
    public void setBeneBankName(String beneBankName) {
        this.beneBankName = beneBankName;
    }
    /**
     * Setter of Beneficiary Name
     *
     * @param beneName
     */
    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }
    /**
     * Set Charges of Transaction
     *
     * @param charges
     */
    public void setCharges(String charges) {
        this.charges = charges;
    }

    /**
     * Setter of Date & Time
     *
     * @param dateTime
     */
    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
    /**
     * Setter of GST Number
     *
     * @param gstNumber
     */
    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }
    /**
     * Setter of IFSC
     * @param ifsc
     */
    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }
    /**
     * Setter of Line Data
     * @param lineData
     */
    public void setLineData(String lineData) {
        this.lineData = lineData;
    }
    /**
     * Setter of Module code
     *
     * @param moduleCode
     */
    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }
    /**
     * Setter of Refund Status
     *
     * @param refundStatus
     */
    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }
    /**
     * Setter of Remarks
     *
     * @param remarks
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Setter of Remittance Mode
     *
     * @param remitteMode
     */
    public void setRemitteMode(String remitteMode) {
        this.remitteMode = remitteMode;
    }
    /**
     * Setter of Remitter Mobile No
     *
     * @param remitterMobileNo
     */
    public void setRemitterMobileNo(String remitterMobileNo) {
        this.remitterMobileNo = remitterMobileNo;
    }
    /**
     * Setter of Remitter Name
     *
     * @param remitterName
     */
    public void setRemitterName(String remitterName) {
        this.remitterName = remitterName;
    }
    /**
     * Setter of Total Amount
     * @param totalAmount
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
    /**
     * Setter of RBL Transaction Details
     *
     * @param transDtls
     */
    public void setTransDtls(List<RBLTransDtls> transDtls) {
        this.transDtls = transDtls;
    }
    /**
     * Setter of Transaction Id
     * @param transId
     */
    public void setTransId(String transId) {
        this.transId = transId;
    }
    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The string order must match the Parcel constructor field for field. Inserting a field here
     * without the matching read misaligns every value after it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(amount);
        parcel.writeString(beneAccountNo);
        parcel.writeString(beneBankName);
        parcel.writeString(beneName);
        parcel.writeString(charges);
        parcel.writeString(dateTime);
        parcel.writeString(gstNumber);
        parcel.writeString(ifsc);
        parcel.writeString(lineData);
        parcel.writeString(moduleCode);
        parcel.writeString(refundStatus);
        parcel.writeString(remarks);
        parcel.writeString(remitteMode);
        parcel.writeString(remitterMobileNo);
        parcel.writeString(remitterName);
        parcel.writeString(totalAmount);
        parcel.writeString(transId);
        parcel.writeList(transDtls);
    }
}
