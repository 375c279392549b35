/*
 * Gson model pairing a circleId string with the list of plan entries read from the planOffering
 * JSON array.
 */
package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JioPayloadModel {

    @SerializedName("circleId")
    @Expose
    private String circleId;
    @SerializedName("planOffering")
    @Expose
    private List<JioPlansModel> planOffering = null;

    public String getCircleId() {
        return circleId;
    }

    public List<JioPlansModel> getPlanOffering() {
        return planOffering;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setPlanOffering(List<JioPlansModel> planOffering) {
        this.planOffering = planOffering;
    }

}
