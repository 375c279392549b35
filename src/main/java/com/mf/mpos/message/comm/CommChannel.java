package com.mf.mpos.message.comm;

import android.content.Context;

/**
 * Transport abstraction for the terminal link. The reader and write2 return the number of bytes
 * actually transferred, which may be fewer than requested.
 */
public interface CommChannel {


    void init(Context context);

    /**
     * Attempts to connect to the given device.
     *
     * @param deviceInfo
     *            the info of the device.
     * @return whether the connection is success.
     */
    boolean connect(String deviceInfo);

    /**
     * Does not block: it returns only the bytes already queued, possibly 0.
     */
    int read(byte[] buffer, int offset, int byteCount);

    int write2(byte[] data, int pos, int l);

    void clearBuffer();

    void destroy();

    void disconnect();

    boolean isConnected();

    int available();
}
