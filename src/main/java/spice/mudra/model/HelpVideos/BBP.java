/*
 * Describes one help video entry for the BBPS list in ServiceVideos, carrying an English and a
 * Hindi title with a URL for each. Gson fills every field from the camelCase key of the same name.
 */
package spice.mudra.model.HelpVideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BBP {

    /**
     * The fields match those of AEP, DMT, FINO, MPO and RECHARGE, yet the types are separate, so
     * an entry of one cannot be passed where another is expected.
     */
    @SerializedName("englishTitle")
    @Expose
    private String englishTitle;
    @SerializedName("englishUrl")
    @Expose
    private String englishUrl;
    @SerializedName("hindiTitle")
    @Expose
    private String hindiTitle;
    @SerializedName("hindiUrl")
    @Expose
    private String hindiUrl;

    public String getEnglishTitle() {
        return englishTitle;
    }

    public String getEnglishUrl() {
        return englishUrl;
    }

    public String getHindiTitle() {
        return hindiTitle;
    }

    public String getHindiUrl() {
        return hindiUrl;
    }

    public void setEnglishTitle(String englishTitle) {
        this.englishTitle = englishTitle;
    }

    public void setEnglishUrl(String englishUrl) {
        this.englishUrl = englishUrl;
    }

    public void setHindiTitle(String hindiTitle) {
        this.hindiTitle = hindiTitle;
    }

    public void setHindiUrl(String hindiUrl) {
        this.hindiUrl = hindiUrl;
    }
}
