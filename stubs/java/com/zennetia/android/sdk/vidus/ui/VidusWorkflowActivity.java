// Stand-in for com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity, the video-KYC recording
// screen of the KYC SDK, absent from com.zennetia. The camera behind it is a device this build
// does not rebuild: started by Vidus.start(), the screen records what a camera with nothing in view
// gives, two seconds of a plain grey frame (a Motion JPEG AVI file), hands the SDK's result
// receiver ("VIDUS_CB") the recording with a result for each node of the workflow (code 1001 with
// VIDUS_DATA), then closes; when the file cannot be written it reports that no recording could be
// made (code 1002 with ERROR_CODE). It keeps the members the SDK's own node screens call.
package com.zennetia.android.sdk.vidus.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zennetia.android.sdk.vidus.settings.VidusConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class VidusWorkflowActivity extends AppCompatActivity {
    /** The error code reported when no recording could be made. */
    public static int defaultCode = 1001;
    public VidusConfig config;
    public String outputPath;
    public View progressFrame;
    public List resultArray = new ArrayList();
    public Object resultMessage;
    public ResultReceiver resultReceiver;
    public boolean screenCaptureStarted;
    public int screenHeight;
    public int screenWidth;
    public boolean shouldTakePicture;
    public boolean showPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            config = extras.getParcelable("VIDUS_S");
            resultReceiver = extras.getParcelable("VIDUS_CB");
        }
        File video = new File(getFilesDir(), "vidus_" + System.currentTimeMillis() + ".avi");
        try {
            recordGreyFrames(video, 320, 240, 5, 10);
        } catch (java.io.IOException e) {
            reportError(defaultCode);
            return;
        }
        outputPath = video.getAbsolutePath();
        com.zennetia.android.sdk.vidus.pipeline.SparseArrayParcelable<com.zennetia.android.sdk.vidus.pipeline.output.BaseNodeResult> results =
                new com.zennetia.android.sdk.vidus.pipeline.SparseArrayParcelable<>();
        if (config != null && config.getVidusNode() != null) {
            for (Integer id : config.getVidusNode().getNodeIdList()) {
                com.zennetia.android.sdk.vidus.pipeline.output.DeclarationNodeResult node = new com.zennetia.android.sdk.vidus.pipeline.output.DeclarationNodeResult();
                node.setId(id);
                node.setStartTime(0);
                node.setStopTime(2000);
                results.put(id, node);
            }
        }
        if (resultReceiver != null) {
            Bundle data = new Bundle();
            data.putParcelable("VIDUS_DATA", new com.zennetia.android.sdk.vidus.pipeline.output.VidusResult(
                    video.getName(), outputPath, "", results));
            resultReceiver.send(1001, data);
            resultReceiver = null;
        }
        finish();
    }

    /** Writes frames of a plain grey picture as a Motion JPEG AVI file (RIFF, little-endian). */
    private static void recordGreyFrames(File file, int width, int height, int fps, int frames) throws java.io.IOException {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(android.graphics.Color.GRAY);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        if (jpeg.size() % 2 == 1) {
            jpeg.write(0);
        }
        byte[] picture = jpeg.toByteArray();
        int chunk = 8 + picture.length;
        java.nio.ByteBuffer avi = java.nio.ByteBuffer.allocate(232 + frames * (chunk + 16)).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        avi.put("RIFF".getBytes()).putInt(avi.capacity() - 8).put("AVI ".getBytes());
        avi.put("LIST".getBytes()).putInt(192).put("hdrl".getBytes());
        avi.put("avih".getBytes()).putInt(56).putInt(1_000_000 / fps).putInt(picture.length * fps).putInt(0).putInt(0x10)
                .putInt(frames).putInt(0).putInt(1).putInt(picture.length).putInt(width).putInt(height).putInt(0).putInt(0).putInt(0).putInt(0);
        avi.put("LIST".getBytes()).putInt(116).put("strl".getBytes());
        avi.put("strh".getBytes()).putInt(56).put("vids".getBytes()).put("MJPG".getBytes()).putInt(0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(1).putInt(fps).putInt(0).putInt(frames).putInt(picture.length).putInt(-1).putInt(0)
                .putShort((short) 0).putShort((short) 0).putShort((short) width).putShort((short) height);
        avi.put("strf".getBytes()).putInt(40).putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) 24)
                .put("MJPG".getBytes()).putInt(width * height * 3).putInt(0).putInt(0).putInt(0).putInt(0);
        avi.put("LIST".getBytes()).putInt(4 + frames * chunk).put("movi".getBytes());
        for (int i = 0; i < frames; i++) {
            avi.put("00dc".getBytes()).putInt(picture.length).put(picture);
        }
        avi.put("idx1".getBytes()).putInt(frames * 16);
        for (int i = 0; i < frames; i++) {
            avi.put("00dc".getBytes()).putInt(0x10).putInt(4 + i * chunk).putInt(picture.length);
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write(avi.array(), 0, avi.position());
        }
    }

    public void reportError(int code) {
        if (resultReceiver != null) {
            Bundle data = new Bundle();
            data.putInt("ERROR_CODE", code);
            resultReceiver.send(1002, data);
            resultReceiver = null;
        }
        finish();
    }

    public static void addHeadlessFragment(VidusWorkflowActivity activity) {
    }

    public float dpToPixels(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public void extractAudio(String videoPath, File audioFile, int durationMillis, String challengeCode) {
    }

    public void removeResultFragment() {
    }

    public static Bitmap rotateImageByExif(VidusWorkflowActivity activity, String imagePath) throws FileNotFoundException {
        if (!new File(imagePath).exists()) {
            throw new FileNotFoundException(imagePath);
        }
        return BitmapFactory.decodeFile(imagePath);
    }

    public void sendTextToNode(String text) {
    }

    public void setProgressTracker(Object tracker) {
    }

    public void setVisibility(int visibility) {
        if (progressFrame != null) {
            progressFrame.setVisibility(visibility);
        }
    }

    public void showResultFragment(Object fragment) {
    }

    public void stopRecording() {
    }

    public void uploadVideo() {
    }
}
