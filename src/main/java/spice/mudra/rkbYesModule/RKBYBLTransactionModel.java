/*
 * Holds a transaction reply that Gson reads from JSON and that can be passed between Android
 * components as a Parcelable. The JSON list under transDtls is bound to the field txnDetails
 * through its SerializedName key. writeToParcel and the Parcel constructor move nineteen string
 * fields and then the list in one matching order, with a flag byte that records whether the list
 * is null. The udf strings are not parceled, so they arrive null after a round trip.
 */
package spice.mudra.rkbYesModule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RKBYBLTransactionModel implements Parcelable {


    @SerializedName("responseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("responseDesc")
    @Expose
    private String responseDesc;
    @SerializedName("transId")
    @Expose
    private String transId;
    @SerializedName("senderMobile")
    @Expose
    private String senderMobile;
    @SerializedName("sn")
    @Expose
    private String sn;
    @SerializedName("beneName")
    @Expose
    private String beneName;
    @SerializedName("beneAccont")
    @Expose
    private String beneAccont;
    @SerializedName("bankIfscCode")
    @Expose
    private String bankIfscCode;
    @SerializedName("remitteMode")
    @Expose
    private String remitteMode;
    @SerializedName("charges")
    @Expose
    private String charges;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("dateTime")
    @Expose
    private String dateTime;
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * Here refundStatus precedes moduleCode in both parcel methods, the reverse of
     * RKBYBLTransacConfirmResponse. The order only needs to agree within this class, not across
     * the two.
     */
    @SerializedName("refundStatus")
    @Expose
    private String refundStatus;
    @SerializedName("moduleCode")
    @Expose
    private String moduleCode;
    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;
    @SerializedName("gstNumber")
    @Expose
    private String gstNumber;
    @SerializedName("lineData")
    @Expose
    private String lineData;
    /**
     * These are Strings, so Gson turns a JSON number like 3 into "3" and rejects a JSON object.
     */
    @SerializedName("udf5")
    @Expose
    private String udf5;
    @SerializedName("udf4")
    @Expose
    private String udf4;
    @SerializedName("udf3")
    @Expose
    private String udf3;
    @SerializedName("udf2")
    @Expose
    private String udf2;
    @SerializedName("udf1")
    @Expose
    private String udf1;
    /**
     * The field name differs from the JSON key, and Gson goes by the SerializedName value. A reply
     * with "transDtls": [] yields an empty list, and one without the key leaves the field null.
     */
    @SerializedName("transDtls")
    @Expose
    private List<RKBTxnDetailTrans> txnDetails = null;

    /**
     * Reads the parcel as one positional stream with no keys, in the order writeToParcel wrote it.
     * A reordered or skipped read shifts every later value by one slot.
     */
    public RKBYBLTransactionModel(Parcel in) {
        responseStatus = in.readString();
        responseCode = in.readString();
        responseDesc = in.readString();
        transId = in.readString();
        senderMobile = in.readString();
        sn = in.readString();
        beneName = in.readString();
        beneAccont = in.readString();
        bankIfscCode = in.readString();
        remitteMode = in.readString();
        charges = in.readString();
        remarks = in.readString();
        dateTime = in.readString();
        amount = in.readString();
        refundStatus = in.readString();
        moduleCode = in.readString();
        gstNumber = in.readString();
        lineData = in.readString();
        totalAmount = in.readString();
        // The flag byte decides the list: 0x01 means a list follows, so an empty ArrayList is
        // created and readList fills it using the RKBTxnDetailTrans class loader. Any other value
        // means none was written. For example, a model with two details writes 0x01 then the list
        // and is rebuilt with two elements, while a null list writes 0x00 and comes back null.
        if (in.readByte() == 0x01) {
            txnDetails = new ArrayList<RKBTxnDetailTrans>();
            in.readList(txnDetails, RKBTxnDetailTrans.class.getClassLoader());
        } else {
            txnDetails = null;
        }
    }

    public String getAmount() {
        return amount;
    }

    public String getBankIfscCode() {
        return bankIfscCode;
    }

    public String getBeneAccont() {
        return beneAccont;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getCharges() {
        return charges;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public String getLineData() {
        return lineData;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemitteMode() {
        return remitteMode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getSn() {
        return sn;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTransId() {
        return transId;
    }

    public List<RKBTxnDetailTrans> getTxnDetails() {
        return txnDetails;
    }

    public String getUdf1() {
        return udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public String getUdf5() {
        return udf5;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankIfscCode(String bankIfscCode) {
        this.bankIfscCode = bankIfscCode;
    }

    public void setBeneAccont(String beneAccont) {
        this.beneAccont = beneAccont;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public void setCharges(String charges) {
        this.charges = charges;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public void setLineData(String lineData) {
        this.lineData = lineData;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRemitteMode(String remitteMode) {
        this.remitteMode = remitteMode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setTxnDetails(List<RKBTxnDetailTrans> txnDetails) {
        this.txnDetails = txnDetails;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    /**
     * No field holds a file descriptor, so there are no special contents to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(responseStatus);
        dest.writeString(responseCode);
        dest.writeString(responseDesc);
        dest.writeString(transId);
        dest.writeString(senderMobile);
        dest.writeString(sn);
        dest.writeString(beneName);
        dest.writeString(beneAccont);
        dest.writeString(bankIfscCode);
        dest.writeString(remitteMode);
        dest.writeString(charges);
        dest.writeString(remarks);
        dest.writeString(dateTime);
        dest.writeString(amount);
        dest.writeString(refundStatus);
        dest.writeString(moduleCode);
        dest.writeString(gstNumber);
        dest.writeString(lineData);
        dest.writeString(totalAmount);
        // Writing the byte before the list lets the reader tell a null list from an empty one. A
        // null list writes only 0x00, while an empty list writes 0x01 followed by a list of size
        // zero.
        if (txnDetails == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(txnDetails);
        }
    }

    /**
     * Android finds this field by the name CREATOR when unparceling. createFromParcel hands the
     * parcel to the constructor above, and newArray allocates an array whose slots start null.
     */
    public static final Creator<RKBYBLTransactionModel> CREATOR = new Creator<RKBYBLTransactionModel>() {
        @Override
        public RKBYBLTransactionModel createFromParcel(Parcel in) {
            return new RKBYBLTransactionModel(in);
        }

        @Override
        public RKBYBLTransactionModel[] newArray(int size) {
            return new RKBYBLTransactionModel[size];
        }
    };
}
