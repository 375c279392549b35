/*
 * Shows a captured identity image and uploads it with the user's form details as one
 * multipart/form-data request through a Volley queue. The image bytes come from the launching
 * intent's "image" extra or from CameraActivity.dataSent. On Proceed, sendMultiPartRequest shows
 * blocking dialogs, builds the body into the multipartBody field via buildPart and buildTextPart,
 * then calls hitMultiPartService. That method's listeners hide the dialogs and route by
 * responseStatus: success opens AOB_lightSuccessActivity, while other outcomes log the user out or
 * show an alert that leads to LoginActivity. Retake, close and back all return to CameraActivity
 * with the same extras bundle, and permission callbacks map request codes to dialogs that can
 * reopen settings or request camera or storage access again.
 */
package spice.mudra.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import spice.mudra.SignUpAccountVerificationCamera.CameraActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.LeadUploadIdentityFragment;
import spice.mudra.model.FemaleDetailsModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.MultipartRequest;
import spice.mudra.utils.OKHttpStack;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;

public class AOB_light_panView extends RuntimePermissionsActivity implements View.OnClickListener{
    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    /**
     * The boundary is fixed once per activity instance from the current time in milliseconds.
     * buildPart, buildTextPart and the closing delimiter in sendMultiPartRequest all write this
     * value, and mimeType announces it to the server, so the server can only split the parts while
     * all of them agree.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final String mimeType = "multipart/form-data;boundary=" + boundary;
    private ImageView pan_image;
    private Button retake,proceed;
    /**
     * Raw image bytes set in onCreate from one of two sources. They are decoded only for the
     * preview, and this same array, not the bitmap, is written into the panCardImg part.
     */
    byte[] byteArray;

    /**
     * Extras of the launching intent. onCreate reads it directly, sendMultiPartRequest takes the
     * text fields from it, and every return to CameraActivity passes it on unchanged, so the
     * entered details survive a retake.
     */
    public Bundle bundle;
    private EditText panEditText;
    private Pattern pattern;
    Dialog mOverlayDialog;
    ProgressBarHandler materialDialog;
    private EditText edProofOtherName, edProofDocument;
    /**
     * Written by sendMultiPartRequest just before hitMultiPartService reads it. If building the
     * body throws before the assignment, the field keeps its earlier value, which is null on first
     * use.
     */
    private byte[] multipartBody;
    private FemaleDetailsModel femaleDetailsModel;
    /**
     * Created lazily on the first upload and reused by later ones, so the stack chosen at creation
     * stays in use; onDestroy stops it.
     */
    private RequestQueue uploadQueue;
    ImageView ivClose;
    Dialog mOverlayDialogAsync;
    /**
     * Request codes passed to requestAppPermissions; CAMERA_PERMISSION also has a branch in
     * onPermissionsGranted, and that branch is empty.
     */
    public static int WRITE_STORAGE=31,CAMERA_PERMISSION=30;

    /**
     * Binds the preview and its three buttons, then picks the image source: an "image" byte-array
     * extra wins, otherwise CameraActivity.dataSent is used when it is non-null. Listeners are set
     * before the image is decoded, so the buttons are wired even while the bitmap is still being
     * loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aob_light_pan_view);

        pan_image= findViewById(R.id.person_Image);
        retake = findViewById(R.id.retake);
        ivClose = findViewById(R.id.ivCloseB);
        proceed = findViewById(R.id.proceed);

        proceed.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        retake.setOnClickListener(this);


        bundle=getIntent().getExtras();

        //received byte array from camera
        if(bundle.containsKey("image")) {
            byteArray=bundle.getByteArray("image");
        }else{
            if(CameraActivity.dataSent != null)
                byteArray = CameraActivity.dataSent;

        }
        Bitmap bitmap= BitmapFactory.decodeByteArray(byteArray,0,byteArray.length);
        pan_image.setImageBitmap(bitmap);
    }
    /**
     * Dispatches on the request code. For 3000 and 3003 it shows a prompt with cameraOpen true,
     * for 3111 a storage prompt with cameraOpen false, and for 3001, 3002 and 3101 a dialog whose
     * only action opens app settings. For example, code 3111 leads to promptDialogPermission(...,
     * false), which on Proceed either asks the fragment for a file chooser with request 91 or
     * requests storage again under WRITE_STORAGE (31). Any exception, including from string
     * lookup, is logged rather than thrown.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            if (requestCode == 3000) {
                promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission_desc), true);
            } else if (requestCode == 3001) {
                dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));
            } else if (requestCode == 3002) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == 3003) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_description),true);
            } else if (requestCode == CAMERA_PERMISSION) {

            } else if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_description),false);
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    /**
     * On Proceed, opens the system details screen for this app, so permissions the user denied
     * permanently can be granted by hand. The Uri is built as package:<getPackageName()>. The
     * lambda returns null to satisfy the Kotlin Function1 returning Unit.
     */
    private void dialogPermissionWithoutProceed(String title, String description) {
            try {

                AlertManagerKt.showPermissionDialogWithoutProceed(this, title, description, "Proceed",
                        getString(R.string.exit),
                        R.layout.permission_dialog, isProceed -> {
                            if (isProceed) {
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                            }

                                return null;
                        }
                );
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
    }
    /**
     * On Proceed, the behaviour splits by API level. On Marshmallow (API 23) and above, runtime
     * permissions are checked first. If they are granted, the LeadUploadIdentityFragment in
     * R.id.frame_container opens the camera with request 96 or a file chooser with request 91. If
     * not, the missing permissions are requested under CAMERA_PERMISSION or WRITE_STORAGE. Below
     * API 23, permissions are granted at install time, so the fragment is called directly, and the
     * camera uses openCameraIntentLower with request 95.
     */
    private void promptDialogPermission(String title,String description,final boolean cameraOpen){
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, description, "Proceed",
                    getString(R.string.exit),
                    R.layout.permission_dialog, new Function1<Boolean, Unit>() {

                        @Override
                        public Unit invoke(Boolean isProceed) {
                            if(isProceed){
                                try {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (cameraOpen) {
                                            if (CommonUtility.hasPermissions(AOB_light_panView.this, CommonUtility.permissionsCamraWriteValues())) {
                                                // findFragmentById returns null when nothing is
                                                // attached to frame_container; an exception from the
                                                // cast or the call is caught by the surrounding try
                                                // and logged.
                                                LeadUploadIdentityFragment fragment = (LeadUploadIdentityFragment) getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                                fragment.openCameraIntent(96);
                                            } else {
                                                // The outer-class super call is needed because this
                                                // runs inside an anonymous Function1, where a plain
                                                // super would refer to the anonymous class.
                                                AOB_light_panView.super.requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name,
                                                        CAMERA_PERMISSION);
                                            }
                                        } else {
                                            if (hasPermissions(AOB_light_panView.this, CommonUtility.permissionsReadWriteValues())) {
                                                LeadUploadIdentityFragment fragment = (LeadUploadIdentityFragment) getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                                fragment.sendFileIntent(91);
                                            } else {
                                                AOB_light_panView.super.requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name,
                                                        WRITE_STORAGE);
                                            }
                                        }
                                    } else {
                                        if (cameraOpen) {
                                            LeadUploadIdentityFragment fragment = (LeadUploadIdentityFragment) getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                            fragment.openCameraIntentLower(95);
                                        } else {
                                            LeadUploadIdentityFragment fragment = (LeadUploadIdentityFragment) getSupportFragmentManager().findFragmentById(R.id.frame_container);
                                            fragment.sendFileIntent(91);

                                        }
                                    }
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                            }
                            return null;
                        }
                    }
            );
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    /**
     * Posts multipartBody to the core URL plus nu/agent/doc/upload/v1, with mimeType carrying the
     * shared boundary. It must run after sendMultiPartRequest has filled multipartBody and created
     * mOverlayDialog and materialDialog, because both listeners dismiss those dialogs. The
     * analytics event sits in its own try, so if it fails the upload still goes ahead.
     */
    public void hitMultiPartService(){
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Upload registration docs entered-UR","Submitted","Upload registration docs entered");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            MultipartRequest mr = new MultipartRequest(Constants.CORE_URL_SENDER_SEARCH + "nu/agent/doc/upload/v1", null, mimeType, multipartBody, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    // Each dialog is closed in its own try, so if one of them fails to close, the
                    // response is still handled.
                    try {
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        materialDialog.hide();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {

                        // The body is parsed as UTF-8 JSON. getString throws when responseStatus,
                        // responseDesc or responseCode is absent, and the catch below then skips
                        // all navigation and only logs the error.
                        byte[] response_byte = response.data;
                        String str = new String(response_byte, "UTF-8");
                        JSONObject jsonRootObject = new JSONObject(str);
                        String responseStatus = jsonRootObject.getString("responseStatus");
                        final String responseDesc = jsonRootObject.getString("responseDesc");
                        String responseCode = jsonRootObject.getString("responseCode");




                        // Routing by status: SU opens the success screen and finishes this
                        // activity. FL or F with Constants.LOGOUT_RESPONSE_CODE clears the session
                        // through logoutWithClearTask. Any other FL or F, and any other status,
                        // shows responseDesc and, once dismissed, restarts LoginActivity with
                        // NEW_TASK|CLEAR_TASK, which empties the back stack.
                        if(responseStatus.equalsIgnoreCase("SU")){
                            try {
                                if (responseDesc != null ) {
                                    Intent i = new Intent(AOB_light_panView.this,AOB_lightSuccessActivity.class);
                                    startActivity(i);
                                    finish();
                                    overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }else if(responseStatus.equalsIgnoreCase("FL") || responseStatus.equalsIgnoreCase("F")){
                            if(responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                                KotlinCommonUtilityKt.logoutWithClearTask(AOB_light_panView.this, "", "","",false);
                            }else {
                                AlertManagerKt.showClassAlertDialog(AOB_light_panView.this, "", responseDesc, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        try {
                                            Intent intent = new Intent(AOB_light_panView.this, LoginActivity.class);
                                            intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finish();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        return null;
                                    }
                                });
                            }
                        }else {
                            AlertManagerKt.showClassAlertDialog(AOB_light_panView.this, "", responseDesc, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    try {
                                        Intent intent = new Intent(AOB_light_panView.this, LoginActivity.class);
                                        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK | intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    return null;
                                }
                            });
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // Runs after every successful HTTP response, whatever the parse result,
                    // because it has its own try. When read/write permission is held, it deletes
                    // each file directly inside the external cache dir and the external Pictures
                    // dir. File.delete does not empty subfolders. getExternalCacheDir returns null
                    // when external storage is unavailable, and the resulting exception is caught
                    // and logged.
                    try {
                        if (hasPermissions(AOB_light_panView.this, CommonUtility.permissionsReadWriteValues())) {
                            File cacheDir = getExternalCacheDir();
                            File fileDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                            File dir1 = new File(cacheDir.getPath());
                            if (dir1.isDirectory()) {
                                String[] children = dir1.list();
                                for (int i = 0; i < children.length; i++) {
                                    String filename = children[i];
                                    new File(dir1, filename).delete();

                                }
                            }
                            File dir2 = new File(fileDir.getPath());
                            if (dir2.isDirectory()) {
                                String[] children = dir2.list();
                                for (int i = 0; i < children.length; i++) {
                                    String filename = children[i];
                                    new File(dir2, filename).delete();
                                }
                            }
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        materialDialog.hide();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        String json = new String(error.toString());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        if (error instanceof TimeoutError) {
                            AlertManagerKt.showAlertDialog(AOB_light_panView.this, getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                        } else if (error instanceof NoConnectionError) {
                            // A NoConnectionError alone does not say whether the device is
                            // offline, so connectivity is checked: with a network present the
                            // timeout message is shown, otherwise the no-internet message.
                            if (CheckInternetConnection.haveNetworkConnection(AOB_light_panView.this)) {
                                AlertManagerKt.showAlertDialog(AOB_light_panView.this, getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                            } else {
                                AlertManagerKt.showAlertDialog(AOB_light_panView.this, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));

                            }
                        } else {
                            AlertManagerKt.showAlertDialog(AOB_light_panView.this, "", getResources().getString(R.string.something_wrong));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            // The initial timeout is 300000 ms, with one retry. With multiplier 1.0, Volley adds
            // 300000 × 1.0 for the retry, so the second attempt may wait 600000 ms. That gives up
            // to about fifteen minutes in total, and the retry resends the same body, including
            // its uniqueId.
            mr.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));

            // Non-production builds use Volley's default HTTP stack. Production builds pass an
            // OKHttpStack constructed with the host name parsed from this request's URL, and
            // because the queue is kept, later uploads reuse that stack.
            if (uploadQueue == null) {
                if (!Constants.IS_PRODUCTION) {
                    uploadQueue = Volley.newRequestQueue(AOB_light_panView.this);
                }else {
                    uploadQueue = Volley.newRequestQueue(AOB_light_panView.this,new OKHttpStack(new URL(mr.getUrl()).getHost()));
                }
            }
            uploadQueue.add(mr);
            try {
                String body = mr.getBody().toString();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }catch(Exception e){
            Crashlytics.logException(e);
        }
    }
    /**
     * Writes one file part: the boundary line, a Content-Disposition header with the field and
     * file name, a Content-Type header, a blank line, the bytes and a trailing CRLF. The data is
     * copied in chunks of at most 1 MiB (1048576 bytes). A 2.5 MiB image is written as 1 MiB, 1
     * MiB and 0.5 MiB, and the loop stops when available() reaches 0. An empty array writes the
     * headers with no data. IO errors are logged here instead of being thrown, so the caller keeps
     * building the body.
     */
    private void buildPart(DataOutputStream dataOutputStream, String keyNameForServer, byte[] fileData, String fileName)
            throws IOException {
        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + keyNameForServer + "\"; filename=\"" + fileName + "\"" + lineEnd);
            dataOutputStream.writeBytes("Content-Type: multipart-form-data; charset=UTF-8" + lineEnd);
            dataOutputStream.writeBytes(lineEnd);

            ByteArrayInputStream fis = new ByteArrayInputStream(fileData);
            int bufferSize = Math.min(fis.available(), (1024 * 1024));
            byte[] buffer = new byte[bufferSize];

            int length = fis.read(buffer, 0, bufferSize);
            while (length > 0) {
                dataOutputStream.write(buffer, 0, bufferSize);
                bufferSize = Math.min(fis.available(), (1024 * 1024));
                length = fis.read(buffer, 0, bufferSize);
            }

            dataOutputStream.writeBytes(lineEnd);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    /**
     * Writes one text field as boundary line, Content-Disposition with the field name,
     * Content-Type text/plain, a blank line, then the value and CRLF. writeBytes keeps only the
     * low eight bits of each char. A null value is concatenated as the four characters null, so a
     * missing bundle key is sent as that text.
     */
    private void buildTextPart(DataOutputStream dataOutputStream, String keyNameForServer, String value) throws IOException {
        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + keyNameForServer + "\"" + lineEnd);
            dataOutputStream.writeBytes("Content-Type: text/plain; charset=UTF-8" + lineEnd);
            dataOutputStream.writeBytes(lineEnd);
            dataOutputStream.writeBytes(value + lineEnd);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    /**
     * Shows an un-cancelable overlay Dialog and the progress indicator, builds the whole body in
     * memory, then hands off to hitMultiPartService. The image part is written first, followed by
     * the text fields and then the closing delimiter, all on one DataOutputStream over a
     * ByteArrayOutputStream.
     */
    public void sendMultiPartRequest(){
        try {
            materialDialog = new ProgressBarHandler(this);
            materialDialog.setMessage(getResources().getString(R.string.image_confirmation));
            mOverlayDialog = new Dialog(this, android.R.style.Theme_Panel);
            mOverlayDialog.setCancelable(false);

            try {
                mOverlayDialog.show();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                materialDialog.show();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }catch(Exception e){ Crashlytics.logException(e); }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);

        try {
            // The image part carries the raw byteArray from onCreate under field panCardImg and
            // file name idProofFilePan.jpg.
            buildPart(dataOutputStream, "panCardImg", byteArray, "idProofFilePan.jpg");

            buildTextPart(dataOutputStream, "tnc", "1");

            // These text fields come from the launching bundle under the keys shown; a missing key
            // yields null.
            buildTextPart(dataOutputStream, "custName", bundle.getString("fullName"));

            buildTextPart(dataOutputStream, "ot", bundle.getString("ot"));

            buildTextPart(dataOutputStream, "custAddrLine1", bundle.getString("address"));

            buildTextPart(dataOutputStream, "custMobileNo", bundle.getString("mobile"));
            buildTextPart(dataOutputStream, "custCity", bundle.getString("city"));
            buildTextPart(dataOutputStream, "custPinCode", bundle.getString("pincode"));
            buildTextPart(dataOutputStream, "reqFor", "SELF_REG");


            buildTextPart(dataOutputStream, "panCardNo", bundle.getString("panNumber"));
            buildTextPart(dataOutputStream, "token", CommonUtility.getAuth());
            buildTextPart(dataOutputStream, "state", bundle.getString("state"));

            buildTextPart(dataOutputStream, "addAgentType", "RECHARGE");

            // uniqueId is the current time in milliseconds, so each Proceed press builds a body
            // with a new value.
            buildTextPart(dataOutputStream, "uniqueId", ""+System.currentTimeMillis());

            buildTextPart(dataOutputStream, "deviceId", CommonUtility.getDeviceId(this));
            buildTextPart(dataOutputStream, "deviceType", "mobile");
            buildTextPart(dataOutputStream, "imei", CommonUtility.getImeiNumber(this));

            buildTextPart(dataOutputStream, "handsetModel", CommonUtility.encodeString(Build.MODEL));
            buildTextPart(dataOutputStream, "handsetMake", CommonUtility.encodeString(Build.MANUFACTURER));
            buildTextPart(dataOutputStream, "mobileOS", "Android" + CommonUtility.encodeString(Build.VERSION.RELEASE));
            buildTextPart(dataOutputStream, "isMobileApp", "true");

            buildTextPart(dataOutputStream, "celId", CommonUtility.getCellID(this));
            buildTextPart(dataOutputStream, "appVersion", CommonUtility.encodeString(CommonUtility.getVersionCode(this)));
            buildTextPart(dataOutputStream, "mcc", CommonUtility.encodeString(CommonUtility.getMCC(this)));

            buildTextPart(dataOutputStream, "mnc", CommonUtility.getMNC(this));
            buildTextPart(dataOutputStream, "lac", CommonUtility.encodeString(CommonUtility.getLAC(this)));

            buildTextPart(dataOutputStream, "geoCode", CommonUtility.fetchLocation());
            // This field has its own try, so an exception from CommonUtility.isConected skips only
            // internetType and the closing delimiter is still written.
            try{ buildTextPart(dataOutputStream, "internetType", CommonUtility.isConected(this)); } catch (Exception ex){
                Crashlytics.logException(ex);
            }


            // The closing delimiter ends with two extra hyphens, giving --boundary-- followed by
            // CRLF, which marks the end of the body.
            dataOutputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

            multipartBody = byteArrayOutputStream.toByteArray();
        }catch (Exception e){ Crashlytics.logException(e); }

        try {
            // The upload runs in its own try, so an exception from the request setup is logged and
            // the overlay dialogs shown above stay as they are.
            hitMultiPartService();
         }catch (Exception e){ Crashlytics.logException(e); }
    }
    /**
     * Stopping the queue halts its dispatchers, so requests still waiting are not sent after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (uploadQueue != null) {
            uploadQueue.stop();
        }
        super.onDestroy();
    }
    /**
     * Back starts a fresh CameraActivity with the current extras and finishes this one, the same
     * as close and retake, instead of popping to whatever was below.
     */
    @Override
    public void onBackPressed() {
        Intent aob = new Intent(this, CameraActivity.class);
        aob.putExtras(bundle);
        startActivity(aob);
        finish();
    }
    /**
     * Three independent id checks. Proceed starts the upload, while close and retake both reopen
     * CameraActivity with the same bundle, so the form details go back with the user.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.proceed) {
                try {
                    sendMultiPartRequest();
                }catch (Exception e){ Crashlytics.logException(e); }
        }

        if(v.getId()==R.id.ivCloseB){
            try {
                Intent aob = new Intent(this, CameraActivity.class);
                aob.putExtras(bundle);
                startActivity(aob);
                finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        if(v.getId()== R.id.retake){
            try {
                Intent aob = new Intent(this, CameraActivity.class);
                aob.putExtras(bundle);
                startActivity(aob);
                finish();
            } catch (Exception e) {
               Crashlytics.logException(e);
            }

        }
    }

    /**
     * Builds a non-cancelable, untitled dialog from aob_sucess_dialog showing msg. Its ok button
     * dismisses the dialog and restarts LoginActivity with NEW_TASK|CLEAR_TASK, which clears the
     * back stack, then finishes this activity.
     */
    public void showDialog(String msg) {
        final Dialog dialog = new Dialog(AOB_light_panView.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.aob_sucess_dialog);
        TextView mess = dialog.findViewById(R.id.messdesc);
        mess.setText(msg);
        TextView ok = dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent in = new Intent(AOB_light_panView.this, LoginActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                finish();
            }
        });
        dialog.show();
    }

}
