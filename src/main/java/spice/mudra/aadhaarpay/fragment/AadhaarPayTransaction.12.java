package spice.mudra.aadhaarpay.fragment;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.activity.ScanQrCodeActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.mantra_module.model.PidDataAratek;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.precision.RDServiceInfo;
import spice.mudra.precision.SplitXML;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Fragment for an Aadhaar Pay transaction: it handles the results of bank selection, biometric
 * capture, printer selection and barcode/QR scans, and forwards each accepted PID block to the
 * matching getParamsforAmount* method.
 */
public class AadhaarPayTransaction extends Fragment implements VolleyResponse, View.OnClickListener{

    EditText aid_no;

    private DisplayImageOptions optionBanks;
    private ImageLoader imageLoader;
    BalanceUpdate updateBal;
    Context mContext;
    ImageView imgBank,bankImg;
    String bankSelected="";
    String bankImage="";
    String isBankEnabled="";
    String bankNickName="";
    public RDServiceInfo rdServiceInfo = null;

    TextView txtSelectedBank;
    LinearLayout selectedLayout;
    TextView selectedBankNameNew;
    LinearLayout popularBankLayout;

    String evoluteData;

    private PidData pidData;
    private PidDataAratek pidDataAratek;
    private String pidDataBlock;
    private Serializer serializer;
    ProgressDialog progress;
    LinearLayout txt_print;
    PidDataMorpho pidDataMorpho = null;
    String selectedBankID="";

    BluetoothService mService = null;
    BluetoothDevice con_dev = null;
    private String glbDevname;
    private String glbDevmac;

    /**
     * Each request code belongs to one launched screen or RD service call. Most branches catch and
     * log their own exceptions so that a bad result does not crash the fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
                // Morpho capture result
                if (resultCode == Activity.RESULT_OK && resultCode == Activity.RESULT_OK) {
                    try {
                        // A Morpho capture is accepted only if the extras exist, both DNC and DNR
                        // are empty, and the PID XML parses with a non-null error code.
                        BaseBundle extras = data.getExtras();
                        if (extras == null) {
                            return;
                        }
                        String pidData = extras.getString("PID_DATA");
                        String dnc = extras.getString("DNC", "");
                        String dnr = extras.getString("DNR", "");
                        // DNC or DNR set by the RD service means the device is not connected or
                        // not registered. No PID is usable then, so the branch stops silently.
                        if (!dnc.isEmpty() || !dnr.isEmpty()) {
                            return;
                        }
                        // The PidDataMorpho model is used here instead of PidData, so the Morpho
                        // response goes through its own getPidDataResponse() accessor.
                        pidDataMorpho = new Persister().read(PidDataMorpho.class, pidData);
                        if (pidDataMorpho == null || pidDataMorpho.getPidDataResponse() == null
                                || pidDataMorpho.getPidDataResponse().getErrCode() == null) {
                            return;
                        }
                        // Error code "0" is the only success value. Only then is the raw XML kept
                        // in pidDataBlock for the later request.
                        if (pidDataMorpho.getPidDataResponse().getErrCode().equalsIgnoreCase("0")) {
                            pidDataBlock = pidData;
                            try {
                                getParamsforAmountMorpho(pidDataMorpho);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                getParamsforAmountMorpho(pidDataMorpho);
                            }
                        } else {
                            try {
                                // The info text "wi" gets its own alert with a callback; every
                                // other error shows the code and info text instead.
                                if (pidDataMorpho.getPidDataResponse().getErrInfo().equalsIgnoreCase("wi")) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho WI error code",
                                                "captured", "Morpho WI error code");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    AlertManagerKt.showAlertDialog(mContext, "", getString(in.calnoria.R.string.morpho_error_wi),
                                            () -> onMorphoWiErrorAlertAction());
                                } else {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho error code",
                                                pidDataMorpho.getPidDataResponse().getErrCode() + " captured", "Morpho error code");
                                        AlertManagerKt.showAlertDialog(mContext, "",
                                                "Error Code:" + pidDataMorpho.getPidDataResponse().getErrCode() + "\n"
                                                        + pidDataMorpho.getPidDataResponse().getErrInfo());
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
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
                break;
            // Bank picker result. It swaps the popular-banks list for the selected-bank view and
            // refreshes both bank name and logo views.
            case 101:
                // Bank selection result
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        popularBankLayout.setVisibility(View.GONE);
                        selectedLayout.setVisibility(View.VISIBLE);
                        // BANK_IIN is stored as the bank id that the later transaction uses; the
                        // visible name is kept separately.
                        selectedBankID = data.getStringExtra("BANK_IIN");
                        bankSelected = data.getStringExtra("BANK_NAME");
                        // Nickname and enabled flag are read only when a nickname is present.
                        // Otherwise both keep their earlier values, which can belong to a
                        // previously picked bank.
                        if (data.getStringExtra("BANK_NICKNAME") != null) {
                            bankNickName = data.getStringExtra("BANK_NICKNAME");
                            isBankEnabled = data.getStringExtra("BANK_ISENABLED");
                        }
                        // A missing or blank logo is stored as "" rather than null, so both image
                        // views are still cleared through the loader.
                        if (data.getStringExtra("BANK_LOGO") != null
                                && !data.getStringExtra("BANK_LOGO").equalsIgnoreCase("")) {
                            bankImage = data.getStringExtra("BANK_LOGO");
                        } else {
                            bankImage = "";
                        }
                        txtSelectedBank.setText(bankSelected);
                        selectedBankNameNew.setText(bankSelected);
                        imageLoader.displayImage(bankImage, imgBank, optionBanks);
                        imageLoader.displayImage(bankImage, bankImg, optionBanks);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            // Printer picker result: shows progress, resolves the chosen MAC to a BluetoothDevice
            // and connects to it.
            case 11111:
                // Printer device selection result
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
                            BaseBundle extras = data.getExtras();
                            // The MAC comes from DeviceListActivity under its own extra key. If
                            // lookup fails, con_dev keeps whatever device was set before.
                            String address = extras.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                            con_dev = mService.getDevByMac(address);
                        }
                        catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }
                    }
                    try
                    {
                        // The printer device is saved as text before connecting, so it is recorded
                        // even if the connect call throws.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1",String.valueOf(con_dev)).apply();
                    mService.connect(con_dev, 2);
                    }
                    catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
                break;
            case 777:
                break;

            case 2323:
                // RD service level 0 device selection result
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Name and MAC are kept in fields because connectRDservice() takes no
                        // arguments and reads them from there.
                        glbDevname = data.getStringExtra("DEVICENAME");
                        glbDevmac = data.getStringExtra("DEVICEMAC");
                        connectRDservice();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            // Precision RD_INFO result. The checks run in order: DNC, then DNR, then the info XML.
            // Only a "Ready" status launches the capture intent with result code 3443.
            case 3333:
                // Precision RD service info result
                try {
                    String dnc = data.getStringExtra("DNC");
                    String dnr = data.getStringExtra("DNR");
                    data.getStringExtra("DEVICE_INFO");
                    String rdServiceInfoXml = data.getStringExtra("RD_SERVICE_INFO");
                    // A DNC or DNR extra that is present counts as failure even when empty, unlike
                    // the Morpho branches, which test for emptiness.
                    if (dnc != null) {
                        Toast.makeText(mContext, "Device not connected,Please connect the device properly", Toast.LENGTH_SHORT).show();
                    } else if (dnr != null) {
                        Toast.makeText(mContext, "Device not registered,Please register the device", Toast.LENGTH_SHORT).show();
                    } else if (rdServiceInfoXml != null && !rdServiceInfoXml.isEmpty()) {
                        RDServiceInfo info = new SplitXML().SplitRDServiceInfo(rdServiceInfoXml);
                        // rdServiceInfo is overwritten even when parsing returns null, so a stale
                        // earlier value never survives a new info result.
                        rdServiceInfo = info;
                        if (info != null) {
                            if (info.status.equalsIgnoreCase("Ready")) {
                                String pidOptionsPrecision = getPIDOptionsPrecision();
                                Intent intent = new Intent();
                                intent.setPackage("com.precision.pb510.rdservice");
                                // This is the standard UIDAI RD capture action. setPackage pins it
                                // to the Precision service so no other installed RD app answers.
                                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                                intent.putExtra("PID_OPTIONS", pidOptionsPrecision);
                                startActivityForResult(intent, 3443);
                            } else {
                                Toast.makeText(mContext, "Device not Ready", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "RD Service information empty", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            // Same flow as 3333, but parsed with the L1 variant and sent to the L1 package. Its
            // capture comes back as 3444.
            case 3334:
                // Precision L1 RD service info result
                try {
                    String dnc = data.getStringExtra("DNC");
                    String dnr = data.getStringExtra("DNR");
                    data.getStringExtra("DEVICE_INFO");
                    String rdServiceInfoXml = data.getStringExtra("RD_SERVICE_INFO");
                    if (dnc != null) {
                        Toast.makeText(mContext, "Device not connected,Please connect the device properly", Toast.LENGTH_SHORT).show();
                    } else if (dnr != null) {
                        Toast.makeText(mContext, "Device not registered,Please register the device", Toast.LENGTH_SHORT).show();
                    } else if (rdServiceInfoXml != null && !rdServiceInfoXml.isEmpty()) {
                        RDServiceInfo info = new SplitXML().SplitRDServiceInfo(rdServiceInfoXml, Constants.PRECISION_L1);
                        rdServiceInfo = info;
                        if (info != null) {
                            if (info.status.equalsIgnoreCase("Ready")) {
                                String pidOptionsPrecision = getPIDOptionsPrecision();
                                Intent intent = new Intent();
                                intent.setPackage(Constants.PRECISION_L1_APP_PACKAGAE);
                                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                                intent.putExtra("PID_OPTIONS", pidOptionsPrecision);
                                startActivityForResult(intent, 3444);
                            } else {
                                Toast.makeText(mContext, "Device not Ready", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "RD Service information empty", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case 3444:
                // Precision L1 capture result
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        String pidData = data.getStringExtra("PID_DATA");
                        Serializer serializer = new Persister();
                        try {
                            // A parse failure is only printed here, so no toast or log reaches the
                            // user in that case.
                            this.pidData = serializer.read(PidData.class, pidData);
                            if (this.pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                pidDataBlock = pidData;
                                try {
                                    // The device tag passed on tells the request builder which
                                    // device produced the PID block.
                                    getParamsforAmount(this.pidData, Constants.PRECISION_L1);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                    getParamsforAmount(this.pidData, Constants.PRECISION_L1);
                                }
                            } else {
                                Toast.makeText(mContext, this.pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            case 1003:
                // Aratek capture result
                try {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String pidData = data.getStringExtra("PID_DATA");

                        if (!TextUtils.isEmpty(pidData)) {
                            // This uses the serializer field, not a new Persister. It must be set
                            // before this result arrives.
                            pidDataAratek = serializer.read(PidDataAratek.class, pidData);
                            if (pidDataAratek != null) {
                                if (pidDataAratek._Resp.errCode.equalsIgnoreCase("0")) {
                                    pidDataBlock = pidData;
                                    try {
                                        getParamsforAmountAratek(pidDataAratek, "ARATEK");
                                    }catch (Exception e){
                                        Crashlytics.logException(e);
                                        try {
                                            MudraApplication.setGoogleEvent("CW using next","processed", "CW using next processed");
                                        }catch (Exception ex){
                                            Crashlytics.logException(ex);
                                        }
                                        getParamsforAmountAratek(pidDataAratek, "ARATEK");
                                    }
                                } else {
                                    Toast.makeText(mContext, pidDataAratek._Resp.errInfo, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    }
                }
                }catch (Exception e){
                    // ignored
                }
                break;
            // Morpho L1 device-info check. Capture starts only when both DNC and DNR are empty;
            // DNC shows its own text as the error, and DNR asks the user to contact about
            // registration.
            case 1004:
                // Morpho L1 device info result
                if (resultCode == Activity.RESULT_OK && resultCode == Activity.RESULT_OK) {
                    try {
                        BaseBundle extras = data.getExtras();
                        if (extras != null) {
                            extras.getString("PID_DATA");
                            String dnc = extras.getString("DNC", "");
                            String dnr = extras.getString("DNR", "");
                            if (dnc.isEmpty() && dnr.isEmpty()) {
                                captureMorphoL1Intent();
                            }else if (!dnc.isEmpty())
                                CommonUtility.showDialogError(mContext,dnc);
                            else if (!dnr.isEmpty()){
                                try{
                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Morpho L1 device not registered","Event captured","Morpho L1 device not registered");
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                showMorphoContactDialog(mContext, getString(in.calnoria.R.string.morpho_device_alert));
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            // Same check as 1004 for the non-L1 Morpho device; success starts captureIntent() and
            // the capture returns as request 2.
            case 1002:
                // Morpho device info result
                if (resultCode == Activity.RESULT_OK && resultCode == Activity.RESULT_OK) {
                    try {
                        BaseBundle extras = data.getExtras();
                        if (extras != null) {
                            extras.getString("PID_DATA");
                            String dnc = extras.getString("DNC", "");
                            String dnr = extras.getString("DNR", "");
                            if (dnc.isEmpty() && dnr.isEmpty()) {
                                captureIntent();
                            }else if (!dnc.isEmpty())
                                CommonUtility.showDialogError(mContext,dnc);
                            else if (!dnr.isEmpty()) {
                                try{
                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Morpho device not registered","Event captured","Morpho device not registered");
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                showMorphoContactDialog(mContext, getString(in.calnoria.R.string.morpho_device_alert));
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            // Shared result for several RD services. The device tag comes from the static
            // AadhaarPayBaseActivity.deviceType, so it must still hold the device that was used
            // for capture.
            case 1001:
                // Mantra, Tatvik, Startek and Next Biometrics capture result
                try {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String pidData = data.getStringExtra("PID_DATA");
                        // Returning here skips any later code in onActivityResult. This is safe
                        // only because nothing follows the switch.
                        if(pidData==null)
                            return;
                        else
                        {
                            this.pidData = serializer.read(PidData.class, pidData);
                            if(this.pidData==null)
                            {
                                return;
                            }
                            else{
                                if (this.pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                    pidDataBlock = pidData;
                                    try {
                                        // If deviceType matches none of these names, the capture
                                        // is accepted but no request is built.
                                        if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MANTRA"))
                                            getParamsforAmount(this.pidData,"MANTRA");
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.MANTRA_L1))
                                            getParamsforAmount(this.pidData, Constants.MANTRA_L1);
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.MANTRA_L1_IRIS))
                                            getParamsforAmount(this.pidData, Constants.MANTRA_L1_IRIS);
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("TATVIK"))
                                            getParamsforAmount(this.pidData,"TATVIK");
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("STARTEK"))
                                            getParamsforAmount(this.pidData,"STARTEK");
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.STARTEK_L1))
                                            getParamsforAmount(this.pidData, Constants.STARTEK_L1);
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")){
                                            try {
                                                MudraApplication.setGoogleEvent("CW using next","processed", "CW using next processed");
                                            }catch (Exception e){
                                                Crashlytics.logException(e);
                                            }
                                            getParamsforAmount(this.pidData,"NEXTBIOMETRICS");
                                        }

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        // The repeated chain below has no MANTRA_L1_IRIS branch,
                                        // so an iris capture is not sent again from here.
                                        if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MANTRA"))
                                            getParamsforAmount(this.pidData,"MANTRA");
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.MANTRA_L1))
                                            getParamsforAmount(this.pidData,Constants.MANTRA_L1);
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("TATVIK"))
                                            getParamsforAmount(this.pidData,"TATVIK");
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("STARTEK"))
                                            getParamsforAmount(this.pidData,"STARTEK");
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.STARTEK_L1))
                                            getParamsforAmount(this.pidData,Constants.STARTEK_L1);
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                            try {
                                                MudraApplication.setGoogleEvent("CW using next","processed", "CW using next processed");
                                            }catch (Exception ex){
                                                Crashlytics.logException(ex);
                                            }
                                            getParamsforAmount(this.pidData, "NEXTBIOMETRICS");
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, this.pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
                }catch (Exception e){
                    // ignored
                }
                break;
            // Evolute result. evoluteData is reset first so that a result without PID_DATA leaves
            // it empty rather than stale.
            case 3434:
                // Evolute capture result
                if (resultCode == Activity.RESULT_OK){
                    try {
                        data.getStringExtra("DEVICE_INFO");
                        evoluteData = "";
                        if (data.hasExtra("PID_DATA")) {
                            String pid_data = data.getStringExtra("PID_DATA");
                            evoluteData = pid_data;
                            createAuthXMLRegistered(pid_data);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            // Digital ID path. The static flag is set before scanning so that later steps know the
            // ID came from a scan. Any barcode format is allowed, and the camera is fixed to id 0.
            case 187:
                // Digital ID scan request
                if (resultCode == Activity.RESULT_OK) {
                    AadhaarPayBaseActivity.selectedDigitalId = true;
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "Aadhaar Pay Digital Id clicked");
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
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
            case 22222:
                // Receipt generated, print it
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        if (progress != null) {
                            progress.dismiss();
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        txt_print.performClick();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
                break;
            // ZXing returns here with its own request code. CODE_128 fills the ID field directly
            // and QR_CODE is parsed; any other format is treated as cancelled.
            case IntentIntegrator.REQUEST_CODE:
                try {
                    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (result != null) {
                        String resultContent = result.getContents();
                        String resultFormatName = result.getFormatName();
                        if (resultContent == null || resultContent.isEmpty()) {
                            // The host is assumed to be AadhaarPayBaseActivity. Another host
                            // activity would fail the cast, and the exception is only logged.
                            Toast.makeText(((AadhaarPayBaseActivity) mContext).getApplicationContext(),
                                    "Scan Cancelled", Toast.LENGTH_SHORT).show();
                        } else {
                            if (resultFormatName != null) {
                                if (resultFormatName.equalsIgnoreCase("CODE_128")) {
                                    aid_no.setText(resultContent);
                                } else {
                                    if (resultFormatName.equalsIgnoreCase("QR_CODE")) {
                                        processScannedData(resultContent);
                                    } else {
                                        Toast.makeText(
                                                ((AadhaarPayBaseActivity) mContext).getApplicationContext(),
                                                "Scan Cancelled", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                break;

            // Precision capture requested from case 3333; the tag "PRECESION" is passed on with
            // this exact spelling.
            case 3443:
                // Precision capture result
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        String pidData = data.getStringExtra("PID_DATA");
                        Serializer serializer = new Persister();
                        try {
                            this.pidData = serializer.read(PidData.class, pidData);
                            if (this.pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                pidDataBlock = pidData;
                                try {
                                    getParamsforAmount(this.pidData, "PRECESION");
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                    getParamsforAmount(this.pidData, "PRECESION");
                                }
                            } else {
                                Toast.makeText(mContext, this.pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            // Secugen result. A parse failure leaves this.pidData as it was, so a PID from an
            // earlier capture can still pass the null check below.
            case 4445:
                // Secugen capture result
                try {
                if (resultCode == Activity.RESULT_OK) {
                    String pidData = data.getStringExtra("PID_DATA");
                    Serializer serializer = new Persister();
                    try {
                        this.pidData = serializer.read(PidData.class, pidData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The null check guards only the first parse; if a previous PidData is still
                    // set, it is reused.
                    if (this.pidData != null) {
                        if (this.pidData._Resp.errCode.equalsIgnoreCase("0")) {
                            pidDataBlock = pidData;
                            try {
                                getParamsforAmount(this.pidData, "SECUGEN");
                            }catch (Exception e){
                                Crashlytics.logException(e);
                                getParamsforAmount(this.pidData, "SECUGEN");
                            }
                        } else {
                            Toast.makeText(mContext, this.pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The host activity must implement BalanceUpdate. If it does not, the cast fails and is only
     * logged, leaving updateBal null while mContext is already set.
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
