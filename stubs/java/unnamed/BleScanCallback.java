// Stand-in for unnamed.BleScanCallback, FastBle's scan callback (BLE library, not served).
package unnamed;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);
    public abstract void onScanning(BleDevice bleDevice);
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
