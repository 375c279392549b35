package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of the money-transfer confirmation reply: sender, beneficiary, amounts and charges,
 * the beneficiary check and the sender's first nominee. Parcelable, so it travels in intent extras.
 */
public class PayloadTranssConfirm implements Parcelable {

    @SerializedName("bankIfsc")
    @Expose
    private String bankIfsc;
    @SerializedName("beneAccNo")
    @Expose
    private String beneAccNo;
    @SerializedName("beneName")
    @Expose
    private String beneName;
    @SerializedName("beneVeriMsg")
    @Expose
    private String beneVeriMsg;
    @SerializedName("beneVeriResp")
    @Expose
    private String beneVeriResp;
    @SerializedName("cb")
    @Expose
    private String cb;
    @SerializedName("dateTime")
    @Expose
    private String dateTime;
    @SerializedName("gstNumber")
    @Expose
    private String gstNumber;
    @SerializedName("netCharges")
    @Expose
    private String netCharges;
    @SerializedName("nomAge1")
    @Expose
    private String nomAge1;
    @SerializedName("nomGender1")
    @Expose
    private String nomGender1;
    @SerializedName("nomMobile1")
    @Expose
    private String nomMobile1;
    @SerializedName("nomName1")
    @Expose
    private String nomName1;
    @SerializedName("nomRelation1")
    @Expose
    private String nomRelation1;
    @SerializedName("remittAmount")
    @Expose
    private String remittAmount;
    @SerializedName("remittCharges")
    @Expose
    private String remittCharges;
    @SerializedName("remittMode")
    @Expose
    private String remittMode;
    @SerializedName("senderId")
    @Expose
    private String senderId;
    @SerializedName("senderMobile")
    @Expose
    private String senderMobile;
    @SerializedName("senderName")
    @Expose
    private String senderName;
    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;
    @SerializedName("transId")
    @Expose
    private String transId;
    @SerializedName("vFlag")
    @Expose
    private String vFlag;

    private String docStatus;
    private String hashCount;
    private String insFlag;
    private String seed;
    private String walletType;
    private String authMessage;
    private String authType;

    protected PayloadTranssConfirm(Parcel in) {
        bankIfsc = in.readString();
        beneAccNo = in.readString();
        beneName = in.readString();
        beneVeriMsg = in.readString();
        beneVeriResp = in.readString();
        cb = in.readString();
        dateTime = in.readString();
        gstNumber = in.readString();
        netCharges = in.readString();
        nomAge1 = in.readString();
        nomGender1 = in.readString();
        nomMobile1 = in.readString();
        nomName1 = in.readString();
        nomRelation1 = in.readString();
        remittAmount = in.readString();
        remittCharges = in.readString();
        remittMode = in.readString();
        senderId = in.readString();
        senderMobile = in.readString();
        senderName = in.readString();
        totalAmount = in.readString();
        transId = in.readString();
        vFlag = in.readString();
        docStatus = in.readString();
        hashCount = in.readString();
        insFlag = in.readString();
        seed = in.readString();
        walletType = in.readString();
        authMessage = in.readString();
        authType = in.readString();
    }

    public static final Creator<PayloadTranssConfirm> CREATOR = new Creator<PayloadTranssConfirm>() {
        @Override
        public PayloadTranssConfirm createFromParcel(Parcel in) {
            return new PayloadTranssConfirm(in);
        }

        @Override
        public PayloadTranssConfirm[] newArray(int size) {
            return new PayloadTranssConfirm[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankIfsc);
        dest.writeString(beneAccNo);
        dest.writeString(beneName);
        dest.writeString(beneVeriMsg);
        dest.writeString(beneVeriResp);
        dest.writeString(cb);
        dest.writeString(dateTime);
        dest.writeString(gstNumber);
        dest.writeString(netCharges);
        dest.writeString(nomAge1);
        dest.writeString(nomGender1);
        dest.writeString(nomMobile1);
        dest.writeString(nomName1);
        dest.writeString(nomRelation1);
        dest.writeString(remittAmount);
        dest.writeString(remittCharges);
        dest.writeString(remittMode);
        dest.writeString(senderId);
        dest.writeString(senderMobile);
        dest.writeString(senderName);
        dest.writeString(totalAmount);
        dest.writeString(transId);
        dest.writeString(vFlag);
        dest.writeString(docStatus);
        dest.writeString(hashCount);
        dest.writeString(insFlag);
        dest.writeString(seed);
        dest.writeString(walletType);
        dest.writeString(authMessage);
        dest.writeString(authType);
    }

    public String getBankIfsc() {
        return bankIfsc;
    }

    public String getBeneAccNo() {
        return beneAccNo;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getBeneVeriMsg() {
        return beneVeriMsg;
    }

    public String getBeneVeriResp() {
        return beneVeriResp;
    }

    public String getCb() {
        return cb;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public String getNetCharges() {
        return netCharges;
    }

    public String getNomAge1() {
        return nomAge1;
    }

    public String getNomGender1() {
        return nomGender1;
    }

    public String getNomMobile1() {
        return nomMobile1;
    }

    public String getNomName1() {
        return nomName1;
    }

    public String getNomRelation1() {
        return nomRelation1;
    }

    public String getRemittAmount() {
        return remittAmount;
    }

    public String getRemittCharges() {
        return remittCharges;
    }

    public String getRemittMode() {
        return remittMode;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTransId() {
        return transId;
    }

    public String getvFlag() {
        return vFlag;
    }
    public String getDocStatus() {
        return docStatus;
    }

    public String getHashCount() {
        return hashCount;
    }

    public String getInsFlag() {
        return insFlag;
    }

    public String getSeed() {
        return seed;
    }

    public String getWalletType() {
        return walletType;
    }

    public String getAuthMessage() {
        return authMessage;
    }

    public String getAuthType() {
        return authType;
    }

}
