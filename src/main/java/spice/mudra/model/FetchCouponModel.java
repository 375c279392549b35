package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the coupon list reply; the coupons are in the payload.
 */
public class FetchCouponModel {

    @SerializedName("payload")
    @Expose
    private FetchCouponPayload payload;

    public FetchCouponPayload getPayload() {
        return payload;
    }
}
