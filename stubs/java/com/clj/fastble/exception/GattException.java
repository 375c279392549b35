// Stand-in for com.clj.fastble.exception.GattException (FastBle, not served): one kind of Bluetooth LE failure.
package com.clj.fastble.exception;

public class GattException extends BleException {

    public GattException(String description) {
        super(101, description);
    }
}
