/*
 * Gson model for one banner holding two image address strings, a default url and a hindi_url, with
 * plain accessors.
 */
package spice.mudra.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BannerList {
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("hindi_url")
    private String hindi_url;

    public String getHindi_url() {
        return hindi_url;
    }

    public void setHindi_url(String hindi_url) {
        this.hindi_url = hindi_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
