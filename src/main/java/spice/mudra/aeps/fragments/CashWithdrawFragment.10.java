package spice.mudra.aeps.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import in.calnoria.R;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import spice.mudra.activity.ScanQrCodeActivity;
import spice.mudra.aeps.MATMAepsDialog;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.mantra_module.model.PidDataAratek;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.precision.RDServiceInfo;
import spice.mudra.precision.SplitXML;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class CashWithdrawFragment extends Fragment implements VolleyResponse, View.OnClickListener, MATMAepsDialog.MatmAepsDialogInterface {

    ImageView imgBank,bankImg;
    private RequestOptions optionBanks;
    LinearLayout popularBankLayout, selectedLayout,txt_print;
    TextView txtSelectedBank,selectedBankNameNew;
    Context mContext;
    ProgressDialog progress;
    EditText aid_no;
    Dialog mOverlayDialog;

public RDServiceInfo rdServiceInfo = null;
    String bankSelected = "";
    String bankImage = "";
    String isBankEnabled = "";
    String bankNickName = "";
    PidDataMorpho pidDataMorpho = null;
    String selectedBankID = "";
    BluetoothService mService = null;
    BluetoothDevice con_dev = null;
    private String PID_OPTIONS = "PID_OPTIONS";
    private String RD_SERVICE_INFO = "RD_SERVICE_INFO";
    private String DeviceINFO_KEY = "DEVICE_INFO";
    private PidData pidData = null;
    private PidDataAratek pidDataAratek = null;
    private String pidDataBlock = "";
    private Serializer serializer = null;
    private String glbDevname = "";
    private String glbDevmac = "";
    String evoluteData = "";
    String isWebViewOrBrowser = "";
    /*
     * Handles the results of the bank picker, the digital ID and barcode scanners,
     * the biometric RD service captures, the MATM promotion and the printer picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            // Bank picker result: stores the IIN, name and logo of the chosen bank and mirrors the
            // IIN and name into NewAepsActivity, which requires mContext to be that activity.
            case 101:
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        popularBankLayout.setVisibility(View.GONE);
                        selectedLayout.setVisibility(View.VISIBLE);

                        selectedBankID = data.getStringExtra("BANK_IIN");
                        bankSelected = data.getStringExtra("BANK_NAME");
                        // Nickname and enabled flag are read only when a nickname is present, so
                        // both keep their earlier values for a bank sent without one.
                        if (data.getStringExtra("BANK_NICKNAME") != null) {
                            bankNickName = data.getStringExtra("BANK_NICKNAME");
                            isBankEnabled = data.getStringExtra("BANK_ISENABLED");

                        }
                        // An empty or missing logo is stored as "", so setGlideImage always gets a
                        // non-null string.
                        if (data.getStringExtra("BANK_LOGO") != null && !data.getStringExtra("BANK_LOGO").equalsIgnoreCase("")) {
                            bankImage = data.getStringExtra("BANK_LOGO");
                        } else {
                            bankImage = "";
                        }
                        txtSelectedBank.setText(bankSelected);
                        selectedBankNameNew.setText(bankSelected);
                        setGlideImage(bankImage, imgBank, optionBanks);
                        setGlideImage(bankImage, bankImg, optionBanks);

                        ((NewAepsActivity) mContext).selectedBankIIN = selectedBankID;
                        ((NewAepsActivity) mContext).selectedBankName = bankSelected;
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            case 187:
                if (resultCode == Activity.RESULT_OK) {
                    // The flag is set before the scanner opens, so it stays true even if the scan
                    // is later cancelled.
                    NewAepsActivity.selectedDigitalId = true;

                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "AEPS CW Digital Id clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // The scan result comes back through the IntentIntegrator request code
                        // handled further down, not through this case.
                        IntentIntegrator integrator = new IntentIntegrator(getActivity());
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt("Scan Customer's Digital ID");
                        integrator.setCaptureActivity(ScanQrCodeActivity.class);
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            // The progress dialog stays up while connecting; it is dismissed in the 22222 case.
            case 11111:
                // Connect to the printer picked from the device list
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        if (!progress.isShowing()) {
                            progress.show();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        progress.show();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (data != null) {
                        try {
                            // A missing device address leaves con_dev unchanged, so connect may be
                            // called with the previous device or null.
                            con_dev = mService.getDevByMac(data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    try {
                        // The device is saved with String.valueOf, so a null device is stored as
                        // the text "null".
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", String.valueOf(con_dev)).apply();
                        mService.connect(con_dev, 2);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            case 22222:
                if (resultCode == Activity.RESULT_OK) {


                    try {
                        if (progress != null)
                            progress.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                    try {
                        // Re-clicking the print view repeats the print action now that the printer
                        // is connected.
                        txt_print.performClick();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            case 777:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        ((NewAepsActivity) mContext).setRedirect();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                break;

            case 3434:
                if (resultCode == Activity.RESULT_OK) {


                    try {

                        // evoluteData is cleared first so a result without PID_DATA leaves it
                        // empty rather than holding an older capture.
                        evoluteData = "";
                        String strPidData = "";
                        if (data.hasExtra("PID_DATA")) {

                            strPidData = data.getStringExtra("PID_DATA");

                            evoluteData = strPidData;

                            createAuthXMLRegistered(strPidData);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
                break;
            case 1190:
                // Every result code except 1191 takes this path; 1191 means nothing happens here
                // and the overlay dialog stays.
                if (resultCode != 1191) {
                    try {



                        String matm = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_enabled","");

                        // With "matm_enabled" set to "Y" the MATM service is used and Fino
                        // credentials are fetched; otherwise the lead-generation flow is shown.
                        if (matm != null && matm.equalsIgnoreCase("Y")){
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Moving to MATM", "clicked", " Moving to MATM");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            matmPromotionService("MATM");
                            try {
                                getFinoCredentials();
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }


                        } else {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Moving to MATM Lead Generation", "clicked", " Moving to MATM Lead Generation");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            matmPromotionService("Lead Generation");
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS MATM service not available", "clicked", "MATM Service");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            String matm_lead = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_lead","");
                            String matm_btnlead = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_btn_lead","");
                            isWebViewOrBrowser = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_bro_web","");
                            // The "matm_lead" flag decides whether the message dialog shows the
                            // configured lead button text or a plain OK.
                            if (matm_lead != null && matm_lead.equalsIgnoreCase("Y")){
                                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_message",""),true,matm_btnlead,"MATM");
                            }else {
                                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_message",""),false,getString(R.string.ok),"MATM");
                            }


                        }
                        // The overlay is dismissed only after the chosen branch ran; an exception
                        // before it leaves the overlay open.
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                }
                break;
            case 2323:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The chosen device name and MAC are kept in fields so connectRDservice
                        // can use them.
                        glbDevname = data.getStringExtra("DEVICENAME");
                        glbDevmac = data.getStringExtra("DEVICEMAC");
                        connectRDservice();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            case 1001:
                if (resultCode == Activity.RESULT_OK && data != null) {

                    try {
                        String pidxmlData = data.getStringExtra("PID_DATA");
                        // A missing PID_DATA extra leaves onActivityResult early; nothing else in
                        // this case runs and no message is shown.
                        if (pidxmlData == null) return;
                        pidData = serializer.read(PidData.class, pidxmlData);
                        if (pidData == null) return;
                        // Only an errCode of "0" from the RD service counts as a good capture; any
                        // other code shows the device's errInfo instead of building a request.
                        if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                            // When the Constants.FFactor preference is empty and the
                            // "@#$$$rbl_pop_up" preference is "RBL", the capture is dropped and
                            // the login popup is shown; the return keeps pidDataBlock unchanged,
                            // so no amount request goes out with this capture.
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString( Constants.FFactor,"").equalsIgnoreCase("") &&
                                    PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up","").equalsIgnoreCase("RBL")){

                                rblLoginPopup();
                                Toast.makeText(mContext,R.string.default_password,Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // pidDataBlock holds the raw PID XML exactly as returned, not the
                            // parsed object; it is set only after the checks above pass.
                            pidDataBlock = pidxmlData;
                            try {
                                // The device type chosen in NewAepsActivity picks the tag passed
                                // along with the parsed PID data; a type not listed here makes no
                                // call at all, so the capture is silently ignored.
                                if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA"))
                                    getParamsforAmount(pidData, "MANTRA");
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK"))
                                    getParamsforAmount(pidData, "TATVIK");
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK"))
                                    getParamsforAmount(pidData, "STARTEK");
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                    try {
                                        MudraApplication.setGoogleEvent("CW using next" , "processed", "CW using next processed");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    getParamsforAmount(pidData, "NEXTBIOMETRICS");
                                }
                            } catch (Exception e) {
                                // The catch branch repeats the same dispatch, so the amount
                                // request is tried a second time with the same capture; an
                                // exception here is not caught by this inner block and falls to
                                // the outer, empty catch.
                                Crashlytics.logException(e);
                                if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA"))
                                    getParamsforAmount(pidData, "MANTRA");
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK"))
                                    getParamsforAmount(pidData, "TATVIK");
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK"))
                                    getParamsforAmount(pidData, "STARTEK");
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                    try {
                                        MudraApplication.setGoogleEvent("CW using next" , "processed", "CW using next processed");
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                    getParamsforAmount(pidData, "NEXTBIOMETRICS");
                                }

                            }

                        } else {
                            Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception ex) {

                    }


                }
                break;
            case 1003:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        String pidxmlData = data.getStringExtra("PID_DATA");
                        if (pidxmlData == null) return;
                        pidDataAratek = serializer.read(PidDataAratek.class, pidxmlData);
                        if (pidDataAratek == null) return;
                        // Same success rule as the other RD captures: only errCode "0" goes on to
                        // the Aratek amount request.
                        if (pidDataAratek._Resp.errCode.equalsIgnoreCase("0")) {
                            // The same preference check as in the other capture cases blocks the
                            // request and shows the login popup.
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString( Constants.FFactor,"").equalsIgnoreCase("") &&
                                    PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up","").equalsIgnoreCase("RBL")){

                                rblLoginPopup();
                                Toast.makeText(mContext,R.string.default_password,Toast.LENGTH_SHORT).show();
                                return;
                            }

                            pidDataBlock = pidxmlData;
                            try {
                                // Aratek captures always go through getParamsforAmountAratek with
                                // the fixed tag "ARATEK", regardless of
                                // NewAepsActivity.deviceType.
                                getParamsforAmountAratek(pidDataAratek, "ARATEK");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                try {
                                    MudraApplication.setGoogleEvent("CW using next" , "processed", "CW using next processed");
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                getParamsforAmountAratek(pidDataAratek, "ARATEK");
                            }


                        } else {
                            Toast.makeText(mContext, pidDataAratek._Resp.errInfo, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception ex) {

                    }

                }

                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) return;
                        String result = bundle.getString("PID_DATA");

                        String strErrorCode = bundle.getString("DNC", "");
                        String strErrorDesc = bundle.getString("DNR", "");

                        // DNC and DNR default to empty; only when both are empty is the Morpho PID
                        // XML parsed. If either is set, this case does nothing further.
                        if (strErrorCode.isEmpty() && strErrorDesc.isEmpty()) {
                            try {
                                pidDataMorpho = new Persister().read(PidDataMorpho.class, result);
                                // A missing response block or error code ends the case quietly,
                                // because equalsIgnoreCase below would otherwise throw on null.
                                if (pidDataMorpho == null || pidDataMorpho.getPidDataResponse() == null || pidDataMorpho.getPidDataResponse().getErrCode() == null)
                                    return;

                                if (pidDataMorpho.getPidDataResponse().getErrCode().equalsIgnoreCase("0")) {
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString( Constants.FFactor,"").equalsIgnoreCase("") &&
                                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up","").equalsIgnoreCase("RBL")){

                                        rblLoginPopup();
                                        Toast.makeText(mContext,R.string.default_password,Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    pidDataBlock = result;
                                    try {
                                        getParamsforAmountMorpho(pidDataMorpho);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        getParamsforAmountMorpho(pidDataMorpho);
                                    }

                                } else {
                                    // The "wi" errInfo gets its own alert with a dismiss callback
                                    // to onMorphoWiAlertDismissed; every other Morpho error shows
                                    // its code and text in a plain alert.
                                    if (!pidDataMorpho.getPidDataResponse().getErrInfo().equalsIgnoreCase("wi")) {
                                        try {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Morpho error code" , pidDataMorpho.getPidDataResponse().getErrCode() + " captured", "Morpho error code");
                                            AlertManagerKt.showAlertDialog(mContext, "", "Error Code:" + pidDataMorpho.getPidDataResponse().getErrCode() + "\n" +
                                                    pidDataMorpho.getPidDataResponse().getErrInfo());
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                    else {
                                        try {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Morpho WI error code" , "captured", "Morpho WI error code");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.morpho_error_wi), this::onMorphoWiAlertDismissed);
                                    }
                                }

                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                }
                break;
            case 1002:
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            String strErrorCode = bundle.getString("DNC", "");
                            String strErrorDesc = bundle.getString("DNR", "");

                            // This is the Morpho device-info step: with no DNC or DNR the capture
                            // itself is started. A DNC value shows an error dialog; a DNR value
                            // alone reports the unregistered device through UploadAWSData and asks
                            // the user to contact support.
                            if (strErrorCode.isEmpty() && strErrorDesc.isEmpty()) {
                                captureIntent();
                            } else if (!strErrorCode.isEmpty()) {
                                CommonUtility.showDialogError(mContext, strErrorCode);
                            } else {
                                try {
                                    Intent i = new Intent(mContext, UploadAWSData.class);
                                    i.putExtra("ERROR_DESC", "Morpho not registered----" + strErrorCode + "---" + strErrorDesc);
                                    i.putExtra("UPLOAD_TYPE", "MORPHO");
                                    mContext.startService(i);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Morpho device not registered" , "Event captured", "Morpho device not registered");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                showMorphoContactDialog(mContext, getString(R.string.morpho_device_alert));
                            }
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            case 49374:
                try {
                    // parseActivityResult returns null for a request code that is not the
                    // scanner's, so the null check keeps other results out.
                    IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (scanResult != null) {
                        final String scanData = scanResult.getContents();
                        String format = scanResult.getFormatName();
                        // The barcode format decides the use: CODE_128 is taken as the ID number
                        // typed into aid_no, QR_CODE is handed to processScannedData, and any
                        // other format is treated as a cancelled scan.
                        if (scanData != null && !scanData.isEmpty()) {
                            // A non-empty scan with a null format shows nothing at all.
                            if (format != null) {
                                if (format.equalsIgnoreCase("CODE_128")) {
                                    aid_no.setText(scanData);
                                } else if (format.equalsIgnoreCase("QR_CODE")) {
                                    processScannedData(scanData);
                                } else {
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
                break;

            case 3333:
                try {
                    // This case does not check resultCode. DNC is tested before DNR, so a result
                    // carrying both reports "not connected".
                    String DNC = data.getStringExtra("DNC");
                    String DNR = data.getStringExtra("DNR");
                    String strRdServiceInfo = data.getStringExtra(RD_SERVICE_INFO);

                    if (DNC != null) {
                        Toast.makeText(mContext, "Device not connected,Please connect the device properly", Toast.LENGTH_SHORT).show();
                    } else if (DNR != null) {
                        Toast.makeText(mContext, "Device not registered,Please register the device", Toast.LENGTH_SHORT).show();
                    } else if (strRdServiceInfo != null && !strRdServiceInfo.isEmpty()) {
                        // SplitRDServiceInfo may return null for XML it cannot read; the case then
                        // ends without any message.
                        rdServiceInfo = new SplitXML().SplitRDServiceInfo(strRdServiceInfo);
                        if (rdServiceInfo == null) return;


                        // Only a status of "Ready" starts the capture; the capture intent goes to
                        // the Precision RD service package with the UIDAI capture action, and its
                        // result comes back under 3443.
                        if (rdServiceInfo.status.equalsIgnoreCase("Ready")) {
                            String pidOptions = getPIDOptionsPrecision();
                            Intent intent = new Intent();
                            intent.setPackage("com.precision.pb510.rdservice");
                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.putExtra(PID_OPTIONS, pidOptions);
                            startActivityForResult(intent, 3443);
                        } else {
                            Toast.makeText(mContext, "Device not Ready", Toast.LENGTH_SHORT).show();
                        }


                    } else {

                        Toast.makeText(mContext, "RD Service information empty", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case 3443:
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        String strPidData = data.getStringExtra("PID_DATA");
                        Serializer serializer = new Persister();

                        try {
                            pidData = serializer.read(PidData.class, strPidData);
                            // Unlike the other capture cases, there is no return after the login
                            // popup; the else branch keeps the request from being sent when the
                            // popup is shown.
                            if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString( Constants.FFactor,"").equalsIgnoreCase("") &&
                                        PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up","").equalsIgnoreCase("RBL")){

                                    rblLoginPopup();
                                    Toast.makeText(mContext,R.string.default_password,Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    pidDataBlock = strPidData;
                                    try {
                                        // The tag "PRECESION" is passed exactly as written; code
                                        // that compares this tag must use the same spelling.
                                        getParamsforAmount(pidData, "PRECESION");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        getParamsforAmount(pidData, "PRECESION");
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
                break;
            case 4445:
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        String strPidData = data.getStringExtra("PID_DATA");
                        Serializer serializer = new Persister();

                        // A parse failure is only printed, so pidData may still hold a result from
                        // an earlier capture; the null check below does not tell the two apart.
                        try {
                            pidData = serializer.read(PidData.class, strPidData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (pidData != null) {
                            if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString( Constants.FFactor,"").equalsIgnoreCase("") &&
                                        PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up","").equalsIgnoreCase("RBL")){

                                    rblLoginPopup();
                                    Toast.makeText(mContext,R.string.default_password,Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                pidDataBlock = strPidData;
                                try {
                                    // SecuGen captures use the same amount path as the other
                                    // PidData devices, tagged "SECUGEN".
                                    getParamsforAmount(pidData, "SECUGEN");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                    getParamsforAmount(pidData, "SECUGEN");
                                }
                            } else {
                                Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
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
