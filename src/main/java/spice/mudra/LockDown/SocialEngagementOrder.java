/*
 * Wraps a post's position under "integerValue". Gson stores either a JSON number or a JSON string
 * there as text, so callers parse it to sort.
 */
package spice.mudra.LockDown;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialEngagementOrder {

    @SerializedName("integerValue")
    @Expose
    private String integerValue;

    public String getIntegerValue() {
        return integerValue;
    }

    public void setIntegerValue(String integerValue) {
        this.integerValue = integerValue;
    }
}
