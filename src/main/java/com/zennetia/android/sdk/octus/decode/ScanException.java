package com.zennetia.android.sdk.octus.decode;

/**
 * Runtime exception carrying a message.
 */
public class ScanException extends RuntimeException {
    /**
     * Instantiates a new Scan exception.
     *
     * @param message the message
     */
    public ScanException(String message) {
        super(message);

    }
}
