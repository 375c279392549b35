// Stand-in for com.tortebex.easylink.model.report.BaseReportedData, a data object of the
// card-reader SDK (absent from com.tortebex): what a reader reported, its status and its
// configuration and EMV TLV lists.
package com.tortebex.easylink.model.report;

import com.tortebex.easylink.model.TLVDataObject;

import java.util.ArrayList;

public class BaseReportedData {
    private String status;
    private ArrayList<TLVDataObject> configTlvList = new ArrayList<>();
    private ArrayList<TLVDataObject> emvTlvList = new ArrayList<>();

    public BaseReportedData() {}
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public ArrayList<TLVDataObject> getConfigTlvList() { return configTlvList; }
    public void setConfigTlvList(ArrayList<TLVDataObject> list) { this.configTlvList = list; }
    public ArrayList<TLVDataObject> getEmvTlvList() { return emvTlvList; }
    public void setEmvTlvList(ArrayList<TLVDataObject> list) { this.emvTlvList = list; }
}
