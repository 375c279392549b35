/*
 * Gson model for one group of offer banners: a serviceType string with the BannerListOffer entries
 * from its bannerList array.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferServiceBanner {

    @SerializedName("serviceType")
    @Expose
    private String serviceType;
    @SerializedName("bannerList")
    @Expose
    private List<BannerListOffer> bannerList = null;

    public List<BannerListOffer> getBannerList() {
        return bannerList;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setBannerList(List<BannerListOffer> bannerList) {
        this.bannerList = bannerList;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
