// Stand-in for com.tortebex.easylink.model.report.EmvAidParam: the card-reader SDK classes absent from com.tortebex; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tortebex.easylink.model.report;

public class EmvAidParam {
    public EmvAidParam() {}
}
