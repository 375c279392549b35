package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson and Parcelable payload of a completed transaction (TranscDoneResponse): the agent's and
 * sender's figures, the beneficiary, the remittance amounts and the legs in details/transDetails.
 * Every field is null when its key is missing.
 */
public class PayLoadTrabsactnComplete implements Parcelable {

    public static final Creator<PayLoadTrabsactnComplete> CREATOR = new Creator<PayLoadTrabsactnComplete>() {
        @Override
        public PayLoadTrabsactnComplete createFromParcel(Parcel in) {
            return new PayLoadTrabsactnComplete(in);
        }

        @Override
        public PayLoadTrabsactnComplete[] newArray(int size) {
            return new PayLoadTrabsactnComplete[size];
        }
    };
    @Expose
    @SerializedName("agentBal")
    private String agentBal;
    @Expose
    @SerializedName("agentCharges")
    private String agentCharges;
    @Expose
    @SerializedName("agentName")
    private String agentName;
    @Expose
    @SerializedName("bankIfsc")
    private String bankIfsc;
    @Expose
    @SerializedName("bankRrn")
    private String bankRrn;
    @Expose
    @SerializedName("beneAccNo")
    private String beneAccNo;
    @Expose
    @SerializedName("beneName")
    private String beneName;
    @Expose
    @SerializedName("dateTime")
    private String dateTime;
    @Expose
    @SerializedName("gstNumber")
    private String gstNumber;
    @Expose
    @SerializedName("lineData")
    private String lineData;
    @Expose
    @SerializedName("remittFinalAmt")
    private String remittFinalAmt;
    @Expose
    @SerializedName("remittMode")
    private String remittMode;
    @Expose
    @SerializedName("remittTotAmt")
    private String remittTotAmt;
    @Expose
    @SerializedName("senderBalance")
    private String senderBalance;
    @Expose
    @SerializedName("senderMobile")
    private String senderMobile;
    @Expose
    @SerializedName("senderName")
    private String senderName;
    @Expose
    @SerializedName("transId")
    private String transId;
    @Expose
    @SerializedName("transferLimit")
    private String transferLimit;
    @Expose
    @SerializedName("uploadLimit")
    private String uploadLimit;
    @Expose
    @SerializedName("walletType")
    private String walletType;
    @Expose
    @SerializedName("details")
    private List<TransDetail> details;
    @Expose
    @SerializedName("transDetails")
    private List<TransDetail> transDetails;

    public PayLoadTrabsactnComplete() {
    }

    /**
     * Reads in the order writeToParcel writes: the strings, then the two lists.
     */
    protected PayLoadTrabsactnComplete(Parcel in) {
        agentBal = in.readString();
        agentCharges = in.readString();
        agentName = in.readString();
        bankIfsc = in.readString();
        bankRrn = in.readString();
        beneAccNo = in.readString();
        beneName = in.readString();
        dateTime = in.readString();
        gstNumber = in.readString();
        lineData = in.readString();
        remittFinalAmt = in.readString();
        remittMode = in.readString();
        remittTotAmt = in.readString();
        senderBalance = in.readString();
        senderMobile = in.readString();
        senderName = in.readString();
        transId = in.readString();
        transferLimit = in.readString();
        uploadLimit = in.readString();
        walletType = in.readString();
        details = in.createTypedArrayList(TransDetail.CREATOR);
        transDetails = in.createTypedArrayList(TransDetail.CREATOR);
    }

    public String getAgentBal() {
        return agentBal;
    }

    public void setAgentBal(String agentBal) {
        this.agentBal = agentBal;
    }

    public String getAgentCharges() {
        return agentCharges;
    }

    public void setAgentCharges(String agentCharges) {
        this.agentCharges = agentCharges;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getBankIfsc() {
        return bankIfsc;
    }

    public void setBankIfsc(String bankIfsc) {
        this.bankIfsc = bankIfsc;
    }

    public String getBankRrn() {
        return bankRrn;
    }

    public void setBankRrn(String bankRrn) {
        this.bankRrn = bankRrn;
    }

    public String getBeneAccNo() {
        return beneAccNo;
    }

    public void setBeneAccNo(String beneAccNo) {
        this.beneAccNo = beneAccNo;
    }

    public String getBeneName() {
        return beneName;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public String getLineData() {
        return lineData;
    }

    public void setLineData(String lineData) {
        this.lineData = lineData;
    }

    public String getRemittFinalAmt() {
        return remittFinalAmt;
    }

    public void setRemittFinalAmt(String remittFinalAmt) {
        this.remittFinalAmt = remittFinalAmt;
    }

    public String getRemittMode() {
        return remittMode;
    }

    public void setRemittMode(String remittMode) {
        this.remittMode = remittMode;
    }

    public String getRemittTotAmt() {
        return remittTotAmt;
    }

    public void setRemittTotAmt(String remittTotAmt) {
        this.remittTotAmt = remittTotAmt;
    }

    public String getSenderBalance() {
        return senderBalance;
    }

    public void setSenderBalance(String senderBalance) {
        this.senderBalance = senderBalance;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getTransferLimit() {
        return transferLimit;
    }

    public void setTransferLimit(String transferLimit) {
        this.transferLimit = transferLimit;
    }

    public String getUploadLimit() {
        return uploadLimit;
    }

    public void setUploadLimit(String uploadLimit) {
        this.uploadLimit = uploadLimit;
    }

    public String getWalletType() {
        return walletType;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    public List<TransDetail> getDetails() {
        return details;
    }

    public void setDetails(List<TransDetail> details) {
        this.details = details;
    }

    public List<TransDetail> getTransDetails() {
        return transDetails;
    }

    public void setTransDetails(List<TransDetail> transDetails) {
        this.transDetails = transDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agentBal);
        dest.writeString(agentCharges);
        dest.writeString(agentName);
        dest.writeString(bankIfsc);
        dest.writeString(bankRrn);
        dest.writeString(beneAccNo);
        dest.writeString(beneName);
        dest.writeString(dateTime);
        dest.writeString(gstNumber);
        dest.writeString(lineData);
        dest.writeString(remittFinalAmt);
        dest.writeString(remittMode);
        dest.writeString(remittTotAmt);
        dest.writeString(senderBalance);
        dest.writeString(senderMobile);
        dest.writeString(senderName);
        dest.writeString(transId);
        dest.writeString(transferLimit);
        dest.writeString(uploadLimit);
        dest.writeString(walletType);
        dest.writeTypedList(details);
        dest.writeTypedList(transDetails);
    }
}
