package oaf.datahub.device;

import org.greenrobot.eventbus.EventBus;
import org.scf4a.EventWrite;

import unnamed.ReaderSdkLogger;

class BleWriteTask implements Runnable {

    final BleDataWriter writer;

    public BleWriteTask(BleDataWriter writer) {
        this.writer = writer;
    }

    @Override
    public void run() {
        try {
            BleDataWriter.getCharacteristic(writer).setValue(new byte[]{});
            if (!BleDataWriter.getGatt(writer).writeCharacteristic(BleDataWriter.getCharacteristic(writer))) {
                EventBus.getDefault().post(new EventWrite.L0WriteFail());
            } else {
                EventBus.getDefault().post(new EventWrite.L2WriteDone(EventWrite.TYPE.Data));
            }
        } catch (Exception ex) {
            ReaderSdkLogger.error("write data fail");
            EventBus.getDefault().post(new EventWrite.L0WriteFail());
            ex.printStackTrace();
        }
    }
}
