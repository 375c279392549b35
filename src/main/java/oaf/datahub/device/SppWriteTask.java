/*
 * Writes one reset command to a StreamDataWriter's output stream on the thread that runs it. It
 * posts L0WriteDone on success and L0WriteFail on any exception, including a missing stream.
 */
package oaf.datahub.device;

import org.greenrobot.eventbus.EventBus;
import org.scf4a.EventWrite;

import unnamed.ReaderSdkLogger;

class SppWriteTask implements Runnable {

    final StreamDataWriter writer;
    final byte[] data;

    public SppWriteTask(StreamDataWriter writer, byte[] data) {
        this.writer = writer;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            StreamDataWriter.getOutputStream(writer).write(data);
            EventBus.getDefault().post(new EventWrite.L0WriteDone());
        } catch (Exception ex) {
            ReaderSdkLogger.error("write data fail");
            EventBus.getDefault().post(new EventWrite.L0WriteFail());
            ex.printStackTrace();
        }
    }

}
