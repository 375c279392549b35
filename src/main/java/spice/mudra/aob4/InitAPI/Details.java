/*
 * Gson-mapped block of seventeen string settings, covering intro screen text, image and video
 * links, keys, a file size limit and several fields named as flags or visibilities. Every value,
 * including those that read like booleans or numbers, is held as text. Callers compare or parse
 * each value themselves and must treat null as the result of an absent key. Getters and setters
 * only read or replace the stored strings.
 */
package spice.mudra.aob4.InitAPI;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Details {

    @SerializedName("introScreenTitle")
    @Expose
    private String introScreenTitle;
    @SerializedName("introScreenDesc")
    @Expose
    private String introScreenDesc;
    @SerializedName("introBtnTxt")
    @Expose
    private String introBtnTxt;
    @SerializedName("imageURL")
    @Expose
    private String imageURL;
    /**
     * Like every is... and ...Visibility field here, this is a String, so the flag's meaning
     * depends on how a caller compares the text, and an absent key gives null rather than false.
     */
    @SerializedName("isVideoVisible")
    @Expose
    private String isVideoVisible;
    @SerializedName("videoKycVisibility")
    @Expose
    private String videoKycVisibility;
    @SerializedName("selfieWithShopVisibility")
    @Expose
    private String selfieWithShopVisibility;
    @SerializedName("videoURL")
    @Expose
    private String videoURL;
    @SerializedName("cancelCheckVisibility")
    @Expose
    private String cancelCheckVisibility;
    /**
     * The JSON key uses underscores while the field is camel case, and only the annotation links
     * them. The size arrives as text with no unit given here, so a caller must parse it and handle
     * null or non-numeric input itself.
     */
    @SerializedName("max_video_kyc_file_size")
    @Expose
    private String maxVideoKycFileSize;
    @SerializedName("isDistributorMapped")
    @Expose
    private String isDistributorMapped;
    /**
     * Held as text like the other flags; nothing in this class acts on it.
     */
    @SerializedName("isAppUpdateRequired")
    @Expose
    private String isAppUpdateRequired;
    /**
     * This key is underscored as well; renaming the field is harmless, but changing "video_key" in
     * the annotation stops the value from binding.
     */
    @SerializedName("video_key")
    @Expose
    private String videoKey;
    /**
     * The annotation maps the key frsVideoKey_2 to frsVideoKey2; the getter and setter follow the
     * field name, not the key.
     */
    @SerializedName("frsVideoKey_2")
    @Expose
    private String frsVideoKey2;
    @SerializedName("displayIntroScreen")
    @Expose
    private String displayIntroScreen;
    @SerializedName("bankPassbookVisibility")
    @Expose
    private String bankPassbookVisibility;
    /**
     * This is the last of the visibility strings. The setters below only replace stored
     * references, so calling one after deserialization overrides the JSON value for every later
     * getter call.
     */
    @SerializedName("bankFormVisibility")
    @Expose
    private String bankFormVisibility;

    public String getBankFormVisibility() {
        return bankFormVisibility;
    }

    public String getBankPassbookVisibility() {
        return bankPassbookVisibility;
    }

    public String getCancelCheckVisibility() {
        return cancelCheckVisibility;
    }

    public String getDisplayIntroScreen() {
        return displayIntroScreen;
    }

    public String getFrsVideoKey2() {
        return frsVideoKey2;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getIntroBtnTxt() {
        return introBtnTxt;
    }

    public String getIntroScreenDesc() {
        return introScreenDesc;
    }

    public String getIntroScreenTitle() {
        return introScreenTitle;
    }

    public String getIsAppUpdateRequired() {
        return isAppUpdateRequired;
    }

    public String getIsDistributorMapped() {
        return isDistributorMapped;
    }

    public String getIsVideoVisible() {
        return isVideoVisible;
    }

    public String getMaxVideoKycFileSize() {
        return maxVideoKycFileSize;
    }

    public String getSelfieWithShopVisibility() {
        return selfieWithShopVisibility;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public String getVideoKycVisibility() {
        return videoKycVisibility;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setBankFormVisibility(String bankFormVisibility) {
        this.bankFormVisibility = bankFormVisibility;
    }

    public void setBankPassbookVisibility(String bankPassbookVisibility) {
        this.bankPassbookVisibility = bankPassbookVisibility;
    }

    public void setCancelCheckVisibility(String cancelCheckVisibility) {
        this.cancelCheckVisibility = cancelCheckVisibility;
    }

    public void setDisplayIntroScreen(String displayIntroScreen) {
        this.displayIntroScreen = displayIntroScreen;
    }

    public void setFrsVideoKey2(String frsVideoKey2) {
        this.frsVideoKey2 = frsVideoKey2;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setIntroBtnTxt(String introBtnTxt) {
        this.introBtnTxt = introBtnTxt;
    }

    public void setIntroScreenDesc(String introScreenDesc) {
        this.introScreenDesc = introScreenDesc;
    }

    public void setIntroScreenTitle(String introScreenTitle) {
        this.introScreenTitle = introScreenTitle;
    }

    public void setIsAppUpdateRequired(String isAppUpdateRequired) {
        this.isAppUpdateRequired = isAppUpdateRequired;
    }

    public void setIsDistributorMapped(String isDistributorMapped) {
        this.isDistributorMapped = isDistributorMapped;
    }

    public void setIsVideoVisible(String isVideoVisible) {
        this.isVideoVisible = isVideoVisible;
    }

    public void setMaxVideoKycFileSize(String maxVideoKycFileSize) {
        this.maxVideoKycFileSize = maxVideoKycFileSize;
    }

    public void setSelfieWithShopVisibility(String selfieWithShopVisibility) {
        this.selfieWithShopVisibility = selfieWithShopVisibility;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public void setVideoKycVisibility(String videoKycVisibility) {
        this.videoKycVisibility = videoKycVisibility;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }
}
