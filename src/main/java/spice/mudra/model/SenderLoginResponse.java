/*
 * Holds a sender login reply parsed by Gson: status, code and description strings and a
 * PayLoadSenderReg payload. It implements Parcelable so it can be handed between Android
 * components. writeToParcel writes the three strings and then the payload through writeValue; the
 * Parcel constructor reads them back in the same order, and CREATOR passes each incoming parcel to
 * that constructor.
 */
package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SenderLoginResponse implements Parcelable {

    @SerializedName("responseStatus")
    @Expose
    private String responseStatus;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("responseDesc")
    @Expose
    private String responseDesc;
    @SerializedName("payload")
    @Expose
    private PayLoadSenderReg payload;

    public PayLoadSenderReg getPayload() {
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

    public void setPayload(PayLoadSenderReg payload) {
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

    /**
     * Reads by position, mirroring writeToParcel. A Parcel stores no field names, so reordering
     * either side would shift values into the wrong fields.
     */
    public SenderLoginResponse(Parcel in) {
        responseStatus = in.readString();
        responseCode = in.readString();
        responseDesc = in.readString();
        // The cast holds only if PayLoadSenderReg is a type writeValue supports; otherwise
        // writing fails at runtime.
        payload = (PayLoadSenderReg) in.readValue(PayLoadSenderReg.class.getClassLoader());
    }

    /**
     * Android finds this by the exact name CREATOR; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<SenderLoginResponse> CREATOR = new Parcelable.Creator<SenderLoginResponse>() {
        @Override
        public SenderLoginResponse createFromParcel(Parcel in) {
            return new SenderLoginResponse(in);
        }

        @Override
        public SenderLoginResponse[] newArray(int size) {
            return new SenderLoginResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout the constructor expects, so change both
        // together.
        dest.writeString(responseStatus);
        dest.writeString(responseCode);
        dest.writeString(responseDesc);
        dest.writeValue(payload);
    }
}
