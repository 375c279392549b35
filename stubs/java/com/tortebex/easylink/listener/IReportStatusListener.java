// Stand-in for com.tortebex.easylink.listener.IReportStatusListener: the card-reader SDK classes absent from com.tortebex; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tortebex.easylink.listener;

public class IReportStatusListener {
    public IReportStatusListener() {}
    public void onEnterPin(java.lang.String prompts, int pinLength, java.lang.String pinStatus) { }
    public void onReadCard(java.lang.String prompts, int detectType, int cardStatus) { }
    public void onReportSearchMode(java.lang.String prompts, int searchMode) { }
    public java.util.ArrayList<com.tortebex.easylink.model.report.BaseRunCmdModel> onRunCmd(java.util.ArrayList<com.tortebex.easylink.model.report.BaseReportedData> dataList, int timeout) { return new java.util.ArrayList<>(); }
    public com.tortebex.easylink.model.AppSelectResponse onSelectApp(java.lang.String prompt, int timeout, java.util.List<java.lang.String> appLabels) { return new com.tortebex.easylink.model.AppSelectResponse(); }
    public java.util.ArrayList<com.tortebex.easylink.model.TLVDataObject> onSetParamToPinPad(java.lang.String sessionId, java.util.ArrayList<com.tortebex.easylink.model.TLVDataObject> configList, java.util.ArrayList<com.tortebex.easylink.model.TLVDataObject> emvList, int timeout) { return new java.util.ArrayList<>(); }
}
