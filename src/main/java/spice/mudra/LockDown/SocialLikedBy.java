/*
 * Wraps the list of likers under "arrayValue", one step above SocialArrayValue's "values" list; it
 * is null when the key is absent.
 */
package spice.mudra.LockDown;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialLikedBy {

    @SerializedName("arrayValue")
    @Expose
    private SocialArrayValue arrayValue;

    public SocialArrayValue getArrayValue() {
        return arrayValue;
    }

    public void setArrayValue(SocialArrayValue arrayValue) {
        this.arrayValue = arrayValue;
    }
}
