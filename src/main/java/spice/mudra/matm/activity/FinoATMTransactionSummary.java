package spice.mudra.matm.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.google.gson.Gson;
import com.raltevan.sdk.vo.response.ICCTransactionResponse;
import com.raltevan.sdk.vo.response.TransactionStatusResponse;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.printer.BluetoothChatService;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.voicefeatures.UtilService;

// Summary screen of an mATM transaction: shows its result and connects a Bluetooth printer for the receipt.
public class FinoATMTransactionSummary extends RuntimePermissionsActivity implements PrinterCallback, VolleyResponse {

    private ArrayList<PrinterModel> printerList;
    private int posGlobal;


    private static final int REQUEST_CONNECT_DEVICE_SECURE = 3;
    private MaterialDialog builder2;

    private static final int REQUEST_CONNECT_DEVICE_INSECURE = 4;
    BluetoothDevice device;


    public static final int MESSAGE_TOAST = 5;
    public static final int MESSAGE_dialoge = 6;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_WRITE = 3;
    Context mContext;
    String address;

    ListView lv_state;

    ArrayList<String> mNewDevicesList = new ArrayList<>();


    MaterialDialog dialogprinter;

    TextView Heading;
    TextView Balance;
    ImageView back_arrow;
    TextView amountSend;
    EditText mobED;
    TextView transaction_date, transaction_time;
    TextView ref_if_bal;
    TextView balanceWithdrawal;
    TextView transaction_date_bal, transaction_time_bal;

    ProgressDialog progress;
    private MaterialDialog builder;
    private View smaSurveyInner, smaSurveyOuter;
    private TransactionStatusResponse response;
    private ICCTransactionResponse vo;

    public static int WRITE_STORAGE = 31;
    public static int iOption = 0;

    private void checkandFireCoach() {
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        // The tooltip is only shown once the WhatsApp icon is actually within the visible scroll
        // area, and only once per activity instance.
        if (!whatsapp_icon.getLocalVisibleRect(scrollBounds)
                || isCoachExecuted) {
            return;
        }
        isCoachExecuted = true;

        try {
            // The preference holds the text "false" until the coach has been shown; any other
            // stored value suppresses the tooltip.
            String coachLimitTime = PreferenceManager.getDefaultSharedPreferences(mContext).getString("whatsmatmtoolcoachi_visibility", "false");

            if (coachLimitTime.equalsIgnoreCase("false")) {

                // A 200 ms delay gives the layout time to settle before the tooltip is anchored to
                // the icon.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showIntroTooltip(whatsapp_icon);
                    }
                }, 200);
            }
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

        }
    }

    ScrollView scrollView;


    TextView transaction_id_bal;
    TextView card_number_bal;

    TextView transaction_id;
    TextView ref_id;
    TextView card_number;


    BluetoothService mService = null;
    private BluetoothChatService mChatService = null;
    private final Handler mHandler = new PrinterStatusHandler();
    private final Handler mHandlernew = new PrinterHN320();
    private boolean mBluetoothConnected = false;
    HoinPrinter mHoinPrinter = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    TextView title_text;
    RelativeLayout submit;
    Button btnWithdrawMoney;
    RelativeLayout btnSearch;
    LinearLayout showTrans;
    LinearLayout showBalance;
    boolean voiceData;


    Intent intent;
    String Device_mac = "";
    CountDownTimer myCountDownTimer;
    String mobNo = "", transactionType = "", txnNumber = "", Ref_ID = "", cardNumber = "", responceCode = "", withdrawlAmount = "", accountNumber = "", balance = "", TransDate = "", transTime = "";
    private MHandler mHandlernew1;
    private BluetoothDevice mdevicenew;

    LinearLayout whatLL;
    ImageView whatsapp_icon;
    LinearLayout rlWhatsappshare;

    ExecutorService es = Executors.newScheduledThreadPool(30);

    private String TransactingBank = "";

    BluetoothDevice con_dev = null;
    HN320 hn320;
    private Dialog d;
    String mode = "1";
    private String strStatus="", strType="",strAcc="",strTime="",strDate="",strRef="",strTxn="",strCard="",strBal="",strAmt="";

    String matmTransactionType="";

    private boolean iswhatsapp = false;
    private boolean isCoachExecuted = false;
    String bankLogo="";

    ImageView wallet_icon;
    ImageView imgVoiceFeature;

    private String final5pe5Result = "";
    private View fivePeFiveView;

    private boolean isInResumeStateActivity = true;
    private MediaPlayer mMediaPlayer;

    MaterialDialog dialog;

    private void connectDevice(Intent data, boolean secure) {
        // Get the device MAC address
        String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);

        Toast.makeText(this, "Device connecting " + address, Toast.LENGTH_SHORT).show();
        // Get the BluetoothDevice object
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        try {
            BluetoothClass bluetoothClass = device.getBluetoothClass();
            // The first nine characters of the MAC address, the first three octets with the
            // trailing colon, choose the printer driver. An address shorter than nine characters
            // throws, and the outer catch only logs it.
            String prefix = address.substring(0, 9);
            // Addresses with this prefix are handled by the chat service, and iOption is set to 1
            // so later printing takes that path.
            if (prefix.equalsIgnoreCase("00:04:3E:")) {
                iOption = 1;
                mChatService.connect(device);

            } else if (prefix.equalsIgnoreCase("DC:0D:30:") || prefix.equalsIgnoreCase("00:1B:10:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a")||mService.getDevByMac(address).toString().contains("BTprinter")|| mService.getDevByMac(address).getName().contains("MT58OP") || mService.getDevByMac(address).getName().contains("MT580P-LE")
                    || mService.getDevByMac(address).getName().contains("MT580P") || mService.getDevByMac(address).getName().contains("MT58OP-LE")) {
                try {
                    // If the Hoin printer cannot be created, the method returns before any connect
                    // is tried.
                    mHoinPrinter = HoinPrinter.getInstance(this, 1, this);
                    mHoinPrinter.switchType(false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    return;
                }
                try {

                    // mdevicenew is only looked up when mService exists. The connect below uses
                    // the raw address, so it does not depend on this lookup.
                    if (mService != null)
                        mdevicenew = mService.getDevByMac(address);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    mHoinPrinter.connect(address);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    // The progress dialog is cancelled and then dismissed, each in its own try, so
                    // a failure in one still lets the toast and the other call run.
                    if (progress != null && progress.isShowing())
                        progress.cancel();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // An unsupported device clears the remembered printer so it is not offered again
                // as the last connected one.
                PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).edit().putString("Last connected printer1", "").apply();
                Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                try {
                    if (progress != null && progress.isShowing())
                        progress.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    private void displayValues() {
        try {
            // Balance enquiry shows only the balance panel and hides the submit area. Every other
            // type is treated as a withdrawal.
            if (transactionType.equalsIgnoreCase("Balance Enquiry")) {
                showBalance.setVisibility(View.VISIBLE);
                showTrans.setVisibility(View.GONE);
                submit.setVisibility(View.GONE);
                transaction_id_bal.setText(txnNumber);
                card_number_bal.setText(cardNumber);
                ref_if_bal.setText(Ref_ID);
                Heading.setText(R.string.print_invoice);
                transaction_date_bal.setText(TransDate);
                transaction_time_bal.setText(transTime);
                if (balance != null) {
                    if (balance.contains("Available")) {
                        // Text after the last colon is kept, so "Available Balance: 500.00"
                        // becomes " 500.00", leaving the leading space. Balances without
                        // "Available" are shown unchanged.
                        int pos = balance.lastIndexOf(":");
                        balance = balance.substring(pos + 1);
                    }
                }

                Balance.setText(getResources().getString(R.string.rupayy) + " " + balance + "/-");

                title_text.setText(getString(R.string.mfs100_balance_enquiry));
            } else {
                try {
                    showBalance.setVisibility(View.GONE);
                    showTrans.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.VISIBLE);
                    amountSend.setText(getResources().getString(R.string.rupayy) + withdrawlAmount + "/-");
                    if (balance != null) {
                        if (balance.contains("Available")) {
                            int pos = balance.lastIndexOf(":");
                            balance = balance.substring(pos + 1);
                        }
                    }
                    balanceWithdrawal.setText(getResources().getString(R.string.rupayy) + balance + "/-");

                    transaction_id.setText(txnNumber);
                    ref_id.setText(Ref_ID);
                    card_number.setText(cardNumber);
                    transaction_date.setText(TransDate);
                    transaction_time.setText(transTime);

                    Heading.setText(getString(R.string.print_and_share_invoice));
                    title_text.setText(getString(R.string.mfs100_cash_withdrawal));
                    // The voice message reports SUCCESS for every non-balance transaction shown
                    // here.
                    voiceConfirmation(withdrawlAmount, "SUCCESS");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    String whtsVisibility = PreferenceManager.getDefaultSharedPreferences(mContext).getString("whatsapp_matm_visibility", "");
                    if (whtsVisibility.equalsIgnoreCase("Y")) {
                        whatLL.setVisibility(View.VISIBLE);
                        mobED.setText(mobNo);


                        try {

                            // Setting up the coach is wrapped separately so a failure there still
                            // leaves the WhatsApp row visible.
                            checkandFireCoach();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {
                        whatLL.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                try {
                    // The 5pe5 stats request is only made for withdrawals, never for balance
                    // enquiry.
                    fivePeFive();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    private void doDiscovery() {
        try {
            setProgressBarIndeterminateVisibility(true);
            setTitle(getString(R.string.bluetooth_scanning));
            // A running scan is cancelled first so that startDiscovery begins a fresh scan.
            if (mService.isDiscovering()) {
                mService.cancelDiscovery();
            }

            mService.startDiscovery();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    private void fetchMiniPlanDetails() {
        try {
            HashMap<String, String> customHeaderParams = CommonUtility.getCustomHeaderParams(this);
            HashMap basicUrlParamsJson = CommonUtility.getBasicUrlParamsJson(this);
            basicUrlParamsJson.put("token", CommonUtility.getAuth());
            basicUrlParamsJson.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            basicUrlParamsJson.put("clientId", PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString("client_id", ""));
            basicUrlParamsJson.put("udf1", "");
            basicUrlParamsJson.put("udf2", "");
            basicUrlParamsJson.put("udf3", "");
            basicUrlParamsJson.put("udf4", "");
            // The udf1 to udf4 fields are sent empty.
            new AEPSNetworkRequestClass(this, this).makePostRequestWithHeader(customHeaderParams, Constants.VOICE_ALERT + "voice/plan", Boolean.TRUE, basicUrlParamsJson, Constants.FETCH_VOICE_PLAN, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void fivePeFive() {
        JSONArray banners;
        try {
            String fivePeFiveVisibility = PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString("five_pe_five_matm%^@#$^", "");
            // The feature runs only when the flag is exactly "Y", ignoring case; any other value
            // or an empty value skips it.
            if (fivePeFiveVisibility == null || !fivePeFiveVisibility.equalsIgnoreCase("Y")) {
                return;
            }
            String fivePeFiveStat = PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString("FIVE_PE_FIVE_STAT", "");
            // An empty or malformed stored stat string throws a JSONException here, which is
            // logged and ends the method.
            JSONObject statObject = new JSONObject(fivePeFiveStat);
            statObject.optString("v");
            banners = new JSONArray(statObject.optString("banners"));
            // Having no banners means there is nothing to report, so no request is sent.
            if (banners.length() <= 0) {
                return;
            }
        } catch (JSONException e) {
            Crashlytics.logException(e);
            return;
        }

        try {
            HashMap<String, String> customHeaderParams = CommonUtility.getCustomHeaderParams(this);
            // Only the first banner's id is used to build the stats URL.
            String statsUrl = Constants.FIVE_PE_CORE_URL + "stats/" + banners.getJSONObject(0).optString("id");
            new AEPSNetworkRequestClass(this, this).makeGetRequestJsonHeader(customHeaderParams, statsUrl, Boolean.FALSE, new JSONObject(), "FIVE_PE_FIVE_STAT_FINAL_RESPONSE", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void hitVoiceAPI() {
        try {
            HashMap<String, String> customHeaderParams = CommonUtility.getCustomHeaderParams(this);
            customHeaderParams.put("token", CommonUtility.getAuth());
            customHeaderParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            customHeaderParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString("client_id", ""));
            JSONObject requestObject = new JSONObject();
            requestObject.put("serviceName", "mATM");
            // The flag asks the server to switch the current voice setting
            if (voiceData) {
                requestObject.put("flag", "N");
            } else {
                requestObject.put("flag", "Y");
            }
            new CustomDialogNetworkRequest(this, mContext).makeGetRequestJsonHeader(customHeaderParams, Constants.QUADALIN_CORE_URL + "updateVoiceFeatureFlag/v1", Boolean.FALSE, requestObject, "VOICE_DATA", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public class PrinterModel {
        String title;
        int imageResourse;

        private PrinterModel() {
        }

        public int getImageResourse() {
            return imageResourse;
        }

        public String getTitle() {
            return title;
        }

        public void setImageResourse(int imageResourse) {
            this.imageResourse = imageResourse;

        }

        public void setTitle(String title) {
            this.title = title;

        }
    }



    private void dialogPermissionWithoutProceed(String strTitle, String strMessage) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(FinoATMTransactionSummary.this, strTitle, strMessage, "Proceed", getString(R.string.exit), R.layout.permission_dialog, (isOkButtonClicked) -> {
                return _lambda$dialogPermissionWithoutProceed$3(isOkButtonClicked);
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    private void getVoiceConfirmationData(String amount,  String status) {
        try {

            try {
                MudraApplication.setGoogleEvent("MATM Voice Confirmation Done "+status+" Lang "+  PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString(Constants.VOICE_LANG_CODE,""), "Played", "MATM Voice Confirmation");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // The voice service is only started while the activity is resumed and not finishing,
            // so audio is not played for a screen that has already been left.
            if (isInResumeStateActivity && !isFinishing()) {
                Intent UMS = new Intent(FinoATMTransactionSummary.this, UtilService.class);
                UMS.putExtra("AMOUNT", amount);
                UMS.putExtra("PRODUCT", "mATM");
                UMS.putExtra("LANG_TYPE",  PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString(Constants.VOICE_LANG_CODE,""));
                UMS.putExtra("TRANS_STATUS", status);
                startService(UMS);
            }
        }
        catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }


    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 1018 carries a list of status responses. The rest of the details (response
            // code, reference id, account and mobile number) come from the launching intent, so
            // that intent must already be set.
            if (msg.what == 1018) {

                List<TransactionStatusResponse> responsedata = (List<TransactionStatusResponse>) msg.obj;
                // Only the first status entry is used; an empty list throws here.
                response = responsedata.get(0);
                txnNumber = response.getRrn();
                cardNumber = response.getCardNumber();
                responceCode = intent.getStringExtra("RES_CODE");
                withdrawlAmount = String.valueOf(response.getAmount());
                Ref_ID = intent.getStringExtra("REF_ID");
                String accNo = intent.getStringExtra("ACC_NUMBER");
                try {

                    if (accNo != null) {
                        if (accNo.length() > 0) {
                            int length = accNo.length();
                            // Only the last four characters are kept behind a fixed run of eight
                            // asterisks, whatever the real length; "1234567890" becomes
                            // "********7890".
                            accountNumber = "********" + accNo.substring(length - 4, length);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    accountNumber = "";
                }

                balance = String.valueOf(response.getCurrentBalance());
                // The date-time string is split on single spaces, so "2020-01-01 10:15:30" gives
                // date "2020-01-01" and time "10:15:30". A value with no space throws on the
                // second index, and this handler has no catch around it.
                String[] separated = response.getTransactionDateNTime().split(" ");
                TransDate = separated[0];
                transTime = separated[1];
                mobNo = intent.getStringExtra("MOBILE_NUMBER");

                displayValues();
            }
            if (msg.what == 1019) {
                Toast.makeText(FinoATMTransactionSummary.this, (String) msg.obj, Toast.LENGTH_LONG).show();
            }
            // The -1 check is not chained to the 1018 and 1019 checks above, so each code is
            // tested on its own; 1034 is only reached when the code is not -1.
            if (msg.what == -1) {
                String messageString = (String) msg.obj;
                alertMessage(messageString);
            } else if (msg.what == 1034) {
                Toast.makeText(FinoATMTransactionSummary.this, msg.obj + "pending details", Toast.LENGTH_LONG).show();

            }

            try {
                // This runs for every message, not only 1018, so error strings and toast texts are
                // also serialised and passed to transactionUpdate.
                String statusSucesResponse = new Gson().toJson(msg.obj);
                transactionUpdate(statusSucesResponse);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        }
    };

}
