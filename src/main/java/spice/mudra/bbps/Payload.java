/*
 * Holds the payload section of a response as Gson reads it. Each field takes the value of the JSON
 * key named in its @SerializedName, so the Java name can differ from the key. The @Expose marks
 * keep the fields readable and writable by a Gson built to skip unexposed fields. The lists start
 * as null and stay null when their key is absent, so callers need to check before iterating.
 */
package spice.mudra.bbps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    /**
     * The pay limit and the version are kept as strings exactly as received, with no parsing here.
     */
    @SerializedName("aepsPayLimit")
    @Expose
    private String aepsPayLimit;
    @SerializedName("billCategory")
    @Expose
    private List<BillCategory> billCategory = null;
    /**
     * The JSON key mapping is read into mappingMDM, so renaming this field leaves the key
     * unchanged, but editing the annotation changes it.
     */
    @SerializedName("mapping")
    @Expose
    private List<MappingMDM> mappingMDM = null;
    @SerializedName("mdmData")
    @Expose
    private List<MdmDatum> mdmData = null;
    @SerializedName("mdmVer")
    @Expose
    private String mdmVer;
    @SerializedName("stateList")
    @Expose
    private List<String> stateList = null;
    @SerializedName("circleData")
    @Expose
    private List<CircleData> circleDataList= null;

    public String getAepsPayLimit() {
        return aepsPayLimit;
    }

    public List<BillCategory> getBillCategory() {
        return billCategory;
    }

    public List<MappingMDM> getMappingMDM() {
        return mappingMDM;
    }

    public List<MdmDatum> getMdmData() {
        return mdmData;
    }

    public String getMdmVer() {
        return mdmVer;
    }

    public List<String> getStateList() {
        return stateList;
    }

    public void setAepsPayLimit(String aepsPayLimit) {
        this.aepsPayLimit = aepsPayLimit;
    }

    public void setBillCategory(List<BillCategory> billCategory) {
        this.billCategory = billCategory;
    }

    public void setMappingMDM(List<MappingMDM> mappingMDM) {
        this.mappingMDM = mappingMDM;
    }

    public void setMdmData(List<MdmDatum> mdmData) {
        this.mdmData = mdmData;
    }

    public void setMdmVer(String mdmVer) {
        this.mdmVer = mdmVer;
    }

    public void setStateList(List<String> stateList) {
        this.stateList = stateList;
    }
}
