/*
 * Wraps a beneficiary transaction response: status, code and description strings around a
 * YBLBenePayload body. The fields are mapped from JSON by Gson and can be passed as a Parcelable.
 * writeToParcel and the Parcel constructor handle the three strings in the same order, then the
 * payload as a tagged value.
 */
package spice.mudra.yblmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YBLBeneTransactionModel implements Parcelable {
    @Expose
    @SerializedName("responseStatus")
    private String responseStatus;
    @Expose
    @SerializedName("responseCode")
    private String responseCode;
    @Expose
    @SerializedName("responseDesc")
    private String responseDesc;
    /**
     * Null when the JSON has no payload key, so read its fields only after a null check.
     */
    @Expose
    @SerializedName("payload")
    private YBLBenePayload payload;

    public YBLBeneTransactionModel(Parcel in) {
        responseStatus = in.readString();
        responseCode = in.readString();
        responseDesc = in.readString();
        // readValue reads the type tag that writeValue wrote. For a Parcelable it finds the
        // YBLBenePayload CREATOR through the given class loader, and a null payload comes back as
        // null.
        payload = (YBLBenePayload) in.readValue(YBLBenePayload.class.getClassLoader());
    }

    public static final Creator<YBLBeneTransactionModel> CREATOR = new Creator<YBLBeneTransactionModel>() {
        @Override
        public YBLBeneTransactionModel createFromParcel(Parcel in) {
            return new YBLBeneTransactionModel(in);
        }

        @Override
        public YBLBeneTransactionModel[] newArray(int size) {
            return new YBLBeneTransactionModel[size];
        }
    };

    public YBLBenePayload getPayload() {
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

    public void setPayload(YBLBenePayload payload) {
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
        // writeValue records a type tag before the payload, so a null payload is allowed and
        // round-trips as null.
        dest.writeValue(payload);
    }
}
