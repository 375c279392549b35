package spice.mudra.ekycmodels;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of a transaction history page: the rows and whether it is the last page.
 */
public class EKYCPayload {

    @SerializedName("transDetails")
    @Expose
    private List<EKYCTransDetail> transDetails;

    @SerializedName("isEof")
    @Expose
    private String isEof;

    public List<EKYCTransDetail> getTransDetails() {
        return transDetails;
    }

    public void setTransDetails(List<EKYCTransDetail> transDetails) {
        this.transDetails = transDetails;
    }

    public String getIsEof() {
        return isEof;
    }

    public void setIsEof(String isEof) {
        this.isEof = isEof;
    }
}
