package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the flash sale product list call: the categories and their products.
 */
public class FlashSaleListModel {

    @SerializedName("responseStatus")
    @Expose
    private String responseStatus;

    @SerializedName("responseCode")
    @Expose
    private String responseCode;

    @SerializedName("responseDesc")
    @Expose
    private String responseDesc;

    @SerializedName("payload")
    @Expose
    private FlashSaleListPayload payload;

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public FlashSaleListPayload getPayload() {
        return payload;
    }

    public void setPayload(FlashSaleListPayload payload) {
        this.payload = payload;
    }
}
