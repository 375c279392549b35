/*
 * Runs a card-terminal cash transaction screen. The user types an amount or taps a preset, and
 * Proceed posts an init request; the init response then picks one of two flows from the stored
 * "cash_device_selected" value. For "mpos", the payload feeds MosCallback, whose outcome returns
 * through onResult(ResultData). For the Bluetooth readers, the payload's appKey and pin go to
 * AccountValidator, whose 1018 message on handler starts
 * PaymentInitialization.initiateTransaction, and that SDK reports back on transactionHandler. The
 * shared preferences, the paired reader's MAC address and the payload fields carry state between
 * these steps, and onAttach must run before onCreateView.
 */
package spice.mudra.fragment;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.rennetix.lib.Currency;
import com.rennetix.lib.MosCallback;
import com.rennetix.lib.ResultData;
import com.rennetix.lib.TransactionCallback;
import com.rennetix.lib.TransactionResult;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.raltevan.sdk.auth.AccountValidator;
import com.raltevan.sdk.payment.PaymentInitialization;
import com.raltevan.sdk.vo.response.ICCTransactionResponse;
import com.tordaza.TordaZa;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import ps.module.location.LocationData;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.application.MudraApplication;
import spice.mudra.rennetix.MosambiActivity;
import spice.mudra.rennetix.MosambiTransactionActivity;
import spice.mudra.paynear.PaynearTransactionActivity;
import spice.mudra.paynear.Utils;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * Serves as its own click listener for Proceed and the presets. It is also the VolleyResponse
 * target of its network request, the TransactionResult target handed to MosCallback and the
 * poll-click callback handed to the campaign banner.
 */
public class CashPosFragment extends Fragment implements View.OnClickListener, VolleyResponse, TransactionResult, AddaPollCallBack {

    /**
     * Set in onAttach. Preferences, dialogs, toasts, the download manager and both SDKs are built
     * from it, so none of them can be set up before the fragment is attached.
     */
    Context mContext;
    LinearLayout progressLayout;
    TextView processText;
    public Button btnProceed;
    /**
     * Built again on every 1018 message, and only when a reader MAC address is already known.
     */
    private PaymentInitialization initialization;

    TransactionCallback tc;
    /**
     * Holds the spinner's entry at index 1, which is the first matching paired device name and not
     * an address. setBluetoothEnablility compares it with bonded device names to find
     * deviceMACAddress.
     */
    private String device_MAC_Add;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Spinner entries: the "Select Device" placeholder at index 0, followed by the paired names
     * that getBlueToothSpinnerList keeps.
     */
    private ArrayList<String> list;
    /**
     * Bonded devices read in getBlueToothSpinnerList and walked again in setBluetoothEnablility to
     * turn the chosen name into an address.
     */
    private Set<BluetoothDevice> pairedDevices;
    private LinearLayout bottom_layout;
    /**
     * Network helper built with this fragment as its target, so init responses arrive in
     * onResult(String, String).
     */
    CustomDialogNetworkRequest request;
    /**
     * The eight preset labels. setRechargeValues writes each one as the rupayy string, a space and
     * a value, and onClick splits that text on whitespace to read the value back, so the field
     * names need not match the amounts shown.
     */
    private TextView plus_100;
    private TextView plus_200;
    private TextView plus_500;
    private TextView plus_1000;
    private TextView plus_2000;
    private TextView plus_5000;
    private TextView plus_10000;
    private TextView plus_50000;
    /**
     * Clickable containers for the preset labels. setRechargeValues makes the first N of them
     * visible for N configured values, and onClick maps each one to its label.
     */
    private LinearLayout layout_1;
    private LinearLayout layout_2;
    private LinearLayout layout_3;
    private LinearLayout layout_4;
    private LinearLayout layout_5;
    private LinearLayout layout_6;
    private LinearLayout layout_7;
    private LinearLayout layout_8;
    private TextView txtAdvisory;
    /**
     * Second row of presets, hidden by setRechargeValues when four or fewer values are configured.
     */
    private LinearLayout llSecondLayout;
    LinearLayout upperLayout;
    private LinearLayout llSpinner;
    private LinearLayout amount_text;
    private LinearLayout amount_text_;
    private static final String MAC_ADDRESS = "macAddress";
    private static final String DEVICE_COMMUNICATION_MODE = "transactionmode";
    /**
     * Passed as the communication mode to initiateTransaction. setBluetoothEnablility sets it to 1
     * when at least one bonded device exists; otherwise it keeps its earlier value, starting from
     * the int default 0.
     */
    private int deviceCommMode;
    private int devicePosition;
    /**
     * deviceName is overwritten by every bonded device in the spinner loop. deviceMACAddress is
     * the address of the bonded device whose name matches the spinner pick, and a non-empty value
     * is what lets account activation and the transaction start.
     */
    private String deviceName, deviceMACAddress;
    private Spinner pairedSpinnerSelectProvider;
    private TextView robotoRegularTextView;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    public ImageView ivOffer;
    /**
     * Set once the fragment becomes visible to the user and never cleared. getBluetoothAdapter
     * only asks to turn Bluetooth on once it is true.
     */
    public boolean isLoaded;
    List<String> getOffers;
    private LinearLayout linear;
    private ScrollView scrollView;
    /**
     * Request code used with the system's enable-Bluetooth prompt.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    LinearLayout offerServices;

    RelativeLayout serviceOfferOne;
    RelativeLayout serviceOfferTwo;
    RelativeLayout serviceOfferThree;
    TextView offerTxtOne;
    TextView offerTxtTwo;
    TextView offerTxtThree;
    TextView offerKnowMore;
    TextView offerKnowMoreTwo;
    private FrameLayout containerSignature;
    /**
     * Replaced by a new instance on every startProcess and stopProcess call.
     */
    MosCallback moscCallback;
    EditText amountEditText;
    SharedPreferences pref;
    /**
     * Not reassigned in this class, so Proceed takes the "cbwp" branch. The value is also the
     * transaction type handed to MosCallback.
     */
    String transType = "cbwp";
    /**
     * Empty until a successful init response for a Bluetooth reader fills them from the payload.
     * merchantRefNumber is later passed twice to initiateTransaction, and bankLogo goes to the
     * receipt screen.
     */
    private String merchantRefNumber = "", appKey = "", pin = "", bankLogo = "";
    private String selectedUSBDevice;


    /**
     * Set when the init response arrives before any reader address is known. The next
     * setBluetoothEnablility run then goes on to account activation, and that run clears the flag
     * once activation starts.
     */
    private boolean isAfterApiResponse = false;
    /**
     * Tracks whether the amount field holds any text; written by the text watcher and read by the
     * keyboard layout listener.
     */
    private boolean isAmountFilled = false;

    /**
     * Passed to AccountValidator.accountActivation, so it receives that call's messages. It acts
     * on 1018 and 1019 only and ignores every other code.
     */
    @SuppressLint("HandlerLeak")
    private final
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Code 1018 starts the card transaction, but only when a Bluetooth adapter was
            // obtained. Discovery is cancelled first, because an active Bluetooth discovery slows
            // new connections.
            if (msg.what == 1018) {
                if (mBluetoothAdapter != null) {
                    mBluetoothAdapter.cancelDiscovery();

                    try {
                        // Each coordinate falls back to 0.0 on its own when its stored string is
                        // missing or not a number. Example: a stored latitude "28.61" with no
                        // longitude gives 28.61 and 0.0.
                        Double latitude = 0.0;
                        Double lonitude = 0.0;
                        String delegate = pref.getString(Constants.LATITUDE_LOCATION, "0");
                        String delegate2 = pref.getString(Constants.LONGITUDE_LOCATION, "0");

                        try {
                            latitude = Double.parseDouble(delegate);
                        } catch (Exception e) {
                            Crashlytics.logException(e);

                        }
                        try {
                            lonitude = Double.parseDouble(delegate2);
                        } catch (Exception e) {
                            Crashlytics.logException(e);

                        }

                        // Needs a known reader address and a live activity. Without either, the
                        // bluetooth_none_found alert is shown instead of starting anything.
                        if (deviceMACAddress != null && deviceMACAddress.length() > 0 && getActivity() != null) {
                            initialization = new PaymentInitialization(getActivity(), getActivity().getApplication(), "Spice Money");
                            // The location time reads as 0 when no time has been stored.
                            long locationTime = pref.getLong(Constants.LOCATION_TIME, 0);
                            // This parse is not guarded separately. A malformed accuracy string
                            // throws a NumberFormatException, which the outer RuntimeException
                            // catch reports, so no transaction starts and an alert is shown.
                            float locAccuracy = Float.parseFloat(pref.getString("accuracy_location", "0.0"));
                            LocationData locationData = new LocationData("QuadaLinApp", latitude, lonitude, locAccuracy, locationTime);

                            // The device code depends on the stored selection: the two values
                            // tested first send "C-ME30S", "K206" sends "K206", and every other
                            // value, including an empty one, sends "MPOS". The three calls are
                            // otherwise identical, and the amount is read from the field at this
                            // moment, so it is the text present when the message arrives.
                            String deviceSelected = pref.getString("cash_device_selected", "");
                            if (deviceSelected.equalsIgnoreCase("Payswiff ME30S") || deviceSelected.equalsIgnoreCase("Mini Magic")) {
                                initialization.initiateTransaction(
                                        transactionHandler,
                                        "C-ME30S",
                                        deviceMACAddress,
                                        Utils.getAmountFormat(amountEditText.getText().toString()),
                                        "CashAtPOS",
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

                            } else if (deviceSelected.equalsIgnoreCase("K206")) { // Payswiff K206
                                initialization.initiateTransaction(
                                        transactionHandler,
                                        "K206",
                                        deviceMACAddress,
                                        Utils.getAmountFormat(amountEditText.getText().toString()),
                                        "CashAtPOS",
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
                                initialization.initiateTransaction(
                                        transactionHandler,
                                        "MPOS",
                                        deviceMACAddress,
                                        Utils.getAmountFormat(amountEditText.getText().toString()),
                                        "CashAtPOS",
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
                            }
                        } else {
                            alertMessage(getString(R.string.bluetooth_none_found));
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                        alertMessage("Unable to start the transaction. Please try again.");
                    }
                }
            }
            // Code 1019 returns to the input view with the proceed area and progress hidden, and
            // shows no message.
            if (msg.what == 1019) {
                try {
                    upperLayout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    upperLayout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    Crashlytics.logException(e);

                }
            }
        }
    };

    /**
     * Passed to initiateTransaction, so it receives the card SDK's messages. 1008 and -1 restore
     * the input and show an alert, 1032, 1002 and 1004 show a status alert, 1001 and 1003 open the
     * receipt screen, and 1034 and -2 only update the progress text.
     */
    @SuppressLint("HandlerLeak")
    private final Handler transactionHandler = new Handler() {

        public void handleMessage(Message msg) {

            // For 1008, obj is a String, which becomes the alert text; closing that alert through
            // alertMessage hides the proceed area again.
            if (msg.what == 1008) {
                try {
                    upperLayout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    upperLayout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    Crashlytics.logException(e);

                }
                alertMessage((String) msg.obj);
            } else if (msg.what == 1032 || msg.what == 1002 || msg.what == 1004) {
                // For these codes obj is an ICCTransactionResponse. Its message is shown as
                // progress text and again in a "Transaction Status" alert, and a failed cast skips
                // both and is only logged.
                try {
                    ICCTransactionResponse responseStatus = (ICCTransactionResponse) msg.obj;
                    try {
                        upperLayout.setVisibility(View.GONE);
                        bottom_layout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);
                        processText.setText(responseStatus.getResponseMessage());
                    } catch (Exception e) {
                        upperLayout.setVisibility(View.VISIBLE);
                        bottom_layout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        Crashlytics.logException(e);

                    }
                    alertMessage("Transaction Status : " + responseStatus.getResponseMessage());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (msg.what == 1001 || msg.what == 1003) {


                try {
                    // Hands the whole response to PaynearTransactionActivity with the fixed type
                    // "CashAtPOS" and the bankLogo from the init payload, which is an empty string
                    // when no payload set it.
                    Intent intent = new Intent(mContext, PaynearTransactionActivity.class);
                    ICCTransactionResponse responseStatus = (ICCTransactionResponse) msg.obj;

                    intent.putExtra("vo", responseStatus);
                    intent.putExtra("transtype", "CashAtPOS");
                    intent.putExtra("bankLogo", bankLogo);

                    mContext.startActivity(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }


            } else if (msg.what == -1) {

                // For -1 the text gets "Pending status" appended with no space, so an obj of
                // "Timeout" becomes "TimeoutPending status". The same obj is then shown alone in
                // an alert.
                try {
                    upperLayout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    processText.setText((String) msg.obj + "Pending status");
                } catch (Exception e) {
                    upperLayout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    Crashlytics.logException(e);

                }
                alertMessage((String) msg.obj);

            } else if (msg.what == 1034) {
                // For 1034 the progress view stays up with the new text and no alert, so the
                // screen waits for a later message.
                try {
                    upperLayout.setVisibility(View.GONE);
                    bottom_layout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    processText.setText((String) msg.obj + "Pending status");
                } catch (Exception e) {
                    upperLayout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    Crashlytics.logException(e);

                }
            } else if (msg.what == -2) {
                // For -2, obj is shown unchanged as progress text and the input stays hidden.
                try {
                    upperLayout.setVisibility(View.GONE);
                    bottom_layout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    processText.setText((String) msg.obj);
                } catch (Exception e) {
                    upperLayout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    Crashlytics.logException(e);

                }
            }
        }
    };

    public CashPosFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Builds the screen in order: image options, view lookups, offers, advisory, presets,
        // amount watcher, click wiring, device setup, keyboard listener and cross-service banner.
        // The large lookup block shares one try, so a failure inside it skips every later lookup
        // in that block.
        View view = inflater.inflate(R.layout.new_cash_pos_fragment, container, false);
        try {
            imageLoader = ImageLoader.getInstance(); // Get singleton instance
            // Banner images are cached in memory and on disk, stretched exactly to the view, and
            // show the placeholder banner while loading and on failure.
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .showImageOnLoading(R.drawable.placeholder_bannner)
                    .showImageOnFail(R.drawable.placeholder_bannner)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .build();
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            upperLayout = view.findViewById(R.id.upper_layout);
            processText = view.findViewById(R.id.message);
            amountEditText = view.findViewById(R.id.editTextAddress);
            // Every later step reads this preference store, and it is built from the mContext set
            // in onAttach.
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            // Built here with this fragment as the response target; initializeSDK builds it again
            // if it is still null.
            request = new CustomDialogNetworkRequest(this, mContext);
            btnProceed = view.findViewById(R.id.next_button);
            btnProceed.setOnClickListener(this);
            progressLayout = view.findViewById(R.id.progress_layout);
            linear = view.findViewById(R.id.linear);
            linear.setVisibility(View.GONE);
            robotoRegularTextView = view.findViewById(R.id.robotoRegularTextView);
            llSpinner = view.findViewById(R.id.llSpinner);
            pairedSpinnerSelectProvider = view.findViewById(R.id.paired_provider);
            ivOffer = view.findViewById(R.id.ivOffer);


            offerServices = view.findViewById(R.id.offerServices);
            serviceOfferOne = view.findViewById(R.id.serviceOfferOne);
            serviceOfferTwo = view.findViewById(R.id.serviceOfferTwo);
            serviceOfferThree = view.findViewById(R.id.serviceOfferThree);
            offerTxtOne = view.findViewById(R.id.offerTxtOne);
            offerTxtTwo = view.findViewById(R.id.offerTxtTwo);
            offerTxtThree = view.findViewById(R.id.offerTxtThree);
            containerSignature = view.findViewById(R.id.frameContainer);
            offerKnowMore = view.findViewById(R.id.offerKnowMore);
            offerKnowMoreTwo = view.findViewById(R.id.offerKnowMoreTwo);

            try {
                // With "campaignFlag" anything other than "Y" (default "N"), the plain service
                // offers fill the three offer slots. With "Y", the pre-campaign banner uses two
                // slots and receives this fragment as its poll callback, see
                // onAddaPollItemClickListener.
                if (!"Y".equals(pref.getString("campaignFlag", "N"))) {
                    KotlinCommonUtilityKt.serviceOfferDisplay("mpos_OFFERS", this.getClass().getSimpleName(), requireActivity(),
                            "MPOS", offerServices, serviceOfferOne, serviceOfferTwo, serviceOfferThree, offerTxtOne, offerTxtTwo, offerTxtThree);
                } else {
                    try {
                        KotlinCommonUtilityKt.preCampaignBanner("mpos_OFFERS", getClass().getSimpleName(), requireActivity(),
                                "MPOS", offerServices, serviceOfferOne, offerTxtOne, offerKnowMore, serviceOfferTwo, offerTxtTwo, offerKnowMoreTwo, this);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            layout_1 = view.findViewById(R.id.layout_1);
            layout_2 = view.findViewById(R.id.layout_2);
            layout_3 = view.findViewById(R.id.layout_3);
            layout_4 = view.findViewById(R.id.layout_4);
            layout_5 = view.findViewById(R.id.layout_5);
            llSecondLayout = view.findViewById(R.id.llSecondLayout);
            layout_6 = view.findViewById(R.id.layout_6);
            layout_7 = view.findViewById(R.id.layout_7);
            layout_8 = view.findViewById(R.id.layout_8);
            plus_100 = view.findViewById(R.id.plus_100);
            plus_200 = view.findViewById(R.id.plus_200);
            plus_500 = view.findViewById(R.id.plus_500);
            plus_1000 = view.findViewById(R.id.plus_1000);
            plus_2000 = view.findViewById(R.id.plus_2000);
            plus_5000 = view.findViewById(R.id.plus_5000);
            plus_10000 = view.findViewById(R.id.plus_10000);
            plus_50000 = view.findViewById(R.id.plus_50000);
            txtAdvisory = view.findViewById(R.id.txtAdvisory);

            amount_text = view.findViewById(R.id.amount_text);
            amount_text_ = view.findViewById(R.id.amount_text_);


            try {
                // Kept in its own try so a bad advisory value does not stop the rest of the view
                // setup.
                setMposAdvisoryText();
            } catch (Exception e) {
                Crashlytics.logException(e);

            }


            try {
                // Presets appear only when "denom_visibility" equals "Y" in any case. Their values
                // come from the pipe-separated "cash_demon" string.
                String denomVisiblityFlag = pref.getString("denom_visibility", "N");
                if (denomVisiblityFlag.equalsIgnoreCase("Y")) {
                    amount_text.setVisibility(View.VISIBLE);
                    amount_text_.setVisibility(View.VISIBLE);

                    String denominationValues = pref.getString("cash_demon", "");
                    setRechargeValues(denominationValues);
                } else {
                    amount_text.setVisibility(View.GONE);
                    amount_text_.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // Only records whether the field is non-empty; both branches leave the proceed area
            // hidden. Preset taps also pass through here, because setText fires the watcher.
            amountEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    isAmountFilled = s.length() > 0;
                    if (isAmountFilled) {
                        bottom_layout.setVisibility(View.GONE);
                    } else
                        bottom_layout.setVisibility(View.GONE);


                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Found after the watcher is added. That is enough because the watcher only runs on
            // later text changes, by which time this field is set.
            bottom_layout = view.findViewById(R.id.bottom_layout);
            // Every preset container goes through onClick, which reads its amount from the
            // matching label.
            layout_1.setOnClickListener(this);
            layout_2.setOnClickListener(this);
            layout_3.setOnClickListener(this);
            layout_4.setOnClickListener(this);
            layout_5.setOnClickListener(this);
            layout_6.setOnClickListener(this);
            layout_7.setOnClickListener(this);
            layout_8.setOnClickListener(this);


        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        // Runs outside the try, once pref and the views are found, and sets up the reader named by
        // the stored selection. It has its own catch.
        changeDeviceConfiguration();

        scrollView = view.findViewById(R.id.scrollview);
        try {

            // The same view as scrollView; its global layout changes show when the soft keyboard
            // opens or closes.
            final View activityRootView = view.findViewById(R.id.scrollview);

            activityRootView.getViewTreeObserver().
                    addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    try {
                                        Rect r = new Rect();
                                        activityRootView.getWindowVisibleDisplayFrame(r);
                                        // Example: a root 2000 px tall with the visible frame
                                        // ending at 1400 gives a keypad height of 600 px. That is
                                        // above 0.15 × 2000 = 300, so the keyboard counts as shown
                                        // and the scroll moves 20 px past the bottom of the preset
                                        // block.
                                        int screenHeight = activityRootView.getRootView().getHeight();

                                        // r.bottom is the position above soft keypad or device button.
                                        // if keypad is shown, the r.bottom is smaller than that before.
                                        int keypadHeight = screenHeight - r.bottom;

                                        if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                                            try {
                                                scrollView.smoothScrollTo(0, amount_text.getBottom() + 20);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            if (isAmountFilled) {
                                                bottom_layout.setVisibility(View.GONE);
                                            } else
                                                bottom_layout.setVisibility(View.GONE);
                                        } else {
                                            bottom_layout.setVisibility(View.GONE);
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            });
        } catch (Exception e) {
            Crashlytics.logException(e);
            // Returning here skips the cross-service banner setup, so the banner stays as laid
            // out.
            return view;
        }

        try {

            // The banner settings come from a JSON string in "mpos_cross_service". An empty or
            // malformed value makes the JSONObject constructor throw, and the catch leaves the
            // banner untouched.
            String mPOSCross = pref.getString("mpos_cross_service", "");
            JSONObject object = new JSONObject(mPOSCross);

            String image = object.optString("serviceBanner");
            String visibility = object.optString("visibility");
            final String serviceAction = object.optString("serviceAction");
            // optString returns an empty string for a missing key, so a missing "visibility" hides
            // the banner through the else branch. The null checks here never take their else path.
            if (visibility != null) {
                if (visibility.equalsIgnoreCase("Y")) {
                    ivOffer.setVisibility(View.VISIBLE);
                } else {
                    ivOffer.setVisibility(View.GONE);
                }
            } else {
                ivOffer.setVisibility(View.GONE);
            }
            // The image URL is loaded even when the banner is hidden.
            imageLoader.displayImage(image, ivOffer, options);
            ivOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Offer cash MPOS TO MATM", "Selected", "MPOS TO MATM");
                        TordaZa.logEvent("Cashpos- Offer cash MPOS TO MATM");
                    } catch (Exception crashlticsException) {
                        Crashlytics.logException(crashlticsException);
                    }
                    try {
                        // Only "MATM" or "MPOS" in any case act, calling the host activity. The
                        // cast needs mContext to be a MosambiActivity, and any other host is only
                        // logged; other actions do nothing.
                        if (serviceAction != null) {
                            if (serviceAction.equalsIgnoreCase("MATM")) {
                                try {
                                    ((MosambiActivity) mContext).triggerMATMFlow();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (serviceAction.equalsIgnoreCase("MPOS")) {
                                try {
                                    ((MosambiActivity) mContext).triggerMposFlow();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }
                    } catch (Exception crashlticsException) {
                        Crashlytics.logException(crashlticsException);
                    }
                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);

        }

        return view;
    }

    private void getHomeScreenBanners(String moduleName) {


    }

    private void setMposAdvisoryText() {
        try {

            // Reads "MPOS_ADVISORY_TEXT" as pipe-separated fields in the order given by the block
            // comment. Example: "Y|<b>Note</b>|pageUrl|pdfUrl" shows bold text, opens pageUrl in
            // the dialog and downloads pdfUrl.
            String advisoryTextValues = pref.getString("MPOS_ADVISORY_TEXT","");

            // The pipe is escaped because split takes a regex and a bare | means alternation. An
            // empty preference yields a one-element array holding an empty string, so the length
            // check passes and the flag test fails.
            String advisoryTextList[] = advisoryTextValues.split("\\|");

            if (advisoryTextList != null && advisoryTextList.length>0) {
                /**
                 Visibility Flag|Advisory Text|Web text file link| PDF link
                 **/


                if (advisoryTextList[0].equalsIgnoreCase("Y")) {
                    // Only a "Y" flag in any case shows the text. With "Y" but no second field,
                    // the index access throws, the outer catch logs it, and no click listener is
                    // set.
                    txtAdvisory.setVisibility(View.VISIBLE);
                    txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));
                }
                // Added whatever the flag says. Every tap builds a new dialog from the same split
                // fields.
                txtAdvisory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MudraApplication.setGoogleEvent("Cash@POS MPOS Cash Advisory text clicked", "Clicked", "Cash@POS Advisory text clicked");
                            TordaZa.logEvent("Cash@POS Advisory text clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);

                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

                        // Needs the host to be an AppCompatActivity for its layout inflater.
                        LayoutInflater dialogView = ((AppCompatActivity) mContext).getLayoutInflater();
                        View loginView = dialogView.inflate(R.layout.advisory_text_layout, null);
                        builder.setView(loginView);
                        WebView webViewAdvisory = loginView.findViewById(R.id.webViewAdvisory);
                        Button btnDownloadAdvisory = loginView.findViewById(R.id.btnDownloadAdvisory);
                        ProgressBar progressBarweb = loginView.findViewById(R.id.progressBarweb);
                        ImageView imgCross = loginView.findViewById(R.id.imgCross);
                        final AlertDialog alertDialogAdvisory = builder.create();
                        if (alertDialogAdvisory != null) {
                            // The dialog takes 95% of the screen width, so 1080 px gives 1026 px,
                            // and wraps its content in height.
                            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                            int width = displayMetrics.widthPixels;
                            alertDialogAdvisory.getWindow().setLayout((int) (width * 0.95f), WindowManager.LayoutParams.WRAP_CONTENT);
                            alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }

                        alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialogAdvisory.show();
                        // The progress bar shows when a page starts and hides when it finishes.
                        webViewAdvisory.setWebViewClient(new WebViewClient() {
                            public void onPageFinished(WebView view, String url) {
                                try {
                                    if (progressBarweb != null) {
                                        progressBarweb.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                super.onPageFinished(view, url);
                            }

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                try {
                                    if (progressBarweb != null) {
                                        progressBarweb.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                super.onPageStarted(view, url, favicon);
                            }

                            @Override
                            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                                // Here handler is the SslErrorHandler parameter, which hides the
                                // Handler field of the same name. Both dialog answers call cancel
                                // on it, so the page load stops after either choice.
                                try {
                                    TordaZa.logEvent("Cash@POS SSL Certificate error.");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // Four primary error kinds get their own text; any other kind
                                    // keeps the generic message.
                                    String message = "SSL Certificate error.";
                                    switch (error.getPrimaryError()) {
                                        case SslError.SSL_UNTRUSTED:
                                            message = "The certificate authority is not trusted.";
                                            break;
                                        case SslError.SSL_EXPIRED:
                                            message = "The certificate has expired.";
                                            break;
                                        case SslError.SSL_IDMISMATCH:
                                            message = "The certificate Hostname mismatch.";
                                            break;
                                        case SslError.SSL_NOTYETVALID:
                                            message = "The certificate is not yet valid.";
                                            break;
                                    }
                                    message += " Do you want to continue anyway?";
                                    AlertManagerKt.showAlertDialog(mContext, "SSL Certificate Error", message, getString(R.string.ok), getString(R.string.cancel), notif -> {
                                        if (notif) {
                                            try {
                                                handler.cancel();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else {
                                            try {
                                                handler.cancel();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }

                                        return null;
                                    });

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            }

                            // Every link tap reloads inside the same WebView with the progress bar
                            // shown again. Returning true tells the WebView the app has handled
                            // that navigation.
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                try {
                                    if (progressBarweb != null) {
                                        progressBarweb.setVisibility(View.VISIBLE);
                                    }
                                    view.loadUrl(url);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return true;
                            }


                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            }
                        });

                        try {
                            // The page link is field three. A missing third field throws, and the
                            // catch leaves the dialog with a blank page.
                            String webLink = advisoryTextList[2];
                            if (webLink != null) {
                                webViewAdvisory.loadUrl(webLink);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        btnDownloadAdvisory.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    TordaZa.logEvent("Cash@POS Advisory text download");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Cash MPOS Advisory text download", "Clicked", " Advisory text download");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // A missing fourth field leaves the tap without a download.
                                if (advisoryTextList.length < 4) {
                                    return;
                                }
                                // Field four is taken as the PDF address.
                                Uri uri = Uri.parse(advisoryTextList[3]);

                                DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(uri);
                                // The download may use Wi-Fi or mobile data and posts a
                                // notification when it completes.
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                request.setTitle("MPOS Advisory.pdf");

                                request.setDescription("");

                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                // Saved in the public Downloads folder as "MPOS Advisory".
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "MPOS Advisory");
                                //Use this to specify what type of download it is, for example pdf "application/pdf" or Excel downloads could be "application/excel"
                                request.setMimeType("application/pdf");

                                // After queueing, the dialog closes and a short toast confirms the
                                // download.
                                downloadManager.enqueue(request);
                                alertDialogAdvisory.dismiss();
                                Toast.makeText(mContext, mContext.getString(R.string.downloading_advisory), Toast.LENGTH_SHORT).show();
                            }
                        });
                        imgCross.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                alertDialogAdvisory.dismiss();
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the context before onCreateView, which needs it for preferences and the network
        // helper.
        mContext = context;
    }


    /**
     * Used by preset taps. It puts the value into the amount field and moves the cursor to the
     * end, and setText fires the text watcher.
     */
    private void setAmountValue(String amount) {
        try {
            MudraApplication.setGoogleEvent("MPOS cash Quick Payment " + amount, "clicked", "MPOS cash Quick Payment");
            TordaZa.logEvent("Cash@POS- MPOS cash Quick Payment");

        } catch (Exception e) {
            Crashlytics.logException(e);

        }

        amountEditText.setText("" + amount);
        try {
            // The selection is its own try so a failure here does not undo the amount already set.
            amountEditText.setSelection(amountEditText.getText().length());
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    /**
     * Fills the presets left to right from a pipe-separated string. Two to eight values fill that
     * many buttons, and four or fewer also hide the second row; a string with no pipe fills only
     * the first button. Example: "100|500|1000" shows three buttons and hides llSecondLayout.
     */
    private void setRechargeValues(String amount) {
        try {
            TordaZa.logEvent("Cash@POS setRechargeValues");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string changes nothing. A string with pipes but a value count outside 2–8, such
        // as nine values or a lone "|" that splits to nothing, also fills no button.
        if (!amount.equalsIgnoreCase("")) {
            if (amount.contains("|")) {
                String values[] = amount.split("\\|");
                if (values.length == 8) {
                    try {
                        plus_100.setText(getResources().getString(R.string.rupayy) + " " + values[0]);
                        layout_1.setVisibility(View.VISIBLE);
                        plus_200.setText(getResources().getString(R.string.rupayy) + " " + values[1]);
                        layout_2.setVisibility(View.VISIBLE);
                        plus_500.setText(getResources().getString(R.string.rupayy) + " " + values[2]);
                        layout_3.setVisibility(View.VISIBLE);
                        plus_1000.setText(getResources().getString(R.string.rupayy) + " " + values[3]);
                        layout_4.setVisibility(View.VISIBLE);
                        plus_2000.setText(getResources().getString(R.string.rupayy) + " " + values[4]);
                        layout_5.setVisibility(View.VISIBLE);
                        plus_5000.setText(getResources().getString(R.string.rupayy) + " " + values[5]);
                        layout_6.setVisibility(View.VISIBLE);
                        plus_10000.setText(getResources().getString(R.string.rupayy) + " " + values[6]);
                        layout_7.setVisibility(View.VISIBLE);
                        plus_50000.setText(getResources().getString(R.string.rupayy) + " " + values[7]);
                        layout_8.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                }
                if (values.length == 7) {
                    try {
                        plus_100.setText(getResources().getString(R.string.rupayy) + " " + values[0]);
                        layout_1.setVisibility(View.VISIBLE);
                        plus_200.setText(getResources().getString(R.string.rupayy) + " " + values[1]);
                        layout_2.setVisibility(View.VISIBLE);
                        plus_500.setText(getResources().getString(R.string.rupayy) + " " + values[2]);
                        layout_3.setVisibility(View.VISIBLE);
                        plus_1000.setText(getResources().getString(R.string.rupayy) + " " + values[3]);
                        layout_4.setVisibility(View.VISIBLE);
                        plus_2000.setText(getResources().getString(R.string.rupayy) + " " + values[4]);
                        layout_5.setVisibility(View.VISIBLE);
                        plus_5000.setText(getResources().getString(R.string.rupayy) + " " + values[5]);
                        layout_6.setVisibility(View.VISIBLE);
                        plus_10000.setText(getResources().getString(R.string.rupayy) + " " + values[6]);
                        layout_7.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                }
                if (values.length == 6) {
                    try {
                        plus_100.setText(getResources().getString(R.string.rupayy) + " " + values[0]);
                        layout_1.setVisibility(View.VISIBLE);
                        plus_200.setText(getResources().getString(R.string.rupayy) + " " + values[1]);
                        layout_2.setVisibility(View.VISIBLE);
                        plus_500.setText(getResources().getString(R.string.rupayy) + " " + values[2]);
                        layout_3.setVisibility(View.VISIBLE);
                        plus_1000.setText(getResources().getString(R.string.rupayy) + " " + values[3]);
                        layout_4.setVisibility(View.VISIBLE);
                        plus_2000.setText(getResources().getString(R.string.rupayy) + " " + values[4]);
                        layout_5.setVisibility(View.VISIBLE);
                        plus_5000.setText(getResources().getString(R.string.rupayy) + " " + values[5]);
                        layout_6.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                }
                if (values.length == 5) {
                    try {
                        plus_100.setText(getResources().getString(R.string.rupayy) + " " + values[0]);
                        layout_1.setVisibility(View.VISIBLE);
                        plus_200.setText(getResources().getString(R.string.rupayy) + " " + values[1]);
                        layout_2.setVisibility(View.VISIBLE);
                        plus_500.setText(getResources().getString(R.string.rupayy) + " " + values[2]);
                        layout_3.setVisibility(View.VISIBLE);
                        plus_1000.setText(getResources().getString(R.string.rupayy) + " " + values[3]);
                        layout_4.setVisibility(View.VISIBLE);
                        plus_2000.setText(getResources().getString(R.string.rupayy) + " " + values[4]);
                        layout_5.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                }
                if (values.length == 4) {
                    try {
                        plus_100.setText(getResources().getString(R.string.rupayy) + " " + values[0]);
                        layout_1.setVisibility(View.VISIBLE);
                        plus_200.setText(getResources().getString(R.string.rupayy) + " " + values[1]);
                        layout_2.setVisibility(View.VISIBLE);
                        plus_500.setText(getResources().getString(R.string.rupayy) + " " + values[2]);
                        layout_3.setVisibility(View.VISIBLE);
                        plus_1000.setText(getResources().getString(R.string.rupayy) + " " + values[3]);
                        layout_4.setVisibility(View.VISIBLE);
                        llSecondLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                }
                if (values.length == 3) {
                    try {
                        plus_100.setText(getResources().getString(R.string.rupayy) + " " + values[0]);
                        layout_1.setVisibility(View.VISIBLE);
                        plus_200.setText(getResources().getString(R.string.rupayy) + " " + values[1]);
                        layout_2.setVisibility(View.VISIBLE);
                        plus_500.setText(getResources().getString(R.string.rupayy) + " " + values[2]);
                        layout_3.setVisibility(View.VISIBLE);
                        llSecondLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                }
                if (values.length == 2) {
                    try {
                        plus_100.setText(getResources().getString(R.string.rupayy) + " " + values[0]);
                        layout_1.setVisibility(View.VISIBLE);
                        plus_200.setText(getResources().getString(R.string.rupayy) + " " + values[1]);
                        layout_2.setVisibility(View.VISIBLE);
                        llSecondLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                // A single value with no pipe fills only the first button and hides the second
                // row.
                plus_100.setText(getResources().getString(R.string.rupayy) + " " + amount);
                layout_1.setVisibility(View.VISIBLE);
                llSecondLayout.setVisibility(View.GONE);
            }
        }
    }

    private void getBlueToothSpinnerList() {
        // Builds the spinner from bonded devices. "K206" keeps names containing K206, "Mini Magic"
        // keeps names containing "me30s" in any case, and every selection also keeps names
        // starting with "Paynear" or "MPOS"; mBluetoothAdapter must be non-null.
        list = new ArrayList<>();
        list.add("Select Device");
        pairedDevices = mBluetoothAdapter.getBondedDevices();
        String deviceSelected = pref.getString("cash_device_selected", "");
        for (BluetoothDevice bt : pairedDevices) {
            deviceName = bt.getName();
            // A device whose name cannot be read is skipped.
            if (deviceName == null) {
                continue;
            }
            if (deviceSelected.equalsIgnoreCase("K206") && deviceName.contains("K206")) {
                list.add(deviceName);
                // The adapter is rebuilt after each match, so when nothing matches this call sets
                // no adapter and the spinner keeps any earlier one.
                ArrayAdapter<String> adp = new ArrayAdapter<String>(mContext, android.R.layout.simple_dropdown_item_1line, list);
                pairedSpinnerSelectProvider.setAdapter(adp);
            } else if (deviceSelected.equalsIgnoreCase("Mini Magic") && deviceName.toLowerCase().contains("me30s")) {
                list.add(deviceName);
                ArrayAdapter<String> adp = new ArrayAdapter<String>(mContext, android.R.layout.simple_dropdown_item_1line, list);
                pairedSpinnerSelectProvider.setAdapter(adp);
            } else if (deviceName.startsWith("Paynear") || deviceName.startsWith("MPOS")) {
                list.add(deviceName);
                ArrayAdapter<String> adp = new ArrayAdapter<String>(mContext, android.R.layout.simple_dropdown_item_1line, list);
                pairedSpinnerSelectProvider.setAdapter(adp);

            }
        }
    }

    @Override
    public void onClick(View view) {
        // For Proceed, an empty field shows the enter_amount toast and a value of zero or less
        // shows enter_valid_amount. Text that is not an int throws in parseInt and is only logged.
        // Example: "500" goes on, while "500.5" or "99999999999" silently does nothing.
        int id = view.getId();
        if (id == R.id.next_button) {
            try {
                TordaZa.logEvent("Cash@POS- Cash Accept Payment Clicked");

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Cash Accept Payment Clicked", "Clicked", "Cash Accept Payment Clicked");
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
            if (transType.equals("cbwp")||transType.equals("pwcb")) {
                try {
                    if (!amountEditText.getText().toString().equals("")) {
                        int i = Integer.parseInt(amountEditText.getText().toString());
                        // A positive amount logs the tap, then either blocks the device or sends
                        // the init request.
                        if (i > 0) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Accept Payment", "MPOS pos Clicked", "pos");
                                TordaZa.logEvent("Cash@POS- Accept Payment");

                            } catch (Exception e) {
                                Crashlytics.logException(e);

                            }
                            String selectedDevice = pref.getString("cash_device_selected", "");
                            // DORVAFEN devices are blocked before the init API is called.
                            if (selectedDevice.equalsIgnoreCase("DORVAFEN")) {
                                AlertManagerKt.showAlertDialog(mContext,"","This functionality is not available for your device");
                            } else {
                                initializeSDK();
                            }


                        } else {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_valid_amount), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.enter_amount), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }


            } else if (transType.equals("sale")) {
                try {
                    if (!amountEditText.getText().toString().equals("")) {
                        int i = Integer.parseInt(amountEditText.getText().toString());
                        if (i > 0) {
                            // In the sale branch, the init request is sent before the tap is
                            // logged.
                            initializeSDK();
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Accept Payment", "MPOS sale Clicked", "sale");
                                TordaZa.logEvent("Cash@POS- Accept Payment");

                            } catch (Exception e) {
                                Crashlytics.logException(e);

                            }
                        } else {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_valid_amount), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.enter_amount), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }


            }

        } else if (id == R.id.layout_1) {
            try {
                // Reads the value back from the label. A label of "<symbol> 500" splits into two
                // parts, so index 1 is "500". A label without a space makes index 1 throw, and the
                // tap is only logged.
                String amount = plus_100.getText().toString();
                String[] separated = amount.split("\\s+");
                setAmountValue(separated[1]);
            } catch (Exception e) {
                Crashlytics.logException(e);

            }

        } else if (id == R.id.layout_2) {
            try {
                String amount = plus_200.getText().toString();
                String[] separated = amount.split("\\s+");
                setAmountValue(separated[1]);
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        } else if (id == R.id.layout_3) {
            try {
                String amount = plus_500.getText().toString();
                String[] separated = amount.split("\\s+");
                setAmountValue(separated[1]);
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        } else if (id == R.id.layout_4) {
            try {
                String amount = plus_1000.getText().toString();
                String[] separated = amount.split("\\s+");
                setAmountValue(separated[1]);
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        } else if (id == R.id.layout_5) {
            try {
                String amount = plus_2000.getText().toString();
                String[] separated = amount.split("\\s+");

                setAmountValue(separated[1]);
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        } else if (id == R.id.layout_6) {
            try {
                String amount = plus_5000.getText().toString();
                String[] separated = amount.split("\\s+");

                setAmountValue(separated[1]);
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        } else if (id == R.id.layout_7) {
            try {
                String amount = plus_10000.getText().toString();
                String[] separated = amount.split("\\s+");

                setAmountValue(separated[1]);
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        } else if (id == R.id.layout_8) {
            try {
                String amount = plus_50000.getText().toString();
                String[] separated = amount.split("\\s+");

                setAmountValue(separated[1]);
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        }
    }

    /**
     * Shows a message dialog that, when closed, returns to the input view with the proceed area
     * and progress hidden. Both handlers and setBluetoothEnablility report through it.
     */
    public void alertMessage(String message) {
        try {
            AlertManagerKt.showAlertDialog(this, "", message, () -> {
                try {
                    upperLayout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    upperLayout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    Crashlytics.logException(e);

                }

                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    @Override
    public void onCommand(String s) {
        try {
            upperLayout.setVisibility(View.GONE);
            bottom_layout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            processText.setText(s);
        } catch (Exception exception) {
            upperLayout.setVisibility(View.VISIBLE);
            bottom_layout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            Crashlytics.logException(exception);

        }
    }

    /**
     * A new MosCallback is built only to call posReset. onDestroy calls this method.
     */
    public void stopProcess() {
        try {
            moscCallback = new MosCallback(mContext);
            System.out.println("-------------called posReset()");
            moscCallback.posReset();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Order matters: initialise with the credentials and this fragment as result target, attach
     * the signature view, set the fields, call setInternalUi with false, then process. The amount
     * is parsed as a double, so "500" becomes 500.0 and non-numeric text throws before
     * processTransaction.
     */
    public void startProcess(String transType, String cashbackAmount, String amount, String username, String pin, String mobileNumber, String clientKey, String emailId, String customerRefNum, String orderId, FrameLayout frameContainer) {
        try {
            moscCallback = new MosCallback(mContext);
            moscCallback.initialise(username, pin, this);
            moscCallback.initializeSignatureView(frameContainer, "#273896", "#1a000000");
            // The card mode is the fixed "bt", and the current time in milliseconds, turned into a
            // string, is passed as a field value.
            moscCallback.initialiseFields(transType,
                    mobileNumber, clientKey,
                    true, emailId,
                    customerRefNum, "bt", System.currentTimeMillis() + "", cashbackAmount);
            moscCallback.setInternalUi(getActivity(), false);
            // orderId is passed twice, the second amount is 0.0, and the currency is INR.
            moscCallback.processTransaction(orderId, orderId, Double.parseDouble(amount), Double.parseDouble("0"), "", Currency.INR);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void setData(ResultData result) {
        try {
            TordaZa.logEvent("Cash@POS- setData");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The input view is restored before the result is read, so it is back whether the result
        // opens a receipt or an alert. A null result only restores the view.
        try {
            upperLayout.setVisibility(View.VISIBLE);
            bottom_layout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            if (result != null) {
                System.out.println("result.getTransactionData()-------" + result.getTransactionData());
                try {
                    // On success the Rennetix transaction data opens the receipt activity. On
                    // failure the SDK's reason is shown.
                    if (result.getResult()) {
                        Intent intent = new Intent(mContext, MosambiTransactionActivity.class);
                        intent.putExtra("result", result.getTransactionData());
                        startActivity(intent);
                    } else {
                        AlertManagerKt.showAlertDialog(mContext, "", result.getReason());
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }
            }
        } catch (Exception e) {
            upperLayout.setVisibility(View.VISIBLE);
            bottom_layout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            Crashlytics.logException(e);

        }
    }

    /**
     * Posts the init request and does nothing else. The response comes back later in
     * onResult(String, String), which starts the reader-specific flow.
     */
    public void initializeSDK() {
        try {
            // Built again if the view setup failed before creating it.
            if (request == null) {
                request = new CustomDialogNetworkRequest(this, mContext);
            }
            String deviceType = pref.getString("cash_device_selected", "");
            try {
                // "isTxnDone" is only set after an init response, so the "Landed" event is sent
                // only on presses after one. The "Initiated" event passes the stored
                // "service_land_time", or 0 if never stored, to timeDiffInSecond, and each
                // response resets that time.
                boolean isTxnDone = pref.getBoolean("isTxnDone", false);
                if (isTxnDone) {
                    MudraApplication.setEventView(new PubsubReqestModel("MPOS- Cash@pos - Landed", "Clicked", this.getClass().getSimpleName(), "", pref.getString("cash_device_selected", "")));
                }
                MudraApplication.setEventView(new PubsubReqestModel("MPOS- Cash@pos Txn", "Processed", this.getClass().getSimpleName(), "", deviceType, CommonUtility.timeDiffInSecond(pref.getLong("service_land_time", 0)), "Initiated"));
                TordaZa.logEvent("MPOS- Cash@pos Txn Initiated");

            } catch (Exception e) {
                Crashlytics.logException(e);

            }
            // Example: selection "K206" gives udf1 "PAYN", udf3 "K206" and udf2 "CASH_OUT", while
            // "mpos" gives "MO" and "MPOS". Any other selection gets "PAYN" and no udf3; the
            // amount is sent as the raw field text.
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsJson(mContext);

            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("token", CommonUtility.getAuth());
            params.put("requestType", "APP");
            params.put("amount", amountEditText.getText().toString());
            if (deviceType.equalsIgnoreCase("mpos")) {
                params.put("udf1", "MO");
                params.put("udf3", "MPOS");
            } else {
                params.put("udf1", "PAYN");

                if (deviceType.equalsIgnoreCase("K206"))
                    params.put("udf3", "K206");
                else if (deviceType.equalsIgnoreCase("Mini Magic"))
                    params.put("udf3", "Mini Magic");
            }

            params.put("udf2", "CASH_OUT");

            // The response arrives in onResult(String, String) with RENNETIX_INIT_SERVICE_CODE as
            // the type.
            request.makePostRequestObjetMap(
                    Constants.RENNETIX_INIT_URL,
                    true,
                    params,
                    Constants.RENNETIX_INIT_SERVICE_CODE, "");

            try {
                // Records the same URL and params for request tracking, in its own try so it
                // cannot stop the request.
                spice.mudra.utils.KotlinCommonUtilityKt.userExApiRequest(Constants.RENNETIX_INIT_URL, "CashPosFragment", "RENNETIX_INIT_SERVICE_CODE", "POST", params.toString(), "mposReq_InitAPI");
            } catch (Exception uee) {
                Crashlytics.logException(uee);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * With no adapter it only shows a toast. An adapter that is off is offered the system enable
     * prompt, but only after the fragment has been visible once.
     */
    private void getBluetoothAdapter() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(mContext, "Bluetooth is not supported in this device", Toast.LENGTH_LONG).show();
        } else {
            if (!mBluetoothAdapter.isEnabled()) {
                if (isLoaded) {
                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                }
            }

        }

    }

    /**
     * The four initiateFor methods follow the same steps: log, set the description, get the
     * adapter, hide the spinner, then pick the reader. Here they run outside a try, so failures
     * reach the caller's catch.
     */
    public void initiateForBluetooth() {

        try {
            TordaZa.logEvent("Cash@POS- QUADALIN POS cash DEVICE SELECTED");

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- QUADALIN POS cash DEVICE SELECTED", "Selected", "QUADALIN POS sale DEVICE SELECTED");
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        robotoRegularTextView.setText(getResources().getString(R.string.paynear_note));
        getBluetoothAdapter();
        llSpinner.setVisibility(View.GONE);
        setBluetoothEnablility();
    }

    /**
     * Same steps as initiateForBluetooth, with the me_device_connected description.
     */
    public void initiateForBluetoothME30S() {

        try {
            TordaZa.logEvent("Cash@POS- PAYSWIFF cash DEVICE SELECTED");

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- PAYSWIFF cash DEVICE SELECTED", "Selected", "PAYSWIFF cash DEVICE SELECTED");
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        robotoRegularTextView.setText(getResources().getString(R.string.me_device_connected));
        getBluetoothAdapter();
        llSpinner.setVisibility(View.GONE);
        setBluetoothEnablility();
    }

    /**
     * Same steps as initiateForBluetooth with the k206_desc description, wrapped in its own try.
     */
    public void initiateForK206Device() {

        try {
            TordaZa.logEvent("Cash@POS- K206 MOS cash DEVICE SELECTED");

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- K206 MOS cash DEVICE SELECTED", "Selected", "K206 MPOS sale DEVICE SELECTED");
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            robotoRegularTextView.setText(getResources().getString(R.string.k206_desc));
            getBluetoothAdapter();
            llSpinner.setVisibility(View.GONE);
            setBluetoothEnablility();
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }
    }

    /**
     * Same steps as initiateForBluetooth with the mini_magic_desc description, wrapped in its own
     * try.
     */
    public void initiateForMiniMagic() {

        try {
            TordaZa.logEvent("Cash@POS- MINIMAGIC MOS cash DEVICE SELECTED");

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MINIMAGIC MOS cash DEVICE SELECTED", "Selected", "MINIMAGIC MPOS sale DEVICE SELECTED");
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            robotoRegularTextView.setText(getResources().getString(R.string.mini_magic_desc));
            getBluetoothAdapter();
            llSpinner.setVisibility(View.GONE);
            setBluetoothEnablility();
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }
    }

    /**
     * Picks the reader without user input: the first kept name (spinner index 1, after the
     * placeholder) is matched back to a bonded device to get its MAC address. If no bonded name
     * matches, deviceMACAddress keeps any earlier value.
     */
    private void setBluetoothEnablility() {
        try {
            TordaZa.logEvent("Cash@POS- setBluetoothEnablility");

        } catch (Exception e) {
            e.printStackTrace();
        }
        getBlueToothSpinnerList();
        device_MAC_Add = (String) pairedSpinnerSelectProvider.getItemAtPosition(1);
        for (BluetoothDevice bt : pairedDevices) {
            String btName = bt.getName();
            if (btName != null && btName.equalsIgnoreCase(device_MAC_Add)) {
                deviceMACAddress = bt.getAddress();
            }
            // Runs for every bonded device, so one bonded device is enough to set the mode to 1.
            deviceCommMode = 1;

        }

        // Only acts after an init response found no address. With an address now, activation
        // starts and the flag is cleared; otherwise the none-found alert is shown and the flag
        // stays set.
        if (isAfterApiResponse) {
            if (deviceMACAddress != null && deviceMACAddress.length() > 0) {
                isAfterApiResponse = false;
                try {
                    // Activation reports to handler, whose 1018 message then starts the
                    // transaction.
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
     * The "mpos" selection needs no Bluetooth setup here; it only sets the note text and hides the
     * spinner.
     */
    public void rennetixSelected() {
        try {
            TordaZa.logEvent("Cash@POS- RENNETIX cash DEVICE SELECTED");

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- RENNETIX cash DEVICE SELECTED", "Selected", "RENNETIX cash DEVICE SELECTED");
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        robotoRegularTextView.setText(getResources().getString(R.string.rennetix_note));
        llSpinner.setVisibility(View.GONE);
    }

    /**
     * The mapping is: "mpos" to Rennetix, "Payswiff ME30S", "Mini Magic" and "K206" to their
     * Bluetooth setups, and anything else, including unset, to the generic Paynear/MPOS Bluetooth
     * setup.
     */
    public void changeDeviceConfiguration() {
        // Comparisons ignore case, and an unset preference reads as an empty string and falls to
        // the generic setup. onCreateView calls this after the views are found, so the description
        // text and spinner already exist.
        try {
            if (pref.getString("cash_device_selected", "").equalsIgnoreCase("mpos")) {
                rennetixSelected();
            } else if (pref.getString("cash_device_selected", "").equalsIgnoreCase("Payswiff ME30S")) {
                initiateForBluetoothME30S();
            } else if (pref.getString("cash_device_selected", "").equalsIgnoreCase("Mini Magic")) {
                initiateForMiniMagic();
            } else if (pref.getString("cash_device_selected", "").equalsIgnoreCase("K206")) {
                initiateForK206Device();
            } else {
                initiateForBluetooth();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }

    }

    @Override
    public void onResult(ResultData result) {
        try {

            setData(result);
        } catch (Exception e) {
            upperLayout.setVisibility(View.VISIBLE);
            bottom_layout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            Crashlytics.logException(e);

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only sets the flag to true, so Bluetooth enable prompts stay allowed for the rest of the
        // fragment's life.
        if (isVisibleToUser) {
            isLoaded = true;


        }
    }

    @Override
    public void onResult(String result, String type) {
        try {
            // A null result is ignored, and so are other response types.
            if (result == null) {
                return;
            }
            if (type.equalsIgnoreCase(Constants.RENNETIX_INIT_SERVICE_CODE)) {
                String deviceType = pref.getString("cash_device_selected", "");
                JSONObject object = new JSONObject(result);
                String responseStatus = object.optString("responseStatus");
                try {
                    spice.mudra.utils.KotlinCommonUtilityKt.userExApiResponse(result, object.optString("rc"), object.optString("responseDesc"), responseStatus, "mposReq_InitAPI");
                } catch (Exception uee) {
                    Crashlytics.logException(uee);
                }

                if (responseStatus.equalsIgnoreCase("SU")) {
                    // A missing payload makes the later payload.optString calls throw, and the
                    // outer catch restores the input view.
                    JSONObject payload = object.optJSONObject("payload");
                    try {
                        MudraApplication.setEventView(new PubsubReqestModel("MPOS- Cash@pos Txn", "Processed", this.getClass().getSimpleName(), "", deviceType, 0f, "Success"));
                        TordaZa.logEvent("MPOS- Cash@pos Txn Success");

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    } finally {
                        // Both values are written even when logging fails. The next initializeSDK
                        // reads them for its "Landed" check and time difference.
                        pref.edit().putBoolean("isTxnDone", true).apply();
                        pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                    }
                    if (deviceType.equalsIgnoreCase("mpos")) {
                        // The cashback is "00". The payload's appKey goes in as client key and its
                        // merchantRefNum as customer reference.
                        startProcess(transType, "00", amountEditText.getText().toString(), payload.optString("username"), payload.optString("pin"), pref.getString(Constants.MOBILENUMBER_USER, ""), payload.optString("appKey"), spice.mudra.EKYCModule.CommonUtility.getEmailId(mContext), payload.optString("merchantRefNum"), payload.optString("orderId"), containerSignature);
                    } else {
                        merchantRefNumber = payload.optString("merchantRefNum");
                        try {
                            upperLayout.setVisibility(View.GONE);
                            bottom_layout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.VISIBLE);
                            processText.setText("Please Wait");
                        } catch (Exception e) {
                            upperLayout.setVisibility(View.VISIBLE);
                            bottom_layout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            Crashlytics.logException(e);

                        }
                        appKey = payload.optString("appKey");
                        pin = payload.optString("pin");
                        try {
                            bankLogo = payload.optString("bankLogo");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // With the reader address already known, activation starts at once;
                        // otherwise device selection runs again with isAfterApiResponse set.
                        if (deviceMACAddress != null && deviceMACAddress.length() > 0) {
                            try {
                                new AccountValidator(mContext).accountActivation(handler, appKey, pin);
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                isAfterApiResponse = true;
                                setBluetoothEnablility();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                    }


                } else {
                    try {
                        // A response without the code key makes getString throw, and the failure
                        // is only logged, with no alert.
                        if (object.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                MudraApplication.setEventView(new PubsubReqestModel("MPOS- Cash@pos Txn", "Processed", this.getClass().getSimpleName(), getResources().getString(R.string.logout_message), pref.getString("cash_device_selected", ""), 0f, "Fail"));
                                TordaZa.logEvent("MPOS- Cash@pos Txn Fail");

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            } finally {
                                pref.edit().putBoolean("isTxnDone", true).apply();
                                pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                            }
                            // The logout code clears the task and signs the user out instead of
                            // showing the error.
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            try {
                                MudraApplication.setEventView(new PubsubReqestModel("MPOS- Cash@pos Txn", "Processed", this.getClass().getSimpleName(), object.getString("responseDesc"), pref.getString("cash_device_selected", ""), 0f, "Fail"));
                                TordaZa.logEvent("MPOS- Cash@pos Txn Fail");

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            } finally {
                                pref.edit().putBoolean("isTxnDone", true).apply();
                                pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                            }
                            AlertManagerKt.showAlertDialog(this,"",object.optString("responseDesc"));
                        }

                    }catch (Exception exe){
                        Crashlytics.logException(exe);


                    }

                }

            }
        } catch (Exception e) {
            // Any parse or lookup failure returns to the input view with the proceed area and
            // progress hidden.
            upperLayout.setVisibility(View.VISIBLE);
            bottom_layout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            Crashlytics.logException(e);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reports the screen name each time the fragment resumes.
            MudraApplication.setScreenName(getActivity(), "Mpos Cash Pos screen", "Mpos Cash Pos screen");
            TordaZa.logEvent("Mpos Cash Pos screen");
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }


    public void scrollviewOrNot() {
        try {
            // Scrolls to 20 px below the preset block, as the keyboard listener does.
            scrollView.smoothScrollTo(0, amount_text.getBottom() + 20);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Resets the MosCallback terminal when the fragment is destroyed.
            stopProcess();
        } catch (Exception e) {
            Crashlytics.logException(e);

        }


    }

    @Override
    public void onAddaPollItemClickListener(int position) {
        // Redraws the pre-campaign banner after a poll item click, but only while "campaignFlag"
        // is "Y".
        if ("Y".equals(pref.getString("campaignFlag", "N"))) {
            try {
                KotlinCommonUtilityKt.preCampaignBanner("mpos_OFFERS", this.getClass().getSimpleName(), requireActivity(),
                        "MPOS", offerServices, serviceOfferOne, offerTxtOne, offerKnowMore, serviceOfferTwo, offerTxtTwo, offerKnowMoreTwo,
                        this);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    }
}
