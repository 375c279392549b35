/*
 * Process-wide holder for the device serial number, reached through a lazily created singleton;
 * the serial starts as an empty string.
 */
package com.dorvovan.oaf.database;

/**
 * description :本地应用的相关的信息存储区域
 */

public class DataPersistence {
    /**
     * Lazily created single instance; the field is volatile.
     */
    private static volatile DataPersistence instance;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    private String deviceSn = "";

    /**
     * Returns the shared DataPersistence instance.
     */
    public static DataPersistence getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (DataPersistence.class) {
                if (instance == null) {
                    instance = new DataPersistence();
                }
            }
        }
        return instance;
    }

    private DataPersistence(){

    }
}
