// Stand-in for com.dorvovan.oaf.api.storage.Storage: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.storage;

public interface Storage {
    default void deleteAllRecord(com.dorvovan.oaf.api.storage.OnStorageListener listener) { }
    default void deleteOneRecord(int recordId, com.dorvovan.oaf.api.storage.OnStorageListener listener) { }
    default void readRecord(int recordId, com.dorvovan.oaf.api.storage.OnStorageListener listener) { }
    default void writeRecord(int recordId, byte[] recordData, com.dorvovan.oaf.api.storage.OnStorageListener listener) { }
}
