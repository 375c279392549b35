package spice.mudra.ekycmodels;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of a history page with the month summary pairs.
 */
public class EKYCHistoryPayload {

    @SerializedName("transDetails")
    @Expose
    private List<EKYCTransDetail> transDetails;

    @SerializedName("isEof")
    @Expose
    private String isEof;

    @SerializedName("details")
    @Expose
    private List<CurrentMonthDetail> details;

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

    public List<CurrentMonthDetail> getDetails() {
        return details;
    }

    public void setDetails(List<CurrentMonthDetail> details) {
        this.details = details;
    }
}
