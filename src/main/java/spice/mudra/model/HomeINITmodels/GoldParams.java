/*
 * Holds four string values from a JSON object, bound by Gson through @SerializedName, with getters
 * and setters that pass them through unchanged.
 */
package spice.mudra.model.HomeINITmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoldParams {

    @SerializedName("buyDenominations")
    @Expose
    private String buyDenominations;
    /**
     * One string per key: if the payload packs more than one number into it, splitting and parsing
     * fall to the caller, and a missing key leaves null.
     */
    @SerializedName("buyMinMaxAmt")
    @Expose
    private String buyMinMaxAmt;
    @SerializedName("sellMinAmt")
    @Expose
    private String sellMinAmt;
    @SerializedName("sellMinMaxAmt")
    @Expose
    private String sellMinMaxAmt;

    /**
     * Returns the raw text as received, with no default when the key was absent.
     */
    public String getBuyDenominations() {
        return buyDenominations;
    }

    public String getBuyMinMaxAmt() {
        return buyMinMaxAmt;
    }

    public String getSellMinAmt() {
        return sellMinAmt;
    }

    public String getSellMinMaxAmt() {
        return sellMinMaxAmt;
    }

    public void setBuyDenominations(String buyDenominations) {
        this.buyDenominations = buyDenominations;
    }

    public void setBuyMinMaxAmt(String buyMinMaxAmt) {
        this.buyMinMaxAmt = buyMinMaxAmt;
    }

    public void setSellMinAmt(String sellMinAmt) {
        this.sellMinAmt = sellMinAmt;
    }

    public void setSellMinMaxAmt(String sellMinMaxAmt) {
        this.sellMinMaxAmt = sellMinMaxAmt;
    }
}
