/*
 * Holds one category entry with its banners and products, decoded by Gson from the keys named in
 * each SerializedName; the accessors only read or replace fields.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlashSaleCalList {

    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("upcomSalBann")
    @Expose
    private List<String> upcomSalBann = null;
    /**
     * This is a boxed Boolean, so an absent "isEOF" key leaves it null, and unboxing that null
     * into a boolean throws; FlashSaleCategories uses a primitive boolean instead, which defaults
     * to false.
     */
    @SerializedName("isEOF")
    @Expose
    private Boolean isEOF;
    @SerializedName("products")
    @Expose
    private List<FlashProductDtl> products = null;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Returns the boxed value exactly as stored, null included.
     */
    public Boolean getEOF() {
        return isEOF;
    }

    public List<FlashProductDtl> getProducts() {
        return products;
    }

    public List<String> getUpcomSalBann() {
        return upcomSalBann;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setEOF(Boolean EOF) {
        isEOF = EOF;
    }

    public void setProducts(List<FlashProductDtl> products) {
        this.products = products;
    }

    public void setUpcomSalBann(List<String> upcomSalBann) {
        this.upcomSalBann = upcomSalBann;
    }
}
