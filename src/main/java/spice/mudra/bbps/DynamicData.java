package spice.mudra.bbps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One customer parameter of a past bill payment (for example the consumer number), as its name
 * and the value that was paid against.
 */
public class DynamicData {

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
