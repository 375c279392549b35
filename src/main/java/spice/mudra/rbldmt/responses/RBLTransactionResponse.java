/*
 * Wraps a transaction API reply: status, code and description strings from the JSON plus a nested
 * RBLTransactionPayload, and it can travel through a Parcel as one unit. Reading mirrors writing:
 * three strings, then the payload, in that order.
 */
package spice.mudra.rbldmt.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RBLTransactionResponse implements Parcelable {

    /**
     * Android rebuilds responses through this field, which hands the Parcel to the constructor, so
     * the read order there decides which value lands in which field.
     */
    public static final Creator<RBLTransactionResponse> CREATOR = new Creator<RBLTransactionResponse>() {
        @Override
        public RBLTransactionResponse createFromParcel(Parcel in) {
            return new RBLTransactionResponse(in);
        }

        @Override
        public RBLTransactionResponse[] newArray(int size) {
            return new RBLTransactionResponse[size];
        }
    };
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
    private RBLTransactionPayload payload;


    public RBLTransactionResponse(Parcel in) {
        responseStatus = in.readString();
        responseCode = in.readString();
        responseDesc = in.readString();
        // readParcelable needs the payload's class loader to find its CREATOR. It returns null
        // when a null payload was written, so a missing payload survives the round trip as null.
        payload = in.readParcelable(RBLTransactionPayload.class.getClassLoader());

    }

    /**
     * Get Payload
     * @return
     */
    public RBLTransactionPayload getPayload() {
        return payload;
    }
    /**
     * Get Response Code
     * @return
     */
    public String getResponseCode() {
        return responseCode;
    }
    /**
     * Get response Description
     * @return
     */
    public String getResponseDesc() {
        return responseDesc;
    }
    /**
     * Get Response Status
     *
     * @return
     */
    public String getResponseStatus() {
        return responseStatus;
    }

    /**
     * Set the Payload
     * @param payload
     */
    public void setPayload(RBLTransactionPayload payload) {
        this.payload = payload;
    }
    /**
     * Set Response Code
     * @param responseCode
     */
    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
    /**
     * Set Response Description
     * @param responseDesc
     */
    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    /**
     * Set the status
     *
     * @param responseStatus
     */
    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(responseStatus);
        parcel.writeString(responseCode);
        parcel.writeString(responseDesc);
        // writeParcelable records the payload's class name before its contents, which lets the
        // reader pick RBLTransactionPayload's CREATOR. The flags are passed on unchanged.
        parcel.writeParcelable(payload, i);

    }
}
