// Stand-in for com.dorvovan.oaf.api.pinpad.WorkingKeyEntity: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.pinpad;

public class WorkingKeyEntity {
    public WorkingKeyEntity() {}
    public byte[] getCheckValue() { return new byte[0]; }
    public byte[] getData() { return new byte[0]; }
    public int getDesAlgMode() { return 0; }
    public byte getmKeyIndex() { return 0; }
    public int getwKeyType() { return 0; }
}
