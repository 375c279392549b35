package spice.mudra.aeps.models.auth.otp;

import com.google.gson.annotations.SerializedName;

public class OtpValidateRequest {

    @SerializedName("requestId")
    private String requestId;

    @SerializedName("aggregator")
    private String aggregator;

    /**
     * Unlike OtpRequest, this body carries the otp itself and has no otpType or transType.
     */
    @SerializedName("otp")
    private String otp;

    @SerializedName("serviceId")
    private String serviceId;

    @SerializedName("token")
    private String token;

    @SerializedName("bcAgentId")
    private String bcAgentId;

    /**
     * All parameters are Strings and otp sits third, ahead of serviceId, so a wrong order compiles
     * silently and sends swapped values.
     */
    public OtpValidateRequest(String requestId, String aggregator, String otp, String serviceId, String token, String bcAgentId) {
        this.requestId = requestId;
        this.aggregator = aggregator;
        this.otp = otp;
        this.serviceId = serviceId;
        this.token = token;
        this.bcAgentId = bcAgentId;
    }

    public String getAggregator() {
        return aggregator;
    }

    public String getBcAgentId() {
        return bcAgentId;
    }

    public String getOtp() {
        return otp;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getToken() {
        return token;
    }

    public void setAggregator(String aggregator) {
        this.aggregator = aggregator;
    }

    public void setBcAgentId(String bcAgentId) {
        this.bcAgentId = bcAgentId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
