package spice.mudra.bbps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MappingMDM {

    @SerializedName("billerId")
    @Expose
    private String billerId;
    @SerializedName("mappingData")
    @Expose
    private List<MappingData> mappingDataList;

    public String getBillerId() {
        return billerId;
    }

    public List<MappingData> getMappingDataList() {
        return mappingDataList;
    }

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    public void setMappingDataList(List<MappingData> mappingDataList) {
        this.mappingDataList = mappingDataList;
    }
}
