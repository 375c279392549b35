// Stand-in for com.vfi.smartpos.deviceservice.aidl.IEMV: the Verifone smart-POS SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.vfi.smartpos.deviceservice.aidl;

public class IEMV {
    public IEMV() {}
    public boolean updateAID(int action, int aidType, java.lang.String aid) throws android.os.RemoteException { return false; }
    public boolean updateRID(int action, java.lang.String rid) throws android.os.RemoteException { return false; }
}
