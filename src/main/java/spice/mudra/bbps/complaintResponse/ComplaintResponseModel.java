package spice.mudra.bbps.complaintResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model for one page of the agent's complaint history: whether more records exist past
 * this page, and the complaints of the page.
 */
public class ComplaintResponseModel {

    @SerializedName("recordExist")
    @Expose
    private String recordExist;
    @SerializedName("payload")
    @Expose
    private ArrayList<ComplaintPayload> payload = null;

    public String getRecordExist() {
        return recordExist;
    }

    public ArrayList<ComplaintPayload> getPayload() {
        return payload;
    }
}
