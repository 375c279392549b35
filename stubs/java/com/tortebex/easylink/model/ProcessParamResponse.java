// Stand-in for com.tortebex.easylink.model.ProcessParamResponse: the card-reader SDK classes absent from com.tortebex; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tortebex.easylink.model;

public class ProcessParamResponse {
    public ProcessParamResponse() {}
    public void setConfigTlv(java.lang.String configTlv) { }
    public void setEmvTlv(java.lang.String emvTlv) { }
}
