package spice.mudra.GoldProfilePojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The digital gold customer: name and gold balance.
 */
public class Payload {

    @SerializedName("custName")
    @Expose
    private String custName;

    @SerializedName("custGoldBal")
    @Expose
    private String custGoldBal;

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustGoldBal() {
        return custGoldBal;
    }

    public void setCustGoldBal(String custGoldBal) {
        this.custGoldBal = custGoldBal;
    }
}
