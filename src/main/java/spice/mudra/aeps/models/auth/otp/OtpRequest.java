/*
 * Gson request body with seven string fields, each named in JSON by @SerializedName. The
 * constructor fills all seven. Six have getters and setters, but transType has neither, so it can
 * be set only when the object is built.
 */
package spice.mudra.aeps.models.auth.otp;

import com.google.gson.annotations.SerializedName;

public class OtpRequest {
    @SerializedName("requestId")
    private String requestId;

    @SerializedName("aggregator")
    private String aggregator;

    @SerializedName("serviceId")
    private String serviceId;

    @SerializedName("otpType")
    private String otpType;

    @SerializedName("token")
    private String token;

    @SerializedName("bcAgentId")
    private String bcAgentId;

    /**
     * No getter or setter touches this field; only the constructor assigns it.
     */
    @SerializedName("transType")
    private String transType;


    /**
     * All seven parameters are Strings, so swapping two of them still compiles and sends wrong
     * values; match this exact order.
     */
    public OtpRequest(String requestId, String aggregator, String serviceId, String otpType, String token, String bcAgentId, String transType) {
        this.requestId = requestId;
        this.aggregator = aggregator;
        this.serviceId = serviceId;
        this.otpType = otpType;
        this.token = token;
        this.bcAgentId = bcAgentId;
        this.transType = transType;
    }

    public String getAggregator() {
        return aggregator;
    }

    public String getBcAgentId() {
        return bcAgentId;
    }

    public String getOtpType() {
        return otpType;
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

    public void setOtpType(String otpType) {
        this.otpType = otpType;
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
