/*
 * Holds one transaction detail entry, filled by Gson from JSON and also passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel move the same seven strings
 * in the same order. A field added to one must be added to the other at the same position, or
 * every later value shifts. Instances are carried inside RBLTransactionPayload's transDtls list.
 */
package spice.mudra.rbldmt.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RBLTransDtls implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild objects from a Parcel. newArray only
     * allocates a typed array of the given size and fills nothing.
     */
    public static final Creator<RBLTransDtls> CREATOR = new Creator<RBLTransDtls>() {
        @Override
        public RBLTransDtls createFromParcel(Parcel in) {
            return new RBLTransDtls(in);
        }

        @Override
        public RBLTransDtls[] newArray(int size) {
            return new RBLTransDtls[size];
        }
    };
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("bankRrn")
    @Expose
    private String bankRrn;
    @SerializedName("dateTime")
    @Expose
    private String dateTime;
    @SerializedName("remittanceId")
    @Expose
    private String remittanceId;
    /**
     * The JSON keys remitteMode and remitteStatus are spelled this way and must stay so for Gson
     * to bind them.
     */
    @SerializedName("remitteMode")
    @Expose
    private String remitteMode;
    @SerializedName("remitteStatus")
    @Expose
    private String remitteStatus;
    @SerializedName("statusDesc")
    @Expose
    private String statusDesc;

    /**
     * The only constructor takes a Parcel, so Gson has no no-argument constructor to call and
     * creates instances without running any constructor. Fields absent from the JSON stay null.
     */
    public RBLTransDtls(Parcel in) {
        amount = in.readString();
        bankRrn = in.readString();
        dateTime = in.readString();
        remittanceId = in.readString();
        remitteMode = in.readString();
        remitteStatus = in.readString();
        statusDesc = in.readString();
    }

    /**
     * Get Amount
     * @return
     */
    public String getAmount() {
        return amount;
    }

    /**
     * Get Bank RRN
     * @return
     */
    public String getBankRrn() {
        return bankRrn;
    }

    /**
     * Get Date & Time
     * @return
     */
    public String getDateTime() {
        return dateTime;
    }

    /**
     * Get Remittance Id
     * @return
     */
    public String getRemittanceId() {
        return remittanceId;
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
     * Get Remittance Status
     *
     * @return
     */
    public String getRemitteStatus() {
        return remitteStatus;
    }

    /**
     * Get Status Description
     * @return
     */
    public String getStatusDesc() {
        return statusDesc;
    }

    /**
     * Set Amount of the transactions
     *
     * @param amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Set Bank RRN
     *
     * @param bankRrn
     */
    public void setBankRrn(String bankRrn) {
        this.bankRrn = bankRrn;
    }

    /**
     * Date & Time of the transaction
     *
     * @param dateTime
     */
    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Remittance Id
     * @param remittanceId
     */
    public void setRemittanceId(String remittanceId) {
        this.remittanceId = remittanceId;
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
     * Set Remitte Status
     * @param remitteStatus
     */
    public void setRemitteStatus(String remitteStatus) {
        this.remitteStatus = remitteStatus;
    }
    /**
     * Set Remitte Status Description
     * @param statusDesc
     */
    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are inside.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused because strings need no write flags. A null field is written as
     * a null string and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(amount);
        parcel.writeString(bankRrn);
        parcel.writeString(dateTime);
        parcel.writeString(remittanceId);
        parcel.writeString(remitteMode);
        parcel.writeString(remitteStatus);
        parcel.writeString(statusDesc);
    }

}
