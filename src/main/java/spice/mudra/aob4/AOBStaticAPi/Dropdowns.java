/*
 * Gson-mapped holder for the option lists of a static onboarding payload: each of the eleven
 * fields binds one JSON array key through @SerializedName to a list of an option type from this
 * package. The paired getters and setters read and replace that list reference directly. No method
 * copies, filters or validates, so a list returned by a getter is the same object a caller can
 * mutate, and a setter's argument is stored as passed. A key absent from the JSON leaves its field
 * null, so callers must null-check each list before iterating.
 */
package spice.mudra.aob4.AOBStaticAPi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Dropdowns {
    @SerializedName("categoryOptions")
    @Expose
    private List<CategoryOption> categoryOptions = null;
    @SerializedName("highestQualificationOptions")
    @Expose
    private List<HighestQualificationOption> highestQualificationOptions = null;
    @SerializedName("courseOptions")
    @Expose
    private List<CourseOption> courseOptions = null;
    @SerializedName("entityTypeOptions")
    @Expose
    private List<EntityTypeOption> entityTypeOptions = null;
    @SerializedName("occupationTypeOptions")
    @Expose
    private List<OccupationTypeOption> occupationTypeOptions = null;
    @SerializedName("annualTurnOverOptions")
    @Expose
    private List<AnnualTurnOverOption> annualTurnOverOptions = null;
    @SerializedName("natureOfBusiness")
    @Expose
    private List<NatureOfBusiness> natureOfBusiness = null;
    @SerializedName("netWorthOptions")
    @Expose
    private List<NetWorthOption> netWorthOptions = null;
    @SerializedName("relationshipOptions")
    @Expose
    private List<RelationshipOption> relationshipOptions = null;
    @SerializedName("accountTypeOptions")
    @Expose
    private List<AccountTypeOption> accountTypeOptions = null;
    /**
     * The JSON key is singular while the field, getter and setter use the plural form;
     * deserialization follows the annotation, so the mismatch is harmless as long as the key stays
     * "estimatedBusinessPerMonth".
     */
    @SerializedName("estimatedBusinessPerMonth")
    @Expose
    private List<EstimatedBusinessPerMonth> estimatedBusinessPerMonths = null;

    /**
     * Returns the stored reference itself, possibly null, so changes a caller makes to the list
     * show through every later getter call.
     */
    public List<AccountTypeOption> getAccountTypeOptions() {
        return accountTypeOptions;
    }

    public List<AnnualTurnOverOption> getAnnualTurnOverOptions() {
        return annualTurnOverOptions;
    }

    public List<CategoryOption> getCategoryOptions() {
        return categoryOptions;
    }

    public List<CourseOption> getCourseOptions() {
        return courseOptions;
    }

    public List<EntityTypeOption> getEntityTypeOptions() {
        return entityTypeOptions;
    }

    public List<EstimatedBusinessPerMonth> getEstimatedBusinessPerMonths() {
        return estimatedBusinessPerMonths;
    }

    public List<HighestQualificationOption> getHighestQualificationOptions() {
        return highestQualificationOptions;
    }

    public List<NatureOfBusiness> getNatureOfBusiness() {
        return natureOfBusiness;
    }

    public List<NetWorthOption> getNetWorthOptions() {
        return netWorthOptions;
    }

    public List<OccupationTypeOption> getOccupationTypeOptions() {
        return occupationTypeOptions;
    }

    public List<RelationshipOption> getRelationshipOptions() {
        return relationshipOptions;
    }

    /**
     * Stores the given list as is, replacing the previous reference; passing null makes the next
     * getter return null.
     */
    public void setAccountTypeOptions(List<AccountTypeOption> accountTypeOptions) {
        this.accountTypeOptions = accountTypeOptions;
    }

    public void setAnnualTurnOverOptions(List<AnnualTurnOverOption> annualTurnOverOptions) {
        this.annualTurnOverOptions = annualTurnOverOptions;
    }

    public void setCategoryOptions(List<CategoryOption> categoryOptions) {
        this.categoryOptions = categoryOptions;
    }

    public void setCourseOptions(List<CourseOption> courseOptions) {
        this.courseOptions = courseOptions;
    }

    public void setEntityTypeOptions(List<EntityTypeOption> entityTypeOptions) {
        this.entityTypeOptions = entityTypeOptions;
    }

    public void setEstimatedBusinessPerMonths(List<EstimatedBusinessPerMonth> estimatedBusinessPerMonths) {
        this.estimatedBusinessPerMonths = estimatedBusinessPerMonths;
    }

    public void setHighestQualificationOptions(List<HighestQualificationOption> highestQualificationOptions) {
        this.highestQualificationOptions = highestQualificationOptions;
    }

    public void setNatureOfBusiness(List<NatureOfBusiness> natureOfBusiness) {
        this.natureOfBusiness = natureOfBusiness;
    }

    public void setNetWorthOptions(List<NetWorthOption> netWorthOptions) {
        this.netWorthOptions = netWorthOptions;
    }

    public void setOccupationTypeOptions(List<OccupationTypeOption> occupationTypeOptions) {
        this.occupationTypeOptions = occupationTypeOptions;
    }

    public void setRelationshipOptions(List<RelationshipOption> relationshipOptions) {
        this.relationshipOptions = relationshipOptions;
    }
}
