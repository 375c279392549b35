/*
 * Gson-mapped set of four version strings, one each under the keys bankDetails, poaMappingDetails,
 * fullOnboarding and bannerDetails, read and replaced through plain accessors.
 */
package spice.mudra.aob4.InitAPI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Versions {

    /**
     * Each version is kept as text; this class never compares or parses it, and an absent key
     * leaves it null.
     */
    @SerializedName("bankDetails")
    @Expose
    private String bankDetails;
    @SerializedName("poaMappingDetails")
    @Expose
    private String poaMappingDetails;
    @SerializedName("fullOnboarding")
    @Expose
    private String fullOnboarding;
    @SerializedName("bannerDetails")
    @Expose
    private String bannerDetails;

    /**
     * Returns the stored string unchanged, null included.
     */
    public String getBankDetails() {
        return bankDetails;
    }

    public String getBannerDetails() {
        return bannerDetails;
    }

    public String getFullOnboarding() {
        return fullOnboarding;
    }

    public String getPoaMappingDetails() {
        return poaMappingDetails;
    }

    public void setBankDetails(String bankDetails) {
        this.bankDetails = bankDetails;
    }

    public void setBannerDetails(String bannerDetails) {
        this.bannerDetails = bannerDetails;
    }

    public void setFullOnboarding(String fullOnboarding) {
        this.fullOnboarding = fullOnboarding;
    }

    public void setPoaMappingDetails(String poaMappingDetails) {
        this.poaMappingDetails = poaMappingDetails;
    }

}
