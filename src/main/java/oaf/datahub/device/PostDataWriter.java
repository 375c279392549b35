/*
 * USB writer: setData stores and logs the data, while sendData sends nothing, posts no write event
 * and returns false.
 */
package oaf.datahub.device;

import unnamed.ByteUtils;
import unnamed.ReaderSdkLogger;

public class PostDataWriter implements DataWriter{

    private byte[] data;

    @Override
    public void setData(byte[] data) {
        this.data = data;
        ReaderSdkLogger.info("post data = {} ", ByteUtils.bytesToString(data));
    }

    @Override
    public boolean sendData() {
        return false;
    }
}
