package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One flash-sale product: name, description and images, prices (original, sale "eup" and
 * discount, absolute "ABS" or a percentage), delivery charge, lot size and the sale end.
 * Prices are strings as received.
 */
public class FlashProductDtl {

    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("productDesc")
    @Expose
    private String productDesc;
    @SerializedName("benefit")
    @Expose
    private String benefit;
    @SerializedName("imagePath")
    @Expose
    private List<String> imagePath;
    @SerializedName("originalPrice")
    @Expose
    private String originalPrice;
    @SerializedName("eup")
    @Expose
    private String eup;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("discountType")
    @Expose
    private String discountType;
    @SerializedName("discountPrice")
    @Expose
    private String discountPrice;
    @SerializedName("deliveryCharges")
    @Expose
    private String deliveryCharges;
    @SerializedName("slotSize")
    @Expose
    private String slotSize;
    @SerializedName("endDate")
    @Expose
    private String endDate;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getBenefit() {
        return benefit;
    }

    public List<String> getImagePath() {
        return imagePath;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getEup() {
        return eup;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getDeliveryCharges() {
        return deliveryCharges;
    }

    public String getSlotSize() {
        return slotSize;
    }

    public String getEndDate() {
        return endDate;
    }
}
