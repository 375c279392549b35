// Stand-in for com.clj.fastble.exception.OtherException (FastBle, not served): one kind of Bluetooth LE failure.
package com.clj.fastble.exception;

public class OtherException extends BleException {

    public OtherException(String description) {
        super(102, description);
    }
}
