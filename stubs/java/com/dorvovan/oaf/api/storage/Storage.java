// Stand-in for com.dorvovan.oaf.api.storage.Storage: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.storage;

public interface Storage {
    default void deleteAllRecord(com.dorvovan.oaf.api.storage.OnStorageListener a0) { }
    default void deleteOneRecord(int a0, com.dorvovan.oaf.api.storage.OnStorageListener a1) { }
    default void readRecord(int a0, com.dorvovan.oaf.api.storage.OnStorageListener a1) { }
    default void writeRecord(int a0, byte[] a1, com.dorvovan.oaf.api.storage.OnStorageListener a2) { }
}
