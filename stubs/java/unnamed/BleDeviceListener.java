// Stand-in for unnamed.BleDeviceListener, a FastBle listener (BLE library, not served): told
// when a device is being connected.
package unnamed;

import com.clj.fastble.data.BleDevice;

public interface BleDeviceListener {
    void onConnecting(BleDevice device);
}
