package spice.mudra.aeps.aepsrevamp.activity

/**
 * Message types and bundle keys of the Bluetooth printer handlers. The numbers are the ones
 * BluetoothChatService and BluetoothService send (1 state change, 2 read, 3 write, 4 device name,
 * 5 toast); TOAST is the bundle key of their toast text, DEVICE_NAME and DEVICE_ADDRESS name the
 * connected device in a MESSAGE_DEVICE_NAME bundle.
 */
object Constant {
    const val MESSAGE_STATE_CHANGE = 1
    const val MESSAGE_READ = 2
    const val MESSAGE_WRITE = 3
    const val MESSAGE_DEVICE_NAME = 4
    const val MESSAGE_TOAST = 5

    const val DEVICE_NAME = "device_name"
    const val DEVICE_ADDRESS = "device_address"
    const val TOAST = "toast"
}
