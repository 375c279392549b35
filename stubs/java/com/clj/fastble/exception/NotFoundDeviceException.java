// Stand-in for com.clj.fastble.exception.NotFoundDeviceException (FastBle, not served): one kind of Bluetooth LE failure.
package com.clj.fastble.exception;

public class NotFoundDeviceException extends BleException {

    public NotFoundDeviceException(String description) {
        super(103, description);
    }
}
