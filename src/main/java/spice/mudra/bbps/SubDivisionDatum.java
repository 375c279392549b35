package spice.mudra.bbps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One autofill suggestion for a biller parameter: the parameter it fills, the text shown to the
 * agent and the value sent to the biller.
 */
public class SubDivisionDatum {

    @SerializedName("paramName")
    @Expose
    private String paramName;
    @SerializedName("autofillDisplay")
    @Expose
    private String autofillDisplay;
    @SerializedName("autofillValue")
    @Expose
    private String autofillValue;

    public String getParamName() {
        return paramName;
    }

    public String getAutofillDisplay() {
        return autofillDisplay;
    }

    public String getAutofillValue() {
        return autofillValue;
    }
}
