/*
 * Top of the flash-sale category tree: a list of FlashSaleCalList entries plus an end flag.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlashSaleCategories {

    @SerializedName("catList")
    @Expose
    private List<FlashSaleCalList> catList = null;
    /**
     * Primitive, so a missing "isEOF" key reads as false rather than null.
     */
    @SerializedName("isEOF")
    @Expose
    private boolean isEOF;

    public List<FlashSaleCalList> getCatList() {
        return catList;
    }

    public boolean isEOF() {
        return isEOF;
    }

    public void setCatList(List<FlashSaleCalList> catList) {
        this.catList = catList;
    }

    public void setEOF(boolean EOF) {
        isEOF = EOF;
    }
}
