// Stand-in for unnamed.BleMtuCallback, FastBle's MTU callback (BLE library, not served).
package unnamed;

import com.clj.fastble.exception.BleException;

public abstract class BleMtuCallback {
    public abstract void onSetMTUFailure(BleException exception);
    public abstract void onMtuChanged(int mtu);
}
