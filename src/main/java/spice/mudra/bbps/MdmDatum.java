package spice.mudra.bbps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One biller of the BBPS master data. The whole entry is stored as JSON in the database under
 * its biller name.
 */
public class MdmDatum {

    @SerializedName("billerName")
    @Expose
    private String billerName;
    @SerializedName("billerDisplayName")
    @Expose
    private String billerDisplayName;
    @SerializedName("billerIcon")
    @Expose
    private String billerIcon;
    @SerializedName("activeDate")
    @Expose
    private String activeDate;

    public String getBillerName() {
        return billerName;
    }

    public String getBillerDisplayName() {
        return billerDisplayName;
    }

    public String getBillerIcon() {
        return billerIcon;
    }

    public String getActiveDate() {
        return activeDate;
    }
}
