package bluetooth;

/**
 * Told about a Bluetooth socket's connection; BlueSocket keeps one and ReceiveThread looks it up
 * when the link drops.
 */
public interface ConnectionListener {
}
