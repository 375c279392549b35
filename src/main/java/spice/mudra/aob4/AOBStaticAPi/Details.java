/*
 * Holds a flat set of strings that Gson reads from one JSON object. They are grouped by key name
 * into patterns ending in Regex, per-section Tip and Video values, customer care values, two
 * consent texts with their versions, a help-section flag and poaDescription. Each field is filled
 * from the key in its @SerializedName, which here always equals the field name. A key absent from
 * the JSON leaves the field null. Every getter returns its field and every setter overwrites it
 * without any check, so the key mapping is the only rule the class keeps.
 */
package spice.mudra.aob4.AOBStaticAPi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Details {
    /**
     * Like every field ending in Regex, this pattern arrives as plain text and is neither compiled
     * nor checked here. A caller passing it to Pattern.compile gets a PatternSyntaxException for
     * malformed text and a NullPointerException when the key was missing.
     */
    @SerializedName("addressRegex")
    @Expose
    private String addressRegex;
    /**
     * The sections bankDetails, basicDetails, businessDetails, otherInfo, panDetails,
     * personalDetails, selfie, shopDetails and video each have four keys ending TipC, TipV, VideoC
     * and VideoV. The distributor section has only the two Tip keys. Adding a section means adding
     * each field, its annotation and its getter and setter by hand, since nothing generates them.
     */
    @SerializedName("bankDetailsTipC")
    @Expose
    private String bankDetailsTipC;
    @SerializedName("bankDetailsTipV")
    @Expose
    private String bankDetailsTipV;

    @SerializedName("bankDetailsVideoC")
    @Expose
    private String bankDetailsVideoC;
    @SerializedName("bankDetailsVideoV")
    @Expose
    private String bankDetailsVideoV;

    @SerializedName("basicDetailsTipC")
    @Expose
    private String basicDetailsTipC;
    @SerializedName("basicDetailsTipV")
    @Expose
    private String basicDetailsTipV;
    @SerializedName("basicDetailsVideoC")
    @Expose
    private String basicDetailsVideoC;
    @SerializedName("basicDetailsVideoV")
    @Expose
    private String basicDetailsVideoV;
    @SerializedName("businessDetailsTipC")
    @Expose
    private String businessDetailsTipC;
    @SerializedName("businessDetailsTipV")
    @Expose
    private String businessDetailsTipV;
    @SerializedName("businessDetailsVideoC")
    @Expose
    private String businessDetailsVideoC;
    @SerializedName("businessDetailsVideoV")
    @Expose
    private String businessDetailsVideoV;
    /**
     * The customer care values are strings, so text such as a number with a leading zero or a plus
     * sign keeps its exact characters. If the JSON sends a bare number, Gson's string adapter
     * reads it as its text.
     */
    @SerializedName("customerCareName")
    @Expose
    private String customerCareName;
    @SerializedName("customerCareNumber")
    @Expose
    private String customerCareNumber;
    @SerializedName("customerCareRole")
    @Expose
    private String customerCareRole;
    /**
     * The distributor section has a tip pair only. A caller expecting a matching video pair for it
     * will find no field.
     */
    @SerializedName("distributorTipC")
    @Expose
    private String distributorTipC;
    @SerializedName("distributorTipV")
    @Expose
    private String distributorTipV;
    /**
     * This is another pattern string, with the same null and malformed-text cases as addressRegex.
     */
    @SerializedName("districtRegex")
    @Expose
    private String districtRegex;
    @SerializedName("fatherNameRegex")
    @Expose
    private String fatherNameRegex;
    /**
     * The consent text and its version arrive as separate keys, and nothing here ties them
     * together. A response or setter call that changes only one leaves the pair out of step. The
     * version is text, so comparing two versions with compareTo goes character by character and
     * puts "10" before "9".
     */
    @SerializedName("foConsent")
    @Expose
    private String foConsent;
    @SerializedName("foConsentVersion")
    @Expose
    private String foConsentVersion;
    /**
     * This pattern key's spelling must match the JSON exactly. If the annotation string is
     * changed, Gson silently leaves the field null instead of failing.
     */
    @SerializedName("gramPanchyatRegex")
    @Expose
    private String gramPanchyatRegex;
    @SerializedName("instituteNameRegex")
    @Expose
    private String instituteNameRegex;

    /**
     * Gson matches fields by key, not by position, so declaring this among the pattern fields has
     * no effect on reading.
     */
    @SerializedName("poaDescription")
    @Expose
    private String poaDescription;
    /**
     * The flag is kept as the JSON sent it. A JSON boolean true becomes "true" and a missing key
     * gives null. A test such as "true".equals(value) therefore treats null, "false" and any other
     * text alike as false.
     */
    @SerializedName("isHelpSectionVisibible")
    @Expose
    private String isHelpSectionVisibible;
    /**
     * This is the second consent pair. It is filled independently of foConsent, so one pair may be
     * present while the other stays null.
     */
    @SerializedName("loConsent")
    @Expose
    private String loConsent;
    @SerializedName("loConsentVersion")
    @Expose
    private String loConsentVersion;
    /**
     * This pattern string is another one that is not compiled here. A null value means the key was
     * absent, not that every input is accepted.
     */
    @SerializedName("motherMaidenNameRegex")
    @Expose
    private String motherMaidenNameRegex;
    @SerializedName("nomineeNameRegex")
    @Expose
    private String nomineeNameRegex;
    @SerializedName("otherInfoTipC")
    @Expose
    private String otherInfoTipC;
    @SerializedName("otherInfoTipV")
    @Expose
    private String otherInfoTipV;

    /**
     * These are other-info video values, read and written like the other section fields. Each one
     * is independent, so a tip may be present while its video value is null.
     */
    @SerializedName("otherInfoVideoC")
    @Expose
    private String otherInfoVideoC;
    @SerializedName("otherInfoVideoV")
    @Expose
    private String otherInfoVideoV;

    @SerializedName("panDetailsTipC")
    @Expose
    private String panDetailsTipC;
    @SerializedName("panDetailsTipV")
    @Expose
    private String panDetailsTipV;


    /**
     * The panDetails video pair follows the same four-key layout as the other sections.
     */
    @SerializedName("panDetailsVideoC")
    @Expose
    private String panDetailsVideoC;
    @SerializedName("panDetailsVideoV")
    @Expose
    private String panDetailsVideoV;

    @SerializedName("personalDetailsTipC")
    @Expose
    private String personalDetailsTipC;
    @SerializedName("personalDetailsTipV")
    @Expose
    private String personalDetailsTipV;

    @SerializedName("personalDetailsVideoC")
    @Expose
    private String personalDetailsVideoC;
    @SerializedName("personalDetailsVideoV")
    @Expose
    private String personalDetailsVideoV;


    /**
     * The selfie section uses a bare prefix without the "Details" part, so its keys are selfieTipC
     * and the like.
     */
    @SerializedName("selfieTipC")
    @Expose
    private String selfieTipC;
    @SerializedName("selfieTipV")
    @Expose
    private String selfieTipV;

    @SerializedName("selfieVideoC")
    @Expose
    private String selfieVideoC;
    @SerializedName("selfieVideoV")
    @Expose
    private String selfieVideoV;

    @SerializedName("shopDetailsTipC")
    @Expose
    private String shopDetailsTipC;
    @SerializedName("shopDetailsTipV")
    @Expose
    private String shopDetailsTipV;

    @SerializedName("shopDetailsVideoC")
    @Expose
    private String shopDetailsVideoC;
    @SerializedName("shopDetailsVideoV")
    @Expose
    private String shopDetailsVideoV;

    /**
     * This is the last pattern field. Like the others, it stays text until a caller compiles it.
     */
    @SerializedName("shopNameRegex")
    @Expose
    private String shopNameRegex;


    /**
     * The section prefixed "video" follows the same layout, which is why its video keys read
     * videoVideoC and videoVideoV.
     */
    @SerializedName("videoTipC")
    @Expose
    private String videoTipC;
    @SerializedName("videoTipV")
    @Expose
    private String videoTipV;

    @SerializedName("videoVideoC")
    @Expose
    private String videoVideoC;
    @SerializedName("videoVideoV")
    @Expose
    private String videoVideoV;

    /**
     * Each getter returns the stored reference exactly, null included. None supplies a default or
     * trims the text.
     */
    public String getAddressRegex() {
        return addressRegex;
    }

    public String getBankDetailsTipC() {
        return bankDetailsTipC;
    }

    public String getBankDetailsTipV() {
        return bankDetailsTipV;
    }

    public String getBankDetailsVideoC() {
        return bankDetailsVideoC;
    }

    public String getBankDetailsVideoV() {
        return bankDetailsVideoV;
    }

    public String getBasicDetailsTipC() {
        return basicDetailsTipC;
    }

    public String getBasicDetailsTipV() {
        return basicDetailsTipV;
    }

    public String getBasicDetailsVideoC() {
        return basicDetailsVideoC;
    }

    public String getBasicDetailsVideoV() {
        return basicDetailsVideoV;
    }

    public String getBusinessDetailsTipC() {
        return businessDetailsTipC;
    }

    public String getBusinessDetailsTipV() {
        return businessDetailsTipV;
    }

    public String getBusinessDetailsVideoC() {
        return businessDetailsVideoC;
    }

    public String getBusinessDetailsVideoV() {
        return businessDetailsVideoV;
    }

    public String getCustomerCareName() {
        return customerCareName;
    }

    public String getCustomerCareNumber() {
        return customerCareNumber;
    }

    public String getCustomerCareRole() {
        return customerCareRole;
    }

    public String getDistributorTipC() {
        return distributorTipC;
    }

    public String getDistributorTipV() {
        return distributorTipV;
    }

    public String getDistrictRegex() {
        return districtRegex;
    }

    public String getFatherNameRegex() {
        return fatherNameRegex;
    }

    public String getFoConsent() {
        return foConsent;
    }

    public String getFoConsentVersion() {
        return foConsentVersion;
    }

    public String getGramPanchyatRegex() {
        return gramPanchyatRegex;
    }

    public String getInstituteNameRegex() {
        return instituteNameRegex;
    }

    /**
     * The getter name repeats the field's spelling, so code searching for the flag must use this
     * exact name.
     */
    public String getIsHelpSectionVisibible() {
        return isHelpSectionVisibible;
    }

    public String getLoConsent() {
        return loConsent;
    }

    public String getLoConsentVersion() {
        return loConsentVersion;
    }

    public String getMotherMaidenNameRegex() {
        return motherMaidenNameRegex;
    }

    public String getNomineeNameRegex() {
        return nomineeNameRegex;
    }

    public String getOtherInfoTipC() {
        return otherInfoTipC;
    }

    public String getOtherInfoTipV() {
        return otherInfoTipV;
    }

    public String getOtherInfoVideoC() {
        return otherInfoVideoC;
    }

    public String getOtherInfoVideoV() {
        return otherInfoVideoV;
    }

    public String getPanDetailsTipC() {
        return panDetailsTipC;
    }

    public String getPanDetailsTipV() {
        return panDetailsTipV;
    }

    public String getPanDetailsVideoC() {
        return panDetailsVideoC;
    }

    public String getPanDetailsVideoV() {
        return panDetailsVideoV;
    }

    public String getPersonalDetailsTipC() {
        return personalDetailsTipC;
    }

    public String getPersonalDetailsTipV() {
        return personalDetailsTipV;
    }

    public String getPersonalDetailsVideoC() {
        return personalDetailsVideoC;
    }

    public String getPersonalDetailsVideoV() {
        return personalDetailsVideoV;
    }

    /**
     * This getter sits in alphabetical order away from its field. That placement has no effect on
     * Gson, which reads fields directly.
     */
    public String getPoaDescription() {
        return poaDescription;
    }

    public String getSelfieTipC() {
        return selfieTipC;
    }

    public String getSelfieTipV() {
        return selfieTipV;
    }

    public String getSelfieVideoC() {
        return selfieVideoC;
    }

    public String getSelfieVideoV() {
        return selfieVideoV;
    }

    public String getShopDetailsTipC() {
        return shopDetailsTipC;
    }

    public String getShopDetailsTipV() {
        return shopDetailsTipV;
    }

    public String getShopDetailsVideoC() {
        return shopDetailsVideoC;
    }

    public String getShopDetailsVideoV() {
        return shopDetailsVideoV;
    }

    public String getShopNameRegex() {
        return shopNameRegex;
    }

    public String getVideoTipC() {
        return videoTipC;
    }

    public String getVideoTipV() {
        return videoTipV;
    }

    public String getVideoVideoC() {
        return videoVideoC;
    }

    public String getVideoVideoV() {
        return videoVideoV;
    }

    /**
     * Setters accept null and any text, replacing what Gson read with no re-check of patterns or
     * versions. When Gson writes the object back with default settings, fields left null are
     * omitted from the output.
     */
    public void setAddressRegex(String addressRegex) {
        this.addressRegex = addressRegex;
    }

    public void setBankDetailsTipC(String bankDetailsTipC) {
        this.bankDetailsTipC = bankDetailsTipC;
    }

    public void setBankDetailsTipV(String bankDetailsTipV) {
        this.bankDetailsTipV = bankDetailsTipV;
    }

    public void setBankDetailsVideoC(String bankDetailsVideoC) {
        this.bankDetailsVideoC = bankDetailsVideoC;
    }

    public void setBankDetailsVideoV(String bankDetailsVideoV) {
        this.bankDetailsVideoV = bankDetailsVideoV;
    }

    public void setBasicDetailsTipC(String basicDetailsTipC) {
        this.basicDetailsTipC = basicDetailsTipC;
    }

    public void setBasicDetailsTipV(String basicDetailsTipV) {
        this.basicDetailsTipV = basicDetailsTipV;
    }

    public void setBasicDetailsVideoC(String basicDetailsVideoC) {
        this.basicDetailsVideoC = basicDetailsVideoC;
    }

    public void setBasicDetailsVideoV(String basicDetailsVideoV) {
        this.basicDetailsVideoV = basicDetailsVideoV;
    }

    public void setBusinessDetailsTipC(String businessDetailsTipC) {
        this.businessDetailsTipC = businessDetailsTipC;
    }

    public void setBusinessDetailsTipV(String businessDetailsTipV) {
        this.businessDetailsTipV = businessDetailsTipV;
    }

    public void setBusinessDetailsVideoC(String businessDetailsVideoC) {
        this.businessDetailsVideoC = businessDetailsVideoC;
    }

    public void setBusinessDetailsVideoV(String businessDetailsVideoV) {
        this.businessDetailsVideoV = businessDetailsVideoV;
    }

    public void setCustomerCareName(String customerCareName) {
        this.customerCareName = customerCareName;
    }

    public void setCustomerCareNumber(String customerCareNumber) {
        this.customerCareNumber = customerCareNumber;
    }

    public void setCustomerCareRole(String customerCareRole) {
        this.customerCareRole = customerCareRole;
    }

    public void setDistributorTipC(String distributorTipC) {
        this.distributorTipC = distributorTipC;
    }

    public void setDistributorTipV(String distributorTipV) {
        this.distributorTipV = distributorTipV;
    }

    public void setDistrictRegex(String districtRegex) {
        this.districtRegex = districtRegex;
    }

    public void setFatherNameRegex(String fatherNameRegex) {
        this.fatherNameRegex = fatherNameRegex;
    }

    /**
     * Setting the consent text does not update foConsentVersion. Callers changing one must set the
     * other to keep them matched.
     */
    public void setFoConsent(String foConsent) {
        this.foConsent = foConsent;
    }

    public void setFoConsentVersion(String foConsentVersion) {
        this.foConsentVersion = foConsentVersion;
    }

    public void setGramPanchyatRegex(String gramPanchyatRegex) {
        this.gramPanchyatRegex = gramPanchyatRegex;
    }

    public void setInstituteNameRegex(String instituteNameRegex) {
        this.instituteNameRegex = instituteNameRegex;
    }

    /**
     * Passing null here makes later "true".equals checks fail, exactly as a missing JSON key
     * would.
     */
    public void setIsHelpSectionVisibible(String isHelpSectionVisibible) {
        this.isHelpSectionVisibible = isHelpSectionVisibible;
    }

    public void setLoConsent(String loConsent) {
        this.loConsent = loConsent;
    }

    /**
     * The version is stored as given, so a value such as "2" replaces an older one even if it is
     * numerically lower.
     */
    public void setLoConsentVersion(String loConsentVersion) {
        this.loConsentVersion = loConsentVersion;
    }

    public void setMotherMaidenNameRegex(String motherMaidenNameRegex) {
        this.motherMaidenNameRegex = motherMaidenNameRegex;
    }

    public void setNomineeNameRegex(String nomineeNameRegex) {
        this.nomineeNameRegex = nomineeNameRegex;
    }

    public void setOtherInfoTipC(String otherInfoTipC) {
        this.otherInfoTipC = otherInfoTipC;
    }

    public void setOtherInfoTipV(String otherInfoTipV) {
        this.otherInfoTipV = otherInfoTipV;
    }

    public void setOtherInfoVideoC(String otherInfoVideoC) {
        this.otherInfoVideoC = otherInfoVideoC;
    }

    public void setOtherInfoVideoV(String otherInfoVideoV) {
        this.otherInfoVideoV = otherInfoVideoV;
    }

    public void setPanDetailsTipC(String panDetailsTipC) {
        this.panDetailsTipC = panDetailsTipC;
    }

    public void setPanDetailsTipV(String panDetailsTipV) {
        this.panDetailsTipV = panDetailsTipV;
    }

    public void setPanDetailsVideoC(String panDetailsVideoC) {
        this.panDetailsVideoC = panDetailsVideoC;
    }

    public void setPanDetailsVideoV(String panDetailsVideoV) {
        this.panDetailsVideoV = panDetailsVideoV;
    }

    public void setPersonalDetailsTipC(String personalDetailsTipC) {
        this.personalDetailsTipC = personalDetailsTipC;
    }

    public void setPersonalDetailsTipV(String personalDetailsTipV) {
        this.personalDetailsTipV = personalDetailsTipV;
    }

    public void setPersonalDetailsVideoC(String personalDetailsVideoC) {
        this.personalDetailsVideoC = personalDetailsVideoC;
    }

    public void setPersonalDetailsVideoV(String personalDetailsVideoV) {
        this.personalDetailsVideoV = personalDetailsVideoV;
    }

    public void setPoaDescription(String poaDescription) {
        this.poaDescription = poaDescription;
    }


    public void setSelfieTipC(String selfieTipC) {
        this.selfieTipC = selfieTipC;
    }

    public void setSelfieTipV(String selfieTipV) {
        this.selfieTipV = selfieTipV;
    }

    public void setSelfieVideoC(String selfieVideoC) {
        this.selfieVideoC = selfieVideoC;
    }

    public void setSelfieVideoV(String selfieVideoV) {
        this.selfieVideoV = selfieVideoV;
    }

    public void setShopDetailsTipC(String shopDetailsTipC) {
        this.shopDetailsTipC = shopDetailsTipC;
    }

    public void setShopDetailsTipV(String shopDetailsTipV) {
        this.shopDetailsTipV = shopDetailsTipV;
    }

    public void setShopDetailsVideoC(String shopDetailsVideoC) {
        this.shopDetailsVideoC = shopDetailsVideoC;
    }

    public void setShopDetailsVideoV(String shopDetailsVideoV) {
        this.shopDetailsVideoV = shopDetailsVideoV;
    }

    public void setShopNameRegex(String shopNameRegex) {
        this.shopNameRegex = shopNameRegex;
    }


    public void setVideoTipC(String videoTipC) {
        this.videoTipC = videoTipC;
    }

    public void setVideoTipV(String videoTipV) {
        this.videoTipV = videoTipV;
    }

    public void setVideoVideoC(String videoVideoC) {
        this.videoVideoC = videoVideoC;
    }

    public void setVideoVideoV(String videoVideoV) {
        this.videoVideoV = videoVideoV;
    }
}
