/*
 * Gson-mapped dashboard payload that gathers the ContactUs and Descriptions objects of this
 * package, user details and two service lists from the model package, plus lang and spiceRadio
 * strings. Getters and setters hand over the stored references unchanged, so nested objects and
 * lists are shared with callers. Any key the JSON omits leaves its field null.
 */
package spice.mudra.aob4.InitAPI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import spice.mudra.aob4.model.InitAob.Payload.DashboardDetails.BbpsAndTravelService;
import spice.mudra.aob4.model.InitAob.Payload.DashboardDetails.MainService;
import spice.mudra.aob4.model.InitAob.Payload.DashboardDetails.UserDetails;

public class DashboardDetails {

    @SerializedName("contactUs")
    @Expose
    private ContactUs contactUs;
    @SerializedName("userDetails")
    @Expose
    private UserDetails userDetails;
    /**
     * Resolves to the Descriptions class of this same package, the one holding four message
     * strings, not the Descriptions type used by the AOBStaticAPi classes.
     */
    @SerializedName("descriptions")
    @Expose
    private Descriptions descriptions;
    /**
     * Both service lists start null and stay null when their keys are absent, so check before
     * looping.
     */
    @SerializedName("mainServices")
    @Expose
    private List<MainService> mainServices = null;
    @SerializedName("bbpsAndTravelServices")
    @Expose
    private List<BbpsAndTravelService> bbpsAndTravelServices = null;
    @SerializedName("lang")
    @Expose
    private String lang;
    /**
     * Stored as received; this class neither parses nor defaults it.
     */
    @SerializedName("spiceRadio")
    @Expose
    private String spiceRadio;

    public List<BbpsAndTravelService> getBbpsAndTravelServices() {
        return bbpsAndTravelServices;
    }

    public ContactUs getContactUs() {
        return contactUs;
    }

    public Descriptions getDescriptions() {
        return descriptions;
    }

    public String getLang() {
        return lang;
    }

    public List<MainService> getMainServices() {
        return mainServices;
    }

    public String getSpiceRadio() {
        return spiceRadio;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public void setBbpsAndTravelServices(List<BbpsAndTravelService> bbpsAndTravelServices) {
        this.bbpsAndTravelServices = bbpsAndTravelServices;
    }

    public void setContactUs(ContactUs contactUs) {
        this.contactUs = contactUs;
    }

    public void setDescriptions(Descriptions descriptions) {
        this.descriptions = descriptions;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMainServices(List<MainService> mainServices) {
        this.mainServices = mainServices;
    }

    public void setSpiceRadio(String spiceRadio) {
        this.spiceRadio = spiceRadio;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }
}
