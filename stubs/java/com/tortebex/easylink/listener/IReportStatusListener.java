// Stand-in for com.tortebex.easylink.listener.IReportStatusListener: the card-reader SDK classes absent from com.tortebex; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tortebex.easylink.listener;

public class IReportStatusListener {
    public IReportStatusListener() {}
    public void onEnterPin(java.lang.String a0, int a1, java.lang.String a2) { }
    public void onReadCard(java.lang.String a0, int a1, int a2) { }
    public void onReportSearchMode(java.lang.String a0, int a1) { }
    public java.util.ArrayList<com.tortebex.easylink.model.report.BaseRunCmdModel> onRunCmd(java.util.ArrayList<com.tortebex.easylink.model.report.BaseReportedData> a0, int a1) { return new java.util.ArrayList<>(); }
    public com.tortebex.easylink.model.AppSelectResponse onSelectApp(java.lang.String a0, int a1, java.util.List<java.lang.String> a2) { return new com.tortebex.easylink.model.AppSelectResponse(); }
    public java.util.ArrayList<com.tortebex.easylink.model.TLVDataObject> onSetParamToPinPad(java.lang.String a0, java.util.ArrayList<com.tortebex.easylink.model.TLVDataObject> a1, java.util.ArrayList<com.tortebex.easylink.model.TLVDataObject> a2, int a3) { return new java.util.ArrayList<>(); }
}
