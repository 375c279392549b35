package spice.mudra.aeps.fragments;

import android.app.Activity;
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
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import in.calnoria.R;
import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.activity.ScanQrCodeActivity;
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

public class CashDepositFragment extends Fragment implements VolleyResponse,
        View.OnClickListener {
    public RDServiceInfo rdServiceInfo = null;
    BalanceUpdate updateBal;
    Context mContext;
    ImageView bankImg, imgBank;
    EditText aid_no;
    TextView txtSelectedBank, selectedBankNameNew;
    LinearLayout popularBankLayout, selectedLayout, txt_print;
    ProgressDialog progress;
    private RequestOptions optionBanks;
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

    // Handles results from biometric device captures, barcode scans, bank selection,
    // printer selection and RD service information
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 49374 is the request code that IntentIntegrator uses for its scans. This block is a
        // separate if rather than part of the else-if chain below, so a scan result is also
        // checked against every later branch.
        if (requestCode == 49374) {
            try {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result != null) {

                    String contents = result.getContents();
                    String format = result.getFormatName();
                    if (contents != null && !contents.isEmpty()) {

                        if (format != null) {
                            // A CODE_128 barcode fills the customer id field directly. A QR code
                            // is parsed by processScannedData instead. Any other format is
                            // reported as a cancelled scan.
                            if (format.equalsIgnoreCase("CODE_128")) {
                                aid_no.setText(contents);
                            } else if (format.equalsIgnoreCase("QR_CODE")) {
                                processScannedData(contents);
                            } else {
                                Toast.makeText(((NewAepsActivity) mContext).getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // A null or empty result from the scanner, such as when the user backs
                        // out, lands here and is shown as a cancel.
                        Toast.makeText(((NewAepsActivity) mContext).getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
                    }
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        // This result is read only for its PID_DATA extra. evoluteData is reset first, so a result
        // without that extra leaves it empty rather than holding an earlier capture.
        if (requestCode == 3434) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    data.getStringExtra("DEVICE_INFO");
                    evoluteData = "";
                    if (data.hasExtra("PID_DATA")) {
                        evoluteData = data.getStringExtra("PID_DATA");
                        createAuthXMLRegistered(evoluteData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The chosen device's name and MAC must be stored before connectRDservice runs, because
        // that call works from these fields.
        if (requestCode == 2323) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    glbDevname = data.getStringExtra("DEVICENAME");
                    glbDevmac = data.getStringExtra("DEVICEMAC");
                    connectRDservice();
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }

            }
        }

        // 1001 is the PID capture used by MANTRA, TATVIK, STARTEK and NEXTBIOMETRICS. A null
        // intent, missing PID_DATA or unparseable XML each end the handling silently. This branch
        // uses the serializer field, not a local Persister.
        if (requestCode == 1001) {

            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }
                try {
                    String strPIDDATA = data.getStringExtra("PID_DATA");
                    if (strPIDDATA == null) {
                        return;
                    }
                    pidData = serializer.read(PidData.class, strPIDDATA);
                    if (pidData == null) {
                        return;
                    }
                    // An errCode other than "0" means the capture failed. The device's errInfo
                    // text is shown and no transaction parameters are built.
                    if (!pidData._Resp.errCode.equalsIgnoreCase("0")) {
                        Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                    } else {
                        // An empty FFactor preference, together with the RBL pop-up flag, sends
                        // the user to the RBL login pop-up before any transaction. The same gate
                        // appears in every capture branch below.
                        if ((PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase(""))
                                && (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL"))) {
                            rblLoginPopup();
                            Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                        } else {
                            // The raw XML is kept in pidDataBlock before the parameters are built,
                            // so later steps can use the untouched capture.
                            pidDataBlock = strPIDDATA;
                            try {
                                // deviceType is matched case-insensitively. A device type outside
                                // these four builds nothing and shows nothing.
                                if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                    getParamsforAmount(pidData, "MANTRA");

                                } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                    getParamsforAmount(pidData, "TATVIK");
                                } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                    getParamsforAmount(pidData, "STARTEK");
                                } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                    try {
                                        MudraApplication.setGoogleEvent("CD using next", "processed", "CD using next processed");
                                    } catch (Exception e1) {
                                        Crashlytics.logException(e1);
                                    }

                                    getParamsforAmount(pidData, "NEXTBIOMETRICS");
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                // When the first attempt throws, the same call is tried once more.
                                // If it throws again, handling ends silently.
                                try {
                                    if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                        getParamsforAmount(pidData, "MANTRA");

                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                        getParamsforAmount(pidData, "TATVIK");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                        getParamsforAmount(pidData, "STARTEK");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                        try {
                                            MudraApplication.setGoogleEvent("CD using next", "processed", "CD using next processed");
                                        } catch (Exception e1) {
                                            Crashlytics.logException(e1);
                                        }

                                        getParamsforAmount(pidData, "NEXTBIOMETRICS");
                                    }
                                } catch (Exception ce) {
                                    return;
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    return;
                }
            }
        } else if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Bundle result = data.getExtras();
                    if (result != null) {
                        String piddata = result.getString("PID_DATA");
                        String Code = result.getString("DNC", "");
                        String Reason = result.getString("DNR", "");


                        if (Code.isEmpty() && Reason.isEmpty()) {
                            captureIntent();
                        } else if (!Code.isEmpty()) {
                            CommonUtility.showDialogError(mContext, Code);
                        } else if (!Reason.isEmpty()) {
                            // Reaching this point means Code is empty, so the uploaded text always
                            // has an empty code part.
                            try {
                                Intent i = new Intent(mContext, UploadAWSData.class);
                                i.putExtra("ERROR_DESC", "Morpho not registered----" + Code + "---" + Reason);
                                i.putExtra("UPLOAD_TYPE", "MORPHO");
                                mContext.startService(i);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho device not registered", "Event captured", "Morpho device not registered");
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
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // This repeats the resultCode check just above, so it is always true here.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Bundle result = data.getExtras();
                        if (result == null) {
                            return;
                        }
                        String piddata = result.getString("PID_DATA");
                        String Code = result.getString("DNC", "");
                        String Reason = result.getString("DNR", "");


                        if (Code.isEmpty() && Reason.isEmpty()) {
                            try {
                                pidDataMorpho = new Persister().read(PidDataMorpho.class, piddata);
                                if (pidDataMorpho == null) {
                                    return;
                                } else if (pidDataMorpho.getPidDataResponse() == null) {
                                    return;
                                } else if (pidDataMorpho.getPidDataResponse().getErrCode() == null) {
                                    return;
                                } else if (pidDataMorpho.getPidDataResponse().getErrCode().equalsIgnoreCase("0")) {
                                    if ((PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase(""))
                                            && (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL"))) {
                                        rblLoginPopup();
                                        Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                    } else {
                                        pidDataBlock = piddata;
                                        try {
                                            getParamsforAmountMorpho(pidDataMorpho);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                            try {
                                                // The parameters are built a second time when the
                                                // first attempt throws. A second failure is only
                                                // logged.
                                                getParamsforAmountMorpho(pidDataMorpho);
                                            } catch (Exception ce) {
                                                Crashlytics.logException(ce);
                                            }
                                        }
                                    }
                                } else if (pidDataMorpho.getPidDataResponse().getErrInfo().equalsIgnoreCase("wi")) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho WI error code", "captured", "Morpho WI error code");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.morpho_error_wi), () -> onMorphoWiAlertDismissed());
                                } else {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho error code", pidDataMorpho.getPidDataResponse().getErrCode() + " captured", "Morpho error code");
                                        AlertManagerKt.showAlertDialog(mContext, "", "Error Code:" + pidDataMorpho.getPidDataResponse().getErrCode() + "\n" + pidDataMorpho.getPidDataResponse().getErrInfo());
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                        return;
                    }
                }

            }
        } else if (requestCode == 3333) {
            try {
                String Code = data.getStringExtra("DNC");
                String Reason = data.getStringExtra("DNR");
                data.getStringExtra(DeviceINFO_KEY);
                String rdServiceData = data.getStringExtra(RD_SERVICE_INFO);

                if (Code != null) {
                    Toast.makeText(mContext, "Device not connected,Please connect the device properly", Toast.LENGTH_SHORT).show();

                } else if (Reason != null) {
                    Toast.makeText(mContext, "Device not registered,Please register the device", Toast.LENGTH_SHORT).show();
                } else if (rdServiceData != null && !rdServiceData.isEmpty()) {
                    SplitXML splitXML = new SplitXML();
                    rdServiceInfo = splitXML.SplitRDServiceInfo(rdServiceData);
                    if (rdServiceInfo == null)
                        return;
                    // A capture is started only when the RD service reports "Ready". It is
                    // addressed to the Precision RD service package, and its result comes back as
                    // 3443.
                    if (rdServiceInfo.status.equalsIgnoreCase("Ready")) {
                        String pidOption = getPIDOptionsPrecision();
                        Intent intent = new Intent();
                        intent.setPackage("com.precision.pb510.rdservice");
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.putExtra(PID_OPTIONS, pidOption);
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
        } else if (requestCode == 3443) {
            if (resultCode == Activity.RESULT_OK) {
                try {

                    String strPIDDATA = data.getStringExtra("PID_DATA");
                    Serializer serializer = new Persister();
                    try {
                        pidData = serializer.read(PidData.class, strPIDDATA);

                        if (!pidData._Resp.errCode.equalsIgnoreCase("0")) {
                            Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                        } else {
                            if ((PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase(""))
                                    && (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL"))) {
                                rblLoginPopup();

                                Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                            } else {
                                pidDataBlock = strPIDDATA;
                                try {
                                    getParamsforAmount(pidData, "PRECESION");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                    // This retry sits outside any inner try, so a second failure
                                    // reaches the outer catch and is logged there.
                                    getParamsforAmount(pidData, "PRECESION");

                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            }
        } else if (requestCode == 4445) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    String strPIDDATA = data.getStringExtra("PID_DATA");
                    Serializer serializer = new Persister();
                    try {
                        pidData = serializer.read(PidData.class, strPIDDATA);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (pidData != null) {
                        if (!pidData._Resp.errCode.equalsIgnoreCase("0")) {
                            Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                        } else {
                            if ((PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase(""))
                                    && (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL"))) {
                                rblLoginPopup();

                                Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                            } else {
                                pidDataBlock = strPIDDATA;
                                try {
                                    getParamsforAmount(pidData, "SECUGEN");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                    getParamsforAmount(pidData, "SECUGEN");
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            }
        } else if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }
                try {
                    String strPIDDATA = data.getStringExtra("PID_DATA");
                    if (strPIDDATA == null) {
                        return;
                    }
                    pidDataAratek = serializer.read(PidDataAratek.class, strPIDDATA);
                    if (pidDataAratek == null) {
                        return;
                    }


                    if (!pidDataAratek._Resp.errCode.equalsIgnoreCase("0")) {
                        Toast.makeText(mContext, pidDataAratek._Resp.errInfo, Toast.LENGTH_SHORT).show();
                    } else {
                        if ((PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase(""))
                                && (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL"))) {
                            rblLoginPopup();
                            Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                        } else {
                            pidDataBlock = strPIDDATA;
                            try {
                                getParamsforAmountAratek(pidDataAratek, "ARATEK");

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                try {
                                    // On the retry path this logs the same "CD using next" event
                                    // as the NEXTBIOMETRICS flow.
                                    MudraApplication.setGoogleEvent("CD using next", "processed", "CD using next processed");
                                } catch (Exception e1) {
                                    Crashlytics.logException(e1);
                                }
                                getParamsforAmountAratek(pidDataAratek, "ARATEK");
                            }
                        }
                    }
                } catch (Exception ex) {
                    return;
                }
            }
        } else if (requestCode == 22222) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    if (progress != null) {
                        progress.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    txt_print.performClick();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    popularBankLayout.setVisibility(View.GONE);
                    selectedLayout.setVisibility(View.VISIBLE);
                    selectedBankID = data.getStringExtra("BANK_IIN");
                    bankSelected = data.getStringExtra("BANK_NAME");
                    if (data.getStringExtra("BANK_NICKNAME") != null) {
                        bankNickName = data.getStringExtra("BANK_NICKNAME");
                        isBankEnabled = data.getStringExtra("BANK_ISENABLED");
                    }
                    // A missing or empty logo resets bankImage to "", so an earlier bank's logo is
                    // not reused.
                    if ((data.getStringExtra("BANK_LOGO") != null) && !data.getStringExtra("BANK_LOGO").equalsIgnoreCase("")) {
                        bankImage = data.getStringExtra("BANK_LOGO");
                    } else {
                        bankImage = "";
                    }
                    txtSelectedBank.setText(bankSelected);
                    selectedBankNameNew.setText(bankSelected);
                    // Both image views get the same logo, one for each of the two layouts that
                    // show the selected bank.
                    setGlideImage(bankImage, imgBank, optionBanks);
                    setGlideImage(bankImage, bankImg, optionBanks);


                } catch (Exception ce) {
                    Crashlytics.logException(ce);
                }
            }
        } else if (requestCode == 187) {
            if (resultCode == Activity.RESULT_OK) {
                NewAepsActivity.selectedDigitalId = true;
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "AEPS CD Digital Id clicked");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    IntentIntegrator integrator = new IntentIntegrator(getActivity());
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    integrator.setPrompt("Scan Customer's Digital ID");
                    integrator.setCaptureActivity(ScanQrCodeActivity.class);
                    integrator.setOrientationLocked(true);
                    // Camera id 0 selects the first camera the device lists.
                    integrator.setCameraId(0);
                    integrator.initiateScan();
                } catch (Exception ce) {
                    Crashlytics.logException(ce);
                }
            }
        } else if (requestCode == 777) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    ((NewAepsActivity) mContext).setRedirect();
                } catch (Exception ce) {
                    Crashlytics.logException(ce);
                }
            }
        }

        // Printer selection result; the digital id request also passes through this step
        if ((requestCode == 11111 || requestCode == 187) && resultCode == Activity.RESULT_OK) {
            try {
                // This call and the unconditional show below each have their own try, so a failure
                // in one does not stop the other.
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

            // Get the BluetoothDevice object
            if (data != null) {
                try {
                    String address = data.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    con_dev = mService.getDevByMac(address);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            // Attempt to connect to the device
            try {
                // The device is stored with String.valueOf, so a null con_dev is saved as the text
                // "null".
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", String.valueOf(con_dev)).apply();

                // The connect call runs even when no new device was chosen. Any exception, such as
                // one from a null mService, is logged.
                mService.connect(con_dev, 2);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * The host activity becomes both the context and the BalanceUpdate callback. A host that does
     * not implement BalanceUpdate throws here, the error is logged, and updateBal stays null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mContext = activity;
            updateBal = (BalanceUpdate) activity;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
