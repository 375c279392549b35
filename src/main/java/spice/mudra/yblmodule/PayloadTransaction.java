/*
 * Holds one money-transfer transaction record as Gson maps it from JSON by the @SerializedName
 * keys, and carries it between Android components as a Parcelable. writeToParcel writes sixteen
 * strings and then the optional txnDetails list of TxnDetailTrans rows. The Parcel constructor,
 * reached through CREATOR, reads them back in the same order, so any edit to one side must be
 * mirrored on the other. Amounts and dates are kept as plain strings, and nothing here parses or
 * checks them.
 */
package spice.mudra.yblmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PayloadTransaction implements Parcelable {

    @Expose
    @SerializedName("beneName")
    private String beneName;
    @Expose
    @SerializedName("transId")
    private String transId;
    @Expose
    @SerializedName("senderMobile")
    private String senderMobile;
    @Expose
    @SerializedName("monTfLimitLeft")
    private String monTfLimitLeft;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("transDate")
    private String transDate;
    @Expose
    @SerializedName("transMode")
    private String transMode;
    @Expose
    @SerializedName("bankIfsc")
    private String bankIfsc;
    @Expose
    @SerializedName("beneAccNo")
    private String beneAccNo;
    @Expose
    @SerializedName("totAmount")
    private String totAmount;
    @Expose
    @SerializedName("senderName")
    private String senderName;
    @Expose
    @SerializedName("charges")
    private String charges;
    @Expose
    @SerializedName("gstNumber")
    private String gstNumber;
    @Expose
    @SerializedName("lineData")
    private String lineData;
    @Expose
    @SerializedName("bankRrn")
    private String bankRrn;

    /**
     * Reads fields strictly in writeToParcel's order, because a Parcel carries no field names and
     * a mismatch silently shifts values. beneName fills slots one and eight to match the two
     * writes, and the later read is the value that stays.
     */
    public PayloadTransaction(Parcel in) {
        beneName = in.readString();
        transId = in.readString();
        senderMobile = in.readString();
        monTfLimitLeft = in.readString();
        amount = in.readString();
        transDate = in.readString();
        transMode = in.readString();
        beneName = in.readString();
        bankIfsc = in.readString();
        beneAccNo = in.readString();
        totAmount = in.readString();
        senderName = in.readString();
        charges = in.readString();
        gstNumber = in.readString();
        lineData = in.readString();
        bankRrn = in.readString();

        // One flag byte says whether a list follows. 0x01 means writeList ran; any other value
        // restores null rather than an empty list, so null and empty stay distinct after the round
        // trip.
        if (in.readByte() == 0x01) {
            txnDetails = new ArrayList();
            // readList needs the TxnDetailTrans class loader to find that class's CREATOR for each
            // element it rebuilds.
            in.readList(txnDetails, TxnDetailTrans.class.getClassLoader());
        } else {
            txnDetails = null;
        }
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel. It delegates
     * to the Parcel constructor, and newArray supplies typed arrays.
     */
    public static final Creator<PayloadTransaction> CREATOR = new Creator<PayloadTransaction>() {
        @Override
        public PayloadTransaction createFromParcel(Parcel in) {
            return new PayloadTransaction(in);
        }

        @Override
        public PayloadTransaction[] newArray(int size) {
            return new PayloadTransaction[size];
        }
    };

    /**
     * Declared after CREATOR but still an instance field. Its null initializer runs before any
     * constructor body, so the Parcel constructor's assignment is the value that stands.
     */
    @Expose
    @SerializedName("txnDetails")
    private List<TxnDetailTrans> txnDetails = null;

    public String getAmount() {
        return amount;
    }

    public String getBankIfsc() {
        return bankIfsc;
    }

    public String getBankRrn() {
        return bankRrn;
    }

    public String getBeneAccNo() {
        return beneAccNo;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getCharges() {
        return charges;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public String getLineData() {
        return lineData;
    }

    public String getMonTfLimitLeft() {
        return monTfLimitLeft;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getTotAmount() {
        return totAmount;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getTransId() {
        return transId;
    }

    public String getTransMode() {
        return transMode;
    }

    public List<TxnDetailTrans> getTxnDetails() {
        return txnDetails;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankIfsc(String bankIfsc) {
        this.bankIfsc = bankIfsc;
    }

    public void setBankRrn(String bankRrn) {
        this.bankRrn = bankRrn;
    }

    public void setBeneAccNo(String beneAccNo) {
        this.beneAccNo = beneAccNo;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public void setCharges(String charges) {
        this.charges = charges;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public void setLineData(String lineData) {
        this.lineData = lineData;
    }

    public void setMonTfLimitLeft(String monTfLimitLeft) {
        this.monTfLimitLeft = monTfLimitLeft;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setTotAmount(String totAmount) {
        this.totAmount = totAmount;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setTransMode(String transMode) {
        this.transMode = transMode;
    }

    public void setTxnDetails(List<TxnDetailTrans> txnDetails) {
        this.txnDetails = txnDetails;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents bitmask is zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format the Parcel constructor expects: sixteen strings, with
        // beneName written first and again eighth, then the list flag.
        dest.writeString(beneName);
        dest.writeString(transId);
        dest.writeString(senderMobile);
        dest.writeString(monTfLimitLeft);
        dest.writeString(amount);
        dest.writeString(transDate);
        dest.writeString(transMode);
        dest.writeString(beneName);
        dest.writeString(bankIfsc);
        dest.writeString(beneAccNo);
        dest.writeString(totAmount);
        dest.writeString(senderName);
        dest.writeString(charges);
        dest.writeString(gstNumber);
        dest.writeString(lineData);
        dest.writeString(bankRrn);

        // Example: a null txnDetails writes only byte 0x00. A list of two rows writes 0x01 and
        // then writeList, which records the size 2 and writes each TxnDetailTrans through its own
        // writeToParcel.
        if (txnDetails == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(txnDetails);
        }

    }
}
