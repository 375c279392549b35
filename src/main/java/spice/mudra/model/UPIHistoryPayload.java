package spice.mudra.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of a UPI history page with the month summary pairs.
 */
public class UPIHistoryPayload {

    @SerializedName("transDetails")
    @Expose
    private List<UPITransDetail> transDetails;

    @SerializedName("isEof")
    @Expose
    private String isEof;

    @SerializedName("details")
    @Expose
    private List<UPICurrentDetail> details;

    public List<UPITransDetail> getTransDetails() {
        return transDetails;
    }

    public void setTransDetails(List<UPITransDetail> transDetails) {
        this.transDetails = transDetails;
    }

    public String getIsEof() {
        return isEof;
    }

    public void setIsEof(String isEof) {
        this.isEof = isEof;
    }

    public List<UPICurrentDetail> getDetails() {
        return details;
    }

    public void setDetails(List<UPICurrentDetail> details) {
        this.details = details;
    }
}
