package spice.mudra.model.GetcurrentRate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The current gold buy and sell prices and the tax applied to a buy.
 */
public class Payload {

    @SerializedName("buyCurrentPrice")
    @Expose
    private String buyCurrentPrice;

    @SerializedName("sellCurrentPrice")
    @Expose
    private String sellCurrentPrice;

    @SerializedName("buyApplicableTax")
    @Expose
    private String buyApplicableTax;

    public String getBuyCurrentPrice() {
        return buyCurrentPrice;
    }

    public void setBuyCurrentPrice(String buyCurrentPrice) {
        this.buyCurrentPrice = buyCurrentPrice;
    }

    public String getSellCurrentPrice() {
        return sellCurrentPrice;
    }

    public void setSellCurrentPrice(String sellCurrentPrice) {
        this.sellCurrentPrice = sellCurrentPrice;
    }

    public String getBuyApplicableTax() {
        return buyApplicableTax;
    }

    public void setBuyApplicableTax(String buyApplicableTax) {
        this.buyApplicableTax = buyApplicableTax;
    }
}
