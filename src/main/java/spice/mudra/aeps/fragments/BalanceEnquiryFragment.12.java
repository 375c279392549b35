package spice.mudra.aeps.fragments;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import java.io.File;
import java.util.HashMap;
import in.calnoria.R;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import spice.mudra.activity.ScanQrCodeActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.mantra_module.model.PidDataAratek;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.precision.RDServiceInfo;
import spice.mudra.precision.SplitXML;
import spice.mudra.printer.BluetoothChatService;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Fragment that runs the AEPS balance enquiry. It routes the results of biometric capture, printer
 * pairing, bank selection, photo and barcode scans through onActivityResult to the matching
 * handler.
 */
public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    TextView selectedBankNameNew;
    TextView tvDigViganFormDialog;
    TextView txtSelectedBank;
    LinearLayout txt_print_invoice;

    LinearLayout selectedLayout, popularBankLayout;
    EditText aid_no;

    ImageView imgBank;
    ImageView bankImg;
    Context mContext;


    String mCurrentPhotoPath;
    File file;

    private RequestOptions optionBanks;

    String requestId = "";
    BluetoothDevice mdevicenew;

    /**
     * Static, so the printer mode picked here is seen by every instance. It is set to 1 only when
     * the chat-service printer path is chosen.
     */
    public static int iOption;
    public HoinPrinter mHoinPrinter = null;
    BluetoothService mService = null;
    BluetoothDevice con_dev = null;
    String bankSelected = "";
    String bankImage = "";
    String isBankEnabled = "";
    String bankNickName = "";
    PidDataMorpho pidDataMorpho = null;
    String selectedBankID = "";
    public RDServiceInfo rdServiceInfo = null;
    public ProgressDialog progress;
    public MaterialDialog dialogprinter;
    String evoluteData = "";
    private String PID_OPTIONS = "PID_OPTIONS";
    private String RD_SERVICE_INFO = "RD_SERVICE_INFO";
    private String DeviceINFO_KEY = "DEVICE_INFO";
    private PidData pidData = null;
    private PidDataAratek pidDataAratek = null;
    private String pidDataBlock = "";
    private Serializer serializer = null;
    private BluetoothChatService mChatService = null;
    private String glbDevname = "";
    private String glbDevmac = "";
    private Uri photoURI;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {

        switch (requestCode) {
            // Precision RD service info result. It must report status "Ready" before capture is
            // launched; the capture result comes back under 3443.
            case 3333:

                try {
                    String captureResponse;

                    String errorCode = data.getStringExtra("DNC");
                    String errorInfo = data.getStringExtra("DNR");
                    data.getStringExtra(DeviceINFO_KEY);
                    String rdServiceInfoXml = data.getStringExtra(RD_SERVICE_INFO);
                    // The DNC extra is checked before DNR, so if both are present only the "not
                    // connected" message shows.
                    if (errorCode != null) {
                        Toast.makeText(mContext, "Device not connected,Please connect the device properly", Toast.LENGTH_SHORT).show();
                    } else if (errorInfo != null) {
                        Toast.makeText(mContext, "Device not registered,Please register the device", Toast.LENGTH_SHORT).show();
                    } else {
                        if (rdServiceInfoXml != null && !rdServiceInfoXml.isEmpty()) {

                            RDServiceInfo info = new SplitXML().SplitRDServiceInfo(rdServiceInfoXml);
                            this.rdServiceInfo = info;
                            // The parsed info is stored before this null check, so rdServiceInfo
                            // can be left null here.
                            if (info == null) {
                                return;
                            }
                            // Only the exact status "Ready" (any case) starts capture. Any other
                            // status shows "Device not Ready" and nothing else happens.
                            if (info.status.equalsIgnoreCase("Ready")) {
                                //Device is ready to capture
                                //Launch Action Capture
                                captureResponse = getPIDOptionsPrecision();
                                Intent captureIntent = new Intent();
                                captureIntent.setPackage("com.precision.pb510.rdservice");
                                captureIntent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                                captureIntent.putExtra(PID_OPTIONS, captureResponse);

                                // The result is handled by case 3443, which parses it as PidData
                                // and tags the request "PRECESION".
                                startActivityForResult(captureIntent, 3443);
                            } else {
                                Toast.makeText(mContext, "Device not Ready", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "RD Service information empty", Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            // PID capture result for the devices named by NewAepsActivity.deviceType. A cancelled
            // result or missing data ends the case without a message.
            case 1001:
                try {
                    if (resultCode != Activity.RESULT_OK || data == null) {
                        break;
                    }
                    String response = data.getStringExtra("PID_DATA");
                    if (response != null) {
                        pidData = serializer.read(PidData.class, response);

                        if (pidData != null) {
                            // An errCode of "0" means the capture succeeded. Any other value shows
                            // the device's errInfo text instead.
                            if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                // If the FFactor preference is empty and the popup flag holds
                                // "RBL", the login popup is shown and no enquiry is sent. This
                                // same gate is repeated in every capture branch.
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                    rblLoginPopup();
                                    Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                } else {
                                    // The raw XML is kept only on the path that goes on to build
                                    // the request, so after the popup branch pidDataBlock keeps
                                    // its earlier value.
                                    pidDataBlock = response;
                                    try {
                                        // A deviceType matching none of these names sends no
                                        // request and shows no message.
                                        if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                            getParamsforBalance(pidData, "MANTRA");
                                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                            getParamsforBalance(pidData, "TATVIK");
                                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                            getParamsforBalance(pidData, "STARTEK");
                                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                            try {
                                                MudraApplication.setGoogleEvent("Balance enq using next", "processed", "Balance enq using next processed");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            getParamsforBalance(pidData, "NEXTBIOMETRICS");
                                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")) {
                                            try {
                                                MudraApplication.setGoogleEvent("Balance enq using ARATEK", "processed", "Balance enq using ARATEK processed");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            getParamsforBalance(pidData, "ARATEK");
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                            getParamsforBalance(pidData, "MANTRA");
                                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                            getParamsforBalance(pidData, "TATVIK");
                                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                            getParamsforBalance(pidData, "STARTEK");
                                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                            try {
                                                MudraApplication.setGoogleEvent("Balance enq using next", "processed", "Balance enq using next processed");
                                            } catch (Exception e1) {
                                                Crashlytics.logException(e1);
                                            }
                                            getParamsforBalance(pidData, "NEXTBIOMETRICS");
                                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")) {
                                            try {
                                                MudraApplication.setGoogleEvent("Balance enq using ARATEK", "processed", "Balance enq using ARATEK processed");
                                            } catch (Exception e1) {
                                                Crashlytics.logException(e1);
                                            }
                                            getParamsforBalance(pidData, "ARATEK");
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
                } catch (Exception e) {
                    // ignored
                }
                return;
            // Morpho device-info result. It decides whether to go on to capture.
            case 1002: {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        // This repeats the check above, so it always holds here.
                        if (resultCode == Activity.RESULT_OK) {
                            Bundle extras = data.getExtras();
                            if (extras != null) {
                                extras.getString("PID_DATA");
                                String errorCode = extras.getString("DNC", "");
                                String errorMsg = extras.getString("DNR", "");
                                // A non-empty DNC takes priority: it shows an error dialog and
                                // skips the upload and contact steps below.
                                if (!errorCode.isEmpty() || !errorMsg.isEmpty()) {
                                    if (!errorCode.isEmpty()) {
                                        CommonUtility.showDialogError(mContext, errorCode);
                                    } else if (!errorMsg.isEmpty()) {
                                        try {
                                            Intent in = new Intent(mContext, UploadAWSData.class);
                                            // errorCode is always empty on this path, so the text
                                            // is the prefix followed by the DNR message.
                                            in.putExtra("ERROR_DESC", "Morpho not registered----" + errorCode + "---" + errorMsg);
                                            in.putExtra("UPLOAD_TYPE", "MORPHO");
                                            mContext.startService(in);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        try {
                                            MudraApplication.setGoogleEvent(BalanceEnquiryFragment.this.getClass().getSimpleName() + "- Morpho device not registered", "Event captured", "Morpho device not registered");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        showMorphoContactDialog(mContext, getString(R.string.morpho_device_alert));
                                    }
                                } else {
                                    // With no error extras the flow moves on to fingerprint
                                    // capture. If there are no extras at all, nothing happens.
                                    captureIntent();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            }
            // Aratek capture parsed into PidDataAratek. The same success, RBL gate and retry rules
            // apply as in case 1001.
            case 1003:
                try {
                    if (resultCode != Activity.RESULT_OK || data == null) {
                        break;
                    }
                    String response = data.getStringExtra("PID_DATA");
                    if (response != null) {
                        pidDataAratek = serializer.read(PidDataAratek.class, response);


                        if (pidDataAratek != null) {
                            if (pidDataAratek._Resp.errCode.equalsIgnoreCase("0")) {
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                    rblLoginPopup();
                                    Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                } else {
                                    pidDataBlock = response;

                                    try {
                                        try {
                                            MudraApplication.setGoogleEvent("Balance enq using ARATEK", "processed", "Balance enq using ARATEK processed");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        getParamsforBalanceAratek(pidDataAratek, "ARATEK");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        try {
                                            MudraApplication.setGoogleEvent("Balance enq using ARATEK", "processed", "Balance enq using ARATEK processed");
                                        } catch (Exception e1) {
                                            Crashlytics.logException(e1);
                                        }
                                        getParamsforBalanceAratek(pidDataAratek, "ARATEK");
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, pidDataAratek._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
                } catch (Exception e) {
                    // ignored
                }
                return;
            // Remembers the chosen RD device before connecting. connectRDservice runs only if
            // reading both extras did not throw.
            case 2323:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        glbDevname = data.getStringExtra("DEVICENAME");
                        glbDevmac = data.getStringExtra("DEVICEMAC");
                        connectRDservice();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return;
            // Evolute capture result.
            case 3434: {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        data.getStringExtra("DEVICE_INFO");
                        // Cleared first so data from an earlier capture is never passed on when
                        // this result has no PID_DATA.
                        evoluteData = "";
                        if (data.hasExtra("PID_DATA")) {
                            evoluteData = data.getStringExtra("PID_DATA");
                            createAuthXMLRegistered(evoluteData);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Morpho capture result. It is only parsed when both DNC and DNR are empty; otherwise
            // it is dropped with no message.
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_OK) {


                        try {
                            Bundle extras = data.getExtras();
                            if (extras == null) {
                                return;
                            }
                            String pidDatas = extras.getString("PID_DATA");

                            String errorCode = extras.getString("DNC", "");
                            String errorMsg = extras.getString("DNR", "");
                            if (errorCode.isEmpty() && errorMsg.isEmpty()) {
                                try {
                                    pidDataMorpho = new Persister().read(PidDataMorpho.class, pidDatas);
                                    // Each link is null-checked, because a partly filled PID block
                                    // would otherwise throw before the error code can be read.
                                    if (pidDataMorpho != null && pidDataMorpho.getPidDataResponse() != null && pidDataMorpho.getPidDataResponse().getErrCode() != null) {
                                        if (pidDataMorpho.getPidDataResponse().getErrCode().equalsIgnoreCase("0")) {

                                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                                rblLoginPopup();
                                                Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                            } else {
                                                pidDataBlock = pidDatas;
                                                try {
                                                    getParamsforBalanceMorpho(pidDataMorpho);
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                    getParamsforBalanceMorpho(pidDataMorpho);
                                                }
                                            }
                                        } else {
                                            // The "wi" error (any case) gets its own alert, whose
                                            // acknowledgement runs onMorphoWiErrorAcknowledged.
                                            // Every other code shows the code and info text.
                                            if (pidDataMorpho.getPidDataResponse().getErrInfo().equalsIgnoreCase("wi")) {
                                                try {
                                                    MudraApplication.setGoogleEvent(BalanceEnquiryFragment.this.getClass().getSimpleName() + "- Morpho WI error code", "captured", "Morpho WI error code");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }

                                                AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.morpho_error_wi), () -> onMorphoWiErrorAcknowledged());
                                            } else {
                                                try {
                                                    MudraApplication.setGoogleEvent(BalanceEnquiryFragment.this.getClass().getSimpleName() + "- Morpho error code", pidDataMorpho.getPidDataResponse().getErrCode() + " captured", "Morpho error code");
                                                    AlertManagerKt.showAlertDialog(this, "", "Error Code:" + pidDataMorpho.getPidDataResponse().getErrCode() + "\n" + pidDataMorpho.getPidDataResponse().getErrInfo());
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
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
                break;
            // SecuGen capture result, parsed with a fresh Persister rather than the field
            // serializer.
            case 4445: {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        String response = data.getStringExtra("PID_DATA");
                        Serializer serializer = new Persister();
                        try {
                            // If parsing fails, pidData keeps whatever the last capture left in
                            // it, and the checks below run on that value.
                            pidData = serializer.read(PidData.class, response);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        if (pidData != null) {
                            if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                // Unlike the other capture branches, the raw XML is stored before
                                // the RBL gate, so it is kept even when the popup is shown.
                                pidDataBlock = response;
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                    rblLoginPopup();
                                    Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        getParamsforBalance(pidData, "SECUGEN");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        getParamsforBalance(pidData, "SECUGEN");
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            }
            // Precision capture result, launched from case 3333.
            case 3443: {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        String response = data.getStringExtra("PID_DATA");
                        Serializer serializer = new Persister();
                        try {
                            pidData = serializer.read(PidData.class, response);

                            // Parsing and the errCode check share one try, so a malformed response
                            // only prints a stack trace.
                            if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                    rblLoginPopup();
                                    Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                } else {
                                    pidDataBlock = response;
                                    try {
                                        getParamsforBalance(pidData, "PRECESION");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        getParamsforBalance(pidData, "PRECESION");
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            }
            // Disability form confirmation. "confirm" starts the upload; any other action reopens
            // the form dialog by clicking its trigger.
            case 786:
                if (resultCode == Activity.RESULT_OK) {
                    if (requestCode == 786) {
                        String action = data.getStringExtra("action");
                        if (action != null && action.equalsIgnoreCase("confirm")) {
                            try {
                                HashMap mJsonParams = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPS(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));

                                mJsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                                mJsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                                mJsonParams.put("formType", "jpg");
                                mJsonParams.put("formName", "photo_cme.jpg");
                                mJsonParams.put("requestId", requestId);
                                mJsonParams.put("token", CommonUtility.getAuth());
                                // The serviceType "100" and status "INITIATE" mark this as the
                                // start of the form upload. The reply comes back keyed by
                                // DIV_FORM_UPLOAD.
                                mJsonParams.put("serviceType", "100");
                                mJsonParams.put("status", "INITIATE");
                                serverCall(mJsonParams, Constants.AEPS_CORE_URL + "divyang/form/upload/app", Constants.DIV_FORM_UPLOAD);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            tvDigViganFormDialog.performClick();
                        }
                    }
                }
                return;


            // Camera photo result. The resultCode is not checked, so this also runs when the
            // camera is cancelled.
            case 95:
                try {
                    Uri selectedImage = photoURI;

                    try {
                        // Tells the content resolver that the photo URI changed before it is read.
                        // A failure here is logged and processing still goes on.
                        mContext.getContentResolver().notifyChange(selectedImage, null);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    ProcessImage(photoURI);
                    try {
                        // The temp file is deleted after processing, so ProcessImage must finish
                        // with it before this point.
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            // Processes the camera photo at mCurrentPhotoPath off the main thread.
            case 96: {
                if (resultCode == Activity.RESULT_OK) {
                    if (requestCode == 96) {
                        try {
                            new ProceesImageAsync().execute(mCurrentPhotoPath);
                        } catch (Exception e) {
                            try {
                                Crashlytics.logException(e);
                            } catch (Exception e1) {
                                Crashlytics.logException(e1);
                            }
                        }
                    }
                }
                return;
            }
            // Gallery pick result. It needs both an intent and a data URI.
            case 91: {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        if (requestCode == 91 && data != null && data.getData() != null) {
                            try {
                                ProcessImage(data.getData());
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            }
            // Printer connection done. The spinner is closed and the print action is clicked again
            // so the invoice prints without user input.
            case 22222:
                if (resultCode == Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            if (progress != null) {
                                progress.dismiss();
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        try {
                            txt_print_invoice.performClick();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
                return;
            // Printer picked from the device list. A spinner is shown while connecting and the
            // printer dialog is closed.
            case 11111:
                try {
                    if (resultCode == Activity.RESULT_OK) {

                        try {
                            // progress is read without a null check. If it is null, the exception
                            // is logged and the connect steps below still run.
                            if (!progress.isShowing()) {
                                progress.show();
                                try {
                                    if (dialogprinter != null && dialogprinter.isShowing()) {
                                        dialogprinter.dismiss();
                                    }
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                // Cancel the progress dialog after a timeout
                                Runnable progressRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.cancel();
                                    }
                                };

                                Handler pdCanceller = new Handler();
                                // 50000 ms means the spinner cancels itself after 50 s if the
                                // connection never reports back.
                                pdCanceller.postDelayed(progressRunnable, 50000);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {

                            if (data != null) {
                                try {
                                    con_dev = mService.getDevByMac(data.getExtras()
                                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                            try {
                                if (con_dev != null) {
                                    // substring(0, 9) takes the first three MAC octets with the
                                    // trailing colon, e.g. "DC:0D:30:" from "DC:0D:30:12:34:56".
                                    // Only these two prefixes are saved as the last printer.
                                    if (con_dev.getAddress().substring(0, 9).equalsIgnoreCase("DC:0D:30:")
                                            || con_dev.getAddress().substring(0, 9).equalsIgnoreCase("00:1B:10:")) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", String.valueOf(con_dev)).apply();
                                    }
                                }
                            } catch (Exception ex) {
                                try {
                                    Crashlytics.logException(ex);
                                } catch (Exception e2) {
                                    Crashlytics.logException(e2);
                                }
                            }


                            // A missing address extra ends the case here, after the spinner has
                            // already been shown.
                            String address = "";
                            try {
                                address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                            } catch (Exception e) {
                                try {
                                    Crashlytics.logException(e);
                                } catch (Exception e1) {
                                    Crashlytics.logException(e1);
                                }
                                return;
                            }
                            try {

                                BluetoothClass b = mService.getDevByMac(address).getBluetoothClass();
                                String MAC = address.substring(0, 9);
                                // This prefix selects the chat-service printer path and sets
                                // iOption to 1. Every other printer goes through HoinPrinter.
                                if (MAC.equalsIgnoreCase("00:04:3E:")) {
                                    iOption = 1;
                                    // This connects con_dev, which was looked up from the same
                                    // address above.
                                    mChatService.connect(con_dev);

                                } else {
                                    // Accept only known printers, by MAC prefix, device class or name
                                    if (MAC.equals("66:22:05:") || MAC.equalsIgnoreCase("DC:0D:30:")
                                            || address.substring(0, 9).equalsIgnoreCase("00:1B:10:")
                                            || b.toString().equalsIgnoreCase("4d5e1a") || mService.getDevByMac(address).toString().contains("BTprinter")
                                            || mService.getDevByMac(address).getName().toString().contains("MT580P") || mService.getDevByMac(address).getName()
                                            .toString().contains("MT580P-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP")) {

                                        // mContext must be a NewAepsActivity; the cast throws
                                        // otherwise and the case returns without connecting.
                                        try {
                                            mHoinPrinter = HoinPrinter.getInstance((NewAepsActivity) mContext, 1, (NewAepsActivity) mContext);
                                            mHoinPrinter.switchType(false);
                                        } catch (Exception e) {
                                            try {
                                                Crashlytics.logException(e);
                                            } catch (Exception e1) {
                                                Crashlytics.logException(e1);
                                            }
                                            return;
                                        }
                                        try {
                                            if (mService != null) {
                                                mdevicenew = mService.getDevByMac(address);
                                            }
                                        } catch (Exception ex) {
                                            try {
                                                Crashlytics.logException(ex);
                                            } catch (Exception e1) {
                                                Crashlytics.logException(e1);
                                            }
                                        }
                                        // The connection result comes back asynchronously. Case
                                        // 22222 is the follow-up that prints.
                                        mHoinPrinter.connect(address);

                                    } else {
                                        // Clearing the saved printer stops an unsupported device
                                        // from being offered again. The spinner is dismissed
                                        // because no connection will report back.
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", "").apply();
                                        Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                        try {
                                            if (progress != null && progress.isShowing()) {
                                                progress.dismiss();
                                            }
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                try {
                                    Crashlytics.logException(ex);
                                } catch (Exception e1) {
                                    Crashlytics.logException(e1);
                                }
                            }


                        } catch (Exception ex) {
                            try {
                                Crashlytics.logException(ex);
                            } catch (Exception e1) {
                                Crashlytics.logException(e1);
                            }
                        }


                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;

            // Bank picked from the bank list. It updates both views and copies the IIN and name
            // onto the host activity.
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        popularBankLayout.setVisibility(View.GONE);
                        selectedLayout.setVisibility(View.VISIBLE);

                        selectedBankID = data.getStringExtra("BANK_IIN");
                        bankSelected = data.getStringExtra("BANK_NAME");
                        // The nickname and enabled flag are updated only when a nickname is sent.
                        // Otherwise the previous bank's values stay.
                        if (data.getStringExtra("BANK_NICKNAME") != null) {
                            bankNickName = data.getStringExtra("BANK_NICKNAME");
                            isBankEnabled = data.getStringExtra("BANK_ISENABLED");
                        }
                        // A null or empty logo becomes "", so setGlideImage never gets null.
                        if (data.getStringExtra("BANK_LOGO") != null && !data.getStringExtra("BANK_LOGO").equalsIgnoreCase("")) {
                            bankImage = data.getStringExtra("BANK_LOGO");
                        } else {
                            bankImage = "";
                        }
                        txtSelectedBank.setText(bankSelected);
                        selectedBankNameNew.setText(bankSelected);
                        setGlideImage(bankImage, imgBank, optionBanks);
                        setGlideImage(bankImage, bankImg, optionBanks);
                        try {
                            String selectedBankIIN = data.getStringExtra("BANK_IIN");
                            miniRedirection(selectedBankIIN);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        ((NewAepsActivity) mContext).selectedBankIIN = selectedBankID;
                        ((NewAepsActivity) mContext).selectedBankName = bankSelected;

                    } catch (Exception ex) {
                        try {
                            Crashlytics.logException(ex);
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                        }
                    }
                }
                return;
            // Digital ID consent accepted. It marks digital ID as chosen and opens the scanner;
            // the scan result comes back under IntentIntegrator.REQUEST_CODE.
            case 187:
                if (resultCode == Activity.RESULT_OK) {
                    NewAepsActivity.selectedDigitalId = true;
                    try {
                        MudraApplication.setGoogleEvent(BalanceEnquiryFragment.this.getClass().getSimpleName() + " Digital Id clicked ", "clicked", "AEPS BE Digital Id clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
                        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        intentIntegrator.setPrompt("Scan Customer's Digital ID");
                        intentIntegrator.setCaptureActivity(ScanQrCodeActivity.class);
                        intentIntegrator.setOrientationLocked(true);
                        intentIntegrator.setCameraId(0);
                        intentIntegrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return;

            case IntentIntegrator.REQUEST_CODE: {
                try {
                    IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (scanningResult != null) {
                        final String scannedData = scanningResult.getContents();
                        String formatName = scanningResult.getFormatName();
                        if (scannedData != null && !scannedData.isEmpty()) {
                            if (formatName != null) {
                                // CODE_128 barcodes hold the ID number itself and fill the field
                                // directly. QR codes carry structured data and are parsed. Any
                                // other format counts as a cancelled scan.
                                if (formatName.equalsIgnoreCase("CODE_128")) {
                                    aid_no.setText(scannedData);
                                } else if (formatName.equalsIgnoreCase("QR_CODE")) {
                                    processScannedData(scannedData);
                                } else {
                                    // mContext is cast to NewAepsActivity here, so this fragment
                                    // must be hosted by that activity.
                                    Toast.makeText(((NewAepsActivity) mContext).getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(((NewAepsActivity) mContext).getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            break;

        }
    }
}
