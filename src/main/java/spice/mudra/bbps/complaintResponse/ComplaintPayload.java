/*
 * Gson model for a complaint response. Each private String field maps to the JSON key named in its
 * @SerializedName, and @Expose includes the field when Gson is set to honour that annotation. Keys
 * absent from the JSON leave their fields null, and each accessor reads or writes one field with
 * no checks.
 */
package spice.mudra.bbps.complaintResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplaintPayload {
    @SerializedName("complaintData")
    @Expose
    private String complaintData;
    /**
     * The timestamp arrives as a plain string, and no parsing or format check happens here.
     */
    @SerializedName("logDateTime")
    @Expose
    private String logDateTime;
    @SerializedName("participationType")
    @Expose
    private String participationType;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("reqComplaintId")
    @Expose
    private String reqComplaintId;
    @SerializedName("serviceReason")
    @Expose
    private String serviceReason;
    /**
     * udf1 to udf3 are generic string slots that this class fills only by copying the JSON values
     * of the same keys.
     */
    @SerializedName("udf1")
    @Expose
    private String udf1;
    @SerializedName("udf2")
    @Expose
    private String udf2;
    @SerializedName("udf3")
    @Expose
    private String udf3;

    public String getComplaintData() {
        return complaintData;
    }

    public void setComplaintData(String complaintData) {
        this.complaintData = complaintData;
    }

    public String getLogDateTime() {
        return logDateTime;
    }

    public void setLogDateTime(String logDateTime) {
        this.logDateTime = logDateTime;
    }

    public String getParticipationType() {
        return participationType;
    }

    public void setParticipationType(String participationType) {
        this.participationType = participationType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getReqComplaintId() {
        return reqComplaintId;
    }

    public void setReqComplaintId(String reqComplaintId) {
        this.reqComplaintId = reqComplaintId;
    }

    public String getServiceReason() {
        return serviceReason;
    }

    public void setServiceReason(String serviceReason) {
        this.serviceReason = serviceReason;
    }

    public String getUdf1() {
        return udf1;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }
}
