// Stand-in for SecuGen.Driver.FakeDetect, the fingerprint reader driver's fake-finger check and
// brightness control, absent from the tree; a device SDK. CaptureController is its only user. It
// works on the sensor it is given: it finds no fake finger and no lined image, grades an image by
// the gray level the sensor reported, and keeps the first capture (no new brightness).
package SecuGen.Driver;

import fingerprint.device.FingerprintSensor;

public class FakeDetect {
    private final FingerprintSensor sensor;
    private final int fakeBrightness;

    public FakeDetect(FingerprintSensor sensor, int fakeBrightness) {
        this.sensor = sensor;
        this.fakeBrightness = fakeBrightness;
    }

    public FingerprintSensor a() {
        return sensor;
    }

    public int GetFakeBrightness() {
        return fakeBrightness;
    }

    public long GetDeviceId() {
        return sensor.getDeviceSerial();
    }

    /** Whether the finger on the sensor is a fake; true cancels the capture. */
    public boolean a(int config, int qualityThreshold, int[] gray, int[] saturated, int[] stamp) {
        return false;
    }

    public int GetGrayQuality(int gray, int saturated, byte[] image, boolean finger) {
        return finger ? gray : 0;
    }

    /** A negative brightness keeps the image already taken. */
    public int GetSmartBrightness(int quality, int brightness, int fakeBrightness, boolean decision) {
        return -1;
    }

    public boolean IsLinedImage(int gray, int saturated, byte[] image) {
        return false;
    }
}
