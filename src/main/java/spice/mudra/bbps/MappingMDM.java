/*
 * Gson model pairing a biller id with its list of mapping entries, read from the JSON keys
 * "billerId" and "mappingData". @Expose only matters for Gson instances built to exclude fields
 * that lack it.
 */
package spice.mudra.bbps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import spice.mudra.bbps.bbpsnew.MappingDataItem;

public class MappingMDM {

    @SerializedName("billerId")
    @Expose
    private String billerId;
    @SerializedName("mappingData")
    @Expose
    private List<MappingDataItem> mappingDataList;

    public String getBillerId() {
        return billerId;
    }

    public List<MappingDataItem> getMappingDataList() {
        return mappingDataList;
    }

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }

    public void setMappingDataList(List<MappingDataItem> mappingDataList) {
        this.mappingDataList = mappingDataList;
    }
}
