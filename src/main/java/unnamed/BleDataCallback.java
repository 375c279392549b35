/*
 * Abstract BLE callback: subclasses receive either an error or the raw received bytes.
 */
package unnamed;

import com.clj.fastble.exception.BleException;

public abstract class BleDataCallback extends BleCallbackBase {

    public abstract void onBleError(BleException exception);

    public abstract void onBleData(byte[] result);
}
