// Stand-in for fingerprint.device.SensorConfig, the fingerprint SDK's sensor configuration record,
// absent from the tree. FingerprintSensor.readConfig names it and no file reads a member of it.
package fingerprint.device;

public class SensorConfig {
}
