package spice.mudra.bbps.fetchbillResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model for the reply of the pending-bill request made with the customer's mobile number:
 * one entry per bill found for that number.
 */
public class PrefetchBillResponse {

    @SerializedName("payload")
    @Expose
    private ArrayList<FetchBillPayload> payload = null;

    public ArrayList<FetchBillPayload> getPayload() {
        return payload;
    }
}
