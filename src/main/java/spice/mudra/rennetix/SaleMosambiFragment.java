/*
 * Runs a card-reader sale screen. The merchant types an amount or taps a tile, and the Accept
 * button posts an init request. The init reply then decides which card SDK runs the payment. The
 * reader type comes from the "cash_device_selected" preference: onCreateView sets it up through
 * changeDeviceConfiguration, and each later step reads it again. MosCallback readers report
 * through onResult(ResultData), which posts the result back and opens the result screen. Bluetooth
 * readers go through account activation on handler and report card progress through
 * transactionHandler. Fields such as merchantRefNumber, deviceMACAddress and dorvafenJson carry
 * state between these asynchronous steps.
 */
package spice.mudra.rennetix;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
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
import com.google.gson.Gson;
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
import com.raltevan.sdk.vo.response.Response;
import com.tordaza.TordaZa;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import ps.module.location.LocationData;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.activity.DorvafenDeviceUpdateActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.rennetix.model.ModelMCC;
import spice.mudra.paynear.PaynearTransactionActivity;
import spice.mudra.paynear.Utils;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * Each listener role maps to one part of the flow. View.OnClickListener serves the Accept button
 * and the amount tiles, and VolleyResponse delivers server replies to onResult(String, String).
 * TransactionResult receives MosCallback results in onResult(ResultData) and progress text in
 * onCommand. The spinner listener stores the category index, and AddaPollCallBack redraws the
 * campaign banner.
 */
public class SaleMosambiFragment extends Fragment implements View.OnClickListener, VolleyResponse, TransactionResult, AdapterView.OnItemSelectedListener, AddaPollCallBack {
    private static final String DEVICE_COMMUNICATION_MODE = "transactionmode";
    private static final String MAC_ADDRESS = "macAddress";
    /**
     * getBluetoothAdapter passes this request code to startActivityForResult when it asks the user
     * to turn Bluetooth on.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    /**
     * This handler runs on the main looper and is given to AccountValidator.accountActivation by
     * onResult(String, String) and setBluetoothEnablility. It acts only on what values 1018 and
     * 1019 and ignores every other message. Because it runs on the main thread, both branches can
     * change views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Account activation done: start the card reader transaction
            if (msg.what == 1018 && mBluetoothAdapter != null) {
                // Any running Bluetooth discovery is cancelled before the SDK connects to the
                // paired reader by its MAC address.
                mBluetoothAdapter.cancelDiscovery();
                try {
                    // Each coordinate starts at 0.0, and the stored strings default to "0". A
                    // stored value that fails to parse leaves its coordinate at 0.0 after the
                    // exception is logged, so a bad latitude or longitude never stops the sale
                    // from starting.
                    Double longitude = 0.0;
                    Double latitude = 0.0;
                    String latLoc = pref.getString(Constants.LATITUDE_LOCATION, "0");
                    String logLoc = pref.getString(Constants.LONGITUDE_LOCATION, "0");
                    try {
                        latitude = Double.parseDouble(latLoc);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        longitude = Double.parseDouble(logLoc);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // Two things are needed here: the reader's MAC, which setBluetoothEnablility
                    // fills in, and an attached activity, which serves as the SDK context. If
                    // either is missing, the merchant gets the no-device alert instead of a
                    // transaction.
                    if (deviceMACAddress != null && deviceMACAddress.length() > 0 && getActivity() != null) {
                        initialization = new PaymentInitialization(getActivity(), getActivity().getApplication(), "Spice Money");
                        // locationTime defaults to 0 when no fix time has been stored.
                        long locationTime = pref.getLong(Constants.LOCATION_TIME, 0);
                        // An unparsable accuracy string throws here. The outer RuntimeException
                        // catch then reports it, and no transaction is started.
                        float accuracy = Float.parseFloat(pref.getString("accuracy_location", "0.0"));
                        LocationData location = new LocationData("QuadaLinApp", latitude, longitude, accuracy, locationTime);
                        // The three initiateTransaction calls differ only in the device code
                        // string. The first two preference values share one code, the next value
                        // has its own, and any other value, including an empty preference, uses
                        // the generic code. The amount is read from the edit text when this
                        // message arrives, not when Accept was tapped. merchantRefNumber from the
                        // init reply fills two argument slots.
                        String deviceSelect = pref.getString("cash_device_selected", "");
                        if (deviceSelect.equalsIgnoreCase("Payswiff ME30S") || deviceSelect.equalsIgnoreCase("Mini Magic")) {
                            initialization.initiateTransaction(transactionHandler, "C-ME30S", deviceMACAddress, Utils.getAmountFormat(amountEditText.getText().toString()), "Sale", "POS", pref.getString(Constants.MOBILENUMBER_USER, ""), null, location, merchantRefNumber, null, deviceCommMode, merchantRefNumber, null, null);
                        } else if (deviceSelect.equalsIgnoreCase("K206")) {
                            initialization.initiateTransaction(transactionHandler, "K206", deviceMACAddress, Utils.getAmountFormat(amountEditText.getText().toString()), "Sale", "POS", pref.getString(Constants.MOBILENUMBER_USER, ""), null, location, merchantRefNumber, null, deviceCommMode, merchantRefNumber, null, null);
                        } else
                            initialization.initiateTransaction(transactionHandler, "MPOS", deviceMACAddress, Utils.getAmountFormat(amountEditText.getText().toString()), "Sale", "POS", pref.getString(Constants.MOBILENUMBER_USER, ""), null, location, merchantRefNumber, null, deviceCommMode, merchantRefNumber, null, null);
                    } else {
                        alertMessage(getString(R.string.bluetooth_none_found));
                    }
                } catch (RuntimeException e) {
                    Crashlytics.logException(e);
                    alertMessage("Unable to start the transaction. Please try again.");
                }

            }
            // For 1019, the form is shown again with both the bottom panel and the progress panel
            // hidden.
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
     * These are the image options for the cross-service banner: memory and disk caching, stretched
     * scaling, and the placeholder banner shown while loading and on failure.
     */
    private DisplayImageOptions options;
    LinearLayout upperLayout;
    TextView processText;
    LinearLayout progressLayout;
    private LinearLayout bottom_layout;
    private LinearLayout amount_text, amount_text_;
    private LinearLayout linear;
    private TextView plus_100, plus_200, plus_500, plus_1000, plus_2000, plus_5000, plus_10000, plus_50000;
    private TextView txtAdvisory;
    private LinearLayout layout_1, layout_2, layout_3, layout_4, layout_5, layout_6, layout_7, layout_8, llSecondLayout;
    EditText amountEditText;
    public Button btnProceed;
    private LinearLayout llSpinner;
    private TextView robotoRegularTextView;
    //Declaration for bluetooth Connectivity
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * getBlueToothSpinnerList and getDorvafenDeviceName both rebuild this list of spinner labels.
     * Both put the "Select Device" label at index 0, so the first real device name is always at
     * index 1.
     */
    private ArrayList<String> list;
    private ImageLoader imageLoader;
    /**
     * These are the bonded devices from the latest lookup. setBluetoothEnablility walks this set
     * right after getBlueToothSpinnerList refreshes it, so the name it matches and the addresses
     * it reads come from the same scan.
     */
    private Set<BluetoothDevice> pairedDevices;
    private String deviceName;
    private Spinner pairedSpinnerSelectProvider;
    /**
     * This holds a device name: the spinner entry at index 1, or null when the spinner has no
     * adapter. setBluetoothEnablility matches it against the bonded device names.
     */
    private String device_MAC_Add;
    private int devicePosition;
    private String selectedUSBDevice;
    /**
     * These flags hold the Dorvafen update state. The two *Update flags steer onResult(ResultData)
     * between the firmware step, the key-injection step and setData. The two *Checked flags are
     * passed to DorvafenDeviceUpdateActivity. onResult(String, String) clears all four before each
     * Dorvafen sale, and startProcessMf sets both *Update flags to true.
     */
    boolean isKeyInjectionUpdate, isFirmwareUpdate;
    boolean isKeyInjectionChecked, isFirmwareChecked;
    /**
     * These are the MosCallback instances for the "mpos" path (startProcess) and the Dorvafen path
     * (startProcessMf). stopProcess calls posReset on whichever of them exists.
     */
    MosCallback moscCallback, moscCallbackMf;
    TransactionCallback tc;
    SharedPreferences pref;
    Context mContext;
    CustomDialogNetworkRequest request;
    LinearLayout offerServices;
    RelativeLayout serviceOfferOne, serviceOfferTwo, serviceOfferThree;
    TextView offerTxtOne, offerTxtTwo, offerTxtThree;
    TextView txtAtm;
    private FrameLayout containerSignature;
    ImageView imgView, imgAtm;
    Spinner spin;
    private ScrollView scrollView;
    List<HashMap<String, String>> categoryList;
    List<String> getOffers;
    /**
     * This is the index into categoryList, written by onItemSelected. initializeSDK sends the id
     * and name stored at this index, and the default 0 picks the first category.
     */
    int catePosition = 0;
    /**
     * transType starts as "sale". onClick accepts "sale", "cbwp" and "pwcb", and the value is
     * passed to MosCallback as the transaction type.
     */
    String transType = "sale";
    public ImageView ivOffer;
    TextView offerKnowMore, offerKnowMoreTwo;
    /**
     * This is the MAC of the paired reader. It stays empty until setBluetoothEnablility finds a
     * bonded device whose name matches the spinner's first device. Once it is non-empty,
     * onResult(String, String) goes straight to account activation without another lookup.
     */
    private String deviceMACAddress = "";
    /**
     * These values come from the init reply. merchantRefNumber is cleared by initializeSDK, filled
     * on success, passed to the Bluetooth SDK, and sent as transactionId by transactionUpdate.
     * appKey and pin are kept so that setBluetoothEnablility can run account activation after the
     * reply has been handled.
     */
    private String merchantRefNumber = "", appKey = "", pin = "";
    private PaymentInitialization initialization;
    /**
     * The name persists across calls, because getDorvafenDeviceName overwrites it only when it
     * finds a match. initiateProcess appends it to the client id to form the SDK username.
     */
    private String dorvafenDeviceName = "";
    /**
     * This flag is set when the init reply succeeded but no MAC was known yet.
     * setBluetoothEnablility then goes on to account activation once it finds a MAC, and clears
     * the flag at that point.
     */
    private boolean isAfterApiResponse;
    private boolean isLoaded;
    /**
     * This is true while the amount field holds any text. The amount text watcher writes it and
     * the keyboard layout listener reads it.
     */
    private boolean isAmountFilled = false;
    private TextView tvSubCat, tvChangeMCC;
    /**
     * This holds the payload of the latest successful Dorvafen init reply and is null until one
     * arrives. initiateProcess reads the SDK credentials from it, and onResult(ResultData) passes
     * its text to the update screen.
     */
    JSONObject dorvafenJson;
    /**
     * This is the connection mode passed to initiateTransaction. setBluetoothEnablility sets it to
     * 1 when at least one bonded device exists; otherwise it keeps its earlier value, which starts
     * at 0.
     */
    private int deviceCommMode;
    private RelativeLayout relMCC;

    /**
     * When campaignFlag is "Y", a poll item click redraws the campaign banner with the same
     * arguments onCreateView uses. With any other flag the click does nothing here.
     */
    @Override
    public void onAddaPollItemClickListener(int position) {
        if ("Y".equals(pref.getString("campaignFlag", "N"))) {
            try {
                KotlinCommonUtilityKt.preCampaignBanner(
                        "mpos_OFFERS",
                        getClass().getSimpleName(),
                        requireActivity(),
                        "MPOS",
                        offerServices,
                        serviceOfferOne,
                        offerTxtOne,
                        offerKnowMore,
                        serviceOfferTwo,
                        offerTxtTwo,
                        offerKnowMoreTwo,
                        this
                );
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    // Messages posted by the card reader SDK while a transaction runs
    @SuppressLint("HandlerLeak")
    private final Handler transactionHandler = new Handler() {

        // Each branch switches between the form (upperLayout and bottom_layout) and the progress
        // panel (progressLayout with processText). Codes 1001 and 1003 open the result screen.
        // Codes 1002, 1004 and 1032 show the SDK message and then an alert. Codes 1008 and -1 show
        // the form with an alert of msg.obj. Codes 1034 and -2 only update the progress panel, and
        // any other code is ignored.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001 || msg.what == 1003) {
                try {
                    // msg.obj is cast to ICCTransactionResponse and handed to
                    // PaynearTransactionActivity together with "Sale" and the merchantId from the
                    // init reply. If the cast fails, the catch only logs it and the screen stays
                    // as it was.
                    Intent intent = new Intent(mContext, PaynearTransactionActivity.class);
                    intent.putExtra("vo", (ICCTransactionResponse) msg.obj);
                    intent.putExtra("transtype", "Sale");
                    intent.putExtra("merchantId", merchantId);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (msg.what == 1032 || msg.what == 1002 || msg.what == 1004) {
                try {
                    // The response message is shown first on the progress panel and then in an
                    // alert. Dismissing that alert through alertMessage brings the form back and
                    // hides the progress panel.
                    Response vo = (ICCTransactionResponse) msg.obj;
                    try {
                        upperLayout.setVisibility(View.GONE);
                        bottom_layout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.VISIBLE);
                        processText.setText(vo.getResponseMessage());
                    } catch (Exception e){
                        upperLayout.setVisibility(View.VISIBLE);
                        bottom_layout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        Crashlytics.logException(e);
                    }
                    alertMessage("Transaction Status : " + vo.getResponseMessage() );
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (msg.what == 1008) {
                try {
                    upperLayout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                } catch (Exception e){
                    upperLayout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    Crashlytics.logException(e);
                }

                alertMessage((String) msg.obj);
            }
            else if (msg.what == -1) {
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
    /**
     * This is the username from the init reply payload. It is passed to PaynearTransactionActivity
     * and MosambiTransactionActivity together with the result.
     */
    private String merchantId = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is saved at attach time and used for intents, dialogs, toasts, requests and
        // the preferences. onCreateView reads the preferences through it, so it must be set before
        // the view is built.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_sale_mosambi_fragment, container, false);

        // The host gets a callback to refresh the MCC sub-category row only when it is a
        // MosambiActivity. Under any other host, only onResume refreshes that row.
        if (getActivity() instanceof MosambiActivity) {
            ((MosambiActivity) getActivity()).setUpdateCallback(this::updateMccSubCategory);
        }
        try {
            imageLoader = ImageLoader.getInstance(); // Get singleton instance
            options = new DisplayImageOptions.Builder().cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).showImageOnLoading(R.drawable.placeholder_bannner).showImageOnFail(R.drawable.placeholder_bannner).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
            // The list is created before the stored category JSON is read below, because that loop
            // appends to it and the spinner adapter wraps it.
            categoryList = new ArrayList<>();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            relMCC = view.findViewById(R.id.rel_mcc_layout);
            tvSubCat = view.findViewById(R.id.tv_sub_category);
            tvChangeMCC = view.findViewById(R.id.tv_change_mcc);
            upperLayout = view.findViewById(R.id.upper_layout);
            processText = view.findViewById(R.id.message);
            amountEditText = view.findViewById(R.id.editTextAddress);
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            request = new CustomDialogNetworkRequest(this, mContext);
            btnProceed = view.findViewById(R.id.next_button);
            btnProceed.setOnClickListener(this);
            progressLayout = view.findViewById(R.id.progress_layout);
            linear = (LinearLayout) view.findViewById(R.id.linear);
            linear.setVisibility(View.GONE);
            robotoRegularTextView = view.findViewById(R.id.robotoRegularTextView);
            llSpinner = view.findViewById(R.id.llSpinner);
            ivOffer = view.findViewById(R.id.ivOffer);
            pairedSpinnerSelectProvider = (Spinner) view.findViewById(R.id.paired_provider);
            offerServices = (LinearLayout) view.findViewById(R.id.offerServices);
            serviceOfferOne = (RelativeLayout) view.findViewById(R.id.serviceOfferOne);
            serviceOfferTwo = (RelativeLayout) view.findViewById(R.id.serviceOfferTwo);
            serviceOfferThree = (RelativeLayout) view.findViewById(R.id.serviceOfferThree);
            containerSignature = (FrameLayout) view.findViewById(R.id.frameContainer);
            offerTxtOne = (TextView) view.findViewById(R.id.offerTxtOne);
            offerTxtTwo = (TextView) view.findViewById(R.id.offerTxtTwo);
            offerTxtThree = (TextView) view.findViewById(R.id.offerTxtThree);
            txtAtm = (TextView) view.findViewById(R.id.txtAtm);
            txtAtm.setVisibility(View.GONE);
            imgView = (ImageView) view.findViewById(R.id.bannerIcon);
            imgAtm = (ImageView) view.findViewById(R.id.imgAtm);
            spin = (Spinner) view.findViewById(R.id.spinner1);
            offerKnowMore = view.findViewById(R.id.offerKnowMore);
            offerKnowMoreTwo = view.findViewById(R.id.offerKnowMoreTwo);
            spin.setVisibility(View.GONE);
            spin.setOnItemSelectedListener(this);
            spin.setPrompt(getString(R.string.discuss_about_header));

            // The stored category reply is parsed only when it is non-empty and its responseStatus
            // is "SU". Each curDetails entry becomes a map with an "id" key and a "name" key. The
            // adapter is set even if the list stays empty, and initializeSDK later indexes this
            // same list by catePosition.
            try {
                if (pref.getString("mpos_category_result", "").equalsIgnoreCase("") || pref.getString("mpos_category_result", "") == null) {

                } else {
                    // A malformed stored string throws here. The catch logs it, and the spinner
                    // gets no adapter.
                    JSONObject jsonObj = new JSONObject(pref.getString("mpos_category_result", ""));
                    String status = jsonObj.optString("responseStatus");
                    if (status != null && status.equalsIgnoreCase("SU")) {
                        JSONObject payLoadObj = jsonObj.optJSONObject("payload");
                        JSONArray curDetails = payLoadObj.optJSONArray("curDetails");
                        if (curDetails != null && curDetails.length() > 0) {
                            for (int i = 0; i < curDetails.length(); i++) {
                                JSONObject object = curDetails.optJSONObject(i);
                                HashMap<String, String> map = new HashMap<>();
                                map.put("id", object.optString("categoryId"));
                                map.put("name", object.optString("categoryName"));
                                categoryList.add(map);
                            }
                        }
                    }
                }
                spin.setAdapter(new CustomAdapter(getActivity().getApplicationContext(), categoryList));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // With campaignFlag "Y" the campaign banner is drawn; otherwise the three-slot offer
            // strip is shown. Both helpers fill the views they are given.
            try {
                if ("Y".equals(pref.getString("campaignFlag", "N"))) {
                    KotlinCommonUtilityKt.preCampaignBanner(
                            "mpos_OFFERS",
                            getClass().getSimpleName(),
                            requireActivity(),
                            "MPOS",
                            offerServices,
                            serviceOfferOne,
                            offerTxtOne,
                            offerKnowMore,
                            serviceOfferTwo,
                            offerTxtTwo,
                            offerKnowMoreTwo,
                            this
                    );
                } else {
                    KotlinCommonUtilityKt.serviceOfferDisplay(
                            "mpos_OFFERS",
                            getClass().getSimpleName(),
                            requireActivity(),
                            "MPOS",
                            offerServices,
                            serviceOfferOne,
                            serviceOfferTwo,
                            serviceOfferThree,
                            offerTxtOne,
                            offerTxtTwo,
                            offerTxtThree
                    );
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            layout_1 = view.findViewById(R.id.layout_1);
            layout_2 = view.findViewById(R.id.layout_2);
            layout_3 = view.findViewById(R.id.layout_3);
            layout_4 = view.findViewById(R.id.layout_4);
            layout_5 = view.findViewById(R.id.layout_5);
            layout_6 = view.findViewById(R.id.layout_6);
            layout_7 = view.findViewById(R.id.layout_7);
            layout_8 = view.findViewById(R.id.layout_8);
            llSecondLayout = view.findViewById(R.id.llSecondLayout);
            plus_100 = view.findViewById(R.id.plus_100);
            plus_200 = view.findViewById(R.id.plus_200);
            plus_500 = view.findViewById(R.id.plus_500);
            plus_1000 = view.findViewById(R.id.plus_1000);
            plus_2000 = view.findViewById(R.id.plus_2000);
            plus_5000 = view.findViewById(R.id.plus_5000);
            plus_10000 = view.findViewById(R.id.plus_10000);
            plus_50000 = view.findViewById(R.id.plus_50000);
            txtAdvisory = view.findViewById(R.id.txtAdvisory);
            bottom_layout = view.findViewById(R.id.bottom_layout);
            amount_text = (LinearLayout) view.findViewById(R.id.amount_text);
            amount_text_ = (LinearLayout) view.findViewById(R.id.amount_text_);
            layout_1.setOnClickListener(this);
            layout_2.setOnClickListener(this);
            layout_3.setOnClickListener(this);
            layout_4.setOnClickListener(this);
            layout_5.setOnClickListener(this);
            layout_6.setOnClickListener(this);
            layout_7.setOnClickListener(this);
            layout_8.setOnClickListener(this);
            try {
                setMposAdvisoryText();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // When denom_visibility is "Y", both quick-amount rows are shown and the tiles are
            // filled from the "sale_demon" pipe list. Otherwise both rows are hidden, and the
            // tiles keep whatever text they had.
            try {
                if (pref.getString("denom_visibility", "N").equalsIgnoreCase("Y")) {
                    amount_text.setVisibility(View.VISIBLE);
                    amount_text_.setVisibility(View.VISIBLE);
                    setRechargeValues(pref.getString("sale_demon", ""));
                } else {
                    amount_text.setVisibility(View.GONE);
                    amount_text_.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            amountEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // isAmountFilled turns true on the first character and false again when the
                    // last one is deleted. bottom_layout is set to GONE on every change.
                    isAmountFilled = charSequence.length() > 0;
                    if (isAmountFilled) {
                        bottom_layout.setVisibility(View.GONE);
                    } else {
                        bottom_layout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // This runs after all views are bound, because every device setup writes
        // robotoRegularTextView and llSpinner, and the Bluetooth setups also read
        // pairedSpinnerSelectProvider.
        changeDeviceConfiguration();


        scrollView = (ScrollView) view.findViewById(R.id.scrollview);
        try {
            final View activityRootView = view.findViewById(R.id.scrollview);
            activityRootView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            //r will be populated with the coordinates of your view that area still visible.
                            try {
                                Rect r = new Rect();
                                activityRootView.getWindowVisibleDisplayFrame(r);

                                // The root view's height minus the bottom of the visible window
                                // frame gives the height taken by the soft keyboard. Anything over
                                // 15 percent of the root height counts as the keyboard being open.
                                // For example, a 2000 px root with a visible frame ending at 1300
                                // px gives 700, which is over 300, so the screen scrolls to 20 px
                                // below the quick-amount row.
                                int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;
                                if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) {
                                    try {
                                        scrollView.smoothScrollTo(0, amount_text.getBottom() + 20);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    if (isAmountFilled) {
                                        bottom_layout.setVisibility(View.GONE);
                                    } else {
                                        bottom_layout.setVisibility(View.GONE);
                                    }
                                } else
                                    bottom_layout.setVisibility(View.GONE);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                    });

        } catch (Exception e) {
            Crashlytics.logException(e);
            // If attaching the layout listener fails, the view is returned early and the
            // cross-service banner below is never set up.
            return view;
        }


        // The cross-service banner comes from the "mpos_cross_service" JSON. A missing or
        // malformed string makes the JSONObject constructor throw, so the banner is left as
        // inflated and the error is logged. The image is loaded even when visibility is not "Y";
        // only the view's visibility changes.
        try {
            String json = pref.getString("mpos_cross_service", "");
            JSONObject jsonObject = new JSONObject(json);
            String imgUrl = jsonObject.optString("serviceBanner");
            String visiblity = jsonObject.optString("visibility");
            String action = jsonObject.optString("serviceAction");
            if (visiblity != null && visiblity.equalsIgnoreCase("Y")) {
                ivOffer.setVisibility(View.VISIBLE);
            } else {
                ivOffer.setVisibility(View.GONE);
            }
            imageLoader.displayImage(imgUrl, ivOffer, options);
            ivOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Offer sale MPOS TO MATM", "Selected", "MPOS TO MATM");
                        TordaZa.logEvent("MPOS- Offer sale MPOS TO MATM");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // serviceAction chooses the host flow: "MATM" and "MPOS" each call the
                        // matching MosambiActivity method, and any other value only logs the
                        // click. mContext is cast to MosambiActivity, and if it is another type
                        // the ClassCastException is logged.
                        if (action != null && action.equalsIgnoreCase("MATM")) {
                            try {
                                ((MosambiActivity) mContext).triggerMATMFlow();
                            } catch (Exception ee) {
                                Crashlytics.logException(ee);
                            }
                        } else if (action != null && action.equalsIgnoreCase("MPOS")) {
                            try {
                                ((MosambiActivity) mContext).triggerMposFlow();
                            } catch (Exception ee) {
                                Crashlytics.logException(ee);
                            }
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Both MosCallback instances get posReset when the fragment is destroyed, the same
            // reset that setData performs after a result.
            stopProcess();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The MCC row is shown only when "MCTF_" is "Y" and getMccCategory returns a non-empty
     * sub-category name. Otherwise the row is hidden and the change link loses its click listener.
     * getMccCategory runs twice on the shown path, so the stored listing is parsed twice.
     */
    private void updateMccSubCategory() {
        try {
            TordaZa.logEvent("MPOS- updateMccSubCategory");
            String revampFlag = pref.getString("MCTF_", "");
            if (!revampFlag.isEmpty() && revampFlag.equalsIgnoreCase("Y") && !getMccCategory().isEmpty()) {
                relMCC.setVisibility(View.VISIBLE);
                tvSubCat.setText(getMccCategory());

            } else {
                relMCC.setVisibility(View.GONE);
                tvChangeMCC.setOnClickListener(null);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * The stored MCC listing is parsed with Gson, and the method returns the subCategory of the
     * entry whose catId equals the integer in "MCC_CODE_" (default "0"). A null model, payload or
     * list gives an empty string. If several entries match, the last one wins. With entries (5,
     * "Grocery"), (7, "Fuel") and (7, "Diesel") and code "7", the result is "Diesel". A
     * non-numeric code throws before any assignment, so an empty string is returned.
     */
    private String getMccCategory() {
        try {
            TordaZa.logEvent("MPOS- getMccCategory");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        String name = "";
        Gson gson = new Gson();
        // A malformed stored string makes fromJson throw. Nothing here catches it, so it reaches
        // the caller; updateMccSubCategory logs it.
        ModelMCC model = gson.fromJson(pref.getString("MCC_CODE_DATA_LISTING_", ""), ModelMCC.class);
        ModelMCC.Payload payload = model == null ? null : model.getPayload();
        ArrayList<ModelMCC.Payload.ListData> data = payload == null ? null : payload.getList();

        if (data != null && !data.isEmpty()) {

            try {
                for (ModelMCC.Payload.ListData item : data) {
                    if (item.getCatId() != null && pref.getString("MCC_CODE_", "0") != null && item.getCatId() == (Integer.parseInt(pref.getString("MCC_CODE_", "0"))) && item.getSubCategory() != null) {
                        name = item.getSubCategory();
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        }

        return name;

    }

    /**
     * MPOS_ADVISORY_TEXT is a pipe list of a flag, the HTML text, the page URL and the PDF URL. A
     * flag of "Y" shows field 1 as HTML, and a tap opens a dialog that loads field 2 and offers
     * field 3 as a download. split always returns at least one element, so field 0 can always be
     * read. With "Y" and no second field, the index throws and the outer catch logs it before the
     * click listener is attached.
     */
    private void setMposAdvisoryText() {
        try {
            String advisoryTextStr = pref.getString("MPOS_ADVISORY_TEXT", "");
            String[] advisoryTextList = advisoryTextStr.split("\\|");
            if (advisoryTextList != null && advisoryTextList.length > 0) {
                String modeFlag = advisoryTextList[0];
                if (modeFlag.equalsIgnoreCase("Y")) {
                    txtAdvisory.setVisibility(View.VISIBLE);
                    txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));
                }
                txtAdvisory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MPOS Cash Advisory text clicked", "Clicked", " Advisory text clicked");
                            TordaZa.logEvent("MPOS- Cash Advisory text clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // The dialog is inflated through the activity's inflater, so mContext must
                        // be an AppCompatActivity; with any other type this cast throws inside the
                        // click.
                        final AlertDialog.Builder alertDialogAdvisory = new AlertDialog.Builder(mContext);
                        LayoutInflater inflater = ((AppCompatActivity) mContext).getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.advisory_text_layout, null);
                        alertDialogAdvisory.setView(dialogView);
                        WebView webView = (WebView) dialogView.findViewById(R.id.webViewAdvisory);
                        Button btnDownloadAdvisory = (Button) dialogView.findViewById(R.id.btnDownloadAdvisory);
                        final ProgressBar progressBarweb = (ProgressBar) dialogView.findViewById(R.id.progressBarweb);
                        ImageView imgCross = (ImageView) dialogView.findViewById(R.id.imgCross);
                        final AlertDialog dialog = alertDialogAdvisory.create();

                        if (dialog != null) {
                            // The dialog window is sized to 95 percent of the screen width, so a
                            // 1080 px wide screen gives 1026 px, with the height wrapping its
                            // content. The background is set to a transparent ColorDrawable.
                            DisplayMetrics metrics = getResources().getDisplayMetrics();
                            int width = metrics.widthPixels;
                            dialog.getWindow().setLayout((int) (width * 0.95f), ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        }
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.show();

                        webView.setWebViewClient(new WebViewClient() {
                            @Override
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
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                try {
                                    if (progressBarweb != null) {
                                        progressBarweb.setVisibility(View.VISIBLE);
                                    }
                                    view.loadUrl(url);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return true; // then it is not handled by default action
                            }

                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            }

                            @Override
                            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                                try {
                                    TordaZa.logEvent("MPOS- SSL Certificate error.");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // The primary SSL error picks a readable reason shown in the
                                // dialog. Any code not listed keeps the generic "SSL Certificate
                                // error." text, and every message ends with the continue question.
                                try {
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

                                    AlertManagerKt.showAlertDialog(mContext, "SSL Certificate Error", message, getResources().getString(R.string.ok), getResources().getString(R.string.cancel), positiveButton -> {
                                        if (positiveButton) {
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

                        });
                        try {
                            // Field 2 holds the page URL. If the field is missing, the index
                            // throws and is logged, and the dialog stays open with an empty
                            // WebView.
                            String advisoryUrl = advisoryTextList[2];
                            if (advisoryUrl != null) {
                                webView.loadUrl(advisoryUrl);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        btnDownloadAdvisory.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Cash MPOS Advisory text download", "Clicked", " Advisory text download");
                                    TordaZa.logEvent("MPOS- Cash MPOS Advisory text download");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // A missing fourth field leaves the tap without a download.
                                if (advisoryTextList.length < 4) {
                                    return;
                                }
                                // The download is queued with DownloadManager over Wi-Fi or mobile
                                // data and saved as "MPOS Advisory" in the public Downloads folder
                                // with a PDF MIME type. A notification appears when it completes.
                                // The dialog is dismissed and a toast confirms the start.
                                Uri uri = Uri.parse(advisoryTextList[3]);

                                DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);

                                DownloadManager.Request request = new DownloadManager.Request(uri);
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                request.setTitle("MPOS Advisory.pdf");
                                request.setDescription("");
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "MPOS Advisory");
                                request.setMimeType("application/pdf");
                                downloadManager.enqueue(request);
                                dialog.dismiss();

                                Toast.makeText(mContext, mContext.getString(R.string.downloading_advisory), Toast.LENGTH_SHORT).show();
                            }
                        });
                        imgCross.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The quick-amount tiles are filled in order from a pipe list, and tile n shows the rupayy
     * string, a space and the n-th value. A list of 2 to 8 values fills that many tiles, and a
     * list of 4 or fewer also hides llSecondLayout. For example, "100|500|1000" fills three tiles
     * and hides the second row. A string without a pipe fills only the first tile, and an empty
     * string changes nothing.
     */
    private void setRechargeValues(String abc) {
        try {
            TordaZa.logEvent("Mpos- setRechargeValues");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (!abc.equalsIgnoreCase("")) {
            // A string such as "100|" splits into one element, and a list of more than 8 values
            // matches no length branch. Neither case fills any tile.
            if (abc.contains("|")) {
                String[] str = abc.split("\\|");
                int len = str.length;
                if (len == 8) {
                    try {
                        plus_100.setText(getResources().getString(R.string.rupayy) + " " + str[0]);
                        layout_1.setVisibility(View.VISIBLE);
                        plus_200.setText(getResources().getString(R.string.rupayy) + " " + str[1]);
                        layout_2.setVisibility(View.VISIBLE);
                        plus_500.setText(getResources().getString(R.string.rupayy) + " " + str[2]);
                        layout_3.setVisibility(View.VISIBLE);
                        plus_1000.setText(getResources().getString(R.string.rupayy) + " " + str[3]);
                        layout_4.setVisibility(View.VISIBLE);
                        plus_2000.setText(getResources().getString(R.string.rupayy) + " " + str[4]);
                        layout_5.setVisibility(View.VISIBLE);
                        plus_5000.setText(getResources().getString(R.string.rupayy) + " " + str[5]);
                        layout_6.setVisibility(View.VISIBLE);
                        plus_10000.setText(getResources().getString(R.string.rupayy) + " " + str[6]);
                        layout_7.setVisibility(View.VISIBLE);
                        plus_50000.setText(getResources().getString(R.string.rupayy) + " " + str[7]);
                        layout_8.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                if (len == 7) {
                    try {
                        plus_100.setText(getResources().getString(R.string.rupayy) + " " + str[0]);
                        layout_1.setVisibility(View.VISIBLE);
                        plus_200.setText(getResources().getString(R.string.rupayy) + " " + str[1]);
                        layout_2.setVisibility(View.VISIBLE);
                        plus_500.setText(getResources().getString(R.string.rupayy) + " " + str[2]);
                        layout_3.setVisibility(View.VISIBLE);
                        plus_1000.setText(getResources().getString(R.string.rupayy) + " " + str[3]);
                        layout_4.setVisibility(View.VISIBLE);
                        plus_2000.setText(getResources().getString(R.string.rupayy) + " " + str[4]);
                        layout_5.setVisibility(View.VISIBLE);
                        plus_5000.setText(getResources().getString(R.string.rupayy) + " " + str[5]);
                        layout_6.setVisibility(View.VISIBLE);
                        plus_10000.setText(getResources().getString(R.string.rupayy) + " " + str[6]);
                        layout_7.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                if (len == 6) {
                    try {
                        plus_100.setText(getResources().getString(R.string.rupayy) + " " + str[0]);
                        layout_1.setVisibility(View.VISIBLE);
                        plus_200.setText(getResources().getString(R.string.rupayy) + " " + str[1]);
                        layout_2.setVisibility(View.VISIBLE);
                        plus_500.setText(getResources().getString(R.string.rupayy) + " " + str[2]);
                        layout_3.setVisibility(View.VISIBLE);
                        plus_1000.setText(getResources().getString(R.string.rupayy) + " " + str[3]);
                        layout_4.setVisibility(View.VISIBLE);
                        plus_2000.setText(getResources().getString(R.string.rupayy) + " " + str[4]);
                        layout_5.setVisibility(View.VISIBLE);
                        plus_5000.setText(getResources().getString(R.string.rupayy) + " " + str[5]);
                        layout_6.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                if (len == 5) {
                    try {
                        plus_100.setText(getResources().getString(R.string.rupayy) + " " + str[0]);
                        layout_1.setVisibility(View.VISIBLE);
                        plus_200.setText(getResources().getString(R.string.rupayy) + " " + str[1]);
                        layout_2.setVisibility(View.VISIBLE);
                        plus_500.setText(getResources().getString(R.string.rupayy) + " " + str[2]);
                        layout_3.setVisibility(View.VISIBLE);
                        plus_1000.setText(getResources().getString(R.string.rupayy) + " " + str[3]);
                        layout_4.setVisibility(View.VISIBLE);
                        plus_2000.setText(getResources().getString(R.string.rupayy) + " " + str[4]);
                        layout_5.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                if (len == 4) {
                    try {
                        plus_100.setText(getResources().getString(R.string.rupayy) + " " + str[0]);
                        layout_1.setVisibility(View.VISIBLE);
                        plus_200.setText(getResources().getString(R.string.rupayy) + " " + str[1]);
                        layout_2.setVisibility(View.VISIBLE);
                        plus_500.setText(getResources().getString(R.string.rupayy) + " " + str[2]);
                        layout_3.setVisibility(View.VISIBLE);
                        plus_1000.setText(getResources().getString(R.string.rupayy) + " " + str[3]);
                        layout_4.setVisibility(View.VISIBLE);
                        llSecondLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                if (len == 3) {
                    try {
                        plus_100.setText(getResources().getString(R.string.rupayy) + " " + str[0]);
                        layout_1.setVisibility(View.VISIBLE);
                        plus_200.setText(getResources().getString(R.string.rupayy) + " " + str[1]);
                        layout_2.setVisibility(View.VISIBLE);
                        plus_500.setText(getResources().getString(R.string.rupayy) + " " + str[2]);
                        layout_3.setVisibility(View.VISIBLE);
                        llSecondLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                if (len == 2) {
                    try {
                        plus_100.setText(getResources().getString(R.string.rupayy) + " " + str[0]);
                        layout_1.setVisibility(View.VISIBLE);
                        plus_200.setText(getResources().getString(R.string.rupayy) + " " + str[1]);
                        layout_2.setVisibility(View.VISIBLE);
                        llSecondLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }


            } else {
                plus_100.setText(getResources().getString(R.string.rupayy) + " " + abc);
                layout_1.setVisibility(View.VISIBLE);
                llSecondLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
        // This stores the chosen category index for initializeSDK.
        catePosition = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * This sets mBluetoothAdapter, which the Bluetooth setup methods and handler depend on. A
     * device without Bluetooth gets a toast and keeps a null adapter. A disabled adapter triggers
     * the system enable prompt, and the callers go on to setBluetoothEnablility without waiting
     * for the user's answer.
     */
    private void getBluetoothAdapter() {
        try {
            TordaZa.logEvent("Mpos- getBluetoothAdapter");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(mContext, "Bluetooth is not supported in this device", Toast.LENGTH_LONG).show();
        } else {
            if (mBluetoothAdapter.isEnabled() == false) {
                // Bluetooth is not enabled
                Intent turnOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(turnOn, REQUEST_ENABLE_BT);
            }
        }
    }

    /**
     * list and the spinner adapter are rebuilt from the bonded devices whose names fit the
     * selected reader. Two specific preference values each keep names containing their own model
     * string. Names starting with "Paynear" or "MPOS" are kept under every preference, and devices
     * without a name are skipped. mBluetoothAdapter must not be null, or getBondedDevices throws
     * to the caller.
     */
    private void getBlueToothSpinnerList() {
        try {
            TordaZa.logEvent("Mpos- getBlueToothSpinnerList");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        list = new ArrayList<String>();
        list.add("Select Device");
        pairedDevices = mBluetoothAdapter.getBondedDevices();
        String deviceSelect = pref.getString("cash_device_selected", "");
        for (BluetoothDevice bt : pairedDevices) {
            deviceName = bt.getName();
            if (deviceName == null) {
                continue;
            }
            // A new adapter is set only when a name is added. With no match, the spinner keeps its
            // earlier adapter or has none at all. When the preference matches but the name does
            // not, the prefix test below can still keep the name.
            if (deviceSelect.equalsIgnoreCase("K206") && deviceName.contains("K206")) {
                list.add(deviceName);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_dropdown_item_1line, list);

                pairedSpinnerSelectProvider.setAdapter(adapter);
            } else if (deviceSelect.equalsIgnoreCase("Mini Magic") && deviceName.contains("ME30S")) {
                list.add(deviceName);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_dropdown_item_1line, list);

                pairedSpinnerSelectProvider.setAdapter(adapter);
            } else if (deviceName.startsWith("Paynear") || deviceName.startsWith("MPOS")) {
                list.add(deviceName);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_dropdown_item_1line, list);

                pairedSpinnerSelectProvider.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.next_button:
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Sale Accept Payment Clicked", "Clicked", "Sale Accept Payment Clicked");
                        TordaZa.logEvent("Mpos- Sale Accept Payment Clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // The cash-back types and sale run the same check and the same initializeSDK
                    // call. Only sale also logs the Accept Payment event, after initializeSDK
                    // returns.
                    if (transType.equals("cbwp") || transType.equals("pwcb")) {
                        try {
                            if (!amountEditText.getText().toString().equals("")) {
                                if (Long.parseLong(amountEditText.getText().toString()) > 0) {
                                    initializeSDK();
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
                                if (Long.parseLong(amountEditText.getText().toString()) > 0) {
                                    initializeSDK();
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Accept Payment", "MPOS sale Clicked", "sale");
                                        TordaZa.logEvent("Mpos- Accept Payment Clicked");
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
                    break;
                case R.id.layout_1:
                    try {
                        // setRechargeValues builds tile text as the rupayy string, a space and the
                        // value, so the second whitespace-separated token is the amount. A tile
                        // whose text has no whitespace throws here, and the exception is only
                        // logged.
                        String aa[] = plus_100.getText().toString().split("\\s+");
                        final String amount = aa[1];
                        setAmountValue(amount);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
                case R.id.layout_2:
                    try {
                        String aa[] = plus_200.getText().toString().split("\\s+");
                        final String amount = aa[1];
                        setAmountValue(amount);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
                case R.id.layout_3:
                    try {
                        String aa[] = plus_500.getText().toString().split("\\s+");
                        final String amount = aa[1];
                        setAmountValue(amount);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
                case R.id.layout_4:
                    try {
                        String aa[] = plus_1000.getText().toString().split("\\s+");
                        final String amount = aa[1];
                        setAmountValue(amount);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
                case R.id.layout_5:
                    try {
                        String aa[] = plus_2000.getText().toString().split("\\s+");
                        final String amount = aa[1];
                        setAmountValue(amount);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
                case R.id.layout_6:
                    try {
                        String aa[] = plus_5000.getText().toString().split("\\s+");
                        final String amount = aa[1];
                        setAmountValue(amount);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
                case R.id.layout_7:
                    try {
                        String aa[] = plus_10000.getText().toString().split("\\s+");
                        final String amount = aa[1];
                        setAmountValue(amount);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
                case R.id.layout_8:
                    try {
                        String aa[] = plus_50000.getText().toString().split("\\s+");
                        final String amount = aa[1];
                        setAmountValue(amount);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The amount goes into the field, which fires the text watcher and sets isAmountFilled. The
     * cursor is then moved to the end so that further typing appends digits.
     */
    private void setAmountValue(String amount) {
        try {
            MudraApplication.setGoogleEvent("MPOS sale Quick Payment " + amount, "clicked", "MPOS sale Quick Payment");
            TordaZa.logEvent("Mpos- sale Quick Payment");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        amountEditText.setText("" + amount);
        try {
            amountEditText.setSelection(amountEditText.getText().length());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * This adapter backs the category spinner over categoryList. Each row shows the entry's "name"
     * in black with the icon hidden. getItem returns null and getItemId returns 0, so a selection
     * is known only by its position, which onItemSelected stores.
     */
    public class CustomAdapter extends BaseAdapter {
        Context context;
        List<HashMap<String, String>> cateList;
        LayoutInflater inflter;

        public CustomAdapter(Context applicationContext, List<HashMap<String, String>> cateList) {
            this.context = applicationContext;
            this.cateList = cateList;
            inflter = (LayoutInflater.from(applicationContext));
        }

        @Override
        public int getCount() {
            return cateList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            try {
                // convertView is ignored, so a new row is inflated on every call. Any failure
                // while binding returns null.
                view = inflter.inflate(R.layout.spin_item_mpos, null);
                ImageView icon = (ImageView) view.findViewById(R.id.imageView);
                TextView names = (TextView) view.findViewById(R.id.textView);
                View divider = view.findViewById(R.id.divider);
                TextView selectDevice = (TextView) view.findViewById(R.id.selectDevice);
                icon.setVisibility(View.GONE);
                names.setText(cateList.get(i).get("name"));
                names.setTextColor(getResources().getColor(R.color.black_text));
            } catch (Exception e) {
                Crashlytics.logException(e);
                return null;
            }
            return view;
        }
    }

    /**
     * This returns the first bonded device name containing "MP-" and stores it in
     * dorvafenDeviceName. It also resets list to the single "Select Device" label without touching
     * the spinner. A null adapter throws; the exception is logged and the earlier name is
     * returned.
     */
    private String getDorvafenDeviceName() {

        try {
            TordaZa.logEvent("Mpos- getDorvafenDeviceName");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            list = new ArrayList<String>();
            list.add("Select Device");
            pairedDevices = mBluetoothAdapter.getBondedDevices();
            for (BluetoothDevice bt : pairedDevices) {
                deviceName = bt.getName();
                if (deviceName != null && deviceName.contains("MP-")) {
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
     * MosCallback calls this with the outcome. For the Dorvafen preference the results step
     * through two checks. While isFirmwareUpdate is false, a true result marks firmware done and
     * restarts through initiateProcess, while a false result opens DorvafenDeviceUpdateActivity
     * with request code 1001. Key injection is handled the same way next, and once both flags are
     * true the result goes to setData. startProcessMf sets both flags to true before it starts, so
     * a result from its run goes to setData.
     */
    @Override
    public void onResult(ResultData resultData) {
        try {
            if (pref.getString("cash_device_selected", "").equalsIgnoreCase("dorvafen")) {

                if (!isFirmwareUpdate) {
                    if (resultData.getResult()) {
                        isFirmwareUpdate = true;
                        isFirmwareChecked = true;
                        initiateProcess();
                    } else {
                        try {
                            MudraApplication.setGoogleEvent("MATM Dorvafen Firmware update", "Redirect", "MATM Dorvafen Firmware update");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            processText.setText("Please Wait");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // The extra takes dorvafenJson's text, which exists only after a
                        // successful Dorvafen init. A null payload throws, and the catch below
                        // restores the form.
                        Intent intent = new Intent(mContext, DorvafenDeviceUpdateActivity.class);
                        intent.putExtra("isFirmwareChecked", isFirmwareChecked);
                        intent.putExtra("isKeyInjectionChecked", isKeyInjectionChecked);
                        intent.putExtra("dorvafenJson", dorvafenJson.toString());
                        startActivityForResult(intent, 1001);
                    }
                } else {
                    if (!isKeyInjectionUpdate) {
                        if (resultData.getResult()) {
                            isKeyInjectionUpdate = true;
                            isKeyInjectionChecked = true;
                            initiateProcess();
                        } else {
                            try {
                                MudraApplication.setGoogleEvent("MATM Dorvafen keyinject update", "Redirect", "MATM Dorvafen keyinject update");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                processText.setText("Please Wait");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            Intent intent = new Intent(mContext, DorvafenDeviceUpdateActivity.class);
                            intent.putExtra("isFirmwareChecked", isFirmwareChecked);
                            intent.putExtra("isKeyInjectionChecked", isKeyInjectionChecked);
                            intent.putExtra("dorvafenJson", dorvafenJson.toString());
                            startActivityForResult(intent, 1001);
                        }
                    } else {
                        setData(resultData);
                    }
                }
            } else {
                // Devices other than Dorvafen skip the update checks, and every SDK result goes
                // straight to setData.
                setData(resultData);
            }
        } catch (Exception e) {
            upperLayout.setVisibility(View.VISIBLE);
            bottom_layout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            Crashlytics.logException(e);
        }

    }

    /**
     * The paired reader is looked up off the main thread. onPreExecute shows a status line,
     * doInBackground reads the Dorvafen name from the bonded devices, and onPostExecute either
     * starts the sale through initiateProcess or restores the form and asks the merchant to pair
     * the reader.
     */
    public class DorvafenConnectingDevice extends AsyncTask<String, Void, String> {
        private Context context;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                TordaZa.logEvent("Mpos- Fetching list of bluetooth paired devices");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                processText.setText("Fetching list of bluetooth paired devices");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public String doInBackground(String... arg0) {
            String message = "";
            try {
                // getDorvafenDeviceName keeps the first bonded device whose name contains "MP-". If
                // none is found, it returns the value left from an earlier call.
                message = getDorvafenDeviceName();
            } catch (Exception e) {
                upperLayout.setVisibility(View.VISIBLE);
                bottom_layout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                Crashlytics.logException(e);
            }
            return message;
        }


        @Override
        public void onPostExecute(String name) {
            super.onPostExecute(name);
            try {
                // An empty name means that no bonded device matched and no name was kept from an
                // earlier call.
                if (name != null && !name.equalsIgnoreCase("")) {
                    initiateProcess();
                } else {
                    upperLayout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    alertMessageDorvafen("Please pair your Dorvafen device through bluetooth to proceed");
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    /**
     * This finishes a MosCallback sale. stopProcess resets both callbacks, the form returns, and
     * the result is serialised with Gson and posted by transactionUpdate before the outcome is
     * shown. A successful result opens MosambiTransactionActivity with the transaction data and
     * merchantId, while a failed one shows its reason. A null result is still posted, as the JSON
     * text "null", and then nothing is shown.
     */
    public void setData(final ResultData result) {
        try {
            TordaZa.logEvent("Mpos- setData");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        stopProcess();
        try {
            upperLayout.setVisibility(View.VISIBLE);
            bottom_layout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            try {
                Gson gson = new Gson();
                String gsonData = gson.toJson(result);
                transactionUpdate(gsonData);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            if (result != null) {
                try {
                    if (result.getResult()) {
                        Intent intent = new Intent(mContext, MosambiTransactionActivity.class);
                        intent.putExtra("result", result.getTransactionData());
                        intent.putExtra("merchantId", merchantId);
                        startActivity(intent);
                    } else {
                        AlertManagerKt.showAlertDialog(this, "", result.getReason());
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

    @Override
    public void onCommand(String s) {
        try {
            upperLayout.setVisibility(View.GONE);
            bottom_layout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            processText.setText(s);
        } catch (Exception e){
            upperLayout.setVisibility(View.VISIBLE);
            bottom_layout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            Crashlytics.logException(e);
        }

    }

    /**
     * The message is logged as an event and shown only while the fragment is attached to an
     * activity, so a message that arrives after detach is dropped. Dismissing the alert shows the
     * form with the bottom panel hidden.
     */
    public void alertMessage(String message) {
        try {
            TordaZa.logEvent("Mpos- " + message);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (getActivity() != null && isAdded()) {
                AlertManagerKt.showAlertDialog(
                        this,
                        "",
                        message,
                        () -> {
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
                        }
                );
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * This works like alertMessage but with a fixed title and no attachment check. Dismissing it
     * shows the bottom panel as well as the form.
     */
    public void alertMessageDorvafen(String message) {
        try {
            TordaZa.logEvent("Mpos- " + message);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            AlertManagerKt.showAlertDialog(
                    this,
                    "Dorvafen device not connected",
                    message,
                    () -> {

                        try {
                            upperLayout.setVisibility(View.VISIBLE);
                            bottom_layout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                        } catch (Exception e) {
                            try {
                                upperLayout.setVisibility(View.VISIBLE);
                                bottom_layout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                                Crashlytics.logException(e);
                            } catch (Exception e1) {
                                Crashlytics.logException(e1);
                            }
                        }
                        return null;
                    }
            );
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * This sends the init request that begins every sale. The params carry the basic params, agent
     * id, auth token, amount text, the selected category's name and id, udf1 and udf3 naming the
     * reader family, and udf2 "SALE". The reply arrives in onResult(String, String) under
     * RENNETIX_INIT_SERVICE_CODE. merchantRefNumber is cleared first, so a failed init does not
     * leave an earlier reference in place.
     */
    public void initializeSDK() {
        try {
            TordaZa.logEvent("Mpos- initializeSDK");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            String deviceSelect = pref.getString("cash_device_selected", "");
            try {
                // Every handled init reply writes isTxnDone and service_land_time. The second
                // event passes the stored land time, or 0 when none is stored, to
                // CommonUtility.timeDiffInSecond.
                if (pref.getBoolean("isTxnDone", false)) {
                    MudraApplication.setEventView(new PubsubReqestModel("MPOS- Sale@pos - Landed", "Clicked", getClass().getSimpleName(), "", pref.getString("cash_device_selected", "")));
                }
                MudraApplication.setEventView(new PubsubReqestModel("MPOS- Sale@pos Txn", "Processed", getClass().getSimpleName(), "", deviceSelect, CommonUtility.timeDiffInSecond(pref.getLong("service_land_time", 0L)), "Initiated"));
                TordaZa.logEvent("MPOS- Sale@pos Txn Initiated");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            merchantRefNumber = "";
            if (request == null) {
                request = new CustomDialogNetworkRequest(this, mContext);
            }
            HashMap<String, String> params = (HashMap) spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("token", CommonUtility.getAuth());
            params.put("requestType", "APP");
            params.put("amount", amountEditText.getText().toString());
            // With an empty categoryList, get throws. The outer catch logs it and no request is
            // sent, so the tap has no visible effect.
            params.put("catSpecs", categoryList.get(catePosition).get("name"));
            params.put("categoryId", categoryList.get(catePosition).get("id"));
            // The reader family codes are chosen here. "mpos" gives MO and MPOS, "DORVAFEN" gives
            // MF and DORVAFEN, and any other value gives PAYN, with udf3 set only for two named
            // models.
            if (deviceSelect.equalsIgnoreCase("mpos")) {
                params.put("udf1", "MO");
                params.put("udf3", "MPOS");
            } else if (deviceSelect.equalsIgnoreCase("DORVAFEN")) {
                params.put("udf1", "MF");
                params.put("udf3", "DORVAFEN");
            } else {
                params.put("udf1", "PAYN");
                if (deviceSelect.equalsIgnoreCase("K206")) {
                    params.put("udf3", "K206");
                } else if (deviceSelect.equalsIgnoreCase("Mini Magic")) {
                    params.put("udf3", "Mini Magic");
                }
            }
            params.put("udf2", "SALE");
            request.makePostRequestObjetMap(Constants.RENNETIX_INIT_URL, true, params, Constants.RENNETIX_INIT_SERVICE_CODE, "");
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.RENNETIX_INIT_URL, "SaleMosambiFragment", "RENNETIX_INIT_SERVICE_CODE", "POST", params.toString(), "mposReq_InitAPI");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Only non-empty replies for the init service code are handled here, so other codes, including
     * the one transactionUpdate uses, do nothing. On "SU" the reply's merchantId and
     * merchantRefNumber are stored and the reader flow for the selected device starts. On failure
     * the app logs out for the logout response code, or otherwise shows responseDesc. Both
     * outcomes write isTxnDone and service_land_time in finally blocks, so the write happens even
     * when an event call fails.
     */
    @Override
    public void onResult(String s, String serviceCode) {
        try {
            if (!TextUtils.isEmpty(s) && serviceCode.equalsIgnoreCase(Constants.RENNETIX_INIT_SERVICE_CODE)) {
                String deviceSelect = pref.getString("cash_device_selected", "");
                JSONObject jsonObj = new JSONObject(s);
                String status = jsonObj.optString("responseStatus");
                try {
                    // The reply is copied to the user-experience log. A missing payload makes
                    // toString throw here; the exception is logged and the status handling below
                    // still runs.
                    JSONObject userExJsonObj = jsonObj.optJSONObject("payload");
                    String userExStr = userExJsonObj.toString();
                    String rcStr = jsonObj.optString("rc");
                    String responseDescStr = jsonObj.optString("responseDesc");
                    String responseStatusStr = jsonObj.optString("responseStatus");
                    KotlinCommonUtilityKt.userExApiResponse(userExStr, rcStr, responseDescStr, responseStatusStr, "mposReq_InitAPI");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                if (status != null && status.equalsIgnoreCase("SU")) {
                    try {
                        JSONObject payLoadObj = jsonObj.optJSONObject("payload");
                        try {
                            MudraApplication.setEventView(new PubsubReqestModel("MPOS- Sale@pos Txn", "Processed", getClass().getSimpleName(), "", deviceSelect, 0.0F, "Success"));
                            TordaZa.logEvent("MPOS- Sale@pos Txn Success");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        } finally {
                            pref.edit().putBoolean("isTxnDone", true).apply();
                            pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                        }
                        try {
                            merchantId = payLoadObj.optString("username");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            merchantRefNumber = payLoadObj.optString("merchantRefNum");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        // The device preference decides the SDK: "mpos" uses the Rennetix callback
                        // directly, "DORVAFEN" first confirms a paired reader, and everything else
                        // goes through PaymentInitialization over Bluetooth.
                        if (deviceSelect.equalsIgnoreCase("mpos")) {
                            // The "mpos" reader runs the sale inside MosCallback with cashback
                            // "00" and the order id from the payload. Its outcome comes back
                            // through onResult(ResultData).
                            startProcess(transType, "00", amountEditText.getText().toString(),
                                    payLoadObj.optString("username"),
                                    payLoadObj.optString("pin"),
                                    pref.getString(Constants.MOBILENUMBER_USER, ""),
                                    payLoadObj.optString("appKey"),
                                    spice.mudra.EKYCModule.CommonUtility.getEmailId(mContext),
                                    payLoadObj.optString("merchantRefNum"),
                                    payLoadObj.optString("orderId"),
                                    containerSignature
                            );

                        } else if (deviceSelect.equalsIgnoreCase("DORVAFEN")) {
                            try {
                                upperLayout.setVisibility(View.GONE);
                                bottom_layout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.VISIBLE);
                                processText.setText("Please Wait");
                            } catch (Exception e) {
                                upperLayout.setVisibility(View.VISIBLE);
                                bottom_layout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                                Crashlytics.logException(e);
                            }
                            // The init payload is kept because initiateProcess, and the update
                            // screen's dorvafenJson extra, read pin, appKey, merchantRefNum and
                            // orderId from it later.
                            dorvafenJson = payLoadObj;
                            // Clearing the four flags before the lookup makes onResult(ResultData)
                            // start from the firmware step for this sale.
                            isFirmwareUpdate = false;
                            isKeyInjectionUpdate = false;
                            isKeyInjectionChecked = false;
                            isFirmwareChecked = false;
                            new DorvafenConnectingDevice().execute();

                        } else {
                            merchantRefNumber = payLoadObj.optString("merchantRefNum");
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
                            // appKey and pin are stored in fields because setBluetoothEnablility
                            // may need them after this reply has been handled.
                            appKey = payLoadObj.optString("appKey");
                            pin = payLoadObj.optString("pin");
                            // With a known MAC, account activation runs now and its message on
                            // handler starts the transaction. Without one, isAfterApiResponse
                            // makes setBluetoothEnablility run activation once it finds the
                            // reader, or show the no-device alert if it finds none.
                            if (deviceMACAddress != null && deviceMACAddress.length() > 0) {
                                try {
                                    AccountValidator accountValidator = new AccountValidator(mContext);
                                    accountValidator.accountActivation(handler, appKey, pin);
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
                    } catch (Exception e) {
                        upperLayout.setVisibility(View.VISIBLE);
                        bottom_layout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        Crashlytics.logException(e);
                    }

                } else {
                    try {
                        // getString throws when the response code key is missing. The catch logs
                        // it, and no alert is shown.
                        if (jsonObj.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                MudraApplication.setEventView(new PubsubReqestModel("MPOS- Sale@pos Txn", "Processed", getClass().getSimpleName(), getResources().getString(R.string.logout_message), deviceSelect, 0.0F, "Fail"));
                                TordaZa.logEvent("MPOS- Sale@pos Txn Fail");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            } finally {
                                pref.edit().putBoolean("isTxnDone", true).apply();
                                pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                            }
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            try {
                                MudraApplication.setEventView(new PubsubReqestModel("MPOS- Sale@pos Txn", "Processed", getClass().getSimpleName(), jsonObj.getString("responseDesc"), deviceSelect, 0.0F, "Fail"));
                                TordaZa.logEvent("MPOS- Sale@pos Txn Fail");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            } finally {
                                pref.edit().putBoolean("isTxnDone", true).apply();
                                pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                            }
                            AlertManagerKt.showAlertDialog(this, "", jsonObj.optString("responseDesc"));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            try {
                upperLayout.setVisibility(View.VISIBLE);
                bottom_layout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                Crashlytics.logException(e);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * The Rennetix SDK is initialised, given a signature view and fields, then asked to process.
     * orderID fills both id slots and the amount is parsed as a double, for example "250" becomes
     * 250.0.
     */
    public void startProcess(String transType, String cashback, String amount, String username, String pin, String customerMobile, String appKey, String emailId, String merchantRef, String orderID, FrameLayout containerSignature) {
        try {
            TordaZa.logEvent("Mpos- Rennetix startProcess");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // A new MosCallback is built for each sale and kept in moscCallback so that
            // stopProcess can reset it. The fields pass the literal "bt" and the current time in
            // milliseconds as a string. setInternalUi is called with false, and this fragment
            // receives the results and progress.
            moscCallback = new MosCallback(mContext);
            moscCallback.initialise(username, pin, this);
            moscCallback.initializeSignatureView(containerSignature, "#273896", "#1a000000");
            moscCallback.initialiseFields(transType, customerMobile, appKey, true, emailId, merchantRef, "bt", System.currentTimeMillis() + "", cashback);
            moscCallback.setInternalUi(getActivity(), false);
            moscCallback.processTransaction(orderID, orderID, Double.parseDouble(amount), Double.parseDouble("0"), "", Currency.INR);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    public void startProcessMf(String transType, String cashback, String amount, String username, String pin, String customerMobile, String appKey, String emailId, String merchantRef, String orderID, FrameLayout containerSignature) {
        try {
            TordaZa.logEvent("Mpos- startProcessMF");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // This follows the same sequence as startProcess but on moscCallbackMf, with "0" instead
        // of "" as the last text argument. Setting both update flags to true first makes
        // onResult(ResultData) send the coming result straight to setData.
        try {
            String flag = pref.getString(Constants.DORVAFEN_MPOS_FIRMWARE_FLAG, "");
            isFirmwareUpdate = true;
            isKeyInjectionUpdate = true;
            moscCallbackMf = new MosCallback(mContext);
            moscCallbackMf.initialise(username, pin, this);
            moscCallbackMf.initializeSignatureView(containerSignature, "#273896", "#1a000000");
            moscCallbackMf.initialiseFields(transType, customerMobile, appKey, true, emailId, merchantRef, "bt", System.currentTimeMillis() + "", cashback);
            moscCallbackMf.setInternalUi(getActivity(), false);
            moscCallbackMf.processTransaction(orderID, orderID, Double.parseDouble(amount), Double.parseDouble("0"), "0", Currency.INR);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The null checks let this run before any sale has started. It is called from onDestroy and
     * from setData.
     */
    public void stopProcess() {
        try {
            if (moscCallback != null) {
                moscCallback.posReset();
            }
            if (moscCallbackMf != null) {
                moscCallbackMf.posReset();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        // The MCC row is refreshed on every resume, so it reflects the stored MCC preferences each
        // time the screen comes back.
        super.onResume();
        try {
            MudraApplication.setScreenName(getActivity(), "Mpos Sale Pos screen", "Mpos Sale Pos screen");
            TordaZa.logEvent("MPOS- Sale Pos screen landed");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        updateMccSubCategory();
    }

    /**
     * This scrolls to 20 px below the quick-amount row, the same offset the keyboard listener
     * uses.
     */
    public void scrollviewOrNot() {
        try {
            scrollView.smoothScrollTo(0, amount_text.getBottom() + 20);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * This starts the Dorvafen sale from the saved init payload. DorvafenConnectingDevice calls it
     * once a reader name is found, and onResult(ResultData) calls it after a check passes. A null
     * dorvafenJson throws here, and the exception is logged.
     */
    public void initiateProcess() {
        try {
            TordaZa.logEvent("Mpos- Dorvafen initiateProcess");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The SDK username is the stored client id with the paired Dorvafen device name
            // appended. An empty device name leaves just the client id.
            startProcessMf(transType, "00", amountEditText.getText().toString(), pref.getString("client_id", "") + dorvafenDeviceName, dorvafenJson.optString("pin"),
                    pref.getString(Constants.MOBILENUMBER_USER, ""),
                    dorvafenJson.optString("appKey"),
                    spice.mudra.EKYCModule.CommonUtility.getEmailId(mContext),
                    dorvafenJson.optString("merchantRefNum"),
                    dorvafenJson.optString("orderId"),
                    containerSignature
            );
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * This finds the reader's MAC. It refreshes the spinner list, takes the spinner entry at index
     * 1, and copies the address of the bonded device with that name. A null entry matches nothing,
     * and deviceMACAddress keeps any earlier value. When isAfterApiResponse is set, any non-empty
     * MAC, even one from an earlier call, clears the flag and runs account activation. Without a
     * MAC the no-device alert is shown and the flag stays set.
     */
    private void setBluetoothEnablility() {
        try {
            TordaZa.logEvent("Mpos- setBluetoothEnablility");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        getBlueToothSpinnerList();
        device_MAC_Add = (String) pairedSpinnerSelectProvider.getItemAtPosition(1);
        for (BluetoothDevice bt : pairedDevices) {
            if (bt.getName() != null && bt.getName().equalsIgnoreCase(device_MAC_Add)) {
                deviceMACAddress = bt.getAddress();
            }
            // This assignment runs once for each bonded device, so deviceCommMode changes only
            // when at least one device is bonded.
            deviceCommMode = 1;
        }
        if (isAfterApiResponse) {
            if (deviceMACAddress != null && deviceMACAddress.length() > 0) {
                isAfterApiResponse = false;
                try {
                    AccountValidator accountValidator = new AccountValidator(mContext);
                    accountValidator.accountActivation(handler, appKey, pin);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            } else {
                alertMessage(getString(R.string.bluetooth_none_found));
            }
        }
    }

    /**
     * The "mpos" reader needs no Bluetooth lookup here. Only the note text changes, and the device
     * spinner is hidden.
     */
    public void rennetixSelected() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- RENNETIX sale DEVICE SELECTED", "Selected", "RENNETIX sale DEVICE SELECTED");
            TordaZa.logEvent("Mpos- RENNETIX sale DEVICE SELECTED");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        robotoRegularTextView.setText(getResources().getString(R.string.rennetix_note));
        llSpinner.setVisibility(View.GONE);
    }

    /**
     * This shows the note, fetches the adapter and looks up a MAC through setBluetoothEnablility.
     * The Dorvafen sale itself finds its reader by name in DorvafenConnectingDevice, not through
     * that MAC.
     */
    public void dorvafenSelected() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DORVAFEN sale DEVICE SELECTED", "Selected", "DORVAFEN sale DEVICE SELECTED");
            TordaZa.logEvent("Mpos- DORVAFEN sale DEVICE SELECTED");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            robotoRegularTextView.setText(getResources().getString(R.string.dorvafen_note));
            getBluetoothAdapter();
            llSpinner.setVisibility(View.GONE);
            setBluetoothEnablility();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * This is the default Bluetooth reader setup: note text, adapter check, hidden spinner, then a
     * MAC lookup. A null adapter makes getBondedDevices throw inside the lookup; the catch logs it
     * and deviceMACAddress keeps its value.
     */
    public void initiateForBluetooth() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- QUADALIN POS sale DEVICE SELECTED", "Selected", "QUADALIN POS sale DEVICE SELECTED");
            TordaZa.logEvent("Mpos- QUADALIN POS sale DEVICE SELECTED");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            robotoRegularTextView.setText(getResources().getString(R.string.paynear_note));
            getBluetoothAdapter();
            llSpinner.setVisibility(View.GONE);
            setBluetoothEnablility();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * This is the same setup as initiateForBluetooth with this reader's note.
     * getBlueToothSpinnerList has no name filter for this preference value, so only names starting
     * with "Paynear" or "MPOS" are listed.
     */
    public void initiateForBluetoothME30S() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- PAYSWIFF sale DEVICE SELECTED", "Selected", "PAYSWIFF sale DEVICE SELECTED");
            TordaZa.logEvent("Mpos- PAYSWIFF sale DEVICE SELECTED");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            robotoRegularTextView.setText(getResources().getString(R.string.me_device_connected));
            getBluetoothAdapter();
            llSpinner.setVisibility(View.GONE);
            setBluetoothEnablility();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * This is the same setup as initiateForBluetooth with this reader's note. For this preference,
     * getBlueToothSpinnerList also keeps bonded names that contain the model string.
     */
    public void initiateForK206Device() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- K206 MOS sale DEVICE SELECTED", "Selected", "K206 MPOS sale DEVICE SELECTED");
            TordaZa.logEvent("Mpos- K206 MPOS sale DEVICE SELECTED");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            robotoRegularTextView.setText(getResources().getString(R.string.k206_desc));
            getBluetoothAdapter();
            llSpinner.setVisibility(View.GONE);
            setBluetoothEnablility();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * This is the same setup as initiateForBluetooth with this reader's note. For this preference,
     * getBlueToothSpinnerList also keeps bonded names that contain "ME30S".
     */
    public void initiateForMiniMagic() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MINIMAGIC MOS sale DEVICE SELECTED", "Selected", "MINIMAGIC MPOS sale DEVICE SELECTED");
            TordaZa.logEvent("Mpos- MINIMAGIC MPOS sale DEVICE SELECTED");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            robotoRegularTextView.setText(getResources().getString(R.string.mini_magic_desc));
            getBluetoothAdapter();
            llSpinner.setVisibility(View.GONE);
            setBluetoothEnablility();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * The stored reader preference is matched without regard to case and mapped to one setup
     * method; an empty or unknown value takes the default Bluetooth setup. onCreateView calls this
     * after binding the views.
     */
    public void changeDeviceConfiguration() {
        try {
            TordaZa.logEvent("Mpos- changeDeviceConfiguration");
            if (pref.getString("cash_device_selected", "").equalsIgnoreCase("mpos")) {
                rennetixSelected();
            } else if (pref.getString("cash_device_selected", "").equalsIgnoreCase("dorvafen")) {
                dorvafenSelected();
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

    /**
     * This posts the Gson text of a MosCallback result, fixed service fields, and
     * merchantRefNumber as transactionId under the FINO_TRANS_UPDATE code. onResult(String,
     * String) ignores the reply to that code. The same map is also recorded through
     * userExApiRequest.
     */
    public void transactionUpdate(String data) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-  DORVAFEN CW Update", "Update", "DORVAFEN CW Update");
            TordaZa.logEvent("Mpos- DORVAFEN CW Update");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, String> map = CommonUtility.getBasicUrlParamsJson(getActivity());
            map.put("token", CommonUtility.getAuth());
            map.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("clientId", pref.getString("client_id", ""));
            map.put("mode", "APP");
            map.put("mobileNo", "");
            map.put("serviceId", "SALE");
            map.put("service", "MPOS");
            map.put("data", data);
            map.put("transactionId", merchantRefNumber);
            new AEPSNetworkRequestClass(this, mContext).makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "transactionUpdateApp", Boolean.FALSE, map, Constants.FINO_TRANS_UPDATE, "");
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.MICRO_ATM_URL + "transactionUpdateApp", "SaleMosambiFragment", "FINO_TRANS_UPDATE", "POST", map.toString(), "transactionUpdateApp_API");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void getHomeScreenBanners(String visibility) {
    }

}
