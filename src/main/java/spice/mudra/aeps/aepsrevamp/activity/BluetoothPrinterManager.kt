package spice.mudra.aeps.aepsrevamp.activity

import android.bluetooth.BluetoothDevice

/**
 * The Bluetooth printer the receipt screens last paired with. BLE_LAST_PRINTER is the preference
 * key that holds its MAC address, the same key the printer code reads back on reconnect.
 */
object BluetoothPrinterManager {
    const val BLE_LAST_PRINTER = "Last connected printer1"

    @JvmStatic
    var device: BluetoothDevice? = null
}
