/*
 * Holds a response status, code and description together with an ImportBenePayload. Gson fills it
 * from JSON, and Android components can pass it to each other as a Parcelable. Writing and reading
 * follow the same order: three strings, then the payload.
 */
package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImportBeneModel implements Parcelable {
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
    private ImportBenePayload payload;

    public ImportBeneModel(Parcel in) {
        responseStatus = in.readString();
        responseCode = in.readString();
        responseDesc = in.readString();
        // readValue returns the payload that writeValue stored, or null if null was written. The
        // class loader lets it rebuild the payload's own type. The cast assumes that this type is
        // what was written.
        payload = (ImportBenePayload) in.readValue(ImportBenePayload.class.getClassLoader());
    }

    public static final Creator<ImportBeneModel> CREATOR = new Creator<ImportBeneModel>() {
        @Override
        public ImportBeneModel createFromParcel(Parcel in) {
            return new ImportBeneModel(in);
        }

        @Override
        public ImportBeneModel[] newArray(int size) {
            return new ImportBeneModel[size];
        }
    };

    public ImportBenePayload getPayload() {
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

    public void setPayload(ImportBenePayload payload) {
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
        // writeValue records the value's kind before its data so that readValue can decode it. It
        // throws at runtime if the payload's type is not one that Parcel supports.
        dest.writeValue(payload);
    }
}
