/*
 * Gson model for an offer reply: five strings under the keys rudf1 to rudf5 and a list of
 * OfferServiceBanner groups from the serviceBanners array.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferPayload {
    /**
     * The rudf fields get no meaning in this class; each holds whatever text arrives under its
     * key, or null if the key is absent.
     */
    @SerializedName("rudf1")
    @Expose
    private String rudf1;
    @SerializedName("rudf2")
    @Expose
    private String rudf2;
    @SerializedName("rudf3")
    @Expose
    private String rudf3;
    @SerializedName("rudf4")
    @Expose
    private String rudf4;
    @SerializedName("rudf5")
    @Expose
    private String rudf5;
    @SerializedName("serviceBanners")
    @Expose
    private List<OfferServiceBanner> serviceBanners = null;

    public String getRudf1() {
        return rudf1;
    }

    public String getRudf2() {
        return rudf2;
    }

    public String getRudf3() {
        return rudf3;
    }

    public String getRudf4() {
        return rudf4;
    }

    public String getRudf5() {
        return rudf5;
    }

    public List<OfferServiceBanner> getServiceBanners() {
        return serviceBanners;
    }

    public void setRudf1(String rudf1) {
        this.rudf1 = rudf1;
    }

    public void setRudf2(String rudf2) {
        this.rudf2 = rudf2;
    }

    public void setRudf3(String rudf3) {
        this.rudf3 = rudf3;
    }

    public void setRudf4(String rudf4) {
        this.rudf4 = rudf4;
    }

    public void setRudf5(String rudf5) {
        this.rudf5 = rudf5;
    }

    public void setServiceBanners(List<OfferServiceBanner> serviceBanners) {
        this.serviceBanners = serviceBanners;
    }
}
