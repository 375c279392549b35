/*
 * Runs a face check on the front camera before a transfer is finalised. onResume opens the camera,
 * and each preview frame goes to the shared facial processing object, whose detected faces are
 * redrawn as a DrawView overlay. Each DrawView is given this activity as its face-result listener,
 * so a recognised name comes back through FaceResult. A name that matches the stored "personname"
 * stops the camera and posts the final transaction request, and onResult opens the summary screen.
 * Two chained timers offer a pattern fallback after three seconds and stop the camera seven
 * seconds later; the flag and flagCameraStart fields keep the timers, the callbacks and onResume
 * from acting twice.
 */
package spice.mudra.yblmodule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.Animation;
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

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.ConfirmPattern;
import spice.mudra.activity.LoginActivity;
import spice.mudra.activity.SplashActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.PayloadTranssConfirm;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CameraSurfacePreview;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.DrawView;
import spice.mudra.utils.FaceResopnse;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * One instance is the camera preview callback, the network response listener and the face-result
 * listener, so all three flows share its fields.
 */
public class YBLFaceMatchingActivity extends AppCompatActivity implements Camera.PreviewCallback, VolleyResponse, FaceResopnse {
    private FacialProcessing faceObj;
    /**
     * These values are passed to Camera.open as camera ids; startCamera picks one from
     * cameraFacingFront.
     */
    private int FRONT_CAMERA_INDEX = 1, BACK_CAMERA_INDEX = 0;

    private FaceData[] faceArray;
    /**
     * Passed to setFrame for every frame; ROT_90 matches the portrait layout, and nothing here
     * changes it.
     */
    private static FacialProcessing.PREVIEW_ROTATION_ANGLE rotationAngle =
            FacialProcessing.PREVIEW_ROTATION_ANGLE.ROT_90; // default for portrait

    FrameLayout preview, whiteLayer;
    CameraSurfacePreview mPreview;
    Camera cameraObj;
    private DrawView drawView;
    Button confirmViaPattern;
    String senderId;
    String senderMobile;

    private int frameWidth;
    private int frameHeight;
    /**
     * Chooses the camera in startCamera and also makes onPreviewFrame mirror the frame.
     */
    private boolean cameraFacingFront = true;
    private OrientationEventListener orientationListener;
    /**
     * flag stays true until the first matching face; after that, later matches are ignored and the
     * stage timer shows no fallback. flagCameraStart is set by the timeout so onResume stops
     * reopening the camera.
     */
    boolean flag = true, flagCameraStart = false;
    private String seqId = "", tranId = "", beneId = "";

    TextView waitText;
    private CountDownTimer stageTimer, timeoutTimer;

    /**
     * Opens the chosen camera, places its preview in the layout and registers this activity for
     * frames. If anything throws, it is only logged, and cameraObj may stay null.
     */
    private void startCamera() {

        try {
            if (cameraFacingFront) {
                cameraObj = Camera.open(FRONT_CAMERA_INDEX);
            } else {
                cameraObj = Camera.open(BACK_CAMERA_INDEX);
            }

            mPreview = new CameraSurfacePreview(this, cameraObj,
                    orientationListener, 1);
            preview = (FrameLayout) findViewById(R.id.cameraPreview2);
            preview.addView(mPreview);
            cameraObj.setPreviewCallback(this);

            // The preview size must match the byte buffers that onPreviewFrame passes to setFrame.
            frameWidth = cameraObj.getParameters().getPreviewSize().width;
            frameHeight = cameraObj.getParameters().getPreviewSize().height;

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The callback is cleared before release so that no frame reaches a released camera. The field
     * is nulled afterwards so that later null checks see the camera as gone; a second call with no
     * camera only resets the field.
     */
    private void stopCamera() {
        try {
            if (null != cameraObj) {
                cameraObj.stopPreview();
                cameraObj.setPreviewCallback(null);
                preview.removeView(mPreview);
                cameraObj.release();
            }
            cameraObj = null;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void FaceResult(String name) {
        try {
            // Names are compared without regard to case against the "personname" preference, which
            // falls back to "re" when unset. The pref field is assigned in onCreate.
            if (name.equalsIgnoreCase(pref.getString("personname", "re"))) {
                if (flag) {
                    // The camera may already be stopped by the timeout, so the view changes happen
                    // only when a camera is still open.
                    if (cameraObj != null) {
                        stopCamera();
                        whiteLayer.setVisibility(View.VISIBLE);
                        confirmViaPattern.clearAnimation();
                        confirmViaPattern.setVisibility(View.GONE);
                        waitText.setVisibility(View.GONE);
                    }
                    // Cleared before the request so that repeated matches send no duplicate
                    // request and a pending stage timer shows no fallback button.
                    flag = false;
                    hitTransacService();
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Spice Money", "Transaction initiated", "YBL Face Recognition");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    SharedPreferences pref;


    /**
     * Builds the parameter map from the basic params, the auth token, stored agent ids and the ids
     * from the intent, then posts it. Both branches send the same request; the second one first
     * creates the request helper with this activity as listener. The reply comes back to onResult
     * with RESULT_CODE_TRANSC_DO.
     */
    public void hitTransacService() {

        // This local shadows the pref field but reads the same default preferences.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            if (request != null) {
                HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(this);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("senderMobile", senderMobile);
                params.put("seqId", seqId);
                params.put("transId", tranId);
                params.put("beneId", beneId);
                params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("ybl_agent_id", ""));
                params.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
                request.makePostRequestObjetMap(Constants.YBL_CORE_URL + "trans/finalData/v1", false, params, Constants.RESULT_CODE_TRANSC_DO, "");
            } else {
                request = new CustomDialogNetworkRequest(this, this);
                HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(this);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("senderMobile", senderMobile);
                params.put("seqId", seqId);
                params.put("transId", tranId);
                params.put("beneId", beneId);
                params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("ybl_agent_id", ""));
                params.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
                request.makePostRequestObjetMap(Constants.YBL_CORE_URL + "trans/finalData/v1", false, params, Constants.RESULT_CODE_TRANSC_DO, "");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    CustomDialogNetworkRequest request;
    PayloadTranssConfirm transConfrm;

    /**
     * Reads the transaction ids, starts the timer chain and takes the face engine. The camera
     * itself is opened in onResume, which runs after this method.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_recognition);
        try {
            confirmViaPattern = (Button) findViewById(R.id.confirmViaPattern);
            waitText = (TextView) findViewById(R.id.wait_mesage);

            whiteLayer = (FrameLayout) findViewById(R.id.white_Layer);

            pref = PreferenceManager.getDefaultSharedPreferences(this);

            try {
                // A missing extra yields null, and that null is then sent in the request params
                // and passed on to the pattern screen.
                senderMobile = getIntent().getStringExtra("senderMobile");
                tranId = getIntent().getStringExtra("tranId");
                seqId = getIntent().getStringExtra("seqId");
                beneId = getIntent().getStringExtra("beneId");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The timer runs for 3000 ms with 1000 ms ticks. onTick is empty, so only onFinish
                // has any effect, three seconds after creation.
                stageTimer = new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // If a face has already matched, flag is false, so no button appears and
                        // the second timer is never created.
                        if (flag) {
                            confirmViaPattern.setVisibility(View.VISIBLE);
                            Animation animFadeIn = AnimationUtils.loadAnimation(YBLFaceMatchingActivity.this, R.anim.fade_button);
                            confirmViaPattern.startAnimation(animFadeIn);

                            confirmViaPattern.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The pattern screen gets the same four ids, and this activity
                                    // finishes, so going back does not return to the camera.
                                    Intent intent = new Intent(YBLFaceMatchingActivity.this, ConfirmPattern.class);
                                    intent.putExtra("tranId", tranId);
                                    intent.putExtra("seqId", seqId);
                                    intent.putExtra("senderMobile", senderMobile);
                                    intent.putExtra("beneId", beneId);
                                    startActivity(intent);
                                    YBLFaceMatchingActivity.this.finish();
                                }
                            });

                            // It fires 7000 ms after the button appears, which is ten seconds
                            // after creation. It shows the wait text, stops the camera and covers
                            // the preview.
                            timeoutTimer = new CountDownTimer(7000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    waitText.setVisibility(View.VISIBLE);

                                    if (cameraObj != null) {
                                        stopCamera();
                                        whiteLayer.setVisibility(View.VISIBLE);
                                    }
                                    // From now on onResume leaves the camera closed, so coming
                                    // back from the background does not restart detection.
                                    flagCameraStart = true;
                                }
                            }.start();
                        }
                    }
                }.start();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // The face engine is a static field on SplashActivity. If it is null, each frame
            // throws, and the exception is only logged.
            faceObj = SplashActivity.faceObj;

            // The orientation handler is empty and only passed to the preview view, so
            // rotationAngle stays fixed.
            orientationListener = new OrientationEventListener(this) {
                @Override
                public void onOrientationChanged(int orientation) {
                }
            };

            cameraFacingFront = true;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.live_recognition, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The timers are cancelled so that their onFinish does not touch views or open the pattern
        // screen after the activity is destroyed.
        if (stageTimer != null) stageTimer.cancel();
        if (timeoutTimer != null) timeoutTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The camera is released on every pause and reopened by onResume unless the timeout
            // has ended the session.
            stopCamera();
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        try {
            // Video mode is set again on each frame, before setFrame.
            faceObj.setProcessingMode(FacialProcessing.FP_MODES.FP_MODE_VIDEO);
            boolean flip = false;

            if (cameraFacingFront) {
                // flip for mirror image for front camera
                flip = true;
            }

            // When setFrame returns false, the frame is skipped and the overlay stays as it was.
            if (faceObj.setFrame(data, frameWidth, frameHeight, flip, rotationAngle)) {
                int numFaces = faceObj.getNumFaces();
                // When no faces are found, an existing overlay is replaced with an empty one so
                // old boxes disappear. If there is no overlay yet, none is added.
                if (numFaces == 0) {
                    if (null != drawView) {
                        preview.removeView(drawView);
                        drawView = new DrawView(this, null, false, this);
                        preview.addView(drawView);

                    }
                } else {
                    faceArray = faceObj.getFaceData();
                    if (faceArray != null) {
                        int previewWidth = mPreview.getWidth();
                        int previewHeight = mPreview.getHeight();
                        // Normalize coordinates
                        faceObj.normalizeCoordinates(previewWidth, previewHeight);
                        preview.removeView(drawView);
                        // A new overlay is built for each frame that has faces, with this activity
                        // as its result listener.
                        drawView = new DrawView(this, faceArray, true, this);
                        preview.addView(drawView);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        // A null result is ignored, so the screen stays as it is.
        if (result != null) {
            try {
                if (responseCode == Constants.RESULT_CODE_TRANSC_DO) {
                    // The reply is parsed into the model and handed to the summary screen. The
                    // transition is set after finish so that the slide plays as this screen
                    // closes.
                    YBLTransactionModel yblTransactionModel = new Gson().fromJson(result, YBLTransactionModel.class);
                    Intent summaryIntent = new Intent(this, YBLBottomTransactionSummary.class);
                    summaryIntent.putExtra("data", yblTransactionModel);
                    startActivity(summaryIntent);
                    this.finish();
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                } else if (responseCode == Constants.RESULT_CODE_LOGOUT_SERVICE) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        // "SU" counts as success: two stored values are cleared and the login
                        // screen opens.
                        boolean isResonseSuccess = obj.getString("responseStatus").equalsIgnoreCase("SU");
                        if(isResonseSuccess){
                            pref.edit().putString("test_test", "").commit();
                            pref.edit().putString(Constants.CSR_ID, "").commit();
                            Intent logout = new Intent(this, LoginActivity.class);
                            startActivity(logout);
                            finish();
                        }
                        else {
                            // If the response code is the logout code, the user is logged out with
                            // the task cleared; otherwise the server's responseDesc is shown.
                            if (obj.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else {
                                AlertManagerKt.showAlertDialog(this, "", obj.optString("responseDesc"));
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any open camera is stopped first so the same camera is not opened twice. No camera
            // is opened once the timeout has set flagCameraStart.
            if (!flagCameraStart) {
                if (cameraObj != null) {
                    stopCamera();
                }
                startCamera();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
