/*
 * Holds one transaction row that is filled from JSON by Gson and passed between Android components
 * as a Parcelable. Several fields use names that differ from their JSON keys: slotAmount comes
 * from "amount", transType from "remitteMode" and transStatus from "remitteStatus", so renaming a
 * field must keep its @SerializedName. writeToParcel and the Parcel constructor handle the same
 * six fields in the same order, and CREATOR rebuilds an instance through that constructor.
 */
package spice.mudra.rkbYesModule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RKBTxnDetailTrans implements Parcelable {
    /**
     * The field name differs from the JSON key, so a response's "amount" value arrives here.
     */
    @SerializedName("amount")
    @Expose
    private String slotAmount;

    /**
     * Filled from the JSON key "remitteMode"; getTransType returns that value.
     */
    @SerializedName("remitteMode")
    @Expose
    private String transType;

    @SerializedName("beneAccNo")
    @Expose
    private String beneAccNo;


    /**
     * Filled from "remitteStatus"; the setter below takes a differently named parameter but still
     * writes this field.
     */
    @SerializedName("remitteStatus")
    @Expose
    private String transStatus;

    public String getSlotAmount() {
        return slotAmount;
    }
    public void setSlotAmount(String slotAmount) {
        this.slotAmount = slotAmount;
    }

    public String getRemittanceId() {
        return remittanceId;
    }

    public void setRemittanceId(String remittanceId) {
        this.remittanceId = remittanceId;
    }

    @SerializedName("remittanceId")
    @Expose
    private String remittanceId;

    public String getTransType() {
        return transType;
    }
    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getBeneAccNo() {
        return beneAccNo;
    }
    public void setBeneAccNo(String beneAccNo) {
        this.beneAccNo = beneAccNo;
    }

    public String getTransStatus() {
        return transStatus;
    }
    public void setTransStatus(String txnStatus) {
        this.transStatus = txnStatus;
    }
    @SerializedName("bankRrn")
    @Expose
    private String bankRrn;
    public String getBankRrn() {
        return bankRrn;
    }
    public void setBankRrn(String bankRrn) {
        this.bankRrn = bankRrn;
    }

    /**
     * Zero states that the parcel carries no file descriptors, which holds because only strings
     * are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order is remittanceId, transType, beneAccNo, transStatus, slotAmount, bankRrn,
        // and the constructor reads in this same order; a field added or moved in one place must
        // match in the other, or values land in the wrong fields.
        dest.writeString(remittanceId);
        dest.writeString(transType);
        dest.writeString(beneAccNo);
        dest.writeString(transStatus);
        dest.writeString(slotAmount);
        dest.writeString(bankRrn);
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a parcel; newArray only allocates
     * an empty array of the given size.
     */
    public static final Creator<RKBTxnDetailTrans> CREATOR = new Creator<RKBTxnDetailTrans>() {
        @Override
        public RKBTxnDetailTrans createFromParcel(Parcel in) {
            return new RKBTxnDetailTrans(in);
        }

        @Override
        public RKBTxnDetailTrans[] newArray(int size) {
            return new RKBTxnDetailTrans[size];
        }
    };

    /**
     * The only constructor reads the strings back in the exact order writeToParcel wrote them.
     */
    public RKBTxnDetailTrans(Parcel in) {
        remittanceId = in.readString();
        transType = in.readString();
        beneAccNo = in.readString();
        transStatus = in.readString();
        slotAmount = in.readString();
        bankRrn = in.readString();
    }

}
