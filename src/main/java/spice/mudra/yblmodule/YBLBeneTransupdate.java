/*
 * Holds six string fields that Gson fills from JSON keys of the same names, and carries them
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must read
 * and write the fields in one fixed order (beneAccNo, remittId, transType, slotAmount, status,
 * remark). If either side is reordered on its own, the values land in the wrong fields without any
 * error.
 */
package spice.mudra.yblmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YBLBeneTransupdate implements Parcelable {


    @SerializedName("beneAccNo")
    @Expose
    private String beneAccNo;
    @SerializedName("remittId")
    @Expose
    private String remittId;
    @SerializedName("transType")
    @Expose
    private String transType;
    /**
     * Kept as the raw string from the JSON and never parsed to a number here, so any formatting
     * the server sends is passed through unchanged.
     */
    @SerializedName("slotAmount")
    @Expose
    private String slotAmount;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("remark")
    @Expose
    private String remark;

    /**
     * Reads the six strings in the order writeToParcel wrote them. A field written as null comes
     * back as null.
     */
    public YBLBeneTransupdate(Parcel in) {
        beneAccNo = in.readString();
        remittId = in.readString();
        transType = in.readString();
        slotAmount = in.readString();
        status = in.readString();
        remark = in.readString();
    }

    /**
     * Parcelable requires this CREATOR to rebuild instances. newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Creator<YBLBeneTransupdate> CREATOR = new Creator<YBLBeneTransupdate>() {
        @Override
        public YBLBeneTransupdate createFromParcel(Parcel in) {
            return new YBLBeneTransupdate(in);
        }

        @Override
        public YBLBeneTransupdate[] newArray(int size) {
            return new YBLBeneTransupdate[size];
        }
    };

    public String getBeneAccNo() {
        return beneAccNo;
    }

    public void setBeneAccNo(String beneAccNo) {
        this.beneAccNo = beneAccNo;
    }

    public String getRemittId() {
        return remittId;
    }

    public void setRemittId(String remittId) {
        this.remittId = remittId;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getSlotAmount() {
        return slotAmount;
    }

    public void setSlotAmount(String slotAmount) {
        this.slotAmount = slotAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and there are no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the same order the Parcel constructor reads them back.
        dest.writeString(beneAccNo);
        dest.writeString(remittId);
        dest.writeString(transType);
        dest.writeString(slotAmount);
        dest.writeString(status);
        dest.writeString(remark);
    }
}
