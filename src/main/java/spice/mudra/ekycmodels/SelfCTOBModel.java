package spice.mudra.ekycmodels;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the self transfer history call.
 */
public class SelfCTOBModel {

    @SerializedName("responseStatus")
    @Expose
    private String responseStatus;

    @SerializedName("responseCode")
    @Expose
    private String responseCode;

    @SerializedName("responseDescription")
    @Expose
    private String responseDescription;

    @SerializedName("selfC2Blist")
    @Expose
    private List<SelfC2BList> selfC2Blist;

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

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public List<SelfC2BList> getSelfC2Blist() {
        return selfC2Blist;
    }

    public void setSelfC2Blist(List<SelfC2BList> selfC2Blist) {
        this.selfC2Blist = selfC2Blist;
    }
}
