// Stand-in for com.tortebex.easylink.model.report.RunCmdListResponse: the card-reader SDK classes absent from com.tortebex; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tortebex.easylink.model.report;

public class RunCmdListResponse {
    public RunCmdListResponse() {}
    public void setCmdList(java.util.ArrayList<com.tortebex.easylink.model.report.BaseRunCmdModel> cmdList) { }
}
