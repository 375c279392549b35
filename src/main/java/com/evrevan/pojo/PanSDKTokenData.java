/*
 * Gson model for a token response: the Token string and two Boolean flags, each mapped from the
 * JSON key named in its SerializedName annotation.
 */
package com.evrevan.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PanSDKTokenData {

    /**
     * Boolean wrappers stay null when the JSON leaves out the key, so callers must check for null
     * before unboxing.
     */
    @SerializedName("AdharEKYCPhoto")
    @Expose
    private Boolean AdharEKYCPhoto;
    @SerializedName("EKYCDOCUp")
    @Expose
    private Boolean EKYCDOCUp;
    @SerializedName("Token")
    @Expose
    private String token;

    public Boolean getAdharEKYCPhoto() {
        return AdharEKYCPhoto;
    }

    public Boolean getEKYCDOCUp() {
        return EKYCDOCUp;
    }

    public String getToken() {
        return token;
    }

    public void setAdharEKYCPhoto(Boolean adharEKYCPhoto) {
        AdharEKYCPhoto = adharEKYCPhoto;
    }

    public void setEKYCDOCUp(Boolean EKYCDOCUp) {
        this.EKYCDOCUp = EKYCDOCUp;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
