package oaf.datahub.device;

import org.greenrobot.eventbus.EventBus;
import org.scf4a.EventWrite;

import unnamed.ReaderSdkLogger;

class SppWriteTask implements Runnable {

    final StreamDataWriter writer;

    public SppWriteTask(StreamDataWriter writer) {
        this.writer = writer;
    }

    @Override
    public void run() {
        try {
            StreamDataWriter.getOutputStream(writer).write(new byte[]{});
            EventBus.getDefault().post(new EventWrite.L0WriteDone());
        } catch (Exception ex) {
            ReaderSdkLogger.error("write data fail");
            EventBus.getDefault().post(new EventWrite.L0WriteFail());
            ex.printStackTrace();
        }
    }

}
