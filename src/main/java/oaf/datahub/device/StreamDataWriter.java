/*
 * Writes to an SPP output stream that DatahubInit sets on SPP init. setData only stores the bytes.
 * sendData writes them synchronously on the calling thread and posts L0WriteDone or L0WriteFail to
 * match its return value. Reset commands are written on a new thread by SppWriteTask.
 */
package oaf.datahub.device;

import java.io.IOException;
import java.io.OutputStream;

import oaf.datahub.protocol.PackageUtils;

import org.greenrobot.eventbus.EventBus;
import org.scf4a.EventWrite;

import unnamed.ByteUtils;
import unnamed.ReaderSdkLogger;

public class StreamDataWriter implements DataWriter {
    private byte[] pendingData; //SPP
    private OutputStream outputStream;

    /**
     * Lets SppWriteTask reach the private stream.
     */
    public static OutputStream getOutputStream(StreamDataWriter writer) {
        return writer.outputStream;
    }

    public StreamDataWriter() {

    }


    public void handleResetMpos(byte[] data) {
        ReaderSdkLogger.info("reset Mpos instruction {} ", ByteUtils.bytesToHexString(data));
        // Needs at least two bytes; only data whose first two bytes match CMD_DEVICE_RESET_MPOS is
        // written.
        if (data[0] == PackageUtils.CMD_DEVICE_RESET_MPOS[0] &&
                data[1] == PackageUtils.CMD_DEVICE_RESET_MPOS[1]) {
            new Thread(new SppWriteTask(this, data)).start();
        }
    }

    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    @Override
    public void setData(byte[] data) {
        this.pendingData = data;
    }

    @Override
    public boolean sendData() {
        // Only IOException is caught; other exceptions, such as a null stream, reach the caller
        // with no event posted.
        try {
            outputStream.write(pendingData);
            EventBus.getDefault().post(new EventWrite.L0WriteDone());
            return true;
        } catch (IOException e) {
            ReaderSdkLogger.error("OutputStreamWriteL0", e);
            EventBus.getDefault().post(new EventWrite.L0WriteFail());
        }
        return false;
    }
}
