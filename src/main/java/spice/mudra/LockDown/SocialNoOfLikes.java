/*
 * Wraps the like count under "integerValue" as text, so a count such as "7" must be parsed before
 * incrementing it.
 */
package spice.mudra.LockDown;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialNoOfLikes {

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
