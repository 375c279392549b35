/*
 * Holds one coupon response as decoded by Gson: each field is matched to the JSON key named in its
 * SerializedName, and the getters and setters only read or replace the stored references. Nothing
 * is validated or copied, so a list returned by a getter is the same object that every other
 * holder of this payload sees.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FetchCouponPayload {

    @SerializedName("udf2")
    @Expose
    private String udf2;
    /**
     * Stays null when the JSON omits the key, so callers must check for null as well as for an
     * empty list.
     */
    @SerializedName("coupon")
    @Expose
    private List<FetchCoupon> coupon = null;
    /**
     * The element type is Object, so Gson fills this with generic values (maps, lists, strings or
     * numbers) rather than typed beans.
     */
    @SerializedName("redeem")
    @Expose
    private List<Object> redeem = null;
    @SerializedName("active")
    @Expose
    private List<FetchCoupon> active = null;
    @SerializedName("expire")
    @Expose
    private List<Object> expire = null;
    @SerializedName("couponMessage")
    @Expose
    private String couponMessage;
    /**
     * The count and the sum arrive as text, so the caller must parse them before doing any
     * arithmetic.
     */
    @SerializedName("activeCount")
    @Expose
    private String activeCount;
    @SerializedName("activeSum")
    @Expose
    private String activeSum;

    public List<FetchCoupon> getActive() {
        return active;
    }

    public String getActiveCount() {
        return activeCount;
    }

    public String getActiveSum() {
        return activeSum;
    }

    public List<FetchCoupon> getCoupon() {
        return coupon;
    }

    public String getCouponMessage() {
        return couponMessage;
    }

    public List<Object> getExpire() {
        return expire;
    }

    public List<Object> getRedeem() {
        return redeem;
    }

    public String getUdf2() {
        return udf2;
    }

    public void setActive(List<FetchCoupon> active) {
        this.active = active;
    }

    public void setActiveCount(String activeCount) {
        this.activeCount = activeCount;
    }

    public void setActiveSum(String activeSum) {
        this.activeSum = activeSum;
    }

    public void setCoupon(List<FetchCoupon> coupon) {
        this.coupon = coupon;
    }

    public void setCouponMessage(String couponMessage) {
        this.couponMessage = couponMessage;
    }

    public void setExpire(List<Object> expire) {
        this.expire = expire;
    }

    public void setRedeem(List<Object> redeem) {
        this.redeem = redeem;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }
}
