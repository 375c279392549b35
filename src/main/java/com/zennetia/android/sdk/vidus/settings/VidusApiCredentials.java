package com.zennetia.android.sdk.vidus.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * User provided reference-id, base-url against which the workflow will try to verify.
 */
@Keep
public class VidusApiCredentials implements Parcelable {

    public static final Creator<VidusApiCredentials> CREATOR =
            new Creator<VidusApiCredentials>() {
                public final VidusApiCredentials createFromParcel(Parcel in) {
                    return new VidusApiCredentials(in);
                }

                public final VidusApiCredentials[] newArray(int size) {
                    return new VidusApiCredentials[size];
                }
            };
    /**
     * The base-url used to verify user information.
     */
    private String baseUrl;
    /**
     * The id that will be verified the user with.
     */
    private String referenceId;
    /**
     * The first id which will be used to verify the user.
     */
    private String apiCredentialId1;
    /**
     * The second id which will be used to verify the user.
     */
    private String apiCredentialId2;

    /**
     * Reference id defaults to an empty string here rather than null, and can be set later with
     * setReferenceId.
     */
    public VidusApiCredentials(String baseUrl, String apiCredentialId1, String apiCredentialId2) {
        this.referenceId = "";
        this.baseUrl = baseUrl;
        this.apiCredentialId1 = apiCredentialId1;
        this.apiCredentialId2 = apiCredentialId2;
    }

    public VidusApiCredentials(String baseUrl, String referenceId,
                               String apiCredentialId1, String apiCredentialId2) {
        this.baseUrl = baseUrl;
        this.referenceId = referenceId;
        this.apiCredentialId1 = apiCredentialId1;
        this.apiCredentialId2 = apiCredentialId2;
    }

    /**
     * Field order must match writeToParcel: baseUrl, referenceId, apiCredentialId1,
     * apiCredentialId2; the empty default is always overwritten by the parcel value.
     */
    public VidusApiCredentials(Parcel in) {
        this.referenceId = "";
        this.baseUrl = in.readString();
        this.referenceId = in.readString();
        this.apiCredentialId1 = in.readString();
        this.apiCredentialId2 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the first credential id used to verify the user during the workflow.
     */
    public String getApiCredentialId1() {
        return this.apiCredentialId1;
    }

    /**
     * Returns the id used to verify user during the workflow.
     */
    public String getApiCredentialId2() {
        return this.apiCredentialId2;
    }

    /**
     * Returns the base-url used to verify user data during the workflow.
     */
    public String getBaseUrl() {
        return this.baseUrl;
    }

    /**
     * Returns the ID used to verify user data during the workflow.
     */
    public String getReferenceId() {
        return this.referenceId;
    }

    /**
     * Sets the ID used to verify user data during the workflow.
     */
    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay in step with the Parcel constructor above.
        dest.writeString(this.baseUrl);
        dest.writeString(this.referenceId);
        dest.writeString(this.apiCredentialId1);
        dest.writeString(this.apiCredentialId2);
    }
}
