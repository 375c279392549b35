/*
 * Wraps a server reply read from JSON by Gson: responseStatus, responseCode, responseDesc, panDesc
 * and form60 strings, a nested PayloadTranssConfirm object and a txnRoute string. It is also
 * Parcelable: CREATOR and the Parcel constructor rebuild it from what writeToParcel wrote, reading
 * the five strings in write order and then the payload.
 */
package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransacConfirmResponse implements Parcelable {

    /**
     * Android looks up this static field by name when unparceling. It only forwards to the Parcel
     * constructor or allocates an empty array.
     */
    public static final Creator<TransacConfirmResponse> CREATOR = new Creator<TransacConfirmResponse>() {
        @Override
        public TransacConfirmResponse createFromParcel(Parcel in) {
            return new TransacConfirmResponse(in);
        }

        @Override
        public TransacConfirmResponse[] newArray(int size) {
            return new TransacConfirmResponse[size];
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
    @SerializedName("panDesc")
    private String panDesc;
    @Expose
    @SerializedName("form60")
    private String form60;
    @Expose
    @SerializedName("payload")
    private PayloadTranssConfirm payload;
    @Expose
    @SerializedName("txnRoute")
    private String txnRoute;

    /**
     * The order responseStatus, responseCode, responseDesc, panDesc, form60, then payload must
     * match writeToParcel exactly, since a Parcel stores values by position.
     */
    public TransacConfirmResponse(Parcel in) {
        responseStatus = in.readString();
        responseCode = in.readString();
        responseDesc = in.readString();
        panDesc = in.readString();
        form60 = in.readString();
        // readValue reads the type tag that writeValue stored and returns null when a null payload
        // was written. The PayloadTranssConfirm class loader lets the Parcel find that class when
        // it rebuilds the object.
        payload = (PayloadTranssConfirm) in.readValue(PayloadTranssConfirm.class.getClassLoader());
    }

    public String getForm60() {
        return form60;
    }

    public String getPanDesc() {
        return panDesc;
    }

    public PayloadTranssConfirm getPayload() {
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

    public String getTxnRoute() {
        return txnRoute;
    }

    public void setForm60(String form60) {
        this.form60 = form60;
    }

    public void setPanDesc(String panDesc) {
        this.panDesc = panDesc;
    }

    public void setPayload(PayloadTranssConfirm payload) {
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

    public void setTxnRoute(String txnRoute) {
        this.txnRoute = txnRoute;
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
        dest.writeString(panDesc);
        dest.writeString(form60);
        // writeValue accepts null and otherwise supports only types Parcel knows, such as
        // Parcelable or Serializable. A payload of any other kind makes this call throw at
        // runtime.
        dest.writeValue(payload);
    }
}
