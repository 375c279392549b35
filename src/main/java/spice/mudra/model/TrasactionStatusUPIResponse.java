/*
 * Carries a JSON reply of responseStatus, responseCode, responseDesc and a nested
 * PayLoadUPIResponse, read by Gson. It implements Parcelable so it can be put in an Intent or
 * Bundle. writeToParcel and the Parcel constructor, reached via CREATOR, must keep the same
 * sequence: three strings, then the payload.
 */
package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrasactionStatusUPIResponse implements Parcelable {

    /**
     * Android requires this exact static name to unparcel the class. newArray is used when a typed
     * array of these is read.
     */
    public static final Creator<TrasactionStatusUPIResponse> CREATOR = new Creator<TrasactionStatusUPIResponse>() {
        @Override
        public TrasactionStatusUPIResponse createFromParcel(Parcel in) {
            return new TrasactionStatusUPIResponse(in);
        }

        @Override
        public TrasactionStatusUPIResponse[] newArray(int size) {
            return new TrasactionStatusUPIResponse[size];
        }
    };
    @Expose
    @SerializedName("responseStatus")
    private String responseStatus;
    @Expose
    @SerializedName("responseCode")
    private String responseCode;
    @Expose
    @SerializedName("responseDesc")
    private String responseDesc;
    @Expose
    @SerializedName("payload")
    private PayLoadUPIResponse payload;

    public TrasactionStatusUPIResponse(Parcel in) {
        responseStatus = in.readString();
        responseCode = in.readString();
        responseDesc = in.readString();
        // Read last because it was written last. A null payload written by writeValue comes back
        // here as null, and the PayLoadUPIResponse class loader lets the Parcel locate the stored
        // class.
        payload = (PayLoadUPIResponse) in.readValue(PayLoadUPIResponse.class.getClassLoader());
    }

    public PayLoadUPIResponse getPayload() {
        return payload;
    }

    public void setPayload(PayLoadUPIResponse payload) {
        this.payload = payload;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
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
        // The value must be null or a type that Parcel.writeValue handles, or this call throws at
        // runtime.
        dest.writeValue(payload);
    }
}
