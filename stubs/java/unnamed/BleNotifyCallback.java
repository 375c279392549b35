// Stand-in for unnamed.BleNotifyCallback, FastBle's notification callback (BLE library, not
// served): told whether notifications were switched on and given each notified value.
package unnamed;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();
    public abstract void onNotifyFailure(BleException exception);
    public abstract void onCharacteristicChanged(byte[] data);
}
