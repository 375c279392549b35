package spice.mudra.model.Dacs;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One commission plan: its titles, whether it is the current (type CURRENT) or a special plan, and its slabs.
 */
public class PlanDacs {

    @SerializedName("planId")
    @Expose
    private String planId;

    @SerializedName("planTitle")
    @Expose
    private String planTitle;

    @SerializedName("planSubTitle")
    @Expose
    private String planSubTitle;

    @SerializedName("planDescription")
    @Expose
    private String planDescription;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("isSpecialPlan")
    @Expose
    private String isSpecialPlan;

    @SerializedName("slabs")
    @Expose
    private List<SlabDacs> slabs;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public String getPlanSubTitle() {
        return planSubTitle;
    }

    public void setPlanSubTitle(String planSubTitle) {
        this.planSubTitle = planSubTitle;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsSpecialPlan() {
        return isSpecialPlan;
    }

    public void setIsSpecialPlan(String isSpecialPlan) {
        this.isSpecialPlan = isSpecialPlan;
    }

    public List<SlabDacs> getSlabs() {
        return slabs;
    }

    public void setSlabs(List<SlabDacs> slabs) {
        this.slabs = slabs;
    }
}
