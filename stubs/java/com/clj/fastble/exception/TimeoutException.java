// Stand-in for com.clj.fastble.exception.TimeoutException (FastBle, not served): one kind of Bluetooth LE failure.
package com.clj.fastble.exception;

public class TimeoutException extends BleException {

    public TimeoutException(String description) {
        super(100, description);
    }
}
