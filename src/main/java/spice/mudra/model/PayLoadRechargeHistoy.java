/*
 * Gson model for a batch of recharge history records plus an isEof string marker.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PayLoadRechargeHistoy {
    @SerializedName("isEof")
    @Expose
    private String isEof;
    /**
     * Starts empty, so it stays iterable when the key is absent; an explicit JSON null replaces it
     * with null.
     */
    @SerializedName("rechgTransDtls")
    @Expose
    private List<RechgTransDtl> rechgTransDtls = new ArrayList<RechgTransDtl>();

    public String getIsEof() {
        return isEof;
    }

    public List<RechgTransDtl> getRechgTransDtls() {
        return rechgTransDtls;
    }

    public void setIsEof(String isEof) {
        this.isEof = isEof;
    }

    public void setRechgTransDtls(List<RechgTransDtl> rechgTransDtls) {
        this.rechgTransDtls = rechgTransDtls;
    }
}
