/*
 * Runs each camera frame through an ML Kit face detector and uses the result to drive a selfie
 * capture flow. processFrame admits a frame only while the processing flag is clear. The detection
 * result arrives on the executor, where handleFaces runs a chain of pose, framing, spoof-quality,
 * clarity and eyes-open checks. It counts consecutive passing frames before saving the full frame
 * and a cropped, mirrored face image. After capture, the same method runs optional blink and smile
 * challenges, alternating them in mode 2, then sets done and asks FaceCaptureActivity to finish.
 * close releases the detector, the executor and the model interpreters.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.renderscript.RenderScript;
import android.util.Pair;

import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity;
import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity.SetTextRunnable;
import com.zennetia.android.sdk.forus.internal.support.Utility;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.face.FaceLandmark;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Most fields are updated by handleFaces on executor threads. processFrame submits a new frame
 * only while processing is false, and handleFaces clears that flag as its last step, so one
 * frame's updates finish before the next detection is submitted.
 */
public class GmsFaceAnalyzer implements FrameAnalyzer {

    /**
     * Built in the constructor only when the activity config enables the anti-spoof engine;
     * otherwise it stays null. close checks the same config flag before touching its interpreters.
     */
    public AntiSpoofEngine antiSpoofEngine;

    /**
     * Separate from the config flag that controls antiSpoofEngine: this one gates the region mean
     * and variance checks in handleFaces.
     */
    public boolean antiSpoofEnabled = false;

    public boolean qualityCheckEnabled = false;
    /**
     * Picks the clarity threshold in handleFaces: 1 gives 1000, 2 gives 1500, 3 gives 2000. Any
     * other value leaves clarityThreshold unchanged.
     */
    public int clarityLevel = 1;

    public FaceCaptureActivity activity;

    public boolean frontCamera;


    public FaceDetector faceDetector;

    /**
     * 0 runs at most one challenge. 2 is set when both blink and smile are enabled, and the two
     * challenges then alternate until blinkCount reaches maxRounds.
     */
    public int mode;

    /**
     * Only one of blinkRequired and smileRequired is true at a time in mode 2; each finished
     * challenge swaps them.
     */
    public boolean blinkRequired;

    public boolean smileRequired;

    /**
     * Updated only from non-zero open probabilities, using a 0.5 cut. They start true so that a
     * first blink can begin from open eyes.
     */
    public boolean leftEyeOpen;

    public boolean rightEyeOpen;

    /**
     * One-based: a value of 1 selects element 0 of Utility.EYE_BLINK_MESSAGES.
     */
    public int blinkPromptIndex = 1;


    /**
     * Together with frontCamera, picks the crop rotation: 0 with the front camera, or 2 with the
     * back camera, rotates by 90 degrees; every other combination rotates by -90.
     */
    public int orientation;

    // Blink progress and completed challenge rounds
    public int blinkState;
    /**
     * blinkState moves -1 → 0 (eyes open) → 1 (eyes closed) → 2 (reopened, blink detected).
     * blinkCount counts finished challenges of either kind in mode 2, smiles included.
     */
    public int blinkCount;

    /**
     * Paths returned by ImageUtils.saveBitmapAsJpeg at capture time and copied into
     * activity.result.
     */
    public String facePath;
    public String fullImagePath;

    /**
     * Starting value only; it is overwritten whenever the clarity check runs with clarityLevel 1,
     * 2 or 3.
     */
    public float clarityThreshold = 1500f;

    /**
     * Maps each landmark type to its position as a fraction of the face box, taken from the latest
     * frame that reported it. getLandmarkPoint uses this map when a later frame lacks that
     * landmark.
     */
    public Map<Integer, PointF> relativeLandmarks = new HashMap<>();

    /**
     * In mode 2 the flow ends once blinkCount reaches this value; with 2, one blink and one smile
     * finish it, in either order.
     */
    public int maxRounds = 2;

    /**
     * On a failed detection, clears the processing flag so the next frame can be submitted;
     * handleFaces is not called and no state changes.
     */
    public final OnFailureListener failureListener = e -> {
        e.getMessage();
        setProcessing(false);
    };


    /**
     * blurFrameCount counts consecutive frames below the clarity threshold. The two spoof streaks
     * count mean failures (Front) and variance failures (Back) in the region quality check. Each
     * resets on its own trigger.
     */
    public int blurFrameCount = 0;
    public int spoofStreakFront = 0;
    public int spoofStreakBack = 0;

    /**
     * Set when a spoof streak moves thresholdOffset, and cleared after the clarity check in the
     * same frame. It therefore silences the "Face not clear" prompt only in the frame where the
     * adjustment happened.
     */
    public boolean adjustedRecently = false;

    /**
     * When true, the yaw and eye-roll test in handleFaces is bypassed and every detected face
     * counts as correctly posed.
     */
    public boolean skipGazeCheck = true;

    /**
     * Changed in steps of 2 and pushed to the activity through applyThresholdOffset after three
     * same-kind spoof failures.
     */
    public int thresholdOffset = 0;


    /**
     * Taken from the activity in the constructor. When it is null, both the spoof region check and
     * the clarity check are skipped, and those frames count as passing.
     */
    public RenderScript renderScript;

    @Override
    public FrameAnalyzer.AnalyzerType getType() {
        return FrameAnalyzer.AnalyzerType.GMS;
    }


    /**
     * Detector success and failure callbacks run on this pool rather than the main thread, so UI
     * updates in handleFaces go through runOnUiThread.
     */
    public ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Incremented for every frame offered, including skipped ones; handleFaces uses it to hold
     * back "Face not visible" during the first two frames.
     */
    public int frameCount = 0;

    // Hold-still and capture state
    public int holdStillCount = 0;
    public boolean captured = false;
    /**
     * Volatile because processFrame reads it on the camera callback thread, while the executor
     * thread clears it.
     */
    public volatile boolean processing = false;
    /**
     * Once true, processFrame drops every further frame.
     */
    public boolean done = false;

    /**
     * Rotates the frame so that it lines up with the detector's upright box coordinates, then
     * crops the face box, optionally scaled and shifted. Only the right and bottom edges are
     * trimmed to fit. With 1.3/1.6/0.8/0.7 and a box at left 200, top 150, 250x300, the crop
     * starts at (160,105) and is 325x480 before trimming.
     */
    public final Bitmap cropFaceBitmap(int rotation, Bitmap bitmap,
                                  Face face,
                                  float heightScaleFactor,
                                  float widthScaleFactor,
                                  float horizontalScaleFactor,
                                  float verticalScaleFactor) {

        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // The rotated copy swaps width and height for a ±90 rotation, which is why the bounds
        // checks below compare against rotatedBitmap rather than bitmap.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        int faceX, faceY, faceWidth, faceHeight;

        // Apply scaling and shifting if all factors differ from 1
        if (heightScaleFactor != 1f && widthScaleFactor != 1f && horizontalScaleFactor != 1f && verticalScaleFactor != 1f) {
            faceX = (int) (face.getBoundingBox().left * horizontalScaleFactor);
            faceY = (int) (face.getBoundingBox().top * verticalScaleFactor);
            faceWidth = (int) (face.getBoundingBox().width() * heightScaleFactor);
            faceHeight = (int) (face.getBoundingBox().height() * widthScaleFactor);
        } else if (heightScaleFactor == 1f || widthScaleFactor == 1f) {
            // No scaling when either size factor is 1
            faceX = face.getBoundingBox().left;
            faceY = face.getBoundingBox().top;
            faceWidth = face.getBoundingBox().width();
            faceHeight = face.getBoundingBox().height();
        } else {
            // Scale only the size, keep the position
            faceX = face.getBoundingBox().left;
            faceY = face.getBoundingBox().top;
            faceWidth = (int) (face.getBoundingBox().width() * heightScaleFactor);
            faceHeight = (int) (face.getBoundingBox().height() * widthScaleFactor);
        }

        // Ensure the coordinates and dimensions are within bounds
        if (faceX + faceWidth >= rotatedBitmap.getWidth()) {
            faceWidth -= (faceX + faceWidth) - rotatedBitmap.getWidth();
        }
        if (faceY + faceHeight >= rotatedBitmap.getHeight()) {
            faceHeight -= (faceY + faceHeight) - rotatedBitmap.getHeight();
        }

        // Return the cropped bitmap
        return Bitmap.createBitmap(rotatedBitmap, faceX, faceY, faceWidth, faceHeight);
    }

    /**
     * Prefers the landmark the detector reported for this face. Otherwise it maps the stored
     * fraction onto the current box: a fraction of 0.3 with box left 120 and width 250 gives x =
     * 195. Returns null if the landmark has never been seen.
     */
    public final PointF getLandmarkPoint(Face face, int landmarkId) {
        for (FaceLandmark landmark : face.getAllLandmarks()) {
            if (landmark.getLandmarkType() == landmarkId) {
                return landmark.getPosition();

            }
        }
        // Fallback to relative landmarks
        PointF relative = relativeLandmarks.get(landmarkId);
        if (relative != null) {
            float x = face.getBoundingBox().left + (relative.x * face.getBoundingBox().width());
            float y = face.getBoundingBox().top + (relative.y * face.getBoundingBox().height());
            return new PointF(x, y);
        }
        return null;
    }

    @Override
    public void analyze(CameraFrame frame) {
        processFrame(frame);
    }

    public final void processFrame(final CameraFrame frame) {
        frameCount++;

        // A frame is submitted only when no detection is in flight, capture is not finished and
        // the activity is not paused.
        if (!processing && !done && !activity.paused) {
            // Set before the asynchronous call so that frames arriving meanwhile are skipped. The
            // flag is cleared at the end of handleFaces or in failureListener.
            processing = true;

            // Wraps the raw NV21 buffer with the frame's rotation, so ML Kit reports boxes and
            // landmarks in the rotated image's coordinates.
            InputImage image = InputImage.fromByteBuffer(
                    frame.data,
                    frame.width,
                    frame.height,
                    frame.rotation,
                    ImageFormat.NV21);

            faceDetector.process(image)
                    .addOnSuccessListener(executor, faces -> {
                        handleFaces(frame, faces);
                    })
                    .addOnFailureListener(executor, failureListener);
            return;
        }

        // Reached only for a skipped frame.
        activity.updateStatus(17);
    }


    private void setProcessing(boolean processing) {
        this.processing = processing;
    }

    /**
     * Processes one detection result: only the first face is used. Before capture it checks pose,
     * placement, spoof quality, clarity and open eyes; after capture it runs the liveness
     * challenges. It always clears faces and the processing flag last.
     */
    private void handleFaces(CameraFrame frame, List<Face> faces) {

        if (faces.size() > 0) {

            faces.size();

            // Face found - check if it's stable and ready for capture
            Face face = faces.get(0);


            // Runs the model on the whole frame with the face box and draws the result: the
            // prediction pair and the elapsed milliseconds joined by "@". This happens
            // independently of the capture checks below.
            if (activity.config.getForusFaceConfig().getForusAntispoofEngine().enabled) {

                long t0 = System.currentTimeMillis();

                final Rect boundingBox = face.getBoundingBox();
                RectF unpadded = new RectF(boundingBox);
                Rect padded = BitmapUtils.scaleRect(unpadded, 1f, 1f, 0f, 0f);
                final Bitmap faceBitmap = BitmapUtils.yuvToBitmap(frame, true);
                Pair<Integer, Float> res = antiSpoofEngine.predict(faceBitmap, padded, activity.getApplicationContext());


                long t1 = System.currentTimeMillis();
                String result = String.format("%s@%s@%s", res.first, res.second, (int) (t1 - t0));

                activity.showFaceBox(result, padded);

            }


            float eulerY = face.getHeadEulerAngleY();

            // Track eyes
            float leftProb = face.getLeftEyeOpenProbability() != null ? face.getLeftEyeOpenProbability() : 0;
            float rightProb = face.getRightEyeOpenProbability() != null ? face.getRightEyeOpenProbability() : 0;
            float smilingProb = face.getSmilingProbability() != null ? face.getSmilingProbability() : 0;


            // Refreshes the landmark fractions from this frame. Example: box left 100, width 200
            // and landmark x 160 store 0.3, for use when a later frame lacks that landmark.
            for (FaceLandmark landmark : face.getAllLandmarks()) {
                PointF absoluteLandmark = landmark.getPosition();
                float relativeX = absoluteLandmark.x - face.getBoundingBox().left;
                float relativeY = absoluteLandmark.y - face.getBoundingBox().top;
                // Normalize relative to face size
                relativeX /= face.getBoundingBox().width();
                relativeY /= face.getBoundingBox().height();
                relativeLandmarks.put(landmark.getLandmarkType(), new PointF(relativeX, relativeY));
            }
            PointF leftEye = getLandmarkPoint(face, FaceLandmark.LEFT_EYE);
            PointF rightEye = getLandmarkPoint(face, FaceLandmark.RIGHT_EYE);

            double eyeRollAngle = 0;
            if (rightEye != null && leftEye != null) {
                double dx = rightEye.x - leftEye.x;
                double dy = rightEye.y - leftEye.y;
                // Head roll from the line between the eyes: dx 100 and dy 10 give about 5.7
                // degrees, inside the 10-degree limit below.
                eyeRollAngle = Math.atan2(dy, dx) * 180 / Math.PI; // Convert radians to degrees
            }


            // A zero probability counts as no reading: keep the previous eye state
            if (leftProb == 0) {
                blinkState = -1;
            } else {
                leftEyeOpen = leftProb > 0.5;
            }

            if (rightProb == 0) {
                blinkState = -1;
            } else {
                rightEyeOpen = rightProb > 0.5;
            }


            // Requires yaw within ±5 degrees and eye-line roll within ±10 degrees.
            boolean positionCorrect = skipGazeCheck ||
                    (eulerY <= 5 && eulerY >= -5 &&
                            Math.abs(eyeRollAngle) <= 10);

            if (!positionCorrect) {
                activity.runOnUiThread(new SetTextRunnable(activity, "Look straight at camera"));
                activity.updateStatus(20);
            } else if (!captured) {

                if (leftEye == null || rightEye == null) {
                    activity.updateStatus(1);
                    holdStillCount = 0;
                    activity.runOnUiThread(new SetTextRunnable(activity, "Keep eyes open"));
                } else {

                    // heightL is the shorter frame side and widthL the longer, so x positions are
                    // measured against the short side and y positions against the long side.
                    int heightL = Math.min(frame.width, frame.height);
                    int widthL = Math.max(frame.width, frame.height);


                    int widthBb = face.getBoundingBox().width();
                    int heightBb = face.getBoundingBox().height();
                    int midYBb = face.getBoundingBox().left;
                    int midXBb = face.getBoundingBox().top;

                    // All four values are percentages. Example: in a 640x480 frame, a
                    // 200-pixel-wide box gives 200/480 × 100 ≈ 41.7, inside the accepted 30–64
                    // band.
                    double faceRatioWidth = ((float) face.getBoundingBox().width() / heightL) * 100;
                    double eyesDistance = (leftEye.x / heightL) * 100;
                    double leftEyeDistance = (rightEye.x / heightL) * 100;
                    double eyesHeight = (leftEye.y / widthL) * 100;

                    // Checks run in order and the first failure wins. Each failure resets
                    // holdStillCount and blurFrameCount, so the three hold-still frames must be
                    // consecutive frames that pass every test.
                    if (faceRatioWidth < 30) {
                        holdStillCount = 0;
                        blurFrameCount = 0;
                        activity.runOnUiThread(new SetTextRunnable(activity, "Face too far"));
                        activity.updateStatus(2);
                    } else if (faceRatioWidth > 64) {
                        holdStillCount = 0;
                        blurFrameCount = 0;
                        activity.runOnUiThread(new SetTextRunnable(activity, "Face too close"));
                        activity.updateStatus(3);
                    } else if (leftEyeDistance < 30) {
                        holdStillCount = 0;
                        blurFrameCount = 0;
                        activity.runOnUiThread(new SetTextRunnable(activity, "Face close to right side"));
                        activity.updateStatus(4);
                    } else if (face.getBoundingBox().left <= 0) {
                        holdStillCount = 0;
                        blurFrameCount = 0;
                        activity.runOnUiThread(new SetTextRunnable(activity, "Face close to right side"));
                        activity.updateStatus(4);
                    } else if (eyesDistance > 60) {
                        holdStillCount = 0;
                        blurFrameCount = 0;
                        activity.runOnUiThread(new SetTextRunnable(activity, "Face close to left side"));
                        activity.updateStatus(5);
                    } else if (face.getBoundingBox().left + face.getBoundingBox().width() >= heightL) {
                        holdStillCount = 0;
                        blurFrameCount = 0;
                        activity.runOnUiThread(new SetTextRunnable(activity, "Face close to left side"));
                        activity.updateStatus(5);
                    } else if (eyesHeight < 40) {
                        holdStillCount = 0;
                        blurFrameCount = 0;
                        activity.runOnUiThread(new SetTextRunnable(activity, "Align face to circle"));
                        activity.updateStatus(6);
                    } else if (face.getBoundingBox().top <= 0) {
                        holdStillCount = 0;
                        blurFrameCount = 0;
                        activity.runOnUiThread(new SetTextRunnable(activity, "Align face to circle"));
                        activity.updateStatus(6);
                    } else if (eyesHeight > 60) {
                        holdStillCount = 0;
                        blurFrameCount = 0;
                        activity.runOnUiThread(new SetTextRunnable(activity, "Align face to circle"));
                        activity.updateStatus(7);
                    } else if (face.getBoundingBox().top + face.getBoundingBox().height() >= widthL) {
                        holdStillCount = 0;
                        blurFrameCount = 0;
                        activity.runOnUiThread(new SetTextRunnable(activity, "Align face to circle"));
                        activity.updateStatus(7);

                    } else {
                        // Every placement check passed. From here, a frame must also pass the
                        // optional spoof-quality and clarity checks before the eyes-open and
                        // hold-still logic runs.
                        boolean validForSelfie = true;

                        Bitmap b = BitmapUtils.yuvToBitmap(frame, false);
                        // Same rotation rule as the final capture. With all scale factors at 1,
                        // cropFaceBitmap takes its plain-box branch.
                        int rotation = orientation == 0 && frontCamera || orientation == 2 && !frontCamera ? 90 : -90;
                        float scaleFactor = 1.0f;
                        b = cropFaceBitmap(rotation, b, face, scaleFactor, scaleFactor, scaleFactor, scaleFactor);


                        float downScale = 0.5f;
                        // Halves each side before analysis, for example 300x360 becomes 150x180.
                        // Both the region and edge checks below use this smaller bitmap.
                        Bitmap scaled = Bitmap.createScaledBitmap(b, (int) (b.getWidth() * downScale), (int) (b.getHeight() * downScale), false);

                        Bitmap region1, region2;

                        float mean1F, variance1F, mean2F, variance2F;
                        double meanThreshold = 0.3;
                        double varianceThreshold = 0.45;

                        if (antiSpoofEnabled) {
                            if (renderScript != null) {

                                region1 = BitmapUtils.cropRegion(scaled, 1);

                                region2 = BitmapUtils.cropRegion(scaled, 2);


                                // meanAndVariance returns the mean at index 0 and the variance at
                                // index 1.
                                float[] quality1 = BitmapUtils.meanAndVariance(renderScript, region1);
                                mean1F = quality1[0];
                                variance1F = quality1[1];

                                float[] quality2 = BitmapUtils.meanAndVariance(renderScript, region2);
                                mean2F = quality2[0];
                                variance2F = quality2[1];


                                // Three failing frames in a row shift the threshold offset
                                if (mean1F >= meanThreshold || mean2F >= meanThreshold) {
                                    validForSelfie = false;

                                    holdStillCount = 0;
                                    blurFrameCount = 0;
                                    activity.updateStatus(8);
                                    spoofStreakFront++;
                                    if (spoofStreakFront >= 3) {
                                        spoofStreakFront = 0;
                                        spoofStreakBack = 0;
                                        adjustedRecently = true;
                                        // Three mean failures raise the offset by 2 and three
                                        // variance failures lower it by 2. Each adjustment clears
                                        // both streaks and marks adjustedRecently.
                                        thresholdOffset += 2;
                                        activity.applyThresholdOffset(thresholdOffset);
                                    }
                                } else if (variance1F >= varianceThreshold || variance2F >= varianceThreshold) {
                                    validForSelfie = false;

                                    activity.updateStatus(9);
                                    holdStillCount = 0;
                                    blurFrameCount = 0;
                                    spoofStreakBack++;
                                    if (spoofStreakBack >= 3) {
                                        spoofStreakFront = 0;
                                        spoofStreakBack = 0;
                                        adjustedRecently = true;
                                        thresholdOffset -= 2;
                                        activity.applyThresholdOffset(thresholdOffset);
                                    }
                                }
                            }
                        }

                        float clarityScore = 0f;


                        boolean validForClarity = true;

                        if (qualityCheckEnabled) {
                            if (renderScript != null) {
                                Bitmap edged = BitmapUtils.edgeFilter(renderScript, scaled);
                                int edgePixelsResult = BitmapUtils.countPixels(renderScript, edged);
                                // The count returned by thresholdCount becomes the clarity score,
                                // which is compared against the threshold chosen from
                                // clarityLevel.
                                int edgePixelsResult2 = BitmapUtils.thresholdCount(renderScript, edged, edgePixelsResult);

                                int edgeWidth = scaled.getWidth();
                                int edgeHeight = scaled.getHeight();
                                clarityScore = (float) (edgePixelsResult2);

                                if (clarityLevel == 1) {
                                    clarityThreshold = 1000f;
                                } else if (clarityLevel == 2) {
                                    clarityThreshold = 1500f;
                                } else if (clarityLevel == 3) {
                                    clarityThreshold = 2000f;
                                }

                                if (clarityScore < clarityThreshold) {
                                    validForClarity = false;
                                    holdStillCount = 0;
                                    blurFrameCount++;
                                    // The prompt appears only from the third consecutive blurry
                                    // frame onward, and not in the frame where a spoof streak just
                                    // moved the offset.
                                    if (!adjustedRecently && blurFrameCount >= 3) {
                                        activity.updateStatus(10);
                                        activity.runOnUiThread(new SetTextRunnable(activity, "Face not clear"));
                                    }
                                } else {
                                    blurFrameCount = 0;
                                }

                            }
                        }

                        // Cleared here so that the suppression above covers only the current
                        // frame.
                        adjustedRecently = false;

                        // Reaching this block with both flags true clears all three failure
                        // counters.
                        if (validForSelfie && validForClarity) {

                            blurFrameCount = 0;
                            spoofStreakBack = 0;
                            spoofStreakFront = 0;

                            // Stricter than the 0.5 cut behind the eye flags: a probability of 0.6
                            // sets the flag but still fails here.
                            if (!(leftEyeOpen && rightEyeOpen && leftProb > 0.7f && rightProb > 0.7f)) {
                                activity.updateStatus(1);
                                holdStillCount = 0;
                                activity.runOnUiThread(new SetTextRunnable(activity, "Keep eyes open"));
                            } else {
                                // CHECK FOR QUALITY & HOLDING STILL
                                // All checks passed - potential capture frame

                                holdStillCount++;
                                activity.updateStatus(11);
                                activity.runOnUiThread(new SetTextRunnable(activity, "Hold still"));

                                // Capture happens on the third consecutive frame that passes every
                                // check. Once captured is set, later frames go to the challenge
                                // branch instead.
                                if (holdStillCount >= 3) {
                                    // Hold still check is passed

                                    int bbLeft = face.getBoundingBox().left;
                                    int bbTop = face.getBoundingBox().top;
                                    int bbWidth = face.getBoundingBox().width();
                                    int bbHeight = face.getBoundingBox().height();

                                    captured = true;

                                    if (activity.showCaptureStep) {
                                        activity.runOnUiThread(new CaptureStepRunnable(activity));
                                    }

                                    // The full frame is converted again here and saved uncropped
                                    // under facesdk_images in the app files directory.
                                    fullImagePath = ImageUtils.saveBitmapAsJpeg(BitmapUtils.yuvToBitmap(frame, false), new File(activity.getFilesDir() + File.separator + "/facesdk_images"));

                                    final Bitmap full = BitmapUtils.yuvToBitmap(frame, false);

                                    int finalRotation = (orientation == 0 && frontCamera) || (orientation == 2 && !frontCamera) ? 90 : -90;
                                    // Not null here, because the same lookup on the same face
                                    // already succeeded before the placement checks.
                                    PointF leftEyeLoc = getLandmarkPoint(face, FaceLandmark.LEFT_EYE);

                                    // Eye position inside the box decides the crop margins
                                    float divider = (leftEyeLoc.y - face.getBoundingBox().top) / ((face.getBoundingBox().height() + face.getBoundingBox().top) - leftEyeLoc.y);


                                    final float heightScaleFactor, widthScaleFactor, horizontalScaleFactor, verticalScaleFactor;
                                    if (divider < 0.8) {
                                        heightScaleFactor = 1.3f;  // width
                                        widthScaleFactor = 1.6f;   // height
                                        horizontalScaleFactor = 0.8f;   // Horizontal shift
                                        verticalScaleFactor = 0.7f;   // Vertical shift
                                    } else {
                                        heightScaleFactor = 1.1f;  // width
                                        widthScaleFactor = 1.2f;   // height
                                        horizontalScaleFactor = 1.0f;   // Horizontal shift
                                        verticalScaleFactor = 1.0f;   // Vertical shift
                                    }


                                    final Bitmap faceBitmap = cropFaceBitmap(finalRotation, full, face,
                                            heightScaleFactor,
                                            widthScaleFactor,
                                            horizontalScaleFactor,
                                            verticalScaleFactor);
                                    // The cropped face is mirrored horizontally before it is saved
                                    // as the face image.
                                    final Bitmap flipedFace = BitmapUtils.flipHorizontal(faceBitmap);
                                    String absPath = activity.getApplicationContext().getFilesDir().getAbsolutePath();

                                    facePath = ImageUtils.saveBitmapAsJpeg(flipedFace, new File(absPath + "/" + "facesdk_images"));


                                    activity.result.setTimeout(false);
                                    activity.result.setFaceDetected(true);
                                    activity.result.setFullImagePath(fullImagePath);
                                    activity.result.setFaceImagePath(facePath);
                                    activity.faceCaptured = true;

                                    // After capture, the first pending challenge is announced.
                                    // With no challenge pending, the flow ends right here.
                                    if (blinkRequired) {

                                        activity.showInstruction(Utility.EYE_BLINK_MESSAGES[blinkPromptIndex - 1]);

                                    } else if (smileRequired) {
                                        activity.runOnUiThread(new SetTextRunnable(activity, "Smile please"));

                                    } else {
                                        done = true;
                                        activity.captureCompleted = true;
                                        activity.finishCapture();
                                    }
                                }
                            }


                        }

                    }
                }

            } else {

                // Runs on frames after capture. blinkState advances at most one step per frame,
                // based on the eye flags updated above.
                if (blinkRequired) {

                    // The blink prompt is re-shown on every frame until the blink completes.
                    if (blinkState != 2) {
                        activity.showInstruction(Utility.EYE_BLINK_MESSAGES[blinkPromptIndex - 1]);
                    }

                    // Once a blink completes, blinkState stays 2 until a zero eye reading or a
                    // lost face sets it back to -1.
                    if (blinkState == -1) {

                        if (leftEyeOpen == true && rightEyeOpen == true) {
                            // Mark that blink is started.
                            blinkState = 0;
                            activity.updateStatus(12);
                        } else {
                            activity.updateStatus(13);
                        }

                    } else if (blinkState == 0) {
                        // If eyes were found open next: close eye
                        if (leftEyeOpen == false && rightEyeOpen == false) {
                            // Eyes closed.
                            blinkState = 1;
                            activity.updateStatus(13);
                        } else {
                            activity.updateStatus(12);

                        }
                    } else if (blinkState == 1) {
                        // If eyes were found closed next: reopen eyes
                        if (leftEyeOpen == true && rightEyeOpen == true) {
                            activity.updateStatus(12);
                            activity.updateStatus(14);
                            new SimpleDateFormat("HH:mm:ss:SSS").format(new Date());
                            blinkState = 2;
                            activity.runOnUiThread(new SetTextRunnable(activity, "Processing face"));

                            activity.result.setEyeBlinkDetected(true);
                            // Mode 2: blink and smile challenges alternate
                            if (mode == 2) {
                                blinkCount++;
                                blinkRequired = false;
                                smileRequired = true;

                                if (blinkCount >= maxRounds) {
                                    done = true;
                                    activity.finishCapture();
                                    activity.captureCompleted = true;
                                }
                            } else {
                                done = true;
                                activity.finishCapture();
                                activity.captureCompleted = true;

                            }
                        } else {
                            activity.updateStatus(1);
                        }
                    }


                } else if (smileRequired) {

                    activity.runOnUiThread(new SetTextRunnable(activity, "Smile please"));

                    // A smile probability of 0.2 or more counts, and a missing probability counts
                    // as 0.
                    if (smilingProb < 0.2) {
                        activity.updateStatus(15);
                    } else {

                        activity.result.setSmileDetected(true);
                        activity.updateStatus(16);
                        if (mode == 2) {
                            blinkCount++;
                            smileRequired = false;
                            blinkRequired = true;

                            if (blinkCount >= maxRounds) {
                                done = true;
                                activity.finishCapture();
                                activity.captureCompleted = true;
                            }
                        } else {
                            done = true;
                            activity.finishCapture();
                            activity.captureCompleted = true;
                        }
                    }


                } else {
                    done = true;
                }


            }


        } else {
            // No face found - reset state
            activity.runOnUiThread(new FaceLostRunnable(activity, ""));


            activity.updateStatus(0);


            blinkState = -1;

            holdStillCount = 0;

            // The prompt is held back before capture during the first two frames, counted by
            // frameCount, which includes skipped frames.
            if (!captured && frameCount > 2) {
                activity.runOnUiThread(new SetTextRunnable(activity, "Face not visible"));
            }
        }

        // Releasing the processing gate is the last step, so the next frame is only submitted
        // after all state for this one is updated.
        faces.clear();
        setProcessing(false);
    }

    @Override
    public void close() {
        faceDetector.close();
        executor.shutdownNow();

        if (activity.config.getForusFaceConfig().getForusAntispoofEngine().enabled) {
            antiSpoofEngine.interpreter.close();
            antiSpoofEngine.secondInterpreter.close();
        }
    }

    /**
     * Copies the options into fields and builds the ML Kit detector. It creates antiSpoofEngine
     * only when the activity config enables it.
     */
    public GmsFaceAnalyzer(FaceCaptureActivity activity,
                           boolean blinkEnabled,
                           Boolean isFront,
                           int orientation,
                           boolean antiSpoofEnabled,

                           boolean qualityCheckEnabled,
                           int clarityLevel,
                           int blinkPromptIndex,
                           boolean smileEnabled,
                           boolean skipGazeCheck
                           ) {

        this.skipGazeCheck = skipGazeCheck;

        mode = 0;
        blinkRequired = blinkEnabled;
        smileRequired = smileEnabled;
        // When both challenges are enabled, mode 2 starts with a randomly chosen one; otherwise
        // mode stays 0 and the flags are kept as given.
        if (blinkRequired && smileRequired) {
            // Both challenges requested: start with a random one
            mode = 2;
            blinkRequired = new Random().nextBoolean();
            smileRequired = !blinkRequired;
        }

        leftEyeOpen = true;

        rightEyeOpen = true;


        this.activity = activity;

        // Classification mode ALL is required for the eye-open and smiling probabilities, and
        // landmark mode ALL for the eye positions. Faces smaller than 0.15 of the image are not
        // reported.
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .setMinFaceSize(0.15f)
                .enableTracking()
                .build();

        faceDetector = FaceDetection.getClient(options);

        this.frontCamera = isFront;


        this.orientation = orientation;

        this.antiSpoofEnabled = antiSpoofEnabled;
        this.qualityCheckEnabled = qualityCheckEnabled;
        this.clarityLevel = clarityLevel;

        renderScript = activity.getRenderScript();

        adjustedRecently = false;

        thresholdOffset = 0;

        this.blinkPromptIndex = blinkPromptIndex;


        boolean enabled = this.activity.getConfig().getForusFaceConfig().getForusAntispoofEngine().isEnabled();
        if (enabled) {
            antiSpoofEngine = AntiSpoofEngine.create(activity.getFilesDir(), 80, 80, AntiSpoofEngine.defaultSpec, false);
        }


    }
}
