// Stand-in for com.dorvovan.oaf.api.storage.OnStorageListener: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.storage;

public class OnStorageListener {
    public OnStorageListener() {}
    public void onDeleteRecordResult(java.lang.Object state) { }
    public void onReadRecordResult(byte[] recordData) { }
    public void onWriteRecordResult(java.lang.Object state) { }
}
