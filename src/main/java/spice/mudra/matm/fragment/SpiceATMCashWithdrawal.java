/*
 * Runs the micro-ATM cash-withdrawal screen. It checks a customer mobile number and amount, then
 * starts a withdrawal through the device type held in SpiceATMActivity.matmType, which the spinner
 * sets to FINO, DORVAFEN, K206 or MINI MAGIC. For FINO, getFinoCWCredentials posts
 * transactionInitApp; onResult opens MainTransactionActivity from the reply, and onActivityResult
 * reads the encrypted outcome. MINI MAGIC and K206 post the init URL, match a paired Bluetooth
 * reader, activate the account and run PaymentInitialization, which reports to transactionHandler.
 * DORVAFEN posts the same init URL and then drives MosCallback, which reports to
 * onResult(ResultData). Each outcome opens FinoATMTransactionSummary or an alert, and most write
 * isTxnDone and service_land_time to the default preferences, which the next start reads for its
 * analytics timing.
 */
package spice.mudra.matm.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.ralvario.finosdk.activity.DeviceSettingActivity;
import com.ralvario.finosdk.activity.EmvFileDownloadActivity;
import com.ralvario.finosdk.activity.MainTransactionActivity;
import com.ralvario.finosdk.encryption.AES_BC;
import com.ralvario.finosdk.models.ErrorSingletone;
import com.google.gson.Gson;
import com.rennetix.lib.Currency;
import com.rennetix.lib.MosCallback;
import com.rennetix.lib.ResultData;
import com.rennetix.lib.TransactionResult;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.raltevan.sdk.auth.AccountValidator;
import com.raltevan.sdk.payment.PaymentInitialization;
import com.raltevan.sdk.vo.response.ICCTransactionResponse;
import com.tordaza.TordaZa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ps.module.location.LocationData;

import in.calnoria.R;
import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.activity.BannerDialog;
import spice.mudra.activity.DorvafenDeviceUpdateActivity;
import spice.mudra.activity.DorvafenSuccessUpdate;
import spice.mudra.activity.NotificationWebView;
import spice.mudra.application.MudraApplication;
import spice.mudra.matm.activity.FinoATMTransactionSummary;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.model.BannerList;
import spice.mudra.rennetix.RennetixChipTransSuccess;
import spice.mudra.rennetix.RennetixSwipeTransSuccess;
import spice.mudra.paynear.Utils;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.MatmCustomDialog;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * One instance fills many roles: reply handler for every network post, click listener for the
 * proceed button and the four amount tiles, spinner listener, the SDK's TransactionResult and the
 * campaign poll callback. All those results therefore meet in the fields below, and the order in
 * which they arrive decides what those fields hold when the next step reads them.
 */
public class SpiceATMCashWithdrawal extends Fragment implements VolleyResponse, View.OnClickListener, AdapterView.OnItemSelectedListener, TransactionResult, AddaPollCallBack {

    /**
     * Constant false. The DORVAFEN branch of onResult copies it into isFirmwareUpdate and
     * isKeyInjectionUpdate, so both start false after an init reply and stay false until
     * startProcess sets them true.
     */
    private final boolean isFirmwareUpdateRequest = false;
    public ImageView ivOffer;
    private RelativeLayout frameLayout;
    private EditText mobileNo, transaction_amt;
    private ImageView mobleNumberTick;
    private Button btnStartCapture;
    LinearLayout llATM;
    private LinearLayout layout_1, layout_2, layout_3, layout_4, bankService;
    private LinearLayout offerServices;
    private RelativeLayout serviceOfferOne, serviceOfferTwo, serviceOfferThree;
    private TextView offerTxtOne, offerTxtTwo, offerTxtThree, plus_500, plus_1000, plus_2000, plus_5000, offerKnowMore, offerKnowMoreTwo;
    TextView processText;
    LinearLayout llSpinner;
    Spinner pairedSpinnerSelectProvider;
    private View mView;
    private RelativeLayout outLay, constraintToolTip;
    private TextView serviceFeasiblity, tvTips;
    TextView amountdecl, robotoRegularTextView;
    ArrayList<String> device;
    ArrayList<Integer> flags;
    Spinner spinnerAtm;
    MosCallback moscCallback;
    RelativeLayout ll_cardamount, amount_text;
    private View view;
    /**
     * The two text watchers keep mobNumberFilled and amountFilled, and together the two decide
     * when the proceed button appears. isAfterApiResponse is set when the init reply comes before
     * a reader address is known. setBluetoothEnablility then starts account activation as soon as
     * it finds an address, and clears the flag before doing so.
     */
    private boolean mobNumberFilled, amountFilled, isAfterApiResponse;
    /**
     * Ensures the tooltip logic in the mobile-number focus listener runs at most once per fragment
     * instance, on the first focus gain only.
     */
    private boolean isExecuted = false;
    /**
     * displayViews clears this when the chosen service is switched off, and no code here sets it
     * back to true. The watchers test it only on their filled paths; their other paths show the
     * button without checking it.
     */
    private boolean showCaptureButton = true;
    /**
     * True while the progress panel covers the form for a device transaction. The keyboard layout
     * listener then leaves frameLayout hidden when the keyboard closes. The handlers clear it when
     * they bring the form back.
     */
    boolean showKeyborad;
    /**
     * transactionId comes from udf1 of the FINO init reply, and merchantRefNumber from the payload
     * of the other init reply. onClick clears each one before a new init, so a reference from an
     * earlier attempt is not sent again. requestEncryption is the key passed later to
     * decryptDecode, appKey and pin feed account activation, and bankLogo goes to the summary
     * screen.
     */
    private String headerEncryption = "", requestEncryption = "", transactionId = "", merchantRefNumber = "", appKey = "", pin = "", bankLogo = "";
    private BalanceUpdate updateBal;
    /**
     * MAC address of the paired reader whose name matched the first listed device. It is empty
     * when no reader was found, and the activation paths then show the no-device alert instead.
     */
    private String deviceMACAddress = "";
    /**
     * Set to 1 inside the paired-device loop of setBluetoothEnablility and passed to
     * initiateTransaction. It keeps the int default 0 when no device is paired at all.
     */
    private int deviceCommMode;
    private PaymentInitialization initialization;
    private Set<BluetoothDevice> pairedDevices;
    /**
     * Rebuilt on every lookup. The placeholder Select Device sits at index 0, so the first real
     * device name is at index 1.
     */
    private ArrayList<String> list;

    /**
     * Request code passed with the system prompt that asks the user to switch Bluetooth on.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * deviceName is overwritten by every paired-device loop and holds the last name checked.
     * device_MAC_Add holds a device name, the first match after the placeholder, and not an
     * address.
     */
    private String device_MAC_Add, deviceName;

    CustomDialogNetworkRequest request;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    FrameLayout frameContainer;
    Context mContext;
    private SharedPreferences pref;
    private List<String> getOffers;

    /**
     * Payload of a successful DORVAFEN init reply. initiateProcess reads pin, appKey,
     * merchantRefNum and orderId from it, and the update screen receives it as text. It stays null
     * until such a reply arrives, and any use before that throws.
     */
    JSONObject dorvafenJson;
    /**
     * First paired name containing MP-, found by getDorvafenDeviceName. It is kept between
     * attempts, and initiateProcess appends it to client_id to form the SDK user name.
     */
    private String dorvafenDeviceName = "";
    /**
     * isFirmwareUpdate and isKeyInjectionUpdate select which stage onResult(ResultData) is in. The
     * two Checked flags record the stages that have passed and go to DorvafenDeviceUpdateActivity
     * as extras.
     */
    boolean isFirmwareUpdate, isKeyInjectionUpdate, isKeyInjectionChecked, isFirmwareChecked;
    /**
     * One value serves as the K206 spinner text and as the matmType and MATM_SERVICE_SELECTED
     * value for that service. Every comparison against it ignores case.
     */
    private String k206 = "K206";
    /**
     * Up to four preset amounts, split from a pipe-separated preference in displayViews and read
     * by the amount tile clicks in onClick.
     */
    private String[] denomiList;
    ImageView imgMobileNumber;
    LinearLayout llSelectChipType;
    RelativeLayout rlUpdateEmv;
    RadioGroup rgChip;
    RadioButton rbChip, rbSwipe;
    TextView updateEmv, emvNote, txtSelectCard;
    /**
     * FINO card mode. Both FINO posts send serviceId 171 when isChip is true and 156 otherwise.
     * The radio buttons, showFinoEmv and the swipe dialog set it.
     */
    boolean isChip = true, isSwipe = false;
    ArrayList<BannerList> urlList = new ArrayList<>();

    RelativeLayout progressLayout;

    public SpiceATMCashWithdrawal() {
        // Required empty public constructor
    }


    /**
     * Builds the screen in a fixed order. First the image options, then the device and flags
     * lists, then initViews, which wraps those lists in the spinner adapter. After that come
     * displayViews for the current type, the network helper and the keyboard listener. Each step
     * has its own try, so a failing step is logged and the later steps run on whatever state
     * exists.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.spice_atm_transaction, container, false);
        try {
            imageLoader = ImageLoader.getInstance();
            // The banner placeholder shows while an image loads and when it fails. Images are
            // cached in memory and on disk and stretched to fit their view.
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .showImageOnLoading(R.drawable.placeholder_bannner)
                    .showImageOnFail(R.drawable.placeholder_bannner)
                    .cacheOnDisk(true).considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .build();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // mContext and pref must be set before initViews, which reads both. onAttach has
            // already set mContext, and it is set again here.
            mContext = getActivity();
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            try {
                // Autofill is switched off for the whole window on API 26 and later, the first
                // level where setImportantForAutofill exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getActivity().getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Container that startProcess hands to the SDK for the signature view.
            frameContainer = view.findViewById(R.id.frameContainer);
            device = new ArrayList<>();
            flags = new ArrayList<>();

            // Spinner entries come from visibility flags. device and flags are parallel lists, so
            // every add to one needs a matching add to the other, or the adapter draws the wrong
            // icon or reads past the end. With fino Y, payswiff N, dorvafen Y and k206 Y, the list
            // is the fino text, the dorvafen text, then K206.
            if (pref.getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")
                    && pref.getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                // The label is configurable, but onItemSelected maps an entry to FINO only when it
                // reads fino bank, ignoring case. Any other unmatched text becomes MINI MAGIC.
                device.add(pref.getString("matm_fino_service_text", "")); //FINO Bank
                device.add(pref.getString("matm_payswiff_service_text", "")); //Mini Magic
                flags.add(R.drawable.fino_ico);
                flags.add(R.drawable.mini_magic);
            } else if (pref.getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")) {
                device.add(pref.getString("matm_fino_service_text", "")); //FINO Bank
                flags.add(R.drawable.fino_ico);
            } else if (pref.getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                device.add(pref.getString("matm_payswiff_service_text", "")); //Mini Magic
                flags.add(R.drawable.mini_magic);
            } else {
                // When neither fino nor payswiff is on, the literal FINO Bank entry is used, so
                // the spinner always has a first entry and that entry maps to FINO.
                device.add("FINO Bank");
                flags.add(R.drawable.fino_ico);
            }

            // The Dorvafen entry is appended after the fino and payswiff entries. onItemSelected
            // recognises it only when the configured text is "DORVAFEN", ignoring case.
            if (pref.getString("MATM_DORVAFEN_SERVICE_VISIBILITY", "").equalsIgnoreCase("Y")) {
                device.add(pref.getString("MATM_DORVAFEN_SERVICE_TEXT", "")); //DORVAFEN DEVICE
                flags.add(R.drawable.dorvafen_device);
            }

            //K206
            if (pref.getString("matm_pswif_k206_vis", "").equalsIgnoreCase("Y")) {
                // Added under the constant text so the K206 test in onItemSelected matches it. It
                // reuses the DORVAFEN icon.
                device.add(k206);
                flags.add(R.drawable.dorvafen_device);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            initViews(view);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Runs with the type already held in SpiceATMActivity, before any spinner callback.
            // For reader types it also starts a Bluetooth lookup.
            displayViews(SpiceATMActivity.matmType);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The dialog-based requester used by initializeSDK. initializeSDK creates it again if
            // this step failed.
            request = new CustomDialogNetworkRequest(this, mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The listener runs on every layout pass of the scroll view, which includes each time
            // the keyboard opens or closes.
            final View activityRootView = view.findViewById(R.id.scrollView);
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    activityRootView.getWindowVisibleDisplayFrame(r);
                    // The visible frame ends at r.bottom, and the gap below it counts as the
                    // keyboard when it is more than 15% of the root height. With a 2000 px root
                    // and r.bottom at 1400, the gap is 600, above the 300 limit, so frameLayout is
                    // hidden. With r.bottom at 2000 the gap is 0 and the else branch runs.
                    int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;
                    if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                        frameLayout.setVisibility(View.GONE);
                    } else {
                        // While a transaction's progress panel is up, showKeyborad is true and
                        // frameLayout stays hidden even after the keyboard closes.
                        if (!showKeyborad) {
                            frameLayout.setVisibility(View.VISIBLE);
                        }
                        // Moving focus to the proceed button takes it out of the text fields once
                        // the keyboard has closed, so the fields do not grab focus back.
                        btnStartCapture.setFocusableInTouchMode(true);
                        btnStartCapture.setFocusable(true);
                        btnStartCapture.requestFocus();
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }

    /**
     * Receives the reply from AccountValidator.accountActivation. Message 1018 starts the device
     * transaction through PaymentInitialization, which sends its own messages to
     * transactionHandler. Message 1019 only brings the form back.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // account activation result: start the transaction on the paired device
            if (msg.what == 1018 && null != mBluetoothAdapter) {
                // Bluetooth discovery is cancelled before the SDK connects to the paired reader.
                mBluetoothAdapter.cancelDiscovery();
                try {
                    // Both coordinates start at 0.0 and stay 0.0 when the stored text does not
                    // parse. The stored default, "0", also parses to 0.0.
                    Double lat = 0.0;
                    Double lon = 0.0;
                    String latitude = pref.getString(Constants.LATITUDE_LOCATION, "0");
                    String longitude = pref.getString(Constants.LONGITUDE_LOCATION, "0");
                    try {
                        lat = Double.parseDouble(latitude);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        lon = Double.parseDouble(longitude);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // The address comes from setBluetoothEnablility. If there is none, or the
                    // fragment has lost its activity, no transaction starts and the no-device
                    // alert is shown.
                    if (deviceMACAddress != null && deviceMACAddress.length() > 0 && getActivity() != null) {
                        // A fresh PaymentInitialization is created for each activation reply and
                        // kept in the field.
                        initialization = new PaymentInitialization(getActivity(), getActivity().getApplication(), "Spice Money");
                        long time = pref.getLong(Constants.LOCATION_TIME, 0);
                        // accuracy_location is parsed without a try of its own. Text that is not a
                        // number throws NumberFormatException, which the RuntimeException catch
                        // below logs, and the attempt ends without a transaction or an alert.
                        float accuracy = Float.parseFloat(pref.getString("accuracy_location", "0.0"));
                        LocationData locationData = new LocationData("QuadaLinApp", lat, lon, accuracy, time);

                        // The two calls differ only in the model text, K206 or C-ME30S, chosen
                        // from the stored service; every type other than K206 uses C-ME30S. The
                        // amount is reformatted by Utils.getAmountFormat. merchantRefNumber from
                        // the init reply is passed in two positions.
                        if (pref.getString(Constants.MATM_SERVICE_SELECTED, "").equalsIgnoreCase(k206))
                            initialization.initiateTransaction(transactionHandler,
                                    "K206",
                                    deviceMACAddress,
                                    Utils.getAmountFormat(transaction_amt.getText().toString()),
                                    "MICROATM",
                                    "POS",
                                    pref.getString(Constants.MOBILENUMBER_USER, ""),
                                    null,
                                    locationData,
                                    merchantRefNumber,
                                    null,
                                    deviceCommMode,
                                    merchantRefNumber,
                                    null,
                                    null);
                        else
                            initialization.initiateTransaction(transactionHandler,
                                "C-ME30S",
                                deviceMACAddress,
                                Utils.getAmountFormat(transaction_amt.getText().toString()),
                                "MICROATM",
                                "POS",
                                pref.getString(Constants.MOBILENUMBER_USER, ""),
                                null,
                                locationData,
                                merchantRefNumber,
                                null,
                                deviceCommMode,
                                merchantRefNumber,
                                null,
                                null);
                    } else {
                        alertMessage(getString(R.string.bluetooth_none_found));
                    }

                } catch (RuntimeException e) {
                    Crashlytics.logException(e);
                }
            }

            // Message 1019 only hides the progress panel and shows the form again. No event is
            // logged for it.
            if (msg.what == 1019) {
                try {
                    llATM.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    llATM.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    Crashlytics.logException(e);
                }
            }
        }
    };

    /**
     * Receives progress and outcome messages from PaymentInitialization. The outcome codes (1008;
     * 1001 or 1003; 1032, 1002 or 1004; and -1) each log an analytics event, set isTxnDone and
     * reset service_land_time. Codes 1034 and -2 only show progress text. msg.obj is cast to
     * String for 1008, -1 and -2 and to ICCTransactionResponse for the success and decline codes,
     * so each branch's cast must match what the SDK sends.
     */
    @SuppressLint("HandlerLeak")
    private final Handler transactionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The device label for analytics comes from cash_device_selected, not from
            // MATM_SERVICE_SELECTED, which decides the model and the init flags.
            String deviceSelected = pref.getString("cash_device_selected", "");
            // For 1008 the form comes back first, then the String reason is logged and shown in an
            // alert.
            if (msg.what == 1008) {
                try {
                    llATM.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    llATM.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    Crashlytics.logException(e);
                }
                try {
                    MudraApplication.setEventView(new PubsubReqestModel("MATM- CW Txn", "Processed", getClass().getSimpleName(), (String) msg.obj, deviceSelected, 0f, "Fail"));
                    KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- CW");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                } finally {
                    // Placed in finally so isTxnDone and the landing time are written even when
                    // analytics throws. The next init reads both to decide its landed event and
                    // the elapsed time, and every outcome branch below repeats this pair.
                    pref.edit().putBoolean("isTxnDone", true).apply();
                    pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                }
                try {
                    TordaZa.logEvent("MATM- CW Txn Fail");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                alertMessage((String) msg.obj);
            } else if (msg.what == 1001 || msg.what == 1003) {
                // successful transaction
                showKeyborad = false;
                try {
                    llATM.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    llATM.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    Crashlytics.logException(e);
                }

                try {
                    // The success event sends an empty reason. The failure branches send the
                    // message text instead.
                    MudraApplication.setEventView(new PubsubReqestModel("MATM- CW Txn", "Processed", getClass().getSimpleName(), "", deviceSelected, 0f, "Success"));
                    KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- CW");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                } finally {
                    pref.edit().putBoolean("isTxnDone", true).apply();
                    pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                }

                try {
                    TordaZa.logEvent("MATM- CW Txn Success");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Asks the hosting activity, stored as updateBal in onAttach, to refresh its
                    // balance.
                    updateBal.updateBalance(true);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    Intent intent = new Intent(mContext, FinoATMTransactionSummary.class);
                    // On success msg.obj is an ICCTransactionResponse. It goes whole to the
                    // summary screen as JSON under vo, with RES_CODE 0, the typed mobile number
                    // and merchantRefNumber as REF_ID.
                    ICCTransactionResponse irp = (ICCTransactionResponse) msg.obj;
                    intent.putExtra("vo", new Gson().toJson(irp));
                    intent.putExtra("TXN_TYPE", "Cash Withdrawal");
                    intent.putExtra("MATM_TXN_TYPE", "MICRO_ATM");
                    intent.putExtra("RES_CODE", "0");
                    intent.putExtra("MOBILE_NUMBER", mobileNo.getText().toString());
                    intent.putExtra("REF_ID", merchantRefNumber);
                    intent.putExtra("ACC_NUMBER", "");
                    intent.putExtra("bankLogo", bankLogo);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // Success analytics use merchantRefNumber as the transaction ID, and the decline
                // branch below sends NA. The amount is the typed text converted by
                // convertStringToDouble.
                try {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("Service Name", "Mini Magic");
                    properties.put("Amount", KotlinCommonUtilityKt.convertStringToDouble(transaction_amt.getText().toString()));
                    properties.put("Transaction Status", "S");
                    properties.put("Transaction ID", merchantRefNumber);
                    properties.put("Mode", "App");
                    properties.put("Click Status", "Y");
                    properties.put("Service enable", "Y");
                    KotlinCommonUtilityKt.trackEvents(Constants.MATM_TRANS_NETCORE, properties);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (msg.what == 1032 || msg.what == 1002 || msg.what == 1004) {
                // transaction declined by the host
                try {
                    showKeyborad = false;
                    // A decline keeps the progress panel up with the host message. The alert's
                    // close callback in alertMessage is what brings the form back.
                    ICCTransactionResponse irp = (ICCTransactionResponse) msg.obj;

                    try {
                        llATM.setVisibility(View.GONE);
                        frameLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);
                        processText.setText(irp.getResponseMessage());
                    } catch (Exception e) {
                        llATM.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        Crashlytics.logException(e);
                    }

                    try {
                        MudraApplication.setEventView(new PubsubReqestModel("MATM- CW Txn", "Processed", getClass().getSimpleName(), irp.getResponseMessage(), deviceSelected, 0f, "Fail"));
                        KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- CW");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    } finally {
                        pref.edit().putBoolean("isTxnDone", true).apply();
                        pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                    }

                    // This call has no try of its own. If it throws, the alert below is skipped
                    // and the outer catch only logs, so the progress panel stays up.
                    TordaZa.logEvent("MATM- CW Txn Fail");
                    alertMessage("Transaction Status : " + irp.getResponseMessage());

                } catch (Exception exception) {
                    Crashlytics.logException(exception);
                }

                try {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("Service Name", "Mini Magic");
                    properties.put("Amount", KotlinCommonUtilityKt.convertStringToDouble(transaction_amt.getText().toString()));
                    properties.put("Transaction Status", "F");
                    properties.put("Transaction ID", "NA");
                    properties.put("Mode", "App");
                    properties.put("Click Status", "Y");
                    properties.put("Service enable", "Y");
                    KotlinCommonUtilityKt.trackEvents(Constants.MATM_TRANS_NETCORE, properties);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (msg.what == -1) {
                showKeyborad = false;
                try {
                    llATM.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    processText.setText(msg.obj + "Pending status");
                } catch (Exception e) {
                    llATM.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    Crashlytics.logException(e);
                }

                try {
                    MudraApplication.setEventView(new PubsubReqestModel("MATM- CW Txn", "Processed", getClass().getSimpleName(), (String) msg.obj, deviceSelected, 0f, "Fail"));
                    KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- CW");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                } finally {
                    pref.edit().putBoolean("isTxnDone", true).apply();
                    pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                }
                try {
                    TordaZa.logEvent("MATM- CW Txn Fail");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    alertMessage((String) msg.obj);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (msg.what == 1034) {
                try {
                    showKeyborad = true;
                    llATM.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    processText.setText(msg.obj + "Pending status");
                } catch (Exception e) {
                    showKeyborad = false;
                    llATM.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    Crashlytics.logException(e);
                }
            } else if (msg.what == -2) {
                try {
                    showKeyborad = true;
                    llATM.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    processText.setText((String) msg.obj);
                } catch (Exception e) {
                    showKeyborad = false;
                    llATM.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    Crashlytics.logException(e);
                }
            }
        }
    };

    /**
     * Lets the host activity fill the number from outside. Before initViews has bound mobileNo the
     * call does nothing.
     */
    public void setMobileNumber(String mobileNumber) {
        try {
            if (mobileNo != null)
                mobileNo.setText(mobileNumber);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Gets the default adapter and, when Bluetooth is off, asks the system to switch it on. The
     * method returns at once and does not wait for the user's answer, so the callers go straight
     * on into setBluetoothEnablility.
     */
    private void getBluetoothAdapter() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // With no adapter the toast is shown and mBluetoothAdapter stays null. The lookup that
        // follows then throws on it, and the caller's catch logs it.
        if (mBluetoothAdapter == null) {
            // Device does not support Bluetooth
            Toast.makeText(mContext, "Bluetooth is not supported in this device", Toast.LENGTH_LONG).show();
        } else if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
    }

    /**
     * Finds the reader for MINI MAGIC or K206. getBlueToothSpinnerList lists matching paired
     * names, the first of them is taken, and its address is looked up in pairedDevices by name. If
     * init has already replied (isAfterApiResponse), a found address goes straight to account
     * activation, which answers in handler; no address shows the no-device alert.
     */
    private void setBluetoothEnablility() {
        getBlueToothSpinnerList();
        // If no matching paired device exists, the list holds only the placeholder and there is
        // no name.
        device_MAC_Add = list.size() > 1 ? list.get(1) : null;
        // The match compares the Bluetooth name with the spinner text, ignoring case.
        // deviceMACAddress stays empty when nothing matches.
        for (BluetoothDevice currentDevice : pairedDevices) {
            // A null entry in the bonded set is skipped by giving it a null name.
            String deviceName = null;
            if (currentDevice != null)
                deviceName = currentDevice.getName();
            else
                deviceName = null;
            if (deviceName != null) {
                // When two paired devices share the name, the later one in the set's order is
                // kept, because the loop does not stop at the first match.
                if (deviceName.equalsIgnoreCase(device_MAC_Add)) {
                    deviceMACAddress = currentDevice.getAddress();
                }
            }
            // bluetooth communication mode
            deviceCommMode = 1;

        }
        // Cleared before activation, so a later lookup, such as one from displayViews, does not
        // start a second activation for the same reply.
        if (isAfterApiResponse) {
            if (deviceMACAddress != null && deviceMACAddress.length() > 0) {
                isAfterApiResponse = false;
                try {
                    // appKey and pin were stored from the init reply in onResult. The activation
                    // reply reaches handler as message 1018 or 1019.
                    new AccountValidator(mContext).accountActivation(handler, appKey, pin);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            } else {
                alertMessage(getString(R.string.bluetooth_none_found));
            }
        }
    }

    /**
     * Posts transactionInitApp for FINO with the mobile number, amount and the serviceId picked
     * from isChip. The reply arrives in onResult under FINO_TRANS_CW, and on success it opens
     * MainTransactionActivity.
     */
    public void getFinoCWCredentials() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Fino ATM Cash withdrawal", "Fetched", "Fino ATM Cash withdrawal");
            // A landed event is sent only when the previous transaction set isTxnDone. The
            // initiated event carries the value of CommonUtility.timeDiffInSecond for
            // service_land_time. The finally then resets that time, so the next measurement starts
            // from this tap.
            if (pref.getBoolean("isTxnDone", false))
                MudraApplication.setEventView(new PubsubReqestModel("MATM- CW- Landed", "Clicked", getClass().getSimpleName(), "", pref.getString("cash_device_selected", "")));
            MudraApplication.setEventView(new PubsubReqestModel("MATM- CW Txn", "Processed", getClass().getSimpleName(), "", "FINO", CommonUtility.timeDiffInSecond(pref.getLong("service_land_time", 0)), "Initiated"));
            TordaZa.logEvent("MATM- CW Txn Initiated");
        } catch (Exception e) {
            Crashlytics.logException(e);
        } finally {
            pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
        }
        try {
            // The base parameters come from CommonUtility.getBasicUrlParamsJson, with the auth
            // token, agent ID and client ID added on top.
            HashMap paramsJson = CommonUtility.getBasicUrlParamsJson(getActivity());
            paramsJson.put("token", CommonUtility.getAuth());
            paramsJson.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            paramsJson.put("clientId", pref.getString("client_id", ""));
            paramsJson.put("mode", "APP");
            // Both values are trimmed here. initializeSDK sends the raw text instead.
            paramsJson.put("mobileNo", mobileNo.getText().toString().trim());
            if (isChip) {
                paramsJson.put("serviceId", "171");
            } else {
                paramsJson.put("serviceId", "156");
            }
            paramsJson.put("service", "MATM");


            paramsJson.put("amount", transaction_amt.getText().toString().trim());

            // A new AEPSNetworkRequestClass is made for each post, with this fragment as its
            // callback.
            AEPSNetworkRequestClass request = new AEPSNetworkRequestClass(this, mContext);
            String URL = Constants.MICRO_ATM_URL + "transactionInitApp";
            request.makePostRequestObjetMapFino(URL,
                    true,
                    paramsJson, Constants.FINO_TRANS_CW, "");
            try {
                // Sent under the transaction_InitAPI tag. onResult reports the matching reply with
                // the same tag.
                KotlinCommonUtilityKt.userExApiRequest("transactionInitApp",
                        "SpiceATMCashWithdrawal",
                        "transactionInitApp", "POST", paramsJson.toString(), "transaction_InitAPI");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Starts a Dorvafen, K206 or Mini Magic transaction by posting to the init URL. The response
     * arrives in onResult under RENNETIX_INIT_SERVICE_CODE.
     */
    public void initializeSDK() {
        try {
            // request is normally created in onCreateView. It is created here when that step
            // failed.
            if (request == null) {
                request = new CustomDialogNetworkRequest(this, mContext);
            }
            // The service saved by onItemSelected decides udf1 and udf3 below and which analytics
            // path runs.
            String serviceSelected = pref.getString(Constants.MATM_SERVICE_SELECTED, "");
            try {
                // For Dorvafen, the initiation event is sent later, from onResult after the init
                // succeeds. It is skipped here so it is not counted twice.
                if (!serviceSelected.equalsIgnoreCase("DORVAFEN")) {
                    if (pref.getBoolean("isTxnDone", false))
                        MudraApplication.setEventView(new PubsubReqestModel("MATM- CW- Landed", "Clicked", getClass().getSimpleName(), "", pref.getString("cash_device_selected", "")));
                    MudraApplication.setEventView(new PubsubReqestModel("MATM- CW Txn", "Processed", getClass().getSimpleName(), "", serviceSelected, CommonUtility.timeDiffInSecond(pref.getLong("service_land_time", 0)), "Initiated"));
                    TordaZa.logEvent("MATM- CW Txn Initiated");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Unlike the FINO posts, this takes its base parameters from the EKYCModule
            // CommonUtility and adds no clientId.
            HashMap<String, Object> paramsJson = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsJson(mContext);
            paramsJson.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            paramsJson.put("token", CommonUtility.getAuth());
            paramsJson.put("requestType", "APP");
            // Amount and number go as typed, without trimming; onClick has already checked both.
            paramsJson.put("amount", transaction_amt.getText().toString());
            paramsJson.put("mobileNo", mobileNo.getText().toString());
            // udf1 identifies the SDK family: MF for Dorvafen, PAYN otherwise. udf3 names the
            // device. A service other than K206 or Mini Magic sends no udf3.
            if (serviceSelected.equalsIgnoreCase("DORVAFEN")) {
                paramsJson.put("udf1", "MF");
                paramsJson.put("udf3", "DORVAFEN");
            } else {
                paramsJson.put("udf1", "PAYN");
                if (serviceSelected.equalsIgnoreCase("K206")) {
                    paramsJson.put("udf3", "K206");
                } else if (serviceSelected.equalsIgnoreCase("Mini Magic")) {
                    paramsJson.put("udf3", "Mini Magic");
                }
            }
            // udf2 is MICROATM for every service.
            paramsJson.put("udf2", "MICROATM");
            request.makePostRequestObjetMap(Constants.RENNETIX_INIT_URL, true, paramsJson,
                    Constants.RENNETIX_INIT_SERVICE_CODE, "");
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.RENNETIX_INIT_URL,
                        "SpiceATMCashWithdrawal",
                        "RENNETIX_INIT_SERVICE_CODE", "POST",
                        paramsJson.toString(), "RENNETIX_INIT_SERVICE_API");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts the outcome data to transactionUpdateApp. setData calls it with the DORVAFEN result as
     * JSON, and onActivityResult with the decrypted FINO response, the error text or an empty
     * string. onResult has no branch for FINO_TRANS_UPDATE, so the reply is only checked for being
     * empty.
     */
    public void transactionUpdate(String data) {

        try {
            // The analytics label follows matmType, and K206 and MINI MAGIC both fall to the last
            // label.
            if (SpiceATMActivity.matmType.equalsIgnoreCase("FINO"))
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-  Fino CW Update", "Update", "Fino CW Update");
            else if (SpiceATMActivity.matmType.equalsIgnoreCase("DORVAFEN"))
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-  DORVAFEN CW Update", "Update", "DORVAFEN CW Update");
            else
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-  Payswiff CW Update", "Update", "Payswiff CW Update");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap paramsJson = CommonUtility.getBasicUrlParamsJson(getActivity());
            paramsJson.put("token", CommonUtility.getAuth());
            paramsJson.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            paramsJson.put("clientId", pref.getString("client_id", ""));
            paramsJson.put("mode", "APP");
            paramsJson.put("mobileNo", mobileNo.getText().toString().trim());

            // serviceId follows isChip for every service type, just as in getFinoCWCredentials,
            // not only for FINO.
            if (isChip) {
                paramsJson.put("serviceId", "171");

            } else {
                paramsJson.put("serviceId", "156");

            }

            paramsJson.put("service", "MATM");

            paramsJson.put("data", data);
            // Fino uses the ID from its init response (udf1). The other providers use the merchant
            // reference from the Rennetix init.
            if (SpiceATMActivity.matmType.equalsIgnoreCase("FINO"))
                paramsJson.put("transactionId", transactionId);
            else
                paramsJson.put("transactionId", merchantRefNumber);


            // The second argument is false here, while getFinoCWCredentials passes true for its
            // init post.
            AEPSNetworkRequestClass request = new AEPSNetworkRequestClass(this, mContext);
            String URL = Constants.MICRO_ATM_URL + "transactionUpdateApp";
            request.makePostRequestObjetMapFino(URL,
                    false,
                    paramsJson, Constants.FINO_TRANS_UPDATE, "");
            try {
                KotlinCommonUtilityKt.userExApiRequest("transactionUpdateApp",
                        "SpiceATMCashWithdrawal",
                        "transactionUpdateApp", "POST",
                        paramsJson.toString(), "transaction_UpdateAPI");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Shows an alert only while the activity exists and is not finishing. Its close callback
     * brings the form back, which is how paths that leave the progress panel up, such as the
     * decline branch, return to input.
     */
    public void alertMessage(String message) {
        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                // The lambda returns null to meet the return type the callback expects.
                if (null != mContext)
                    AlertManagerKt.showAlertDialog(mContext, "", message, () -> {
                        try {
                            llATM.setVisibility(View.VISIBLE);
                            frameLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        } catch (Exception e) {
                            llATM.setVisibility(View.VISIBLE);
                            frameLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            Crashlytics.logException(e);
                        }
                        return null;
                    });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Closes the same way as alertMessage, with a fixed title, but shows the dialog without
     * checking whether the activity is finishing.
     */
    public void alertMessageDorvafen(String message) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "Dorvafen device not connected", message, () -> {
                try {
                    llATM.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    llATM.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    Crashlytics.logException(e);
                }
                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Names the two card modes that deviceResult tells apart when it reads a DORVAFEN result.
     */
    public enum TRANSACTIONMODE {
        CHIP,
        SWIPE
    }

    /**
     * Builds the summary screen for a successful Dorvafen transaction. The mode is read from the
     * transaction data: swipe and chip parse into different models.
     */
    public void deviceResult(ResultData resultData) {
        // Call after done Transaction
        try {
            // A transactionMode that is neither swipe nor chip, or text that is not JSON, still
            // opens the summary, but with only the common extras set below.
            String transactionMode = "";
            try {
                JSONObject jsonObject = new JSONObject(resultData.getTransactionData());
                transactionMode = jsonObject.optString("transactionMode");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(mContext, FinoATMTransactionSummary.class);
            if (transactionMode.equalsIgnoreCase("swipe")) {
                SpiceATMCashWithdrawal.TRANSACTIONMODE transactionmode = SpiceATMCashWithdrawal.TRANSACTIONMODE.SWIPE;
                // Swipe and chip JSON are parsed into different models. The chip branch fills
                // ACC_NUMBER from getTvr and turns the transaction ID into text.
                RennetixSwipeTransSuccess rennetixSwipeTransSuccess = new Gson().fromJson(resultData.getTransactionData(), RennetixSwipeTransSuccess.class);
                intent.putExtra("TXN_NUMBER", rennetixSwipeTransSuccess.getTransactionId());
                intent.putExtra("CARD_NUMBER", rennetixSwipeTransSuccess.getCardNumber());
                intent.putExtra("AMOUNT", rennetixSwipeTransSuccess.getAmount());
                intent.putExtra("ACC_NUMBER", rennetixSwipeTransSuccess.getAc());
                intent.putExtra("BALANCE", rennetixSwipeTransSuccess.getBalanceAmount());
                intent.putExtra("TXN_DATE", rennetixSwipeTransSuccess.getDate());
                intent.putExtra("TXN_TIME", rennetixSwipeTransSuccess.getTime());
                intent.putExtra("REF_ID", rennetixSwipeTransSuccess.getOrderId());
                rennetixSwipeTransSuccess.getTransactionId();
            } else if (transactionMode.equalsIgnoreCase("chip")) {
                SpiceATMCashWithdrawal.TRANSACTIONMODE transactionmode = SpiceATMCashWithdrawal.TRANSACTIONMODE.CHIP;
                RennetixChipTransSuccess rennetixChipTransSuccess = new Gson().fromJson(resultData.getTransactionData(), RennetixChipTransSuccess.class);
                intent.putExtra("TXN_NUMBER", String.valueOf(rennetixChipTransSuccess.getTransactionId()));
                intent.putExtra("CARD_NUMBER", rennetixChipTransSuccess.getCardNumber());
                intent.putExtra("AMOUNT", rennetixChipTransSuccess.getAmount());
                intent.putExtra("ACC_NUMBER", rennetixChipTransSuccess.getTvr());
                intent.putExtra("BALANCE", rennetixChipTransSuccess.getBalanceAmount());
                intent.putExtra("TXN_DATE", rennetixChipTransSuccess.getDate());
                intent.putExtra("TXN_TIME", rennetixChipTransSuccess.getTime());
                intent.putExtra("REF_ID", rennetixChipTransSuccess.getOrderId());
                rennetixChipTransSuccess.getTransactionId();
            }

            // RES_CODE 0 and MATM_TXN_TYPE DORVAFEN_ATM are fixed, because this method runs only
            // for a true result from setData.
            intent.putExtra("RES_CODE", "0");
            intent.putExtra("TXN_TYPE", "CASH WITHDRAWAL");
            intent.putExtra("MATM_TXN_TYPE", "DORVAFEN_ATM");
            intent.putExtra("MOBILE_NUMBER", mobileNo.getText().toString());

            // startActivity on a detached fragment throws, so the summary opens only while the
            // fragment is attached.
            if (isAdded() && getActivity() != null)
                startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("Service Name", "Dorvafen");
            properties.put("Amount", KotlinCommonUtilityKt.convertStringToDouble(transaction_amt.getText().toString()));
            properties.put("Transaction Status", "S");
            properties.put("Transaction ID", merchantRefNumber);
            properties.put("Mode", "App");
            properties.put("Click Status", "Y");
            properties.put("Service enable", "Y");
            KotlinCommonUtilityKt.trackEvents(Constants.MATM_TRANS_NETCORE, properties);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The Rennetix callback runs in three stages. Before the firmware check passes, a failure
     * opens the update screen. Then the key-injection check follows the same rule. Once both pass,
     * the result is the transaction result.
     */
    @Override
    public void onResult(ResultData resultData) {
        try {
            new StringBuilder().append("-> ").append(new Gson().toJson(resultData));
            // Stage trace with both flags false: a true result marks the firmware stage passed and
            // starts again through initiateProcess. The next true result passes key injection and
            // starts again. The result after that goes to setData. A false result at either stage
            // opens the update screen.
            if (!isFirmwareUpdate) {
                if (resultData.getResult()) {
                    isFirmwareUpdate = true;
                    isFirmwareChecked = true;
                    initiateProcess();
                } else {
                    try {
                        MudraApplication.setGoogleEvent("MATM Dorvafen Firmware update", "Redirect", "MATM Dorvafen Firmware update");
                        TordaZa.logEvent("MATM Dorvafen Firmware update");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        processText.setText("Please Wait");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // call firmware update
                    if (null != getActivity()) {
                        if (null != mContext && isAdded()) {
                            Intent intent = new Intent(mContext, DorvafenDeviceUpdateActivity.class);
                            intent.putExtra("isFirmwareChecked", isFirmwareChecked);
                            intent.putExtra("isKeyInjectionChecked", isKeyInjectionChecked);
                            // dorvafenJson must hold a DORVAFEN init payload. If it is null,
                            // toString throws and the outer catch brings the form back.
                            intent.putExtra("dorvafenJson", dorvafenJson.toString());
                            // Request code 1001 returns to onActivityResult, which opens
                            // DorvafenSuccessUpdate (1002) and then retries initiateProcess.
                            startActivityForResult(intent, 1001);
                        }
                    }
                }
            } else if (!isKeyInjectionUpdate) {
                if (resultData.getResult()) {
                    isKeyInjectionUpdate = true;
                    isKeyInjectionChecked = true;
                    initiateProcess();
                } else {
                    try {
                        MudraApplication.setGoogleEvent("MATM Dorvafen keyinject update", "Redirect", "MATM Dorvafen keyinject update");
                        TordaZa.logEvent("MATM Dorvafen keyinject update");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        processText.setText("Please Wait");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // call firmware update

                    Intent intent = new Intent(mContext, DorvafenDeviceUpdateActivity.class);
                    intent.putExtra("isFirmwareChecked", isFirmwareChecked);
                    intent.putExtra("isKeyInjectionChecked", isKeyInjectionChecked);
                    intent.putExtra("dorvafenJson", dorvafenJson.toString());
                    startActivityForResult(intent, 1001);
                }
            } else {
                // Both stages have passed, so this result is the transaction outcome.
                setData(resultData);
            }
        } catch (Exception e) {
            // Any throw while staging brings the form back, so the user is not left on the
            // progress panel.
            llATM.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            Crashlytics.logException(e);
        }
    }

    /**
     * Handles the final Dorvafen transaction result. The form is restored first and the server
     * update is sent, even for a null result.
     */
    public void setData(ResultData resultData) {
        try {
            llATM.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);

            try {
                // Gson writes a null result as the text null, and that text is what the update
                // post carries in that case.
                transactionUpdate(new Gson().toJson(resultData));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            if (null == resultData) {
                return;
            }
            System.out.println("result.getTransactionData()-------" + resultData.getTransactionData());
            String deviceSelected = pref.getString("cash_device_selected", "");
            // A true result refreshes the balance, logs success and opens the summary through
            // deviceResult. A false one shows getReason in an alert and sends failure analytics
            // with the ID NA.
            if (resultData.getResult()) {
                try {
                    updateBal.updateBalance(true);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    MudraApplication.setEventView(new PubsubReqestModel("MATM- CW Txn", "Processed", getClass().getSimpleName(), "", deviceSelected, 0f, "Success"));
                    KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- CW");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                } finally {
                    pref.edit().putBoolean("isTxnDone", true).apply();
                    pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                }
                // No try of its own here, so a throw skips deviceResult and lands in the outer
                // catch, which restores the form.
                TordaZa.logEvent("MATM- CW Txn Success");

                deviceResult(resultData);
            } else {
                try {
                    MudraApplication.setEventView(new PubsubReqestModel("MATM- CW Txn", "Processed", getClass().getSimpleName(), resultData.getReason(), deviceSelected, 0f, "Fail"));
                    KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- CW");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                } finally {
                    pref.edit().putBoolean("isTxnDone", true).apply();
                    pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                }
                TordaZa.logEvent("MATM- CW Txn Fail");
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (null != mContext)
                        AlertManagerKt.showAlertDialog(mContext, "", resultData.getReason());
                }
                try {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("Service Name", "Dorvafen");
                    properties.put("Amount", KotlinCommonUtilityKt.convertStringToDouble(transaction_amt.getText().toString()));
                    properties.put("Transaction Status", "F");
                    properties.put("Transaction ID", "NA");
                    properties.put("Mode", "App");
                    properties.put("Click Status", "Y");
                    properties.put("Service enable", "Y");
                    KotlinCommonUtilityKt.trackEvents(Constants.MATM_TRANS_NETCORE, properties);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            llATM.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            Crashlytics.logException(e);
        }

    }

    /**
     * A plain alert with no close callback, so the form's visibility stays as it is.
     */
    public void setErrorMessage(String message) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", message);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sets up the FINO card-mode selector from three pipe-separated preferences, each a Y or N
     * flag followed by a label. For example, fino_emv of Y|label shows the selector with that
     * label on the chip button and chip as the mode. If any of the three keys is missing,
     * getString returns null and split throws before anything changes, so the previous mode is
     * kept.
     */
    private void showFinoEmv() {
        try {
            String[] fino_swipe = pref.getString("fino_swipe", null).split("\\|");
            String[] fino_emv = pref.getString("fino_emv", null).split("\\|");
            String[] fino_update_emv = pref.getString("fino_update_emv", null).split("\\|");
            if (null != fino_emv) {
                // Showing the selector sets the mode back to chip each time the FINO entry is
                // chosen, whatever the user picked before.
                if (fino_emv[0].equalsIgnoreCase("Y")) {

                    llSelectChipType.setVisibility(View.VISIBLE);

                    rbChip.setVisibility(View.VISIBLE);
                    rbChip.setText(fino_emv[1]);
                    isChip = true;
                    isSwipe = false;

                    // The update-EMV row and its HTML note show only while chip selection is on.
                    if (null != fino_update_emv) {
                        if (fino_update_emv[0].equalsIgnoreCase("Y")) {
                            rlUpdateEmv.setVisibility(View.VISIBLE);
                            emvNote.setText(Html.fromHtml(fino_update_emv[1]));
                        } else {
                            rlUpdateEmv.setVisibility(View.GONE);
                        }
                    }
                    if (null != fino_swipe) {
                        if (fino_swipe[0].equalsIgnoreCase("Y")) {
                            rbSwipe.setVisibility(View.VISIBLE);
                            rbSwipe.setText(fino_swipe[1]);
                        } else {
                            rbSwipe.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // With the chip flag off, the selector is hidden and swipe is forced, so both
                    // FINO posts send serviceId 156.
                    llSelectChipType.setVisibility(View.GONE);
                    isChip = false;
                    isSwipe = true;
                }
            } else {
                llSelectChipType.setVisibility(View.GONE);
                isChip = false;
                isSwipe = true;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Binds the views, puts the spinner adapter over the device and flags lists built in
     * onCreateView, and sets the listeners that keep isChip, the proceed button and the tooltip in
     * line with input. It reads mContext and pref, so both must be set first.
     */
    public void initViews(View view) {
        try {
            ll_cardamount = view.findViewById(R.id.ll_cardamount);
            amount_text = view.findViewById(R.id.amount_text);
            layout_1 = view.findViewById(R.id.layout_1);
            layout_2 = view.findViewById(R.id.layout_2);
            layout_3 = view.findViewById(R.id.layout_3);
            layout_4 = view.findViewById(R.id.layout_4);
            bankService = view.findViewById(R.id.bankService);
            llATM = view.findViewById(R.id.llATM);
            llSpinner = view.findViewById(R.id.llSpinner);
            pairedSpinnerSelectProvider = view.findViewById(R.id.paired_provider);
            progressLayout = view.findViewById(R.id.progress_layout);
            spinnerAtm = view.findViewById(R.id.spinnerAtm);
            plus_500 = view.findViewById(R.id.plus_500);
            plus_1000 = view.findViewById(R.id.plus_1000);
            plus_2000 = view.findViewById(R.id.plus_2000);
            plus_5000 = view.findViewById(R.id.plus_5000);
            robotoRegularTextView = view.findViewById(R.id.robotoRegularTextView);
            processText = view.findViewById(R.id.message);
            amountdecl = view.findViewById(R.id.amountdecl);
            ivOffer = view.findViewById(R.id.ivOffer);
            layout_1.setOnClickListener(this);
            layout_2.setOnClickListener(this);
            layout_3.setOnClickListener(this);
            layout_4.setOnClickListener(this);
            amount_text.setVisibility(View.VISIBLE);
            mobileNo = view.findViewById(R.id.mobileNo);
            transaction_amt = view.findViewById(R.id.transaction_amt);
            mobleNumberTick = view.findViewById(R.id.mobleNumberTick);
            frameLayout = view.findViewById(R.id.frameLayout);
            outLay = view.findViewById(R.id.outLay);
            serviceFeasiblity = view.findViewById(R.id.serviceFeasiblity);
            btnStartCapture = view.findViewById(R.id.btnStartCapture);
            offerServices = view.findViewById(R.id.offerServices);
            serviceOfferOne = view.findViewById(R.id.serviceOfferOne);
            serviceOfferTwo = view.findViewById(R.id.serviceOfferTwo);
            serviceOfferThree = view.findViewById(R.id.serviceOfferThree);
            offerTxtOne = view.findViewById(R.id.offerTxtOne);
            offerTxtTwo = view.findViewById(R.id.offerTxtTwo);
            offerTxtThree = view.findViewById(R.id.offerTxtThree);
            mView = view.findViewById(R.id.amountView);
            offerKnowMore = view.findViewById(R.id.offerKnowMore);
            offerKnowMoreTwo = view.findViewById(R.id.offerKnowMoreTwo);
            tvTips = view.findViewById(R.id.tvTips);
            constraintToolTip = view.findViewById(R.id.constraintToolTip);
            imgMobileNumber = view.findViewById(R.id.imgMobileNumber);
            // Once the adapter below is set and laid out, the spinner reports its first selection
            // to onItemSelected, which stores the type and calls displayViews again.
            spinnerAtm.setOnItemSelectedListener(this);
            emvNote = view.findViewById(R.id.emvNote);
            // mContext must be set before this line; onCreateView assigns it before calling
            // initViews.
            emvNote.setText(Html.fromHtml(mContext.getResources().getString(R.string.emv_note)));
            llSelectChipType = view.findViewById(R.id.llSelectChipType);
            rgChip = view.findViewById(R.id.rgChip);
            rbChip = view.findViewById(R.id.rbChip);
            rbSwipe = view.findViewById(R.id.rbSwipe);
            rlUpdateEmv = view.findViewById(R.id.rlUpdateEmv);
            updateEmv = view.findViewById(R.id.updateEmv);

            txtSelectCard = view.findViewById(R.id.txtSelectCard);

            CustomAdapter customAdapter = new CustomAdapter(getActivity(), flags, device);
            spinnerAtm.setAdapter(customAdapter);

            try {
                // These values are filled in before the text watchers below are added, so the
                // watchers do not see them and mobNumberFilled and amountFilled stay false for
                // them.
                if (SpiceATMActivity.isAeps) {
                    mobileNo.setText(SpiceATMActivity.mobileAeps);
                    transaction_amt.setText(SpiceATMActivity.amountAeps);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Only the checked event changes the mode. The unchecking of the other button is
            // ignored, so each selection applies exactly one flag pair.
            rbChip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    try {
                        if (isChecked) {
                            try {


                                isChip = true;
                                isSwipe = false;

                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-  FINO chip card selected", "clicked", "FINO chip card selected");
                                    TordaZa.logEvent("FINO chip card selected");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            rbSwipe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        try {
                            isChip = false;
                            isSwipe = true;

                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-  FINO swipe card selected", "clicked", "FINO swipe card selected");
                                TordaZa.logEvent("FINO swipe card selected");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            });

            // Opens the EMV file download for the reader stored in the BTConnection preferences.
            // With no stored reader it opens pairing settings instead.
            updateEmv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-  FINO update EMV", "clicked", "FINO update EMV");
                        TordaZa.logEvent("FINO update EMV");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        SharedPreferences pref_bt_1 = mContext.getSharedPreferences("BTConnection", Context.MODE_PRIVATE);
                        String emv_bt_address = pref_bt_1.getString("BT_NONPIN_ADDRESS", "0");
                        String emv_bt_name = pref_bt_1.getString("BT_NONPIN_NAME", "0");

                        // The default 0 means no reader is stored, which opens
                        // DeviceSettingActivity with request code 2. onActivityResult has no
                        // branch for that code.
                        if (null != emv_bt_address && emv_bt_address.length() >= 0 && !emv_bt_address.equalsIgnoreCase("0")) {
                            Intent intent = new Intent(mContext, EmvFileDownloadActivity.class);
                            intent.putExtra("isParamFileDownload", true);
                            intent.putExtra("name", emv_bt_name);
                            intent.putExtra("address", emv_bt_address);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, DeviceSettingActivity.class);
                            intent.putExtra("IS_PAIR_DEVICE", true);
                            startActivityForResult(intent, 2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            btnStartCapture.setOnClickListener(this);
            btnStartCapture.setText(getString(R.string.pro_ceed));

            try {
                // With campaignFlag Y the campaign banner is built with this fragment as its poll
                // callback. Otherwise the plain offer list with three slots is shown.
                if ("Y".equals(pref.getString("campaignFlag", "N"))) {
                    try {
                        KotlinCommonUtilityKt.preCampaignBanner("matm_cw_OFFERS", getClass().getSimpleName(),
                                mContext, "FINO Cash withdraw",
                                offerServices, serviceOfferOne, offerTxtOne, offerKnowMore,
                                serviceOfferTwo, offerTxtTwo, offerKnowMoreTwo, this);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    KotlinCommonUtilityKt.serviceOfferDisplay("matm_cw_OFFERS", getClass().getSimpleName(),
                            mContext, "FINO Cash withdraw",
                            offerServices, serviceOfferOne, serviceOfferTwo, serviceOfferThree,
                            offerTxtOne, offerTxtTwo, offerTxtThree);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                mobileNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        // Tooltip rule, tried on the first focus only. It stays hidden when the
                        // local count is above counter and is not a multiple of multiplier;
                        // otherwise it shows a random line. With counter 5 and multiplier 3,
                        // counts 1 to 6 show it, 7 and 8 hide it and 9 shows it again. The count
                        // goes up after each check, and a multiplier of 0 throws, which hides it.
                        if (!isExecuted) {
                            if (hasFocus) {
                                isExecuted = true;
                                try {
                                    // The preference holds JSON whose payload field is itself JSON
                                    // text, and inside it matmwhatsAppTipFlag is JSON text again,
                                    // so each level is parsed from a string.
                                    String payload = pref.getString("aeps_tool_tip", "");
                                    JSONObject toolResponse = new JSONObject(payload);
                                    JSONObject textResponse = new JSONObject(toolResponse.optString("payload"));
                                    JSONObject toolTextBanner = new JSONObject(textResponse.optString("matmwhatsAppTipFlag"));
                                    String visibilityFlag = toolTextBanner.optString("visibilityFlag");
                                    if (visibilityFlag != null && visibilityFlag.equalsIgnoreCase("Y")) {
                                        String counterText = toolTextBanner.optString("counter");
                                        String counterMultiplier = toolTextBanner.optString("multiplier");

                                        String counterLocal = pref.getString("matm_local_count_tip", "1");
                                        int showAfter = Integer.parseInt(counterLocal) % Integer.parseInt(counterMultiplier);

                                        if (Integer.parseInt(counterLocal) > Integer.parseInt(counterText) && showAfter != 0) {
                                            constraintToolTip.setVisibility(View.GONE);
                                        } else {
                                            constraintToolTip.setVisibility(View.VISIBLE);
                                            // The language preference picks pointerDisplayHindi or
                                            // pointerDisplay. Each is a JSON array of HTML
                                            // strings, and one is picked at random.
                                            String descText = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF) ? toolTextBanner.optString("pointerDisplayHindi") : toolTextBanner.optString("pointerDisplay");
                                            JSONArray descJson = new JSONArray(descText);
                                            int index = new Random().nextInt(descJson.length());
                                            String toolTip = (String) descJson.get(index);
                                            tvTips.setText("" + Html.fromHtml(toolTip));

                                            try {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "Tooltip shown", "Clicked", "Tooltip shown");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                        // The count is stored as text and rises by one on each
                                        // shown or hidden check, so the next first focus in a new
                                        // fragment instance sees the next value.
                                        counterLocal = String.valueOf(Integer.parseInt(counterLocal) + 1);
                                        pref.edit().putString("matm_local_count_tip", counterLocal).apply();
                                    } else {
                                        constraintToolTip.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    constraintToolTip.setVisibility(View.GONE);
                                    Crashlytics.logException(e);
                                }
                            } else {
                                constraintToolTip.setVisibility(View.GONE);
                            }
                        } else {
                            constraintToolTip.setVisibility(View.GONE);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            mobileNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Any typing hides the tooltip.
                        if (s.length() > 0) {
                            constraintToolTip.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        String mobileNumber = mobileNo.getText().toString().trim();
                        // Ten characters that do not start with 0 count as a valid number. The
                        // tick appears and focus moves to the amount field. The button appears on
                        // this path only when the amount is filled and showCaptureButton is true.
                        // Any other length clears the flag and the tick and shows the button
                        // without checking showCaptureButton.
                        if (s.length() == 10) {
                            if (s.toString().startsWith("0")) {
                                mobNumberFilled = false;
                            } else {
                                mobNumberFilled = true;
                                mobleNumberTick.setVisibility(View.VISIBLE);
                                transaction_amt.requestFocus();
                                if (amountFilled && showCaptureButton)
                                    btnStartCapture.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mobNumberFilled = false;
                            mobleNumberTick.setVisibility(View.GONE);
                            btnStartCapture.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            transaction_amt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // An amount starting with 0 does not count as filled. An empty field
                        // resets the button text and shows the button. onClick runs its own
                        // checks, so these flags only affect the button's visibility.
                        if (s.length() > 0) {
                            if (s.toString().startsWith("0")) {
                                amountFilled = false;
                            } else {
                                amountFilled = true;
                                if (mobNumberFilled && showCaptureButton)
                                    btnStartCapture.setVisibility(View.VISIBLE);
                            }
                        } else {
                            amountFilled = false;
                            btnStartCapture.setText(getString(R.string.pro_ceed));
                            btnStartCapture.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Spinner adapter over the parallel flags and device lists. It keeps the same list objects it
     * was given, so the two lists must stay the same length, and getItem returns the position
     * itself.
     */
    public class CustomAdapter extends BaseAdapter {
        Context context;
        ArrayList<Integer> flags;
        LayoutInflater inflter;
        ArrayList<String> countryNames;

        public CustomAdapter(Context applicationContext, ArrayList<Integer> flags, ArrayList<String> countryNames) {
            this.context = applicationContext;
            this.flags = flags;
            this.countryNames = countryNames;
            inflter = (LayoutInflater.from(applicationContext));
        }

        @Override
        public int getCount() {
            // The row count comes from the names list. A shorter flags list throws in the row
            // methods, which then return null after logging.
            return countryNames.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            try {
                // Here the name view means the fragment's view field, because this method's
                // parameter is called convertView. A new row is inflated on every call.
                view = inflter.inflate(R.layout.spin_item_new, null);
                ImageView icon = (ImageView) view.findViewById(R.id.imageView);
                TextView select = (TextView) view.findViewById(R.id.textView);
                TextView names = (TextView) view.findViewById(R.id.selectDevice);
                // The selectDevice label is hidden in dropdown rows but left visible in the closed
                // spinner row.
                names.setVisibility(View.GONE);
                icon.setImageResource(flags.get(position));
                select.setText(countryNames.get(position));
                return view;
            } catch (Exception e) {
                Crashlytics.logException(e);
                return null;
            }

        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            try {
                view = inflter.inflate(R.layout.spin_item_new, null);
                ImageView icon = (ImageView) view.findViewById(R.id.imageView);
                ImageView arrow = (ImageView) view.findViewById(R.id.spinnerArrow);
                TextView select = (TextView) view.findViewById(R.id.textView);
                TextView names = (TextView) view.findViewById(R.id.selectDevice);
                icon.setImageResource(flags.get(i));
                select.setText(countryNames.get(i));
                return view;
            } catch (Exception e) {
                Crashlytics.logException(e);
                return null;
            }
        }
    }

    /**
     * Maps the chosen entry's text to matmType. K206 and DORVAFEN match their own text and fino
     * bank maps to FINO, all ignoring case. Any other text becomes MINI MAGIC.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            // Tested in this order, so an entry equal to K206 is handled before the other tests.
            if (device.get(i).equalsIgnoreCase(k206)) {
                SpiceATMActivity.matmType = k206;
                llSelectChipType.setVisibility(View.GONE);

            } else if (device.get(i).equalsIgnoreCase("fino bank")) {
                SpiceATMActivity.matmType = "FINO";
                // Only FINO shows the chip and swipe selector; each other type hides it.
                showFinoEmv();

            } else if (device.get(i).equalsIgnoreCase("DORVAFEN")) {
                SpiceATMActivity.matmType = "DORVAFEN";
                llSelectChipType.setVisibility(View.GONE);

            } else {
                SpiceATMActivity.matmType = "MINI MAGIC";
                llSelectChipType.setVisibility(View.GONE);

            }
            // Saved so initializeSDK, the reader lookup and handler read the same type.
            // displayViews then rebuilds the screen for it.
            pref.edit().putString(Constants.MATM_SERVICE_SELECTED, SpiceATMActivity.matmType).apply();
            displayViews(SpiceATMActivity.matmType);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM CW Device Selected- " + SpiceATMActivity.matmType, "Selected", "MATM CW Device Selected");
            MudraApplication.setEventView(new PubsubReqestModel("MATM- Device selected", "Clicked", "SpiceATMCashWithdrawal", "", SpiceATMActivity.matmType));
            TordaZa.logEvent("MATM- Device selected");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * The proceed button checks input for the current type and then starts that type's init: FINO
     * goes to getFinoCWCredentials, and DORVAFEN and the rest go to initializeSDK. Each type reads
     * its own preferences for the multiple rule and the amount limits. The four tiles fill the
     * amount from denomiList, or from the tile's own text when that entry is empty.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnStartCapture) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM CW proceed for trans", "clicked", "MATM CW proceed for trans");
                TordaZa.logEvent("MATM CW proceed for trans");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (SpiceATMActivity.matmType.equalsIgnoreCase("FINO")) {
                    // The checks run in order and the first failure shows its toast: empty number,
                    // fewer than 10 characters, empty amount, amount equal to 0, then the multiple
                    // rule and the limits.
                    if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                    } else if (mobileNo.getText().length() < 10) {
                        Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                    } else if (transaction_amt.getText().length() < 1) {
                        Toast.makeText(mContext, mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                    } else if (transaction_amt.getText().toString().equalsIgnoreCase("0")) {
                        Toast.makeText(mContext, mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();

                    } else if (pref.getString("fino_multiple_check", "").equalsIgnoreCase("Y")
                            && (Long.parseLong(transaction_amt.getText().toString()) % 100) != 0) {
                        // With fino_multiple_check set to Y, the amount must divide evenly by 100:
                        // 1250 leaves 50 and stops here, while 1300 goes on. The toast follows
                        // English or Hindi word order from the language preference.
                        if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                            Toast.makeText(mContext, getString(R.string.amount_multiple) + " " + pref.getString("fino_multiple_value", ""), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(mContext, getString(R.string.rashi) + " " + pref.getString("fino_multiple_value", "") + " " + getString(R.string.amount_multiple), Toast.LENGTH_SHORT).show();
                        }

                    } else if (Long.parseLong(transaction_amt.getText().toString()) >= Long.parseLong(pref.getString(Constants.FINO_CW_MINIMUM_AMOUNT, ""))
                            && Long.parseLong(transaction_amt.getText().toString()) <= Long.parseLong(pref.getString(Constants.FINO_CW_MAXIMUM_AMOUNT, ""))) {
                        // Inside the limits, both ends included: with a minimum of 100 and a
                        // maximum of 10000, both 100 and 10000 start the init and 10001 shows the
                        // limit toast. A missing limit preference parses the empty default and
                        // throws, and the outer catch only logs, so nothing starts.
                        try {
                            if (isSwipe) {
                                try {
                                    // MATM_SWIPE_DIALOG is pipe-separated: a Y or N flag, then
                                    // four texts at positions 1 to 4, used when the language is
                                    // not Hindi, and four at positions 5 to 8, used when it is. It
                                    // is shown only in swipe mode. Any other shape goes straight
                                    // to the init, and too few parts throw into the catch, which
                                    // also goes to the init.
                                    String dialogText = pref.getString("MATM_SWIPE_DIALOG", "");
                                    if (dialogText != null && dialogText.length() > 0 && dialogText.contains("|")) {
                                        String[] visibilityFlag = dialogText.split("\\|");
                                        if (visibilityFlag[0] != null && visibilityFlag[0].equalsIgnoreCase("Y")) {
                                            String headerText, headerTextHindi, descText, descTextHindi;
                                            if (pref.getString(Constants.LANG_PREF, "").equalsIgnoreCase(Constants.HINDI_PREF)) {
                                                headerText = visibilityFlag[5];
                                                headerTextHindi = visibilityFlag[6];
                                                descText = visibilityFlag[7];
                                                descTextHindi = visibilityFlag[8];
                                            } else {
                                                headerText = visibilityFlag[1];
                                                headerTextHindi = visibilityFlag[2];
                                                descText = visibilityFlag[3];
                                                descTextHindi = visibilityFlag[4];
                                            }
                                            MatmCustomDialog builder = new MatmCustomDialog(mContext, headerText, headerTextHindi, descText, descTextHindi);
                                            builder.show();
                                            // Nothing is sent until the user answers, because the
                                            // dialog's callback makes the init call.
                                            builder.setCallback(new Function1<Boolean, Unit>() {
                                                @Override
                                                public Unit invoke(Boolean isYesButtonClick) {
                                                    // Yes switches to chip before the init, so the post
                                                    // sends serviceId 171. No keeps swipe and sends 156.
                                                    // Both clear transactionId first.
                                                    if (isYesButtonClick) {
                                                        try {
                                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- proceed with chip", "clicked", "proceed with chip");
                                                            TordaZa.logEvent("MATM proceed with chip");
                                                        } catch (Exception e) {
                                                            Crashlytics.logException(e);
                                                        }
                                                        try {
                                                            rbChip.setChecked(true);
                                                            isChip = true;
                                                            transactionId = "";
                                                            getFinoCWCredentials();
                                                        } catch (Exception e) {
                                                            Crashlytics.logException(e);
                                                        }
                                                        builder.dismiss();
                                                    } else {
                                                        try {
                                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- proceed with swipe", "clicked", "proceed with swipe");
                                                            TordaZa.logEvent("MATM proceed with swipe");
                                                        } catch (Exception e) {
                                                            Crashlytics.logException(e);
                                                        }
                                                        try {
                                                            transactionId = "";
                                                            getFinoCWCredentials();
                                                        } catch (Exception e) {
                                                            Crashlytics.logException(e);
                                                        }
                                                        builder.dismiss();
                                                    }
                                                    return null;
                                                }
                                            });
                                        } else {
                                            try {
                                                transactionId = "";
                                                getFinoCWCredentials();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    } else {
                                        try {
                                            transactionId = "";
                                            getFinoCWCredentials();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                } catch (Exception e) {
                                    transactionId = "";
                                    getFinoCWCredentials();
                                    Crashlytics.logException(e);
                                }
                            } else {
                                transactionId = "";
                                getFinoCWCredentials();
                            }
                        } catch (Exception e) {
                            // A failure while choosing the dialog path still starts the FINO init
                            // with a cleared transactionId.
                            transactionId = "";
                            getFinoCWCredentials();
                            Crashlytics.logException(e);
                        }
                    } else {
                        // The limit message is built in English or Hindi word order from string
                        // resources and the stored minimum and maximum text.
                        if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                            Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + mContext.getString(R.string.between)
                                            + pref.getString(Constants.FINO_CW_MINIMUM_AMOUNT, "") + mContext.getString(R.string.and)
                                            + pref.getString(Constants.FINO_CW_MAXIMUM_AMOUNT, ""),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + " "
                                            + pref.getString(Constants.FINO_CW_MINIMUM_AMOUNT, "") + " "
                                            + mContext.getString(R.string.and) + " "
                                            + pref.getString(Constants.FINO_CW_MAXIMUM_AMOUNT, "") + " "
                                            + mContext.getString(R.string.between),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (SpiceATMActivity.matmType.equalsIgnoreCase("DORVAFEN")) {
                    if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                    } else if (mobileNo.getText().length() < 10) {
                        Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                    } else if (transaction_amt.getText().length() < 1) {
                        Toast.makeText(mContext, mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                    } else if (transaction_amt.getText().toString().equalsIgnoreCase("0")) {
                        Toast.makeText(mContext, mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();

                    } else if (pref.getString("DORVAFEN_MULTIPLE_CHECK", "").equalsIgnoreCase("Y")
                            && (Long.parseLong(transaction_amt.getText().toString()) % 100) != 0) {
                        if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                            Toast.makeText(mContext, getString(R.string.amount_multiple) + " " + pref.getString("DORVAFEN_MULTIPLE_VALUE", ""), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(mContext, getString(R.string.rashi) + " " + pref.getString("DORVAFEN_MULTIPLE_VALUE", "") + " " + getString(R.string.amount_multiple), Toast.LENGTH_SHORT).show();
                        }

                    } else if (Long.parseLong(transaction_amt.getText().toString()) >= Long.parseLong(pref.getString("DORVAFEN_CW_MINIMUM_AMOUNT", ""))
                            && Long.parseLong(transaction_amt.getText().toString()) <= Long.parseLong(pref.getString("DORVAFEN_CW_MAXIMUM_AMOUNT", ""))) {
                        try {
                            // Cleared so only the reference from the coming init reply is used for
                            // the transaction and the summary.
                            merchantRefNumber = "";
                            initializeSDK();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                            Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + mContext.getString(R.string.between)
                                            + pref.getString("DORVAFEN_CW_MINIMUM_AMOUNT", "") + mContext.getString(R.string.and)
                                            + pref.getString("DORVAFEN_CW_MAXIMUM_AMOUNT", ""),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + " "
                                            + pref.getString("DORVAFEN_CW_MINIMUM_AMOUNT", "") + " "
                                            + mContext.getString(R.string.and) + " "
                                            + pref.getString("DORVAFEN_CW_MAXIMUM_AMOUNT", "") + " "
                                            + mContext.getString(R.string.between),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // This branch covers MINI MAGIC and K206 and uses the payswiff limits and
                    // multiple rule.
                    if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                    } else if (mobileNo.getText().length() < 10) {
                        Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                    } else if (transaction_amt.getText().length() < 1) {
                        Toast.makeText(mContext, mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                    } else if (transaction_amt.getText().toString().equalsIgnoreCase("0")) {
                        Toast.makeText(mContext, mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();

                    } else if (pref.getString("payswiff_multiple_check", "").equalsIgnoreCase("Y")
                            && (Long.parseLong(transaction_amt.getText().toString()) % 100) != 0) {
                        if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                            Toast.makeText(mContext, getString(R.string.amount_multiple) + " " + pref.getString("payswiff_multiple_value", ""), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(mContext, getString(R.string.rashi) + " " + pref.getString("payswiff_multiple_value", "") + " " + getString(R.string.amount_multiple), Toast.LENGTH_SHORT).show();
                        }

                    } else if (Long.parseLong(transaction_amt.getText().toString()) >= Long.parseLong(pref.getString(Constants.PAYSWIFF_CW_MINIMUM_AMOUNT, ""))
                            && Long.parseLong(transaction_amt.getText().toString()) <= Long.parseLong(pref.getString(Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT, ""))) {
                        try {
                            merchantRefNumber = "";
                            initializeSDK();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                            Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + mContext.getString(R.string.between)
                                            + pref.getString(Constants.PAYSWIFF_CW_MINIMUM_AMOUNT, "") + mContext.getString(R.string.and)
                                            + pref.getString(Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT, ""),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + " "
                                            + pref.getString(Constants.PAYSWIFF_CW_MINIMUM_AMOUNT, "") + " "
                                            + mContext.getString(R.string.and) + " "
                                            + pref.getString(Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT, "") + " "
                                            + mContext.getString(R.string.between),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view.getId() == R.id.layout_1) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-  MATM Denomination One", "clicked", "MATM Denomination One");
                TordaZa.logEvent("MATM Denomination One");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // denomiList is filled by displayViews. An empty entry falls back to the text on
                // the tile itself.
                if (null != denomiList && !denomiList[0].equalsIgnoreCase(""))
                    transaction_amt.setText(denomiList[0]);
                else
                    transaction_amt.setText(plus_500.getText().toString());

                // The cursor moves to the end, so further typing adds to the amount.
                transaction_amt.setSelection(transaction_amt.getText().length());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view.getId() == R.id.layout_2) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-  MATM Denomination Two", "clicked", "MATM Denomination Two");
                TordaZa.logEvent("MATM Denomination Two");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (null != denomiList && !denomiList[1].equalsIgnoreCase(""))
                    transaction_amt.setText(denomiList[1]);
                else
                    transaction_amt.setText(plus_1000.getText().toString());
                transaction_amt.setSelection(transaction_amt.getText().length());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view.getId() == R.id.layout_3) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-  MATM Denomination Three", "clicked", "MATM Denomination Three");
                TordaZa.logEvent("MATM Denomination Three");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (null != denomiList && !denomiList[2].equalsIgnoreCase(""))
                    transaction_amt.setText(denomiList[2]);
                else
                    transaction_amt.setText(plus_2000.getText().toString());
                transaction_amt.setSelection(transaction_amt.getText().length());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view.getId() == R.id.layout_4) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-  MATM Denomination Four", "clicked", "MATM Denomination Four");
                TordaZa.logEvent("MATM Denomination Four");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (null != denomiList && !denomiList[3].equalsIgnoreCase(""))
                    transaction_amt.setText(denomiList[3]);
                else
                    transaction_amt.setText(plus_5000.getText().toString());

                transaction_amt.setSelection(transaction_amt.getText().length());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void getIntroText() {
        try {
            String introText = "";
            String payload = pref.getString("aeps_tool_tip", "");
            JSONObject toolResponse = new JSONObject(payload);
            JSONObject textResponse = new JSONObject(toolResponse.optString("payload"));
            JSONObject toolTextBanner = new JSONObject(textResponse.optString("matmwhatsAppTipFlag"));
            String visibilityFlag = toolTextBanner.optString("visibilityFlag");
            if (visibilityFlag != null && visibilityFlag.equalsIgnoreCase("Y")) {
                try {
                    String descText = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF) ? toolTextBanner.optString("pointerDisplayHindi") : toolTextBanner.optString("pointerDisplay");
                    JSONArray descJson = new JSONArray(descText);
                    for (int i = 0; i < descJson.length(); i++) {
                        introText = introText + descJson.getString(i) + "\n";
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns the first paired device whose name contains "MP-". This runs on the AsyncTask
     * background thread. The name is cached in dorvafenDeviceName, so a device found earlier is
     * kept even if it is no longer paired.
     */
    private String getDorvafenDeviceName() {
        try {
            list = new ArrayList<>();
            list.add("Select Device");
            // mBluetoothAdapter must have been set by getBluetoothAdapter. If it is null this
            // throws, the catch logs, and the name cached from an earlier lookup is still
            // returned.
            pairedDevices = mBluetoothAdapter.getBondedDevices();
            for (BluetoothDevice currentDevice : pairedDevices) {
                deviceName = currentDevice.getName();
                if (null != deviceName && deviceName.contains("MP-")) {
                    dorvafenDeviceName = deviceName;
                    break;
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dorvafenDeviceName;
    }

    /**
     * Lists paired devices matching the selected service: names containing K206, or ME30S for MINI
     * MAGIC. The adapter is always replaced, and holds only the placeholder when nothing matches.
     */
    private void getBlueToothSpinnerList() {
        list = new ArrayList<>();
        list.add("Select Device");
        // Cleared so a reader matched for an earlier service or lookup is not used again.
        deviceMACAddress = "";
        pairedDevices = mBluetoothAdapter.getBondedDevices();
        String deviceSelected = pref.getString(Constants.MATM_SERVICE_SELECTED, "");
        for (BluetoothDevice currentDevice : pairedDevices) {
            deviceName = currentDevice.getName();
            // Device names are matched by case-sensitive substring, while the service test ignores
            // case. For DORVAFEN or FINO nothing matches, which leaves only the placeholder.
            if (deviceSelected.equalsIgnoreCase(k206) && !TextUtils.isEmpty(deviceName) && deviceName.contains(k206)) {
                list.add(deviceName);

            } else if (deviceSelected.equalsIgnoreCase("MINI MAGIC") && !TextUtils.isEmpty(deviceName) && deviceName.contains("ME30S")) {
                list.add(deviceName);
            }
        }
        // The adapter is replaced on every lookup, with the placeholder as the first row.
        pairedSpinnerSelectProvider.setAdapter(new ArrayAdapter(mContext, android.R.layout.simple_dropdown_item_1line, list));
    }

    /**
     * Starts the Dorvafen SDK transaction from the init payload. The username is the client ID
     * followed by the paired device name.
     */
    public void initiateProcess() {
        try {
            // Cashback is 00, and startProcess passes the order ID to the SDK twice. If
            // dorvafenJson is null the optString calls throw and the catch logs, so nothing
            // starts.
            startProcess("CASH WITHDRAWAL",
                    "00",
                    transaction_amt.getText().toString(),
                    pref.getString("client_id", "") + dorvafenDeviceName,
                    dorvafenJson.optString("pin"),
                    pref.getString(Constants.MOBILENUMBER_USER, ""),
                    dorvafenJson.optString("appKey"),
                    spice.mudra.EKYCModule.CommonUtility.getEmailId(mContext),
                    dorvafenJson.optString("merchantRefNum"),
                    dorvafenJson.optString("orderId"),
                    frameContainer);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Runs the shared reader lookup with the DORVAFEN caption. When the stored service is DORVAFEN
     * the lookup filters out every name, so no address is found, and DorvafenConnectingDevice
     * finds that device after the init reply.
     */
    public void initiateForDorvafen() {
        try {
            robotoRegularTextView.setText(getResources().getString(R.string.dorvafen_paired));
            getBluetoothAdapter();
            llSpinner.setVisibility(View.GONE);
            setBluetoothEnablility();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the MINI MAGIC caption and runs the lookup. getActivity must not be null here;
     * otherwise the catch logs and no lookup runs.
     */
    public void initiateForBluetoothME30S() {
        try {
            robotoRegularTextView.setText(getActivity().getString(R.string.mini_magic_paired));
            getBluetoothAdapter();
            llSpinner.setVisibility(View.GONE);
            setBluetoothEnablility();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Dorvafen startProcess
     */
    //region @startProcess()
    public void startProcess(String transType, String cashback, String amount, String username, String pin,
                             String customerMobile, String appKey, String emailId, String merchantRef, String orderID,
                             FrameLayout signatureContainer) {
        try {
            TordaZa.logEvent("Rennetix processTransaction");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // MATM_STATIC_RESPONSE must hold valid JSON. With the empty default the parse throws
            // and the catch logs before the SDK is touched, so no transaction starts.
            String json = pref.getString("MATM_STATIC_RESPONSE", "");
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.optString("mfFirmwareVisibility");

            // Both stage flags become true before processTransaction, so any result that reaches
            // onResult(ResultData) after these lines goes to setData as the transaction outcome.
            isFirmwareUpdate = true;
            isKeyInjectionUpdate = true;
            moscCallback = new MosCallback(mContext);
            // The SDK reports back to this fragment as TransactionResult: onCommand for progress
            // text and onResult for results.
            moscCallback.initialise(username, pin, this);
            moscCallback.initializeSignatureView(signatureContainer, "#273896", "#1a000000");
            moscCallback.initialiseFields(transType, customerMobile, appKey,
                    true, emailId, merchantRef, "bt", "" + System.currentTimeMillis(), cashback);

            moscCallback.setInternalUi(getActivity(), false);
            // The amount text is parsed as a double and the cashback amount is 0, in INR.
            moscCallback.processTransaction(orderID, orderID, Double.parseDouble(amount),
                    Double.parseDouble("0"), "0", Currency.INR);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows each SDK progress message in the progress panel.
     */
    @Override
    public void onCommand(String command) {
        try {
            processText.setText(command);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    //endregion
    private void getHomeScreenBanners(String data) {
    }

    /**
     * Handles both init replies, told apart by resCode. FINO_TRANS_CW with rs S stores the keys
     * and udf1 and opens MainTransactionActivity with request code 1, which onActivityResult
     * finishes. RENNETIX_INIT_SERVICE_CODE with SU stores the payload values and starts either the
     * DORVAFEN device search or reader activation. Replies under other codes pass the empty check
     * and are otherwise not handled.
     */
    @Override
    public void onResult(String response, String resCode) {
        try {
            // An empty reply shows a toast and stops only while the fragment is attached. When
            // detached it falls through: the FINO branch shows an error dialog for null, and in
            // the other branch the parse throws and is logged.
            if ((response == null || response.isEmpty()) && mContext != null && isAdded()) {
                KotlinCommonUtilityKt.showToast(mContext, getString(R.string.something_wrong));
                return;
            }
            if (resCode.equalsIgnoreCase(Constants.FINO_TRANS_CW)) {
                if (response == null) {
                    CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String rd = jsonObject.optString("rd");
                    String rs = jsonObject.optString("rs");
                    JSONObject payload = jsonObject.optJSONObject("payload");
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(response,
                                jsonObject.optString("rc"), rd, rs, "transaction_InitAPI");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (rs.equalsIgnoreCase("S")) {
                        try {
                            // requestEncryption is kept to decrypt the SDK result later.
                            // transactionId from udf1 becomes the reference that transactionUpdate
                            // sends and the summary shows.
                            headerEncryption = payload.optString("headerEncryptionKey");
                            requestEncryption = payload.optString("requestEncryptionKey");
                            transactionId = payload.optString("udf1");
                            Intent intent = new Intent(mContext, MainTransactionActivity.class);
                            intent.putExtra("RequestData", payload.optString("requestData"));
                            intent.putExtra("HeaderData", payload.optString("headerData"));
                            intent.putExtra("ReturnTime", 1);
                            startActivityForResult(intent, 1);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {
                        try {
                            // An rc of 1 logs the agent out and clears the task. Other failures
                            // show rd in an alert.
                            if (jsonObject.getString("rc").equalsIgnoreCase("1")) {
                                try {
                                    MudraApplication.setEventView(new PubsubReqestModel("MATM- CW Txn", "Processed", getClass().getSimpleName(), getResources().getString(R.string.logout_message), "FINO", 0f, "Fail"));
                                    KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- CW");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                } finally {
                                    pref.edit().putBoolean("isTxnDone", true).apply();
                                    pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                                }

                                TordaZa.logEvent("MATM- CW Txn Fail");
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else {
                                try {
                                    if (jsonObject.has("responseDesc")) {
                                        MudraApplication.setEventView(new PubsubReqestModel("MATM- CW Txn", "Processed", getClass().getSimpleName(), jsonObject.getString("responseDesc"), "FINO", 0f, "Fail"));
                                    }
                                    KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- CW");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                } finally {
                                    pref.edit().putBoolean("isTxnDone", true).apply();
                                    pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                                }

                                TordaZa.logEvent("MATM- CW Txn Fail");
                                AlertManagerKt.showAlertDialog(mContext, "", rd);
                            }
                        } catch (Exception ee) {
                            Crashlytics.logException(ee);
                        }
                    }

                } catch (Exception ee) {
                    Crashlytics.logException(ee);
                }

            } else if (resCode.equalsIgnoreCase(Constants.RENNETIX_INIT_SERVICE_CODE)) {

                // This parse has no inner try, so text that is not JSON goes to the outer catch
                // and is only logged.
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("responseStatus");
                String deviceSelected = pref.getString("cash_device_selected", "");
                try {
                    KotlinCommonUtilityKt.userExApiResponse(response,
                            jsonObject.optString("responseCode"),
                            jsonObject.optString("responseDesc"),
                            status, "RENNETIX_INIT_SERVICE_API");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // SU is the success status for this reply. A missing payload stops here with the
                // generic alert.
                if (status.equalsIgnoreCase("SU")) {
                    JSONObject jsonObject1 = jsonObject.optJSONObject("payload");
                    if (jsonObject1 == null) {
                        alertMessage(getString(R.string.something_wrong));
                        return;
                    }
                    // For the non-FINO types, this reference is what the device transaction,
                    // transactionUpdate and the summary use.
                    merchantRefNumber = jsonObject1.optString("merchantRefNum");
                    try {
                        // The form stays hidden for the whole device step, and showKeyborad keeps
                        // the keyboard listener from showing it again.
                        showKeyborad = true;
                        llATM.setVisibility(View.GONE);
                        frameLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);
                        processText.setText("Please Wait");
                    } catch (Exception e) {
                        showKeyborad = false;
                        llATM.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        Crashlytics.logException(e);
                    }
                    appKey = jsonObject1.optString("appKey");
                    pin = jsonObject1.optString("pin");
                    try {
                        // udf1 of this reply is kept as the bank logo for the summary.
                        bankLogo = jsonObject1.optString("udf1");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (pref.getString(Constants.MATM_SERVICE_SELECTED, "").equalsIgnoreCase("DORVAFEN")) {
                        // DORVAFEN resets its stage flags and searches paired devices off the UI
                        // thread. The other types activate at once if displayViews already found a
                        // reader; otherwise they run the lookup now with isAfterApiResponse set,
                        // so a found reader goes on to activation.
                        dorvafenJson = jsonObject1;
                        // The update flags start false, so the first Rennetix callbacks run the
                        // firmware and key-injection checks.
                        isFirmwareUpdate = isFirmwareUpdateRequest;
                        isKeyInjectionUpdate = isFirmwareUpdateRequest;
                        isKeyInjectionChecked = false;
                        isFirmwareChecked = false;
                        try {
                            if (pref.getBoolean("isTxnDone", false))
                                MudraApplication.setEventView(new PubsubReqestModel("MATM- CW- Landed", "Clicked", getClass().getSimpleName(), "", pref.getString("cash_device_selected", "")));
                            MudraApplication.setEventView(new PubsubReqestModel("MATM- CW Txn", "Processed", getClass().getSimpleName(), "", "DORVAFEN", CommonUtility.timeDiffInSecond(pref.getLong("service_land_time", 0)), "Initiated"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        TordaZa.logEvent("MATM- CW Txn Initiated");
                        // The task's onPostExecute continues to initiateProcess when a device name
                        // is found.
                        new DorvafenConnectingDevice().execute();
                    } else {
                        if (deviceMACAddress != null && deviceMACAddress.length() > 0) {
                            try {
                                new AccountValidator(mContext).accountActivation(handler, appKey, pin);
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                        } else {
                            //get bluetooth Spinner list
                            try {
                                // Set before the lookup so setBluetoothEnablility knows the init
                                // has replied and can activate.
                                isAfterApiResponse = true;
                                setBluetoothEnablility();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                    }


                } else {
                    try {
                        // A RESPONSE_CODE_OTP_SERVICE value equal to LOGOUT_RESPONSE_CODE logs the
                        // agent out. A missing key throws here and is only logged, so no alert
                        // appears.
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                MudraApplication.setEventView(new PubsubReqestModel("MATM- CW Txn", "Processed", getClass().getSimpleName(), getResources().getString(R.string.logout_message), deviceSelected, 0f, "Fail"));
                                KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- CW");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            } finally {
                                pref.edit().putBoolean("isTxnDone", true).apply();
                                pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                            }

                            TordaZa.logEvent("MATM- CW Txn Fail");
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {

                            try {
                                MudraApplication.setEventView(new PubsubReqestModel("MATM- CW Txn", "Processed", getClass().getSimpleName(), jsonObject.getString("responseDesc"), deviceSelected, 0f, "Fail"));
                                KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- CW");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            } finally {
                                pref.edit().putBoolean("isTxnDone", true).apply();
                                pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                            }

                            TordaZa.logEvent("MATM- CW Txn Fail");
                            AlertManagerKt.showAlertDialog(mContext, "", jsonObject.getString("responseDesc"));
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
     * Rebuilds the campaign banner after a poll item is tapped, and only while campaignFlag is Y.
     */
    @Override
    public void onAddaPollItemClickListener(int position) {
        if ("Y".equals(pref.getString("campaignFlag", "N"))) {
            try {
                KotlinCommonUtilityKt.preCampaignBanner("matm_cw_OFFERS", getClass().getSimpleName(),
                        mContext, "FINO Cash withdraw",
                        offerServices, serviceOfferOne, offerTxtOne, offerKnowMore,
                        serviceOfferTwo, offerTxtTwo, offerKnowMoreTwo, this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Finds the paired Dorvafen device off the UI thread. With no name found, the attempt is
     * reported as failed and the user is asked to pair.
     */
    public class DorvafenConnectingDevice extends AsyncTask<String, Void, String> {
        private Context context;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // Runs on the UI thread before the background search, so the progress text can be
                // set here.
                processText.setText("Fetching list of bluetooth paired devices");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public String doInBackground(String... strings) {
            try {
                return getDorvafenDeviceName();
            } catch (Exception e) {
                llATM.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                Crashlytics.logException(e);
                return "";
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // A found name goes on to initiateProcess on the UI thread. An empty name logs a
                // failed attempt, sets isTxnDone, brings the form back and asks the user to pair.
                if (result != null && !result.equalsIgnoreCase("")) {
                    initiateProcess();
                } else {
                    try {
                        MudraApplication.setEventView(new PubsubReqestModel("MATM- CW Txn", "Processed", getClass().getSimpleName(), "Please pair your Dorvafen device through bluetooth to proceed", "DORVAFEN", 0f, "Fail"));
                        KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- CW");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    } finally {
                        pref.edit().putBoolean("isTxnDone", true).apply();
                        pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                    }

                    TordaZa.logEvent("MATM- CW Txn Fail");
                    llATM.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    alertMessageDorvafen("Please pair your Dorvafen device through bluetooth to proceed");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }

    /**
     * Shows or hides the form for a service type from its visibility preference, sets the limits
     * text and cross banner, selects the matching spinner entry and starts the reader lookup for
     * reader types. It then loads that type's preset amounts. onCreateView and onItemSelected call
     * it. When a service is off, its error text is shown and showCaptureButton is cleared.
     */
    public void displayViews(String deviceName) {

        try {
            // pref is normally set in onCreateView. It is fetched here if this runs earlier, and
            // with no context the method returns.
            if (null == pref) {
                if (null != getContext()) {
                    pref = PreferenceManager.getDefaultSharedPreferences(getContext());
                }
            }
            if (null == pref) {
                return;
            }
            try {
                // MINI MAGIC and K206 share the payswiff visibility, limits, error text and banner
                // key.
                if (deviceName.equalsIgnoreCase("MINI MAGIC") || deviceName.equalsIgnoreCase(k206)) {
                    if (pref.getString(Constants.PAYSWIFF_CW_VISIBILITY, "").equalsIgnoreCase("Y")) {
                        robotoRegularTextView.setVisibility(View.VISIBLE);
                        outLay.setVisibility(View.GONE);
                        bankService.setVisibility(View.VISIBLE);
                        btnStartCapture.setVisibility(View.VISIBLE);
                        String crossBanner = pref.getString("matm_mini_magic_cross_service", "");
                        showCrossBannerService(crossBanner);
                        try {
                            String amount = CommonUtility.getMinandMax(mContext, pref.getString(Constants.PAYSWIFF_CW_MINIMUM_AMOUNT, ""), pref.getString(Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT, ""));
                            amountdecl.setText(amount);
                            amountdecl.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        outLay.setVisibility(View.VISIBLE);
                        btnStartCapture.setVisibility(View.GONE);
                        bankService.setVisibility(View.GONE);
                        showCaptureButton = false;
                        serviceFeasiblity.setText(pref.getString(Constants.PAYSWIFF_CW_ERROR_MSG, ""));
                    }
                    if (pref.getString("matm_pswif_k206_vis", "").equalsIgnoreCase("Y")
                            || pref.getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {

                        // The spinner moves to the entry whose text equals the type, ignoring
                        // case. If the configured label differs from the type, no entry matches
                        // and the selection is left as it is.
                        for (int i = 0; i < device.size(); i++) {

                            if (deviceName.equalsIgnoreCase(device.get(i))) {
                                spinnerAtm.setSelection(i);
                                break;
                            }
                        }
                    }
                    // Runs for these types whether the service is on or off.
                    initiateForBluetoothME30S();
                } else if (deviceName.equalsIgnoreCase("DORVAFEN")) {
                    // DORVAFEN has its own visibility, limits and error keys, but shares the mini
                    // magic cross-banner key.
                    if (pref.getString("DORVAFEN_CW_VISIBILITY", "").equalsIgnoreCase("Y")) {
                        robotoRegularTextView.setVisibility(View.VISIBLE);
                        outLay.setVisibility(View.GONE);
                        bankService.setVisibility(View.VISIBLE);
                        btnStartCapture.setVisibility(View.VISIBLE);
                        String crossBanner = pref.getString("matm_mini_magic_cross_service", "");
                        showCrossBannerService(crossBanner);
                        try {
                            String amount = CommonUtility.getMinandMax(mContext, pref.getString("DORVAFEN_CW_MINIMUM_AMOUNT", ""), pref.getString("DORVAFEN_CW_MAXIMUM_AMOUNT", ""));
                            amountdecl.setText(amount);
                            amountdecl.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        outLay.setVisibility(View.VISIBLE);
                        btnStartCapture.setVisibility(View.GONE);
                        bankService.setVisibility(View.GONE);
                        showCaptureButton = false;
                        serviceFeasiblity.setText(pref.getString("DORVAFEN_CW_ERROR_MSG", ""));
                    }

                    if (pref.getString("MATM_DORVAFEN_SERVICE_VISIBILITY", "").equalsIgnoreCase("Y")) {
                        for (int i = 0; i < device.size(); i++) {

                            if (deviceName.equalsIgnoreCase(device.get(i))) {
                                spinnerAtm.setSelection(i);
                                break;
                            }
                        }
                    }
                    // Starts the shared lookup for DORVAFEN as well, before any init reply.
                    initiateForDorvafen();
                } else {
                    robotoRegularTextView.setVisibility(View.GONE);
                    if (pref.getString(Constants.FINO_CW_VISIBILITY, "").equalsIgnoreCase("Y")) {
                        outLay.setVisibility(View.GONE);
                        bankService.setVisibility(View.VISIBLE);
                        btnStartCapture.setVisibility(View.VISIBLE);
                        String crossBanner = pref.getString("matm_cross_service", "");
                        showCrossBannerService(crossBanner);
                        try {
                            String amount = CommonUtility.getMinandMax(mContext, pref.getString(Constants.FINO_CW_MINIMUM_AMOUNT, ""), pref.getString(Constants.FINO_CW_MAXIMUM_AMOUNT, ""));
                            amountdecl.setText(amount);
                            amountdecl.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        outLay.setVisibility(View.VISIBLE);
                        btnStartCapture.setVisibility(View.GONE);
                        bankService.setVisibility(View.GONE);
                        showCaptureButton = false;
                        serviceFeasiblity.setText(pref.getString(Constants.FINO_CW_ERROR_MSG, ""));
                    }

                    // FINO matches by text too, so an entry labelled FINO Bank does not equal FINO
                    // and the spinner is not moved.
                    for (int i = 0; i < device.size(); i++) {

                        if (deviceName.equalsIgnoreCase(device.get(i))) {
                            spinnerAtm.setSelection(i);
                            break;
                        }
                    }

                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
            return;
        }

        try {
            // Preset amounts need resources, so they are skipped when the fragment is detached.
            if (mContext == null || !isAdded()) {
                return;
            }
            if (deviceName.equalsIgnoreCase("MINI MAGIC")) {
                // The K206 type falls into the fino denominations because only MINI MAGIC and
                // DORVAFEN have their own keys.
                denomiList = pref.getString("payswiff_denominations", "").split("\\|");
            } else if (deviceName.equalsIgnoreCase("DORVAFEN")) {
                denomiList = pref.getString("DORVAFEN_DENOMINATIONS", "").split("\\|");
            } else {
                denomiList = pref.getString("fino_denominations", "").split("\\|");
            }

            // Each of the four tiles takes its entry or is hidden. For 500|1000|2000, three tiles
            // show with the rupayy prefix and layout_4 is hidden. A tile hidden here is not shown
            // again by this method when the type changes.
            if (null != denomiList && denomiList.length > 0) {
                if (denomiList.length > 0 && null != denomiList[0]) {
                    plus_500.setText(getResources().getString(R.string.rupayy) + denomiList[0]);
                } else
                    layout_1.setVisibility(View.GONE);
                if (denomiList.length > 1 && null != denomiList[1]) {
                    plus_1000.setText(getResources().getString(R.string.rupayy) + denomiList[1]);
                } else
                    layout_2.setVisibility(View.GONE);
                if (denomiList.length > 2 && null != denomiList[2]) {
                    plus_2000.setText(getResources().getString(R.string.rupayy) + denomiList[2]);
                } else
                    layout_3.setVisibility(View.GONE);
                if (denomiList.length > 3 && null != denomiList[3]) {
                    plus_5000.setText(getResources().getString(R.string.rupayy) + denomiList[3]);
                } else
                    layout_4.setVisibility(View.GONE);

            } else {
                amount_text.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Reads the banner JSON fields serviceBanner, visibility, serviceAction and serviceSubAction,
     * shows or hides ivOffer, loads the image and sets what a tap does. Text that is not JSON
     * throws at once, which leaves the earlier banner state in place.
     */
    private void showCrossBannerService(String crossBanner) {
        try {
            JSONObject jsonObject = new JSONObject(crossBanner);
            String imageUrl = jsonObject.optString("serviceBanner");
            String crossBannerVisibility = jsonObject.optString("visibility");
            String crossBannerAction = jsonObject.optString("serviceAction");
            String crossBannerSubAction = jsonObject.optString("serviceSubAction");

            if (null != crossBannerVisibility && crossBannerVisibility.equalsIgnoreCase("Y"))
                ivOffer.setVisibility(View.VISIBLE);
            else
                ivOffer.setVisibility(View.GONE);

            // The image loads even when visibility hides the banner.
            imageLoader.displayImage(imageUrl, ivOffer, options);

            ivOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM CW cross banner", "Clicked", "MATM CW cross banner");
                        TordaZa.logEvent("MATM CW cross banner clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // MPOS calls triggerMposFlow on the host, INTERSTIAL opens BannerDialog with
                    // the sub-action as URL, WEBVIEW opens NotificationWebView, and WEBBROWSER
                    // opens an external view intent. Any other action only logs the click.
                    if (null != crossBannerAction && crossBannerAction.equalsIgnoreCase("MPOS")) {
                        try {
                            ((SpiceATMActivity) mContext).triggerMposFlow(false);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else if (null != crossBannerAction && crossBannerAction.equalsIgnoreCase("INTERSTIAL")) {
                        try {
                            BannerDialog dialog = new BannerDialog();
                            Bundle args = new Bundle();
                            args.putString("url", crossBannerSubAction);
                            dialog.setArguments(args);
                            dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else if (null != crossBannerAction && crossBannerAction.equalsIgnoreCase("WEBVIEW")) {
                        try {
                            Intent intent = new Intent(mContext, NotificationWebView.class);
                            intent.putExtra("url", crossBannerSubAction);
                            intent.putExtra("title", "Spice Money");
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (null != crossBannerAction && crossBannerAction.equalsIgnoreCase("WEBBROWSER")) {
                        try {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setData(Uri.parse(crossBannerSubAction));
                            mContext.startActivity(i);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }


    /**
     * Shows the outage popup at most once per host activity, using the activity's
     * isCWPopUpDisplayed flag.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            if (!((SpiceATMActivity) mContext).isCWPopUpDisplayed) {
                promptCWOutagePopup();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void promptCWOutagePopup() {
        try {
            // The flag is set before the preference is read, so a missing or switched-off popup
            // also counts as shown. The preference has the form Y|header|text; other shapes show
            // nothing, and too few parts throw and are logged.
            if (!((SpiceATMActivity) mContext).isCWPopUpDisplayed) {
                ((SpiceATMActivity) mContext).isCWPopUpDisplayed = true;
                String matmOutagePopup = pref.getString("matm_outage_cash_withdrawal", "");
                if (matmOutagePopup != null && matmOutagePopup.length() > 0 && matmOutagePopup.contains("|")) {
                    String[] visibilityFlag = matmOutagePopup.split("\\|");
                    if (visibilityFlag[0] != null && visibilityFlag[0].equalsIgnoreCase("Y")) {
                        String headerMsg = visibilityFlag[1];
                        String descMsg = visibilityFlag[2];
                        try {
                            AlertManagerKt.showAlertDialog(mContext, headerMsg, descMsg);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            MudraApplication.setGoogleEvent("MATM Outage popup Cash Withdrawal", "Clicked", "MATM Outage popup Cash Withdrawal");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            TordaZa.logEvent("MATM Outage popup Cash Withdrawal clicked");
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mContext = activity;
            // Takes the host as the balance updater. A host that is not a BalanceUpdate leaves
            // updateBal null; later refresh calls then throw inside their own try and are only
            // logged.
            updateBal = (BalanceUpdate) activity;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Finishes three launches. Request 1 returns from MainTransactionActivity with ClientResponse,
     * which is decrypted and turned into the FINO summary and update, or with ErrorDtls, or with
     * neither. Request 1001 returns from the update screen and opens the success screen with 1002,
     * and 1002 runs initiateProcess again. Results other than RESULT_OK, and any other request
     * code, are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data != null) {
                try {
                    // Set on any RESULT_OK from the FINO screen, whether the transaction succeeded
                    // or not.
                    pref.edit().putBoolean("update_fino_history", true).apply();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                if (data.hasExtra("ClientResponse")) {
                    String encResponse = data.getStringExtra("ClientResponse");

                    // decryptDecode uses the request key saved from this fragment's own init
                    // reply, so the result can only be decoded by the instance that started it.
                    String decResponse = AES_BC.getInstance().decryptDecode(com.ralvario.finosdk.helpers.Utils.replaceNewLine(encResponse), requestEncryption);
                    try {
                        MudraApplication.setEventView(new PubsubReqestModel("MATM- CW Txn", "Processed", getClass().getSimpleName(), "", "FINO", 0f, "Success"));
                        KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- CW");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    } finally {
                        pref.edit().putBoolean("isTxnDone", true).apply();
                        pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                    }

                    try {
                        TordaZa.logEvent("MATM- CW Txn Success");
                        JSONObject jsonObject = new JSONObject(decResponse);
                        String txnDate = "";
                        String txnTime = "";
                        try {
                            // TransactionDatetime is split on whitespace into a date and a time.
                            // With no space, the date keeps the whole value and the time stays
                            // empty after the index error is caught.
                            String[] dateTime = jsonObject.optString("TransactionDatetime").split("\\s+");
                            txnDate = dateTime[0];
                            txnTime = dateTime[1];
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {
                            updateBal.updateBalance(true);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        // Fields come from the decrypted JSON; REF_ID is the transactionId from
                        // the init reply.
                        Intent intent = new Intent(mContext, FinoATMTransactionSummary.class);
                        intent.putExtra("TXN_NUMBER", jsonObject.optString("RRN"));
                        intent.putExtra("CARD_NUMBER", jsonObject.optString("CardNumber"));
                        intent.putExtra("RES_CODE", "0");
                        intent.putExtra("AMOUNT", jsonObject.optString("TxnAmt"));
                        intent.putExtra("ACC_NUMBER", "");
                        intent.putExtra("BALANCE", jsonObject.optString("AvailableBalance"));
                        intent.putExtra("TXN_DATE", txnDate);
                        intent.putExtra("TXN_TIME", txnTime);
                        intent.putExtra("TXN_TYPE", "Cash Withdrawal");
                        intent.putExtra("MATM_TXN_TYPE", "FINO_ATM_CW");
                        intent.putExtra("MOBILE_NUMBER", mobileNo.getText().toString());
                        intent.putExtra("REF_ID", transactionId);
                        startActivity(intent);

                        try {
                            // The decrypted JSON is forwarded unchanged as the update data.
                            transactionUpdate(decResponse);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            HashMap<String, Object> properties = new HashMap<>();
                            properties.put("Service Name", "Fino");
                            properties.put("Amount", KotlinCommonUtilityKt.convertStringToDouble(jsonObject.optString("TxnAmt")));
                            properties.put("Transaction Status", "S");
                            properties.put("Transaction ID", jsonObject.optString("RRN"));
                            properties.put("Mode", "App");
                            properties.put("Click Status", "Y");
                            properties.put("Service enable", "Y");
                            KotlinCommonUtilityKt.trackEvents(Constants.MATM_TRANS_NETCORE, properties);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (data.hasExtra("ErrorDtls")) {
                    String errorDtls = data.getStringExtra("ErrorDtls");
                    // An empty ErrorDtls sends no event and no update, but the failure analytics
                    // below still run.
                    if (!errorDtls.equalsIgnoreCase("")) {
                        try {
                            MudraApplication.setEventView(new PubsubReqestModel("MATM- CW Txn", "Processed", getClass().getSimpleName(), errorDtls, "FINO", 0f, "Fail"));
                            KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- CW");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        } finally {
                            pref.edit().putBoolean("isTxnDone", true).apply();
                            pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                        }

                        try {
                            TordaZa.logEvent("MATM- CW Txn Fail");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            transactionUpdate(errorDtls);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }


                    try {
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("Service Name", "Fino");
                        properties.put("Amount", KotlinCommonUtilityKt.convertStringToDouble(transaction_amt.getText().toString()));
                        properties.put("Transaction Status", "F");
                        properties.put("Transaction ID", "NA");
                        properties.put("Mode", "App");
                        properties.put("Click Status", "Y");
                        properties.put("Service enable", "Y");
                        KotlinCommonUtilityKt.trackEvents(Constants.MATM_TRANS_NETCORE, properties);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        // With neither extra, or with no data at all, an update with empty data is
                        // posted.
                        transactionUpdate("");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {
                try {
                    transactionUpdate("");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            // Runs after every RESULT_OK for request 1, whichever branch ran.
            ErrorSingletone.getFreshInstance();

        } else if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            try {
                // Without a message extra, no success screen opens and the transaction is not
                // started again.
                if (null != data && data.hasExtra("message")) {
                    String messageText = data.getStringExtra("message");
                    String successMsg = data.getStringExtra("successMsg");
                    Intent intent = new Intent(mContext, DorvafenSuccessUpdate.class);
                    intent.putExtra("message", messageText);
                    intent.putExtra("successMsg", successMsg);
                    startActivityForResult(intent, 1002);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            try {
                // Starts again from the stored dorvafenJson with the stage flags as the callbacks
                // left them.
                initiateProcess();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }

}
