// Stand-in for com.raltevan.sdk.vo.request.terminal.Network: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.vo.request.terminal;

public class Network {
    public Network() {}
    public void setCellId(java.lang.String cellId) { }
    public void setIccid(java.lang.String iccid) { }
    public void setImei(java.lang.String imei) { }
    public void setImsi(java.lang.String imsi) { }
    public void setLac(java.lang.String lac) { }
    public void setMcc(java.lang.String mcc) { }
    public void setMnc(java.lang.String mnc) { }
    public void setNetworkMode(java.lang.String networkMode) { }
    public void setNetworkType(java.lang.String networkType) { }
    public void setSignalStrength(java.lang.String signalStrength) { }
}
