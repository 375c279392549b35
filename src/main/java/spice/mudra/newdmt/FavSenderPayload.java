/*
 * Gson model for a payload whose "Fdtls" JSON array maps to a list of FavDtl records.
 */
package spice.mudra.newdmt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import spice.mudra.model.FavDtl;

public class FavSenderPayload {

    @SerializedName("Fdtls")
    @Expose
    private List<FavDtl> favDtlList;

    public List<FavDtl> getFavDtlList() {
        return favDtlList;
    }

    public void setFavDtlList(List<FavDtl> favDtlList) {
        this.favDtlList = favDtlList;
    }
}
