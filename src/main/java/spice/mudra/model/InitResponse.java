/*
 * Carries the reply of an init request as parsed by Gson: response status, code and description,
 * three strings (upiProcFee, upiMaxTxnAmt, upiMinTxnAmt) kept as raw text, and the nested payload
 * and details objects. It also implements Parcelable so an instance can be handed between Android
 * components. writeToParcel writes the six strings, then payload through writeValue, then details
 * as a Gson JSON string, and the Parcel constructor reads the same items back in that same
 * sequence. A Parcel holds no field names, so the two methods must always change together.
 */
package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitResponse implements Parcelable {

    @SerializedName("responseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("responseDesc")
    @Expose
    private String responseDesc;
    /**
     * Kept as text exactly as received. Nothing in this class parses or range-checks the fee or
     * the min and max amounts, so callers comparing amounts must convert them and handle null.
     */
    @SerializedName("upiProcFee")
    @Expose
    private String upiProcFee;
    @SerializedName("upiMaxTxnAmt")
    @Expose
    private String upiMaxTxnAmt;
    @SerializedName("upiMinTxnAmt")
    @Expose
    private String upiMinTxnAmt;
    @SerializedName("payload")
    @Expose
    private PayLoadInit payload;
    @SerializedName("details")
    @Expose
    private InitDetails details;

    public InitDetails getDetails() {
        return details;
    }

    public PayLoadInit getPayload() {
        return payload;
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

    public String getUpiMaxTxnAmt() {
        return upiMaxTxnAmt;
    }

    public String getUpiMinTxnAmt() {
        return upiMinTxnAmt;
    }

    public String getUpiProcFee() {
        return upiProcFee;
    }

    public void setDetails(InitDetails details) {
        this.details = details;
    }

    public void setPayload(PayLoadInit payload) {
        this.payload = payload;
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

    public void setUpiMaxTxnAmt(String upiMaxTxnAmt) {
        this.upiMaxTxnAmt = upiMaxTxnAmt;
    }

    public void setUpiMinTxnAmt(String upiMinTxnAmt) {
        this.upiMinTxnAmt = upiMinTxnAmt;
    }

    public void setUpiProcFee(String upiProcFee) {
        this.upiProcFee = upiProcFee;
    }

    /**
     * Reads fields by position, so this sequence must match writeToParcel item for item; a swapped
     * pair would silently put one string into the other's field.
     */
    public InitResponse(Parcel in) {
        responseStatus = in.readString();
        responseCode = in.readString();
        responseDesc = in.readString();
        upiProcFee = in.readString();
        upiMaxTxnAmt = in.readString();
        upiMinTxnAmt = in.readString();
        // PayLoadInit's class loader lets readValue rebuild the payload from the type tag that
        // writeValue stored.
        payload = (PayLoadInit) in.readValue(PayLoadInit.class.getClassLoader());
        // This must stay the last read because details is the last item written. A fresh Gson
        // instance is built here and in writeToParcel on every call.
        details = new Gson().fromJson(in.readString(), InitDetails.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(responseStatus);
        dest.writeString(responseCode);
        dest.writeString(responseDesc);
        dest.writeString(upiProcFee);
        dest.writeString(upiMaxTxnAmt);
        dest.writeString(upiMinTxnAmt);
        // writeValue accepts null, so an absent payload survives the round trip as null; details
        // is written as JSON text, where an absent value also reads back as null.
        dest.writeValue(payload);
        dest.writeString(new Gson().toJson(details));
    }

    /**
     * Android looks this field up by the exact name CREATOR; createFromParcel delegates to the
     * Parcel constructor and newArray returns an array of nulls.
     */
    @SuppressWarnings("unused")
    public static final Creator<InitResponse> CREATOR = new Creator<InitResponse>() {
        @Override
        public InitResponse createFromParcel(Parcel in) {
            return new InitResponse(in);
        }

        @Override
        public InitResponse[] newArray(int size) {
            return new InitResponse[size];
        }
    };
}
