/*
 * Holds the payload of a beneficiary transaction response as Gson maps it from JSON: a list of
 * YBLBeneTransupdate entries, fifteen strings and five untyped udf fields. It passes between
 * components as a Parcelable, with writeToParcel writing the strings and then a flag byte plus the
 * optional transupdate list. The Parcel constructor, reached through CREATOR, reads them back in
 * the same order. The udf1 to udf5 fields are neither written nor read, so an instance rebuilt
 * from a Parcel has them null even when the JSON set them. YBLBeneTransactionModel embeds this
 * object as its payload.
 */
package spice.mudra.yblmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class YBLBenePayload implements Parcelable {
    /**
     * Null until Gson or the Parcel constructor sets it. The parcel flag byte keeps null distinct
     * from an empty list.
     */
    @Expose
    @SerializedName("transupdate")
    private List<YBLBeneTransupdate> transupdate = null;
    @Expose
    @SerializedName("verifiedBeneName")
    private String verifiedBeneName;
    @Expose
    @SerializedName("senderMobileNo")
    private String senderMobileNo;
    @Expose
    @SerializedName("beneName")
    private String beneName;
    @Expose
    @SerializedName("gstNumber")
    private String gstNumber;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds at that key (a String,
     * Double, LinkedTreeMap, List or null).
     */
    @Expose
    @SerializedName("udf5")
    private Object udf5;
    @Expose
    @SerializedName("senderName")
    private String senderName;
    @Expose
    @SerializedName("totAmount")
    private String totAmount;
    @Expose
    @SerializedName("charges")
    private String charges;
    @Expose
    @SerializedName("lineData")
    private String lineData;
    @Expose
    @SerializedName("udf1")
    private Object udf1;
    @Expose
    @SerializedName("beneIfsc")
    private String beneIfsc;
    @Expose
    @SerializedName("beneAccNo")
    private String beneAccNo;
    @Expose
    @SerializedName("senderAvailBalance")
    private String senderAvailBalance;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("udf3")
    private Object udf3;
    @Expose
    @SerializedName("udf2")
    private Object udf2;
    @Expose
    @SerializedName("transId")
    private String transId;
    @Expose
    @SerializedName("udf4")
    private Object udf4;
    @Expose
    @SerializedName("transMode")
    private String transMode;
    @Expose
    @SerializedName("transDate")
    private String transDate;

    /**
     * Reads the fifteen strings in writeToParcel's order. Inserting a field on only one side
     * shifts every later value; for example, amount's value would land in transId.
     */
    public YBLBenePayload(Parcel in) {
        verifiedBeneName = in.readString();
        senderMobileNo = in.readString();
        beneName = in.readString();
        gstNumber = in.readString();
        senderName = in.readString();
        totAmount = in.readString();
        charges = in.readString();
        lineData = in.readString();
        beneIfsc = in.readString();
        beneAccNo = in.readString();
        senderAvailBalance = in.readString();
        amount = in.readString();
        transId = in.readString();
        transMode = in.readString();
        transDate = in.readString();

        // 0x01 means a list follows. readList uses the YBLBeneTransupdate class loader to locate
        // each element's CREATOR, and any other flag leaves the list null.
        if (in.readByte() == 0x01) {
            transupdate = new ArrayList();
            in.readList(transupdate, YBLBeneTransupdate.class.getClassLoader());
        } else {
            transupdate = null;
        }
    }

    /**
     * Android requires this CREATOR to rebuild instances. Each call builds a fresh object from the
     * Parcel's current read position.
     */
    public static final Creator<YBLBenePayload> CREATOR = new Creator<YBLBenePayload>() {
        @Override
        public YBLBenePayload createFromParcel(Parcel in) {
            return new YBLBenePayload(in);
        }

        @Override
        public YBLBenePayload[] newArray(int size) {
            return new YBLBenePayload[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getBeneAccNo() {
        return beneAccNo;
    }

    public String getBeneIfsc() {
        return beneIfsc;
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

    public String getSenderAvailBalance() {
        return senderAvailBalance;
    }

    public String getSenderMobileNo() {
        return senderMobileNo;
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

    public List<YBLBeneTransupdate> getTransupdate() {
        return transupdate;
    }

    /**
     * Returns the raw Gson value, or null on any instance rebuilt from a Parcel, since the udf
     * fields are not parcelled.
     */
    public Object getUdf1() {
        return udf1;
    }

    public Object getUdf2() {
        return udf2;
    }

    public Object getUdf3() {
        return udf3;
    }

    public Object getUdf4() {
        return udf4;
    }

    public Object getUdf5() {
        return udf5;
    }

    public String getVerifiedBeneName() {
        return verifiedBeneName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBeneAccNo(String beneAccNo) {
        this.beneAccNo = beneAccNo;
    }

    public void setBeneIfsc(String beneIfsc) {
        this.beneIfsc = beneIfsc;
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

    public void setSenderAvailBalance(String senderAvailBalance) {
        this.senderAvailBalance = senderAvailBalance;
    }

    public void setSenderMobileNo(String senderMobileNo) {
        this.senderMobileNo = senderMobileNo;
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

    public void setTransupdate(List<YBLBeneTransupdate> transupdate) {
        this.transupdate = transupdate;
    }

    public void setUdf1(Object udf1) {
        this.udf1 = udf1;
    }

    public void setUdf2(Object udf2) {
        this.udf2 = udf2;
    }

    public void setUdf3(Object udf3) {
        this.udf3 = udf3;
    }

    public void setUdf4(Object udf4) {
        this.udf4 = udf4;
    }

    public void setUdf5(Object udf5) {
        this.udf5 = udf5;
    }

    public void setVerifiedBeneName(String verifiedBeneName) {
        this.verifiedBeneName = verifiedBeneName;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format the Parcel constructor expects. The udf fields are not
        // included.
        dest.writeString(verifiedBeneName);
        dest.writeString(senderMobileNo);
        dest.writeString(beneName);
        dest.writeString(gstNumber);
        dest.writeString(senderName);
        dest.writeString(totAmount);
        dest.writeString(charges);
        dest.writeString(lineData);
        dest.writeString(beneIfsc);
        dest.writeString(beneAccNo);
        dest.writeString(senderAvailBalance);
        dest.writeString(amount);
        dest.writeString(transId);
        dest.writeString(transMode);
        dest.writeString(transDate);

        // Example: a transupdate of three entries writes 0x01, then writeList records size 3 and
        // each element. A null list writes just 0x00.
        if (transupdate == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(transupdate);
        }
    }
}
