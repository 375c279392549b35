/*
 * Gson model for a training-certificate reply: the per-product status list plus three response
 * strings, each null when its key is missing.
 */
package spice.mudra.settingtds_more.model.training;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class TrainingCertificateResponse {

    @SerializedName("allProductArray")
    private List<AllProductArrayItem> allProductArray;

    @SerializedName("respCode")
    private String respCode;

    @SerializedName("respDesc")
    private String respDesc;

    @SerializedName("respStatus")
    private String respStatus;

    /**
     * Returns the parsed list itself rather than a copy, so changes by callers are seen by every
     * other holder.
     */
    public List<AllProductArrayItem> getAllProductArray(){
        return allProductArray;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public String getRespStatus() {
        return respStatus;
    }

}
