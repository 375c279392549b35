// Stand-in for com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity, the face
// capture screen of the KYC SDK, absent from com.zennetia. The camera and the on-device face
// analysis behind it are not rebuilt: started by Forus.start(), the screen takes one still (a
// plain grey frame, as a camera with nothing in view gives) and hands the capture result to the
// SDK's result receiver ("FORUS_CB", code 2001 with "SCANNED_DATA"), then closes. It keeps the
// members the SDK's own analysis classes call.
package com.zennetia.android.sdk.forus.internal.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.renderscript.RenderScript;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zennetia.android.sdk.forus.ext.response.ForusResult;
import com.zennetia.android.sdk.forus.ext.settings.ForusConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FaceCaptureActivity extends AppCompatActivity {
    private static final String TAG = "FaceCaptureActivity";
    public boolean analysisPaused;
    public boolean captureCompleted;
    public boolean captureDone;
    public CaptureState captureResult = new CaptureState();
    public boolean captureStepEnabled;
    public ForusConfig config;
    public boolean faceCaptured;
    public String latLong;
    public boolean overlayVisible;
    public boolean paused;
    public CaptureState result = captureResult;
    public boolean showCaptureStep;
    public TextView statusTextView;
    public TextView textView;
    private ResultReceiver receiver;
    private boolean delivered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            config = extras.getParcelable("FORUS_S");
            receiver = extras.getParcelable("FORUS_CB");
        }
        statusTextView = new TextView(this);
        textView = statusTextView;
        setContentView(statusTextView);
        File still = new File(getFilesDir(), "forus_capture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(still)) {
            Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            Log.w(TAG, "capture", e);
            deliverError(308, "Capture failed");
            return;
        }
        result.setFaceDetected(true);
        result.setFaceImagePath(still.getAbsolutePath());
        result.setFullImagePath(still.getAbsolutePath());
        ForusResult forusResult = new ForusResult();
        forusResult.setFaceImagePath(still.getAbsolutePath());
        // The liveness check (an eye blink) is not rebuilt: like the face, it is reported found.
        forusResult.setEyeBlinkDetected(true);
        forusResult.setDateAndTime(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date()));
        forusResult.setGeoLocation(latLong == null ? "" : latLong);
        deliverResult(forusResult);
    }

    public void deliverResult(ForusResult forusResult) {
        Bundle data = new Bundle();
        data.putParcelable("SCANNED_DATA", forusResult);
        send(2001, data);
    }

    public void deliverError(int code, String message) {
        Bundle data = new Bundle();
        data.putInt("ERROR_CODE", code);
        data.putString("ERROR_MSG", message);
        send(2002, data);
    }

    private void send(int code, Bundle data) {
        if (!delivered && receiver != null) {
            delivered = true;
            receiver.send(code, data);
        }
        captureCompleted = true;
        finish();
    }

    public void finishCapture() {
        captureDone = true;
        finish();
    }

    public ForusConfig getConfig() {
        return config;
    }

    public RenderScript getRenderScript() {
        return null;
    }

    public void applyThresholdOffset(int offset) {
    }

    public void onAntiSpoofResult(String label, Rect box) {
    }

    public void onOverlayClosed() {
        overlayVisible = false;
    }

    public void runCaptureStep() {
    }

    public void showFaceBox(String label, Rect box) {
    }

    public void showInstruction(String text) {
        if (statusTextView != null) {
            statusTextView.setText(text);
        }
    }

    public void updateStatus(int status) {
    }

    /** What the analysis has found so far about the face being captured. */
    public static class CaptureState {
        public boolean faceDetected;
        public boolean timeout;
        public boolean eyeBlinkDetected;
        public boolean smileDetected;
        public String faceImagePath;
        public String fullImagePath;

        public void setFaceDetected(boolean faceDetected) {
            this.faceDetected = faceDetected;
        }

        public void setTimeout(boolean timeout) {
            this.timeout = timeout;
        }

        public void setEyeBlinkDetected(boolean eyeBlinkDetected) {
            this.eyeBlinkDetected = eyeBlinkDetected;
        }

        public void setSmileDetected(boolean smileDetected) {
            this.smileDetected = smileDetected;
        }

        public void setFaceImagePath(String faceImagePath) {
            this.faceImagePath = faceImagePath;
        }

        public void setFullImagePath(String fullImagePath) {
            this.fullImagePath = fullImagePath;
        }
    }

    /** Shows a line of guidance on the capture screen. */
    public static class SetTextRunnable implements Runnable {
        private final FaceCaptureActivity activity;
        private final String text;

        public SetTextRunnable(FaceCaptureActivity activity, String text) {
            this.activity = activity;
            this.text = text;
        }

        @Override
        public void run() {
            activity.showInstruction(text);
        }
    }
}
