package spice.mudra.bbps.fetchbillResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One name and value pair that the biller returned with a fetched bill (for example an early
 * payment amount), shown on the bill before it is paid.
 */
public class BillResponseTag {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("value")
    @Expose
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
