/*
 * Asks for a PAN, checks its format, makes sure camera and storage permissions are held, then asks
 * the server to check the PAN. On Android 6 and above, a missing permission is requested with
 * CAMERA_PERMISSION, and onPermissionsGranted either continues to checkPan or shows a dialog,
 * depending on the code it receives. A "SU" reply tagged "check_pan" adds the PAN to the bundle
 * from the earlier screens and opens CameraActivity. Any other status shows the server message
 * and, once dismissed, goes back.
 */
package spice.mudra.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.HashMap;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import spice.mudra.SignUpAccountVerificationCamera.CameraActivity;
import spice.mudra.model.FemaleDetailsModel;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

public class AOB_light_screen3 extends RuntimePermissionsActivity implements View.OnClickListener, VolleyResponse {

    private EditText panEditText;
    private Button btnPan;
    ImageView ivClose;
    /**
     * Extras received from AOB_light_screen2; "panNumber" is added to them in onResult before they
     * are passed to CameraActivity.
     */
    Bundle bundle;
    private Pattern pattern;
    /**
     * Replaced with a new request object and parameter map on every checkPan call.
     */
    private AEPSNetworkRequestClass request;
    private FemaleDetailsModel femaleDetailsModel;
    private EditText edProofOtherName;
    private EditText edProofDocument;
    private HashMap<String, Object> map;
    /**
     * Request code passed to requestAppPermissions; a granted result with this code leads straight
     * to checkPan.
     */
    public static int  CAMERA_PERMISSION = 30;
    /**
     * Request code that onPermissionsGranted also routes to checkPan.
     */
    public static int  WRITE_STORAGE = 31;

    /**
     * Shows a permission dialog whose Proceed button opens this app's page in system settings,
     * built from a "package" URI of the app's own package name. Choosing exit does nothing
     * further.
     */
    private void dialogPermissionWithoutProceed(String title , String message)
    {
        try {

            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, message, "Proceed", getString(R.string.exit),
                    R.layout.permission_dialog, proceed -> {
                        if (proceed) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts(
                                        "package", getPackageName(), null
                                        )
                                );
                                startActivity(intent);
                            } catch (Exception e) {

                                Crashlytics.logException(e);
                            }
                        }
                        // The Kotlin callback expects Unit, so returning null completes it from
                        // Java.
                        return null;
                    });

        }catch (Exception e)
        {Crashlytics.logException(e);}
    }

    /**
     * Shows a permission dialog. On Proceed with isCameraOpen true, Android 6 and above calls
     * checkPan if the permissions are now held, or asks for them again with CAMERA_PERMISSION;
     * older versions call checkPan directly. When isCameraOpen is false, Proceed does nothing.
     */
    private void promptDialogPermission(String title , String description, boolean isCameraOpen)
    {
        try {

            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, description, "Proceed", getString(R.string.exit),
                    R.layout.permission_dialog, new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean proceed) {
                            if (proceed) {
                                try {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if(isCameraOpen){
                                            if(CommonUtility.hasPermissions(AOB_light_screen3.this, CommonUtility.permissionsCamraWriteValues())){
                                                checkPan();
                                            }else{
                                                AOB_light_screen3.super.requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                                            }
                                        }

                                    }else{
                                        if(isCameraOpen){
                                            checkPan();
                                        }
                                    }
                                } catch (Exception e) {

                                    Crashlytics.logException(e);
                                }
                            }
                            return null;
                        }
                    });

        }catch (Exception e)
        { Crashlytics.logException(e);}
    }

    /**
     * Sends "pn"="pan" and "pv" set to the trimmed field text on top of the base parameters. The
     * "check_pan" tag is what onResult matches.
     */
    public void checkPan() {
        try {
            request = new AEPSNetworkRequestClass(AOB_light_screen3.this, this);
            map = CommonUtility.getBasicUrlParamsJson(AOB_light_screen3.this);
            map.put("pn", "pan");
            map.put("pv", panEditText.getText().toString().trim());
            request.makePostRequestObjetMap(Constants.CORE_URL_SENDER_SEARCH + "mer/util/v/param", Boolean.TRUE, map, "check_pan", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void initUI() {
        try {
            panEditText = findViewById(R.id.edPanCard);
            // The AllCaps filter turns typed lowercase letters into capitals, so input like
            // "abcde1234f" can still match the capital-letter pattern in onClick.
            panEditText.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
            btnPan = findViewById(R.id.btnPan);
            ivClose = findViewById(R.id.ivCloseB);
        }catch (Exception e)
        {Crashlytics.logException(e);}
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPan:
                try{
                    // The pattern needs five capitals, four digits and one capital, ten characters
                    // in all. "ABCDE1234F" matches; "ABCD1234F" does not.
                    pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
                    // The empty check uses the untrimmed text while the pattern uses the trimmed
                    // text. Input of only spaces passes the first check, fails the pattern and
                    // shows the valid_pan toast.
                    if (TextUtils.isEmpty(panEditText.getText().toString())) {
                        Toast.makeText(this, "Please enter PAN number", Toast.LENGTH_SHORT).show();
                    } else if (!pattern.matcher(panEditText.getText().toString().trim()).matches()) {
                        Toast.makeText(this, getResources().getString(R.string.valid_pan), Toast.LENGTH_SHORT).show();
                    }else{

                        // Runtime permission checks apply only from Android 6; on older versions
                        // the request goes straight to checkPan.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (CommonUtility.hasPermissions(AOB_light_screen3.this, CommonUtility.permissionsCamraWriteValues())) {
                                checkPan();
                            } else {
                                // The result returns through onPermissionsGranted with
                                // CAMERA_PERMISSION, which then calls checkPan.
                                super.requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                            }
                        }else{
                            checkPan();
                        }
                    }
                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                }

                break;
            case R.id.ivCloseB:
                try {
                    onBackPressed();
                }
                catch (Exception e)
                {Crashlytics.logException(e);}
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aob_light_screen3);
        // If the intent has no extras, the exception is logged and bundle stays null.
        try{
            Intent intent = getIntent();
            String fullName = intent.getExtras().getString("fullName");
            bundle = intent.getExtras();
            String mobileNumber = bundle.getString("mobile");

        }catch (Exception e)
        {Crashlytics.logException(e);}

        initUI();

        btnPan.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        try {
            // Forces the soft keyboard open when the screen starts, so the PAN can be typed
            // without tapping the field first.
            InputMethodManager lManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            if(lManager != null)
            {
                lManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }

        // Enter on key-down runs the same checks as the PAN button and consumes the key.
        panEditText.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {

                try {
                    //If the event is a key-down event on the "enter" button
                    if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                            (keyCode == KeyEvent.KEYCODE_ENTER)) {
                        // Perform action on key press
                        onClick(btnPan);
                        return true;
                    }
                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                }

                return false;
            }
        });
    }

    /**
     * Codes 3000 and 3003 show a prompt that retries the camera path on Proceed. Codes 3001, 3002
     * and 3101 show the dialog that opens app settings. Code 3111 shows a prompt whose Proceed
     * does nothing. CAMERA_PERMISSION and WRITE_STORAGE call checkPan. Any other code is ignored.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            if (requestCode == 3000) {
                promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission_desc), true);
            }
            else if (requestCode == 3001) {
                dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));
            } else if (requestCode == 3002) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            }
            else if (requestCode == 3003) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_description), true);
            }
            else if (requestCode == CAMERA_PERMISSION) {
                checkPan();
            }
            else if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_description), false);
            }
            else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            }
            else if (requestCode == WRITE_STORAGE) {
                checkPan();
            }
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String resultCode) {
        try {
            // The reply is parsed before the tag is checked, so an unparseable reply is logged
            // even for other tags.
            JSONObject jsonObject = new JSONObject(result);
            String responseCode = jsonObject.optString("responseCode");
            String responseStatus = jsonObject.optString("responseStatus");
            String responseDesc = jsonObject.optString("responseDesc");

            // Only replies tagged "check_pan" are handled; other tags are ignored.
            if (resultCode.equalsIgnoreCase("check_pan")) {
                if (responseStatus.equalsIgnoreCase("SU")) {
                    String resultData = jsonObject.optString("payload");
                    // "payload" must itself be valid JSON. If parsing throws, the catch below logs
                    // it and the camera screen is not opened.
                    JSONObject jsonObject2 = new JSONObject(resultData);
                    // The trimmed PAN goes into the same bundle that holds the earlier screens'
                    // keys, so CameraActivity receives all of them.
                    bundle.putString("panNumber", panEditText.getText().toString().trim());
                    Intent intent = new Intent(AOB_light_screen3.this, CameraActivity.class);
                    intent.putExtras(bundle);
                    // "get_pan_image" is sent under "key" in addition to the bundle's values.
                    intent.putExtra("key", "get_pan_image");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                } else {
                    try {
                        // The alert shows the server's responseDesc; dismissing it runs
                        // onBackPressed, which returns to the previous screen.
                        AlertManagerKt.showAlertDialog(this,"", responseDesc, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                onBackPressed();
                                return null;
                            }
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                }
            }
        }
        catch (Exception e)
        {Crashlytics.logException(e);}

    }

}
