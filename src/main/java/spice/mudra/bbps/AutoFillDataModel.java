package spice.mudra.bbps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the reply of the BBPS autofill request: the list of suggestions for the
 * biller's autofill parameter.
 */
public class AutoFillDataModel {

    @SerializedName("payload")
    @Expose
    private BBPSSubDivisionModel payload;

    public BBPSSubDivisionModel getPayload() {
        return payload;
    }
}
