/*
 * Guides the user into position and captures a face from a stream of camera frames. Each frame
 * becomes a bitmap and is downscaled to 128x128 for the detector. The first face found is mapped
 * back to frame coordinates and optionally checked by the anti-spoof engine. The face box is then
 * enlarged and tested against size and position bands. Guidance text goes to the UI thread and
 * status codes to the activity. holdCount counts frames that pass every check and is reset by any
 * failure. At 8 it saves the full frame and a mirrored face crop, fills the activity's
 * captureResult and calls finishCapture. done then stops all further processing.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity;
import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity.SetTextRunnable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class FaceFrameAnalyzer implements FrameAnalyzer {

    public final boolean debugMode;
    public final boolean fastMode;
    /**
     * When the engine is created, the matrix from the 480x640 frame size to the 128x128 detector
     * size is inverted so boxes found on the resized bitmap map back to the frame. This holds only
     * if converted frames are 480 wide and 640 high.
     */
    public int maxFrames;
    public FaceCaptureActivity activity;
    public TfLiteFaceDetector faceDetector;
    public AntiSpoofEngine antispoofEngine;
    public final Matrix inverseMatrix = new Matrix();
    /**
     * Consecutive passing frames; reset to 0 by any failed check, an out-of-bounds box or a frame
     * with no face.
     */
    public int holdCount;
    /**
     * Once true, every later frame only reports status 17.
     */
    public boolean done;
    /**
     * Set when a capture starts; after that, the next frame with a face just sets done.
     */
    public boolean captured;
    public float frameTimeout = 1500.0f;
    /**
     * Counts every call, skipped frames included; "Face not visible" appears only once it exceeds
     * 2.
     */
    public int frameCount = 0;
    public String fullImagePath;
    public String faceImagePath;
    public boolean processing = false;

    public FaceFrameAnalyzer(FaceCaptureActivity activity, boolean debugMode, boolean fastMode,
                             int facesToCapture) {
        new HashMap<>();
        done = false;
        this.debugMode = debugMode;
        this.fastMode = fastMode;
        this.maxFrames = facesToCapture;
        this.activity = activity;
        this.faceDetector = TfLiteFaceDetector.create(activity.getFilesDir());
        // The anti-spoof engine is created only when the config enables it; otherwise
        // antispoofEngine stays null.
        if (activity.getConfig().getForusFaceConfig().getForusAntispoofEngine().isEnabled()) {
            this.antispoofEngine =
                    AntiSpoofEngine.create(activity.getFilesDir(), 80, 80, AntiSpoofEngine.defaultSpec,
                            false);
        }
        final Matrix transform = ImageUtils.getTransformationMatrix(480, 640,
                128, 128, 0, false);
        transform.invert(inverseMatrix);

    }

    @Override
    public FrameAnalyzer.AnalyzerType getType() {
        return FrameAnalyzer.AnalyzerType.PROTEUS;
    }

    @Override
    public void analyze(CameraFrame frame) {
        // Frames rejected by this gate neither advance nor reset holdCount.
        frameCount++;
        if (!processing && !done && !activity.analysisPaused) {
            processing = true;
            // Passing true means the bitmap is always rotated by the frame's rotation.
            Bitmap bmp = BitmapUtils.yuvToBitmap(frame, true);

            // Nearest-neighbour resize to the detector's 128x128 input, ignoring aspect ratio.
            final Bitmap resizedBitmap = Bitmap.createScaledBitmap(bmp, 128, 128, false);

            final List<RectF> faces = faceDetector.detect(resizedBitmap);
            Objects.toString(faces);
            if (faces.size() > 0) {
                // Only the first detection is used; mapRect then rewrites it in place into frame
                // coordinates.
                final RectF face = faces.get(0);
                inverseMatrix.mapRect(face);
                String antiSpoofResult = "";
                if (activity.config.getForusFaceConfig().getForusAntispoofEngine().enabled) {
                    Rect rect = new Rect();
                    face.round(rect);
                    long antispoofStart = System.currentTimeMillis();
                    // Widens the box 1.2x about its centre and keeps the height, so a
                    // 200-pixel-wide box becomes 240. predict enlarges it further.
                    Rect scaledRect_2_7 = BitmapUtils.scaleRect(new RectF(rect), 1.2f, 1.0f, 0, 0);
                    Pair<Integer, Float> result = antispoofEngine.predict(bmp, scaledRect_2_7, activity.getApplicationContext());
                    long antispoofEnd = System.currentTimeMillis();
                    antiSpoofResult = String.format("%s@%s@%s", result.first, result.second, (int) (antispoofEnd - antispoofStart));
                    activity.onAntiSpoofResult(antiSpoofResult, scaledRect_2_7);
                } else {
                    Rect rect = new Rect();
                    face.round(rect);
                }

                face.toShortString();
                if (!captured) {
                    final Matrix m = new Matrix();
                    // center on rect
                    m.postTranslate(-face.centerX(), -face.centerY());
                    // center - scale
                    m.postScale(1.7f, 1.6f, 0, 60f);
                    // center - re translate
                    m.postTranslate(face.centerX(), face.centerY());
                    // The scale is about a point 60 below the centre, so width grows 1.7x about
                    // the centre. Height grows 1.6x and the box moves up 36 pixels (60*(1-1.6)). A
                    // 150x150 box centred at (240,320) becomes 255x240 with left 112.5 and top
                    // 164.
                    m.mapRect(face);

                    // go on only if the new face bounds stay within the bitmap bounds
                    int width = bmp.getWidth();
                    int height = bmp.getHeight();
                    // Only right and bottom overflow are checked here. A negative left or top is
                    // caught by the later checks on face.left <= 0 and face.top <= 0.
                    if (!(face.left + face.width() > width || face.top + face.height() > height)) {

                        int bmpWidth = bmp.getWidth();
                        int bmpHeight = bmp.getHeight();
                        face.toShortString();
                        face.width();
                        face.height();
                        final double faceWidthPct;
                        final double faceLeftRelativePct;
                        final double faceRightRelativePct;
                        final double faceTopRelativePct;
                        faceWidthPct = (face.width() / bmpWidth) * 100f;

                        faceRightRelativePct = (face.right / bmpWidth) * 100f;
                        faceLeftRelativePct = (face.left / bmpWidth) * 100f;
                        faceTopRelativePct = (face.top / bmpHeight) * 100f;

                        // the face width has to be between 38 and 64 percent of the bitmap width
                        int faceDetectionStatus = 0;
                        if (faceWidthPct < 38) {
                            faceDetectionStatus = 2;
                            holdCount = 0;
                            activity.runOnUiThread(new SetTextRunnable(activity, "Face too far"));
                        } else if (faceWidthPct > 64) {
                            faceDetectionStatus = 3;
                            holdCount = 0;
                            activity.runOnUiThread(new SetTextRunnable(activity, "Face too close"));
                        } else if (faceLeftRelativePct < 10 || face.left <= 0) {
                            faceDetectionStatus = 4;
                            holdCount = 0;
                            activity.runOnUiThread(new SetTextRunnable(activity, "Face close to right " +
                                    "side"));

                        } else if (faceRightRelativePct > 90 || face.left + face.width() >= bmpWidth) {
                            faceDetectionStatus = 5;
                            holdCount = 0;
                            activity.runOnUiThread(new SetTextRunnable(activity, "Face close to left " +
                                    "side"));
                        } else if (faceTopRelativePct < 15 || face.top <= 0) {

                            faceDetectionStatus = 6;
                            holdCount = 0;
                            activity.runOnUiThread(new SetTextRunnable(activity,
                                    "Align face to circle"));

                        } else if (faceTopRelativePct > 30 || face.top + face.height() >= bmpHeight) {

                            faceDetectionStatus = 7;
                            holdCount = 0;
                            activity.runOnUiThread(new SetTextRunnable(activity,
                                    "Align face to circle"));

                        }
                        if (faceDetectionStatus != 0) {
                            activity.updateStatus(faceDetectionStatus);
                        } else {
                            // The crop is inside the bitmap here: the checks above ensured left
                            // and top are positive and right and bottom do not overflow. The int
                            // casts truncate the coordinates.
                            final Bitmap bitmap = Bitmap.createBitmap(bmp, (int) face.left,
                                    (int) face.top,
                                    (int) face.width(), (int) face.height());
                            holdCount = holdCount + 1;
                            activity.updateStatus(11);
                            activity.runOnUiThread(new SetTextRunnable(activity, "Hold still"));

                            // Eight passing frames with no failing frame between them trigger the
                            // capture.
                            if (holdCount >= 8) {
                                captured = true;
                                if (activity.captureStepEnabled) {
                                    activity.runOnUiThread(new CaptureStepRunnable(activity));
                                }


                                fullImagePath = ImageUtils.saveBitmapAsJpeg(
                                        bmp,
                                        new File(activity.getFilesDir() + File.separator + "/facesdk_images"));

                                // Only the face crop is mirrored before saving; the full frame is
                                // saved as captured.
                                faceImagePath = ImageUtils.saveBitmapAsJpeg(BitmapUtils.flipHorizontal
                                                (bitmap),
                                        new File(activity.getFilesDir() + "/facesdk_images"));

                                activity.captureResult.setTimeout(false);
                                activity.captureResult.setFaceDetected(true);
                                activity.captureResult.setFullImagePath(fullImagePath);
                                activity.captureResult.setFaceImagePath(faceImagePath);
                                activity.faceCaptured = true;
                                // With done set, later frames never reach the detector again.
                                done = true;
                                activity.captureDone = true;
                                activity.finishCapture();
                            }
                        }
                    } else {
                        holdCount = 0;
                    }
                } else {
                    done = true;
                }
            } else {
                // No face: clears the text, reports status 0 and restarts the hold count.
                activity.runOnUiThread(new StatusTextUpdater(activity, ""));
                activity.updateStatus(0);
                holdCount = 0;
                if (!captured) {
                    if (frameCount > 2) {
                        activity.runOnUiThread(new SetTextRunnable(activity, "Face not visible"));
                    }
                }
            }
            faces.clear();
            processing = false;
        } else {
            // Status 17 is reported for every frame skipped by the gate, including all frames
            // after done.
            activity.updateStatus(17);
        }
    }

    /**
     * The anti-spoof interpreters are closed behind a config check, because the engine only exists
     * when the config enabled it in the constructor.
     */
    @Override
    public void close() {
        faceDetector.interpreter.close();
        if (activity.config.getForusFaceConfig().getForusAntispoofEngine().enabled) {
            antispoofEngine.interpreter.close();
            antispoofEngine.secondInterpreter.close();
        }
    }
}
