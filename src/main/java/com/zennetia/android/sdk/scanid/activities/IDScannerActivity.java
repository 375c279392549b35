/*
 * Runs a full-screen camera session that reads identity and other documents and reports the
 * outcome to a ResultReceiver passed in the launching intent. onCreate inflates the views, reads
 * the intent extras, and then initConfig copies the settings into fields and checks the licence
 * key. When the licence is valid, an optional instruction screen plays before initScanScreen runs.
 * initScanScreen picks a list of DocumentSpecification entries, builds a ScanSession detector and
 * a Camera2 or legacy camera source, and starts the preview. Timers started with the preview call
 * timeoutTaskMethod when nothing is read in time. Results leave through sendSuccessResult (code
 * 1001) or sendFailureResult (code 1002), and both finish the activity.
 */
package com.zennetia.android.sdk.scanid.activities;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.Image;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.renderscript.RenderScript;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.zennetia.android.sdk.octus.decode.FrontFragment;
import com.zennetia.android.sdk.octus.decode.DocumentProcessFragment;
import com.zennetia.android.sdk.octus.decode.ProgressFragment;
import com.zennetia.android.sdk.octus.decode.QrFragment;
import com.zennetia.android.sdk.octus.decode.QrAnimationListener;
import com.zennetia.android.sdk.octus.decode.DocumentSpecification;
import com.zennetia.android.sdk.octus.decode.ProteusFileHelper;
import com.zennetia.android.sdk.octus.decode.LicenceHolder;
import com.zennetia.android.sdk.octus.decode.TesseractHelper;
import com.zennetia.android.sdk.octus.decode.Camera2Source;
import com.zennetia.android.sdk.octus.decode.CameraSource;
import com.zennetia.android.sdk.octus.decode.LocaleHelper;
import com.zennetia.android.sdk.octus.decode.ScanSession;
import com.zennetia.android.sdk.octus.decode.CqlFragment;
import com.zennetia.android.sdk.octus.decode.BackFragment;
import com.zennetia.android.sdk.octus.decode.Form16Fragment;
import com.zennetia.android.sdk.scanid.Licence.SDKLicence;
import com.zennetia.android.sdk.scanid.R;
import com.zennetia.android.sdk.scanid.camera.CameraSourcePreview;
import com.zennetia.android.sdk.scanid.camera.GraphicOverlay;
import com.zennetia.android.sdk.scanid.response.OctusResult;
import com.zennetia.android.sdk.scanid.settings.OctusConfig;
import com.zennetia.android.sdk.scanid.support.RipplePulseLayout;
import com.zennetia.android.sdk.scanid.util.Country;
import com.zennetia.android.sdk.scanid.util.Document;
import com.zennetia.android.sdk.scanid.util.Utility;
import com.zennetia.android.sdk.transactionsdk.SDKTransactionManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class IDScannerActivity extends AppCompatActivity implements SensorEventListener {

    /**
     * Requested preview size for the legacy CameraSource only; the Camera2 path does not read
     * these two values.
     */
    public static final int PREVIEW_WIDTH = 1920;
    public static final int PREVIEW_HEIGHT = 1080;
    // Intent request code to handle updating play services if needed.
    private static final int RC_HANDLE_GMS = 9001;
    // permission request codes need to be < 256
    private static final int RC_HANDLE_CAMERA_PERM = 2;
    /**
     * Intent extra key read in onRequestPermissionsResult to choose continuous autofocus for a
     * camera source built after the permission prompt; it defaults to true when the extra is
     * absent.
     */
    public static final String AutoFocus = "AutoFocus";
    /**
     * Static, so every instance shares these values. onSensorChanged writes the device pitch and
     * roll here, or zero for both when the orientation setting ignores tilt.
     */
    public static float mPitch, mRoll;
    static final String TAG = IDScannerActivity.class.getSimpleName();
    private CameraSourcePreview cameraSourcePreview;
    private GraphicOverlay mGraphicOverlay;
    private CameraSource mCameraSource;
    private Camera2Source mCamera2Source;
    /**
     * Frame detector for the session. It is built once in createCameraSource and reused when the
     * camera is rebuilt on resume; onDestroy releases its detectors and clears it.
     */
    private ScanSession idDetector;
    private Utility.Side idSide;
    /**
     * Copied from the config and turned into aadhaarNoMaskedStatus, the string form handed to
     * ScanSession.
     */
    private boolean isAadhaarNumberMasked;
    private String aadhaarNoMaskedStatus;

    /**
     * When true, initConfig shows the animated instruction screen first, and its next button
     * starts initScanScreen.
     */
    public boolean showInstructions = false;
    private boolean autoFocus;
    private boolean isFlashOn;
    private FloatingActionButton mScanActionBtn;
    ProgressBar mScanCompleteProgressBar;
    TextView mSuccessScanTv;
    private Document idType;
    private Utility.SubType idSubType;
    /**
     * Set once by flipCard when the back-side fragment is pushed. Any later flipCard call pops the
     * back stack instead of pushing another fragment.
     */
    private boolean mShowingBack = false;
    private Country idCountry;
    private Form16Fragment cardForm16Fragment;
    private QrFragment qrFragment;
    private CqlFragment cqlFragment;
    private ImageView flashLightView;
    /**
     * defaultTimer runs the single-side timeout, doubleSideTimer the two-side and second-side
     * timeouts, and guidelineTimer the delayed guideline layout. done and clearMemReferences
     * cancel all three.
     */
    private Timer defaultTimer, guidelineTimer, doubleSideTimer;
    private boolean isDataPointALL;
    private Utility.ScanMode scanMode;
    /**
     * Becomes true in the first onPause and never goes back to false. onResume uses it to restart
     * the camera only after a pause, and the preview-size callbacks use it to start the scan timer
     * only on the first preview.
     */
    private boolean wasActivityResumed = false;

    /**
     * All three delays come from the same config scan time limit and are used as milliseconds by
     * Timer.schedule and CountDownTimer.
     */
    private int simplexTimerDelay, duplexTimerDelay,cqlTimerDelay;
    ResultReceiver resultReceiver;
    private Utility.Orientation idOrientation;
    private Utility.Alert finalNotificationMethod;
    private DocumentProcessFragment documentProcessFragment;
    private Utility.DataPoints documentDataPointType;
    private ImageView octusBackButton;
    private Utility.Language defaultLang;
    private RenderScript rs;
    /**
     * isOrientationFlat picks FLAT_TO_SURFACE for idOrientation, which makes onSensorChanged
     * report zero pitch and roll.
     */
    private boolean isTablet = false, isOrientationFlat ;
    private ValueAnimator gdDimenValuesAnimator;
    /**
     * Built by initScanScreen and kept for later camera rebuilds. Its size picks the duplex timer
     * (size 2) over the simplex one, and pageScanningDone treats a side number at or past the size
     * as the last side.
     */
    private List<DocumentSpecification> idSpecifications;
    private BackFragment backFragment;
    private FrontFragment frontFragment;
    private SoundPool mSoundPool;
    /**
     * -1 means no sound resource is chosen yet. mSoundId is the handle SoundPool.load returns, and
     * soundNotification plays it.
     */
    private int mSoundResourceId = -1, mSoundId;
    private ProgressBar mHorizontalProgressBar;
    private RipplePulseLayout mRipplePulseLayout;
    private Guideline topGuideline, bottomGuideline, startGuideline, endGuideline;
    private View viewInitScreen;
    private int currentSide;
    private ObjectAnimator animator, smoothAnimation;
    private CountDownTimer mProgressBarCountdownTimer;
    private View scannerLayout, scannerBar;
    private Typeface typefaceRegular, typefaceSemibold, typefaceBold;
    /**
     * Tesseract data folder and language name. They are set only for MRZ or CQL scans, and
     * checkFile and copyFiles build the traineddata path from them.
     */
    private String datapath = "", language = "";
    /**
     * Starts true on API 21 and later. createCameraSource sets it back to false when the first
     * camera is missing or reports LEGACY hardware, and that switches every later camera call to
     * the legacy source. timeout is only read and written through isTimeout and setTimeout.
     */
    private boolean useCamera2 = false, timeout;
    private FrameLayout mScannerPrimaryUIView;
    private SensorManager mSensorManager;
    private ExecutorService executorService;
    private ProgressFragment progressFragment;
    private OctusConfig octusConfig;
    private SDKLicence sdkLicence;
    private String licenceKey;
    /**
     * Class name passed in the intent. initConfig strips its last dot-separated segment to get the
     * package that an SDK-type licence must name.
     */
    private String octusPkgID;


    /**
     * Guideline positions as fractions of the parent ConstraintLayout. The g1 and g2 pairs match
     * the top and bottom values set in initialiseCardBoxUiConstraints (qr 0.32/0.68, cql 0.1/0.9,
     * default 0.28/0.58), and g3 and g4 match the phone start and end values.
     */
    public static final float g1_qr =  0.32f;
    public static final float g1_cql =  0.1f;
    public static final float g1_a4 =  0.18f;
    public static final float g1_vertical =  0.22f;
    public static final float g1_default =  0.28f;

    public static final float g2_qr =  0.68f;
    public static final float g2_cql =  0.9f;
    public static final float g2_a4 =  0.82f;
    public static final float g2_vertical =  0.82f;
    public static final float g2_default =  0.58f;

    public static final float g3_qr =  0.12f;
    public static final float g3_cql =  0.12f;
    public static final float g3_a4 =  0.1f;
    public static final float g3_vertical =  0.15f;
    public static final float g3_default =  0.08f;

    public static final float g4_qr =  0.88f;
    public static final float g4_cql =  0.88f;
    public static final float g4_a4 =  0.9f;
    public static final float g4_vertical =  0.85f;
    public static final float g4_default =  0.92f;

    /**
     * Creates the ProgressFragment only on the first call and reuses that instance afterwards.
     * Each call replaces the fragment container with a fade and pushes the change on the back
     * stack, so Back pops it before reaching the activity.
     */
    private void callProgressFragment() {
        if (progressFragment == null){
            Fragment fragment1 = new ProgressFragment();
            Bundle bundle = new Bundle();
            fragment1.setArguments(bundle);
            progressFragment = ((ProgressFragment) fragment1);
        }
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.fragment_container, (Fragment)progressFragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Toggles between front and back.
     */
    private void flipCard(Document idType) {
        // On a second call the card is already showing its back. The method then pops the back
        // stack of getFragmentManager and returns without building another BackFragment.
        if (mShowingBack) {
            getFragmentManager().popBackStack();
            return;
        }

        mShowingBack = true;
        // BackFragment receives the document type name as param1 and the scan mode name as param2,
        // the same argument layout that showFragmentUi uses for a back-only scan.
        String param1 = idType.toString();
        String param2 = scanMode.toString();
        BackFragment fragment = new BackFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        backFragment = fragment;

        // commitAllowingStateLoss lets the replacement go through even after the activity state
        // has been saved, where commit would throw an IllegalStateException. pageScanningDone can
        // call this at any time during the scan.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, (Fragment)backFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Copies the OctusConfig settings into fields, fills in defaults, and then checks the licence
     * key. Only a licence that decrypts, names this app or the caller's package, and has not
     * expired leads on to file preparation and the scan screen. An expired licence ends with 805,
     * any other licence failure with 806, and a missing config with 808.
     */
    private void initConfig(Bundle savedInstanceState) {

        // Cached thread pool; parseAndPrepareProteusFiles runs its file extraction on it.
        executorService = Executors.newCachedThreadPool();

        if (octusConfig != null) {
            idType = octusConfig.getDocumentType();
            idCountry = octusConfig.getDocumentCountry();
            idSide = octusConfig.getDocumentSide();
            isAadhaarNumberMasked = octusConfig.isAadhaarNumberMasked();
            finalNotificationMethod = octusConfig.getScanAlertType();
            isDataPointALL = octusConfig.isDataPointsAll();
            scanMode = octusConfig.getScanMode();
            // One scan time limit feeds the single-side, two-side and CQL timers alike.
            simplexTimerDelay = octusConfig.getScanTimeLimit();
            cqlTimerDelay = octusConfig.getScanTimeLimit();
            duplexTimerDelay = octusConfig.getScanTimeLimit();
            idSubType = octusConfig.getDocumentSubType();
            licenceKey = octusConfig.getLicenseKey();
            defaultLang = octusConfig.getLanguage();
            isOrientationFlat = octusConfig.isOrientationFlat();
            showInstructions = octusConfig.isShowInstruction();

            try {
                // isTablet only reads the screen configuration. Any exception leaves the field
                // false, so the phone guideline layout is used.
                isTablet = isTablet(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Turns the boolean into the Status enum's string, YES or NO, which is the form
            // ScanSession receives.
            this.aadhaarNoMaskedStatus = ((this.isAadhaarNumberMasked ? Utility.Status.YES : Utility.Status.NO))
                    .toString();

            if (this.finalNotificationMethod == null) {
                this.finalNotificationMethod = Utility.Alert.SOUND;
            }

            // When no side is configured, a passport (PPT) defaults to the front only and every
            // other type to both sides. The side then shapes the specification list in
            // initScanScreen.
            if (idSide == null) {
                idSide = idType == Document.PPT
                        ? Utility.Side.FRONT
                        : Utility.Side.FRONT_BACK;
            }

            // ALL makes a timeout end the scan with a failure. ANY lets timeoutTaskMethod accept
            // the page through onPageDone instead.
            this.documentDataPointType = isDataPointALL ? Utility.DataPoints.ALL : Utility.DataPoints.ANY;
            this.idOrientation = !isOrientationFlat
                    ? Utility.Orientation.ALL_ANGLES
                    : Utility.Orientation.FLAT_TO_SURFACE;

            // setDefaultLocale calls ordinal() on the language, so the config must supply a
            // non-null language.
            setDefaultLocale(defaultLang);

            // With no licence key the method returns before any licence check or screen setup, and
            // no result is sent to the receiver.
            if (licenceKey == null || licenceKey.isEmpty()) {
                return;
            }

            String packageName = getApplication().getPackageName();
            // package of the calling class
            String parentPackage = octusPkgID.substring(0, octusPkgID.lastIndexOf("."));
            // 0: invalid, 1: valid, 2: expired
            int licenceStatus = 0;
            LicenceHolder licenceHolder = new LicenceHolder();
            try {
                String str = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJ1yaS+q6H5kLuRxFTKEV9/Z06TIBtaWtECMeWgkEexSzTdChZygzlfLFzcNpzg3sXN4wpGkYbFf8rJNh0QFE+0CAwEAAQ==";
                // Builds an RSA public key from the embedded X.509 (SubjectPublicKeyInfo) Base64
                // text. The key decrypts the wrapped AES key and IV that follow.
                PublicKey pubKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(str.getBytes("UTF-8"), Base64.DEFAULT)));

                // The licence key is Base64 of text split on "|". Part 0 is the AES-encrypted
                // licence, part 1 the RSA-wrapped key, and part 2 the RSA-wrapped IV. A key with
                // fewer than two parts throws ArrayIndexOutOfBoundsException here, which the outer
                // catch turns into status 0.
                byte[] valueDecoded = Base64.decode(licenceKey.getBytes("UTF-8"), Base64.DEFAULT);
                String[] split = new String(valueDecoded).split("\\|");
                byte[] encryptedLicence = Base64.decode(split[0], Base64.DEFAULT);
                byte[] encryptedKey = Base64.decode(split[1], Base64.DEFAULT);

                byte[] stringBytes = null;
                // If RSA decryption fails, stringBytes stays null. The Base64.decode on the next
                // line then throws, the outer catch takes it, and the status stays 0.
                try {
                    Cipher cipher = Cipher.getInstance("RSA");
                    cipher.init(Cipher.DECRYPT_MODE, pubKey);
                    stringBytes = cipher.doFinal(encryptedKey);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // The RSA output is itself Base64 text, and decoding it gives the raw AES key
                // bytes.
                byte[] aesKeyEncoded = Base64.decode(stringBytes, Base64.DEFAULT);

                String licenceJson;
                // Only a three-part key can produce licence JSON. A two-part key gets a null
                // licenceJson, a null licence and status 0.
                if (split.length >= 3) {
                    byte[] encryptedIv = Base64.decode(split[2], Base64.DEFAULT);
                    byte[] stringBytesX = null;
                    try {
                        Cipher cipher = Cipher.getInstance("RSA");
                        cipher.init(Cipher.DECRYPT_MODE, pubKey);
                        stringBytesX = cipher.doFinal(encryptedIv);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    byte[] aesKeyEncodedX = Base64.decode(stringBytesX, Base64.DEFAULT);

                    SecretKeySpec secretKeySpecX = new SecretKeySpec(aesKeyEncoded, "AES");
                    // AES-GCM with a 128-bit tag, using the IV from part 2. doFinal checks the tag
                    // and throws AEADBadTagException when the key, IV or ciphertext do not match,
                    // which also ends as status 0.
                    Cipher cipherX = Cipher.getInstance("AES/GCM/NoPadding");
                    cipherX.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
                                    secretKeySpecX.getEncoded(), "AES"),
                            new GCMParameterSpec(128, aesKeyEncodedX));
                    byte[] decryptedBytesEncodedX = cipherX.doFinal(encryptedLicence);
                    licenceJson = new String(decryptedBytesEncodedX);
                } else {
                    licenceJson = null;
                }

                if (licenceJson != null) {
                    // Gson maps the decrypted JSON onto SDKLicence. The type, app id, expiry date
                    // and transaction fields are read from it below and in scanTimeOut and done.
                    licenceHolder.licence = new Gson().fromJson(licenceJson, SDKLicence.class);
                }

                SDKLicence licence = licenceHolder.licence;
                // An "APP" licence must name this application's package. An "SDK" licence must
                // name the caller's package taken from octusPkgID. Any other type, or a mismatch,
                // leaves the status at 0.
                if (licence != null
                        && ((licence.getType().equals("APP") && licence.getAppId().equals(packageName))
                        || (licence.getType().equals("SDK") && parentPackage != null && licence.getAppId().equals(parentPackage)))) {
                    // The expiry text must match yyyy-MM-dd and is parsed at midnight in the
                    // device time zone. A licence therefore stops being valid once the start of
                    // its expiry day has passed, and that gives status 2.
                    Date expiryDate = new SimpleDateFormat("yyyy-MM-dd").parse(licence.getExpiryDate());
                    if (new Date().before(expiryDate)) {
                        licenceStatus = 1;
                    } else {
                        licenceStatus = 2;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (licenceStatus == 1) {
                // sdkLicence is only ever set here. done and scanTimeOut read its transaction flag
                // and its API settings from it.
                sdkLicence = licenceHolder.licence;

                // An OCR sub-type needs the on-device text recognizer to be operational. If it is
                // not, 503 goes out through sendFailureResult, which finishes the activity when a
                // receiver is set.
                if (idSubType == Utility.SubType.OCR && !checkOcrDependencies()) {
                    sendFailureResult(String.valueOf(503));
                }

                // Runs after any needed document-processing files are prepared. Showing
                // instructions delays initScanScreen until the next button is tapped.
                parseAndPrepareProteusFiles(new ProceedCallback() {
                    @Override
                    public void proceed() {
                        if (showInstructions){
                            showInstructionsScreen(savedInstanceState);
                        }
                        else {
                            initScanScreen(savedInstanceState);
                        }

                    }
                });
                return;
            }

            // Here the licence was checked and was not valid: 805 reports an expired licence, 806
            // one that was invalid or could not be read.
            scanTimeOut(licenceStatus == 2 ? "805" : "806");

        } else {
            scanTimeOut("808");
        }

    }

    /**
     * Builds the scan screen and camera for the configured document. It posts the view setup to
     * the UI thread, clears leftover files, selects the specification list, prepares Tesseract
     * data when needed, and creates the camera source or asks for permission. A null list, meaning
     * no supported combination, ends with 802.
     */
    private void initScanScreen(Bundle savedInstanceState){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setScannerViewInterface();
                showFragmentUi();
            }
        });

        try {
            // Deletes the direct children of filesDir/octus/ at the start of each session. A child
            // that is a non-empty folder fails to delete, because File.delete only removes empty
            // folders.
            String internalPath = getFilesDir() + "/octus/";
            File dir = new File(internalPath);
            if (dir.exists()) {
                File[] children = dir.listFiles();
                for (File child : children) {
                    child.delete();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<DocumentSpecification> specs = null;

        // cases follow the ordinals of Document, Country and Utility.Side
        if (idCountry != null && idType != null && idSide != null) {
            // Ordinal matching means that reordering the Document, Country or Side enums silently
            // changes which list is chosen. A combination with no branch leaves specs null and
            // ends in 802.
            switch (idType.ordinal()) {
                // Ordinal 0 gets one specification no matter which side is configured.
                case 0:
                    specs = new ArrayList<>();
                    specs.add(new DocumentSpecification(1, false, true, true, false));
                    break;
                case 1:
                    // Only the OCR and QR_CODE sub-types produce a list. For OCR, FRONT_BACK
                    // yields two entries and FRONT or BACK one entry each.
                    if (idSubType == Utility.SubType.OCR) {
                        specs = new ArrayList<>();
                        if (idSide == Utility.Side.FRONT_BACK) {
                            specs.add(new DocumentSpecification(2, false, true, true));
                            specs.add(new DocumentSpecification(2, false, true, false));
                        } else if (idSide == Utility.Side.FRONT) {
                            specs.add(new DocumentSpecification(2, false, true, true));
                        } else if (idSide == Utility.Side.BACK) {
                            specs.add(new DocumentSpecification(2, false, true, false));
                        }
                    } else if (idSubType == Utility.SubType.QR_CODE) {
                        specs = new ArrayList<>();
                        specs.add(new DocumentSpecification(1, false, false, false, true));
                    }
                    break;
                case 2:
                    // For document ordinal 2, only country ordinals 100 and 159 are supported.
                    // Side ordinal 0 and ordinal 1 give one entry each, and any other side ordinal
                    // gives both entries in that order.
                    if (idCountry.ordinal() == 100) {
                        specs = new ArrayList<>();
                        switch (idSide.ordinal()) {
                            case 0:
                                specs.add(new DocumentSpecification(2, false, true, true));
                                break;
                            case 1:
                                specs.add(new DocumentSpecification(2, false, true, false));
                                break;
                            default:
                                specs.add(new DocumentSpecification(2, false, true, true));
                                specs.add(new DocumentSpecification(2, false, true, false));
                                break;
                        }
                    } else if (idCountry.ordinal() == 159) {
                        specs = new ArrayList<>();
                        switch (idSide.ordinal()) {
                            case 0:
                                specs.add(new DocumentSpecification(2, false, true, true, false));
                                break;
                            case 1:
                                specs.add(new DocumentSpecification(2, false, false, false, true));
                                break;
                            default:
                                specs.add(new DocumentSpecification(2, false, true, true, false));
                                specs.add(new DocumentSpecification(2, false, false, false, true));
                                break;
                        }
                    }
                    break;
                case 3:
                    // The MRZ sub-type is checked before any country, so it wins for every country
                    // under this document ordinal.
                    if (idSubType == Utility.SubType.MRZ) {
                        specs = new ArrayList<>();
                        switch (idSide.ordinal()) {
                            case 0:
                                specs.add(new DocumentSpecification(2, false, true, true));
                                break;
                            case 1:
                                specs.add(new DocumentSpecification(2, true, false, false));
                                break;
                            default:
                                specs.add(new DocumentSpecification(2, false, true, true));
                                specs.add(new DocumentSpecification(2, true, false, false));
                                break;
                        }
                    } else if (idCountry.ordinal() == 63) {
                        specs = new ArrayList<>();
                        switch (idSide.ordinal()) {
                            case 0:
                                specs.add(new DocumentSpecification(2, false, true, true));
                                break;
                            case 1:
                                specs.add(new DocumentSpecification(2, false, true, false));
                                break;
                            default:
                                specs.add(new DocumentSpecification(2, false, true, true));
                                specs.add(new DocumentSpecification(2, false, true, false));
                                break;
                        }
                    } else if (idCountry.ordinal() == 197) {
                        specs = new ArrayList<>();
                        specs.add(new DocumentSpecification(1, false, true, false, false));
                    } else if (idCountry.ordinal() == 230) {
                        specs = new ArrayList<>();
                        specs.add(new DocumentSpecification(2, false, false, true));
                        specs.add(new DocumentSpecification(2, true, false, false));
                    } else if (idCountry.ordinal() == 237) {
                        specs = new ArrayList<>();
                        specs.add(new DocumentSpecification(1, false, true, true, false));
                    }
                    break;
                // Ordinals 4 and 5 share one side-driven list and do not depend on the country.
                case 4:
                case 5:
                    specs = new ArrayList<>();
                    switch (idSide.ordinal()) {
                        case 0:
                            specs.add(new DocumentSpecification(2, true, false, true));
                            break;
                        case 1:
                            specs.add(new DocumentSpecification(2, false, true, false));
                            break;
                        default:
                            specs.add(new DocumentSpecification(2, true, false, true));
                            specs.add(new DocumentSpecification(2, false, true, false));
                            break;
                    }
                    break;
                // The country is read once into a local and compared against ordinals 159, 230,
                // 100 and 13. For ordinal 100 the sub-type then picks QR or OCR, and any other
                // country leaves specs null.
                case 6: {
                    int country = idCountry.ordinal();
                    if (country == 159) {
                        specs = new ArrayList<>();
                        switch (idSide.ordinal()) {
                            case 0:
                                specs.add(new DocumentSpecification(2, false, true, true, false));
                                break;
                            case 1:
                                specs.add(new DocumentSpecification(2, false, false, false, true));
                                break;
                            default:
                                specs.add(new DocumentSpecification(2, false, true, true, false));
                                specs.add(new DocumentSpecification(2, false, false, false, true));
                                break;
                        }
                    } else if (country == 230) {
                        specs = new ArrayList<>();
                        specs.add(new DocumentSpecification(1, false, true, true));
                    } else if (country == 100 && idSubType == Utility.SubType.QR_CODE) {
                        specs = new ArrayList<>();
                        specs.add(new DocumentSpecification(1, false, false, false, true));
                    } else if (country == 13 || (country == 100 && idSubType == Utility.SubType.OCR)) {
                        specs = new ArrayList<>();
                        // FRONT_BACK here adds the same specification twice, so the list size is 2
                        // and the two-side timer applies.
                        if (idSide == Utility.Side.FRONT_BACK) {
                            specs.add(new DocumentSpecification(2, false, true, false));
                            specs.add(new DocumentSpecification(2, false, true, false));
                        } else if (idSide == Utility.Side.FRONT) {
                            specs.add(new DocumentSpecification(2, false, true, false));
                        } else if (idSide == Utility.Side.BACK) {
                            specs.add(new DocumentSpecification(2, false, true, false));
                        }
                    }
                    break;
                }
                // These document ordinals always get one entry, which selects the single-side
                // timer in startScanTimer.
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 14:
                case 15:
                case 16:
                    specs = new ArrayList<>();
                    specs.add(new DocumentSpecification(1, false, true, false, false));
                    break;
                case 12:
                case 13:
                    specs = new ArrayList<>();
                    // Side ordinals 0 and 1 both give one entry; any other side gives two
                    // identical entries.
                    switch (idSide.ordinal()) {
                        case 0:
                        case 1:
                            specs.add(new DocumentSpecification(2, false, true, false, false));
                            break;
                        default:
                            specs.add(new DocumentSpecification(2, false, true, false, false));
                            specs.add(new DocumentSpecification(2, false, true, false, false));
                            break;
                    }
                    break;
                case 17:
                    // Ordinal 17 is supported only with the CODE_39 sub-type.
                    if (idSubType == Utility.SubType.CODE_39) {
                        specs = new ArrayList<>();
                        specs.add(new DocumentSpecification(1, false, false, false, true));
                    }
                    break;
                default:
                    break;
            }
        }

        // Kept so that a camera source built later, after the permission prompt or on resume, uses
        // the same list.
        this.idSpecifications = specs;

        if(specs != null)
        {
            cameraSourcePreview = (CameraSourcePreview) findViewById(R.id.preview);
            mGraphicOverlay = (GraphicOverlay) findViewById(R.id.graphicOverlay);

            // Tesseract is set up only for MRZ scans and CQL documents. CQL uses the "mcr"
            // language and MRZ uses "ocrbnew", and the static TesseractHelper fields are set
            // before the data file is copied.
            if (idSubType == Utility.SubType.MRZ || idType == Document.CQL) {
                datapath = getFilesDir() + "/tesseract/";
                language = "ocrbnew";
                if (idType == Document.CQL) {
                    language = "mcr";
                }
                TesseractHelper.dataDir = getFilesDir() + "/tesseract/";
                TesseractHelper.languageName = language;
                TesseractHelper.traineddataFile = TesseractHelper.languageName + ".traineddata";
                String traineddataDirPath = TesseractHelper.dataDir;
                if(TesseractHelper.ensureDirectory(TesseractHelper.dataDir))
                {
                    if(TesseractHelper.ensureDirectory(traineddataDirPath + "tessdata" + File.separator)) {
                        AssetManager assetManager = getAssets();
                        String file = TesseractHelper.traineddataFile;
                        String targetPath = TesseractHelper.dataDir + "tessdata" + File.separator + file;
                        // The traineddata file is copied from the assets root into
                        // filesDir/tesseract/tessdata/ only when it is not already there, so later
                        // sessions reuse the copy.
                        if (!(new File(targetPath).exists())) {
                            try {
                                InputStream inputStream = assetManager.open(file);
                                OutputStream outputStream = new FileOutputStream(targetPath);
                                byte[] buffer = new byte[1024];
                                int numBytes;
                                // InputStream.read returns -1 at the end of the stream, and the
                                // loop also stops on a zero-length read.
                                while ((numBytes = inputStream.read(buffer)) > 0) {
                                    outputStream.write(buffer, 0, numBytes);
                                }
                                inputStream.close();
                                outputStream.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
            }


            autoFocus = true;

            // RenderScript is created only on API 22 and later and only once per activity. getRs
            // hands it out, and onDestroy destroys it.
            if (rs == null && Build.VERSION.SDK_INT > 21) {
                rs = RenderScript.create(this);
            }

            // Without camera permission the source is not built here. onRequestPermissionsResult
            // builds it later from idSpecifications once access is granted, or reports 803 on
            // denial.
            int rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (rc == PackageManager.PERMISSION_GRANTED) {
                createCameraSource(autoFocus, specs);
            } else {
                requestCameraPermission();
            }


            mSoundResourceId = R.raw.beep;

            // Any earlier pool is released before a new one replaces it, so one activity holds
            // only one pool.
            if (mSoundPool != null)
                mSoundPool.release();

            // API 21 and later use the builder with media attributes and one stream; older
            // versions use the deprecated constructor in createOldSoundPool.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                mSoundPool = new SoundPool.Builder()
                        .setMaxStreams(1)
                        .setAudioAttributes(audioAttributes)
                        .build();
            } else {
                mSoundPool = createOldSoundPool();
            }

            if (mSoundResourceId != -1) {
                // SoundPool.load returns an id at once but decodes the sound in the background, so
                // a play call made right after may be silent.
                mSoundId = mSoundPool.load(this,mSoundResourceId, 1);
                // Sends the hardware volume keys to the music stream the beep plays on.
                setVolumeControlStream(AudioManager.STREAM_MUSIC);
            }


        }
        else
        {
            scanTimeOut("802");
        }
    }


    /**
     * Switches an eMandate scan to manual capture after automatic detection timed out. It turns
     * off the torch, marks the session done with detection state END, and clears the overlay. It
     * then shows the capture button, whose action calls takePictureForEmandate.
     * documentProcessFragment must exist; showFragmentUi creates it for eMandate types, and only
     * those types reach this method.
     */
    private void invokeEmandateAlternateFlow() {
        if (isFlashOn) {
            turnOffFlash();
        }
        flashLightView.setVisibility(View.GONE);
        ScanSession.sessionDone = true;
        idDetector.detectionState = ScanSession.DetectionState.END;
        if (idDetector.overlay != null) {
            idDetector.overlay.clear();
        }

        documentProcessFragment.captureAction = new DocumentProcessFragment.CaptureAction() {
            @Override
            public void onCapture() {
                takePictureForEmandate();
            }
        };
        // State 2 is what DocumentProcessFragment receives for manual capture, with its progress
        // and hint hidden and only the capture button and message shown.
        documentProcessFragment.state = 2;
        documentProcessFragment.progressView.setVisibility(View.GONE);
        documentProcessFragment.captureButton.show();
        documentProcessFragment.hintView.setVisibility(View.GONE);
        documentProcessFragment.showInstruction("Unable to detect. Please capture manually", 2);
        mHorizontalProgressBar.setVisibility(View.GONE);
    }

    @SuppressLint("InlinedApi")
    private void createCameraSource(boolean autoFocus, List<DocumentSpecification> specs) {

        if (idDetector == null) {
            idDetector = new ScanSession(this, octusConfig, mGraphicOverlay, specs,
                    idType, idSubType, idCountry, useCamera2, aadhaarNoMaskedStatus,
                    idSide, idOrientation, scanMode);
        }

        if (useCamera2) {
            Context applicationContext = getApplicationContext();
            Camera2Source camera2Source = new Camera2Source();
            if (applicationContext == null) {
                throw new IllegalArgumentException("No context supplied.");
            }
            if (idDetector == null) {
                throw new IllegalArgumentException("No detector supplied.");
            }
            Camera2Source.bindContext(camera2Source, applicationContext);
            // Facing 0 and index 0 select the first id returned by getCameraIdList.
            camera2Source.facing = 0;
            camera2Source.cameraIndex = 0;
            camera2Source.frameProcessor = camera2Source.new FrameProcessingRunnable(idDetector);
            mCamera2Source = camera2Source;
            boolean isCamera2Supported = false;
            CameraManager cameraManager = null;
            String camId = null;
            try {
                int rc = ContextCompat.checkSelfPermission(mCamera2Source.context, Manifest.permission.CAMERA);
                if (rc == PackageManager.PERMISSION_GRANTED) {
                    cameraManager = (CameraManager) mCamera2Source.context.getSystemService(Context.CAMERA_SERVICE);
                    mCamera2Source.cameraManager = cameraManager;
                    // An empty camera list throws ArrayIndexOutOfBoundsException here. The empty
                    // catch swallows it, and the code falls back to the legacy source.
                    mCamera2Source.cameraId = cameraManager.getCameraIdList()[mCamera2Source.cameraIndex];
                    camId = mCamera2Source.cameraId;
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(camId);
                    Integer hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                    // A null hardware level leaves isCamera2Supported false, which also leads to
                    // the legacy fallback.
                    if (hardwareLevel != null) {
                        isCamera2Supported = hardwareLevel != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
                    }
                }
            } catch (Exception ex) {

            }
            if (isCamera2Supported) {
                startCameraSource();
            } else {
                useCamera2 = false;
                mCamera2Source = null;
                createCameraSource(autoFocus, specs);
            }
        } else {
            // The legacy source asks for 1920x1080 at 30 fps with the flash off, and
            // continuous-picture focus only when autoFocus is true.
            CameraSource cameraSource = new CameraSource(null);
            if (idDetector == null) {
                throw new IllegalArgumentException("No detector supplied.");
            }
            CameraSource.bindContext(cameraSource, this);
            cameraSource.facing = 0;
            cameraSource.requestedPreviewWidth = PREVIEW_WIDTH;
            cameraSource.requestedPreviewHeight = PREVIEW_HEIGHT;
            cameraSource.requestedFps = 30.0f;
            cameraSource.flashMode = Camera.Parameters.FLASH_MODE_OFF;
            cameraSource.focusMode = autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null;
            // The frame processor is an inner class of the source and passes each preview frame to
            // idDetector.
            cameraSource.frameProcessor = cameraSource.new FrameProcessingRunnable(idDetector);
            mCameraSource = cameraSource;
            startCameraSource();
        }
    }

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, RC_HANDLE_CAMERA_PERM);
    }

    /**
     * Maps language ordinals to locale codes: 0 to fr, 2 to es, 3 to hi, 4 to ar. Ordinal 1 and
     * any other value fall back to en.
     */
    private void setDefaultLocale(Utility.Language langCode) {
        String lang = "en";
        switch (langCode.ordinal()) {
            case 0:
                lang = "fr";
                break;
            case 2:
                lang = "es";
                break;
            case 3:
                lang = "hi";
                break;
            case 4:
                lang = "ar";
                break;
            default:
                break;
        }
        LocaleHelper.setLocale(this, lang);
    }

    /**
     * Inflates the layout and loads three typefaces from assets. createFromAsset throws a
     * RuntimeException if a font file is missing, which stops onCreate. It also chooses Camera2 on
     * API 21 and later and gets the sensor manager that onResume and onPause use.
     */
    private void initActivityViews() {
        setContentView(R.layout.activity_id_scanner);

        mScannerPrimaryUIView = findViewById(R.id.container);

        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        this.useCamera2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        typefaceRegular = Typeface.createFromAsset(getAssets(), "fonts/Gotham_book_regular.otf");
        typefaceSemibold = Typeface.createFromAsset(getAssets(), "fonts/GothamMedium.ttf");
        typefaceBold = Typeface.createFromAsset(getAssets(), "fonts/Gotham_bold_regular.ttf");
        viewInitScreen = findViewById(R.id.view_init_progress_screen);

        TextView v1 = (TextView) findViewById(R.id.front_anim_text0);
        v1.setTypeface(typefaceRegular);
        v1 = (TextView) findViewById(R.id.front_anim_text1);
        v1.setTypeface(typefaceRegular);
        v1 = (TextView) findViewById(R.id.front_anim_text2);
        v1.setTypeface(typefaceRegular);
        v1 = (TextView) findViewById(R.id.front_anim_text3);
        v1.setTypeface(typefaceRegular);
        Button b1 = (Button) findViewById(R.id.front_anim_text1pre);
        b1.setTypeface(typefaceRegular);
        b1 = (Button) findViewById(R.id.front_anim_text2pre);
        b1.setTypeface(typefaceRegular);
        b1 = (Button) findViewById(R.id.front_anim_text3pre);
        b1.setTypeface(typefaceRegular);
    }

    /**
     * Reads the three required intent extras: the result receiver, the config, and the caller's
     * class name. Any missing one throws IllegalArgumentException out of onCreate, so no result
     * can be sent for that launch.
     */
    private void initVariables() {

        Bundle extras = getIntent().getExtras();

        if (extras == null) {
            throw new IllegalArgumentException("intent extras are null");
        }

        if (extras.getParcelable("OCTUS_CALLBACK") != null) {
            resultReceiver = extras.getParcelable("OCTUS_CALLBACK");
        } else {
            throw new IllegalArgumentException("instance of OctusResultCallback is null");
        }

        if (extras.getParcelable("OCTUS_SETTINGS") != null) {
            octusConfig = extras.getParcelable("OCTUS_SETTINGS");
        } else {
            throw new IllegalArgumentException("instance of OctusConfig is null");
        }

        if (extras.getString("OCTUS_CLASS_REFERENCE") != null) {
            octusPkgID = extras.getString("OCTUS_CLASS_REFERENCE");

        } else {
            throw new IllegalArgumentException("instance of Context/Activity is null");
        }


    }

    /**
     * Positions the scan box guidelines 100 ms later on the UI thread. On phones, fixed fractions
     * set all four sides. On tablets, the box width is worked out from its height so the box keeps
     * a set aspect ratio and stays centred. Tablet example at 1600x2560 with the default ratios:
     * 2560 x 0.30 x 1.54 = 1182.7 px of width, which is 0.739 of the width, giving start 0.130 and
     * end 0.870.
     */
    private void initialiseCardBoxUiConstraints() {

        topGuideline = (Guideline) findViewById(R.id.guideline);
        bottomGuideline = (Guideline) findViewById(R.id.guideline2);
        startGuideline = (Guideline) findViewById(R.id.guideline3);
        endGuideline = (Guideline) findViewById(R.id.guideline4);
        animator = null;


        TimerTask guideTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                        int wPixels = displayMetrics.widthPixels;
                        int hPixels = displayMetrics.heightPixels;
                        float lengthC = -1f;
                        // For VID documents with country IN, only the bottom guideline moves; the
                        // top keeps its layout value. The tablet height fraction is a fixed 0.60
                        // here rather than the distance between the guidelines.
                        if (idType == Document.VID && idCountry == Country.IN) {
                            changeGuidelinePercentage(bottomGuideline, 0.82f);
                            if (isTablet) {
                                lengthC = ((hPixels * 0.60f) * 0.65f) / wPixels;
                            } else {
                                changeGuidelinePercentage(startGuideline, 0.15f);
                                changeGuidelinePercentage(endGuideline, 0.85f);
                                return;
                            }
                        } else if (idType == Document.CQL) {
                            changeGuidelinePercentage(topGuideline, 0.1f);
                            changeGuidelinePercentage(bottomGuideline, 0.90f);
                            if (isTablet) {
                                lengthC = ((hPixels * (0.9f - 0.1f)) * 0.43f) / wPixels;
                            }else {
                                changeGuidelinePercentage(startGuideline, 0.12f);
                                changeGuidelinePercentage(endGuideline, 0.88f);
                                return;
                            }

                        } else if(idSubType == Utility.SubType.QR_CODE || idSubType == Utility.SubType.CODE_39){
                            changeGuidelinePercentage(topGuideline, 0.32f);
                            changeGuidelinePercentage(bottomGuideline, 0.68f);
                            if (isTablet) {
                                lengthC = ((hPixels * 0.36f) * 1f) / wPixels;
                            }else {
                                changeGuidelinePercentage(startGuideline, 0.12f);
                                changeGuidelinePercentage(endGuideline, 0.88f);
                                return;
                            }

                        } else {
                            changeGuidelinePercentage(topGuideline, 0.28f);
                            changeGuidelinePercentage(bottomGuideline, 0.58f);
                            if (isTablet) {
                                lengthC = ((hPixels * (0.58f - 0.28f)) * 1.54f) / wPixels;
                            }else {
                                changeGuidelinePercentage(startGuideline, 0.08f);
                                changeGuidelinePercentage(endGuideline, 0.92f);
                                return;
                            }
                        }

                        // Centres the box: the leftover width is split evenly between the two
                        // sides, so start is (1 - width) / 2 and end is start + width.
                        float g1 = (1f - lengthC) / 2f;
                        float g2 = g1 + lengthC;
                        changeGuidelinePercentage(startGuideline, g1);
                        changeGuidelinePercentage(endGuideline, g2);

                    }
                });
            }
        };
        // Kept in a field so done and clearMemReferences can cancel the delayed layout if the scan
        // ends first.
        guidelineTimer = new Timer();
        guidelineTimer.schedule(guideTask, 100);

    }

    /**
     * True for screens whose size class is LARGE or XLARGE.
     */
    static public boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public RenderScript getRs() {
        return this.rs;
    }

    /**
     * Restarts the timeout and progress bar for the second side. It cancels the running countdown
     * and the previous doubleSideTimer, schedules a fresh 801 task with the duplex delay, and
     * redraws the progress bar. In AUTO mode, detection resumes (sessionDone cleared) only after
     * 3000 ms, which gives time to turn the card over.
     */
    private void nextPageScanning() {

        final TimerTask doubleSideTask = new TimerTask() {
            @Override
            public void run() {
                timeoutTaskMethod("801");
            }
        };


        if (mProgressBarCountdownTimer != null) {
            mProgressBarCountdownTimer.cancel();
        }
        mHorizontalProgressBar.setProgress(0);
        if (smoothAnimation != null) {
            smoothAnimation.end();
        }


        if (doubleSideTimer != null) {
            doubleSideTimer.cancel();
        }
        doubleSideTimer = new Timer();
        doubleSideTimer.schedule(doubleSideTask, duplexTimerDelay);
        setProgressBarTimer(duplexTimerDelay);

        if (scanMode == Utility.ScanMode.AUTO) {
            Timer awaitScan = new Timer();
            awaitScan.schedule(new TimerTask() {
                @Override
                public void run() {
                    ScanSession.sessionDone = false;
                }
            }, 3000);
        } else {
            ScanSession.sessionDone = false;
        }
    }

    /**
     * Ordinal 1 vibrates, ordinal 2 does nothing, and ordinal 3 vibrates and beeps. Ordinal 0 and
     * any other value only beep.
     */
    private void notificationAlert(Utility.Alert notifType) {

        switch (notifType.ordinal()) {
            case 1:
                shakeIt();
                break;
            case 2:
                break;
            case 3:
                shakeIt();
                soundNotification();
                break;
            default:
                soundNotification();
                break;
        }
    }

    /**
     * Only eMandate documents need the extra files. If they are not ready, the splash view is
     * shown and the files are extracted and cleaned up on the executor. On failure, 501 is sent.
     * The finally block always posts proceed and hides the splash on the UI thread, even after an
     * error. Other document types proceed at once on the calling thread.
     */
    private void parseAndPrepareProteusFiles(ProceedCallback proceedCallback) {


        if (Document.isDocumentOfTypeEmandate(octusConfig.getDocumentType())) {

            executorService.execute(() -> {

                try {

                    File filesDir = getFilesDir();
                    AssetManager assetManager = getAssets();
                    boolean needToShowSplash = false;

                    // The same numeric argument goes to isReady and extractFiles, so the readiness
                    // check and the extraction refer to the same file set.
                    if (!ProteusFileHelper.isReady(filesDir, 1449405266)) {

                        needToShowSplash = true;
                        runOnUiThread(() -> {
                            viewInitScreen.setVisibility(View.VISIBLE);
                        });

                        ProteusFileHelper.extractFiles(filesDir, assetManager, 1449405266);

                    }

                    if (needToShowSplash) {
                        ProteusFileHelper.cleanUp(filesDir);
                    }


                } catch (Exception ex) {
                    runOnUiThread(() -> {
                        sendFailureResult(String.valueOf(501));
                    });
                    ex.printStackTrace();
                } finally {
                    runOnUiThread(() -> {
                        proceedCallback.proceed();
                        viewInitScreen.setVisibility(View.GONE);
                    });
                }
            });
        } else {
            proceedCallback.proceed();
        }
    }

    /**
     * Checks Google Play services first. If they are not available, an error dialog is shown, but
     * the camera still starts. The Camera2 branch shows a TextureView and the legacy branch a
     * SurfaceView. Each view is added only while the preview is not yet running, so a restart
     * reuses the view already present.
     */
    private void startCameraSource() {
        final int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg = GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS);
            dlg.show();
        }

        if (useCamera2 && mCamera2Source != null) {

            try {
                // Once the preview has a size, AUTO mode clears sessionDone so frames are
                // processed. The scan timer starts only before the first pause, because after a
                // resume the timers set up earlier are kept.
                cameraSourcePreview.previewSizeListener = new CameraSourcePreview.PreviewSizeListener() {
                    @Override
                    public void onPreviewSize(int y, int x) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (scanMode == Utility.ScanMode.AUTO) {
                                    ScanSession.sessionDone = false;
                                    if (wasActivityResumed == false) {
                                        startScanTimer();
                                    }
                                }
                            }
                        });

                    }
                };
                cameraSourcePreview.useAltSource = false;
                cameraSourcePreview.secondarySource = mCamera2Source;
                cameraSourcePreview.startPending = true;
                if (!cameraSourcePreview.isRunning) {
                    cameraSourcePreview.addView(cameraSourcePreview.textureView);
                    cameraSourcePreview.isRunning = true;
                }
                cameraSourcePreview.startCamera();
            } catch (IOException e) {
            } catch (Exception ex) {
                mCamera2Source.release();
                mCamera2Source = null;
                scanTimeOut("814");
            }

        } else if (!useCamera2 && mCameraSource != null) {

            try {
                cameraSourcePreview.previewSizeListener = new CameraSourcePreview.PreviewSizeListener() {
                    @Override
                    public void onPreviewSize(int y, int x) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (scanMode == Utility.ScanMode.AUTO) {
                                    ScanSession.sessionDone = false;
                                    if (wasActivityResumed == false) {
                                        startScanTimer();
                                    }
                                }
                            }
                        });

                    }
                };
                cameraSourcePreview.useAltSource = true;
                cameraSourcePreview.primarySource = mCameraSource;
                cameraSourcePreview.startPending = true;
                if (!cameraSourcePreview.isRunning) {
                    cameraSourcePreview.addView(cameraSourcePreview.surfaceView);
                    cameraSourcePreview.isRunning = true;
                }

                cameraSourcePreview.startCamera();
            } catch (IOException e) {
            } catch (Exception ex) {
                ex.printStackTrace();
                ex.getMessage();
                mCameraSource.release();
                mCameraSource = null;
                scanTimeOut("814");
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which initActivityViews calls
        // next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initActivityViews();
        initVariables();
        initConfig(savedInstanceState);
    }






    @Override
    public void onBackPressed() {
        // super pops the top fragment or finishes the activity. The 804 failure is sent either
        // way, and it finishes the activity when a receiver is set.
        super.onBackPressed();
        scanTimeOut("804");//User Initiated exit
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array, which means the request was interrupted, matches neither
        // branch, so the method returns without a camera and without a result.
        int rcv = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
        if (requestCode == RC_HANDLE_CAMERA_PERM) {
            if (grantResults.length != 0 && rcv == PackageManager.PERMISSION_GRANTED) {
                boolean autoFocus = getIntent().getBooleanExtra(AutoFocus, true);
                createCameraSource(autoFocus, idSpecifications);
                // AUTO mode starts the timeout here right after the source is built; MANUAL waits
                // for the scan button.
                if (scanMode == Utility.ScanMode.AUTO) {
                    startScanTimer();
                }
                return;
            } else if (grantResults.length != 0 && rcv == PackageManager.PERMISSION_DENIED) {
                scanTimeOut("803");
            }

            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera is rebuilt only after an earlier onPause. The Camera2 path builds a fresh
        // source through createCameraSource, while the legacy path restarts the existing one.
        if (wasActivityResumed == true) {
            if (useCamera2) {
                createCameraSource(autoFocus, idSpecifications);
            } else {
                startCameraSource();
            }
        }

        Sensor gSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (gSensor != null) {
            // Orientation events feed mPitch and mRoll through onSensorChanged, at normal
            // sampling, only while the activity is in the foreground.
            mSensorManager.registerListener(this, gSensor, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Marks that a pause happened, so the next onResume restarts the camera.
        wasActivityResumed = true;

        if (cameraSourcePreview != null) {
            cameraSourcePreview.stopCamera();
        }

        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // not in use
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // Orientation ordinal 0 copies pitch (values[1]) and roll (values[2]) in degrees.
            // Ordinal 1 pins both to zero, so tilt has no effect for flat scans.
            switch (idOrientation.ordinal()) {
                case 0:
                    mPitch = event.values[1];
                    mRoll = event.values[2];
                    break;
                case 1:
                    mPitch = 0;
                    mRoll = 0;
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraSourcePreview != null) {
            cameraSourcePreview.stopCamera();
        }
        if (mSoundPool != null)
            mSoundPool.release();

        findViewById(R.id.top_left_view).setVisibility(View.GONE);
        findViewById(R.id.top_right_view).setVisibility(View.GONE);
        findViewById(R.id.bottom_left_view).setVisibility(View.GONE);
        findViewById(R.id.bottom_right_view).setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (idDetector != null) {
            if (idDetector.faceDetector != null) {
                idDetector.faceDetector.release();
                idDetector.faceDetector = null;
                idDetector.release();
            }
            if (idDetector.barcodeDetector != null) {
                idDetector.barcodeDetector.release();
                idDetector.barcodeDetector = null;
            }
            if (idDetector.result != null) {
                idDetector.result = null;
            }
            if (idDetector.textRecognizer != null) {
                idDetector.textRecognizer.release();
                idDetector.textRecognizer = null;
            }
            idDetector = null;
        }

        if (cameraSourcePreview != null) {
            if (cameraSourcePreview.primarySource != null) {
                cameraSourcePreview.primarySource.release();
                cameraSourcePreview.primarySource = null;
            }
            if (cameraSourcePreview.secondarySource != null) {
                cameraSourcePreview.secondarySource.release();
                cameraSourcePreview.secondarySource = null;
            }
            cameraSourcePreview = null;
        }

        if (rs != null) {
            rs.destroy();
        }

        clearMemReferences();
    }

    public void setRs(RenderScript rs) {
        this.rs = rs;
    }

    /**
     * Shows the text as an error on the back-side fragment, or hides and clears it for an empty
     * string. backFragment and its errorTextView must exist, and a null string throws on the UI
     * thread.
     */
    public void setIdErrorBack(String errorBack) {
        final String text = errorBack;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BackFragment fragment = backFragment;
                if (!text.isEmpty()) {
                    fragment.errorTextView.setVisibility(View.VISIBLE);
                    fragment.errorTextView.setText(text);
                } else {
                    fragment.errorTextView.setVisibility(View.GONE);
                    fragment.errorTextView.setText("");
                }
            }
        });
    }

    /**
     * Same as setIdErrorBack for the front fragment. A NullPointerException, for example while
     * frontFragment is not yet created, is caught and only logged.
     */
    public void setIdErrorFront(String errorFront) {
        final String text = errorFront;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    FrontFragment fragment = frontFragment;
                    if (!text.isEmpty()) {
                        fragment.errorTextView.setText(text);
                        fragment.errorTextView.setVisibility(View.VISIBLE);
                    } else if (fragment.errorTextView != null) {
                        fragment.errorTextView.setVisibility(View.GONE);
                    }
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public void setIdTypeBackSide(String idTypeBackSide) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // the back side shows no document type label
            }
        });
    }

    /**
     * Sets the document type label on the front fragment and fades it to full opacity over 300 ms.
     * A ViewPropertyAnimator starts by itself on the next frame, so no start call is needed.
     */
    public void setIdTypeFrontSide(String idTypeFrontSide) {
        final String text = idTypeFrontSide;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrontFragment fragment = frontFragment;
                fragment.idTypeTextView.setText(text);
                fragment.idTypeTextView.setVisibility(View.VISIBLE);
                fragment.idTypeTextView.animate()
                        .alpha(1f)
                        .setDuration(300)
                        .setInterpolator(new AccelerateDecelerateInterpolator());
            }
        });
    }

    public void setScanTextForUI(String scanText) {
        final String text = scanText;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null text leaves the current label unchanged.
                if (text != null) {
                    frontFragment.scanTextView.setText(text);
                }
            }
        });
    }

    public void setQrScanningText(String text1) {
        final String text = text1;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                QrFragment fragment = qrFragment;
                fragment.scanTextView.setText(text);
                fragment.scanTextView.setVisibility(View.VISIBLE);
                fragment.scanTextView.animate()
                        .alpha(1f)
                        .setDuration(300)
                        .setInterpolator(new AccelerateDecelerateInterpolator());
                // The blink runs only once per fragment, guarded by its animated flag. It goes
                // from alpha 0 to 1 over 1000 ms and reverses once, about 2000 ms in all. The
                // listener is added after start and still gets the end event.
                if (!fragment.animated) {
                    fragment.animated = true;
                    ObjectAnimator blinkAnimator = ObjectAnimator.ofFloat(fragment.scanBoxView, "alpha", 0f, 1f);
                    blinkAnimator.setDuration(1000);
                    blinkAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    blinkAnimator.setRepeatCount(1);
                    blinkAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                    blinkAnimator.start();
                    blinkAnimator.addListener(new QrAnimationListener(fragment));
                    fragment.scanBoxView.reset();
                    fragment.scanBoxView.invalidate();
                }
            }
        });
    }

    /**
     * Forwards the detected QR corner points to the fragment's points view on the UI thread.
     */
    public void setQrScanningPoints(Point[] points) {
        final Point[] pointArray = points;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                qrFragment.pointsView.setPoints(pointArray);
            }
        });
    }

    public boolean isTimeout() {
        return timeout;
    }

    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
    }

    /**
     * Builds the transaction key "country|type|subType|side", which needs idCountry and idType set
     * because toString is called on both. Only 801 with a transactional licence is reported to the
     * transaction service, with "|TIMEOUT" added and ErrorCallback given the code. Every other
     * case sends the failure code to the receiver on the UI thread.
     */
    public void scanTimeOut(String errorCode) {

        final String errCode = errorCode;
        String transactionKey = idCountry.toString() + "|" + idType.toString() + "|" + idSubType + "|" + idSide;
        String timeoutSuffix = errCode.equals("801") ? "|TIMEOUT" : "";

        if (sdkLicence != null && sdkLicence.getTransactional() == 1 && errCode.equals("801")) {
            SDKTransactionManager transactionManager = new SDKTransactionManager(sdkLicence.getApiBaseURL(), sdkLicence.getApiKey(), sdkLicence.getApiSec());
            transactionManager.sendTransactionInfo(sdkLicence.getAppId(), "OCTUS", transactionKey.toUpperCase() + timeoutSuffix, new ErrorCallback(this, errCode));

        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sendFailureResult(errCode);
                }
            });
        }
    }

    /**
     * Sends code 1001 with the result under "SCANNED_DATA" and finishes. With no receiver, nothing
     * is sent and the activity stays open.
     */
    final void sendSuccessResult(OctusResult result) {
        if (resultReceiver != null) {
            Bundle data = new Bundle();
            data.putParcelable("SCANNED_DATA", result);
            this.resultReceiver.send(1001, data);
            finish();
        }
    }

    /**
     * Sends code 1002 with the code under "ERROR_CODE" and finishes. Like the success path, it
     * does nothing without a receiver.
     */
    public void sendFailureResult(String error) {
        if (resultReceiver != null) {

            Bundle data = new Bundle();
            data.putString("ERROR_CODE", error);
            this.resultReceiver.send(1002, data);
            finish();
        }
    }


    /**
     * Completes the scan with the detector's result. It adds the country, sub-type, side and
     * data-point mode, alerts the user, and cancels the timers. A transactional licence shows the
     * waiting view and reports the transaction, and ScanResultCallback receives the result.
     * Otherwise the result is sent at once. sdkLicence must be set, which happens only after a
     * valid licence.
     */
    public void done(OctusResult scanResult, String condition) {

        final OctusResult result = scanResult;
        final String event = condition;

        result.setDocumentCountry(idCountry.toString());
        result.setDocumentSubType(idSubType.toString());
        result.setDocumentSide(idSide.toString());
        result.setDataPointAll(isDataPointALL ? "true" : "false");
        int transactionFlag = sdkLicence.getTransactional();

        if (transactionFlag == 1) {

            // A "timeout" event only vibrates; any other event uses the configured alert.
            if (event.equals("timeout")) {
                shakeIt();
            } else {
                notificationAlert(finalNotificationMethod);
            }

            if (defaultTimer != null) {
                destroyTimers(defaultTimer);
            }

            if (doubleSideTimer != null) {
                destroyTimers(doubleSideTimer);
            }

            if (guidelineTimer != null) {
                destroyTimers(guidelineTimer);
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopScanbarAnimator();
                    mHorizontalProgressBar.setVisibility(View.GONE);
                    mScanCompleteProgressBar.setVisibility(View.VISIBLE);
                    mSuccessScanTv.setVisibility(View.VISIBLE);
                }
            });
            // Same key format as scanTimeOut, upper-cased, but without the TIMEOUT suffix even
            // when the event was a timeout.
            String transactionKey = idCountry.toString() + "|" + idType.toString() + "|" + idSubType + "|" + idSide;
            SDKTransactionManager transactionManager = new SDKTransactionManager(sdkLicence.getApiBaseURL(), sdkLicence.getApiKey(), sdkLicence.getApiSec());
            transactionManager.sendTransactionInfo(sdkLicence.getAppId(), "OCTUS", transactionKey.toUpperCase(), new ScanResultCallback(this, result));

        } else {

            if (event.equals("timeout")) {
                shakeIt();
            } else {
                notificationAlert(finalNotificationMethod);
            }

            if (defaultTimer != null) {
                destroyTimers(defaultTimer);
            }

            if (doubleSideTimer != null) {
                destroyTimers(doubleSideTimer);
            }

            if (guidelineTimer != null) {
                destroyTimers(guidelineTimer);
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopScanbarAnimator();
                    sendSuccessResult(result);
                }
            });
        }
    }


    /**
     * Stops the ripple pulse, cancels every timer and animator, and drops view references so the
     * destroyed activity holds nothing live. invokeCustomSnackBar and stopScanbarAnimator do
     * nothing once scannerLayout or scannerBar is null.
     */
    private void clearMemReferences() {

        if (mRipplePulseLayout != null) {

            if (mRipplePulseLayout.animating) {
                mRipplePulseLayout.pulseAnimator.end();
                mRipplePulseLayout.pulseView.setVisibility(View.INVISIBLE);
                mRipplePulseLayout.animating = false;
            }

            mRipplePulseLayout = null;
        }

        if (defaultTimer != null) {
            destroyTimers(defaultTimer);
        }

        if (doubleSideTimer != null) {
            destroyTimers(doubleSideTimer);
        }

        if (guidelineTimer != null) {
            destroyTimers(guidelineTimer);
        }

        if (mProgressBarCountdownTimer != null) {
            mProgressBarCountdownTimer.cancel();
            mProgressBarCountdownTimer = null;
        }

        if (smoothAnimation != null) {
            smoothAnimation.cancel();
            smoothAnimation = null;
        }

        if (gdDimenValuesAnimator != null) {
            gdDimenValuesAnimator.cancel();
            gdDimenValuesAnimator = null;
        }

        mGraphicOverlay = null;

        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        scannerLayout = null;
        scannerBar = null;

        topGuideline = null;
        bottomGuideline = null;
        endGuideline = null;
        startGuideline = null;

    }

    /**
     * Runs on the UI thread after a side is read. Side 1 of a multi-side document flips to the
     * back fragment and waits for the next side. A side at or past the list size finishes the scan
     * after 1000 ms. Example: with two specs, side 1 flips and side 2 finishes. With one spec,
     * side 1 skips the flip because sideCount is 1, and 1 >= 1 finishes.
     */
    public void pageScanningDone(final int currentSide, final int sideCount, final Document type) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                notificationAlert(finalNotificationMethod);

                if (currentSide == 1 && sideCount > 1) {

                    flipCard(type);

                    // MANUAL mode waits for the scan button and replaces the two-side timeout with
                    // an 813 task. doubleSideTimer must already exist, which startScanTimer
                    // ensures for two-spec lists.
                    if (scanMode == Utility.ScanMode.MANUAL) {

                        final TimerTask doubleSideTask = new TimerTask() {
                            @Override
                            public void run() {
                                timeoutTaskMethod("813");// User Not acknowledged
                            }
                        };
                        doubleSideTimer.cancel();
                        doubleSideTimer = new Timer();
                        doubleSideTimer.schedule(doubleSideTask, duplexTimerDelay);
                        stopScanbarAnimator();
                        mHorizontalProgressBar.setVisibility(View.GONE);
                        mScanActionBtn.show();
                        mRipplePulseLayout.setVisibility(View.VISIBLE);
                        mScanActionBtn.setEnabled(true);

                        mScanActionBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mScanActionBtn.setEnabled(false);
                                        setIdErrorBack("");
                                        mRipplePulseLayout.setVisibility(View.GONE);
                                        mScanActionBtn.hide();
                                        mHorizontalProgressBar.setVisibility(View.VISIBLE);
                                        stopScanbarAnimator();
                                        startScanbarAnimator();
                                    }
                                });
                                // nextPageScanning cancels the 813 timer and starts the normal 801
                                // timeout for the second side.
                                nextPageScanning();
                            }
                        });
                    } else {
                        nextPageScanning();
                    }

                } else if (currentSide >= idSpecifications.size()) {

                    stopScanbarAnimator();
                    // The last-side path shows the "Timeout" message and later calls done with the
                    // "timeout" event, so the user gets a vibration instead of the configured
                    // alert. done runs only if the detector still holds a result after the delay.
                    invokeCustomSnackBar("Timeout");
                    // Force the result after a short delay
                    TimerTask timer = new TimerTask() {
                        @Override
                        public void run() {
                            if (idDetector != null && idDetector.result != null) {
                                OctusResult scanResult = idDetector.result;
                                done(scanResult, "timeout");
                            }
                        }
                    };
                    new Timer().schedule(timer, 1000);

                }
            }
        });
    }

    /**
     * The snackbar is anchored to the scanner layout with centred text. Before
     * setScannerViewInterface, or after clearMemReferences, scannerLayout is null and no message
     * is shown.
     */
    private void invokeCustomSnackBar(String msg) {

        if (scannerLayout != null) {
            Snackbar snackbar = Snackbar.make(scannerLayout, msg, Snackbar.LENGTH_LONG);
            TextView snackBarTextview = (TextView) (snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text));
            snackBarTextview.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            snackbar.show();
        }

    }

    /**
     * A null guideline, for example after clearMemReferences, is skipped. Setting the layout
     * params again is what makes the ConstraintLayout lay out the new position.
     */
    public void changeGuidelinePercentage(Guideline guideline, float percentage) {
        if (guideline != null) {
            ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
            clp.guidePercent = percentage;
            guideline.setLayoutParams(clp);
        }
    }

    /**
     * Waits for the next layout pass so the scanner layout has a height, then sweeps the bar from
     * 10% to 90% of that height and back forever, 1200 ms each way. Example: a height of 600 px
     * moves the bar between 60 and 540 px. The listener removes itself after one run. AUTO mode
     * adds a 100 ms start delay.
     */
    public void startScanbarAnimator() {

        scannerLayout.setVisibility(View.VISIBLE);
        scannerBar.setVisibility(View.VISIBLE);

        scannerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scannerBar.setTranslationY((float) (scannerLayout.getHeight() * 0.10));

                if (animator != null) {
                    animator.cancel();
                }

                animator = null;

                float from = (float) (scannerLayout.getHeight() * 0.10);
                float to = (float) (scannerLayout.getHeight() * 0.90);

                animator = ObjectAnimator.ofFloat(scannerBar, "translationY", from, to);
                animator.setRepeatMode(ObjectAnimator.REVERSE);
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(1200);
                if (scanMode == Utility.ScanMode.AUTO) {
                    animator.setStartDelay(100);
                }
                animator.start();

                scannerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * Hides the bar and moves it back on the UI thread, but cancels the animator on the calling
     * thread. Nothing happens once scannerBar is null.
     */
    public void stopScanbarAnimator() {
        if (scannerBar != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    scannerBar.setVisibility(View.GONE);
                    scannerBar.setTranslationY(scannerLayout.getTop());
                }
            });


            if (animator != null) {
                animator.cancel();
            }
        }
    }

    /**
     * These update helpers post to the UI thread, and each needs its fragment created by
     * showFragmentUi for the matching document type.
     */
    public void updateInstructionDocumentMandate(String instruction) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                documentProcessFragment.showInstruction(instruction, 1);
            }
        });
    }

    public void updateInstructionForm16(String instruction, int state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cardForm16Fragment.showInstruction(instruction);
            }
        });
    }

    public void updateProgressDocumentMandate(boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                documentProcessFragment.progressView.setVisibility(show ? View.VISIBLE : View.GONE);

            }
        });
    }

    public void updateDebugTextDocumentMandate(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                documentProcessFragment.debugText.setText(text);

            }
        });
    }

    /**
     * Takes one still picture for an eMandate after the alternate flow is triggered. The Camera2
     * path sets an image callback and starts an autofocus trigger with state 1. The legacy path
     * calls takePicture under the camera lock and skips the call when the camera is closed. Both
     * paths pass the JPEG bytes to storeEmandateManualCaptureData.
     */
    public void takePictureForEmandate() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateProgressDocumentMandate(true);
                if (useCamera2) {
                    Camera2Source camera2Source = mCamera2Source;
                    camera2Source.shutterCallback = new Camera2Source.ShutterCallback() {
                        @Override
                        public void onShutter() {

                        }
                    };
                    camera2Source.imageAvailableListener.imageCallback = new Camera2Source.ImageCallback() {
                        @Override
                        public void onImageAvailable(Image image) {
                            storeEmandateManualCaptureData(convertImageToBytes(image));
                        }
                    };
                    try {
                        // trigger the autofocus lock, the capture callback takes the picture
                        camera2Source.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                        camera2Source.state = 1;
                        camera2Source.previewRequest = camera2Source.previewRequestBuilder.build();
                        camera2Source.captureSession.capture(camera2Source.previewRequest, camera2Source.captureCallback, camera2Source.backgroundHandler);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    CameraSource cameraSource = mCameraSource;
                    CameraSource.ShutterCallback shutterCallback = new CameraSource.ShutterCallback() {
                        @Override
                        public void onShutter() {

                        }
                    };
                    CameraSource.PictureCallback pictureCallback = new CameraSource.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data) {
                            storeEmandateManualCaptureData(data);
                        }
                    };
                    synchronized (cameraSource.cameraLock) {
                        if (cameraSource.camera != null) {
                            CameraSource.PictureStartCallback startCallback = cameraSource.new PictureStartCallback();
                            startCallback.delegate = shutterCallback;
                            CameraSource.PictureDoneCallback doneCallback = cameraSource.new PictureDoneCallback();
                            doneCallback.delegate = pictureCallback;
                            cameraSource.camera.takePicture(startCallback, null, null, doneCallback);
                        }
                    }
                }
            }
        });


    }


    /**
     * Decodes the JPEG bytes, rotates them by 90 degrees, and passes the bitmap to the detector as
     * the captured document. It then hides the waiting views and marks the page done, which moves
     * the session on.
     */
    private void storeEmandateManualCaptureData(byte[] data) {
        Bitmap originalBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, null);
        Bitmap bitmap = idDetector.rotateBitmap(originalBitmap, 90);
        idDetector.onDocumentCaptured(octusConfig.getDocumentType(), bitmap, null);
        mScanCompleteProgressBar.setVisibility(View.GONE);
        mSuccessScanTv.setVisibility(View.GONE);
        idDetector.onPageDone();

    }


    /**
     * For a JPEG Image, plane 0 holds the compressed bytes. The whole buffer capacity is copied,
     * so the array is exactly that size.
     */
    private byte[] convertImageToBytes(Image image) {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.capacity()];
        buffer.get(bytes);
        return bytes;
    }

    /**
     * Acts only when the torch is on and then swaps the icon. Any exception ends the scan with
     * 814. switchFlash posts its camera work, so failures in that work are caught and logged there
     * instead of here.
     */
    private void turnOffFlash() {
        try {
            if (isFlashOn) {
                switchFlash(false);
                flashLightView.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_off));
                isFlashOn = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.getMessage();
            scanTimeOut("814");
        }

    }

    /**
     * Mirror of turnOffFlash: acts only when the torch is off and sets the icon to on.
     */
    private void turnOnFlash() {
        try {
            if (!isFlashOn) {
                switchFlash(true);
                flashLightView.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_on));
                isFlashOn = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.getMessage();
            scanTimeOut("814");
        }

    }

    /**
     * Camera2 switches the torch by rebuilding the repeating preview request with the new flash
     * mode. The legacy camera changes its Parameters under the camera lock and skips the change
     * while the camera is closed.
     */
    public void switchFlash(final boolean turnOn) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (useCamera2) {
                    Camera2Source camera2Source = mCamera2Source;
                    try {
                        if (turnOn) {
                            camera2Source.previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                            camera2Source.captureSession.setRepeatingRequest(camera2Source.previewRequestBuilder.build(), null, null);
                        } else {
                            camera2Source.previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                            camera2Source.captureSession.setRepeatingRequest(camera2Source.previewRequestBuilder.build(), null, null);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    CameraSource cameraSource = mCameraSource;
                    synchronized (cameraSource.cameraLock) {
                        if (cameraSource.camera != null) {
                            Camera.Parameters parameters = cameraSource.camera.getParameters();
                            parameters.setFlashMode(turnOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                            cameraSource.camera.setParameters(parameters);
                        }
                    }
                }

            }
        });
    }


    /**
     * Called once the document-processing files are ready, or at once when none are needed, to
     * move on to instructions or scanning.
     */
    public interface ProceedCallback {
        void proceed();
    }


    /**
     * This method handles Alternative paths, timeout related operations
     *
     * @param error errorCode String associated with specific error defined to ensure proper flow
     */

    private void timeoutTaskMethod(final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An eMandate scan switches to manual capture unless the config skips it; a
                // skipped one fails with the code. Another type with ANY data points accepts the
                // page through onPageDone. With ALL data points, the error code is reported
                // through scanTimeOut.
                if (Document.isDocumentOfTypeEmandate(octusConfig.getDocumentType())) {
                    if (!octusConfig.isSkipDocumentAlternateCaptureMode()) {
                        invokeEmandateAlternateFlow();
                        return;
                    }
                } else if (documentDataPointType != Utility.DataPoints.ALL) {
                    idDetector.onPageDone();
                    return;
                }
                scanTimeOut(error);
            }
        });
    }


    /**
     * Pre-API-21 pool with one stream on the music stream; the quality argument 0 is the default.
     */
    private SoundPool createOldSoundPool() {
        return new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    }

    /**
     * A cancelled Timer cannot be scheduled again and throws IllegalStateException, which is why
     * the code always creates a new Timer afterwards. purge drops the cancelled tasks from its
     * queue.
     */
    private void destroyTimers(Timer timer) {
        timer.cancel();
        timer.purge();
    }


    /**
     * Binds the scanner views and sets the flash toggle and the back arrow, which sends 804.
     * eMandate documents swap to their own progress bar and skip the rest. Other types show the
     * main UI and start the ripple pulse once. MANUAL mode shows the scan button and AUTO hides
     * it, and then the guidelines are placed.
     */
    private void setScannerViewInterface() {

        scannerLayout = findViewById(R.id.scannerLayout);
        scannerBar = findViewById(R.id.scannerBar);
        flashLightView = findViewById(R.id.id_flash_on_off_view);
        octusBackButton = findViewById(R.id.id_back_arrow);
        mScanActionBtn = findViewById(R.id.scan_action_button);
        mHorizontalProgressBar = findViewById(R.id.id_horizontal_timer_progressbar);
        mScanCompleteProgressBar = findViewById(R.id.id_wait_progressbar);
        mSuccessScanTv = findViewById(R.id.id_scan_success_text);
        mSuccessScanTv.setTypeface(typefaceRegular);
        mScanCompleteProgressBar.setVisibility(View.GONE);
        mSuccessScanTv.setVisibility(View.GONE);
        mRipplePulseLayout = findViewById(R.id.layout_ripplepulse);

        flashLightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFlashOn) {
                    turnOffFlash();
                } else {
                    turnOnFlash();
                }
            }
        });

        octusBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanTimeOut("804");
            }
        });

        if (Document.isDocumentOfTypeEmandate(idType)) {
            mHorizontalProgressBar = findViewById(R.id.id_horizontal_timer_progressbar_spl_mandate);
        } else {
            mScannerPrimaryUIView.setVisibility(View.VISIBLE);

            if (!mRipplePulseLayout.animating) {
                mRipplePulseLayout.pulseView.setVisibility(View.VISIBLE);
                mRipplePulseLayout.pulseAnimator.start();
                mRipplePulseLayout.animating = true;
            }

            if (scanMode == Utility.ScanMode.MANUAL) {
                mScanActionBtn.show();
                mRipplePulseLayout.setVisibility(View.VISIBLE);
                mHorizontalProgressBar.setVisibility(View.GONE);
                showAnimatingRecordButton();
            } else {
                mRipplePulseLayout.setVisibility(View.GONE);
                mScanActionBtn.hide();
            }
            initialiseCardBoxUiConstraints();
        }
    }


    /**
     * Picks the fragment shown over the preview. QR and CODE_39 get the QR fragment, document
     * ordinal 7 the CQL fragment, and ordinal 9 the Form 16 fragment. A back-only scan of the
     * listed types and countries gets BackFragment, and everything else FrontFragment. The QR and
     * CQL views hide the default scan box and corner markers.
     */
    private void showFragmentUi() {
        flashLightView.setVisibility(View.VISIBLE);
        if (Document.isDocumentOfTypeEmandate(idType)) {
            documentProcessFragment = new DocumentProcessFragment();
            callFragment(documentProcessFragment);

        } else {
            findViewById(R.id.top_left_view).setVisibility(View.VISIBLE);
            findViewById(R.id.top_right_view).setVisibility(View.VISIBLE);
            findViewById(R.id.bottom_left_view).setVisibility(View.VISIBLE);
            findViewById(R.id.bottom_right_view).setVisibility(View.VISIBLE);

            if (idSubType == Utility.SubType.QR_CODE || idSubType == Utility.SubType.CODE_39) {
                hideDefaultScannerInterface();
                //Bundle params
                QrFragment fragment = new QrFragment();
                Bundle args = new Bundle();
                args.putString("param1", "");
                args.putString("param2", "");
                fragment.setArguments(args);
                qrFragment = fragment;
                callFragment(fragment);
            } else {
                // cases follow the ordinals of Document
                switch (idType.ordinal()) {
                    case 7: {
                        hideDefaultScannerInterface();
                        CqlFragment frag = new CqlFragment();
                        Bundle args = new Bundle();
                        args.putString("param1", "");
                        args.putString("param2", "");
                        frag.setArguments(args);
                        cqlFragment = frag;
                        callFragment(frag);
                        break;
                    }
                    case 9: {
                        Form16Fragment form16Fragment = new Form16Fragment();
                        Bundle args = new Bundle();
                        args.putString("param1", "");
                        args.putString("param2", "");
                        form16Fragment.setArguments(args);
                        cardForm16Fragment = form16Fragment;
                        callFragment(form16Fragment);
                        break;
                    }
                    default:
                        if (idSide == Utility.Side.BACK
                                && ((idType == Document.ADR && idSubType == Utility.SubType.OCR)
                                || idType == Document.PPT
                                || idType == Document.IMG_ADR
                                || idType == Document.IMG_ANY
                                || idType == Document.VID
                                || (idType == Document.DRV && (idCountry == Country.NG || idCountry == Country.IN))
                                || (idType == Document.NID && idCountry == Country.PL))) {
                            BackFragment fragment = new BackFragment();
                            Bundle args = new Bundle();
                            args.putString("param1", idType.toString());
                            args.putString("param2", scanMode.toString());
                            fragment.setArguments(args);
                            backFragment = fragment;
                            callFragment(fragment);

                        } else {
                            FrontFragment fragment = new FrontFragment();
                            Bundle args = new Bundle();
                            args.putString("param1", "");
                            args.putString("param2", scanMode.toString());
                            fragment.setArguments(args);
                            frontFragment = fragment;
                            callFragment(fragment);
                        }
                        break;
                }
            }
        }

    }

    private void hideDefaultScannerInterface() {
        scannerLayout.setVisibility(View.GONE);
        findViewById(R.id.bottom_left_view).setVisibility(View.GONE);
        findViewById(R.id.bottom_right_view).setVisibility(View.GONE);
        findViewById(R.id.top_left_view).setVisibility(View.GONE);
        findViewById(R.id.top_right_view).setVisibility(View.GONE);
    }

    /**
     * Each fragment is pushed on the back stack, so the first Back press pops it before
     * onBackPressed reports 804.
     */
    private void callFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();

    }

    @Override
    public void finish() {
        // The fade transition has to be set right after finish to apply to this exit.
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;

    }

    /**
     * One 80 ms vibration. API 26 and later use VibrationEffect at the default amplitude, and
     * older versions use the long overload.
     */
    private void shakeIt() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        int timeInMillis = 80;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(timeInMillis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(timeInMillis);
        }
    }

    /**
     * Sets the manual scan button. A tap hides the ripple and the button at once. After 200 ms it
     * disables the button, clears sessionDone so frames are read, clears the front error and
     * starts the timeout with startScanTimer.
     */
    private void showAnimatingRecordButton() {
        stopScanbarAnimator();

        final FloatingActionButton.OnVisibilityChangedListener onVisibilityChangedListener = new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onHidden(FloatingActionButton fab) {
                super.onHidden(fab);
            }

            @Override
            public void onShown(FloatingActionButton fab) {
                super.onShown(fab);
            }
        };

        mScanActionBtn.setEnabled(true);

        mScanActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRipplePulseLayout.setVisibility(View.GONE);
                        mScanActionBtn.hide(onVisibilityChangedListener);
                    }
                });


                // Handler() binds to the looper of the thread calling onClick, which is the main
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScanActionBtn.setEnabled(false);
                        ScanSession.sessionDone = false;
                        setIdErrorFront("");
                        startScanTimer();
                    }
                }, 200);

            }
        });

    }

    /**
     * Converts dp to pixels as dp x densityDpi / 160. Example: 100 dp at 480 dpi gives 300 px.
     */
    private float convertDpToPixel(float dp) {
        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        float px = dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    /**
     * Plays the instruction screen. The image and texts slide in with staggered delays of 300 to
     * 450 ms while the scanner UI sits at alpha 0. The next button slides them out, and once v4's
     * exit ends, it fades the container out and the scanner in. initScanScreen starts on the tap
     * itself, not when the animation ends.
     */
    private void showInstructionsScreen(final Bundle savedInstanceState) {
        final FrameLayout instructionContainer = (FrameLayout) findViewById(R.id.container_instructions);
        final ImageView imageView_x = (ImageView) findViewById(R.id.front_anim_image1);
        final TextView v1 = (TextView) findViewById(R.id.front_anim_text0);
        final TextView v2 = (TextView) findViewById(R.id.front_anim_text1);
        final TextView v3 = (TextView) findViewById(R.id.front_anim_text2);
        final TextView v4 = (TextView) findViewById(R.id.front_anim_text3);
        v1.setTypeface(typefaceBold);
        v2.setTypeface(typefaceSemibold);
        v3.setTypeface(typefaceSemibold);
        v4.setTypeface(typefaceSemibold);
        final Button btn1 = (Button) findViewById(R.id.front_anim_text1pre);
        final Button btn2 = (Button) findViewById(R.id.front_anim_text2pre);
        final Button btn3 = (Button) findViewById(R.id.front_anim_text3pre);
        final ImageButton imageButton = (ImageButton) findViewById(R.id.front_anim_next_btn);

        final AnticipateOvershootInterpolator interpolator = new AnticipateOvershootInterpolator();

        imageView_x.animate()
                .alpha(1f)
                .translationYBy((convertDpToPixel(110)))
                .setDuration(600)
                .setStartDelay(350)
                .setInterpolator(interpolator);

        v1.animate()
                .alpha(1f)
                .translationYBy(convertDpToPixel(100))
                .setDuration(600)
                .setStartDelay(300)
                .setInterpolator(interpolator);

        btn1.animate()
                .alpha(1f)
                .translationYBy(convertDpToPixel(-100))
                .setDuration(600)
                .setStartDelay(350)
                .setInterpolator(interpolator);

        btn2.animate()
                .alpha(1f)
                .translationYBy(convertDpToPixel(-100))
                .setDuration(600)
                .setStartDelay(400)
                .setInterpolator(interpolator);
        btn3.animate()
                .alpha(1f)
                .translationYBy(convertDpToPixel(-100))
                .setDuration(600)
                .setStartDelay(450)
                .setInterpolator(interpolator);
        v2.animate()
                .alpha(1f)
                .translationYBy(convertDpToPixel(-100))
                .setDuration(600)
                .setStartDelay(350)
                .setInterpolator(interpolator);
        v3.animate()
                .alpha(1f)
                .translationYBy(convertDpToPixel(-100))
                .setDuration(600)
                .setStartDelay(400)
                .setInterpolator(interpolator);
        v4.animate()
                .alpha(1f)
                .translationYBy(convertDpToPixel(-100))
                .setDuration(600)
                .setStartDelay(450)
                .setInterpolator(interpolator);
        imageButton.animate()
                .alpha(1f)
                .translationYBy(convertDpToPixel(-200))
                .setDuration(700)
                .setStartDelay(450)
                .setInterpolator(interpolator);

        mScannerPrimaryUIView.setAlpha(0f);
        instructionContainer.setVisibility(View.VISIBLE);

        ImageButton imgBtn = (ImageButton) findViewById(R.id.front_anim_next_btn);
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageView_x.animate()
                        .alpha(0f)
                        .translationYBy((convertDpToPixel(-200)))
                        .setDuration(400)
                        .setInterpolator(interpolator);
                v1.animate()
                        .alpha(0f)
                        .translationYBy(convertDpToPixel(-200))
                        .setDuration(550)
                        .setInterpolator(interpolator);
                btn1.animate()
                        .alpha(0f)
                        .translationYBy(convertDpToPixel(100))
                        .setDuration(550)
                        .setInterpolator(interpolator);
                btn2.animate()
                        .alpha(0f)
                        .translationYBy(convertDpToPixel(150))
                        .setDuration(500)
                        .setInterpolator(interpolator);
                btn3.animate()
                        .alpha(0f)
                        .translationYBy(convertDpToPixel(200))
                        .setDuration(450)
                        .setInterpolator(interpolator);
                v2.animate()
                        .alpha(0f)
                        .translationYBy(convertDpToPixel(100))
                        .setDuration(550)
                        .setInterpolator(interpolator);
                v3.animate()
                        .alpha(0f)
                        .translationYBy(convertDpToPixel(150))
                        .setDuration(500)
                        .setInterpolator(interpolator);
                imageButton.animate()
                        .alpha(0f)
                        .translationYBy(convertDpToPixel(50))
                        .setDuration(500)
                        .setInterpolator(interpolator);
                v4.animate()
                        .alpha(0f)
                        .translationYBy(convertDpToPixel(200))
                        .setDuration(450)
                        .setInterpolator(interpolator)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                instructionContainer.animate()
                                        .alpha(0f)
                                        .setDuration(200)
                                        .setStartDelay(150)
                                        .setInterpolator(new AccelerateInterpolator());

                                mScannerPrimaryUIView.animate()
                                        .alpha(1f)
                                        .setDuration(500)
                                        .setStartDelay(150)
                                        .setInterpolator(new DecelerateInterpolator());
                            }
                        });

                initScanScreen(savedInstanceState);
            }
        });


    }

    /**
     * Creates the data folder and copies the traineddata file when the folder is new, then copies
     * it again if the file is still missing.
     */
    private void checkFile(File dir) {
        if (!dir.exists() && dir.mkdirs()) {
            copyFiles();
        }
        if (dir.exists()) {
            String datafilepath = datapath + "/tessdata/" + language + ".traineddata";
            File datafile = new File(datafilepath);
            if (!datafile.exists()) {
                copyFiles();
            }
        }
    }

    /**
     * Builds a Play services text recognizer only to ask whether it is operational, then releases
     * it right away.
     */
    private boolean checkOcrDependencies() {
        TextRecognizer textRecognizer = new TextRecognizer.Builder(this).build();
        boolean operational = textRecognizer.isOperational();
        textRecognizer.release();
        return operational;
    }

    private void copyFiles() {
        try {
            String filepath = datapath + "/tessdata/" + language + ".traineddata";
            InputStream inputStream = getAssets().open("tessdata/" + language + ".traineddata");
            OutputStream outputStream = new FileOutputStream(filepath);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the loaded beep at full left and right volume, priority 1, no loop and normal rate.
     */
    private void soundNotification() {
        if (mSoundPool != null) {
            if (mSoundPool != null) {
                if (mSoundId != -1)
                    mSoundPool.play(mSoundId, 1, 1, 1, 0, 1f);
            }
        }
    }

    /**
     * Starts the timeout for a fresh scan. Scan types with a box get the sweeping bar, while QR,
     * CODE_39 and CQL do not. A two-entry specification list uses doubleSideTimer with the duplex
     * delay, and a single entry uses defaultTimer with the CQL or simplex delay. Each timer ends
     * in an 801 timeoutTaskMethod.
     */
    private void startScanTimer() {
        TimerTask defaultSideTask;
        if (idSubType == Utility.SubType.QR_CODE || idSubType == Utility.SubType.CODE_39 || idType == Document.CQL) {
            //Do Nothing
        } else {
            stopScanbarAnimator();
            startScanbarAnimator();
        }

        mHorizontalProgressBar.setVisibility(View.VISIBLE);

        defaultSideTask = new TimerTask() {
            @Override
            public void run() {
                timeoutTaskMethod("801");//No Acknowledgement received
            }
        };
        int delay;
        if (idSpecifications.size() == 2) {
            //Two Sided Card execution occurs here
            doubleSideTimer = new Timer();
            doubleSideTimer.schedule(defaultSideTask, duplexTimerDelay);
            delay = duplexTimerDelay;
        } else {
            //Simplex Card execution occurs here
            if (idType == Document.CQL) {
                defaultTimer = new Timer();
                defaultTimer.schedule(defaultSideTask, cqlTimerDelay);
                delay = cqlTimerDelay;
            } else {
                defaultTimer = new Timer();
                defaultTimer.schedule(defaultSideTask, simplexTimerDelay);
                delay = simplexTimerDelay;
            }

        }

        setProgressBarTimer(delay);
    }

    /**
     * The bar counts in 10 ms units: max is delay / 10, and each 10 ms tick sets progress to
     * elapsed / 10. Example: a 20000 ms delay gives a max of 2000, and with 5000 ms left the
     * progress is 2000 - 500 = 1500. smoothAnimation is built while progress and max both equal
     * delay / 10.
     */
    private void setProgressBarTimer(final int delay) {
        mHorizontalProgressBar.setMax(delay / 10);
        mHorizontalProgressBar.setProgress(delay / 10);

        smoothAnimation = ObjectAnimator.ofInt(mHorizontalProgressBar, "progress", mHorizontalProgressBar.getProgress(), mHorizontalProgressBar.getMax());
        smoothAnimation.setDuration(500);
        smoothAnimation.setInterpolator(new AccelerateInterpolator());

        mProgressBarCountdownTimer = new CountDownTimer(delay, 10) {
            public void onTick(long millisUntilFinished) {
                mHorizontalProgressBar.setProgress((int) (delay / 10 - millisUntilFinished / 10));
            }

            @Override
            public void onFinish() {
                mHorizontalProgressBar.setProgress(100);
                if (smoothAnimation != null) {
                    smoothAnimation.end();
                }
            }
        };
        smoothAnimation.start();
        mProgressBarCountdownTimer.start();
    }

    /**
     * Narrows the CQL guide box over 600 ms once the CQL fragment exists. Top moves from 0.10 to
     * 0.25 and bottom from 0.90 to 0.75. On phones, start moves from 0.12 to 0.30 and end from
     * 0.88 to 0.70. On tablets both sides start at the centred width and move 0.18 inward. Example
     * at 1600x2560: 2560 x 0.8 x 0.43 / 1600 = 0.550, so start 0.225 moves to 0.405.
     */
    public void animateGDForCQL() {

        if (cqlFragment != null) {

            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int wPixels = displayMetrics.widthPixels;
            int hPixels = displayMetrics.heightPixels;

            changeGuidelinePercentage(topGuideline, 0.1f);
            changeGuidelinePercentage(bottomGuideline, 0.9f);
            float percentageAllocated = 0.9f - 0.1f;
            float segment = 0.43f;

            float wPercFinal = ((hPixels * percentageAllocated) * segment) / wPixels;
            float g1a = (1f - wPercFinal) / 2f;
            float g2a = g1a + wPercFinal;


            gdDimenValuesAnimator = ValueAnimator.ofFloat(0f, 1f);
            gdDimenValuesAnimator.setDuration(600).setInterpolator(new FastOutSlowInInterpolator());
            gdDimenValuesAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float previousC1 = 0.1f;
                    float previousC2 = 0.15f;
                    float addC1 = previousC1 + ((float) animation.getAnimatedValue() * previousC2);
                    changeGuidelinePercentage(topGuideline, addC1);
                    float previousC3 = 0.9f;
                    float previousC4 = 0.15f;
                    float addC2 = previousC3 - ((float) animation.getAnimatedValue() * previousC4);
                    changeGuidelinePercentage(bottomGuideline, addC2);

                    if (isTablet) {
                        float previousC5 = g1a;
                        float previousC6 = 0.18f;
                        float addC3 = previousC5 + ((float) animation.getAnimatedValue() * previousC6);
                        changeGuidelinePercentage(startGuideline, addC3);
                        float previousC7 = g2a;
                        float previousC8 = 0.18f;
                        float addC4 = previousC7 - ((float) animation.getAnimatedValue() * previousC8);
                        changeGuidelinePercentage(endGuideline, addC4);

                    } else {
                        float previousC5 = 0.12f;
                        float previousC6 = 0.18f;
                        float addC3 = previousC5 + ((float) animation.getAnimatedValue() * previousC6);
                        changeGuidelinePercentage(startGuideline, addC3);
                        float previousC7 = 0.88f;
                        float previousC8 = 0.18f;
                        float addC4 = previousC7 - ((float) animation.getAnimatedValue() * previousC8);
                        changeGuidelinePercentage(endGuideline, addC4);
                    }
                }
            });
            stopScanbarAnimator();
            gdDimenValuesAnimator.start();
        }

    }


}
