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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.WindowManager;
import androidx.appcompat.app.AlertDialog;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import java.io.IOException;
import kotlin.Unit;
import android.app.Activity;
import android.graphics.BitmapFactory;
import java.util.Set;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import com.raltevan.sdk.payment.PaymentInitialization;
import spice.mudra.csp_profilling.newspicesurvey.SMASurveyFeatureClass;
import spice.mudra.csp_profilling.newspicesurvey.SurveyTouchPoints;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.vip.view.VipNudgeClass;
import spice.mudra.miniplans.model.MiniPlanData;
import spice.mudra.miniplans.model.MiniPlanSuccessResponse;
import spice.mudra.miniplans.model.PlanInfo;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.widget.AdapterView;
import com.example.hoinprinterlib.module.PrinterEvent;
import spice.mudra.coachmarks.TapTarget;
import spice.mudra.coachmarks.TapTargetView;
import spice.mudra.miniplans.view.MiniPlanListFragment;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Looper;
import androidx.core.content.FileProvider;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.VerticalPositionMark;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import spice.mudra.bbps.MyFooter;
import spice.mudra.utils.NumToWords;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import spice.mudra.MantraPrinter.utils.DataUtils;
import android.content.BroadcastReceiver;

// Summary screen of an mATM transaction: shows its result and connects a Bluetooth printer for the receipt.
public class FinoATMTransactionSummary extends RuntimePermissionsActivity implements PrinterCallback, VolleyResponse {

    /**
     * Rows of the printer chooser, filled by showStateDialog in a fixed order; setStateAdapter
     * branches on a row's position, so reordering rows there changes which connect path a tap
     * takes.
     */
    private ArrayList<PrinterModel> printerList;
    /**
     * Position of the printer-list row last tapped, written for positions 0 to 4 just before the
     * chooser dialog is dismissed.
     */
    private int posGlobal;


    /**
     * Request code that onActivityResult passes, when the result is OK, to connectDevice; code 4
     * is handled the same way.
     */
    private static final int REQUEST_CONNECT_DEVICE_SECURE = 3;
    /**
     * Retry / change-device dialog that HN320's background work builds on the main thread when the
     * saved printer is neither discovered nor bonded; it becomes dialogprinter only when that
     * field is still null.
     */
    private MaterialDialog builder2;

    /**
     * Same value as REQUEST_MANUAL_CONNECT_DEVICE, so a device picked after HN320 opens the device
     * list also comes back through case 4 of onActivityResult and into connectDevice.
     */
    private static final int REQUEST_CONNECT_DEVICE_INSECURE = 4;
    /**
     * Shared device slot: DeviceDiscoveryReceiver overwrites it on every ACTION_FOUND broadcast,
     * and the printer-list and HN320 connect paths store the looked-up printer here, so it holds
     * whichever of those wrote last.
     */
    BluetoothDevice device;


    public static final int MESSAGE_TOAST = 5;
    public static final int MESSAGE_dialoge = 6;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_WRITE = 3;
    /**
     * Set to this activity in onCreate after initViews has run; displayValues and everything after
     * it may use it, code reached from initViews may not.
     */
    Context mContext;
    /**
     * Scratch address overwritten with each bonded device's address while PrinterNew and the
     * printer-list path search for the saved printer; after a break out of the loop it holds the
     * matching address.
     */
    String address;

    ListView lv_state;

    /**
     * Addresses of non-bonded devices reported by DeviceDiscoveryReceiver. Entries are only
     * appended, so an address found in any earlier scan still satisfies HN320's known-device
     * check.
     */
    ArrayList<String> mNewDevicesList = new ArrayList<>();


    /**
     * The retry / change-device dialog that is actually shown. printerConnectionError and HN320
     * assign it only while it is null, so the first dialog assigned here is shown again on later
     * failures until the change-device choice in onPrinterDialogChoice sets it back to null.
     */
    MaterialDialog dialogprinter;

    TextView Heading;
    TextView Balance;
    ImageView back_arrow;
    TextView amountSend;
    EditText mobED;
    /**
     * The _bal date, time, id, reference and card views belong to the balance-enquiry block and
     * their plain counterparts to the withdrawal block; displayValues fills only the block for the
     * current type.
     */
    TextView transaction_date, transaction_time;
    TextView ref_if_bal;
    TextView balanceWithdrawal;
    TextView transaction_date_bal, transaction_time_bal;

    /**
     * Connecting spinner shared by every print path. The delayed timeout runnables read this field
     * when they fire and treat a spinner that is still showing as a failed connection, so
     * dismissing it is what keeps a timeout silent. A pending timer acts on whichever spinner
     * object the field holds at that moment, not on the one that existed when it was posted.
     */
    ProgressDialog progress;
    /**
     * Most recent dialog built by printerConnectionError; onPrinterDialogChoice dismisses or
     * cancels it when the user picks change device.
     */
    private MaterialDialog builder;
    private View smaSurveyInner, smaSurveyOuter;
    /**
     * First entry of the status list delivered with message 1018; source of the displayed and
     * printed values for the MICRO_ATM types.
     */
    private TransactionStatusResponse response;
    /**
     * Transaction object deserialized from the vo extra; only its reference number is used, to
     * request the full status.
     */
    private ICCTransactionResponse vo;

    /**
     * Request code for the storage-permission request; onPermissionsGranted starts
     * GeneratePDFDocument when this code comes back granted.
     */
    public static int WRITE_STORAGE = 31;
    /**
     * Static, so the value is shared by every instance of this activity; each path that connects
     * through mChatService sets it to 1 first.
     */
    public static int iOption = 0;

    /**
     * Shows the one-time coach mark on the WhatsApp icon. It is reached from displayValues and
     * from every scroll change while the WhatsApp row is visible, and does nothing until the icon
     * is at least partly inside the scroll view's visible area.
     */
    private void checkandFireCoach() {
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        // getLocalVisibleRect is false when no part of the icon is on screen; isCoachExecuted then
        // limits the remaining work to a single run per activity instance.
        if (!whatsapp_icon.getLocalVisibleRect(scrollBounds)
                || isCoachExecuted) {
            return;
        }
        // Set before the preference is read, so even when the tooltip was already seen the
        // per-scroll checks stop after the icon's first visible moment.
        isCoachExecuted = true;

        try {
            // showIntroTooltip stores true here when the tooltip is dismissed and false when it
            // fails to show, so only a missing or false value schedules it.
            String coachLimitTime = PreferenceManager.getDefaultSharedPreferences(mContext).getString("whatsmatmtoolcoachi_visibility", "false");

            if (coachLimitTime.equalsIgnoreCase("false")) {

                // Posted 200 ms later on the main thread; the icon view is handed to TapTargetView
                // at that time.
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

    /**
     * Scroll view whose hit rectangle bounds the coach-mark visibility check; its scroll listener
     * re-runs that check.
     */
    ScrollView scrollView;


    TextView transaction_id_bal;
    TextView card_number_bal;

    TextView transaction_id;
    TextView ref_id;
    TextView card_number;


    /**
     * Printer service created on each print tap in ClickEvent with the receipt values current at
     * that moment; it stays null until the first tap, and its status messages go to mHandler.
     */
    BluetoothService mService = null;
    /**
     * Second printer service, created beside mService in ClickEvent; addresses starting with the
     * first prefix tested are connected through it, and its messages go to mHandlernew.
     */
    private BluetoothChatService mChatService = null;
    /**
     * Receives mService messages: what 1 with arg1 3 saves the device and calls Print, and what 6
     * closes the spinner and shows the connection-error dialog.
     */
    private final Handler mHandler = new PrinterStatusHandler();
    /**
     * Receives mChatService messages: what 5 raises the error dialog on the main looper and what 6
     * closes the spinner and the dialog.
     */
    private final Handler mHandlernew = new PrinterHN320();
    /**
     * Set true when the saved printer address matches a bonded device; when it is still false
     * after the search, the device-list screen opens instead.
     */
    private boolean mBluetoothConnected = false;
    //HoinPrinter----------
    HoinPrinter mHoinPrinter = null;
    /**
     * Default adapter, looked up in Printer; connectDevice resolves chosen addresses through it.
     */
    private BluetoothAdapter mBluetoothAdapter = null;
    TextView title_text;
    /**
     * submit starts the PDF share, btnSearch the print flow; showTrans and showBalance are the two
     * result blocks.
     */
    RelativeLayout submit;
    Button btnWithdrawMoney;
    RelativeLayout btnSearch;
    LinearLayout showTrans;
    LinearLayout showBalance;
    /**
     * Mirror of the mATM voice preference: voiceConfirmation reads it from MATM_VOICE_FLAG, and
     * onResult flips it, rewriting that preference, only after the server accepts a toggle.
     */
    boolean voiceData;


    /**
     * Launching intent, kept because the 1018 handler branch, transactionUpdate and the
     * withdraw-again button read extras from it long after onCreate.
     */
    Intent intent;
    /**
     * Saved printer address, read from the Last connected printer1 preference at the start of each
     * search.
     */
    String Device_mac = "";
    /**
     * Cancelled in Print when present.
     */
    CountDownTimer myCountDownTimer;
    /**
     * Receipt values shared by the display, both printer paths and the PDF. They start empty but
     * are reassigned from getStringExtra, so a missing extra leaves them null.
     */
    String mobNo = "", transactionType = "", txnNumber = "", Ref_ID = "", cardNumber = "", responceCode = "", withdrawlAmount = "", accountNumber = "", balance = "", TransDate = "", transTime = "";
    /**
     * Created in Printer; handles message 100005 by building the text receipt in
     * MHandler.PrintTest.
     */
    private MHandler mHandlernew1;
    /**
     * Device looked up just before a HoinPrinter connect in connectDevice, onPrinterDialogChoice,
     * PrinterNew and onActivityResult; onState reads its name to pick the single-block receipt
     * layout.
     */
    private BluetoothDevice mdevicenew;

    /**
     * WhatsApp share row, the icon that carries the coach mark, and the row's tap target.
     */
    LinearLayout whatLL;
    ImageView whatsapp_icon;
    LinearLayout rlWhatsappshare;

    ExecutorService es = Executors.newScheduledThreadPool(30);

    /**
     * Bank name printed at the top of each receipt. onCreate sets one of two fixed names for the
     * intent-driven types and the second pipe-separated part of bankLogo for the MICRO_ATM types;
     * otherwise it stays empty.
     */
    private String TransactingBank = "";

    /**
     * Device chosen in the device-list screen (request 1); PrinterStatusHandler saves it as the
     * last printer when mService reports arg1 3.
     */
    BluetoothDevice con_dev = null;
    /**
     * Task started when the first row of the printer chooser is tapped.
     */
    HN320 hn320;
    /**
     * Printer chooser dialog built in showStateDialog; any row tap dismisses it.
     */
    private Dialog d;
    String mode = "1";
    /**
     * Padded receipt lines built in onState. strAcc, strBal and strAmt are assigned only under
     * conditions, so when skipped they keep their previous content, initially empty.
     */
    private String strStatus="", strType="",strAcc="",strTime="",strDate="",strRef="",strTxn="",strCard="",strBal="",strAmt="";

    /**
     * Value of the MATM_TXN_TYPE extra; it decides where onCreate reads the details from, which
     * logo the PDF header gets and whether the survey is attached.
     */
    String matmTransactionType="";

    /**
     * Share target for the next PDF: set true by the WhatsApp row and false by the invoice button
     * just before GeneratePDFDocument runs, then read in its onPostExecute.
     */
    private boolean iswhatsapp = false;
    /**
     * Guards checkandFireCoach so the coach mark is considered at most once per activity instance.
     */
    private boolean isCoachExecuted = false;
    /**
     * Pipe-separated value from the bankLogo extra: part 0 is a Y flag that enables the downloaded
     * logo, part 1 the bank name and part 2 the logo URL.
     */
    String bankLogo="";

    ImageView wallet_icon;
    /**
     * Voice toggle icon; voiceConfirmation sets its visibility, its image and its click action.
     */
    ImageView imgVoiceFeature;

    /**
     * Reward stats reply kept between the two requests of the reward-banner flow, so the
     * FIVE_PE_FIVE_STAT_RESPONSE branch can render it after refreshing the cached config.
     */
    private String final5pe5Result = "";
    /**
     * Reward banner view, hidden in initViews and shown by onResult only when the stats reply
     * carries a level.
     */
    private View fivePeFiveView;

    /**
     * True from onResume until onStop. The connection-error dialogs and the voice service start
     * only while it is true, so they are not launched over a stopped screen.
     */
    private boolean isInResumeStateActivity = true;
    /**
     * Player for the server-provided confirmation audio; playAudio replaces it on each call.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * Connects a device picked for requests 3 and 4. The first nine characters of the address
     * choose the driver, for example AA:BB:CC: from AA:BB:CC:DD:EE:FF: the first prefix tested
     * goes to mChatService; two other prefixes, a matching Bluetooth class string or one of
     * several name fragments go to a HoinPrinter driver; anything else clears the saved printer.
     */
    private void connectDevice(Intent data, boolean secure) {
        // Get the device MAC address
        String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);

        Toast.makeText(this, "Device connecting " + address, Toast.LENGTH_SHORT).show();
        // Get the BluetoothDevice object
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        try {
            BluetoothClass bluetoothClass = device.getBluetoothClass();
            // substring(0, 9) needs at least nine characters; a shorter address throws, the outer
            // catch logs it and nothing connects.
            String prefix = address.substring(0, 9);
            if (prefix.equalsIgnoreCase("00:04:3E:")) {
                iOption = 1;
                // Connection progress from this service reaches mHandlernew (PrinterHN320).
                mChatService.connect(device);

            } else if (prefix.equalsIgnoreCase("DC:0D:30:") || prefix.equalsIgnoreCase("00:1B:10:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a")||String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter")|| mService.getDevByMac(address).getName().contains("MT58OP") || mService.getDevByMac(address).getName().contains("MT580P-LE")
                    || mService.getDevByMac(address).getName().contains("MT580P") || mService.getDevByMac(address).getName().contains("MT58OP-LE")) {
                // The driver is created with this activity as its PrinterCallback, so connection
                // state arrives in onState; if creation fails there is no driver to connect with
                // and the method returns.
                try {
                    mHoinPrinter = HoinPrinter.getInstance(this, 1, this);
                    mHoinPrinter.switchType(false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    return;
                }
                try {

                    // Recorded so onState can check the device name and choose the matching
                    // receipt layout.
                    if (mService != null)
                        mdevicenew = mService.getDevByMac(address);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // The receipt is printed later, from onState, once the driver reports state 3.
                    mHoinPrinter.connect(address);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    // The spinner is cancelled here and dismissed again below; each step checks
                    // isShowing, so the second only acts if the first left it open.
                    if (progress != null && progress.isShowing())
                        progress.cancel();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // Clearing the saved address makes the next PrinterNew call find no saved printer
                // and open the device list.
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


    /**
     * Fills the summary views from the shared receipt strings. A balance enquiry shows only the
     * balance block; any other type shows the withdrawal block, plays the voice confirmation,
     * offers the WhatsApp row when enabled and starts the reward-banner request.
     */
    private void displayValues() {
        try {
            // transactionType must be non-null here; a null makes equalsIgnoreCase throw into the
            // outer catch and no values are shown.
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
                    // Keeps only the text after the last colon: "Available Balance: 1500.00"
                    // becomes " 1500.00", leading space included. The field itself is overwritten,
                    // so a later call finds no label and leaves the value as it is.
                    if (balance.contains("Available")) {
                        int pos = balance.lastIndexOf(":");
                        balance = balance.substring(pos + 1);
                    }
                }

                // The literal space added here comes on top of the one kept from the colon split.
                Balance.setText(getResources().getString(R.string.rupayy) + " " + balance + "/-");

                title_text.setText(getString(R.string.mfs100_balance_enquiry));
            } else {
                try {
                    showBalance.setVisibility(View.GONE);
                    showTrans.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.VISIBLE);
                    // No space is inserted between the currency string and the amount here, unlike
                    // the balance line of the enquiry block.
                    amountSend.setText(getResources().getString(R.string.rupayy) + withdrawlAmount + "/-");
                    if (balance != null) {
                        if (balance.contains("Available")) {
                            // Same colon trimming as in the balance-enquiry branch, applied to the
                            // balance after the withdrawal.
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
                    // Only the withdrawal branch triggers the voice confirmation, always with
                    // status SUCCESS.
                    voiceConfirmation(withdrawlAmount, "SUCCESS");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // The WhatsApp row appears only when this preference is Y, ignoring case; its
                    // number field is prefilled with the customer's mobile number.
                    String whtsVisibility = PreferenceManager.getDefaultSharedPreferences(mContext).getString("whatsapp_matm_visibility", "");
                    if (whtsVisibility.equalsIgnoreCase("Y")) {
                        whatLL.setVisibility(View.VISIBLE);
                        mobED.setText(mobNo);


                        try {

                            // The coach check also runs here because the icon may already be
                            // visible without any scrolling.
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
                    // Reward-banner lookup; it starts a network request whose reply lands in
                    // onResult.
                    fivePeFive();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    /**
     * Restarts Bluetooth discovery through mService, cancelling any scan in progress first;
     * devices found are collected by DeviceDiscoveryReceiver. Its caller is HN320's background
     * work, and a null mService ends in the catch without a scan.
     */
    private void doDiscovery() {
        try {
            setProgressBarIndeterminateVisibility(true);
            setTitle(getString(R.string.bluetooth_scanning));
            if (mService.isDiscovering()) {
                mService.cancelDiscovery();
            }

            mService.startDiscovery();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Asks the voice-plan endpoint for purchasable plans when voice confirmation is not activated.
     * The body carries the auth token, agent id, client id and four empty udf fields; the reply
     * returns to onResult under FETCH_VOICE_PLAN, which opens the plan list when plans exist.
     */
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
            new AEPSNetworkRequestClass(this, this).makePostRequestWithHeader(customHeaderParams, Constants.VOICE_ALERT + "voice/plan", Boolean.TRUE, basicUrlParamsJson, Constants.FETCH_VOICE_PLAN, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Looks up the agent's progress on the reward banner. It stops unless the visibility
     * preference is Y and the cached config (FIVE_PE_FIVE_STAT) holds at least one banner; then it
     * requests stats for the first banner's id, tagging the reply FIVE_PE_FIVE_STAT_FINAL_RESPONSE
     * for onResult.
     */
    private void fivePeFive() {
        JSONArray banners;
        try {
            String fivePeFiveVisibility = PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString("five_pe_five_matm%^@#$^", "");
            if (fivePeFiveVisibility == null || !fivePeFiveVisibility.equalsIgnoreCase("Y")) {
                return;
            }
            String fivePeFiveStat = PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString("FIVE_PE_FIVE_STAT", "");
            // An empty cached config is not valid JSON, so new JSONObject throws JSONException and
            // the method returns without a request.
            JSONObject statObject = new JSONObject(fivePeFiveStat);
            statObject.optString("v");
            // A missing banners key gives an empty string from optString, which also fails to
            // parse and returns early.
            banners = new JSONArray(statObject.optString("banners"));
            if (banners.length() <= 0) {
                return;
            }
        } catch (JSONException e) {
            Crashlytics.logException(e);
            return;
        }

        try {
            HashMap<String, String> customHeaderParams = CommonUtility.getCustomHeaderParams(this);
            // Only the first banner is used; its id is appended to the stats path.
            String statsUrl = Constants.FIVE_PE_CORE_URL + "stats/" + banners.getJSONObject(0).optString("id");
            new AEPSNetworkRequestClass(this, this).makeGetRequestJsonHeader(customHeaderParams, statsUrl, Boolean.FALSE, new JSONObject(), "FIVE_PE_FIVE_STAT_FINAL_RESPONSE", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Requests a switch of the mATM voice setting. Credentials travel as headers and the JSON body
     * names the service and the wanted flag; voiceData itself changes only in onResult, after the
     * VOICE_DATA reply reports success.
     */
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

    /**
     * One row of the printer chooser: an image resource and a title. The enclosing activity can
     * call the private constructor because Java lets an outer class use its nested class's private
     * members.
     */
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



    /**
     * Shows the storage explanation dialog; Proceed opens this app's settings page through
     * openAppSettingsIfAgreed, and the other button leads to no further action here.
     */
    private void dialogPermissionWithoutProceed(String strTitle, String strMessage) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(FinoATMTransactionSummary.this, strTitle, strMessage, "Proceed", getString(R.string.exit), R.layout.permission_dialog, (isOkButtonClicked) -> {
                return openAppSettingsIfAgreed(isOkButtonClicked);
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Starts UtilService to speak the confirmation, passing the amount, product mATM, the saved
     * voice language and the status. The analytics event is logged first in every case; the
     * service starts only while the screen is resumed and not finishing.
     */
    private void getVoiceConfirmationData(String amount,  String status) {
        try {

            try {
                MudraApplication.setGoogleEvent("MATM Voice Confirmation Done "+status+" Lang "+  PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString(Constants.VOICE_LANG_CODE,""), "Played", "MATM Voice Confirmation");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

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


    /**
     * Receives results of the status request made in onCreate for the MICRO_ATM types. Message
     * 1018 copies the first status entry into the receipt fields and shows them, 1019 and 1034
     * show toasts, and -1 shows an alert that closes the screen when dismissed. Whatever the code,
     * the message object is then serialized and reported through transactionUpdate.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Amount, card, date, time and balance come from the status entry, while the response
            // code, reference id, account and mobile number still come from the launching intent.
            if (msg.what == 1018) {

                List<TransactionStatusResponse> responsedata = (List<TransactionStatusResponse>) msg.obj;
                // Only the first entry of the list is read.
                response = responsedata.get(0);
                txnNumber = response.getRrn();
                cardNumber = response.getCardNumber();
                responceCode = intent.getStringExtra("RES_CODE");
                withdrawlAmount = String.valueOf(response.getAmount());
                Ref_ID = intent.getStringExtra("REF_ID");
                String accNo = intent.getStringExtra("ACC_NUMBER");
                try {

                    // Masks all but the last four characters: 123456789012 becomes ********9012. A
                    // value shorter than four characters makes substring throw, and the catch
                    // leaves the account empty.
                    if (accNo != null) {
                        if (accNo.length() > 0) {
                            int length = accNo.length();
                            accountNumber = "********" + accNo.substring(length - 4, length);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    accountNumber = "";
                }

                balance = String.valueOf(response.getCurrentBalance());
                // The timestamp is split on spaces; part 0 becomes the date and part 1 the time.
                String[] separated = response.getTransactionDateNTime().split(" ");
                TransDate = separated[0];
                transTime = separated[1];
                mobNo = intent.getStringExtra("MOBILE_NUMBER");

                // For these types the summary is filled here, after the reply, rather than in
                // onCreate.
                displayValues();
            }
            if (msg.what == 1019) {
                Toast.makeText(FinoATMTransactionSummary.this, (String) msg.obj, Toast.LENGTH_LONG).show();
            }
            if (msg.what == -1) {
                String messageString = (String) msg.obj;
                // alertMessage finishes the activity once its alert is dismissed.
                alertMessage(messageString);
            } else if (msg.what == 1034) {
                Toast.makeText(FinoATMTransactionSummary.this, msg.obj + "pending details", Toast.LENGTH_LONG).show();

            }

            // Runs for every message, including 1018, so each status reply is reported to the
            // server.
            try {
                String statusSucesResponse = new Gson().toJson(msg.obj);
                transactionUpdate(statusSucesResponse);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        }
    };

    /**
     * Kotlin callback used by alertMessage: closes the screen and returns null in place of Unit.
     */
    private Unit closeScreenAfterAlert() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Opens the system application-details screen for this package when the user agreed; the Unit
     * result is null because the Kotlin caller only needs the call to complete.
     */
    private Unit openAppSettingsIfAgreed(Boolean agree) {
        if (agree) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null;
    }

    /**
     * Handles the two buttons of the connection-error dialog. Retry shows the spinner, starts a
     * two-minute timeout and reconnects to the saved printer with the same prefix and name routing
     * as connectDevice; change device drops the cached dialog and either asks to enable Bluetooth
     * (request 2) or opens the device list (request 1).
     */
    private Unit onPrinterDialogChoice(Boolean retry) {
        if (retry) {
            try {
                if (dialogprinter != null && dialogprinter.isShowing()) {
                    dialogprinter.dismiss();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (progress != null) {
                    progress.show();
                }
                // Give up waiting for the printer after two minutes
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!isFinishing()) {
                                if (progress != null && progress.isShowing()) {
                                    progress.cancel();
                                    printerConnectionError();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }, 120000L);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // With an empty saved address the lookup or substring(0, 9) throws, the catch below
            // logs it, and the spinner stays up until the timeout raises the error dialog again.
            String lastPrinter = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Last connected printer1", "");
            try {
                BluetoothDevice device = mService.getDevByMac(lastPrinter);
                BluetoothClass bluetoothClass = device.getBluetoothClass();
                String macPrefix = lastPrinter.substring(0, 9);
                // The MAC prefix and device name decide which printer driver is used
                if (macPrefix.equalsIgnoreCase("00:04:3E:")) {
                    iOption = 1;
                    mChatService.connect(device);
                } else if (macPrefix.equalsIgnoreCase("DC:0D:30:") || macPrefix.equalsIgnoreCase("00:1B:10:")
                        || bluetoothClass.toString().equalsIgnoreCase("4d5e1a")
                        || String.valueOf(mService.getDevByMac(lastPrinter).getName()).contains("BTprinter")
                        || mService.getDevByMac(lastPrinter).getName().contains("MT58OP")
                        || mService.getDevByMac(lastPrinter).getName().contains("MT580P-LE")
                        || mService.getDevByMac(lastPrinter).getName().contains("MT580P")
                        || mService.getDevByMac(lastPrinter).getName().contains("MT58OP-LE")) {
                    try {
                        mHoinPrinter = HoinPrinter.getInstance(this, 1, this);
                        mHoinPrinter.switchType(false);
                        try {
                            if (mService != null) {
                                mdevicenew = mService.getDevByMac(lastPrinter);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        mHoinPrinter.connect(lastPrinter);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // The saved address is forgotten, so the next print attempt goes through the
                    // device list.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Last connected printer1", "").apply();
                    Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                    try {
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                // Nulling the cached dialog lets the next printerConnectionError show the freshly
                // built one.
                dialogprinter = null;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            if (!mService.isBTopen()) {
                // onActivityResult case 2 then closes the spinner and clicks the print button
                // again when Bluetooth was enabled.
                startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 2);
                try {
                    if (builder != null) {
                        builder.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    if (builder != null) {
                        builder.cancel();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // The chosen device comes back in onActivityResult case 1.
                startActivityForResult(new Intent(this, DeviceListActivity.class), 1);
                try {
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        return null;
    }

    // Pads between the two texts so that the line fills 31 characters
    private String leftRightAlignbill(String str1, String str2) {
        try {
            // Example: "Txn No" and "12345" total 11 characters, so 20 spaces are inserted for a
            // 31-character line. Text of 31 characters or more is returned unchanged; a null
            // second value makes str2.length() throw, so the method returns null.
            String line = str1 + str2;
            if (line.length() < 31) {
                int spaces = 31 - (str1.length() + str2.length());
                // new char[spaces] starts as NUL characters, and replacing them yields that many
                // blanks.
                line = str1 + new String(new char[spaces]).replace("\0", " ") + str2;
            }
            return line;
        } catch (Exception e) {
            Crashlytics.logException(e);
            return null;
        }
    }

    /**
     * Plays base64 MP3 data through a data: URI. Any playing audio is stopped first, prepare
     * blocks until the player is ready, and only IOException is handled here; other failures
     * propagate to the onResult caller, which logs them.
     */
    private void playAudio(String encoded) {
        try {
            stop();

            String url = "data:audio/mp3;base64," + encoded;

            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(url);

            mMediaPlayer.prepare();

            mMediaPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh retry / change-device dialog wired to onPrinterDialogChoice, stops both
     * printer services, and shows the cached dialogprinter when the screen is resumed and not
     * finishing.
     */
    private void printerConnectionError() {
        try {
            builder = AlertManagerKt.printerDialog(mContext, getString(R.string.connection_prob), getString(R.string.dilaog_new), "Retry", getString(R.string.change_device), retry -> onPrinterDialogChoice(retry));
            try {
                if (mChatService != null) {
                    mChatService.stop();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (mService != null) {
                    mService.stop();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // builder becomes the shown dialog only when none is cached; otherwise the earlier
            // dialog object is shown again.
            if (dialogprinter == null) {
                dialogprinter = builder;
            }
            if (dialogprinter != null && isInResumeStateActivity && !isFinishing()) {
                dialogprinter.show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Decides the voice icon and whether to speak. With VOICE_FLAG, VOICE_MATM_FLAG and
     * VOICE_ACTIVATION_FLAG all Y the icon shows the state of MATM_VOICE_FLAG and speaks when that
     * is Y. Activation not Y shows the off icon in every branch; activation Y with either outer
     * flag not Y hides the icon.
     */
    private void voiceConfirmation(String amt,String txn_status) {
        try {
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_FLAG, "") != null && PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_FLAG, "").equalsIgnoreCase("Y")) {
                if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_MATM_FLAG, "") != null && PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_MATM_FLAG, "").equalsIgnoreCase("Y")) {
                    if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_ACTIVATION_FLAG, "") != null && PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_ACTIVATION_FLAG, "").equalsIgnoreCase("Y")) {
                        imgVoiceFeature.setVisibility(View.VISIBLE);
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_VOICE_FLAG, "").equalsIgnoreCase("Y")) {
                            voiceData = true;
                            imgVoiceFeature.setImageResource(R.drawable.blue_voice_on);
                            getVoiceConfirmationData(amt,txn_status);
                        } else {
                            voiceData = false;
                            imgVoiceFeature.setImageResource(R.drawable.blue_voice_off);
                        }
                    } else {
                        imgVoiceFeature.setVisibility(View.VISIBLE);
                        imgVoiceFeature.setImageResource(R.drawable.blue_voice_off);
                    }

                } else {
                    if (!PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_ACTIVATION_FLAG, "").equalsIgnoreCase("Y")) {
                        imgVoiceFeature.setVisibility(View.VISIBLE);
                        imgVoiceFeature.setImageResource(R.drawable.blue_voice_off);
                    } else {
                        imgVoiceFeature.setVisibility(View.GONE);
                    }
                }
            } else {
                if (!PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_ACTIVATION_FLAG, "").equalsIgnoreCase("Y")) {
                    imgVoiceFeature.setVisibility(View.VISIBLE);
                    imgVoiceFeature.setImageResource(R.drawable.blue_voice_off);
                } else {
                    imgVoiceFeature.setVisibility(View.GONE);
                }
            }

            // A tap with activation not Y fetches purchasable plans; otherwise it requests a
            // toggle and logs the direction it is switching to, OFF when voiceData is currently
            // true.
            imgVoiceFeature.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_ACTIVATION_FLAG, "").equalsIgnoreCase("Y")) {
                        fetchMiniPlanDetails();
                    } else {
                        hitVoiceAPI();
                        try {
                            MudraApplication.setGoogleEvent("MATM Voice Confirmation Changed to " + (voiceData ? "OFF" : "ON"), "Clicked", "MATM Voice Confirmation Changes");
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }
                }
            });

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Congratulation dialog for a completed reward ladder. Texts come from the first banner of the
     * cached config passed in, and one numbered circle is added per milestone.
     */
    private void showSuccessDialog(String respBeanCommCharge, String totAgnRevenue) {
        try {
            MudraApplication.setGoogleEvent("5 pe 5 success dialog MATM", "popup", "5 pe 5 success dialog MATM");

        }catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {

            AlertDialog.Builder builderSucces = new AlertDialog.Builder(this);
            builderSucces.setCancelable(false);
            LayoutInflater inflater1 = getLayoutInflater();
            View dialogViewRet = inflater1.inflate(R.layout.dialog_congratulations, null);
            builderSucces.setView(dialogViewRet);
            TextView txt_earned = dialogViewRet.findViewById(R.id.txt_earned);
            TextView tvCommission = dialogViewRet.findViewById(R.id.tvTotalComm);
            TextView tvCommissionValue = dialogViewRet.findViewById(R.id.tv_commission_value);
            TextView txtRewardHead = dialogViewRet.findViewById(R.id.txt_reward_head);
            TextView txtRewardSubText = dialogViewRet.findViewById(R.id.txt_reward_sub_text);
            TextView tvCashBack = dialogViewRet.findViewById(R.id.tv_cashback);
            LinearLayout llProgressSteps = dialogViewRet.findViewById(R.id.ll_progress_steps);
            Button btn_okay = dialogViewRet.findViewById(R.id.btn_okay);
            ImageView cancel = dialogViewRet.findViewById(R.id.cancel);
            tvCommissionValue.setText(getResources().getString(R.string.rupee_symbol) + " " + totAgnRevenue);
            AlertDialog alertDialogSuccess = builderSucces.create();


            // respBeanCommCharge is the cached config string from set5Pe5; a missing banners key
            // or a non-numeric totMilstone throws into the outer catch before show is reached, so
            // no dialog appears.
            JSONObject jsonObject1 = new JSONObject(respBeanCommCharge);
            jsonObject1.optString("v");
            String banners = jsonObject1.optString("banners");
            JSONArray jsonArray = new JSONArray(banners);
            if (jsonArray.length() > 0) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);

                txt_earned.setText("" + Html.fromHtml(jsonObject.optString("popUpsubTitle")));
                tvCommission.setText("" + Html.fromHtml(jsonObject.optString("popUpAchiveText")));
                txtRewardHead.setText("" + Html.fromHtml(jsonObject.optString("title")));
                txtRewardSubText.setText("" + Html.fromHtml(jsonObject.optString("subtitle")));
                tvCashBack.setText("" + Html.fromHtml(jsonObject.optString("achivementText")));
                // Example: totMilstone 4 draws circles 1 to 3 with a grey stroke and a connecting
                // line, and circle 4 green with its line hidden.
                final int totalStep = Integer.parseInt((jsonObject.optString("totMilstone")));

                for (int i = 1; i <= totalStep; i++) {
                    final View totalMiles = LayoutInflater.from(this).inflate(R.layout.five_five_progress, null, false);
                    final LinearLayout linearLayout = (LinearLayout) totalMiles.findViewWithTag("totalMiles");
                    final TextView circle = (TextView) totalMiles.findViewWithTag("circle");
                    final View viewLine = totalMiles.findViewWithTag("view_line");
                    if (i == totalStep) {
                        viewLine.setVisibility(View.GONE);
                        circle.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_stroke));
                    } else {
                        circle.setBackgroundDrawable(getResources().getDrawable(R.drawable.stroke_grey));
                    }
                    viewLine.setBackgroundColor(getResources().getColor(R.color.grey_bg));
                    circle.setText("" + i);
                    llProgressSteps.addView(linearLayout);
                }
            }
            // Clears the window background so only the inflated layout is drawn.
            ColorDrawable dialogColor = new ColorDrawable(Color.TRANSPARENT);
            alertDialogSuccess.getWindow().setBackgroundDrawable(dialogColor);
            WindowManager.LayoutParams wmlp = alertDialogSuccess.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation;
            try {
                if (!alertDialogSuccess.isShowing())
                    alertDialogSuccess.show();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            btn_okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        alertDialogSuccess.dismiss();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        alertDialogSuccess.dismiss();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the storage explanation dialog; on Proceed, Android N and later generate the PDF only
     * when read/write permissions are held and request them with WRITE_STORAGE otherwise, while
     * older versions generate it directly.
     */
    private void promptDialogPermission(String title1, String label, final boolean isImage) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title1, label, "Proceed", getString(R.string.exit), R.layout.permission_dialog, agree -> {
                if (agree) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                                new GeneratePDFDocument().execute();
                            } else {
                                super.requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                            }
                        } else {
                            new GeneratePDFDocument().execute();
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }


    /**
     * Adds one cell to a PDF table: bold 15 pt with even padding of 10 for headers, regular 15 pt
     * with top and bottom padding 20 and left padding 10 for values. The cell argument is replaced
     * inside, so callers pass null.
     */
    private void setUpBillerTable(String ref, PdfPCell cell, PdfPTable billerTable, int colspan, boolean isBold) {
        Font fontText;
        if (isBold)
            fontText = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15);
        else
            fontText = FontFactory.getFont(FontFactory.HELVETICA, 15);
        cell = new PdfPCell(new Phrase(ref, fontText));
        // A span is applied only above one; with the spans used, 2 + 1 + 1 fills each row of the
        // four-column table.
        if (colspan > 1) {
            cell.setColspan(colspan);
        }
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        if (!isBold) {
            cell.setPaddingTop(20);
            cell.setPaddingBottom(20);
            cell.setPaddingLeft(10);
        } else {
            cell.setPadding(10);
        }
        billerTable.addCell(cell);
    }


    /**
     * Sends the receipt through mService after its connection reports ready. If the spinner exists
     * but is hidden, it is shown with a new two-minute timeout; the spinner is dismissed right
     * after sending, so that timeout only raises the error dialog when sendMessage throws before
     * the dismissal.
     */
    public void Print() {
        /*MATM Reciept Printing*/
        try {
            try {
                if (progress != null && !progress.isShowing()) {
                    progress.show();

                    try {
                        if (dialogprinter != null && dialogprinter.isShowing()) {
                            dialogprinter.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    Runnable postPrintingAction = new Runnable() {
                        @Override
                        public void run() {

                            try {
                                if (!isFinishing() && progress != null && progress.isShowing()) {
                                    progress.cancel();
                                    printerConnectionError();
                                }

                            } catch (Exception e) {
                            }
                        }
                    };


                    new android.os.Handler().postDelayed(postPrintingAction, 120000);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // The pop-up preference value selects one of two logo bitmaps, with the default
            // printer logo otherwise; every branch sends the same trailing text after a control
            // prefix, in GBK encoding.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.rbl_m), (char) 0x1B + "a" + (char) 0x1 + "Thank You!!" + "\n\n\n", "GBK");


            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("KOTAK")) {
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.kotak), (char) 0x1B + "a" + (char) 0x1 + "Thank You!!" + "\n\n\n", "GBK");
            } else {
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.spice_printer), (char) 0x1B + "a" + (char) 0x1 + "Thank You!!" + "\n\n\n", "GBK");
            }
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            try {
                if (progress != null) {
                    progress.dismiss();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                String strField = getClass().getSimpleName() + "- Receipt Printed";

                MudraApplication.setGoogleEvent(strField, "Successfully", "Receipt Printed Successfully");


            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // The link is closed after each send that reaches this point, so the next print
            // connects again.
            mService.disconnecet();


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Called once from onCreate: wires the print button to ClickEvent, checks for a Bluetooth
     * adapter and creates mHandlernew1. mService is still null at that point, so the availability
     * toast is skipped; a missing default adapter shows a toast and finishes the screen before
     * mHandlernew1 is created.
     */
    public void Printer() {


        try {
            btnSearch.setOnClickListener(new ClickEvent());

            try {
                if (mService != null && !mService.isAvailable()) {
                    Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter == null) {
                    Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            mHandlernew1 = new MHandler(mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Print flow once Bluetooth is on. It shows a new spinner with a 50-second timeout, looks for
     * the saved printer among bonded devices and routes it by prefix and name as connectDevice
     * does; with no saved address, no bonded devices or no match it opens the device list (request
     * 1), and with Bluetooth off it asks to enable it (request 2).
     */
    public void PrinterNew() {


        try {
            // A new spinner object on each call; setCanceledOnTouchOutside(false) keeps taps
            // outside it from closing it.
            progress = new ProgressDialog(this);
            progress.setMessage(getString(R.string.connection_blue));
            progress.setCanceledOnTouchOutside(false);
            progress.show();

            try {
                if (dialogprinter != null && dialogprinter.isShowing()) {
                    dialogprinter.dismiss();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            Runnable postPrintingAction = new Runnable() {
                @Override
                public void run() {

                    try {
                        if (!isFinishing() && progress != null && progress.isShowing()) {
                            progress.dismiss();


                            printerConnectionError();

                        }

                    } catch (Exception e) {
                    }
                }
            };

            // Shorter than the two-minute timeout of the other paths: if no outcome has dismissed
            // the spinner within 50 seconds, the error dialog appears.
            new android.os.Handler().postDelayed(postPrintingAction, 50000);

            BluetoothAdapter blta = BluetoothAdapter.getDefaultAdapter();
            // Read fresh on each call, so an address cleared by an invalid-printer branch takes
            // effect on the next attempt.
            Device_mac = PreferenceManager.getDefaultSharedPreferences(this).getString("Last connected printer1", "");


            if (!blta.isEnabled()) {
                //User has to enable BT.
                if (!mService.isBTopen()) {
                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableIntent, 2);
                }

                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }

            } else {
                if (Device_mac != null && Device_mac != "") {
                    if (blta.isEnabled()) {
                        // getBondedDevices lists paired devices only; an unpaired printer is
                        // reached through the device list.
                        Set<BluetoothDevice> devices = blta.getBondedDevices();
                        if (devices != null && devices.size() > 0) {
                            // Bonded addresses are compared with the saved one ignoring case; the
                            // first match ends the loop whether or not the connect succeeds.
                            for (BluetoothDevice dev : devices) {
                                address = dev.getAddress();
                                if (Device_mac.equalsIgnoreCase(address)) {
                                    mBluetoothConnected = true;
                                    try {
                                        String strTemp = address.substring(0, 9);


                                        BluetoothClass bluetoothClass = mService.getDevByMac(address).getBluetoothClass();


                                         if (strTemp.equalsIgnoreCase("00:04:3E:")) {
                                             iOption = 1;
                                             mChatService.connect(dev);
                                             break;
                                         } else if (strTemp.equalsIgnoreCase("DC:0D:30:") || strTemp.equalsIgnoreCase("00:1B:10:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter")
                                                || mService.getDevByMac(address).getName().contains("MT58OP") || mService.getDevByMac(address).getName().contains("MT580P-LE") || mService.getDevByMac(address).getName().contains("MT580P") ||
                                                mService.getDevByMac(address).getName().contains("MT58OP-LE")) {

                                            try {
                                                // mContext is this activity here, the same object
                                                // the other paths pass directly.
                                                mHoinPrinter = HoinPrinter.getInstance(mContext, 1, this);
                                                mHoinPrinter.switchType(false);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                                break;
                                            }

                                            try {
                                                if (mService != null) {
                                                    mdevicenew = mService.getDevByMac(address);
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }

                                            try {
                                                if (mService != null) {
                                                    mdevicenew = mService.getDevByMac(address);
                                                }

                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            // A throw here reaches the catch below, which logs it
                                            // and leaves the loop with the spinner still up for
                                            // the timeout.
                                            mHoinPrinter.connect(address);
                                            break;
                                        } else {
                                            // A bonded but unrecognised printer is forgotten, so
                                            // the next attempt opens the device list.
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", "").apply();
                                            Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                            try {
                                                if (progress != null && progress.isShowing()) {
                                                    progress.dismiss();
                                                }

                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                        break;
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        break;
                                    }
                                }
                            }

                            // No bonded address matched the saved one.
                            if (!mBluetoothConnected) {
                                Intent serverIntent = new Intent(this, DeviceListActivity.class);
                                startActivityForResult(serverIntent, 1);
                                try {
                                    if (progress != null && progress.isShowing()) {
                                        progress.dismiss();
                                    }

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            }
                        } else {

                            // No bonded devices at all: the user picks a printer through the
                            // device list.
                            Intent serverIntent = new Intent(this, DeviceListActivity.class);
                            startActivityForResult(serverIntent, 1);

                            try {
                                if (progress != null && progress.isShowing()) {
                                    progress.dismiss();
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                    }
                } else {
                    // No saved printer yet.
                    Intent serverIntent = new Intent(this, DeviceListActivity.class);
                    startActivityForResult(serverIntent, 1);

                    try {
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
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






    /**
     * Shows a titleless alert. Dismissal is routed to closeScreenAfterAlert.
     */
    public void alertMessage(String strMessage) {
        try {
            String title = "";
            String msg = strMessage;
            AlertManagerKt.showAlertDialog(mContext, title, msg, this::closeScreenAfterAlert);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Stops and releases the voice player; with no player, release throws and the catch prints the
     * trace.
     */
    public void close() {
        try {
            stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds every view field and sets the static listeners. It runs first in onCreate, before
     * mContext and intent are assigned; the withdraw button reads intent only later, when tapped.
     */
    public void initViews() {

        try {
            btnSearch = (RelativeLayout) findViewById(R.id.btnSearch);
            submit = (RelativeLayout) findViewById(R.id.submit);
            transaction_id_bal = (TextView) findViewById(R.id.transaction_id_bal);
            ref_if_bal = (TextView) findViewById(R.id.ref_num_bal);
            card_number_bal = (TextView) findViewById(R.id.card_number_bal);
            transaction_date_bal = (TextView) findViewById(R.id.transaction_date_bal);
            transaction_date = (TextView) findViewById(R.id.transaction_date);
            transaction_time_bal = (TextView) findViewById(R.id.transaction_time_bal);
            Balance = (TextView) findViewById(R.id.amount);
            showBalance = (LinearLayout) findViewById(R.id.showBalance);
            showTrans = (LinearLayout) findViewById(R.id.showTrans);
            Heading = (TextView) findViewById(R.id.Heading);
            wallet_icon = (ImageView) findViewById(R.id.wallet_icon);
            wallet_icon.setVisibility(View.GONE);
            title_text = (TextView) findViewById(R.id.title_text);
            back_arrow = (ImageView) findViewById(R.id.back_arrow);
            amountSend = (TextView) findViewById(R.id.amountSend);
            ref_id = (TextView) findViewById(R.id.ref_id);
            transaction_time = (TextView) findViewById(R.id.transaction_time);
            card_number = (TextView) findViewById(R.id.card_number);
            transaction_id = (TextView) findViewById(R.id.transaction_id);
            balanceWithdrawal = (TextView) findViewById(R.id.balance);
            btnWithdrawMoney = (Button) findViewById(R.id.btnWithdrawMoney);
            rlWhatsappshare = (LinearLayout) findViewById(R.id.rlWhatsappshare);
            whatLL = (LinearLayout) findViewById(R.id.whatLL);
            mobED = (EditText) findViewById(R.id.mobED);
            whatsapp_icon = (ImageView) findViewById(R.id.whatsapp_icon);
            scrollView = (ScrollView) findViewById(R.id.scrollView);
            imgVoiceFeature = (ImageView) findViewById(R.id.imgVoiceFeature);
            try {
                fivePeFiveView = findViewById(R.id.fivePeFiveView);
                fivePeFiveView.setVisibility(View.GONE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            back_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            // footer message, stored as "Y|<html>"
            try {

                View gmt = findViewById(R.id.gmtview);
                TextView gmtText = (TextView) gmt.findViewById(R.id.gmttext);
                String actualGmt = PreferenceManager.getDefaultSharedPreferences(this).getString("gmttransamessage", "");
                // Examples: "Y|<b>Note</b>" splits into Y and the HTML, which is shown; an empty
                // preference splits into one empty part and hides the view; a bare "Y" has no part
                // 1, so str[1] throws and the view keeps its layout visibility.
                String[] str = actualGmt.split("\\|");
                if (str[0].equalsIgnoreCase("Y")) {
                    String footer = str[1];
                    if (footer != null && actualGmt.length() > 1) {
                        gmt.setVisibility(View.VISIBLE);

                        // Android N added the flags overload; older versions use the
                        // single-argument fromHtml.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            gmtText.setText(Html.fromHtml(footer, Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            gmtText.setText(Html.fromHtml(footer));
                        }
                    } else {
                        gmt.setVisibility(View.GONE);

                    }
                } else {
                    gmt.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // Returns RESULT_OK with the customer's mobile number from the launching intent to the
            // calling screen and closes this one.
            btnWithdrawMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("MOBILE_NUMBER",intent.getStringExtra("MOBILE_NUMBER"));
                        FinoATMTransactionSummary.this.setResult(Activity.RESULT_OK, returnIntent);
                        FinoATMTransactionSummary.this.finish();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }


                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * super.onBackPressed finishes the screen first; the rate-us flag is then written with commit,
     * which writes synchronously. The back arrow also lands here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try
        {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean("SHOULD_SHOW_RATEUS" , true)
                    .commit();
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    /**
     * Order matters: the layout and initViews come first because the data branches below write
     * into the view fields, and mContext is set before displayValues reads preferences through it.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fino_atmtransaction_summary);
        initViews();
        try {
            mContext = this;
            intent = getIntent();
            try {
                // A missing TXN_TYPE or MATM_TXN_TYPE extra leaves the field null; the comparisons
                // below then throw into the outer catch, skipping the whole data block but not the
                // listener setup after it.
                transactionType = intent.getStringExtra("TXN_TYPE");
                matmTransactionType = intent.getStringExtra("MATM_TXN_TYPE");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Picks the visible block early; displayValues repeats the same choice once values
            // exist.
            if (transactionType.equalsIgnoreCase("Balance Enquiry")) {
                showBalance.setVisibility(View.VISIBLE);
                showTrans.setVisibility(View.GONE);
            } else {
                showBalance.setVisibility(View.GONE);
                showTrans.setVisibility(View.VISIBLE);
            }
            try {
                bankLogo = intent.getStringExtra("bankLogo");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // The MICRO_ATM and MICRO_ATM_BAL types read their details from a serialized "vo"
            // object. The other types read individual extras, with the bank fixed as Fino or
            // Dorvafen.
            if (!matmTransactionType.equalsIgnoreCase("MICRO_ATM")
                    && !matmTransactionType.equalsIgnoreCase("MICRO_ATM_BAL")) {
                // Intent-driven types: the two named types tested here take the second fixed bank
                // name and every other type the first; both read the same extras and call
                // displayValues immediately.
                if (!matmTransactionType.equalsIgnoreCase("DORVAFEN_ATM")
                        && !matmTransactionType.equalsIgnoreCase("DORVAFEN_ATM_BAL")) {
                    TransactingBank = "Fino Payments Bank";
                    txnNumber = intent.getStringExtra("TXN_NUMBER");
                    cardNumber = intent.getStringExtra("CARD_NUMBER");
                    responceCode = intent.getStringExtra("RES_CODE");
                    withdrawlAmount = intent.getStringExtra("AMOUNT");
                    Ref_ID = intent.getStringExtra("REF_ID");
                    String accNumber = intent.getStringExtra("ACC_NUMBER");
                    // Same mask as in the handler: the last four characters behind eight
                    // asterisks, empty when the number is shorter than four and substring throws.
                    if (accNumber != null && accNumber.length() > 0) {
                        try {
                            int length = accNumber.length();
                            accountNumber = "********" + accNumber.substring(length - 4, length);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            accountNumber = "";
                        }
                    }
                    // Raw balance text; displayValues trims any labelled prefix before showing it.
                    balance = intent.getStringExtra("BALANCE");
                    TransDate = intent.getStringExtra("TXN_DATE");
                    transTime = intent.getStringExtra("TXN_TIME");
                    mobNo = intent.getStringExtra("MOBILE_NUMBER");
                    displayValues();
                } else {
                    TransactingBank = "Dorvafen";
                    txnNumber = intent.getStringExtra("TXN_NUMBER");
                    cardNumber = intent.getStringExtra("CARD_NUMBER");
                    responceCode = intent.getStringExtra("RES_CODE");
                    withdrawlAmount = intent.getStringExtra("AMOUNT");
                    Ref_ID = intent.getStringExtra("REF_ID");
                    String accNumber = intent.getStringExtra("ACC_NUMBER");
                    if (accNumber != null && accNumber.length() > 0) {
                        try {
                            int length = accNumber.length();
                            // In the Dorvafen branch, numbers shorter than four characters give ""
                            // directly instead of going through the exception path.
                            if (length >= 4) {
                                accountNumber = "********" + accNumber.substring(length - 4, length);
                            } else {
                                accountNumber = "";
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            accountNumber = "";
                        }
                    }
                    balance = intent.getStringExtra("BALANCE");
                    TransDate = intent.getStringExtra("TXN_DATE");
                    transTime = intent.getStringExtra("TXN_TIME");
                    mobNo = intent.getStringExtra("MOBILE_NUMBER");
                    displayValues();
                }
            } else {
                // The bank name is the second part of "logo|bank name"
                if (bankLogo != null && !bankLogo.isBlank() && bankLogo.contains("|")) {
                    // Example: "Y|Some Bank|logo-url" gives TransactingBank "Some Bank"; a value
                    // without a pipe leaves it empty.
                    String[] parts = bankLogo.split("\\|");
                    if (parts.length > 1) {
                        TransactingBank = parts[1];
                    }
                }
                // For these types the details are not carried as individual extras; only the
                // reference number from vo is used to request them.
                String voJson = getIntent().getStringExtra("vo");
                vo = new Gson().fromJson(voJson, ICCTransactionResponse.class);
                // The reply arrives in the handler field, which fills the receipt fields and calls
                // displayValues.
                new PaymentInitialization(this, getApplication())
                        .initiateTransactionDetails(handler, vo.getReferenceNumber(), null, "MICROATM", null, null);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Runs after the data block, in its own try, so the print button is wired even when
            // reading the extras failed.
            Printer();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cleared before starting the task so onPostExecute opens the general share
                    // chooser.
                    FinoATMTransactionSummary.this.iswhatsapp = false;
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mini ATM invoice generated",
                                "Clicked", "Mini ATM invoice generated");
                        // BE for a balance enquiry and CW for every other type, in the event name.
                        String txnCode = transactionType.equalsIgnoreCase("Balance Enquiry") ? "BE" : "CW";
                        MudraApplication.setEventView(new PubsubReqestModel("MATM- " + txnCode + "- Share receipt",
                                "Clicked", getClass().getSimpleName(), ""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // Read/write permission is checked only on Android N and later; a grant
                        // returns through onPermissionsGranted with WRITE_STORAGE.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (hasPermissions(FinoATMTransactionSummary.this, CommonUtility.permissionsReadWriteValues())) {
                                new GeneratePDFDocument().execute();
                            } else {
                                requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                                        R.string.app_name, WRITE_STORAGE);
                            }
                        } else {
                            new GeneratePDFDocument().execute();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The coach mark is retried on every scroll while the WhatsApp row is visible, because
            // checkandFireCoach acts only once the icon is on screen.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (scrollView != null) {
                        try {
                            if (whatLL.getVisibility() == View.VISIBLE) {
                                checkandFireCoach();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            rlWhatsappshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set only when the WhatsApp package is installed; otherwise a
                    // toast explains why nothing happens.
                    if (CommonUtility.appInstalledOrNot(FinoATMTransactionSummary.this, "com.whatsapp")) {
                        FinoATMTransactionSummary.this.iswhatsapp = true;
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "WHATSAPP matm generated",
                                    "Clicked", "WHATSAPP matm  generated");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if (hasPermissions(FinoATMTransactionSummary.this, CommonUtility.permissionsReadWriteValues())) {
                                    new GeneratePDFDocument().execute();
                                } else {
                                    requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                                            R.string.app_name, WRITE_STORAGE);
                                }
                            } else {
                                new GeneratePDFDocument().execute();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        Toast.makeText(FinoATMTransactionSummary.this, "App is not currently installed on your phone",
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            smaSurveyOuter = findViewById(R.id.llsmasurvey);
            smaSurveyInner = findViewById(R.id.smasurveyincluded);
            // The survey is attached only for Dorvafen transactions.
            if (matmTransactionType.equalsIgnoreCase("DORVAFEN_ATM")
                    || matmTransactionType.equalsIgnoreCase("DORVAFEN_ATM_BAL")) {
                new SMASurveyFeatureClass(this, smaSurveyOuter, smaSurveyInner, SurveyTouchPoints.MATM, false);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The VIP strip is attached only when vipStripeEnable is Y.
            View vipNudgeView = findViewById(R.id.vipNudgeIncluded);
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("vipStripeEnable", "")
                    .equalsIgnoreCase("Y")) {
                new VipNudgeClass(this, vipNudgeView, SurveyTouchPoints.MATM);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Request 1 returns a device from the device list, 2 the Bluetooth-enable prompt, 3 and 4 a
     * device for connectDevice. A result other than OK for 1 or 2 returns without touching the
     * spinner.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            switch (requestCode) {
                case 1:
                    if (resultCode != RESULT_OK)
                        return;

                    try {
                        // The spinner and a 120-second timeout start only when a spinner exists
                        // and is not already showing; otherwise an earlier timer keeps running.
                        if (progress != null && !progress.isShowing()) {
                            progress.show();

                            try
                            {
                                if (dialogprinter != null && dialogprinter.isShowing())
                                {
                                    dialogprinter.dismiss();
                                }
                            }catch (Exception e){Crashlytics.logException(e);}

                            // Give up waiting for the printer after two minutes
                            Runnable task2 = new Runnable() {
                                @Override
                                public void run() {
                                    try
                                    {
                                        if (!isFinishing()) {
                                            if (progress != null && progress.isShowing()) {
                                                progress.cancel();
                                                printerConnectionError();
                                            }
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                    }
                                }
                            };
                            Handler handler1 = new Handler();
                            handler1.postDelayed(task2, (90000 + 30000));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // con_dev keeps its previous value when no data came back; data is read again
                    // below, so a null data ends in the catch and leaves the timeout to report the
                    // failure.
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
                            try {
                                // Only addresses with these two prefixes are remembered here;
                                // PrinterStatusHandler also saves con_dev when mService reports
                                // arg1 3.
                                if (con_dev.getAddress().substring(0, 9).equalsIgnoreCase("DC:0D:30:")
                                        || con_dev.getAddress().substring(0, 9).equalsIgnoreCase("00:1B:10:")) {
                                    PreferenceManager
                                            .getDefaultSharedPreferences(FinoATMTransactionSummary.this)
                                            .edit()
                                            .putString("Last connected printer" + "1",
                                                    con_dev.getAddress()).apply();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                        String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                        // Get the BluetoothDevice object
                        BluetoothDevice device = mService.getDevByMac(address);
                        BluetoothClass bluetoothClass = device.getBluetoothClass();
                        String mac = address.substring(0, 9);
                        // Same routing as connectDevice, except that the first-prefix branch
                        // connects con_dev, the device resolved from the same returned address.
                        if (mac.equalsIgnoreCase("00:04:3E:")) {
                            try {
                                iOption = 1;
                                mChatService.connect(con_dev);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (mac.equalsIgnoreCase("DC:0D:30:") || mac.equalsIgnoreCase("00:1B:10:")
                                || bluetoothClass.toString().equalsIgnoreCase("4d5e1a")
                                || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter")
                                || mService.getDevByMac(address).getName().contains("MT58OP")
                                || mService.getDevByMac(address).getName().contains("MT580P-LE")
                                || mService.getDevByMac(address).getName().contains("MT580P")
                                || mService.getDevByMac(address).getName().contains("MT58OP-LE"))
                        {
                            try {
                                mHoinPrinter = HoinPrinter.getInstance(this, 1, this);
                                // switchType has its own try here, so a failure in it still lets
                                // the connect go ahead, while connectDevice returns in that case.
                                try{ mHoinPrinter.switchType(false); }catch (Exception e){Crashlytics.logException(e); }
                                try {
                                    if (mService != null) {
                                        mdevicenew = mService.getDevByMac(address);
                                    }
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                mHoinPrinter.connect(address);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                if (progress != null && progress.isShowing()) {
                                    progress.cancel();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            PreferenceManager
                                    .getDefaultSharedPreferences(FinoATMTransactionSummary.this).edit()
                                    .putString("Last connected printer" + "1", "").apply();
                            Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG)
                                    .show();
                            try {
                                if (progress != null && progress.isShowing()) {
                                    progress.dismiss();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
                case 2:
                    // After Bluetooth is switched on, the spinner closes and the print button is
                    // clicked programmatically, re-running ClickEvent so fresh services are built
                    // and PrinterNew searches again.
                    if (resultCode != RESULT_OK)
                        return;

                    try {
                        if (progress != null) {
                            progress.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        btnSearch.performClick();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
                case 3:
                    try {
                        // Requests 3 and 4 are handled the same way.
                        if (resultCode == RESULT_OK) {
                            connectDevice(data, true);
                        }
                    } catch (Exception e2) {
                        Crashlytics.logException(e2);
                    }
                    break;

                case 4:
                    try {
                        if (resultCode == RESULT_OK) {
                            connectDevice(data, true);
                        }
                    } catch (Exception e2) {
                        Crashlytics.logException(e2);
                    }
                    break;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Releases the HoinPrinter driver, when one was created, after the activity teardown;
     * swichMode gets this activity as context and callback with -1 before destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            if(mHoinPrinter != null)
            {
                mHoinPrinter.swichMode(this, -1, this);
                mHoinPrinter.destroy();
            }

        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    /**
     * Grant callback from RuntimePermissionsActivity: two codes lead to explanation dialogs, and
     * WRITE_STORAGE starts the PDF straight away.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title),
                        getString(R.string.to_share_invoice), false);
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title),
                        getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == WRITE_STORAGE) {
                new GeneratePDFDocument().execute();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Single callback for every network reply made here, dispatched by caller tag. The reward flow
     * has two steps: a stats reply whose version v matches the cached config is rendered at once;
     * on a mismatch the stats are kept, the config is fetched again, and the
     * FIVE_PE_FIVE_STAT_RESPONSE branch caches it and renders the kept stats. Example: cached v 3
     * against stats v 4 triggers that refetch.
     */
    @Override
    public void onResult(String result, String callerConsent) {
        try {
            if (callerConsent.equalsIgnoreCase("FIVE_PE_FIVE_STAT_FINAL_RESPONSE")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String storedResult = PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString("FIVE_PE_FIVE_STAT", "");
                    JSONObject storedVersionObject = new JSONObject(storedResult);
                    String storedVersion = storedVersionObject.optString("v");
                    String version = jsonObject.optString("v");
                    // Stored before the version test so the refetch branch can render it later.
                    final5pe5Result = result;
                    if (storedVersion.equalsIgnoreCase(version)) {
                        String level = jsonObject.optString("level");
                        String rewardVal = jsonObject.optString("rewardVal");
                        // optString returns an empty string for a missing level, which hides the
                        // banner.
                        if (level != null && level.length() > 0) {
                            fivePeFiveView.setVisibility(View.VISIBLE);
                            set5Pe5(level, rewardVal);
                        } else {
                            fivePeFiveView.setVisibility(View.GONE);
                        }
                    } else {
                        HashMap<String, String> headers = CommonUtility.getCustomHeaderParams(this);
                        String url = Constants.FIVE_PE_CORE_URL + "AEPS";
                        JSONObject inputPayloadJson = new JSONObject();
                        AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, this);
                        // The reply is tagged FIVE_PE_FIVE_STAT_RESPONSE and handled in its own
                        // branch.
                        networkRequestClass.makeGetRequestJsonHeader(headers, url, false, inputPayloadJson, "FIVE_PE_FIVE_STAT_RESPONSE", "");
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (callerConsent.equalsIgnoreCase(Constants.FETCH_VOICE_PLAN)) {
                if (result == null)
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.optString("code");
                    String status = jsonObject.optString("status");
                    String desc = jsonObject.optString("desc");
                    // Only status S opens the plans; any other status, missing data or an empty
                    // plan list leaves the screen unchanged.
                    if (status.equalsIgnoreCase("S")) {
                        Gson gson = new Gson();
                        MiniPlanSuccessResponse miniPlanSuccessResponse = gson.fromJson(result, MiniPlanSuccessResponse.class);
                        MiniPlanData data = miniPlanSuccessResponse.getData();
                        ArrayList<PlanInfo> planInfoArrayList = data == null ? null : data.getPlanInfo();
                        if (planInfoArrayList == null || planInfoArrayList.isEmpty()) {
                            return;
                        }
                        String udf1 = data.getUdf1();
                        // udf1 is passed on as returned, possibly null; udf2 falls back to an
                        // empty string.
                        String udf2 = data.getUdf2() != null ? data.getUdf2() : "";
                        showMiniPlanDialog(planInfoArrayList, udf1, udf2);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (callerConsent.equalsIgnoreCase("FIVE_PE_FIVE_STAT_RESPONSE")) {
                try {
                    // Cached before rendering because set5Pe5 reads the config back from this
                    // preference.
                    PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).
                            edit().putString("FIVE_PE_FIVE_STAT", result).commit();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // final5pe5Result comes from the earlier stats reply; if none was kept,
                    // parsing its empty initial value throws and the catch skips the banner.
                    JSONObject jsonObject = new JSONObject(final5pe5Result);
                    String level = jsonObject.optString("level");
                    String rewardVal = jsonObject.optString("rewardVal");
                    if (level != null && level.length() > 0) {
                        fivePeFiveView.setVisibility(View.VISIBLE);
                        set5Pe5(level, rewardVal);
                    } else {
                        fivePeFiveView.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (callerConsent.equalsIgnoreCase("VOICE_DATA")) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws when responseStatus is missing, so a reply carrying only
                    // the other status key counts as failure; on success voiceData flips, and the
                    // preference and the icon follow it.
                    if (jsonObject.getString("responseStatus").equalsIgnoreCase("SU") || jsonObject.getString(Constants.RESPONSE_STATUS_OTP_SERVICE).equalsIgnoreCase("S")) {
                        voiceData = !voiceData;
                        if (voiceData) {
                            PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this)
                                    .edit().putString(Constants.MATM_VOICE_FLAG, "Y").commit();
                            imgVoiceFeature.setImageResource(R.drawable.blue_voice_on);
                        } else {
                            PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this)
                                    .edit().putString(Constants.MATM_VOICE_FLAG, "N").commit();
                            imgVoiceFeature.setImageResource(R.drawable.blue_voice_off);
                        }

                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (callerConsent.equalsIgnoreCase("VOICE_CONFIRMATION")) {
                // Plays the base64 audioContent when the key is present and its value is not
                // empty.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getString("audioContent") != null && !jsonObject.getString("audioContent").equalsIgnoreCase("")) {
                            String audioContent = jsonObject.getString("audioContent");
                            playAudio(audioContent);
                            try {
                                MudraApplication.setGoogleEvent("MATM Voice Confirmation Done", "Played", "MATM Voice Confirmation");
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Lets the connection-error dialogs and the voice service start again after onStop suppressed
     * them.
     */
    @Override
    public void onResume() {
        super.onResume();
        isInResumeStateActivity = true;
    }

    /**
     * HoinPrinter state callback. On state 3 the spinner and error dialog close and the receipt is
     * printed: a device whose name contains the fragment checked here gets one padded text block,
     * any other device a sequence of printText calls. Other states are ignored.
     */
    @Override
    public void onState(int state) {

        if (state == 3) {
            try {
                if (progress != null && progress.isShowing())
                    progress.dismiss();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                if (dialogprinter != null && dialogprinter.isShowing())
                    dialogprinter.dismiss();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            if (mHoinPrinter == null) {
                return;
            }
            // String.valueOf turns a null name into "null", which fails the check and falls to the
            // multi-call layout, as does a null mdevicenew.
            if (mdevicenew != null && String.valueOf(mdevicenew.getName()).contains("BTprinter")) {
                try {
                    String bankName;
                    // Names containing the checked substring get 7 leading spaces, all others 11.
                    if (TransactingBank.contains("Fino")) {
                        bankName = "       " + TransactingBank;
                    } else {
                        bankName = "           " + TransactingBank;
                    }
                    // Company lines come from preferences, with a built-in default for the first
                    // line and an empty default for the second.
                    String CompanyName1 = "      " + PreferenceManager.getDefaultSharedPreferences(this).getString("company_name_first", "Acme Pay");
                    String CompanyName2 = PreferenceManager.getDefaultSharedPreferences(this).getString("company_name_second", "");

                    // The address lines are fixed text; only the hotline number comes from
                    // preferences, defaulting to Constants.CUSTOMER_CARE_NUMBER.
                    String HotLineLink = "      Example Business Park\n      12A &12B, Block-7\n       Sample City -100 001\n Hot Line:" + PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER);
                    String transactionTypeLine = "         " + transactionType;
                    try {
                        strCard = leftRightAlignbill("Card Number", cardNumber);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    try {
                        strTxn = leftRightAlignbill("Txn No", txnNumber);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    try {
                        strRef = leftRightAlignbill("Ref ID", Ref_ID);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    try {
                        strDate = leftRightAlignbill("Trans Date", TransDate);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    try {
                        strTime = leftRightAlignbill("Trans time", transTime);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }


                    // The account line is built only when a masked number exists; otherwise strAcc
                    // keeps its earlier value.
                    if (accountNumber != null && accountNumber.length() > 0) {
                        try {
                            strAcc = leftRightAlignbill("Account No.", accountNumber);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }

                    try {
                        strType = leftRightAlignbill("Trans Type", transactionType);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    try {
                        strStatus = leftRightAlignbill("Txn Status", "Successful");
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }


                    // Exactly one of the balance and amount lines is built, chosen by transaction
                    // type.
                    if (transactionType.equalsIgnoreCase("Balance Enquiry")) {
                        try {
                            strBal = leftRightAlignbill("A/C Bal.", "Rs. " + balance);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }

                    if (!transactionType.equalsIgnoreCase("Balance Enquiry")) {
                        try {
                            strAmt = leftRightAlignbill("Amount", "Rs. " + withdrawlAmount);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                    }

                    // R1 is a 30-space spacer: with the receipt message enabled, R2 carries the
                    // message and both print; otherwise both are empty, as they also are after a
                    // preference failure.
                    String R1 = "                              ";
                    String R2 = "";
                    try {
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("receiptTransVisiblity", "").equalsIgnoreCase("Y")) {
                            R2 = PreferenceManager.getDefaultSharedPreferences(mContext).getString("receiptTransMessage", "");
                        } else {
                            R1 = "";
                            R2 = "";
                        }
                    } catch (Exception ex) {
                        R1 = "";
                        R2 = "";
                        Crashlytics.logException(ex);
                    }

                    // Two blank lines are printed before the receipt body.
                    mHoinPrinter.printText(" ", false, false, false, true);
                    mHoinPrinter.printText(" ", false, false, false, true);
                    try {
                        // Everything from the bank name to the thank-you line goes out in a single
                        // printText call.
                        mHoinPrinter.printText(bankName + "\n" + CompanyName1 + "\n" + CompanyName2 + "\n" + HotLineLink + "\n" + transactionTypeLine + "\n"
                                + "................................" + "\n" + strCard + "\n" + strTxn + "\n" + strRef + "\n" + strDate + "\n" + strTime + "\n" + strAcc + "\n" + strType + "\n" + strStatus + "\n"
                                + "................................" + "\n" + strBal + "\n" + strAmt + "\n" +
                                "................................" + "\n" + R2 + "\n" + R1 + "\n" +
                                "If you have any concern regarding the above mentioned detail please contact to your bank" + "\n\n" +
                                "    xxxx Customer Copy xxxx" + "\n          " + "Thank you!!", false, false, false, false);

                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {

                try {
                    // Header lines go out in separate printText calls with differing flag
                    // arguments; the padded body lines follow as one block.
                    mHoinPrinter.printText(TransactingBank + "\n" + "................................", true, false, true, true);
                    mHoinPrinter.printText(PreferenceManager.getDefaultSharedPreferences(this).getString("company_name_first", "Acme Pay"), false, false, true, true);
                    mHoinPrinter.printText(PreferenceManager.getDefaultSharedPreferences(this).getString("company_name_second", ""), false, false, true, true);
                    mHoinPrinter.printText("Example Business Park\n12A &12B, Block-7\nSample City -100 001\nHot Line: " + PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER), false, false, false, true);
                    mHoinPrinter.printText(transactionType + "\n" + "................................", false, false, true, true);
                    try {
                        strCard = leftRightAlignbill("Card Number", cardNumber);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        strTxn = leftRightAlignbill("Txn No", txnNumber);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        strRef = leftRightAlignbill("Ref ID", Ref_ID);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        strDate = leftRightAlignbill("Trans Date", TransDate);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        strTime = leftRightAlignbill("Trans time", transTime);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    if (accountNumber != null && accountNumber.length() > 0) {
                        try {
                            strAcc = leftRightAlignbill("Account No.", accountNumber);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                    try {
                        strType = leftRightAlignbill("Trans Type", transactionType);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        strStatus = leftRightAlignbill("Txn Status", "Successful");
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }


                    if (transactionType.equalsIgnoreCase("Balance Enquiry")) {
                        try {
                            strBal = leftRightAlignbill("A/C Bal.", "Rs. " + balance);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }

                    if (!transactionType.equalsIgnoreCase("Balance Enquiry")) {
                        try {
                            strAmt = leftRightAlignbill("Amount", "Rs. " + withdrawlAmount);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                    }

                    String R1 = "", R2 = "";
                    try {
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("receiptTransVisiblity", "").equalsIgnoreCase("Y")) {
                            R1 = "                              ";
                            R2 = PreferenceManager.getDefaultSharedPreferences(mContext).getString("receiptTransMessage", "");
                        } else {
                            R1 = "";
                            R2 = "";
                        }
                    } catch (Exception ex) {
                        R1 = "";
                        R2 = "";
                        Crashlytics.logException(ex);
                    }
                    try {
                        mHoinPrinter.printText(strCard + "\n" + strTxn + "\n" + strRef + "\n" + strDate + "\n" + strTime + "\n" + strAcc + "\n" + strType + "\n" + strStatus + "\n"
                                + "................................" + "\n" + strBal + "\n" + strAmt + "\n"
                                + "................................" + "\n" + R2 + "\n" + R1, false, false, false, false);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    // Customer-copy footer from resources, then two blank lines.
                    mHoinPrinter.printText(getResources().getString(R.string.cust_copy) + "\nThank you!!\nHappy to serve you again!!", false, false, false, true);
                    mHoinPrinter.printText(" ", false, false, false, true);
                    mHoinPrinter.printText(" ", false, false, false, true);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        }
    }

    /**
     * From here until onResume, the connection-error dialogs and the voice service stay closed.
     */
    @Override
    public void onStop() {
        super.onStop();
        isInResumeStateActivity = false;
    }

    /**
     * Pauses the voice player only while it is playing; an IllegalStateException from a player in
     * a bad state is printed.
     */
    public void pause() {
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the reward banner from the cached config's first banner and the stats level.
     * Milestones up to the level get a check icon and the rest a numbered outlined circle;
     * example: totMilstone 5 and level 2 give checks on 1 and 2 and numbers on 3 to 5, with no
     * line after 5. Reaching the last milestone also opens showSuccessDialog.
     */
    public void set5Pe5(String level, String rewardVal) {
        try {
            TextView tvTitle = (TextView) fivePeFiveView.findViewById(R.id.txt_reward_head);
            TextView tvSubTitle = (TextView) fivePeFiveView.findViewById(R.id.txt_reward_sub_text);
            TextView etCashBack = (TextView) fivePeFiveView.findViewById(R.id.tv_cashback);
            TextView tvProgressText = (TextView) fivePeFiveView.findViewById(R.id.btn_okay);
            TextView etRewardAmt = (TextView) fivePeFiveView.findViewById(R.id.tv_reward_amount);
            TextView tvBottomText = (TextView) fivePeFiveView.findViewById(R.id.txt_reward_bottom_text);
            LinearLayout llProgressSteps = (LinearLayout) fivePeFiveView.findViewById(R.id.ll_progress_steps);

            String fivePe5Data = PreferenceManager.getDefaultSharedPreferences(this).getString("FIVE_PE_FIVE_STAT", "");
            JSONObject FivePe5Object = new JSONObject(fivePe5Data);
            String version = FivePe5Object.optString("v");
            String banners = FivePe5Object.optString("banners");
            JSONArray bannerArr = new JSONArray(banners);
            if (bannerArr.length() > 0) {
                JSONObject itemObj = bannerArr.getJSONObject(0);
                tvTitle.setText(String.valueOf(Html.fromHtml(itemObj.optString("title"))));
                tvSubTitle.setText(String.valueOf(Html.fromHtml(itemObj.optString("subtitle"))));
                etCashBack.setText(String.valueOf(Html.fromHtml(itemObj.optString("achivementText"))));
                tvProgressText.setText(String.valueOf(Html.fromHtml(itemObj.optString("resultText"))));
                etRewardAmt.setText(getResources().getString(R.string.rupee_symbol) + " " + rewardVal);
                try {
                    String tncText = "";
                    String tnc = itemObj.optString("tnc");
                    JSONArray tncArr = new JSONArray(tnc);
                    if (tncArr.length() > 0) {
                        for (int i = 0; i < tncArr.length(); i++) {
                            // Example: tnc ["A", "B"] builds " A B", which is trimmed to "A B"
                            // before HTML parsing.
                            tncText += " " + tncArr.get(i).toString();
                        }
                    }
                    tvBottomText.setText(String.valueOf(Html.fromHtml(tncText.trim())));
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                // A missing totMilstone or a non-numeric level throws here; the texts already set
                // stay and no circles are drawn.
                int totalMil = Integer.parseInt(itemObj.optString("totMilstone"));
                int currentStep = Integer.parseInt(level);
                if (totalMil == currentStep) {
                    showSuccessDialog(fivePe5Data, rewardVal);
                }
                for (int i = 1; i <= totalMil; i++) {
                    LayoutInflater layoutInflater = LayoutInflater.from(FinoATMTransactionSummary.this);
                    View child = layoutInflater.inflate(R.layout.five_five_progress, null, false);
                    LinearLayout totalMiles = (LinearLayout) child.findViewWithTag("totalMiles");
                    TextView tvCircle = (TextView) child.findViewWithTag("circle");
                    View line = child.findViewWithTag("view_line");
                    if (i == totalMil) {
                        line.setVisibility(View.GONE);
                    }
                    line.setBackgroundColor(getResources().getColor(R.color.grey_bg));
                    if (i <= Integer.parseInt(level)) {
                        tvCircle.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_circle_check_svg));
                    } else {
                        tvCircle.setText(String.valueOf(i));
                        tvCircle.setTextColor(getResources().getColor(R.color.white));
                        tvCircle.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_stroke));
                    }
                    llProgressSteps.addView(totalMiles);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Handles taps in the printer chooser. Rows 1 to 4 log which printer was chosen and run the
     * saved-printer search inline with a two-minute timeout; row 0 creates the spinner and hands
     * the connection to the HN320 task, which shows it.
     */
    public void setStateAdapter() {
        try {
            PrinterModelAdapter adapter = new PrinterModelAdapter(mContext, printerList);
            lv_state.setAdapter(adapter);

            lv_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int pos, long id) {
                    try {
                        if (pos == 1||pos == 2||pos == 3||pos == 4) {
                            try {
                                FinoATMTransactionSummary.this.posGlobal = pos;
                                FinoATMTransactionSummary.this.d.dismiss();
                            }catch (Exception e)
                            {
                                Crashlytics.logException(e);
                            }
                            try {
                                if(pos == 1){
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Print Receipt Button","Printer HN500","Print Receipt button clicked");
                                    }catch (Exception e)
                                    {
                                        Crashlytics.logException(e);
                                    }
                                }else  if(pos == 2){
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Print Receipt Button","Printer EC200","Print Receipt button clicked");
                                }else  if(pos == 3){
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Print Receipt Button","Printer HOP-E200","Print Receipt button clicked");
                                }else  if(pos == 4){
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Print Receipt Button","Printer Mantra","Print Receipt button clicked");
                                }
                            } catch (Exception e) {
                            }
                            // A new spinner replaces the field; timers left from earlier attempts
                            // will check this one when they fire.
                            progress = new ProgressDialog(FinoATMTransactionSummary.this);
                            progress.setMessage(getString(R.string.connection_blue));
                            progress.setCanceledOnTouchOutside(false);

                            try {
                                if (dialogprinter != null && dialogprinter.isShowing()) {
                                    dialogprinter.dismiss();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            if (progress != null) {
                                progress.show();
                            }

                            // Gives up on the printer connection if it is still pending after two minutes
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // A finishing screen gets no dialog; otherwise a spinner
                                        // still up after two minutes means no outcome has
                                        // dismissed it.
                                        if (isFinishing()) {
                                            return;
                                        }
                                        try {
                                            if (progress != null && progress.isShowing()) {

                                                progress.dismiss();
                                                printerConnectionError();

                                            }
                                        }catch (Exception e)
                                        {
                                            Crashlytics.logException(e);
                                        }
                                    }catch (Exception e)
                                    {
                                    }
                                }
                            };
                            try {
                                new Handler().postDelayed(runnable, 120000);
                            }catch (Exception e)
                            {
                                Crashlytics.logException(e);
                            }


                            try {
                                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                SharedPreferences settings1 = PreferenceManager
                                        .getDefaultSharedPreferences(FinoATMTransactionSummary.this);
                                Device_mac = settings1.getString("Last connected printer1", "");

                                // Bluetooth off: a successful request 2 clicks the print button
                                // again, so this attempt only closes its spinner and stops.
                                if (!mBluetoothAdapter.isEnabled()) {
                                    if (!mService.isBTopen()) {
                                        Intent enableIntent = new Intent(
                                                BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        startActivityForResult(enableIntent,
                                                2);
                                    }

                                    try {
                                        if (progress != null && progress.isShowing()) {
                                            progress.dismiss();

                                        }
                                    }catch (Exception e)
                                    {
                                        Crashlytics.logException(e);
                                    }
                                    return;
                                }
                                // No saved printer: the device list opens and its result continues
                                // in onActivityResult case 1.
                                if (Device_mac == null || Device_mac == "") {

                                    startActivityForResult(new Intent(FinoATMTransactionSummary.this, DeviceListActivity.class), 1);


                                    try {
                                        if (progress != null && progress.isShowing()) {

                                            progress.dismiss();

                                        }
                                    }catch (Exception e)
                                    {
                                        Crashlytics.logException(e);
                                    }


                                } else {
                                    if (mBluetoothAdapter.isEnabled()) {
                                        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter
                                                .getBondedDevices();

                                        if (pairedDevices != null
                                                && pairedDevices.size() > 0) {

                                            // The label lets each branch leave the for loop
                                            // directly from inside the nested if chain.
                                            outerloop:
                                            for (BluetoothDevice device : pairedDevices) {

                                                address = device.getAddress();
                                                if (Device_mac.equalsIgnoreCase(address)) {
                                                    FinoATMTransactionSummary.this.mBluetoothConnected = true;
                                                    try {

                                                        // The first three octets of the address identify the printer vendor
                                                        String key = address.substring(0, 9);
                                                        BluetoothClass btDeviceClass = device.getBluetoothClass();
                                                        if (key.equalsIgnoreCase("00:04:3E:")) {
                                                            iOption = 1;
                                                            FinoATMTransactionSummary.this.mChatService.connect(device);
                                                            break outerloop;
                                                        } else if (key.equalsIgnoreCase("DC:0D:30:") || key.equalsIgnoreCase("00:1B:10:") || btDeviceClass.toString().equalsIgnoreCase("4d5e1a")) {
                                                            try {
                                                                mHoinPrinter = HoinPrinter.getInstance(FinoATMTransactionSummary.this, 1, FinoATMTransactionSummary.this);
                                                                mHoinPrinter.switchType(false);
                                                                try {
                                                                    if (mService != null) {
                                                                        FinoATMTransactionSummary.this.device = mService.getDevByMac(address);
                                                                    }
                                                                } catch (Exception e) {
                                                                    Crashlytics.logException(e);
                                                                }
                                                                mHoinPrinter.connect(address);
                                                            }catch (Exception e)
                                                            {
                                                                try {
                                                                    Crashlytics.logException(e);
                                                                }catch (Exception e1)
                                                                {
                                                                    Crashlytics.logException(e1);
                                                                }
                                                            }
                                                            break outerloop;
                                                        } else if (String.valueOf(mService
                                                                .getDevByMac(address).getName())
                                                                .contains("BTprinter")) {
                                                            try {
                                                                mHoinPrinter = HoinPrinter.getInstance(FinoATMTransactionSummary.this, 1, FinoATMTransactionSummary.this);
                                                                mHoinPrinter.switchType(false);
                                                                try {
                                                                    if (mService != null) {
                                                                        FinoATMTransactionSummary.this.device = mService.getDevByMac(address);
                                                                    }
                                                                } catch (Exception e) {
                                                                    Crashlytics.logException(e);
                                                                }
                                                                mHoinPrinter.connect(address);
                                                            } catch (Exception e) {
                                                                try {
                                                                    Crashlytics.logException(e);
                                                                } catch (Exception e1) {
                                                                    Crashlytics.logException(e1);
                                                                }
                                                            }
                                                            break outerloop;
                                                        } else if (mService
                                                                .getDevByMac(address).getName()
                                                                .contains("MT580P")) {
                                                            try {
                                                                mHoinPrinter = HoinPrinter.getInstance(FinoATMTransactionSummary.this, 1, FinoATMTransactionSummary.this);
                                                                mHoinPrinter.switchType(false);
                                                                try {
                                                                    if (mService != null) {
                                                                        FinoATMTransactionSummary.this.device = mService.getDevByMac(address);
                                                                    }
                                                                } catch (Exception e) {
                                                                    Crashlytics.logException(e);
                                                                }
                                                                mHoinPrinter.connect(address);
                                                            }catch (Exception e)
                                                            {
                                                                try {
                                                                    Crashlytics.logException(e);
                                                                }catch (Exception e1)
                                                                {
                                                                    Crashlytics.logException(e1);
                                                                }
                                                            }
                                                            break outerloop;
                                                        } else if (mService
                                                                .getDevByMac(address).getName()
                                                                .contains("MT58OP")) {
                                                            try {
                                                                mHoinPrinter = HoinPrinter.getInstance(FinoATMTransactionSummary.this, 1, FinoATMTransactionSummary.this);
                                                                mHoinPrinter.switchType(false);
                                                                try {
                                                                    if (mService != null) {
                                                                        FinoATMTransactionSummary.this.device = mService.getDevByMac(address);
                                                                    }
                                                                } catch (Exception e) {
                                                                    Crashlytics.logException(e);
                                                                }
                                                                mHoinPrinter.connect(address);
                                                            }catch (Exception e)
                                                            {
                                                                try {
                                                                    Crashlytics.logException(e);
                                                                }catch (Exception e1)
                                                                {
                                                                    Crashlytics.logException(e1);
                                                                }
                                                            }
                                                            break outerloop;
                                                        } else if (mService
                                                                .getDevByMac(address).getName()
                                                                .contains("MT580P-LE")) {
                                                            try {
                                                                mHoinPrinter = HoinPrinter.getInstance(FinoATMTransactionSummary.this, 1, FinoATMTransactionSummary.this);
                                                                mHoinPrinter.switchType(false);
                                                                try {
                                                                    if (mService != null) {
                                                                        FinoATMTransactionSummary.this.device = mService.getDevByMac(address);
                                                                    }
                                                                } catch (Exception e) {
                                                                    Crashlytics.logException(e);
                                                                }
                                                                mHoinPrinter.connect(address);
                                                            }catch (Exception e)
                                                            {
                                                                try {
                                                                    Crashlytics.logException(e);
                                                                }catch (Exception e1)
                                                                {
                                                                    Crashlytics.logException(e1);
                                                                }
                                                            }
                                                            break outerloop;
                                                        } else if (mService
                                                                .getDevByMac(address).getName()
                                                                .contains("MT58OP-LE")) {
                                                            try {
                                                                mHoinPrinter = HoinPrinter.getInstance(FinoATMTransactionSummary.this, 1, FinoATMTransactionSummary.this);
                                                                mHoinPrinter.switchType(false);
                                                                try {
                                                                    if (mService != null) {
                                                                        FinoATMTransactionSummary.this.device = mService.getDevByMac(address);
                                                                    }
                                                                } catch (Exception e) {
                                                                    Crashlytics.logException(e);
                                                                }
                                                                mHoinPrinter.connect(address);
                                                            }catch (Exception e)
                                                            {
                                                                try {
                                                                    Crashlytics.logException(e);
                                                                }catch (Exception e1)
                                                                {
                                                                    Crashlytics.logException(e1);
                                                                }
                                                            }
                                                            break outerloop;
                                                        } else {
                                                            // A bonded but unrecognised printer is forgotten and
                                                            // the user is asked to choose a valid one.
                                                            SharedPreferences settings = PreferenceManager
                                                                    .getDefaultSharedPreferences(FinoATMTransactionSummary.this);
                                                            SharedPreferences.Editor editor = settings.edit();
                                                            editor.putString("Last connected printer1", "");
                                                            editor.apply();
                                                            Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                                            try {
                                                                if (progress != null && progress.isShowing()) {

                                                                    progress.dismiss();

                                                                }
                                                            }catch (Exception e)
                                                            {
                                                                Crashlytics.logException(e);
                                                            }
                                                            break outerloop;
                                                        }
                                                    } catch (Exception e) {

                                                        Crashlytics.logException(e);
                                                        break outerloop;
                                                    }
                                                }
                                            }

                                            // The saved address was not among the bonded devices.
                                            if(!FinoATMTransactionSummary.this.mBluetoothConnected)
                                            {
                                                startActivityForResult(new Intent(FinoATMTransactionSummary.this, DeviceListActivity.class), 1);
                                                try {
                                                    if (progress != null && progress.isShowing()) {

                                                        progress.dismiss();

                                                    }
                                                }catch (Exception e)
                                                {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        } else {
                                            startActivityForResult(new Intent(FinoATMTransactionSummary.this, DeviceListActivity.class), 1);
                                            try {
                                                if (progress != null && progress.isShowing()) {

                                                    progress.dismiss();

                                                }
                                            }catch (Exception e)
                                            {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    }

                                }

                            }catch (Exception e)
                            {
                                Crashlytics.logException(e);

                            }

                        } else if (pos == 0) {

                            try {
                                FinoATMTransactionSummary.this.posGlobal = pos;
                                FinoATMTransactionSummary.this.d.dismiss();
                            }catch (Exception e)
                            {
                                Crashlytics.logException(e);
                            }
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Print Receipt Button","Printer HN320","Print Receipt button clicked");
                            }catch (Exception e)
                            {
                                Crashlytics.logException(e);
                            }
                            // The spinner is only created here; HN320.onPreExecute shows it and
                            // starts the timeout.
                            progress = new ProgressDialog(FinoATMTransactionSummary.this);
                            progress.setMessage(getString(R.string.connection_blue));
                            progress.setCanceledOnTouchOutside(false);

                            try
                            {
                                hn320 = new HN320();
                                hn320.execute();
                            }
                            catch (Exception e)
                            {
                                Crashlytics.logException(e);
                            }
                        }
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }




                }


            });

        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }


    /**
     * Shows the coach mark around the WhatsApp icon. Any dismissal stores true, so
     * checkandFireCoach never schedules it again; if showing fails, false is stored so a later
     * visit can try again.
     */
    public void showIntroTooltip(final View view) {
        try {
            TapTargetView.showFor(this,
                    // `this` is an Activity
                    TapTarget.forView(view, (getString(R.string.show_trans_recpt)), (getString(R.string.show_trans_desc)))
                            .outerCircleColor(R.color.white)
                            .drawShadow(true)
                            .outerCircleAlpha(1.0f)
                            .targetCircleColor(R.color.light_blue_col)
                            .titleTextSize(22)
                            .titleTextColor(R.color.color_primary_blue)
                            .descriptionTextSize(15)
                            .descriptionTextColor(R.color.black_opac)
                            .dimColor(R.color.newblack_trans)
                            .textTypeface(Typeface.SANS_SERIF)
                            .cancelable(true)
                            .tintTarget(false)
                            .transparentTarget(false)
                            .targetRadius(50),
                    new TapTargetView.Listener() {

                        @Override
                        public void onOuterCircleClick(TapTargetView view1) {
                            super.onOuterCircleClick(view1);
                            view1.dismiss(true);
                        }

                        @Override
                        public void onTargetClick(TapTargetView view1) {
                            super.onTargetClick(view1);
                            view1.dismiss(true);
                        }

                        @Override
                        public void onTargetDismissed(TapTargetView view1, boolean userInitiated) {
                            try {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("whatsmatmtoolcoachi_visibility", "true").commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                    }
            );
        } catch (Exception e) {
            Crashlytics.logException(e);
            try {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("whatsmatmtoolcoachi_visibility", "false").commit();
            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }

        }

    }

    /**
     * Opens the plan list fragment, tagged MiniPlanListFragment, with the plans and the udf values
     * from the reply.
     */
    public void showMiniPlanDialog(ArrayList<PlanInfo> planInfoArrayList, String udf1, String udf2){
        try{
            new MiniPlanListFragment().newInstance("MiniPlan", planInfoArrayList, udf1, udf2)
                    .show(getSupportFragmentManager(), "MiniPlanListFragment");
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }
    /**
     * Builds the five chooser rows in the order setStateAdapter expects, positions 0 to 4, and
     * shows them in a dialog 80% of the screen high and 95% wide; on a 1920 by 1080 pixel screen
     * that is 1536 by 1026 pixels.
     */
    public void showStateDialog() {
        try {
            printerList = new ArrayList<>();
            PrinterModel model = new PrinterModel();
            model.setImageResourse(R.drawable.hn320);
            model.setTitle("HEMEN TECHNOLOGIES 320");
            printerList.add(model);

            model = new PrinterModel();
            model.setImageResourse(R.drawable.hn500);
            model.setTitle("HEMEN TECHNOLOGIES 500");
            printerList.add(model);

            model = new PrinterModel();
            model.setImageResourse(R.drawable.ec_200_big);
            model.setTitle("EVERYCOM 200");
            printerList.add(model);

            d = new Dialog(mContext, R.style.AppDialogTheme);
            model = new PrinterModel();
            model.setImageResourse(R.drawable.hop_e_200_big);
            model.setTitle("HOIN HOP-E200");
            printerList.add(model);

            model = new PrinterModel();
            model.setImageResourse(R.drawable.mantra_big);
            model.setTitle("MANTRA");
            printerList.add(model);


            DisplayMetrics outMetrics = getResources().getDisplayMetrics();

            int height = (int) (outMetrics.heightPixels * 0.8);
            int width = (int) (outMetrics.widthPixels * .95);

            d.setCancelable(true);
            // Window size and gravity are set before the content, and requestWindowFeature comes
            // before setContentView, as Android requires.
            d.getWindow().setLayout(width, height);
            d.getWindow().setGravity(Gravity.CENTER);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.dialoge_printer);

            lv_state = (ListView) d.findViewById(R.id.lv_state);
            setStateAdapter();

            if (d != null && !d.isShowing())
                d.show();

        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }


    /**
     * Stops and resets only a playing player; an idle or finished one is left as it is.
     */
    public void stop() {
        try {

            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
            }
        }catch (IllegalStateException ise){
            ise.printStackTrace();
        }

    }
    /**
     * Reports a transaction status to the server: standard params plus token, agent and client
     * ids, mode APP, the mobile number and REF_ID from the launching intent, and the serialized
     * message object as data. The handler calls it after every status message.
     */
    public void transactionUpdate(String data)
    {
        try
        {
            try
            {
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"-  Payswiff CW Update","Update","Payswiff CW Update");
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }
            // getBasicUrlParamsJson supplies the shared base parameters, which are then extended
            // in place.
            HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(mContext);
            String token = CommonUtility.getAuth();
            params.put("token", token);
            String bc_agent_id = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, "");
            params.put("bcAgentId", bc_agent_id);

            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            params.put("mode", "APP");
            params.put("mobileNo", intent.getStringExtra("MOBILE_NUMBER"));

            params.put("serviceId", "156");
            params.put("service", "MATM");

            params.put("data", data);
            params.put("transactionId", intent.getStringExtra("REF_ID"));



            AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this,mContext);
            // Posted as an object map to MICRO_ATM_URL plus transactionUpdateApp.
            networkRequestClass.makePostRequestObjetMapFino(Constants.MICRO_ATM_URL+ "transactionUpdateApp", false, params, Constants.FINO_TRANS_UPDATE,"");
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }



    /**
     * Driver errors and events are not acted on; only onState drives printing.
     */
    @Override
    public void onError(int error) {
    }

    @Override
    public void onEvent(PrinterEvent event) {
    }

    // Reacts to status messages from the Bluetooth printer: prints once connected, handles errors
    public class PrinterStatusHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // arg1 0, 1 and 2 fall through to the same break and do nothing; only 3 saves
                    // the device and prints.
                    switch (msg.arg1) {
                        case 0:

                        case 1:

                        case 2:
                            break;
                        case 3:
                            try {
                                if (con_dev != null) {
                                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                                    // BluetoothDevice.toString returns the hardware address, so
                                    // the saved value has the same form as the other writes to
                                    // this key.
                                    preferences.edit().putString("Last connected printer1", String.valueOf(con_dev)).apply();
                                }
                                Print();
                            } catch (Exception e) {
                                Crashlytics.logException(e);

                            }
                    }
                    break;
                case 6:
                    try {
                        // The progress dialog is closed before the printer state is handled, so
                        // the user does not see a spinner behind any dialog that
                        // printerConnectionError may show.
                        if (progress != null)
                            progress.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                    try {
                        printerConnectionError();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
            }
        }
    }

    /**
     * Builds the receipt PDF off the main thread: onPreExecute shows a spinner, doInBackground
     * writes Mini ATM Invoice.pdf into the cache directory, and onPostExecute shares that file.
     */
    public class GeneratePDFDocument extends AsyncTask<Void, Void, Void> {
        /**
         * This field holds only the "creating invoice" spinner, which onPostExecute dismisses.
         */
        MaterialDialog dialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // simpleDialog may return null; then nothing is shown, and the dismiss in
                // onPostExecute lands in its catch.
                dialog = AlertManagerKt.simpleDialog(FinoATMTransactionSummary.this, "", getResources().getString(R.string.creating_invoice));
                if (dialog != null)
                    dialog.show();
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        }

        @Override
        public Void doInBackground(Void... params) {
            Document document;
            PdfWriter wPdf;
            PdfPTable tt;
            FileOutputStream fos = null;
            // Footer height handed to MyFooter: 52 by default, 102 when the promotional row is
            // added.
            int maxY = 52;
            try {
                document = new Document(PageSize.A4, 40, 40, 40, 40);
                String tempDir = getCacheDir().getAbsolutePath();
                // The file name is fixed, so each run overwrites the previous invoice.
                File file = new File(tempDir, "Mini ATM Invoice.pdf");
                String target = file.getAbsolutePath();

                fos = new FileOutputStream(target);
                wPdf = PdfWriter.getInstance(document, fos);
                // Footer table with two columns of 36 and 500 points, locked to that width. With
                // the promotional row it holds icon, message, shield and concern text in two full
                // rows; without it, only shield and text in one row.
                tt = new PdfPTable(2);
                tt.setWidthPercentage(100);
                float[] f = {36, 500};
                Rectangle rect = PageSize.A4;
                float columnWidtha = rect.getWidth();
                tt.setTotalWidth(f);
                tt.setLockedWidth(true);

                String pdfTransVisiblity = PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString("pdfTransVisiblity", "");
                if (pdfTransVisiblity.equalsIgnoreCase("Y")) {
                    maxY = 102;
                    try {
                        AssetManager assetManager = getAssets();
                        InputStream istr = assetManager.open("whatsapp_icon_pdf.png");
                        Bitmap bmp = BitmapFactory.decodeStream(istr);
                        istr.close();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        Image img1 = null;
                        img1 = Image.getInstance(stream.toByteArray());
                        PdfPCell cell = new PdfPCell(img1);
                        // Icon and message cells share top and bottom borders and close the row on
                        // the left and right, drawing one box around the promotional row.
                        cell.setBorder(Rectangle.LEFT | Rectangle.TOP | Rectangle.BOTTOM);
                        cell.setPadding(8);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                        tt.addCell(cell);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        String pdfTransMessage = PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString("pdfTransMessage", "");
                        Font font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                        Phrase ph11 = new Phrase(10f, pdfTransMessage, font);
                        PdfPCell cell = new PdfPCell(ph11);
                        cell.setBorder(Rectangle.RIGHT | Rectangle.TOP | Rectangle.BOTTOM);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell.setPaddingRight(5f);
                        cell.setPaddingLeft(18f);
                        tt.addCell(cell);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        // If the message cell cannot be built, the run ends here, before the
                        // document is opened and before the shield and text cells are added.
                        return null;
                    }
                } else {
                    maxY = 52;
                }

                try {
                    AssetManager assetManager = getAssets();
                    InputStream istr = assetManager.open("shield.png");
                    Bitmap bmp = BitmapFactory.decodeStream(istr);
                    istr.close();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    Image img1 = null;
                    img1 = Image.getInstance(stream.toByteArray());
                    PdfPCell cell = new PdfPCell(img1);
                        cell.setPaddingTop(15);
                        // The shield cell is borderless and right-aligned.
                        cell.setBorder(0);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        tt.addCell(cell);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The concern text shares a row with the shield.
                Phrase ph17 = new Phrase("If you have any concern regarding the above mentioned detail please contact to your bank");
                PdfPCell cell17 = new PdfPCell(ph17);
                cell17.setBorder(Rectangle.NO_BORDER);
                cell17.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell17.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell17.setPaddingTop(15f);
                tt.addCell(cell17);

                // Registered before document.open, ahead of any page content.
                wPdf.setPageEvent(new MyFooter(tt, maxY));

                document.open();
                Chunk glue1 = new Chunk(new VerticalPositionMark());

                Font font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                Phrase ph = new Phrase(10f, " ", font);
                Paragraph p = new Paragraph(ph);
                PdfPTable headTable1;
                // Every branch creates a one-column table, so the header holds at most one
                // right-aligned logo cell.
                if (matmTransactionType.equalsIgnoreCase("DORVAFEN_ATM") || matmTransactionType.equalsIgnoreCase("DORVAFEN_ATM_BAL"))
                    headTable1 = new PdfPTable(1);
                else if (matmTransactionType.equalsIgnoreCase("MICRO_ATM") || matmTransactionType.equalsIgnoreCase("MICRO_ATM_BAL")) {
                    if (bankLogo != null && bankLogo.contains("|")) {
                        String[] bankDisplaylogofile = bankLogo.split("\\|");
                        if (bankDisplaylogofile.length > 0) {
                            if (bankDisplaylogofile[0].equalsIgnoreCase("Y"))
                                headTable1 = new PdfPTable(1);
                            else
                                headTable1 = new PdfPTable(1);
                        } else
                            headTable1 = new PdfPTable(1);
                    } else
                        headTable1 = new PdfPTable(1);
                } else
                    headTable1 = new PdfPTable(1);
                headTable1.setWidthPercentage(100);
                p.add(new Chunk(glue1));

                try {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    Bitmap bmp;
                    Image img1;
                    // For MICRO_ATM types a bankLogo without a pipe, or a null one, falls back to
                    // a bundled asset and a flag other than Y adds no logo; every remaining type
                    // gets a different bundled asset. Any failure is logged and leaves the header
                    // without a logo.
                    if (matmTransactionType.equalsIgnoreCase("DORVAFEN_ATM") || matmTransactionType.equalsIgnoreCase("DORVAFEN_ATM_BAL")) {
                        // DorvaFen receipts carry no bank logo
                    } else if (matmTransactionType.equalsIgnoreCase("MICRO_ATM") || matmTransactionType.equalsIgnoreCase("MICRO_ATM_BAL")) {
                        if (bankLogo != null && bankLogo.contains("|")) {
                            // bankLogo is "flag|...|logoUrl"; the logo is fetched when the flag is Y
                            String[] bankDisplaylogofile = bankLogo.split("\\|");
                            if (bankDisplaylogofile[0].equalsIgnoreCase("Y")) {
                                String equitasUrl = bankDisplaylogofile[2];
                                URL url = new URL(equitasUrl);
                                // The download runs on the task's background thread, so it does
                                // not block the UI.
                                InputStream urlStream = url.openConnection().getInputStream();
                                bmp = BitmapFactory.decodeStream(urlStream);
                                urlStream.close();
                                bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                img1 = Image.getInstance(stream.toByteArray());

                                PdfPCell cell = new PdfPCell(img1);
                                cell.setBorder(0);
                                cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                                headTable1.addCell(cell);
                            }
                        } else {
                            AssetManager assetManager = getAssets();
                            InputStream istr = assetManager.open("equitas.png");
                            bmp = BitmapFactory.decodeStream(istr);
                            istr.close();
                            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            img1 = Image.getInstance(stream.toByteArray());
                            PdfPCell cell = new PdfPCell(img1);
                            cell.setBorder(0);
                            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                            headTable1.addCell(cell);
                        }
                    } else {
                        AssetManager assetManager = getAssets();
                        InputStream istr = assetManager.open("fino.png");
                        bmp = BitmapFactory.decodeStream(istr);
                        istr.close();
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        img1 = Image.getInstance(stream.toByteArray());
                        PdfPCell cell = new PdfPCell(img1);
                        cell.setBorder(0);
                        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        headTable1.addCell(cell);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                document.add(headTable1);

                font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15);
                // A leading of 40 points separates the heading from the logo.
                ph = new Phrase(40f, "Customer Details", font);
                Paragraph headerPara = new Paragraph(ph);
                headerPara.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(headerPara);

                // A null mobNo prints as "Mob no: null", since Java string concatenation renders
                // null that way.
                String pdfMobNo = "Mob no: "+mobNo;
                font = FontFactory.getFont(FontFactory.HELVETICA, 13);
                ph = new Phrase(pdfMobNo, font);
                Paragraph headerPara0 = new Paragraph(ph);
                headerPara0.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(headerPara0);

                Chunk glue = new Chunk(new VerticalPositionMark());

                String pdfTxnno = "Trans. ID: "+txnNumber;
                font = FontFactory.getFont(FontFactory.HELVETICA, 13);
                ph = new Phrase(30f, pdfTxnno, font);

                Paragraph headerPara1 = new Paragraph(ph);
                // The VerticalPositionMark glue pushes Transaction Success to the right margin on
                // the same line as the id.
                headerPara1.add(new Chunk(glue));
                headerPara1.add("Transaction Success");
                document.add(headerPara1);


                String headerPara2Text =TransDate+" "+transTime;
                font = FontFactory.getFont(FontFactory.HELVETICA, 13);
                ph = new Phrase(headerPara2Text, font);
                Paragraph headerPara2 = new Paragraph(ph);
                headerPara0.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(headerPara2);

                font = FontFactory.getFont(FontFactory.HELVETICA, 15);
                ph = new Phrase(30f, " ", font);
                document.add(new Paragraph(ph));

                // Four columns: a header row of Card Number (span 2), Transaction Type and Total
                // Amount, then a value row in the same spans.
                PdfPTable headTable = new PdfPTable(4);
                headTable.setWidthPercentage(100);

                setUpBillerTable("Card Number", null, headTable, 2, true);
                setUpBillerTable("Transaction Type", null, headTable, 1, true);
                setUpBillerTable("Total Amount (INR)", null, headTable, 1, true);

                setUpBillerTable(cardNumber, null, headTable, 2, false);
                setUpBillerTable(transactionType, null, headTable, 1, false);
                setUpBillerTable(withdrawlAmount, null, headTable, 1, false);

                document.add(headTable);

               // The withdrawal amount spelled out by NumToWords fills the second column of the
               // next table.
               String words = NumToWords.convert(withdrawlAmount);


                String headerPara3Text = "   Total Amount in Words:";
                // BaseFont.createFont() with no arguments is Helvetica; the label's measured width
                // at 12 pt plus 18 sizes the first column and 519 minus that width the second.
                // Example: a 140-point label gives columns of 158 and 379 points.
                float Heightof1stpara = BaseFont.createFont().getWidthPoint(headerPara3Text, 12);

                PdfPTable headTable7 = new PdfPTable(2);

                float[] columnWidths = new float[]{Heightof1stpara+18, 519 - Heightof1stpara};
                headTable7.setSpacingBefore(3f);
                headTable7.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                headTable7.setTotalWidth(columnWidths);
                headTable7.setLockedWidth(true);

                font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                Phrase ph8 = new Phrase(headerPara3Text, font);
                PdfPCell cell8 = new PdfPCell(ph8);
                cell8.setBorder(Rectangle.NO_BORDER);
                cell8.setPaddingTop(20);
                headTable7.addCell(cell8);

                Font f9 = FontFactory.getFont(FontFactory.HELVETICA, 12);
                Phrase ph9 = new Phrase(words, f9);
                PdfPCell cell9 = new PdfPCell(ph9);
                cell9.setBorder(Rectangle.NO_BORDER);
                cell9.setPaddingTop(20);
                headTable7.addCell(cell9);

                document.add(headTable7);

                String note1 = " Note:";
                float Heightof2ndpara = BaseFont.createFont().getWidthPoint(note1, 12);

                PdfPTable headTable8 = new PdfPTable(2);
                // Same sizing for the note label, with 6 points of slack instead of 18.
                float[] columnWidths2 = new float[]{Heightof2ndpara + 6, 519 - Heightof2ndpara};
                headTable8.setSpacingBefore(10f);
                headTable8.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                headTable8.setTotalWidth(columnWidths2);
                headTable8.setLockedWidth(true);

                font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                Phrase ph10 = new Phrase(note1, font);
                PdfPCell cell10 = new PdfPCell(ph10);
                cell10.setBorder(Rectangle.NO_BORDER);
                headTable8.addCell(cell10);

                String note2 = "This is a computer generated receipt and does not require any physical signature.";
                Font f8 = FontFactory.getFont(FontFactory.HELVETICA, 12);
                Phrase ph8n = new Phrase(note2, f8);
                PdfPCell cell8n = new PdfPCell(ph8n);
                cell8n.setBorder(Rectangle.NO_BORDER);
                headTable8.addCell(cell8n);

                document.add(headTable8);

                // Closing the document writes the remaining content to fos; the finally block then
                // closes the stream even after a failure.
                document.close();
            } catch (Exception e) {
                Crashlytics.logException(e);
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    Crashlytics.logException(e);
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                dialog.dismiss();
            } catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                if (Build.VERSION.SDK_INT < 24) {
                    String tempDir = getCacheDir().getAbsolutePath();
                    File file = new File(tempDir, "Mini ATM Invoice.pdf");
                    if (file.exists()) {
                        Uri uri = FileProvider.getUriForFile(FinoATMTransactionSummary.this, "in.calnoria.fileprovider", file);
                        try {

                            if (!FinoATMTransactionSummary.this.iswhatsapp) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("application/pdf");
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                startActivity(Intent.createChooser(intent, getString(R.string.share_invoice)));
                            } else {
                                Intent sharingIntent = new Intent();
                                Uri waNumber = Uri.parse("smsto:+91" + mobNo);
                                sharingIntent = new Intent(Intent.ACTION_SEND,waNumber);
                                sharingIntent.setType("application/pdf");
                                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                sharingIntent.putExtra("jid", "91" + mobNo + "@s.whatsapp.net");
                                // setPackage restricts the send to the WhatsApp app instead of
                                // offering a chooser.
                                sharingIntent.setPackage("com.whatsapp");
                                startActivity(sharingIntent);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // Shown when no cached invoice file exists.
                        AlertManagerKt.showDismissAlertDialog(FinoATMTransactionSummary.this, "", getResources().getString(R.string.share_unable_receipt));
                    }
                } else {
                    String tempDir = getCacheDir().getAbsolutePath();
                    File file = new File(tempDir, "Mini ATM Invoice.pdf");
                    if (file.exists()) {
                        Uri uri = FileProvider.getUriForFile(FinoATMTransactionSummary.this, "in.calnoria.fileprovider", file);
                        try {

                            if (!FinoATMTransactionSummary.this.iswhatsapp) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("application/pdf");
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                startActivity(Intent.createChooser(intent, getString(R.string.share_invoice)));
                            } else {
                                Intent sharingIntent = new Intent();
                                Uri waNumber = Uri.parse("smsto:+91" + mobNo);
                                sharingIntent = new Intent(Intent.ACTION_SEND,waNumber);
                                sharingIntent.setType("application/pdf");
                                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                sharingIntent.putExtra("jid", "91" + mobNo + "@s.whatsapp.net");
                                sharingIntent.setPackage("com.whatsapp");
                                startActivity(sharingIntent);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    else {
                        AlertManagerKt.showDismissAlertDialog(FinoATMTransactionSummary.this, "", getResources().getString(R.string.share_unable_receipt));
                    }
                }
            } catch (Exception e) {
                try {
                    Crashlytics.logException(e);
                } catch (Exception ee){
                    try {
                        Crashlytics.logException(ee);
                    }
                    catch (Exception eee){
                        Crashlytics.logException(eee);
                    }
                }
            }
        }
    }

    /**
     * Handles messages from mChatService: what 5 shows the connection-error dialog and what 6
     * closes the spinner and any error dialog; other codes are ignored.
     */
    public class PrinterHN320 extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    try {
                        // The work is posted to the main looper, so printerConnectionError always runs
                        // on the UI thread, whatever looper this handler is bound to.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                printerConnectionError();
                            }
                        });

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    break;
                case 6:
                    try {
                        if (progress != null)
                            progress.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {

                        // Closes the error dialog only when it is on screen.
                        if ((dialogprinter != null) && dialogprinter.isShowing()) {
                            dialogprinter.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    break;
            }
        }
    }

    /**
     * Print-button listener. Each tap logs events, rebuilds both printer services with the receipt
     * values current now, passing "0" as a fixed argument, then either asks to enable Bluetooth,
     * whose success clicks this button again, or runs PrinterNew.
     */
    public class ClickEvent implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnSearch) {
                try {
                    String txnCode = transactionType.equalsIgnoreCase("Balance Enquiry") ? "BE" : "CW";
                    MudraApplication.setEventView(new PubsubReqestModel("MATM- " + txnCode + "- Print receipt", "Clicked",
                            getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    FinoATMTransactionSummary.this.mChatService = (
                            new BluetoothChatService(FinoATMTransactionSummary.this,
                                    mHandlernew,
                                    TransactingBank,
                                    transactionType, cardNumber, txnNumber, TransDate, transTime, "0",
                                    accountNumber, balance, withdrawlAmount, Ref_ID));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    mService = new BluetoothService(FinoATMTransactionSummary.this,
                            mHandler,
                            TransactingBank,
                            transactionType, cardNumber, txnNumber, TransDate, transTime, "0",
                            accountNumber, balance, withdrawlAmount, Ref_ID);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mini ATM print invoice", "Clicked",
                            "Mini ATM print invoice");
                } catch (Exception e) {
                }
                try {
                    if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        // Bluetooth is off: ask the user to switch it on
                        if (!mService.isBTopen()) {
                            startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 2);
                        }
                        try {
                            Dialog progressDialog = progress;
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        PrinterNew();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /**
     * Builds a text receipt for message 100005 with arg1 1, using its own centring and padding
     * helpers; inside this class they take precedence over the activity's leftRightAlignbill.
     */
    public class MHandler extends Handler  {

        Context mcontext;

        public MHandler(Context context){
            this.mcontext = context;
        }
        /**
         * Assembles 31 pieces, centred or left/right padded, converts each with the platform
         * default charset and joins them through DataUtils.byteArraysToBytes, then cancels the
         * spinner.
         */
        public void PrintTest(String txnTyp, String Txn_number, String Trans_Date,
                              String Trans_time, String Response_Code, String CardNumber, String Account_no, String
                                      Balance, String TransactionAMt, String Ref_ID) {
            try {
                String topDevider = centeralign(TransactingBank);
                String thankudevider = centeralign("###############################");
                String companyName = centeralign(PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString("company_name_first","Acme Payments"));
                String companyNameSecond = centeralign(PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString("company_name_second",""));
                String company_address = centeralign("Harbor Tech Centre");
                String company_address1 = centeralign("Unit 4 & 5, Block-9");
                String company_address2 = centeralign("Sampleville 000 000");
                // The hotline number is read through mcontext, the context given to the
                // constructor.
                String HotLine = centeralign("Hot Line:" + PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER));
                String middleDevider = centeralign(".............................."); //30 dot required
                String template = centeralign(txnTyp);
                String blankspace = centeralign("                              ");
                String CardNumber_row = leftRightAlignbill("Card Number", CardNumber);
                String txnNo_row = leftRightAlignbill("Txn No", Txn_number);
                String Ref_Id_row = leftRightAlignbill("Ref ID", Ref_ID);
                String TranDate_row = leftRightAlignbill("Trans Date", Trans_Date);
                String TransTime_row = leftRightAlignbill("Trans time", Trans_time);
                String AcnoNumber_row = "";
                if (Account_no != null && Account_no.length() > 0) {
                    AcnoNumber_row = leftRightAlignbill("Account No.", Account_no);
                }
                String TranType = leftRightAlignbill("Trans Type", txnTyp);
                String TxnStatus = leftRightAlignbill("Txn Status", "Successful");
                String middleDevider1 = centeralign("..............................");
                String TransAmount = "";
                // The amount line is built for withdrawals and the balance line for enquiries; the
                // other stays empty and contributes no bytes.
                if (!txnTyp.equalsIgnoreCase("Balance Enquiry")) {
                    TransAmount = leftRightAlignbill("Amount", "Rs. "+ TransactionAMt);
                }
                String AC_Balance1 = "";
                if (txnTyp.equalsIgnoreCase("Balance Enquiry")) {
                    AC_Balance1 = leftRightAlignbill("A/C Bal.", "Rs. "+ Balance);
                }

                // This text is far longer than 31 characters, so it comes back unpadded with only
                // a newline added.
                String footr_row1 = leftRightAlignbill("If you have any concern regarding the above" +
                        " mentioned detail please contact to your bank", "");
                String blankspace1 = centeralign("                              ");
                String middleDevider_01 = centeralign("..............................");
                String footer_01 = centeralign("                              ");
                String footr_row = centeralign("                              ");
                String footr_row3 = centeralign("xxxx Customer Copy xxxx");
                String footr_row4 = centeralign("Thank you!!");
                String footr_row5 = centeralign("                              ");
                String blankspace2 = centeralign("                              ");
                DataUtils.byteArraysToBytes(new byte[][]{
                        topDevider.getBytes(),
                        thankudevider.getBytes(),
                        companyName.getBytes(),
                        companyNameSecond.getBytes(),
                        company_address.getBytes(),
                        company_address1.getBytes(),
                        company_address2.getBytes(),
                        HotLine.getBytes(),
                        template.getBytes(),
                        middleDevider.getBytes(),
                        blankspace.getBytes(),
                        CardNumber_row.getBytes(),
                        txnNo_row.getBytes(),
                        Ref_Id_row.getBytes(),
                        TranDate_row.getBytes(),
                        TransTime_row.getBytes(),
                        AcnoNumber_row.getBytes(),
                        TranType.getBytes(),
                        TxnStatus.getBytes(),
                        middleDevider1.getBytes(),
                        AC_Balance1.getBytes(),
                        TransAmount.getBytes(),
                        footr_row1.getBytes(),
                        blankspace1.getBytes(),
                        middleDevider_01.getBytes(),
                        footer_01.getBytes(),
                        footr_row.getBytes(),
                        footr_row3.getBytes(),
                        footr_row4.getBytes(),
                        footr_row5.getBytes(),
                        blankspace2.getBytes()
                });
                if (progress!=null) {
                    progress.cancel();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }

        /**
         * Centres text shorter than 26 characters in a 30-column line by adding (30 - length) / 2
         * spaces on each side; example: "Thank you!!" (11 characters) gets 9 spaces each side, 29
         * in all, the odd space dropped. Longer text is returned as is; both cases end with a
         * newline.
         */
        public String centeralign(String LineText) {
            try {
                String stringText = "";

                if (LineText.length() < 26) {
                    int msglength = 30 - LineText.length();
                    String padding = msglength / 2 == 0 ? new String(new char[msglength / 2]).replace("\0", " ")
                            : new String(new char[msglength / 2]).replace("\0", " ");

                    String paddedtext = padding + LineText + padding;

                    stringText = paddedtext + "\n";
                } else {
                    stringText = LineText + "\n";
                }
                return stringText;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return null;
        }

        /**
         * Same padding as the activity's helper but ending in a newline: "Trans Type" (10) and
         * "Balance Enquiry" (15) get 6 spaces for 31 characters plus the newline. A null argument
         * throws and null is returned.
         */
        public String leftRightAlignbill(String Lefttext, String Righttext) {
            try {

                String stringText = "";
                String paddedtext = "";

                stringText = Lefttext + Righttext;

                if (stringText.length() < 31) {

                    int msglength = 31 - (Lefttext.length() + Righttext.length());
                    paddedtext = new String(new char[msglength]).replace("\0", " ");

                    stringText = Lefttext + paddedtext + Righttext;
                }

                return stringText + "\n";

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return null;

        }

        // Prints the receipt once the printer reports state 1 for message 100005
        @Override
        public void handleMessage(Message msg)  {

            switch (msg.what) {
                case 100005:
                    try {

                        switch (msg.arg1) {
                            case 1:
                                // The receipt values are read from the activity's fields at the
                                // moment the message arrives.
                                PrintTest(transactionType, txnNumber, TransDate, transTime,
                                        responceCode, cardNumber, accountNumber, balance, withdrawlAmount, Ref_ID);
                                break;
                        }
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                    break;
            }

        }
    }

    /**
     * Adapter for the printer chooser rows; each getView call inflates a row view and sets the
     * row's image and title.
     */
    public class PrinterModelAdapter extends BaseAdapter {
        Context mcontext;
        private final Context mContext;
        private final ArrayList<PrinterModel> list;
        private final LayoutInflater inflater;

        public PrinterModelAdapter(Context mContext, ArrayList<PrinterModel> list) {
            this.mContext = mContext;
            this.list = list;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                View view = inflater.inflate(R.layout.activity_popup_window_sms, null);
                ImageView itemImage = (ImageView) view.findViewById(R.id.smsListItemImage);
                TextView itemText = (TextView) view.findViewById(R.id.smsListItemText);
                View divider = view.findViewById(R.id.divider);
                // no divider below the last item
                if (list.size() - 1 == position) {
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
                itemImage.setImageResource(list.get(position).getImageResourse());
                itemText.setText(list.get(position).getTitle());
                return view;
            } catch (Exception e) {
                Crashlytics.logException(e);
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
    /**
     * Same key as the string literals used elsewhere for the saved printer address.
     */
    private static final String LastConnectedPrinterKey = "Last connected printer1";
    /**
     * Matches the literal request code 1 handled in onActivityResult.
     */
    private static final int REQUEST_CONNECT_DEVICE = 1;
    private static final int REQUEST_ENABLE_BT = 2;
    /**
     * Equals REQUEST_CONNECT_DEVICE_INSECURE, so this result goes to connectDevice.
     */
    private static final int REQUEST_MANUAL_CONNECT_DEVICE = 4;

    /**
     * Printer path for chooser row 0. onPreExecute shows the spinner with a two-minute timeout;
     * doInBackground opens the device list when nothing is saved, otherwise starts discovery and
     * either connects to the saved printer or, when the address is neither discovered nor bonded,
     * posts the retry / change-device dialog to the main thread.
     */
    public class HN320 extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                if (progress != null) {
                    progress.show();
                    try {
                        if (dialogprinter != null && dialogprinter.isShowing()) {
                            dialogprinter.dismiss();
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (!isFinishing()) {
                                    if (progress != null && progress.isShowing()) {
                                        progress.cancel();
                                        printerConnectionError();
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    };
                    new Handler().postDelayed(runnable, 120000); //time in milliseconds
                }

            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        @Override
        public Void doInBackground(Void... arg0) {

            try {
                iOption = 1;
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(mContext);
                String address = settings.getString(LastConnectedPrinterKey, "");
                if (address.equalsIgnoreCase("")) {
                    Intent serverIntent = new Intent(getBaseContext(), DeviceListActivity.class);
                    // A device chosen here returns with code 4 and goes through connectDevice.
                    startActivityForResult(serverIntent, REQUEST_MANUAL_CONNECT_DEVICE);
                    try {
                        if (progress != null) {
                            if (progress.isShowing()) {
                                progress.dismiss();
                            }
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    return null;
                } else if (!address.equalsIgnoreCase("")) {
                    try {
                        doDiscovery();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    // mNewDevicesList is filled only by DeviceDiscoveryReceiver, and only with
                    // devices that are not bonded. If the saved address is neither in it nor
                    // bonded, no direct connect is made; the retry / change-device dialog is shown
                    // instead.
                    if (!mNewDevicesList.contains(address) && !(mService != null && mService.getDevByMac(address) != null && mService.getDevByMac(address).getBondState() == BluetoothDevice.BOND_BONDED)) {
                        // Dialog work is posted to the main looper because doInBackground runs on
                        // a worker thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                FinoATMTransactionSummary.this.builder2 = (
                                        AlertManagerKt.printerDialog(mContext,
                                        FinoATMTransactionSummary.this.getString(R.string.connection_prob),
                                        getString(R.string.dilaog_new), "Retry",
                                        getString(R.string.change_device), (retry) -> {

                                            // Retry repeats the spinner, timeout and routing of
                                            // onPrinterDialogChoice's retry, storing the looked-up
                                            // device in device.
                                            if (retry) {
                                                try {
                                                    if (progress != null) {
                                                        progress.show();
                                                    }

                                                    try {
                                                        if (dialogprinter != null && dialogprinter.isShowing()) {
                                                            dialogprinter.dismiss();
                                                        }
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                    Runnable runnable = new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                if (!isFinishing()) {
                                                                    if (progress != null && progress.isShowing()) {
                                                                        progress.cancel();
                                                                        printerConnectionError();
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                            }
                                                        }
                                                    };
                                                    new Handler().postDelayed(runnable, 120000); //time in milliseconds
                                                } catch (Exception ex) {
                                                    Crashlytics.logException(ex);
                                                }
                                                // settings is the preference object read at the
                                                // start of doInBackground; the address is read again
                                                // when the button is pressed, so a change made
                                                // meanwhile is seen.
                                                String address = settings.getString(LastConnectedPrinterKey, "");
                                                try {
                                                    BluetoothDevice device = mService.getDevByMac(address);
                                                    try {
                                                        BluetoothClass bluetoothClass = device.getBluetoothClass();
                                                        String substring = address.substring(0, 9);
                                                        if (substring.equalsIgnoreCase("00:04:3E:")) {
                                                            iOption = 1;
                                                            FinoATMTransactionSummary.this.mChatService.connect(device);
                                                        } else if (substring.equalsIgnoreCase("DC:0D:30:")
                                                                || substring.equalsIgnoreCase("00:1B:10:")
                                                                || bluetoothClass.toString().equalsIgnoreCase("4d5e1a")
                                                                || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter")
                                                                || mService.getDevByMac(address).getName().contains("MT58OP")
                                                                || mService.getDevByMac(address).getName().contains("MT580P-LE")
                                                                || mService.getDevByMac(address).getName().contains("MT580P")
                                                                || mService.getDevByMac(address).getName().contains("MT58OP-LE")) {
                                                            try {
                                                                mHoinPrinter = HoinPrinter.getInstance(FinoATMTransactionSummary.this, 1, FinoATMTransactionSummary.this);
                                                                mHoinPrinter.switchType(false);
                                                                try {
                                                                    if (mService != null) {
                                                                        FinoATMTransactionSummary.this.device = mService.getDevByMac(address);
                                                                    }
                                                                } catch (Exception ex) {
                                                                    Crashlytics.logException(ex);
                                                                }


                                                                mHoinPrinter.connect(address);
                                                            } catch (Exception ex) {
                                                                Crashlytics.logException(ex);
                                                            }
                                                        } else {
                                                            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this);
                                                            settings.edit().putString(LastConnectedPrinterKey, "").apply();
                                                            Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                                            try {
                                                                if (progress != null) {
                                                                    if (progress.isShowing()) {
                                                                        progress.dismiss();
                                                                    }
                                                                }
                                                            } catch (Exception ex) {
                                                                Crashlytics.logException(ex);
                                                            }
                                                        }
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                } catch (Exception ex) {
                                                    Crashlytics.logException(ex);
                                                }


                                            } else {
                                                //Check if bluetooth is open
                                                if (!mService.isBTopen()) {
                                                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                                    startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                                                    try {
                                                        if (FinoATMTransactionSummary.this.builder2 != null) {
                                                            FinoATMTransactionSummary.this.builder2.dismiss();
                                                        }
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                    return null;
                                                } else {
                                                    try {
                                                        if (FinoATMTransactionSummary.this.builder2 != null) {
                                                            FinoATMTransactionSummary.this.builder2.cancel();
                                                        }
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                    Intent serverIntent = new Intent(FinoATMTransactionSummary.this, DeviceListActivity.class);
                                                    startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
                                                    try {
                                                        if (progress != null) {
                                                            if (progress.isShowing()) {
                                                                progress.dismiss();
                                                            }
                                                        }
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                    return null;

                                                }
                                            }
                                            return null;
                                        }));
                                // Both services are stopped before the dialog is shown, as in
                                // printerConnectionError.
                                try {
                                    if (FinoATMTransactionSummary.this.mChatService != null) {
                                        FinoATMTransactionSummary.this.mChatService.stop();
                                    }
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                try {
                                    if (mService != null) {
                                        mService.stop();
                                    }
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                // builder2 becomes the shown dialog only when none is cached.
                                if (dialogprinter == null) {
                                    dialogprinter = FinoATMTransactionSummary.this.builder2;
                                }
                                if (dialogprinter != null && FinoATMTransactionSummary.this.isInResumeStateActivity) {
                                    if (!isFinishing()) {
                                        dialogprinter.show();
                                    }
                                }
                            }
                        });
                        // Ends the background work here. The direct connect below runs only when
                        // the saved address was found by discovery or is bonded.
                        return null;
                    }
                    try {
                        // Known address: routed as in connectDevice, from the worker thread.
                        BluetoothDevice deviceNew = mService.getDevByMac(address);

                        try {
                            BluetoothClass bluetoothClassnew = deviceNew.getBluetoothClass();
                            String substringnew = address.substring(0, 9);
                            if (substringnew.equalsIgnoreCase("00:04:3E:")) {
                                iOption = 1;
                                FinoATMTransactionSummary.this.mChatService.connect(deviceNew);
                            } else if (substringnew.equalsIgnoreCase("DC:0D:30:")
                                    || substringnew.equalsIgnoreCase("00:1B:10:")
                                    || bluetoothClassnew.toString().equalsIgnoreCase("4d5e1a")
                                    || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter")
                                    || mService.getDevByMac(address).getName().contains("MT58OP")
                                    || mService.getDevByMac(address).getName().contains("MT580P-LE")
                                    || mService.getDevByMac(address).getName().contains("MT580P")
                                    || mService.getDevByMac(address).getName().contains("MT58OP-LE")) {
                                try {
                                    mHoinPrinter = HoinPrinter.getInstance(FinoATMTransactionSummary.this, 1, FinoATMTransactionSummary.this);
                                    mHoinPrinter.switchType(false);
                                    try {
                                        if (mService != null) {
                                            FinoATMTransactionSummary.this.device = mService.getDevByMac(address);
                                        }
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                    mHoinPrinter.connect(address);
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                            } else {
                                // The toast and spinner changes are posted to the main looper
                                // because this code runs on the worker thread.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this);
                                        settings.edit().putString(LastConnectedPrinterKey, "").apply();
                                        Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                        try {
                                            if (progress != null) {
                                                if (progress.isShowing()) {
                                                    progress.dismiss();
                                                }
                                            }
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                        }
                                    }
                                });

                                return null;
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Nothing happens on completion; outcomes are handled inside doInBackground, by the
            // posted runnables and by the printer callbacks.
            super.onPostExecute(result);
        }

    }
    /**
     * Collects non-bonded devices reported during discovery into mNewDevicesList, and cancels
     * discovery when the finished broadcast arrives while mService still reports discovering.
     */
    public class DeviceDiscoveryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                String action = intent.getAction();

                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    // The found device is also written to the shared device field.
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                        mNewDevicesList.add(device.getAddress());
                    }

                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)
                        && mService.isDiscovering()) {
                    mService.cancelDiscovery();
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

}
