/*
 * Wraps the product detail list of one response; Gson fills productDtls from the "productDtls" key
 * and leaves it null when that key is missing.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlashPayload {

    @SerializedName("productDtls")
    @Expose
    private List<FlashProductDtl> productDtls = null;

    public List<FlashProductDtl> getProductDtls() {
        return productDtls;
    }

    public void setProductDtls(List<FlashProductDtl> productDtls) {
        this.productDtls = productDtls;
    }
}
