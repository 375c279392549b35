/*
 * Holds a date that arrives as text under "timestampValue". It is not parsed here, so callers must
 * convert it.
 */
package spice.mudra.LockDown;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialDate {

    @SerializedName("timestampValue")
    @Expose
    private String timestampValue;

    public String getTimestampValue() {
        return timestampValue;
    }

    public void setTimestampValue(String timestampValue) {
        this.timestampValue = timestampValue;
    }
}
