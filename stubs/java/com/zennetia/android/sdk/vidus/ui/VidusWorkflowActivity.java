// Stand-in for com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity, the video-KYC recording
// screen of the KYC SDK, absent from com.zennetia. Recording a video with the camera and uploading
// it are a device and a service this build does not rebuild: started by Vidus.start(), the screen
// reports to the SDK's result receiver ("VIDUS_CB") that no recording could be made (code 1002
// with ERROR_CODE), then closes. It keeps the members the SDK's own node screens call.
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
        reportError(defaultCode);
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
