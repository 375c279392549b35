package com.evrevan.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the status check of one PAN order.
 */
public class PanSDKStatuscheck {

    @SerializedName("PancardOrderId")
    @Expose
    private String pancardOrderId;

    @SerializedName("Token")
    @Expose
    private String token;

    public String getPancardOrderId() {
        return pancardOrderId;
    }

    public void setPancardOrderId(String pancardOrderId) {
        this.pancardOrderId = pancardOrderId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
