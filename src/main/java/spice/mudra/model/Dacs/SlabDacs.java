/*
 * Pairs an amount with a commission value for one slab, both read by Gson as raw strings.
 */
package spice.mudra.model.Dacs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SlabDacs {

    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * The serialized key must keep exactly this spelling; changing it would stop Gson from filling
     * the field.
     */
    @SerializedName("commisssion")
    @Expose
    private String commisssion;

    public String getAmount() {
        return amount;
    }

    public String getCommisssion() {
        return commisssion;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCommisssion(String commisssion) {
        this.commisssion = commisssion;
    }
}
