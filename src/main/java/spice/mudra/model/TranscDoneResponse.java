/*
 * Wraps a JSON reply read by Gson: responseStatus, responseCode and responseDesc strings plus a
 * nested PayLoadTrabsactnComplete payload. It is passed between Android components as a
 * Parcelable. writeToParcel writes the three strings and then the payload, and the Parcel
 * constructor, reached through CREATOR, reads them back in that order.
 */
package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TranscDoneResponse implements Parcelable {

    public static final Creator<TranscDoneResponse> CREATOR = new Creator<TranscDoneResponse>() {
        @Override
        public TranscDoneResponse createFromParcel(Parcel in) {
            return new TranscDoneResponse(in);
        }

        @Override
        public TranscDoneResponse[] newArray(int size) {
            return new TranscDoneResponse[size];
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
    private PayLoadTrabsactnComplete payload;

    /**
     * Field order must match writeToParcel; reading the payload before the strings would misread
     * every value.
     */
    public TranscDoneResponse(Parcel in) {
        responseStatus = in.readString();
        responseCode = in.readString();
        responseDesc = in.readString();
        // readValue returns null if null was written, and uses PayLoadTrabsactnComplete's class
        // loader to resolve the stored type.
        payload = (PayLoadTrabsactnComplete) in.readValue(PayLoadTrabsactnComplete.class.getClassLoader());
    }

    public PayLoadTrabsactnComplete getPayload() {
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

    public void setPayload(PayLoadTrabsactnComplete payload) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(responseStatus);
        dest.writeString(responseCode);
        dest.writeString(responseDesc);
        // writeValue tags the value with its type so readValue can rebuild it. The payload must be
        // null or a type Parcel supports, or this call throws.
        dest.writeValue(payload);
    }
}
