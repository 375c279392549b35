/*
 * Holds a transaction confirmation reply that Gson builds from JSON and that Android can carry
 * between components as a Parcelable. Gson fills the fields by their SerializedName keys.
 * writeToParcel and the Parcel constructor then copy twenty of the string fields and the transDtls
 * list in one fixed order, so the two must change together. The five udf strings are not written
 * to the parcel, so they come back null on the receiving side. CREATOR is the entry point Android
 * uses to rebuild an instance from a parcel.
 */
package spice.mudra.rkbYesModule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RKBYBLTransacConfirmResponse implements Parcelable {

    @SerializedName("responseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("responseDesc")
    @Expose
    private String responseDesc;
    @SerializedName("transId")
    @Expose
    private String transId;
    @SerializedName("senderMobile")
    @Expose
    private String senderMobile;
    @SerializedName("sn")
    @Expose
    private String sn;
    @SerializedName("beneName")
    @Expose
    private String beneName;
    /**
     * The JSON key is spelled beneAccont and must stay so. Changing the SerializedName value would
     * stop Gson from filling this field.
     */
    @SerializedName("beneAccont")
    @Expose
    private String beneAccont;
    @SerializedName("bankIfscCode")
    @Expose
    private String bankIfscCode;
    @SerializedName("remitteMode")
    @Expose
    private String remitteMode;
    @SerializedName("charges")
    @Expose
    private String charges;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("dateTime")
    @Expose
    private String dateTime;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("moduleCode")
    @Expose
    private String moduleCode;
    @SerializedName("refundStatus")
    @Expose
    private String refundStatus;
    @SerializedName("gstNumber")
    @Expose
    private String gstNumber;
    @SerializedName("lineData")
    @Expose
    private String lineData;
    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;
    /**
     * Unlike the RBL replies, the udf values here are Strings. A JSON number such as 7 arrives as
     * the string "7", while a JSON object in that slot makes Gson fail the whole parse.
     */
    @SerializedName("udf5")
    @Expose
    private String udf5;
    @SerializedName("udf4")
    @Expose
    private String udf4;
    @SerializedName("udf3")
    @Expose
    private String udf3;
    @SerializedName("udf2")
    @Expose
    private String udf2;
    @SerializedName("udf1")
    @Expose
    private String udf1;
    /**
     * Initialised to null, and left that way by Gson when transDtls is absent. Each element must
     * be something Parcel.writeList can write, such as a Parcelable, or writeToParcel throws.
     */
    @SerializedName("transDtls")
    @Expose
    private List<RKBYBLTransDtl> transDtls = null;
    @SerializedName("beneBankName")
    @Expose
    private String beneBankName;

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. Each
     * readString simply takes the next string, so swapping two lines here without swapping them
     * there silently puts, say, the amount into dateTime. udf1 to udf5 are not read and stay null.
     * This is the only constructor, and Gson still creates instances without calling it.
     */
    public RKBYBLTransacConfirmResponse(Parcel in) {
        responseStatus = in.readString();
        responseCode = in.readString();
        responseDesc = in.readString();
        transId = in.readString();
        senderMobile = in.readString();
        sn = in.readString();
        beneName = in.readString();
        beneAccont = in.readString();
        bankIfscCode = in.readString();
        remitteMode = in.readString();
        charges = in.readString();
        remarks = in.readString();
        dateTime = in.readString();
        amount = in.readString();
        moduleCode = in.readString();
        refundStatus = in.readString();
        gstNumber = in.readString();
        lineData = in.readString();
        totalAmount = in.readString();
        beneBankName = in.readString();
        // The class loader of RKBYBLTransDtl lets readArrayList rebuild the list elements. A list
        // that writeList wrote as null comes back here as null rather than as an empty list.
        transDtls = in.readArrayList(RKBYBLTransDtl.class.getClassLoader());
    }

    public String getAmount() {
        return amount;
    }

    public String getBankIfscCode() {
        return bankIfscCode;
    }

    public String getBeneAccont() {
        return beneAccont;
    }

    public String getBeneBankName() {
        return beneBankName;
    }

    public String getBeneName() {
        return beneName;
    }

    public String getCharges() {
        return charges;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public String getLineData() {
        return lineData;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemitteMode() {
        return remitteMode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getSn() {
        return sn;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<RKBYBLTransDtl> getTransDtls() {
        return transDtls;
    }

    public String getTransId() {
        return transId;
    }

    public String getUdf1() {
        return udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public String getUdf5() {
        return udf5;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankIfscCode(String bankIfscCode) {
        this.bankIfscCode = bankIfscCode;
    }

    public void setBeneAccont(String beneAccont) {
        this.beneAccont = beneAccont;
    }

    public void setBeneBankName(String beneBankName) {
        this.beneBankName = beneBankName;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public void setCharges(String charges) {
        this.charges = charges;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setGstNumber(String gstNumber) {
        this.gstNumber = gstNumber;
    }

    public void setLineData(String lineData) {
        this.lineData = lineData;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRemitteMode(String remitteMode) {
        this.remitteMode = remitteMode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTransDtls(List<RKBYBLTransDtl> transDtls) {
        this.transDtls = transDtls;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel the class.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<RKBYBLTransacConfirmResponse> CREATOR = new Creator<RKBYBLTransacConfirmResponse>() {
        @Override
        public RKBYBLTransacConfirmResponse createFromParcel(Parcel in) {
            return new RKBYBLTransacConfirmResponse(in);
        }

        @Override
        public RKBYBLTransacConfirmResponse[] newArray(int size) {
            return new RKBYBLTransacConfirmResponse[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor, the only content flag Parcelable
     * defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twenty string fields in the order the Parcel constructor reads them, then the
     * list last; the flags argument i is not consulted. Adding a field means adding a write here
     * and a matching read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(responseStatus);
        dest.writeString(responseCode);
        dest.writeString(responseDesc);
        dest.writeString(transId);
        dest.writeString(senderMobile);
        dest.writeString(sn);
        dest.writeString(beneName);
        dest.writeString(beneAccont);
        dest.writeString(bankIfscCode);
        dest.writeString(remitteMode);
        dest.writeString(charges);
        dest.writeString(remarks);
        dest.writeString(dateTime);
        dest.writeString(amount);
        dest.writeString(moduleCode);
        dest.writeString(refundStatus);
        dest.writeString(gstNumber);
        dest.writeString(lineData);
        dest.writeString(totalAmount);
        dest.writeString(beneBankName);
        dest.writeList(transDtls);
    }
}
