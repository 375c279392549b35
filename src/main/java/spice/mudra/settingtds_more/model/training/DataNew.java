/*
 * Gson model holding the allProductArray JSON list; the getter returns null when that key is
 * absent.
 */
package spice.mudra.settingtds_more.model.training;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class DataNew {

    @SerializedName("allProductArray")
    private List<AllProductArrayItem> allProductArray;

    public List<AllProductArrayItem> getAllProductArray() {
        return allProductArray;
    }
}
