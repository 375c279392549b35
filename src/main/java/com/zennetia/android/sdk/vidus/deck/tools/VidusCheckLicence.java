/*
 * Plain holder for the eight fields of a decoded license: name, type, app id, expiry date, a
 * transactional flag, and the API base URL, key and secret. The validator fills it from the
 * decrypted JSON and keeps it for callers. prepareData and toString render the same fields as
 * text.
 */
package com.zennetia.android.sdk.vidus.deck.tools;

import androidx.annotation.Keep;

@Keep
public class VidusCheckLicence {


    private String sdkName;
    private String type;
    private String appId;
    /**
     * Kept as the raw string; the validator parses it with the yyyy-MM-dd pattern.
     */
    private String expiryDate;
    /**
     * An int read with getInt from the license JSON; this class gives no meaning to its values.
     */
    private int transactional;
    private String apiBaseURL;
    private String apiKey;
    private String apiSec;

    /**
     * Leaves every string null and transactional zero, so prepareData then yields
     * "null|null|null|null|0|null|null|null".
     */
    public VidusCheckLicence() {

    }

    public VidusCheckLicence(String sdkName, String type, String appId, String expiryDate, int transactional, String apiBaseURL, String apiKey, String apiSec) {
        this.sdkName = sdkName;
        this.type = type;
        this.appId = appId;
        this.expiryDate = expiryDate;
        this.transactional = transactional;
        this.apiBaseURL = apiBaseURL;
        this.apiKey = apiKey;
        this.apiSec = apiSec;
    }

    public String getApiBaseURL() {
        return apiBaseURL;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getApiSec() {
        return apiSec;
    }

    public String getAppId() {
        return appId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getSdkName() {
        return sdkName;
    }

    public int getTransactional() {
        return transactional;
    }

    public String getType() {
        return type;
    }

    public String prepareData()
    {
        // Joins all eight fields with pipes in declaration order, the expiry string fourth and
        // transactional fifth; a field that itself holds a pipe makes the result ambiguous to
        // split.
        String data = this.sdkName + "|" + this.type + "|" + this.appId + "|" + this.expiryDate + "|" + this.transactional + "|" + this.apiBaseURL + "|" + this.apiKey + "|" + this.apiSec;

        return data;
    }

    public void setApiBaseURL(String apiBaseURL) {
        this.apiBaseURL = apiBaseURL;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setApiSec(String apiSec) {
        this.apiSec = apiSec;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public void setTransactional(int transactional) {
        this.transactional = transactional;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Uses short labels for each field and prints every field as is, the API key and secret
        // included.
        return "VidusCheckLicence{" +
                "name='" + sdkName + '\'' +
                ", t='" + type + '\'' +
                ", aid='" + appId + '\'' +
                ", ed='" + expiryDate + '\'' +
                ", tran=" + transactional +
                ", abu='" + apiBaseURL + '\'' +
                ", ak='" + apiKey + '\'' +
                ", as='" + apiSec + '\'' +
                '}';
    }

}
