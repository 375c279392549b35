// Stand-in for unnamed.BleWriteCallback, FastBle's write callback (BLE library, not served):
// progress of a write split into packets, or its failure.
package unnamed;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);
    public abstract void onWriteFailure(BleException exception);
}
