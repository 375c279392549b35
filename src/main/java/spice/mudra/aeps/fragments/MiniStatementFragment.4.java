package spice.mudra.aeps.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import in.calnoria.R;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.printer.BluetoothChatService;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.MorphoCustomerCareDialog;

public class MiniStatementFragment extends Fragment implements View.OnClickListener, VolleyResponse {
    String address;
    ImageView bankImg, imgBank;
    BluetoothDevice device;
    List<BankList> categoriesBankListPopular;
    DBClass db_operator;
    String bankSelected = "", bankImage = "", isBankEnabled = "", bankNickName = "", selectedBankID = "";
    BluetoothDevice mdevicenew;
    TextView txtSelectedBank, selectedBankNameNew;
    LinearLayout popularBankLayout, selectedLayout;
    CustomDialogNetworkRequest request;
    BluetoothService mService = null;
    Context mContext;
    Dialog mOverlayDialog;
    CountDownTimer myCountDownTimer;
    EditText aid_no;
    String Device_mac = "";
    private RequestOptions options, optionBanks;
    private MaterialDialog builder2;
    private Boolean statusOTPPassword = true;
    private boolean mBluetoothConnected = false;
    private BluetoothChatService mChatService = null;
    public static  int iOption;
    private String TransactingBank = "";
    public HoinPrinter mHoinPrinter = null;
    public ProgressDialog progress;
    String aadhaarSelectedValue = "";
    boolean checkFlag = false;
    private boolean isExecuted = false;
    public MaterialDialog dialogprinter;
    public MaterialDialog dialog;
    public static void setExecuted(MiniStatementFragment miniStatementFragment, boolean isExecuted) {
        miniStatementFragment.isExecuted = isExecuted;
    }

    public static void setBuilder2(MiniStatementFragment miniStatementFragment, MaterialDialog materialDialog) {
        miniStatementFragment.builder2 = materialDialog;
    }

    public static void setBluetoothConnected(MiniStatementFragment miniStatementFragment, boolean mBluetoothConnected) {
        miniStatementFragment.mBluetoothConnected = mBluetoothConnected;
    }

    public static void setStatusOTPPassword(MiniStatementFragment miniStatementFragment, Boolean statusOTPPassword) {
        miniStatementFragment.statusOTPPassword = statusOTPPassword;
    }

    public static void callDoDiscovery(MiniStatementFragment miniStatementFragment) {
        miniStatementFragment.doDiscovery();
    }

    public static void callMoveToLocation(MiniStatementFragment miniStatementFragment) {
        miniStatementFragment.moveToLocation();
    }

    public static void callPrinterConnectionError(MiniStatementFragment miniStatementFragment) {
        miniStatementFragment.printerConnectionError();
    }

    private void selectBankById(String bankID, String bankName) {
        try {
            Animation slideLeft = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
            popularBankLayout.startAnimation(slideLeft);
            popularBankLayout.setVisibility(View.GONE);

            selectedLayout.setVisibility(View.VISIBLE);
            Animation slideRight = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
            selectedLayout.startAnimation(slideRight);
            boolean noinf = false;
            for (int i = 0; i < categoriesBankListPopular.size(); i++) {
                if (categoriesBankListPopular.get(i).bankID.equalsIgnoreCase(bankID)) {
                    bankNickName = categoriesBankListPopular.get(i).getNickName();
                    isBankEnabled = categoriesBankListPopular.get(i).getIsEnabled();
                    bankImage = categoriesBankListPopular.get(i).getLogo();
                    noinf = true;
                    break;
                }
            }
            if (!noinf) {
                for (int i = 0; i < db_operator.GetBankList().size(); i++) {
                    if (((BankList) db_operator.GetBankList().get(i)).bankID.equalsIgnoreCase(bankID)) {
                        bankNickName = ((BankList) db_operator.GetBankList().get(i)).getNickName();
                        isBankEnabled = ((BankList) db_operator.GetBankList().get(i)).getIsEnabled();
                        bankImage = ((BankList) db_operator.GetBankList().get(i)).getLogo();
                        noinf = true;
                        break;
                    }
                }
            }
            if (noinf) {
                txtSelectedBank.setText(bankName);
                selectedBankNameNew.setText(bankName);
                setGlideImage(bankImage, imgBank, optionBanks);
                setGlideImage(bankImage, bankImg, optionBanks);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void serverCall(HashMap<String, Object> input, String url, String responseCode) {
        try {
            if (request == null) {
                if (responseCode.equalsIgnoreCase(Common.RESPONSE_MINI)) {
                    if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                        if (aid_no.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().length() < 12) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else {
                            request = new CustomDialogNetworkRequest(this, mContext);
                            request.makePostRequestObjetMap(url, true, input, responseCode, "");
                        }
                    } else {
                        if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("vid")) {
                            Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("uid")) {
                            Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().length() > 16) {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().length() < 16) {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                        } else {
                            request = new CustomDialogNetworkRequest(this, mContext);
                            request.makePostRequestObjetMap(url, true, input, responseCode, "");
                        }
                    }
                } else {
                    request = new CustomDialogNetworkRequest(this, mContext);
                    request.makePostRequestObjetMap(url, true, input, responseCode, "");
                }
            } else {
                if (responseCode.equalsIgnoreCase(Common.RESPONSE_MINI)) {
                    if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                        if (aid_no.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().length() < 12) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else {
                            request.makePostRequestObjetMap(url, true, input, responseCode, "");
                        }
                    } else {
                        if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("vid")) {
                            Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("uid")) {
                            Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().length() > 16) {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().length() < 16) {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                        } else {
                            request.makePostRequestObjetMap(url, true, input, responseCode, "");
                        }
                    }
                } else {
                    request.makePostRequestObjetMap(url, true, input, responseCode, "");
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void showMorphoContactDialog(Context mContext, String message) {
        try {
            final MorphoCustomerCareDialog morphoCustomerCareDialog = new MorphoCustomerCareDialog(mContext, message);
            morphoCustomerCareDialog.setCallback((first, second) -> handleMorphoCallback(morphoCustomerCareDialog, first, second));
            morphoCustomerCareDialog.show();
        } catch (Exception e) {
        }
    }

    public void BankOutageService(String singleIIN) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra AEPS Login", "Fetched", "AEPS Login");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> inputParams = CommonUtility.getBasicUrlParamsJson(mContext);
            inputParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            inputParams.put("token", CommonUtility.getAuth());
            inputParams.put("iin", singleIIN);
            inputParams.put("all", false);
            inputParams.put("service", "AEPS");
            inputParams.put("transType", "MS");
            inputParams.put("agg", "ALL");

            final AEPSNetworkRequestClass networkRequestBankOutage = new AEPSNetworkRequestClass(this, mContext);
            networkRequestBankOutage.makePostRequestObjetMap(PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_url^$^^&%&%", ""), true, inputParams, Common.RESPONSE_BANK_OUTAGE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void BankSelectionForService(int i) {
        try {
            Animation slideLeft = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
            popularBankLayout.startAnimation(slideLeft);
            popularBankLayout.setVisibility(View.GONE);
            selectedLayout.setVisibility(View.VISIBLE);
            Animation slideRight = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
            selectedLayout.startAnimation(slideRight);
            setGlideImage(categoriesBankListPopular.get(i).getLogo(), imgBank, options);
            txtSelectedBank.setText((categoriesBankListPopular.get(i).getBankName()));
            selectedBankID = categoriesBankListPopular.get(i).getBankID();
            bankSelected = categoriesBankListPopular.get(i).getBankName();
            bankNickName = categoriesBankListPopular.get(i).getNickName();
            isBankEnabled = categoriesBankListPopular.get(i).getIsEnabled();
            bankImage = "";
            ((NewAepsActivity) mContext).selectedBankIIN = selectedBankID;
            ((NewAepsActivity) mContext).selectedBankName = bankSelected;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void Print() {
        try {
            try {
                if (!progress.isShowing()) {
                    progress.show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                try {
                    mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.rbl_m), "\u001Ba\u0001" + "Thank You!!\n\n\n", "GBK");
                    TransactingBank = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aepsAggregator", "");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                progress.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            try {
                if (mOverlayDialog != null) {
                    mOverlayDialog.dismiss();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Disconnected from printer
            mService.disconnecet();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void Printer() {
        try {
            progress = new ProgressDialog(mContext);
            progress.setMessage(getString(R.string.connection_blue));
            progress.setCanceledOnTouchOutside(false);
            progress.show();

            try {
                if(dialogprinter != null) {
                    if (dialogprinter.isShowing()) {
                        dialogprinter.dismiss();
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            Runnable progressRunnable = new Runnable() {

                @Override
                public void run() {
                    if (progress.isShowing()) {
                        if (progress != null) {
                            progress.cancel();
                            callPrinterConnectionError(MiniStatementFragment.this);
                        }
                    }
                }
            };

            Handler pdCanceller = new Handler();
            pdCanceller.postDelayed(progressRunnable, 50000);
            BluetoothAdapter mBaddapter = BluetoothAdapter.getDefaultAdapter();
            Device_mac = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Last connected printer1", "");

            /*----Allow Bluetooth if it is not-----*/
            if (!mBaddapter.isEnabled()) {
                /*--if Bluetooth of device is closed--*/
                if (!mService.isBTopen()) {
                    Intent enableIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                    startActivityForResult(enableIntent, 22222);
                }
                progress.dismiss();
            } else {
                if (Device_mac != null && Device_mac != "") {
                    if (mBaddapter.isEnabled()) {
                        Set<BluetoothDevice> pairedDevices = mBaddapter.getBondedDevices();
                        if ((pairedDevices != null) && (pairedDevices.size() > 0)) {
                            for (BluetoothDevice dev : pairedDevices) {
                                address = dev.getAddress();
                                BluetoothClass bluetoothClass = dev.getBluetoothClass();
                                if (Device_mac.equalsIgnoreCase(address)) {
                                    mBluetoothConnected = true;
                                    try {
                                        String outputValue = address.substring(0, 9);

                                        if (outputValue.equalsIgnoreCase("00:04:3E:")) {
                                            iOption = 1;
                                            mChatService.connect(dev);
                                        } else if (outputValue.equalsIgnoreCase("DC:0D:30:")
                                                || outputValue.equalsIgnoreCase("00:1B:10:")
                                                || bluetoothClass.toString().equalsIgnoreCase("4d5e1a")
                                                || mService.getDevByMac(address).toString().contains("BTprinter")
                                                || mService.getDevByMac(address).getName().toString().contains("MT58OP")
                                                || mService.getDevByMac(address).getName().toString().contains("MT580P-LE")
                                                || mService.getDevByMac(address).getName().toString().contains("MT580P")
                                                || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE")) {
                                            try {
                                                mHoinPrinter = HoinPrinter.getInstance((NewAepsActivity) mContext, 1, (NewAepsActivity) mContext);
                                                mHoinPrinter.switchType(false);
                                                try {
                                                    if (mService != null) {
                                                        mdevicenew = mService.getDevByMac(address);
                                                    }

                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                mHoinPrinter.connect(address);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else {
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", "").apply();
                                            Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                            try {
                                                if (progress != null) {
                                                    if (progress.isShowing()) {
                                                        progress.dismiss();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    break;
                                }
                            }
                            if (!mBluetoothConnected) {
                                Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                                startActivityForResult(serverIntent, 11111);
                                try {
                                    if (progress != null) {
                                        if (progress.isShowing()) {
                                            progress.dismiss();
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } else {
                            Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                            startActivityForResult(serverIntent, 11111);
                            try {
                                if (progress != null) {
                                    if (progress.isShowing()) {
                                        progress.dismiss();
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                } else {
                    Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                    startActivityForResult(serverIntent, 11111);
                    try {
                        if (progress != null) {
                            if (progress.isShowing()) {
                                progress.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void buttonScanDigitalId() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String digitalIdFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("DIGI_ID_AEPS_FLAG", "");
                    if (digitalIdFlag != null && digitalIdFlag.equalsIgnoreCase("Y")) {
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("AEPS_COACH_MARKS", "false").equalsIgnoreCase("false")) {
                            ((NewAepsActivity) mContext).showDigitalCoachMark(getBtnDigitalId(MiniStatementFragment.this));
                        }
                    }
                }
            }, 500);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void checkParams() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice")) {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkMorphoRDServices();
        } else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                        intent.setPackage("com.scl.rdservice");
                        startActivityForResult(intent, 1002);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

}
