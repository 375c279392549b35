/*
 * Outer wrapper: the "categories" key leads to FlashSaleCategories and on to its FlashSaleCalList
 * entries; it stays null when that key is absent.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlashSaleListPayload {

    @SerializedName("categories")
    @Expose
    private FlashSaleCategories categories;

    public FlashSaleCategories getCategories() {
        return categories;
    }

    public void setCategories(FlashSaleCategories categories) {
        this.categories = categories;
    }
}
