package com.evrevan.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the session token request; statusCode "1" with data holding the token and eKYC flags.
 */
public class PanSDKTokenResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Data")
    @Expose
    private PanSDKTokenData data;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PanSDKTokenData getData() {
        return data;
    }

    public void setData(PanSDKTokenData data) {
        this.data = data;
    }
}
