/*
 * Carries one transaction's details: six String fields filled from JSON by Gson, passable between
 * Android components as a Parcelable. writeToParcel writes the six strings in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. The two
 * must stay in step because a Parcel holds values by position, not by name.
 */
package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransDetail implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel hands the
     * Parcel to the constructor below, and newArray only allocates an empty array of the requested
     * size.
     */
    public static final Creator<TransDetail> CREATOR = new Creator<TransDetail>() {
        @Override
        public TransDetail createFromParcel(Parcel in) {
            return new TransDetail(in);
        }

        @Override
        public TransDetail[] newArray(int size) {
            return new TransDetail[size];
        }
    };
    @Expose
    @SerializedName("remittanceId")
    private String remittanceId;
    @Expose
    @SerializedName("transType")
    private String transType;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("remarks")
    private String remarks;
    @Expose
    @SerializedName("bankRrn")
    private String bankRrn;

    /**
     * Reads in exactly the order writeToParcel writes: remittanceId, transType, amount, status,
     * remarks, bankRrn. Adding or reordering a field on only one side shifts every later value
     * into the wrong field.
     */
    public TransDetail(Parcel in) {
        remittanceId = in.readString();
        transType = in.readString();
        amount = in.readString();
        status = in.readString();
        remarks = in.readString();
        bankRrn = in.readString();
    }

    public String getAmount() {
        return amount;
    }

    public String getBankRrn() {
        return bankRrn;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemittanceId() {
        return remittanceId;
    }

    public String getStatus() {
        return status;
    }

    public String getTransType() {
        return transType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankRrn(String bankRrn) {
        this.bankRrn = bankRrn;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRemittanceId(String remittanceId) {
        this.remittanceId = remittanceId;
    }

    public void setStatus(String status) {
        this.status = status;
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
        dest.writeString(remittanceId);
        dest.writeString(transType);
        dest.writeString(amount);
        dest.writeString(status);
        dest.writeString(remarks);
        dest.writeString(bankRrn);
    }
}
