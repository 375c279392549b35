/*
 * Wraps the list under the JSON key "values". It starts as null, so it stays null rather than
 * empty when the key is absent.
 */
package spice.mudra.LockDown;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SocialArrayValue {

    @SerializedName("values")
    @Expose
    private List<SocialValue> values = null;

    public List<SocialValue> getValues() {
        return values;
    }

    public void setValues(List<SocialValue> values) {
        this.values = values;
    }
}
