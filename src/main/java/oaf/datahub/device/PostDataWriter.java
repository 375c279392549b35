package oaf.datahub.device;

import unnamed.ByteUtils;
import unnamed.Logger2;

public class PostDataWriter implements DataWriter{

    private byte[] data;

    @Override
    public void setData(byte[] data) {
        this.data = data;
        Logger2.info("post data = {} ", ByteUtils.bytesToString(data));
    }

    @Override
    public boolean sendData() {
        return false;
    }
}
