package spice.mudra.yblmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level wrapper for the Yes Bank transfer response: a status, a code, a description and
 * a payload. Gson parses it from JSON, and it can be passed between Android components as a
 * Parcelable.
 */
public class YBLTransactionModel implements Parcelable {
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
    private PayloadTransaction payload;

    public YBLTransactionModel(Parcel in) {
        responseStatus = in.readString();
        responseCode = in.readString();
        responseDesc = in.readString();
        // readValue reads the type tag that writeValue stored, so a null payload comes back as
        // null and needs no separate flag. The class loader must be able to find PayloadTransaction.
        payload = (PayloadTransaction) in.readValue(PayloadTransaction.class.getClassLoader());
    }

    /**
     * The field must stay public static final and be named CREATOR so that Android can unparcel
     * this type.
     */
    public static final Creator<YBLTransactionModel> CREATOR = new Creator<YBLTransactionModel>() {
        @Override
        public YBLTransactionModel createFromParcel(Parcel in) {
            return new YBLTransactionModel(in);
        }

        @Override
        public YBLTransactionModel[] newArray(int size) {
            return new YBLTransactionModel[size];
        }
    };

    public PayloadTransaction getPayload() {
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

    public void setPayload(PayloadTransaction payload) {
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
        // writeValue stores a type tag before the payload, and the constructor depends on that tag
        // when it reads. This must stay the last write, matching the order of the reads.
        dest.writeValue(payload);
    }
}
