/*
 * Carries a sender record received as JSON. Gson maps each annotated key to a String field, and
 * the accessors pass values through unchanged, except getSenderMobile, which returns the stored
 * number after CommonUtility.getLast10DigitMobileNumber. The class is Parcelable: writeToParcel
 * writes all 36 strings, and the Parcel constructor, called from CREATOR, reads them back. Every
 * field is a String, including balances and limits, so unlike a list there is no presence byte to
 * manage. seed and hashCount have getters but no setters.
 */
package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import spice.mudra.utils.CommonUtility;

public class PayLoadSenderReg implements Parcelable {

    @SerializedName("senderId")
    @Expose
    private String senderId;

    @SerializedName("senderMobile")
    @Expose
    private String senderMobile;

    @SerializedName("senderName")
    @Expose
    private String senderName;

    @SerializedName("walletType")
    @Expose
    private String walletType;

    /**
     * Balances and limits are stored as raw strings and nothing here parses or validates them.
     * Callers converting them to numbers must handle null, empty or non-numeric text themselves.
     */
    @SerializedName("senderBalance")
    @Expose
    private String senderBalance;

    @SerializedName("transferLimit")
    @Expose
    private String transferLimit;

    @SerializedName("panStatus")
    @Expose
    private String panStatus;

    @SerializedName("transferLimitY")
    @Expose
    private String transferLimitY;

    @SerializedName("panDesc")
    @Expose
    private String panDesc;

    /**
     * The accessors for this field are getmLimit and setmLimit. The JSON key stays mLimit whatever
     * the Java name becomes, because the annotation sets it.
     */
    @SerializedName("mLimit")
    @Expose
    private String mLimit;

    /**
     * udf1 to udf10 are parceled consecutively, after mLimit and before docStatus.
     */
    @SerializedName("udf1")
    @Expose
    private String udf1;

    @SerializedName("udf2")
    @Expose
    private String udf2;

    @SerializedName("udf3")
    @Expose
    private String udf3;

    @SerializedName("udf4")
    @Expose
    private String udf4;

    @SerializedName("udf5")
    @Expose
    private String udf5;

    @SerializedName("udf6")
    @Expose
    private String udf6;

    @SerializedName("udf7")
    @Expose
    private String udf7;

    @SerializedName("udf8")
    @Expose
    private String udf8;

    @SerializedName("udf9")
    @Expose
    private String udf9;

    @SerializedName("udf10")
    @Expose
    private String udf10;

    /**
     * Status fields such as docStatus, form60Status, declarationStatus and senderVerifyStatus are
     * free strings; this class defines no allowed values for them.
     */
    @SerializedName("docStatus")
    @Expose
    private String docStatus;

    @SerializedName("form60Status")
    @Expose
    private String form60Status;

    @SerializedName("senderValidity")
    @Expose
    private String senderValidity;

    @SerializedName("senderValidityDesc")
    @Expose
    private String senderValidityDesc;

    @SerializedName("declarationStatus")
    @Expose
    private String declarationStatus;

    @SerializedName("bcLimit")
    @Expose
    private String bcLimit;

    /**
     * The account number, bank and IFSC are stored and parceled exactly as given, with no
     * validation or formatting here.
     */
    @SerializedName("senderAccountNo")
    @Expose
    private String senderAccountNo;

    @SerializedName("senderBank")
    @Expose
    private String senderBank;

    @SerializedName("senderIfsc")
    @Expose
    private String senderIfsc;

    @SerializedName("senderVerifyStatus")
    @Expose
    private String senderVerifyStatus;

    @SerializedName("pancardForm60Visibility")
    @Expose
    private String pancardForm60Visibility;

    /**
     * filter1 to filter3 are written just before seed and hashCount, the last two values in the
     * Parcel.
     */
    @SerializedName("filter1")
    @Expose
    private String filter1;

    @SerializedName("filter2")
    @Expose
    private String filter2;

    @SerializedName("filter3")
    @Expose
    private String filter3;

    /**
     * seed and hashCount can be set only by JSON deserialization or by the Parcel constructor. The
     * class exposes getters for them but no setters.
     */
    @SerializedName("seed")
    @Expose
    private String seed;

    @SerializedName("hashCount")
    @Expose
    private String hashCount;


    /**
     * Reads all 36 strings in the same order writeToParcel writes them, from senderId through
     * hashCount. Each field is one readString, and a null written comes back as null. The two
     * methods must be changed together, or every value after the change point shifts into the
     * wrong field.
     */
    public PayLoadSenderReg(Parcel in) {
        senderId = in.readString();
        // The raw stored number is restored here. getSenderMobile applies its conversion again
        // each time it is read.
        senderMobile = in.readString();
        senderName = in.readString();
        walletType = in.readString();
        senderBalance = in.readString();
        transferLimit = in.readString();
        panStatus = in.readString();
        transferLimitY = in.readString();
        panDesc = in.readString();
        mLimit = in.readString();
        udf1 = in.readString();
        udf2 = in.readString();
        udf3 = in.readString();
        udf4 = in.readString();
        udf5 = in.readString();
        udf6 = in.readString();
        udf7 = in.readString();
        udf8 = in.readString();
        udf9 = in.readString();
        udf10 = in.readString();
        docStatus = in.readString();
        form60Status = in.readString();
        senderValidity = in.readString();
        senderValidityDesc = in.readString();
        declarationStatus = in.readString();
        bcLimit = in.readString();
        senderAccountNo = in.readString();
        senderBank = in.readString();
        senderIfsc = in.readString();
        senderVerifyStatus = in.readString();
        pancardForm60Visibility = in.readString();
        filter1 = in.readString();
        filter2 = in.readString();
        filter3 = in.readString();
        seed = in.readString();
        hashCount = in.readString();
    }

    /**
     * CREATOR lets Android rebuild instances from a Parcel by calling the Parcel constructor.
     * newArray returns an array of the given size whose slots are all null.
     */
    public static final Creator<PayLoadSenderReg> CREATOR = new Creator<PayLoadSenderReg>() {
        @Override
        public PayLoadSenderReg createFromParcel(Parcel in) {
            return new PayLoadSenderReg(in);
        }

        @Override
        public PayLoadSenderReg[] newArray(int size) {
            return new PayLoadSenderReg[size];
        }
    };

    public String getBcLimit() {
        return bcLimit;
    }

    public void setBcLimit(String bcLimit) {
        this.bcLimit = bcLimit;
    }

    public String getDeclarationStatus() {
        return declarationStatus;
    }

    public void setDeclarationStatus(String declarationStatus) {
        this.declarationStatus = declarationStatus;
    }

    public String getDocStatus() {
        return docStatus;
    }

    public void setDocStatus(String docStatus) {
        this.docStatus = docStatus;
    }

    public String getFilter1() {
        return filter1;
    }

    public void setFilter1(String filter1) {
        this.filter1 = filter1;
    }

    public String getFilter2() {
        return filter2;
    }

    public void setFilter2(String filter2) {
        this.filter2 = filter2;
    }

    public String getFilter3() {
        return filter3;
    }

    public void setFilter3(String filter3) {
        this.filter3 = filter3;
    }

    public String getForm60Status() {
        return form60Status;
    }

    public void setForm60Status(String form60Status) {
        this.form60Status = form60Status;
    }

    public String getmLimit() {
        return mLimit;
    }

    public void setmLimit(String mLimit) {
        this.mLimit = mLimit;
    }

    public String getPanDesc() {
        return panDesc;
    }

    public void setPanDesc(String panDesc) {
        this.panDesc = panDesc;
    }

    public String getPanStatus() {
        return panStatus;
    }

    public void setPanStatus(String panStatus) {
        this.panStatus = panStatus;
    }

    public String getPancardForm60Visibility() {
        return pancardForm60Visibility;
    }

    public void setPancardForm60Visibility(String pancardForm60Visibility) {
        this.pancardForm60Visibility = pancardForm60Visibility;
    }

    public String getSenderAccountNo() {
        return senderAccountNo;
    }

    public void setSenderAccountNo(String senderAccountNo) {
        this.senderAccountNo = senderAccountNo;
    }

    public String getSenderBalance() {
        return senderBalance;
    }

    public void setSenderBalance(String senderBalance) {
        this.senderBalance = senderBalance;
    }

    public String getSenderBank() {
        return senderBank;
    }

    public void setSenderBank(String senderBank) {
        this.senderBank = senderBank;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderIfsc() {
        return senderIfsc;
    }

    public void setSenderIfsc(String senderIfsc) {
        this.senderIfsc = senderIfsc;
    }

    /**
     * Unlike every other getter, this one does not return the field as stored. It returns whatever
     * CommonUtility.getLast10DigitMobileNumber gives for it, so the value read can differ from
     * what JSON or setSenderMobile stored. The conversion runs on every call; nothing caches the
     * result.
     */
    public String getSenderMobile() {
        return CommonUtility.getLast10DigitMobileNumber(senderMobile);
    }

    /**
     * Stores the value unchanged; any conversion happens only on read, in getSenderMobile.
     */
    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderValidity() {
        return senderValidity;
    }

    public void setSenderValidity(String senderValidity) {
        this.senderValidity = senderValidity;
    }

    public String getSenderValidityDesc() {
        return senderValidityDesc;
    }

    public void setSenderValidityDesc(String senderValidityDesc) {
        this.senderValidityDesc = senderValidityDesc;
    }

    public String getSenderVerifyStatus() {
        return senderVerifyStatus;
    }

    public void setSenderVerifyStatus(String senderVerifyStatus) {
        this.senderVerifyStatus = senderVerifyStatus;
    }

    public String getTransferLimit() {
        return transferLimit;
    }

    public void setTransferLimit(String transferLimit) {
        this.transferLimit = transferLimit;
    }

    public String getTransferLimitY() {
        return transferLimitY;
    }

    public void setTransferLimitY(String transferLimitY) {
        this.transferLimitY = transferLimitY;
    }

    public String getUdf1() {
        return udf1;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public String getUdf10() {
        return udf10;
    }

    public void setUdf10(String udf10) {
        this.udf10 = udf10;
    }

    public String getUdf2() {
        return udf2;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public String getUdf5() {
        return udf5;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    public String getUdf6() {
        return udf6;
    }

    public void setUdf6(String udf6) {
        this.udf6 = udf6;
    }

    public String getUdf7() {
        return udf7;
    }

    public void setUdf7(String udf7) {
        this.udf7 = udf7;
    }

    public String getUdf8() {
        return udf8;
    }

    public void setUdf8(String udf8) {
        this.udf8 = udf8;
    }

    public String getUdf9() {
        return udf9;
    }

    public void setUdf9(String udf9) {
        this.udf9 = udf9;
    }

    public String getWalletType() {
        return walletType;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    /**
     * Returns 0 since only plain strings are written and no file descriptor is involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 36 raw field values with writeString and ignores flags. Example: senderId "S1"
     * and a null senderMobile produce two entries, which the constructor restores as "S1" and null
     * in those same fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(senderId);
        // Writes the stored field directly, bypassing getSenderMobile, so the Parcel carries the
        // original text.
        dest.writeString(senderMobile);
        dest.writeString(senderName);
        dest.writeString(walletType);
        dest.writeString(senderBalance);
        dest.writeString(transferLimit);
        dest.writeString(panStatus);
        dest.writeString(transferLimitY);
        dest.writeString(panDesc);
        dest.writeString(mLimit);
        dest.writeString(udf1);
        dest.writeString(udf2);
        dest.writeString(udf3);
        dest.writeString(udf4);
        dest.writeString(udf5);
        dest.writeString(udf6);
        dest.writeString(udf7);
        dest.writeString(udf8);
        dest.writeString(udf9);
        dest.writeString(udf10);
        dest.writeString(docStatus);
        dest.writeString(form60Status);
        dest.writeString(senderValidity);
        dest.writeString(senderValidityDesc);
        dest.writeString(declarationStatus);
        dest.writeString(bcLimit);
        dest.writeString(senderAccountNo);
        dest.writeString(senderBank);
        dest.writeString(senderIfsc);
        dest.writeString(senderVerifyStatus);
        dest.writeString(pancardForm60Visibility);
        dest.writeString(filter1);
        dest.writeString(filter2);
        dest.writeString(filter3);
        // seed and hashCount close the Parcel. A new field appended after them needs a matching
        // read added at the end of the constructor.
        dest.writeString(seed);
        dest.writeString(hashCount);
    }

    /**
     * Returns the value from JSON or from a Parcel, or null if neither supplied it; no setter
     * exists.
     */
    public String getSeed() {
        return seed;
    }

    /**
     * Like getSeed, returns only what JSON or a Parcel supplied, or null.
     */
    public String getHashCount() {
        return hashCount;
    }
}
