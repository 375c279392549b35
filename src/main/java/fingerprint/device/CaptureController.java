/*
 * Captures one fingerprint image from a FingerprintSensor, using a FakeDetect object for
 * brightness, quality and image checks. captureImage first calls prepareCapture, which checks for
 * a finger, turns auto mode on and, for config 2 and up, runs a FakeDetect check. Only if that
 * passes does it read an image, either directly through captureAndRead or through
 * captureWithRetry, which may re-expose at a brightness from GetSmartBrightness; both paths end in
 * readImageData. State carries between calls: fingerPresent remembers the last finger check,
 * needsRetry asks for the sensor to be set up again on the next read, and smartMode caches the
 * auto state.
 */
package fingerprint.device;

import SecuGen.Driver.FakeDetect;

public class CaptureController {
    /**
     * Last value applied through setAutoMode; a request for the same value sends nothing to the
     * sensor.
     */
    public boolean smartMode;
    public FakeDetect dect;
    public long deviceId;
    public int fakeBrightness;
    /**
     * Finger state from the previous check; prepareCapture uses it to tell a newly placed finger
     * from one left on the sensor.
     */
    public boolean fingerPresent;
    /**
     * When true, the next mode 0 or 1 read calls setRange (captureAndRead) or captures a frame
     * first (captureWithRetry); set by the constructor, startCapture and a smart-brightness
     * re-capture.
     */
    public boolean needsRetry;
    public FingerprintSensor sensor;

    public void release() {
    }

    public CaptureController(FakeDetect fakeDetect) {
        dect = fakeDetect;
        sensor = fakeDetect.a();
        fakeBrightness = fakeDetect.GetFakeBrightness();
        needsRetry = true;
        deviceId = fakeDetect.GetDeviceId();
    }

    /**
     * Returns the status from prepareCapture when capture is refused, otherwise the status of the
     * chosen read path. match selects captureWithRetry, seeded with the stamp value prepareCapture
     * wrote to outStamp; otherwise captureAndRead gets the freshness flag. For config 1 and up,
     * auto mode is switched off again after the read.
     */
    public long captureImage(byte[] imgBuf, int config, int qualityThreshold, long range, boolean roi, boolean window, boolean match) {
        long[] result = new long[1];
        boolean[] detected = new boolean[]{false};
        result[0] = 0;
        int[] outStamp = new int[]{-1};

        boolean canCapture = prepareCapture(config, qualityThreshold, roi, detected, outStamp, result);
        int initialQuality;
        if (canCapture) {
            if (match) {
                initialQuality = outStamp[0];
                result[0] = captureWithRetry(config, imgBuf, qualityThreshold, initialQuality, window);
            }
            else {
                result[0] = captureAndRead(config, imgBuf, range, detected[0], window);
            }

            if (config >= 1) {
                setAutoMode(false);
            }
        }
        return result[0];
    }

    /**
     * Returns whether a capture may proceed, and reports freshness, the FakeDetect stamp and a
     * status through the optional arrays. config 0 makes no device call: ok is true and fresh
     * equals roi. A negative config returns false with status 0. Example: config 1, roi false,
     * fingerPresent false and a finger found gives fresh true; the same call with the finger still
     * there gives fresh false, since fingerPresent is now true.
     */
    public final boolean prepareCapture(int config, int qualityThreshold, boolean roi, boolean[] detected, int[] stamp, long[] result) {
        boolean ok;
        boolean fresh = true;
        int[] gray = new int[]{0};
        int[] saturated = new int[]{0};
        int[] outStamp = new int[]{-1};
        long status = 0;
        if (config == 0) {
            ok = true;
            if (!roi) {
                fresh = false;
            }
        }
        else if (config >= 1) {
            boolean[] finger = new boolean[1];
            status = sensor.checkFinger(finger);

            ok = finger[0];
            boolean detection;
            if (status == 0) {
                if (ok) {
                    if (roi || (ok != fingerPresent)) {
                        detection = true;
                        status = 0;
                    }
                    else {
                        detection = false;
                        status = 0;
                    }
                }
                else {
                    detection = false;
                    // No finger: status 57 is reported and ok is already false.
                    status = 57;
                }
            }
            else {
                detection = false;
            }

            // Recorded even when checkFinger failed, so the next call compares against this
            // result.
            fingerPresent = ok;
            if (status == 0) {
                setAutoMode(true);

                if (config >= 2) {
                    // A true result from dect.a counts as failure: auto mode is undone, status
                    // becomes 62 and the call returns false; gray, saturated and outStamp are
                    // passed to this check.
                    ok = !dect.a(config, qualityThreshold, gray, saturated, outStamp);

                    if (!ok) {
                        setAutoMode(false);
                        status = 62;
                        fresh = detection;
                    }
                }
                else {
                    fresh = detection;
                }
            }
            else {
                fresh = detection;
            }
        }
        else {
            ok = false;
            fresh = false;
        }

        if (detected != null) {
            detected[0] = fresh;
        }

        if (stamp != null) {
            stamp[0] = outStamp[0];
        }

        if (result != null) {
            result[0] = status;
        }
        return ok;
    }

    /**
     * Reads one image without brightness adjustment. setRange is sent for mode 2 and up, or when
     * needsRetry is set or deviceId is 4, which also clears needsRetry; in those cases the paired
     * open calls always run, otherwise only when roi is true. From captureImage, roi carries
     * prepareCapture's freshness flag.
     */
    public long captureAndRead(int mode, byte[] imageBuffer, long timeout, boolean roi, boolean finalRead) {
        long status;
        boolean[] finger = new boolean[1];
        int[] gray = new int[]{0};
        int[] saturated = new int[]{0};
        boolean recopt = true;
        finger[0] = true;

        if (mode >= 2) {
            sensor.setRange(timeout, 0);
        }
        else if (needsRetry || (deviceId == 4)) {
            sensor.setRange(timeout, 0);
            needsRetry = false;
        }
        else {
            recopt = roi;
        }
        sensor.scanFinger();
        if (recopt) {
            sensor.open();
            sensor.open();
        }
        status = readImageData(mode, imageBuffer, finalRead, gray, saturated, finger);
        return status;
    }

    /**
     * Reads at the stored brightness, measures quality, then asks GetSmartBrightness for a new
     * level. For mode 0 or 1 a first frame is captured only when needsRetry is set or deviceId is
     * 4; otherwise the image is read straight away. For mode 2 and up there is no first read and
     * quality stays at initialQuality.
     */
    public long captureWithRetry(int mode, byte[] image, int maxQuality, int initialQuality, boolean finalRead) {
        long status;
        boolean[] fingerC = new boolean[1];
        boolean[] decision = new boolean[]{true};
        int brightness = fakeBrightness;
        int[] gray = new int[]{0};
        int[] saturated = new int[]{0};
        int quality = initialQuality;
        boolean cond = true;

        fingerC[0] = true;
        if (mode <= 1) {
            if (!(needsRetry || (deviceId == 4))) {
                status = 0;
            }
            else {
                status = sensor.captureFrame(brightness, false);
                if (status == 0) {
                    sensor.open();
                    sensor.open();
                }
            }

            if (status == 0) {
                sensor.getFingerState(decision);
                status = readImageData(mode, image, finalRead, gray, saturated, fingerC);
            }

            if (status == 0) {
                quality = dect.GetGrayQuality(gray[0], saturated[0], image, fingerC[0]);
            }
        }
        else {
            status = 0;
        }

        if (status == 0) {
            int newBrightness = dect.GetSmartBrightness(quality, brightness, fakeBrightness, decision[0]);

            sensor.scanFinger();

            // A non-negative level re-exposes: needsRetry is set so the next call starts with a
            // fresh frame, then the image is read again. A negative level keeps the first image
            // for mode 0 or 1; for mode 2 and up the image is still read once, with no new frame.
            if (newBrightness >= 0) {
                needsRetry = true;
                status = sensor.captureFrame(newBrightness, false);
            }
            else {
                needsRetry = false;
                if (mode <= 1) {
                    cond = false;
                }
            }

            if (cond && status == 0) {
                sensor.open();
                sensor.open();
                status = readImageData(mode, image, finalRead, gray, saturated, fingerC);
            }

            // One extra read is made when IsLinedImage flags the current image; the new image is
            // not checked again.
            if (status == 0 && dect.IsLinedImage(gray[0], saturated[0], image)) {
                status = readImageData(mode, image, finalRead, gray, saturated, fingerC);
            }
        }
        return status;
    }

    /**
     * Reads the image with its gray and saturated measures, then, unless the serial is 2, confirms
     * the finger through detectFinger. A missing finger replaces any status with 57; a failed
     * detectFinger that still reports a finger keeps its failure status.
     */
    public long readImageData(int mode, byte[] imageBuffer, boolean decisionMode, int[] gray, int[] saturated, boolean[] outStamp) {
        long status = sensor.getImageQuality(imageBuffer, decisionMode, gray, saturated, outStamp);
        if (status == 0) {
            boolean detected = true;
            if (sensor.getDeviceSerial() != 2) {
                boolean[] out = new boolean[1];
                status = detectFinger(mode, out);
                detected = out[0];
            }
            if (!detected) {
                status = 57;
            }
        }
        return status;
    }

    /**
     * Flag 0 reports a finger with status 0 and makes no device call; flag 1 and up returns
     * checkFinger's status and result.
     */
    public long detectFinger(int flag, boolean[] detected) {
        boolean flagVal = false;
        long result;
        if (flag >= 1) {
            boolean[] out = new boolean[1];
            result = sensor.checkFinger(out);
            flagVal = out[0];
        }
        else {
            result = 0;
            flagVal = true;
        }

        if (detected != null) {
            detected[0] = flagVal;
        }

        return result;
    }

    public long stopCapture() {
        setAutoMode(false);
        return 0L;
    }

    /**
     * Resets needsRetry and seeds fingerPresent, so a finger already on the sensor is not fresh
     * for the next prepareCapture with roi false. Only level 0 turns auto mode on.
     */
    public long startCapture(int level) {
        needsRetry = true;
        boolean[] b = new boolean[1];
        sensor.checkFinger(b);
        fingerPresent = b[0];

        if (level == 0) {
            setAutoMode(true);
        }else {
            setAutoMode(false);
        }
        return 0L;
    }

    /**
     * Calls setLedState only when the value differs from smartMode, returning 0 otherwise.
     */
    public long setAutoMode(boolean val) {
        long ret;
        if (val == smartMode) {
            ret = 0;
        }
        else {
            ret = sensor.setLedState(val);
            smartMode = val;
        }
        return ret;
    }
}
