package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the login OTP validation: the status envelope and the logged-in agent's payload.
 * Parcelable, so the screens after login (pattern, intro, dashboard) get it as the "data_list"
 * extra.
 */
public class LoginResponseModel implements Parcelable {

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
    private PayloadLogin payloadLogin;

    protected LoginResponseModel(Parcel in) {
        responseStatus = in.readString();
        responseCode = in.readString();
        responseDesc = in.readString();
        payloadLogin = in.readParcelable(PayloadLogin.class.getClassLoader());
    }

    public static final Creator<LoginResponseModel> CREATOR = new Creator<LoginResponseModel>() {
        @Override
        public LoginResponseModel createFromParcel(Parcel in) {
            return new LoginResponseModel(in);
        }

        @Override
        public LoginResponseModel[] newArray(int size) {
            return new LoginResponseModel[size];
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
        dest.writeParcelable(payloadLogin, flags);
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public PayloadLogin getPayloadLogin() {
        return payloadLogin;
    }
}
