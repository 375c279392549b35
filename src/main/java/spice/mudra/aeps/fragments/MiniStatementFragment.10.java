package spice.mudra.aeps.fragments;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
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

public class MiniStatementFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    Context mContext;
    LinearLayout popularBankLayout, selectedLayout;
    ImageView imgBank, bankImg;
    String bankSelected = "";
    String bankImage = "";
    String isBankEnabled = "";
    String bankNickName = "";
    PidDataMorpho pidDataMorpho = null;
    private RequestOptions optionBanks;
    EditText aid_no;
    public MaterialDialog dialogprinter;
    public ProgressDialog progress;

    BluetoothDevice mdevicenew;

    LinearLayout txt_print_invoice;
    String selectedBankID = "";
    TextView txtSelectedBank, selectedBankNameNew;
    public static int iOption;
    BluetoothService mService = null;
    BluetoothDevice con_dev = null;

    ///// NEW_PRECISION /////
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
    String evoluteData = "";
    public RDServiceInfo rdServiceInfo = null;
    public HoinPrinter mHoinPrinter = null;

    @Override
    public void onActivityResult(int requestCode, int i, Intent intent) {
        switch (requestCode) {
            case 2:
                if (i == -1) {
                    try {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            String morphoPidDataXml = extras.getString("PID_DATA");
                            String dnc = extras.getString("DNC", "");
                            String dnr = extras.getString("DNR", "");
                            // A Morpho capture counts as usable only when both the not-connected
                            // (DNC) and not-registered (DNR) extras are empty. Otherwise this
                            // result is silently ignored.
                            if (dnc.isEmpty() && dnr.isEmpty()) {
                                try {
                                    pidDataMorpho = new Persister().read(PidDataMorpho.class, morphoPidDataXml);
                                    // An unparsable response, or one with no error code, stops
                                    // processing with no message to the user.
                                    if (pidDataMorpho == null || pidDataMorpho.getPidDataResponse() == null
                                            || pidDataMorpho.getPidDataResponse().getErrCode() == null) {
                                        return;
                                    }
                                    if (pidDataMorpho.getPidDataResponse().getErrCode().equalsIgnoreCase("0")) {
                                        // When no FFactor value is stored and the "RBL" popup flag
                                        // is set, the user has to log in first. The captured PID
                                        // block is then discarded and not sent.
                                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("")
                                                && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                            rblLoginPopup();
                                            Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // The raw PID XML is kept so the request built next can
                                        // include the original capture block.
                                        pidDataBlock = morphoPidDataXml;
                                        try {
                                            // The request is built a second time if the first
                                            // attempt throws. A second failure escapes to the
                                            // outer catch and is only logged.
                                            getParamsforBalanceMorpho(pidDataMorpho);
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                            getParamsforBalanceMorpho(pidDataMorpho);
                                        }
                                    } else {
                                        try {
                                            // An errInfo of "wi" gets its own message. Its dismiss
                                            // callback is handled by the generated lambda method.
                                            if (pidDataMorpho.getPidDataResponse().getErrInfo().equalsIgnoreCase("wi")) {
                                                try {
                                                    MudraApplication.setGoogleEvent("Mini_S_Morpho WI error code", "captured", "Morpho WI error code");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.morpho_error_wi),
                                                        () -> _lambda$onActivityResult$2());
                                            } else {
                                                try {
                                                    MudraApplication.setGoogleEvent("Mini_S_Morpho error code",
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
                        }
                    } catch (Exception a) {
                        Crashlytics.logException(a);
                    }
                }
                break;

            // The result from the bank picker. It replaces the popular-banks grid with the chosen
            // bank and copies the IIN and name into the activity, where the rest of the flow reads
            // them.
            case 101:
                if (i == -1) {
                    try {
                        popularBankLayout.setVisibility(View.GONE);
                        selectedLayout.setVisibility(View.VISIBLE);
                        selectedBankID = intent.getStringExtra("BANK_IIN");
                        bankSelected = intent.getStringExtra("BANK_NAME");
                        // The nickname and enabled flag are updated only when a nickname is
                        // returned. Without one, the previous bank's values stay in place.
                        if (intent.getStringExtra("BANK_NICKNAME") != null) {
                            bankNickName = intent.getStringExtra("BANK_NICKNAME");
                            isBankEnabled = intent.getStringExtra("BANK_ISENABLED");
                        }
                        // An empty or missing logo is stored as "", so setGlideImage receives an
                        // empty string and not null.
                        if (intent.getStringExtra("BANK_LOGO") != null && !intent.getStringExtra("BANK_LOGO").equalsIgnoreCase("")) {
                            bankImage = intent.getStringExtra("BANK_LOGO");
                        } else {
                            bankImage = "";
                        }
                        txtSelectedBank.setText(bankSelected);
                        selectedBankNameNew.setText(bankSelected);
                        setGlideImage(bankImage, imgBank, optionBanks);
                        setGlideImage(bankImage, bankImg, optionBanks);

                        ((NewAepsActivity) mContext).selectedBankIIN = selectedBankID;
                        ((NewAepsActivity) mContext).selectedBankName = bankSelected;
                    } catch (Exception ec) {
                        Crashlytics.logException(ec);
                    }
                }
                break;

            // This is the device-info check that runs before a Morpho capture. DNC shows an error.
            // DNR uploads an error report, logs an event and shows the contact dialog. Only when
            // both are empty does the actual capture start.
            case 1002:
                try {
                    if (i == -1) {
                        try {
                            Bundle data = intent.getExtras();
                            if (data != null) {
                                data.getString("PID_DATA");
                                String dnc = data.getString("DNC", "");
                                String dnr = data.getString("DNR", "");
                                if (!dnc.isEmpty() || !dnr.isEmpty()) {
                                    if (!dnc.isEmpty()) {
                                        CommonUtility.showDialogError(mContext, dnc);
                                    } else if (!dnr.isEmpty()) {

                                        try {
                                            Intent upload = new Intent(mContext, UploadAWSData.class);
                                            upload.putExtra("ERROR_DESC", "Morpho not registered----" + dnc + "---" + dnr);
                                            upload.putExtra("UPLOAD_TYPE", "MORPHO");
                                            mContext.startService(upload);
                                        } catch (Exception a) {
                                            Crashlytics.logException(a);
                                        }
                                        try {
                                            MudraApplication.setGoogleEvent("Mini_S_Morpho device not registered", "Event captured", "Morpho device not registered");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        showMorphoContactDialog(mContext, getString(R.string.morpho_device_alert));
                                    }
                                } else {
                                    captureIntent();
                                }
                            }
                        } catch (Exception a) {
                            Crashlytics.logException(a);
                        }
                    }
                } catch (Exception b) {
                    Crashlytics.logException(b);
                }
                break;

            // This is the capture result for the MANTRA, TATVIK, STARTEK and NEXTBIOMETRICS
            // devices. The device name passed on comes from NewAepsActivity.deviceType, and any
            // other device type sends nothing.
            case 1001:
                if (i == -1) {
                    if (intent != null) {
                        try {
                            String presicionPidData = intent.getStringExtra("PID_DATA");
                            if (presicionPidData == null)
                                return;
                            try {
                                pidData = serializer.read(PidData.class, presicionPidData);
                                if (pidData == null)
                                    return;

                                // An errCode of "0" means the capture succeeded. Any other code
                                // shows errInfo as a toast.
                                if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("")
                                            && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                        rblLoginPopup();
                                        Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                    } else {
                                        pidDataBlock = presicionPidData;
                                        try {
                                            if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                                getParamsforBalance(pidData, "MANTRA");
                                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                                getParamsforBalance(pidData, "TATVIK");
                                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                                getParamsforBalance(pidData, "STARTEK");
                                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                                try {
                                                    MudraApplication.setGoogleEvent("MS using next", "processed", "MS using next processed");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                getParamsforBalance(pidData, "NEXTBIOMETRICS");
                                            }
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                            if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                                getParamsforBalance(pidData, "MANTRA");
                                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                                getParamsforBalance(pidData, "TATVIK");
                                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                                getParamsforBalance(pidData, "STARTEK");
                                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                                try {
                                                    MudraApplication.setGoogleEvent("MS using next", "processed", "MS using next processed");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                getParamsforBalance(pidData, "NEXTBIOMETRICS");
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // failures while handling the capture result are ignored
                            }
                        } catch (Exception ex) {
                            // failures while handling the capture result are ignored
                        }
                    }
                }
                break;
            // The Aratek capture result uses its own PID model class. Apart from that, it follows
            // the same steps as the generic capture result.
            case 1003:
                if (i == -1) {
                    if (intent != null) {
                        try {
                            String presicionPidData = intent.getStringExtra("PID_DATA");
                            if (presicionPidData == null)
                                return;
                            try {
                                pidDataAratek = serializer.read(PidDataAratek.class, presicionPidData);
                                if (pidDataAratek == null)
                                    return;

                                if (pidDataAratek._Resp.errCode.equalsIgnoreCase("0")) {
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("")
                                            && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                        rblLoginPopup();
                                        Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                    } else {
                                        pidDataBlock = presicionPidData;
                                        try {
                                            try {
                                                MudraApplication.setGoogleEvent("MS using Aratek", "processed", "MS using Aratek processed");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            getParamsforBalanceAratek(pidDataAratek, "ARATEK");
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                            try {
                                                MudraApplication.setGoogleEvent("MS using Aratek", "processed", "MS using Aratek processed");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            getParamsforBalanceAratek(pidDataAratek, "ARATEK");
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, pidDataAratek._Resp.errInfo, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // failures while handling the capture result are ignored
                            }
                        } catch (Exception ex) {
                            // failures while handling the capture result are ignored
                        }
                    }
                }
                break;

            // The device chosen in the device list is saved by name and MAC before the RD service
            // is contacted. connectRDservice relies on these fields.
            case 2323:
                if (i == -1) {
                    try {
                        glbDevname = intent.getStringExtra("DEVICENAME");
                        glbDevmac = intent.getStringExtra("DEVICEMAC");
                        connectRDservice();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;

            // The device-info extra is read and discarded. Only PID_DATA is used, and it is passed
            // to createAuthXMLRegistered.
            case 3434:
                if (i == -1) {
                    try {
                        intent.getStringExtra("DEVICE_INFO");
                        evoluteData = "";
                        if (intent.hasExtra("PID_DATA")) {
                            evoluteData = intent.getStringExtra("PID_DATA");
                            createAuthXMLRegistered(evoluteData);
                        }
                    } catch (Exception a) {
                        a.printStackTrace();
                    }
                }
                break;

            // This is the SECUGEN capture result. A parse failure leaves pidData unchanged, so the
            // check below can act on a pidData left over from an earlier capture.
            case 4445:
                if (i == -1) {
                    try {
                        String presicionPidData = intent.getStringExtra("PID_DATA");
                        Serializer simpleXmlSerializer = new Persister();
                        try {
                            pidData = (PidData) simpleXmlSerializer.read(PidData.class, presicionPidData);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                        if (pidData != null) {
                            if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("")
                                        && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                    rblLoginPopup();
                                    Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                } else {
                                    pidDataBlock = presicionPidData;
                                    try {
                                        getParamsforBalance(pidData, "SECUGEN");
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                        getParamsforBalance(pidData, "SECUGEN");
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception a) {
                        Crashlytics.logException(a);
                    }
                }
                break;

            // This is the Precision RD service info result. DNC is checked before DNR, and a
            // capture starts only when the parsed status is "Ready".
            case 3333:
                try {
                    String dnc = intent.getStringExtra("DNC");
                    String dnr = intent.getStringExtra("DNR");
                    intent.getStringExtra(this.DeviceINFO_KEY);
                    String rdServiceInfoXML = intent.getStringExtra(this.RD_SERVICE_INFO);
                    if (dnc != null) {
                        Toast.makeText(mContext, "Device not connected,Please connect the device properly", Toast.LENGTH_SHORT).show();
                    } else if (dnr != null) {
                        Toast.makeText(mContext, "Device not registered,Please register the device", Toast.LENGTH_SHORT).show();
                    } else if (rdServiceInfoXML != null && !rdServiceInfoXML.isEmpty()) {
                        rdServiceInfo = new SplitXML().SplitRDServiceInfo(rdServiceInfoXML);
                        if (rdServiceInfo == null) {
                            return;
                        }
                        if (rdServiceInfo.status.equalsIgnoreCase("Ready")) {
                            String pidOptions = getPIDOptionsPrecision();
                            Intent intent1 = new Intent();
                            // The capture intent targets the Precision RD service package with the
                            // standard fingerprint CAPTURE action. Its result comes back as
                            // request code 3443.
                            intent1.setPackage("com.precision.pb510.rdservice");
                            intent1.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent1.putExtra(this.PID_OPTIONS, pidOptions);
                            startActivityForResult(intent1, 3443);
                        } else {
                            Toast.makeText(mContext, "Device not Ready", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "RD Service information empty", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception b) {
                    Crashlytics.logException(b);
                }
                break;
            // This is the Precision capture result. The device name passed on is spelled
            // "PRECESION", so any code that compares against that name must use the same spelling.
            case 3443:
                if (i == -1) {
                    try {
                        String presicionPidData = intent.getStringExtra("PID_DATA");
                        Serializer simpleXmlSerializer = new Persister();
                        try {
                            pidData = (PidData) simpleXmlSerializer.read(PidData.class, presicionPidData);
                            if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("")
                                        && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                    rblLoginPopup();
                                    Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                } else {
                                    pidDataBlock = presicionPidData;
                                    try {
                                        getParamsforBalance(pidData, "PRECESION");
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                        getParamsforBalance(pidData, "PRECESION");
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    } catch (Exception a) {
                        Crashlytics.logException(a);
                    }
                }
                break;

            case 11111:
                //printer selected
            {
                if (i != -1)
                    break;
                try {
                    try {
                        // The progress dialog is shown only once per connection attempt. A Handler
                        // cancels it after 50000 ms (50 s) if no connection callback dismisses it
                        // first.
                        if (!progress.isShowing()) {
                            progress.show();
                            try {
                                if (dialogprinter != null && dialogprinter.isShowing()) {
                                    // The printer picker dialog is closed so that only the
                                    // progress dialog stays on screen while connecting.
                                    dialogprinter.dismiss();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            final Runnable r = () -> progress.cancel();
                            new Handler().postDelayed(r, 50000);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        if (intent != null) {
                            Bundle bData = intent.getExtras();
                            String address = bData.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                            con_dev = mService.getDevByMac(address);
                        }
                    } catch (Exception a) {
                        Crashlytics.logException(a);
                    }
                    try {
                        if (con_dev != null) {
                            // Only printers whose address starts with one of these two prefixes
                            // are remembered as the last connected printer. The stored value is
                            // the device's string form, which for a BluetoothDevice is its
                            // address.
                            if (con_dev.getAddress().substring(0, 9).equalsIgnoreCase("DC:0D:30:") || con_dev.getAddress().substring(0, 9).equalsIgnoreCase("00:1B:10:")) {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", String.valueOf(con_dev)).apply();
                            }
                        }
                    } catch (Exception a) {
                        Crashlytics.logException(a);
                    }
                    String address = intent.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    // The device is looked up again by address here, outside the earlier guarded
                    // block, so the printer-type checks below use this lookup rather than con_dev.
                    BluetoothClass btClass = mService.getDevByMac(address).getBluetoothClass();
                    // The first nine characters of the address are the first three octets with
                    // their trailing colon, for example "00:04:3E:" taken from
                    // "00:04:3E:12:34:56". The branches pick a printer driver from that prefix.
                    if (address.substring(0, 9).equalsIgnoreCase("00:04:3E:")) {
                        // Setting iOption to 1 records, for any code that reads this static field,
                        // that the chat-service connection path was used.
                        iOption = 1;
                        mChatService.connect(con_dev);
                    } else if (address.substring(0, 9).equalsIgnoreCase("DC:0D:30:")
                            || address.substring(0, 9).equalsIgnoreCase("00:1B:10:")
                            || btClass.toString().equalsIgnoreCase("4d5e1a")
                            || mService.getDevByMac(address).toString().contains("BTprinter")
                            || mService.getDevByMac(address).getName().toString().contains("MT58OP")
                            || mService.getDevByMac(address).getName().toString().contains("MT580P-LE")
                            || mService.getDevByMac(address).getName().toString().contains("MT580P")
                            || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE")) {
                        try {
                            // The activity is passed as both the context and the callback. The
                            // Hoin library therefore reports connection results to
                            // NewAepsActivity, not to this fragment.
                            mHoinPrinter = HoinPrinter.getInstance((NewAepsActivity) mContext, 1, (NewAepsActivity) mContext);
                            // switchType(false) is called before connect so the connection is made
                            // with the mode that flag selects.
                            mHoinPrinter.switchType(false);
                            try {
                                if (mService != null) {
                                    mdevicenew = mService.getDevByMac(address);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            mHoinPrinter.connect(address);
                        } catch (Exception a) {
                            Crashlytics.logException(a);
                        }
                    } else {
                        // If the device is not a recognised printer, the remembered printer is
                        // cleared and the progress dialog opened above is dismissed. This way the
                        // spinner does not wait out its 50-second timeout.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", "").apply();
                        Toast.makeText(mContext,
                                "Please select a valid printer", Toast.LENGTH_LONG)
                                .show();
                        try {
                            if (progress != null && progress.isShowing()) {
                                progress.dismiss();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
            break;
            // This result comes after a printer connection.
            case 22222:
                if (i == -1) {
                    try {
                        try {
                            if (progress != null) {
                                progress.dismiss();
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        // After a printer connects, the receipt is printed by simulating a tap on
                        // the print button. Printing therefore reuses the same click handling as a
                        // manual tap.
                        txt_print_invoice.performClick();
                    } catch (Exception a) {
                        Crashlytics.logException(a);
                    }
                }
                break;

            case 187:
                if (i == -1) {
                    // Sets the static flag telling the activity that this transaction uses a
                    // scanned digital ID.
                    NewAepsActivity.selectedDigitalId = true;
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + " MS Digital Id clicked ", "clicked", "AEPS MS Digital Id clicked");
                    } catch (Exception r) {
                        Crashlytics.logException(r);
                    }
                    try {
                        // The scanner is started from the hosting activity, so its result returns
                        // through the activity's request-code routing and not through this
                        // fragment's.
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
            // The zxing IntentIntegrator uses 49374 as its request code, so scan results arrive
            // here whatever the result code is. parseActivityResult does the decoding.
            case 49374:
                try {
                    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, i, intent);
                    if (result != null) {
                        String contents = result.getContents();
                        String formatName = result.getFormatName();
                        if (contents != null && !contents.isEmpty()) {
                            if (formatName != null) {
                                // A CODE_128 barcode fills the identifier field directly, and a QR
                                // code is parsed by processScannedData. Any other format, or empty
                                // contents, is shown as a cancelled scan.
                                if (formatName.equalsIgnoreCase("CODE_128")) {
                                    aid_no.setText(contents);
                                } else if (formatName.equalsIgnoreCase("QR_CODE")) {
                                    processScannedData(contents);
                                } else {
                                    Toast.makeText(((NewAepsActivity) mContext).getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(((NewAepsActivity) mContext).getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception a) {
                    Crashlytics.logException(a);
                }
                break;
        }
    }
}
