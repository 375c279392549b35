/*
 * Gson model for a response carrying a list of sub-division entries under the key subDivisionData.
 */
package spice.mudra.bbps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BBPSSubDivisionModel {

    @SerializedName("subDivisionData")
    @Expose
    private List<SubDivisionDatum> subDivisionData = null;

    public List<SubDivisionDatum> getSubDivisionData() {
        return subDivisionData;
    }

    public void setSubDivisionData(List<SubDivisionDatum> subDivisionData) {
        this.subDivisionData = subDivisionData;
    }

}
