// Stand-in for com.clj.fastble.exception.ConnectException (FastBle, not served): one kind of Bluetooth LE failure.
package com.clj.fastble.exception;

public class ConnectException extends BleException {

    public ConnectException(String description) {
        super(100, description);
    }
}
