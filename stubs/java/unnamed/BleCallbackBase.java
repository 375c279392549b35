// Stand-in for unnamed.BleCallbackBase, the base of FastBle's callbacks (BLE library, not served).
package unnamed;

public abstract class BleCallbackBase {
}
