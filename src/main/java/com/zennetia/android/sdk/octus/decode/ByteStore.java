/*
 * Wraps a byte array whose length is fixed when the store is created.
 */
package com.zennetia.android.sdk.octus.decode;

public class ByteStore {

    public byte[] data;

    public ByteStore(int length) {
        this.data = new byte[length];
    }
}
