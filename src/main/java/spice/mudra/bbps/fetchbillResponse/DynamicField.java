package spice.mudra.bbps.fetchbillResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One customer parameter that identified a fetched bill (for example a consumer number), as its
 * name and the value that was entered.
 */
public class DynamicField {

    @SerializedName("paramName")
    @Expose
    private String paramName;
    @SerializedName("paramValue")
    @Expose
    private String paramValue;

    public String getParamName() {
        return paramName;
    }

    public String getParamValue() {
        return paramValue;
    }
}
