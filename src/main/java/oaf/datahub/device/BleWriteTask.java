/*
 * Writes one reset command straight to a BleDataWriter's GATT characteristic, on whatever thread
 * runs it. A false return from writeCharacteristic posts L0WriteFail and true posts L2WriteDone of
 * type Data. Any exception, such as a missing GATT, also posts L0WriteFail.
 */
package oaf.datahub.device;

import org.greenrobot.eventbus.EventBus;
import org.scf4a.EventWrite;

import unnamed.ReaderSdkLogger;

class BleWriteTask implements Runnable {

    final BleDataWriter writer;
    final byte[] data;

    public BleWriteTask(BleDataWriter writer, byte[] data) {
        this.writer = writer;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            BleDataWriter.getCharacteristic(writer).setValue(data);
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
