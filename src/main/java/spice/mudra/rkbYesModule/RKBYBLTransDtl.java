/*
 * Parcelable Gson model for one remittance's details: Gson fills the fields from the JSON keys
 * named in @SerializedName, and the Parcel constructor and writeToParcel copy the same seven
 * strings so the object can travel inside an Intent or Bundle. Those two methods must read and
 * write the fields in the same order; a mismatch would silently shift values into the wrong
 * fields.
 */
package spice.mudra.rkbYesModule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RKBYBLTransDtl implements Parcelable {

    @Expose
    @SerializedName("remittanceId")
    private String remittanceId;

    @Expose
    @SerializedName("remitteStatus")
    private String remitteStatus;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("remitteMode")
    private String remitteMode;

    @Expose
    @SerializedName("bankRrn")
    private String bankRrn;

    @Expose
    @SerializedName("dateTime")
    private String dateTime;

    @Expose
    @SerializedName("statusDesc")
    private String statusDesc;

    public String getAmount() {
        return amount;
    }

    public String getBankRrn() {
        return bankRrn;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getRemittanceId() {
        return remittanceId;
    }

    public String getRemitteMode() {
        return remitteMode;
    }

    public String getRemitteStatus() {
        return remitteStatus;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankRrn(String bankRrn) {
        this.bankRrn = bankRrn;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setRemittanceId(String remittanceId) {
        this.remittanceId = remittanceId;
    }

    public void setRemitteMode(String remitteMode) {
        this.remitteMode = remitteMode;
    }

    public void setRemitteStatus(String remitteStatus) {
        this.remitteStatus = remitteStatus;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    /**
     * Reads in the same order writeToParcel writes: remittanceId, remitteStatus, amount,
     * remitteMode, bankRrn, dateTime, statusDesc. Null strings come back as null.
     */
    public RKBYBLTransDtl(Parcel in) {
        this.remittanceId = in.readString();
        this.remitteStatus = in.readString();
        this.amount = in.readString();
        this.remitteMode = in.readString();
        this.bankRrn = in.readString();
        this.dateTime = in.readString();
        this.statusDesc = in.readString();

    }

    /**
     * Android calls CREATOR to rebuild single instances and typed arrays when unparcelling.
     */
    public static final Creator<RKBYBLTransDtl> CREATOR = new Creator<RKBYBLTransDtl>() {
        @Override
        public RKBYBLTransDtl createFromParcel(Parcel in) {
            return new RKBYBLTransDtl(in);
        }

        @Override
        public RKBYBLTransDtl[] newArray(int size) {
            return new RKBYBLTransDtl[size];
        }
    };

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.remittanceId);
        parcel.writeString(this.remitteStatus);
        parcel.writeString(this.amount);
        parcel.writeString(this.remitteMode);
        parcel.writeString(this.bankRrn);
        parcel.writeString(this.dateTime);
        parcel.writeString(this.statusDesc);

    }
}
