/*
 * Holds one row of a transaction's detail list: five strings mapped from JSON by Gson. It travels
 * through a Parcel as an element of PayloadTransaction's txnDetails. writeToParcel and the Parcel
 * constructor use the same five-string order, and CREATOR relies on that order when the list is
 * read back.
 */
package spice.mudra.yblmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TxnDetailTrans implements Parcelable {

    @Expose
    @SerializedName("remittanceId")
    private String remittanceId;
    @Expose
    @SerializedName("transType")
    private String transType;
    @Expose
    @SerializedName("beneAccNo")
    private String beneAccNo;
    @Expose
    @SerializedName("transStatus")
    private String transStatus;
    @Expose
    @SerializedName("slotAmount")
    private String slotAmount;

    /**
     * Must read remittanceId, transType, beneAccNo, transStatus and slotAmount in exactly
     * writeToParcel's order. A null string written there reads back as null.
     */
    public TxnDetailTrans(Parcel in) {
        remittanceId = in.readString();
        transType = in.readString();
        beneAccNo = in.readString();
        transStatus = in.readString();
        slotAmount = in.readString();
    }

    /**
     * Found by readList in PayloadTransaction through this class's loader. Each call consumes the
     * next five strings from the Parcel.
     */
    public static final Creator<TxnDetailTrans> CREATOR = new Creator<TxnDetailTrans>() {
        @Override
        public TxnDetailTrans createFromParcel(Parcel in) {
            return new TxnDetailTrans(in);
        }

        @Override
        public TxnDetailTrans[] newArray(int size) {
            return new TxnDetailTrans[size];
        }
    };

    public String getBeneAccNo() {
        return beneAccNo;
    }

    public String getRemittanceId() {
        return remittanceId;
    }

    public String getSlotAmount() {
        return slotAmount;
    }

    public String getTransStatus() {
        return transStatus;
    }

    public String getTransType() {
        return transType;
    }

    public void setBeneAccNo(String beneAccNo) {
        this.beneAccNo = beneAccNo;
    }

    public void setRemittanceId(String remittanceId) {
        this.remittanceId = remittanceId;
    }

    public void setSlotAmount(String slotAmount) {
        this.slotAmount = slotAmount;
    }

    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means appending a write here and a read at the same position in the
        // Parcel constructor, or every later element in a parcelled list shifts.
        dest.writeString(remittanceId);
        dest.writeString(transType);
        dest.writeString(beneAccNo);
        dest.writeString(transStatus);
        dest.writeString(slotAmount);
    }
}
