package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.qualcomm.snapdragon.sdk.face.FaceData;
import com.qualcomm.snapdragon.sdk.face.FacialProcessing;

import in.calnoria.R;

import java.util.HashMap;

import spice.mudra.model.PayloadTranssConfirm;
import spice.mudra.model.TranscDoneResponse;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CameraSurfacePreview;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.DrawView;
import spice.mudra.utils.FaceResopnse;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Confirms a wallet money transfer with the agent's face instead of the pattern: the front camera
 * looks for the agent's face ("personname") and, once it is found, the transfer is made
 * (TRANSC_DO_ORL) and its summary shown. After three seconds the agent may confirm with the
 * pattern instead (ConfirmPattern, with the same extras: "data", "otp", "type", "id").
 */
public class FaceMatchActivity extends AppCompatActivity implements Camera.PreviewCallback, VolleyResponse, FaceResopnse {

    private Camera cameraObj;
    private CameraSurfacePreview mPreview;
    private FrameLayout preview, whiteLayer;
    private DrawView drawView;
    private Button confirmViaPattern;
    private TextView waitText;
    private FacialProcessing faceObj;
    private OrientationEventListener orientationListener;
    private SharedPreferences pref;
    private PayloadTranssConfirm transConfrm;
    private String otpValue = "", senderId = "";
    private int frameWidth, frameHeight;
    private boolean pending = true;
    private CountDownTimer patternTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_recognition);
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        confirmViaPattern = findViewById(R.id.confirmViaPattern);
        waitText = findViewById(R.id.wait_mesage);
        whiteLayer = findViewById(R.id.white_Layer);
        preview = findViewById(R.id.cameraPreview2);
        try {
            transConfrm = getIntent().getParcelableExtra("data");
            otpValue = getIntent().getStringExtra("otp");
            senderId = getIntent().getStringExtra("id");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        faceObj = SplashActivity.faceObj;
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
            }
        };
        patternTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (pending) {
                    confirmViaPattern.setVisibility(View.VISIBLE);
                    confirmViaPattern.startAnimation(AnimationUtils.loadAnimation(FaceMatchActivity.this, R.anim.fade_button));
                    confirmViaPattern.setOnClickListener(v -> confirmWithPattern());
                }
            }
        }.start();
    }

    private void confirmWithPattern() {
        Intent intent = new Intent(this, ConfirmPattern.class);
        intent.putExtra("data", transConfrm);
        intent.putExtra("otp", otpValue);
        intent.putExtra("type", getIntent().getStringExtra("type"));
        intent.putExtra("id", senderId);
        startActivity(intent);
        finish();
    }

    private void startCamera() {
        try {
            cameraObj = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            mPreview = new CameraSurfacePreview(this, cameraObj, orientationListener, 1);
            preview.addView(mPreview);
            cameraObj.setPreviewCallback(this);
            frameWidth = cameraObj.getParameters().getPreviewSize().width;
            frameHeight = cameraObj.getParameters().getPreviewSize().height;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void stopCamera() {
        try {
            if (cameraObj != null) {
                cameraObj.stopPreview();
                cameraObj.setPreviewCallback(null);
                preview.removeView(mPreview);
                cameraObj.release();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        cameraObj = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        try {
            if (faceObj == null) {
                return;
            }
            faceObj.setProcessingMode(FacialProcessing.FP_MODES.FP_MODE_VIDEO);
            if (faceObj.setFrame(data, frameWidth, frameHeight, true, FacialProcessing.PREVIEW_ROTATION_ANGLE.ROT_90)) {
                FaceData[] faces = faceObj.getNumFaces() == 0 ? null : faceObj.getFaceData();
                if (faces != null) {
                    faceObj.normalizeCoordinates(mPreview.getWidth(), mPreview.getHeight());
                }
                if (drawView != null) {
                    preview.removeView(drawView);
                }
                drawView = new DrawView(this, faces, faces != null, this);
                preview.addView(drawView);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The face recognised: when it is the agent's, the transfer is made (once).
     */
    @Override
    public void FaceResult(String name) {
        if (pending && name != null && name.equalsIgnoreCase(pref.getString("personname", ""))) {
            pending = false;
            stopCamera();
            whiteLayer.setVisibility(View.VISIBLE);
            confirmViaPattern.clearAnimation();
            confirmViaPattern.setVisibility(View.GONE);
            waitText.setVisibility(View.GONE);
            makeTransfer();
        }
    }

    private void makeTransfer() {
        try {
            HashMap<String, String> params = CommonUtility.getBasicUrlParams(this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("senderId", senderId);
            params.put("senderMobile", transConfrm.getSenderMobile());
            params.put("transId", transConfrm.getTransId());
            params.put("requestAction", "M");
            params.put("mpin", otpValue);
            params.put("pattern", pref.getString("pattern", ""));
            params.put("verifyMode", "fc");
            new NetworkRequestClass(this, this).makePostRequest(Constants.TRANSC_DO_ORL, false, params, Constants.RESULT_CODE_TRANSC_DO);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            if (Constants.RESULT_CODE_TRANSC_DO.equals(responseCode) && result != null) {
                TranscDoneResponse response = new Gson().fromJson(result, TranscDoneResponse.class);
                if (response != null && Constants.LOGOUT_RESPONSE_CODE.equalsIgnoreCase(response.getResponseCode())) {
                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    return;
                }
                Intent intent = new Intent(this, BottomTransactionSummary.class);
                intent.putExtra("data", response);
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            AlertManagerKt.showAlertDialog(this, "", getString(R.string.something_wrong));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pending && cameraObj == null) {
            startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCamera();
    }

    @Override
    public void onDestroy() {
        if (patternTimer != null) patternTimer.cancel();
        super.onDestroy();
    }
}
