package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One offer banner: its image and the "TYPE|value" action a tap runs.
 */
public class BannerListOffer {

    @SerializedName("bannerUrl")
    @Expose
    private String bannerUrl;

    @SerializedName("action")
    @Expose
    private String action;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
