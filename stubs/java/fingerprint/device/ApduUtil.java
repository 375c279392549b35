// Stand-in for fingerprint.device.ApduUtil, the fingerprint SDK's record of a sensor's 18-byte USB
// device descriptor, absent from the tree. FingerprintSensor.readDeviceInfo fills these fields.
package fingerprint.device;

public class ApduUtil {
    public byte length;
    public byte descriptorType;
    public short usbVersion;
    public byte deviceClass;
    public byte deviceSubClass;
    public byte deviceProtocol;
    public byte maxPacketSize;
    public short vendorId;
    public short productId;
    public short deviceVersion;
    public byte manufacturerIndex;
    public byte productIndex;
    public byte serialNumberIndex;
    public byte configurationCount;
}
