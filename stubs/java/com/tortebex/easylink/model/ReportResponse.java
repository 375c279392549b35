// Stand-in for com.tortebex.easylink.model.ReportResponse: the card-reader SDK classes absent from com.tortebex; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tortebex.easylink.model;

public class ReportResponse<T> {
    public ReportResponse() {}
    public void setCurrentStatus(java.lang.String currentStatus) { }
    public void setJsonData(java.lang.Object jsonData) { }
}
