// Stand-in for com.clj.fastble.exception.BleException (FastBle, not served): a Bluetooth LE failure
// handed to callbacks (not thrown), with a code and a description.
package com.clj.fastble.exception;

import java.io.Serializable;

public abstract class BleException implements Serializable {
    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", description='" + description + "'}";
    }
}
