/*
 * Holds a sender registration reply parsed by Gson and passes it between Android components as a
 * Parcelable. It has the same four fields and the same parcel layout as SenderLoginResponse, but
 * the two classes share no code, so a change to one does not reach the other.
 */
package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SenderRegistration implements Parcelable {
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
     * Reads the three strings and then the payload in writeToParcel's order; any mismatch shifts
     * values into the wrong fields.
     */
    public SenderRegistration(Parcel in) {
        responseStatus = in.readString();
        responseCode = in.readString();
        responseDesc = in.readString();
        // A payload written as null by writeValue reads back as null, and casting null succeeds,
        // so an absent payload stays null.
        payload = (PayLoadSenderReg) in.readValue(PayLoadSenderReg.class.getClassLoader());
    }

    /**
     * Looked up by the exact name CREATOR; createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<SenderRegistration> CREATOR = new Parcelable.Creator<SenderRegistration>() {
        @Override
        public SenderRegistration createFromParcel(Parcel in) {
            return new SenderRegistration(in);
        }

        @Override
        public SenderRegistration[] newArray(int size) {
            return new SenderRegistration[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(responseStatus);
        dest.writeString(responseCode);
        dest.writeString(responseDesc);
        dest.writeValue(payload);
    }
}
