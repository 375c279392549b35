package spice.mudra.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of the agent login reply: the session token, the agent, whether a pattern is set
 * (and the pattern), the services line and the welcome video. Parcelable, so it travels in
 * intent extras.
 */
public class PayloadLogin implements Parcelable {

    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("bcAgentId")
    @Expose
    private String bcAgentId;
    @SerializedName("agentName")
    @Expose
    private String agentName;
    @SerializedName("forDisplay")
    @Expose
    private String forDisplay;
    @SerializedName("isPatternSet")
    @Expose
    private String isPatternSet;
    @SerializedName("pattern")
    @Expose
    private String pattern;
    @SerializedName("serviceName")
    @Expose
    private String serviceName;
    @SerializedName("welcomeVideo")
    @Expose
    private String welcomeVideo;

    protected PayloadLogin(Parcel in) {
        token = in.readString();
        bcAgentId = in.readString();
        agentName = in.readString();
        forDisplay = in.readString();
        isPatternSet = in.readString();
        pattern = in.readString();
        serviceName = in.readString();
        welcomeVideo = in.readString();
    }

    public static final Creator<PayloadLogin> CREATOR = new Creator<PayloadLogin>() {
        @Override
        public PayloadLogin createFromParcel(Parcel in) {
            return new PayloadLogin(in);
        }

        @Override
        public PayloadLogin[] newArray(int size) {
            return new PayloadLogin[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(bcAgentId);
        dest.writeString(agentName);
        dest.writeString(forDisplay);
        dest.writeString(isPatternSet);
        dest.writeString(pattern);
        dest.writeString(serviceName);
        dest.writeString(welcomeVideo);
    }

    public String getToken() {
        return token;
    }

    public String getBcAgentId() {
        return bcAgentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getForDisplay() {
        return forDisplay;
    }

    public String getIsPatternSet() {
        return isPatternSet;
    }

    public String getPattern() {
        return pattern;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getWelcomeVideo() {
        return welcomeVideo;
    }
}
