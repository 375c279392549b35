/*
 * Lets an agent pick one of four fingerprint scanners, confirms that the scanner's RD service app
 * is installed (showing an install dialog when it is not), starts the capture intents, and posts
 * the returned PID XML to the eKYC validate endpoint. A tap in onClick records the choice. The
 * matching xxxSelected method then starts either a direct capture or an INFO query whose result in
 * onActivityResult leads to the capture. A successful capture goes to checkAuthImpression or
 * checkAuthImpressionMorpho, and the server reply reaches onResult, which opens YBLUserInfo on
 * success. The wadh, sender and Aadhaar arguments read in onCreateView feed every capture and
 * request, and the install-status view fields are shared by the dialog builders and the four local
 * receivers.
 */
package spice.mudra.yblmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.Opts;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.mantra_module.model.PidOptions;
import spice.mudra.morphomodule.PidCustomOption;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.morphomodule.PidDemoOptionInfo;
import spice.mudra.morphomodule.PidOptionMorpho;
import spice.mudra.morphomodule.PidOptionsMorpho;
import spice.mudra.morphomodule.Utility;
import spice.mudra.precision.RDServiceInfo;
import spice.mudra.precision.SplitXML;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.MorphoCustomerCareDialog;

/**
 * Implements VolleyResponse so that CustomDialogNetworkRequest can hand the validation reply back
 * to onResult, tagged with the request type string given when the request was made.
 */
public class YBLAadhaarSlectDevice extends Fragment implements View.OnClickListener, VolleyResponse {
    /**
     * Request codes route results in onActivityResult. The codes used by mantraSelected and
     * secugenSelected get a capture result straight away, while the two INFO paths (morpho and
     * precision) first get device status and then start a second, capture request.
     */
    private static final int REQUEST_CODE_MANTRA = 1001;
    /**
     * INFO result in the precision flow; its handler starts the capture itself under
     * REQUEST_CODE_CAPTURE_PRECISION once the RD service reports Ready.
     */
    private static final int REQUEST_CODE_INFO_PRECISION = 3333;
    private static final int REQUEST_CODE_CAPTURE_PRECISION = 3443;
    /**
     * INFO result for the package checked in morphoSelected; the capture that follows comes back
     * under the literal code 2 used in captureIntent, not under this constant.
     */
    private static final int REQUEST_CODE_MORPHO = 1002;
    private static final int REQUEST_CODE_CAPTURE_SECUGEN = 4445;

    private static final String SDK_ID = "YOUR_SDK_ID";
    private String aadhaarNumber = "";
    String deviceSelected = "";
    /**
     * Zero until a tile is tapped, then 1 to 4 in the order handled by onClick; btnStartCapture
     * uses it to rerun the last chosen flow, and zero makes it show a toast instead.
     */
    private int optionSelected = 0;


    /**
     * Extra keys for the precision flow: PID_OPTIONS names the options extra on the capture
     * intent, while RD_SERVICE_INFO and DeviceINFO_KEY name extras read back from the INFO result.
     */
    private String PID_OPTIONS = "PID_OPTIONS";
    private String RD_SERVICE_INFO = "RD_SERVICE_INFO";
    private String DeviceINFO_KEY = "DEVICE_INFO";

    /**
     * Parsed from the RD_SERVICE_INFO extra by SplitXML; only its status field is consulted, and a
     * capture starts only when that reads "Ready", compared case-insensitively.
     */
    private RDServiceInfo rdServiceInfo = null;


    private SharedPreferences pref;
    private ProgressBar progressBar;
    private NetworkRequestClass request;

    private RelativeLayout mantraDevice, morpho_device, percesion_device, secugen_device;
    private ImageView ivDevice;
    /**
     * Created in getPIDOptions and read again by the REQUEST_CODE_MANTRA branch of
     * onActivityResult, so it stays null until getPIDOptions has run in this fragment instance; a
     * null here makes that read throw, the branch swallows it, and nothing is sent.
     */
    private Persister serializer;
    private Boolean bothDevices;
    private Button buttonMantra;

    private Toolbar mToolbar;
    private FrameLayout notificationLayout;
    private ImageView backArrowImage;
    private View lineView;
    private TextView toolbarTitle;
    private ImageView notificationIconToolbar;
    private LinearLayout upperLayout;
    private LinearLayout walletView;
    private TextView toolbarTitleText;
    private TextView wallet_balance;
    private View view;
    private View positiveAction;
    private TextView statusTxt;
    private TextView waletBalanceAgent;
    private String concentMessage = "";

    private String senderId = "";
    private String senderMobile = "";
    private String userId = "";
    private String storeCode = "";

    private String merchantId = "";
    private String spiceTid;
    private String accessToken = "";
    private Spinner spin;
    private ImageView spinner_image;
    private LinearLayout spinner_LL;
    /**
     * getWadhVal holds the "wadh" argument exactly as received; getPIDOptions and captureIntent
     * copy it unchanged into the PID options.
     */
    private String getWadhVal = "", uniqueId = "";
    /**
     * Label set by onClick for the tapped tile; it is appended to the upload step and status texts
     * and passed to the next screen as DEVICE_USED, so it is empty when no tile has been tapped.
     */
    String selected_device = "";


    /**
     * Updates the install-status views of whichever RD service dialog was built last when a local
     * "AppInstall" broadcast reports that the watched package was installed or removed. The intent
     * carries "action" (INSTALL or UNINSTALL) and "packageName"; a missing action makes
     * equalsIgnoreCase throw, which is caught and logged.
     */
    BroadcastReceiver receiveMantraServiceDMT = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String mPackageName = intent.getStringExtra("packageName");
                // Install flips the icon and text to the installed state and hides the install
                // button; uninstall restores the grey not-installed state and shows the button
                // again. If no dialog was built yet these view fields are null, and the exception
                // is logged.
                if (intent.getStringExtra("action").equalsIgnoreCase("INSTALL")) {
                    if (mPackageName.equalsIgnoreCase("com.mantra.rdservice")) {
                        installImageFIrst.setImageDrawable(context.getResources().getDrawable(R.drawable.installed));
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if ((intent.getStringExtra("action").equalsIgnoreCase("UNINSTALL"))) {
                    if (mPackageName.equalsIgnoreCase("com.mantra.rdservice")) {
                        installImageFIrst.setImageDrawable(context.getResources().getDrawable(R.drawable.not_installed));
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }
                // Checks the package list itself rather than the broadcast extras, so any
                // "AppInstall" broadcast closes dialog_RdService once that package is present;
                // unlike the other receivers, this one does not clear the field afterwards.
                if (CommonUtility.appInstalledOrNot(context, "com.mantra.rdservice")) {
                    if (dialog_RdService != null) {
                        dialog_RdService.dismiss();
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };
    /**
     * Counts toasts shown by receiveMorphoServiceDMT; it only moves from 0 to 1, so the reconnect
     * message appears at most once per fragment instance.
     */
    int showAppToast = 0;
    /**
     * Same view updates as the receiver above, for the package checked in morphoSelected, but it
     * closes dialog_rd, the dialog built by checkMorphoRDServices. Clearing the field after
     * dismissing means later broadcasts find null and neither dismiss again nor toast.
     */
    BroadcastReceiver receiveMorphoServiceDMT = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String mPackageName = intent.getStringExtra("packageName");
                if (intent.getStringExtra("action").equalsIgnoreCase("INSTALL")) {
                    if (mPackageName.equalsIgnoreCase("com.scl.rdservice")) {
                        installImageFIrst.setImageDrawable(context.getResources().getDrawable(R.drawable.installed));
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if ((intent.getStringExtra("action").equalsIgnoreCase("UNINSTALL"))) {
                    if (mPackageName.equalsIgnoreCase("com.scl.rdservice")) {
                        installImageFIrst.setImageDrawable(context.getResources().getDrawable(R.drawable.not_installed));
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }
                if (CommonUtility.appInstalledOrNot(getActivity(), "com.scl.rdservice")) {
                    if (dialog_rd != null) {
                        dialog_rd.dismiss();
                        // Shows the morpho_reconnect_device string only on the first install seen
                        // by this fragment, guarded by showAppToast.
                        if (showAppToast == 0) {
                            showAppToast++;
                            Toast.makeText(context, context.getResources().getString(R.string.morpho_reconnect_device), Toast.LENGTH_LONG).show();
                        }

                        try {
                            dialog_rd = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };

    /**
     * Same pattern for the package checked in persiocionSelected; when that package is installed
     * it dismisses dialog_precision and clears the field so later broadcasts skip it.
     */
    BroadcastReceiver receivePrecisionServiceDMT = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String mPackageName = intent.getStringExtra("packageName");

                if (intent.getStringExtra("action").equalsIgnoreCase("INSTALL")) {
                    if (mPackageName.equalsIgnoreCase("com.precision.pb510.rdservice")) {
                        installImageFIrst.setImageDrawable(context.getResources().getDrawable(R.drawable.installed));
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if ((intent.getStringExtra("action").equalsIgnoreCase("UNINSTALL"))) {
                    if (mPackageName.equalsIgnoreCase("com.precision.pb510.rdservice")) {
                        installImageFIrst.setImageDrawable(context.getResources().getDrawable(R.drawable.not_installed));
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }
                if (CommonUtility.appInstalledOrNot(getActivity(), "com.precision.pb510.rdservice")) {
                    if (dialog_precision != null) {
                        dialog_precision.dismiss();
                        try {
                            dialog_precision = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };


    /**
     * Same pattern for the package checked in secugenSelected; when that package is installed it
     * dismisses dialog_secugen and clears the field.
     */
    BroadcastReceiver receiveSecuganServiceDMT = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String mPackageName = intent.getStringExtra("packageName");
                if (intent.getStringExtra("action").equalsIgnoreCase("INSTALL")) {
                    if (mPackageName.equalsIgnoreCase("com.secugen.rdservice")) {
                        installImageFIrst.setImageDrawable(context.getResources().getDrawable(R.drawable.installed));
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if ((intent.getStringExtra("action").equalsIgnoreCase("UNINSTALL"))) {
                    if (mPackageName.equalsIgnoreCase("com.secugen.rdservice")) {
                        installImageFIrst.setImageDrawable(context.getResources().getDrawable(R.drawable.not_installed));
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }
                if (CommonUtility.appInstalledOrNot(getActivity(), "com.secugen.rdservice")) {
                    if (dialog_secugen != null) {
                        dialog_secugen.dismiss();
                        try {
                            dialog_secugen = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };


    /**
     * Builds and sends the capture request for the package checked in morphoSelected, called only
     * after its INFO reply carries neither DNC nor DNR. A failure to start the activity shows a
     * toast, while any serialization error is dropped with no feedback to the user.
     */
    private void captureIntent() {

        // Positional constructor arguments, including the wadh value read from the fragment
        // arguments; the demo and custom option objects are built with nulls only.
        PidOptionMorpho pidOptionMorpho = new PidOptionMorpho("1", "0", "0", "0", "0", "0", "0", "2.0", "10000", "", getWadhVal, "P", "UNKNOWN");

        PidDemoOptionInfo demo = new PidDemoOptionInfo(null, null, null, null);

        PidCustomOption pidCustomOption = new PidCustomOption(null);

        PidOptionsMorpho pidOptions = new PidOptionsMorpho("1.0", pidOptionMorpho, demo, pidCustomOption);
        try {
            Serializer s = new Persister();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            s.write(pidOptions, outputStream);
            // The option objects are written by a Persister into a byte stream, turned back into
            // text by Utility.readFile, and the XML declaration is prepended by hand in front of
            // that text.
            String pidXML = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + Utility.readFile(new ByteArrayInputStream((outputStream.toByteArray())));
            // Setting the package limits the standard capture action to one RD service app, so no
            // other installed app that handles the action can answer it.
            Intent optionIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            optionIntent.putExtra("PID_OPTIONS", pidXML);
            try {
                optionIntent.setPackage("com.scl.rdservice");
                // The result comes back under the literal code 2, which the matching branch in
                // onActivityResult tests for, so the two values must stay in step.
                startActivityForResult(optionIntent, 2);
            } catch (Exception e) {
                Toast.makeText(getActivity(), "RD Service not installed", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {

        }

    }

    /**
     * Sends a successful capture for validation: base params from CommonUtility, the auth token,
     * agent and client ids from default shared preferences (empty when unset), the sender mobile,
     * the customer Aadhaar number, a timestamp, the device serial from the PID data's device info
     * and the Base64 PID XML. The reply reaches onResult with type KYC_DMT_REQUEST_CONSTANT. Used
     * by the capture results of mantraSelected, secugenSelected and the precision flow.
     */
    private void checkAuthImpression(PidData addon, String encodedPIData) {
        try {
            // The zone is fixed to GMT+05:30 so the stamp does not follow the phone's zone; in
            // this pattern "sss" prints seconds padded to three digits, so nine seconds appear as
            // 009.
            SimpleDateFormat dateUidaiFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sssZZZZZ", Locale.ENGLISH);
            dateUidaiFormat.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
            Date uidaiDate = new Date();
            String uidaiTime = dateUidaiFormat.format(uidaiDate);
            SimpleDateFormat dateDeviceFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sssZZZZZ", Locale.ENGLISH);
            dateDeviceFormat.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
            Date deviceDate = new Date();
            String deviceTime = dateDeviceFormat.format(deviceDate);
            HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(getActivity());
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("bcAgentId", ""));
            params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_agent_id", ""));
            params.put("senderMobile", senderMobile);
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));
            params.put("custAadhaarNo", aadhaarNumber);
            params.put("deviceTimeStamp", deviceTime);
            // A PidData without _DeviceInfo throws here; the catch logs it and no request is made.
            params.put("deviceSerialNo", addon._DeviceInfo.dc);
            // encodedPIData is the whole PID reply encoded with Base64.DEFAULT, so the text
            // contains line breaks every 76 characters.
            params.put("deviceDataXml", encodedPIData);
            CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(this, getActivity());
            networkRequest.makePostRequestObjetMap(Constants.YBL_CORE_URL + "eKYC/ValidateInfo/v1", Boolean.TRUE, params, Constants.KYC_DMT_REQUEST_CONSTANT, "");

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Counterpart of checkAuthImpression for the capture started by captureIntent. It sends the
     * same field names, but the serial field takes a constant rather than a value read from addon.
     * Any exception is discarded without logging, so a failure gives the user no feedback.
     */
    private void checkAuthImpressionMorpho(PidDataMorpho addon, String encodedPIData) {
        try {
            SimpleDateFormat dateUidaiFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sssZZZZZ", Locale.ENGLISH);
            dateUidaiFormat.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
            Date uidaiDate = new Date();
            String uidaiTime = dateUidaiFormat.format(uidaiDate);
            HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(getActivity());
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("bcAgentId", ""));
            params.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("ybl_agent_id", ""));
            params.put("senderMobile", senderMobile);
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));
            params.put("custAadhaarNo", aadhaarNumber);
            params.put("deviceTimeStamp", uidaiTime);
            params.put("deviceSerialNo", "140473");
            params.put("deviceDataXml", encodedPIData);

            CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(this, getActivity());
            networkRequest.makePostRequestObjetMap(Constants.YBL_CORE_URL + "eKYC/ValidateInfo/v1", Boolean.TRUE, params, Constants.KYC_DMT_REQUEST_CONSTANT, "");

        } catch (Exception ex) {

        }
    }

    /**
     * Shows a non-cancelable dialog with the install state of the package checked in
     * morphoSelected and a button to its store page. It rebinds the shared install-status fields,
     * so the local receivers update this dialog, and receiveMorphoServiceDMT closes it once the
     * package is installed. Any Exception or OutOfMemoryError while building it is ignored and no
     * dialog appears.
     */
    private void checkMorphoRDServices() {
        try {


            dialog_rd = new Dialog(getActivity(), R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The dialog takes 80% of screen height and 95% of width; on a 1080 by 1920 pixel
            // screen that is 1026 by 1536, with the int casts dropping any fraction.
            int SCREEN_HEIGHT = (int) (metrics.heightPixels * 0.80);
            int SCREEN_WIDTH = (int) (metrics.widthPixels * 0.95);
            // Back press cannot close it; only the cancel text or an install broadcast handled by
            // a receiver does.
            dialog_rd.setCancelable(false);
            dialog_rd.getWindow().setLayout(SCREEN_WIDTH, SCREEN_HEIGHT);
            dialog_rd.getWindow().setGravity(Gravity.CENTER);
            dialog_rd.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_rd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_rd.setContentView(R.layout.check_morpho_rd_service);
            installImageFIrst = dialog_rd.findViewById(R.id.installImageFIrst);
            installFirst = dialog_rd.findViewById(R.id.installFirst);
            installstatusFIrst = dialog_rd.findViewById(R.id.installstatusFIrst);
            TextView cancel = dialog_rd.findViewById(R.id.cancel);

            // Only the installed branch colours the status and hides the install button; the
            // not-installed branch keeps the layout's own colour and button visibility.
            if (!CommonUtility.appInstalledOrNot(getActivity(), "com.scl.rdservice")) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }
            // Tries the market scheme first; when no app can handle it, the
            // ActivityNotFoundException path opens the web store page instead.
            installFirst.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    try {
                                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                                Uri.parse("market://details?id=com.scl.rdservice")));
                                                    } catch (android.content.ActivityNotFoundException anfe) {
                                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                                Uri.parse("https://play.google.com/store/apps/details?id=com.scl.rdservice")));
                                                    }
                                                }
                                            }
            );
            cancel.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              try {
                                                  dialog_rd.dismiss();
                                              } catch (Exception e) {
                                              }
                                          }
                                      }
            );

            dialog_rd.show();

        } catch (Exception | OutOfMemoryError e) {
        }
    }

    /**
     * Same install dialog for the package checked in persiocionSelected, with its own layout. It
     * is stored in dialog_RdService, so its cancel button acts on that field, and building it
     * replaces the reference to any earlier dialog kept there.
     */
    private void checkPrecisionRDServices() {

        try {
            dialog_RdService = new Dialog(getActivity(), R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int SCREEN_HEIGHT = (int) (metrics.heightPixels * 0.80);
            int SCREEN_WIDTH = (int) (metrics.widthPixels * 0.95);
            dialog_RdService.setCancelable(false);
            dialog_RdService.getWindow().setLayout(SCREEN_WIDTH, SCREEN_HEIGHT);
            dialog_RdService.getWindow().setGravity(Gravity.CENTER);
            dialog_RdService.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_RdService.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_RdService.setContentView(R.layout.check_precision_rd_service);


            // The second-row views are bound into the shared fields but are not changed anywhere
            // in this method.
            installImageFIrst = dialog_RdService.findViewById(R.id.installImageFIrst);
            installImageSecond = dialog_RdService.findViewById(R.id.installImageSecond);
            installFirst = dialog_RdService.findViewById(R.id.installFirst);
            installSecond = dialog_RdService.findViewById(R.id.installSecond);
            installstatusFIrst = dialog_RdService.findViewById(R.id.installstatusFIrst);
            installstatusSecond = dialog_RdService.findViewById(R.id.installstatusSecond);
            TextView cancel = dialog_RdService.findViewById(R.id.cancel);

            if (!CommonUtility.appInstalledOrNot(getActivity(), "com.precision.pb510.rdservice")) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }
            installFirst.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    try {
                                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                                Uri.parse("market://details?id=com.precision.pb510.rdservice")));
                                                    } catch (android.content.ActivityNotFoundException anfe) {
                                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                                Uri.parse("https://play.google.com/store/apps/details?id=com.precision.pb510.rdservice")));
                                                    }
                                                }
                                            }
            );
            cancel.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              try {
                                                  dialog_RdService.dismiss();
                                              } catch (Exception e) {
                                              }
                                          }
                                      }
            );
            dialog_RdService.show();

        } catch (Exception | OutOfMemoryError e) {
        }
    }

    /**
     * Same install dialog for the package checked in secugenSelected, also stored in
     * dialog_RdService, so building it replaces the reference to any earlier dialog kept there.
     */
    private void checkSecugenRDServices() {
        try {
            dialog_RdService = new Dialog(getActivity(), R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int SCREEN_HEIGHT = (int) (metrics.heightPixels * 0.80);
            int SCREEN_WIDTH = (int) (metrics.widthPixels * 0.95);
            dialog_RdService.setCancelable(false);
            dialog_RdService.getWindow().setLayout(SCREEN_WIDTH, SCREEN_HEIGHT);
            dialog_RdService.getWindow().setGravity(Gravity.CENTER);
            dialog_RdService.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_RdService.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_RdService.setContentView(R.layout.check_secugen_rd_service);

            installImageFIrst = dialog_RdService.findViewById(R.id.installImageFIrst);
            installImageSecond = dialog_RdService.findViewById(R.id.installImageSecond);
            installFirst = dialog_RdService.findViewById(R.id.installFirst);
            installSecond = dialog_RdService.findViewById(R.id.installSecond);
            installstatusFIrst = dialog_RdService.findViewById(R.id.installstatusFIrst);
            installstatusSecond = dialog_RdService.findViewById(R.id.installstatusSecond);
            TextView cancel = dialog_RdService.findViewById(R.id.cancel);

            if (!CommonUtility.appInstalledOrNot(getActivity(), "com.secugen.rdservice")) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }
            installFirst.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    try {
                                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                                Uri.parse("market://details?id=com.secugen.rdservice")));
                                                    } catch (android.content.ActivityNotFoundException anfe) {
                                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                                Uri.parse("https://play.google.com/store/apps/details?id=com.secugen.rdservice")));
                                                    }
                                                }
                                            }
            );
            cancel.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              try {
                                                  dialog_RdService.dismiss();
                                              } catch (Exception e) {
                                              }
                                          }
                                      }
            );
            dialog_RdService.show();

        } catch (Exception | OutOfMemoryError e) {
        }
    }

    /**
     * Install dialog for the package checked in mantraSelected; receiveMantraServiceDMT dismisses
     * it through dialog_RdService as soon as that package is installed.
     */
    private void checkmantraRDServices() {
        try {
            dialog_RdService = new Dialog(getActivity(), R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int SCREEN_HEIGHT = (int) (metrics.heightPixels * 0.80);
            int SCREEN_WIDTH = (int) (metrics.widthPixels * 0.95);
            dialog_RdService.setCancelable(false);
            dialog_RdService.getWindow().setLayout(SCREEN_WIDTH, SCREEN_HEIGHT);
            dialog_RdService.getWindow().setGravity(Gravity.CENTER);
            dialog_RdService.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_RdService.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_RdService.setContentView(R.layout.check_mantra_rd_services);

            RelativeLayout installImage2 = dialog_RdService.findViewById(R.id.relSecond);

            installImageFIrst = dialog_RdService.findViewById(R.id.installImageFIrst);
            installImageSecond = dialog_RdService.findViewById(R.id.installImageSecond);
            installFirst = dialog_RdService.findViewById(R.id.installFirst);
            installSecond = dialog_RdService.findViewById(R.id.installSecond);
            installstatusFIrst = dialog_RdService.findViewById(R.id.installstatusFIrst);
            installstatusSecond = dialog_RdService.findViewById(R.id.installstatusSecond);
            TextView cancel = dialog_RdService.findViewById(R.id.cancel);
            // The second row is hidden, so only the first row's status and button show;
            // installSecond still gets a listener that opens the same store page.
            installImage2.setVisibility(View.GONE);

            if (!CommonUtility.appInstalledOrNot(getActivity(), "com.mantra.rdservice")) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }
            installFirst.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    try {
                                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                                Uri.parse("market://details?id=com.mantra.rdservice")));
                                                    } catch (android.content.ActivityNotFoundException anfe) {
                                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                                Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice")));
                                                    }
                                                }
                                            }
            );
            installSecond.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View view) {
                                                     try {
                                                         startActivity(new Intent(Intent.ACTION_VIEW,
                                                                 Uri.parse("market://details?id=com.mantra.rdservice")));
                                                     } catch (android.content.ActivityNotFoundException anfe) {
                                                         startActivity(new Intent(Intent.ACTION_VIEW,
                                                                 Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice")));
                                                     }
                                                 }
                                             }
            );
            cancel.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              try {
                                                  dialog_RdService.dismiss();
                                              } catch (Exception e) {
                                              }
                                          }
                                      }
            );
            dialog_RdService.show();

        } catch (Exception | OutOfMemoryError e) {
        }
    }

    /**
     * dialog_rd comes from checkMorphoRDServices and dialog_RdService from the other three
     * builders. The first-row install-status fields below are rebound by every builder and written
     * by the receivers, so they point into the last dialog built.
     */
    Dialog dialog_rd;
    Dialog dialog_details;
    Dialog dialog_precision;
    Dialog dialog_RdService;
    Dialog dialog_secugen;
    ImageView installImageSecond;
    TextView installstatusSecond;
    Button installSecond;
    ImageView installImageFIrst;
    TextView installstatusFIrst;
    Button installFirst;


    /**
     * Decrypts Base64 text encrypted with AES in CBC mode with PKCS5 padding, taking key and IV as
     * UTF-8 strings. The IV must encode to 16 bytes and the key to 16, 24 or 32, or init throws; a
     * 16-character ASCII IV gives exactly 16 bytes. Every failure, including a wrong key or bad
     * padding, is printed and returned as an empty string, so callers cannot tell an empty
     * plaintext from an error. The plaintext bytes are decoded with the platform default charset.
     */
    public static String decrypt(String key, String initVector, String encrypted) {
        try {
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] original = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));

            return new String(original);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }


    /**
     * Builds the PID options XML for the standard capture intent: fCount 1 and fType 0, iCount,
     * iType, pCount and pType all 0, format 0, pidVer 2.0, timeout 10000, env P, posh UNKNOWN and
     * the wadh argument. It also stores its Persister in the serializer field, which the
     * REQUEST_CODE_MANTRA result branch reads. Returns null on any serialization error, and
     * mantraSelected then skips the capture.
     */
    private String getPIDOptions() {
        try {
            Opts opts = new Opts();
            opts.fCount = String.valueOf(1);
            opts.fType = String.valueOf(0);
            opts.iCount = "0";
            opts.iType = "0";
            opts.pCount = "0";
            opts.pType = "0";
            opts.format = String.valueOf(0);
            opts.pidVer = "2.0";
            opts.timeout = "10000";
            opts.wadh = getWadhVal;
            opts.posh = "UNKNOWN";
            opts.env = "P";
            PidOptions pidOptions = new PidOptions();
            pidOptions.ver = "1.0";
            pidOptions.Opts = opts;
            serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            String pidOptionString = writer.toString();
            return pidOptionString;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Hashes the UTF-8 bytes of input with SHA-256 and returns the digest in Base64.DEFAULT form:
     * 32 bytes become 44 characters ending in one '=', followed by a newline. Any failure,
     * including a null input, is rethrown as an unchecked exception.
     */
    public static String getWadh(String input) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");

            byte[] thedigest = md.digest(input.getBytes("UTF-8"));

            return Base64.encodeToString(thedigest, Base64.DEFAULT);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }


    /**
     * Binds the four device tiles, their tick images and the start button, all sharing this
     * fragment as click listener so onClick can dispatch by view id. A missing view throws, is
     * logged, and leaves the fields after it unbound.
     */
    private void init(View view) {
        try {

            mantraDevice = (RelativeLayout) view.findViewById(R.id.mantra_device);
            morpho_device = (RelativeLayout) view.findViewById(R.id.morpho_device);
            percesion_device = (RelativeLayout) view.findViewById(R.id.percesion_device);
            secugen_device = (RelativeLayout) view.findViewById(R.id.secugen_device);
            btnStartCapture = (Button) view.findViewById(R.id.btnStartCapture);

            iv_mantra = (ImageView) view.findViewById(R.id.iv_mantra);
            iv_morpho = (ImageView) view.findViewById(R.id.iv_morpho);
            iv_percesion = (ImageView) view.findViewById(R.id.iv_percesion);
            iv_secugen = (ImageView) view.findViewById(R.id.iv_secugen);

            mantraDevice.setOnClickListener(this);
            morpho_device.setOnClickListener(this);
            percesion_device.setOnClickListener(this);
            secugen_device.setOnClickListener(this);
            btnStartCapture.setOnClickListener(this);
            // The precision tile is hidden as soon as the views are bound.
            percesion_device.setVisibility(View.GONE);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Logs an analytics event, then either shows the install dialog or sends the standard capture
     * action with PID options under REQUEST_CODE_MANTRA. No package is set on the intent, so the
     * system resolves it among installed apps that handle the action. Errors while building or
     * starting the intent are ignored.
     */
    private void mantraSelected() {

        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()
                    + "- YBL Device selected", "Selected", "YBL Mantra device selected");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Install state is checked on every call, so an app installed while this screen is open is
        // used on the next tap without leaving the screen.
        if (!CommonUtility.appInstalledOrNot(getActivity(), "com.mantra.rdservice")) {
            checkmantraRDServices();
        } else {
            try {
                String pidOptions = getPIDOptions();
                if (pidOptions != null) {
                    Intent intent = new Intent();
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.putExtra("PID_OPTIONS", pidOptions);
                    startActivityForResult(intent, REQUEST_CODE_MANTRA);
                }
            } catch (Exception ex) {

            }

        }
    }

    /**
     * Logs an event, checks the package, and sends the INFO action to that package under
     * REQUEST_CODE_MORPHO; the capture itself starts later from onActivityResult through
     * captureIntent.
     */
    private void morphoSelected() {

        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()
                    + "- YBL Device selected", "Selected", "YBL Morpho device selected");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        if (!CommonUtility.appInstalledOrNot(getActivity(), "com.scl.rdservice")) {
            checkMorphoRDServices();
        } else {
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
            intent.setPackage("com.scl.rdservice");
            startActivityForResult(intent, REQUEST_CODE_MORPHO);
        }

    }


    /**
     * Two-step flow for the package it checks: the INFO action under REQUEST_CODE_INFO_PRECISION,
     * then the capture from onActivityResult once the parsed RD service info reports Ready.
     */
    private void persiocionSelected() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()
                    + "- YBL Device selected", "Selected", "YBL Precision device selected");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        if (!CommonUtility.appInstalledOrNot(getActivity(), "com.precision.pb510.rdservice")) {

            checkPrecisionRDServices();
        } else {
            try {
                Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                intent.setPackage("com.precision.pb510.rdservice");
                startActivityForResult(intent, REQUEST_CODE_INFO_PRECISION);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

    }

    /**
     * Sends the capture action with PID options straight to the package it checks, under
     * REQUEST_CODE_CAPTURE_SECUGEN, or shows the install dialog when that package is missing.
     */
    private void secugenSelected() {

        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() +
                    "- YBL Device selected", "Selected", "YBL SECUGEN device selected");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        if (!CommonUtility.appInstalledOrNot(getActivity(), "com.secugen.rdservice")) {
            checkSecugenRDServices();
        } else {
            try {
                String pidOptions = getPIDOptions();
                Intent intent = new Intent();
                intent.setPackage("com.secugen.rdservice");
                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.putExtra("PID_OPTIONS", pidOptions);
                startActivityForResult(intent, REQUEST_CODE_CAPTURE_SECUGEN);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Starts UploadAWSData with an error record for the current flow: the step and status texts
     * carry selected_device, the description carries the given error text, and the user's stored
     * mobile number is added. Called when a capture returns a non-zero errCode or a device reports
     * not registered.
     */
    private void sendAwsData(String description) {
        try {
            Intent uploadOnLatLon = new Intent(getActivity(), UploadAWSData.class);
            // No space separates the prefix from the label, so selected_device "Mantra" gives the
            // step "AOB using eKYC YBLMantra".
            uploadOnLatLon.putExtra("STEP", "AOB using eKYC YBL" + selected_device);
            uploadOnLatLon.putExtra("STATUS", "Error " + selected_device);
            uploadOnLatLon.putExtra("DESCRIPTION", description);
            uploadOnLatLon.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.MOBILENUMBER_USER, ""));
            uploadOnLatLon.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
            getActivity().startService(uploadOnLatLon);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    private ImageView iv_mantra, iv_morpho, iv_percesion, iv_secugen;
    private Button btnStartCapture;

    /**
     * Each argument is a View visibility constant for one tick image; onClick passes VISIBLE for
     * the tapped tile and GONE for the other three, so one tick shows at a time.
     */
    private void setImageVisibility(int mantra, int morpho, int precesion, int secugen) {
        iv_mantra.setVisibility(mantra);
        iv_morpho.setVisibility(morpho);
        iv_percesion.setVisibility(precesion);
        iv_secugen.setVisibility(secugen);

    }

    /**
     * Shows MorphoCustomerCareDialog with msg. Its callback gets two flags: the positive one logs
     * an event and closes the dialog, the negative one starts a dial intent. The lambda returns
     * null because the callback type expects a return value. Any failure while showing the dialog
     * is ignored.
     */
    private void showMorphoContactDialog(Context mContext, String msg) {
        try {

            MorphoCustomerCareDialog dialog = new MorphoCustomerCareDialog(mContext, msg);
            dialog.setCallback((clickedPositive, clickedNegative) -> {
                if (clickedPositive) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Contacted Customer care",
                                "clicked", "YBL Contacted Customer care");
                    } catch (Exception ex) {
                    }

                    try {

                        dialog.dismiss();
                    } catch (Exception ex) {

                    }
                }

                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                if (clickedNegative) {
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "0000000000")));
                    } catch (Exception ex) {
                        try {
                            Crashlytics.logException(ex);
                        } catch (ActivityNotFoundException ex2) {
                            ex2.printStackTrace();
                        }
                    }
                }
                return null;
            });
            dialog.show();
        } catch (Exception ex) {

        }
    }

    /**
     * Routes each activity result by request code. Capture results whose errCode is "0" are
     * Base64-encoded whole and sent for validation; other error codes go to sendAwsData and a
     * toast. INFO results check DNC and DNR first and start the capture only when neither is
     * reported.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // This branch needs RESULT_OK and a non-null PID_DATA string; otherwise nothing happens
        // and the user sees no message.
        if (requestCode == REQUEST_CODE_MANTRA && resultCode == Activity.RESULT_OK) {
            try {
                if (data != null) {
                    String response = data.getStringExtra("PID_DATA");
                    if (response != null) {
                        // reuses the serializer created while building the PID options
                        PidData pidData = null;
                        try {

                            pidData = serializer.read(PidData.class, response);
                        } catch (Exception er) {
                        }

                        if (pidData != null) {
                            // errCode "0" is treated as success; any other value is reported with
                            // errInfo. A reply without _Resp throws and is swallowed by the outer
                            // catch.
                            if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                // The full XML reply is encoded, not only its data element; for
                                // example, a 300-byte reply becomes 400 Base64 characters plus
                                // line breaks.
                                byte[] dataBytes = response.getBytes("UTF-8");
                                final String encodedFP = android.util.Base64.encodeToString(dataBytes, Base64.DEFAULT);
                                checkAuthImpression(pidData, encodedFP);

                            } else {
                                sendAwsData(pidData._Resp.errInfo);
                                Toast.makeText(getActivity(), pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            } catch (Exception ex) {
            }
        }
        else if (requestCode == REQUEST_CODE_MORPHO && resultCode == Activity.RESULT_OK) {
            // INFO result for the package checked in morphoSelected. DNC and DNR default to empty
            // text; when both are empty, captureIntent starts the capture. A non-empty DNC shows
            // an error dialog and takes precedence over DNR; only a DNR without DNC triggers the
            // analytics event, both uploads and the customer-care dialog.
            try {
                Bundle resultBundle = data.getExtras();
                if (resultBundle != null) {

                    resultBundle.getString("PID_DATA");
                    String dnc = resultBundle.getString("DNC", "");
                    String dnr = resultBundle.getString("DNR", "");

                    if (dnc.isEmpty() && dnr.isEmpty()) {
                        captureIntent();
                    } else {
                        if (!dnc.isEmpty())
                            CommonUtility.showDialogError(getActivity(), dnc);
                        else if (!dnr.isEmpty()) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() +
                                        "- YBL Morpho device not registered", "Event captured", "YBL Morpho device not registered");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            // A separate UploadAWSData record with the MORPHO upload type, sent in
                            // addition to the registration-process record from sendAwsData below;
                            // dnc is always empty at this point because of the check above.
                            try {
                                Intent uploadOnLatLon = new Intent(getActivity(), UploadAWSData.class);
                                uploadOnLatLon.putExtra("ERROR_DESC", "YBL Morpho not registered--" + dnc + "---" + dnr);
                                uploadOnLatLon.putExtra("UPLOAD_TYPE", "MORPHO");
                                getActivity().startService(uploadOnLatLon);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            sendAwsData("Morpho not registered" + "----" + dnc + "---" + dnr);

                            showMorphoContactDialog(getActivity(), getString(R.string.morpho_device_alert));
                        }
                    }

                }
            } catch (Exception ex) {
            }
        }
        else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Capture result from captureIntent under code 2. The reply is parsed with a fresh
            // Persister into PidDataMorpho, each level is null-checked, and only errCode "0" leads
            // to checkAuthImpressionMorpho. A non-empty DNC or DNR, or a parse error, ends the
            // flow without any message.
            Bundle resultBundle = data.getExtras();
            if (resultBundle != null) {
                String pidData = resultBundle.getString("PID_DATA");
                String dnc = resultBundle.getString("DNC", "");
                String dnr = resultBundle.getString("DNR", "");
                if (dnc.isEmpty() && dnr.isEmpty()) {
                    try {
                        Serializer serializer = new Persister();
                        PidDataMorpho morphoPid = serializer.read(PidDataMorpho.class, pidData);
                        if (morphoPid != null) {
                            if (morphoPid.getPidDataResponse() != null) {
                                if (morphoPid.getPidDataResponse().getErrCode() != null) {
                                    if (morphoPid.getPidDataResponse().getErrCode().equalsIgnoreCase("0")) {
                                        byte[] dataBytes = pidData.getBytes("UTF-8");
                                        final String encodedFP = android.util.Base64.encodeToString(dataBytes, Base64.DEFAULT);
                                        checkAuthImpressionMorpho(morphoPid, encodedFP);
                                    } else {
                                        Toast.makeText(getActivity(), "Capture Error" + morphoPid.getPidDataResponse().getErrInfo(),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {

                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_CAPTURE_SECUGEN) {
            // Capture result for secugenSelected, matched on request code alone whatever
            // resultCode is; a result without data throws at getStringExtra and the outer catch
            // logs it. A parse failure leaves dataPid null, so nothing is sent and no message
            // appears.
            try {
                String pidData = null;
                pidData = data.getStringExtra("PID_DATA");
                Serializer serializer = new Persister();
                PidData dataPid = null;
                try {
                    dataPid = serializer.read(PidData.class, pidData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dataPid != null) {
                    if (dataPid._Resp.errCode.equalsIgnoreCase("0")) {
                        byte[] dataBytes = pidData.getBytes("UTF-8");
                        final String encodedFP = android.util.Base64.encodeToString(dataBytes, Base64.DEFAULT);
                        checkAuthImpression(dataPid, encodedFP);

                    } else {
                        sendAwsData(dataPid._Resp.errInfo);

                        Toast.makeText(getActivity(), dataPid._Resp.errInfo, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } else if (requestCode == REQUEST_CODE_INFO_PRECISION) {
            // INFO result in the precision flow. Here DNC and DNR count whenever they are present
            // at all, while the morpho branch tests for non-empty text. With neither present, the
            // RD_SERVICE_INFO XML is parsed and a Ready status starts the capture under
            // REQUEST_CODE_CAPTURE_PRECISION.
            try {
                String dnc = data.getStringExtra("DNC");
                String dnr = data.getStringExtra("DNR");
                String deviceInfo = data.getStringExtra(DeviceINFO_KEY);
                String rdServiceInfoXml = data.getStringExtra(RD_SERVICE_INFO);
                // DNC is checked first, so a reply carrying both extras shows only the
                // not-connected toast.
                if (dnc != null) {
                    Toast.makeText(getActivity(), "Device not connected,Please connect " +
                            "the device properly", Toast.LENGTH_SHORT).show();
                } else if (dnr != null) {
                    Toast.makeText(getActivity(), "Device not registered,Please register the device", Toast.LENGTH_SHORT).show();
                } else {
                    if (rdServiceInfoXml != null && !rdServiceInfoXml.isEmpty()) {
                        SplitXML xml = new SplitXML();
                        rdServiceInfo = xml.SplitRDServiceInfo(rdServiceInfoXml);
                        // A null parse result ends the flow without any message to the user.
                        if (rdServiceInfo == null) return;
                        if (rdServiceInfo.status.equalsIgnoreCase("Ready")) {
                            String pidOptions = getPIDOptions();
                            Intent intent = new Intent();
                            intent.setPackage("com.precision.pb510.rdservice");
                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.putExtra(PID_OPTIONS, pidOptions);
                            startActivityForResult(intent, REQUEST_CODE_CAPTURE_PRECISION);
                        } else {
                            Toast.makeText(getActivity(), "Device not Ready", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "RD Service information empty", Toast.LENGTH_SHORT).show();
                    }

                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } else if (requestCode == REQUEST_CODE_CAPTURE_PRECISION) {
            // Capture result in the precision flow, handled like the secugen branch: a fresh
            // Persister parses the reply, errCode "0" goes to checkAuthImpression, and any other
            // code goes to sendAwsData and a toast.
            try {

                String response = data.getStringExtra("PID_DATA");
                Serializer serializer = new Persister();
                PidData pidData = null;
                try {

                    pidData = serializer.read(PidData.class, response);
                } catch (Exception er) {
                    er.printStackTrace();
                }

                if (pidData != null) {
                    if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                        byte[] dataBytes = response.getBytes("UTF-8");
                        final String encodedFP = android.util.Base64.encodeToString(dataBytes, Base64.DEFAULT);
                        checkAuthImpression(pidData, encodedFP);

                    } else {
                        sendAwsData(pidData._Resp.errInfo);
                        Toast.makeText(getActivity(), pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }


    }

    /**
     * A tile tap records the device label and option number, shows that tile's tick and starts the
     * device flow at once. btnStartCapture reruns the flow for the recorded option, so a retry
     * needs no new tile tap; with no option chosen it shows the buioMetric string.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mantra_device:
                selected_device = "Mantra";
                optionSelected = 1;
                setImageVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE);
                mantraSelected();
                break;
            case R.id.morpho_device:
                selected_device = "Morpho";
                optionSelected = 2;
                setImageVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE);
                morphoSelected();
                break;
            case R.id.percesion_device:
                selected_device = "Precesion";
                optionSelected = 3;
                setImageVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE);
                persiocionSelected();
                break;
            case R.id.secugen_device:
                selected_device = "Secugen";
                optionSelected = 4;
                setImageVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE);
                secugenSelected();
                break;
            case R.id.btnStartCapture:
                if (optionSelected == 1) {
                    mantraSelected();
                } else if (optionSelected == 2) {
                    morphoSelected();
                } else if (optionSelected == 3) {
                    persiocionSelected();
                } else if (optionSelected == 4) {
                    secugenSelected();
                } else {
                    Toast.makeText(getActivity(), R.string.buioMetric, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout, sets the toolbar title, binds the views and reads the arguments.
        // Each step has its own try, so a failure in one is logged and the later steps still run.
        View view = inflater.inflate(R.layout.activity_scan_finger_print, container, false);

        // The cast fails when the host is not YBLEkycActivity; the title then stays unchanged and
        // the exception is logged.
        try {
            ((YBLEkycActivity)getActivity()).addToolbarTitle(getString(R.string.via_biometric));
        }
        catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            init(view);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            // Missing keys make getString return null for the matching field; with no arguments
            // Bundle at all, the first call throws and all three fields keep their empty defaults.
            senderMobile  = getArguments().getString("senderMobile");
            getWadhVal  = getArguments().getString("wadh");
            aadhaarNumber = getArguments().getString("aadhar_number");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        return view;
    }

    /**
     * Unregisters the four receivers registered in onResume; each call has its own try, so one
     * failure does not skip the rest.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiveMantraServiceDMT);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiveMorphoServiceDMT);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receivePrecisionServiceDMT);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiveSecuganServiceDMT);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Handles the validation reply. SU adds YBLUserInfo with the payload, sender mobile and device
     * label. A status other than SU or FL shows responseDesc, and FL either logs out with a
     * cleared task or shows responseDesc. After this handling a step record goes to UploadAWSData,
     * unless an exception in the status handling returned first; replies of other types are
     * ignored.
     */
    @Override
    public void onResult(String result, String type) {
        try {
            if (type.equalsIgnoreCase(Constants.KYC_DMT_REQUEST_CONSTANT )) {

                JSONObject response = new JSONObject(result);
                try {

                    // optString gives empty text for a missing responseStatus, so such a reply
                    // falls into the branch for statuses other than SU and FL and shows
                    // responseDesc.
                    if (response.optString("responseStatus").equalsIgnoreCase("SU")) {
                        JSONObject detailsObj = response.optJSONObject("payload");
                        Bundle args;
                        try {
                            args = new Bundle();
                            args.putString("details", detailsObj.toString());
                            args.putString("senderMobile", senderMobile);
                            args.putString("DEVICE_USED",selected_device);

                            // The new fragment is added on top of this one in frame_container and
                            // put on the back stack, so back returns to device selection. A null
                            // payload makes toString throw; the catch logs it and no screen opens.
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            YBLUserInfo kotlinSmoothMoneyTransfer = new YBLUserInfo();
                            kotlinSmoothMoneyTransfer.setArguments(args);
                            transaction.add(R.id.frame_container, kotlinSmoothMoneyTransfer);
                            transaction.addToBackStack(null);
                            transaction.commit();

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else if (!response.optString("responseStatus").equalsIgnoreCase("FL")) {

                        AlertManagerKt.showAlertDialog(getActivity(), "", response.optString("responseDesc"));
                    } else {
                        try {
                            // Only an FL reply whose responseCode matches the logout code ends the
                            // session; logoutWithClearTask gets this fragment, empty texts and
                            // false.
                            if (response.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this,
                                            "",
                                            "",
                                            "",
                                            false
                                    );

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                AlertManagerKt.showAlertDialog(getActivity(), "", response.optString("responseDesc"));
                            }
                        } catch (Exception ex) {
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                    return;
                }

                try {

                    try {
                        // The step text embeds the label, e.g. selected_device "Secugen" gives
                        // "AOB using eKYC Secugen - step 2-YBL", and the status and description
                        // are copied from the reply.
                        Intent uploadOnLatLon = new Intent(getActivity(), UploadAWSData.class);
                        uploadOnLatLon.putExtra("STEP", "AOB using eKYC "+selected_device+" - step 2-YBL" );
                        uploadOnLatLon.putExtra("STATUS", response.optString("responseStatus"));
                        uploadOnLatLon.putExtra("DESCRIPTION", response.optString("responseDesc"));
                        uploadOnLatLon.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.MOBILENUMBER_USER,""));
                        uploadOnLatLon.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                        getActivity().startService(uploadOnLatLon);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }


            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Registers all four receivers for the same local "AppInstall" action, so every such broadcast
     * reaches all of them, and each filters by its own package name inside onReceive.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiveMantraServiceDMT,
                    new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiveMorphoServiceDMT,
                    new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receivePrecisionServiceDMT,
                    new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiveSecuganServiceDMT,
                    new IntentFilter("AppInstall"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
