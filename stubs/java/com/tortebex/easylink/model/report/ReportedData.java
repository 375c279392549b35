// Stand-in for com.tortebex.easylink.model.report.ReportedData: the card-reader SDK classes absent from com.tortebex; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tortebex.easylink.model.report;

public class ReportedData<T> {
    public ReportedData() {}
    public void setConfigTlvList(java.util.ArrayList<com.tortebex.easylink.model.TLVDataObject> a0) { }
    public void setEmvTlvList(java.util.ArrayList<com.tortebex.easylink.model.TLVDataObject> a0) { }
    public void setParamBean(java.lang.Object a0) { }
    public void setStatus(java.lang.String a0) { }
}
