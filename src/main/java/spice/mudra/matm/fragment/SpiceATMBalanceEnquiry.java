/*
 * Runs a zero-amount micro-ATM balance enquiry on a card reader that the user picks from a
 * spinner, for the types "FINO", "K206", "MINI MAGIC" and "DORVAFEN". The chosen type is held in
 * the static SpiceATMActivity.matmType and in the MATM_SERVICE_SELECTED preference, and
 * displayViews redraws the screen from them. Proceed checks the 10-digit customer number, then
 * calls getFinoBECredentials for FINO or initializeSDK for the other types. For FINO,
 * onResult(String, String) opens the FINO SDK activity, and onActivityResult shows the summary and
 * posts transactionUpdate. For the other types, the init response either activates a paired
 * Bluetooth reader through the two Handlers or, for DORVAFEN, starts the MosCallback transaction
 * that reports back through onResult(ResultData). Success and failure paths log analytics, stamp
 * isTxnDone and service_land_time in shared preferences, and end in FinoATMTransactionSummary or
 * an alert.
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
import com.raltevan.sdk.vo.response.Response;
import com.tordaza.TordaZa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;

import in.calnoria.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ps.module.location.LocationData;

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
 * Three callback roles share this one object. VolleyResponse delivers the server replies to
 * onResult(String, String). TransactionResult delivers MosCallback results to onResult(ResultData)
 * and progress text to onCommand. AddaPollCallBack receives clicks from the campaign banner set up
 * in initViews. Many fields are shared between these callbacks, so the order of calls, described
 * at each method, matters when changing any of them.
 */
public class SpiceATMBalanceEnquiry extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, VolleyResponse, TransactionResult, AddaPollCallBack {
    /**
     * Request code used with BluetoothAdapter.ACTION_REQUEST_ENABLE in getBluetoothAdapter.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    /**
     * Set by the amount watcher when the amount field has text that does not start with "0". The
     * amount field is hidden on this screen, and every request sends amount "0".
     */
    boolean amountFilled;
    View amountView;
    LinearLayout bankService;
    Button btnStartCapture;
    List<String> getOffers;
    private BluetoothAdapter mBluetoothAdapter;
    private Set<BluetoothDevice> pairedDevices;
    private TextView tvTips;
    private ArrayList<String> list;
    private String mantraActionType = "";
    LinearLayout llSpinner;
    /**
     * Gate read by the text watchers before they show the proceed button. displayViews sets it to
     * false when the selected type's balance-enquiry visibility preference is not "Y", and the
     * service error text is shown in that case.
     */
    boolean showCaptureButton = true;
    /**
     * Set from the FINO init payload in onResult. It is not read again in this fragment.
     */
    String headerEncryption = "";
    /**
     * Key from the FINO init payload. onActivityResult uses it to decrypt the ClientResponse
     * returned by the FINO SDK activity, so it must be set before that result arrives.
     */
    String requestEncryption = "";
    /**
     * FINO transaction id taken from payload "udf1". onClick clears it before each FINO init.
     * transactionUpdate sends it, and the FINO summary shows it as REF_ID.
     */
    String transactionId = "";
    /**
     * Reference from the init payload "merchantRefNum" for the non-FINO types. It is passed twice
     * to initiateTransaction, shown as REF_ID, and sent by transactionUpdate for those types.
     * onClick clears it before each initializeSDK call.
     */
    private String merchantRefNumber = "";
    /**
     * appKey and pin both come from the init payload and feed AccountValidator.accountActivation,
     * whose reply arrives in handler.
     */
    private String appKey = "";
    private String pin = "";
    /**
     * Logo value taken from payload "udf1" for the K206 and MINI MAGIC types, then passed to the
     * summary screen on a Handler success.
     */
    private String bankLogo = "";
    /**
     * Rebuilt on every what-1018 message in handler, so each transaction gets a fresh
     * PaymentInitialization.
     */
    private PaymentInitialization initialization;
    /**
     * Bluetooth address of the matched paired reader. setBluetoothEnablility resets it to "" and
     * fills it in. An empty value blocks account activation and leads to the bluetooth_none_found
     * alert.
     */
    private String deviceMACAddress = "";
    /**
     * Set when the init response arrives before any reader address is known. The next
     * setBluetoothEnablility call then activates the account (or alerts) and clears the flag.
     */
    private boolean isAfterApiResponse;
    /**
     * Request code for FinoATMTransactionSummary. onActivityResult reads the returned
     * MOBILE_NUMBER only for this code.
     */
    int SET_RESULT_WITHDRAW = 1111;
    /**
     * Holds a paired device name, not an address: the first matching name in list.
     * setBluetoothEnablility compares it with bonded device names to find deviceMACAddress.
     */
    private String device_MAC_Add;
    private String deviceName;
    /**
     * First bonded device name containing "MP-". initiateProcess appends it to client_id to form
     * the agent id, so an empty value stops the DORVAFEN flow in onPostExecute.
     */
    private String dorvafenDeviceName = "";
    /**
     * Becomes true on the first focus of the mobile field. From then on, every focus change only
     * hides the tooltip, so the tooltip rules run once per created view.
     */
    private boolean isExecuted = false;

    /*Rennetix Objects*/
    MosCallback moscCallback;
    /**
     * Passed to initiateTransaction. setBluetoothEnablility sets it to 1 whenever at least one
     * bonded device exists, and it keeps its default 0 otherwise.
     */
    private int deviceCommMode;
    /**
     * Whole DORVAFEN init payload. initiateProcess reads pin, appKey, merchantRefNum and orderId
     * from it, and the update screens receive it as a string.
     */
    JSONObject dorvafenJson;

    /*Xml Object*/
    TextView robotoRegularTextView, processText, updateEmv, txtSelectCard, emvNote;
    RadioGroup rgChip;
    RadioButton rbChip, rbSwipe;
    private RelativeLayout constraintToolTip;
    LinearLayout llATM, llSelectChipType;
    LinearLayout offerServices;
    RelativeLayout serviceOfferOne, serviceOfferTwo, serviceOfferThree, rlUpdateEmv;
    TextView offerTxtOne, offerTxtTwo, offerTxtThree, serviceFeasiblity;
    TextView offerKnowMore, offerKnowMoreTwo;
    EditText mobileNo, transaction_amt;
    RelativeLayout ll_cardamount;
    ImageView mobleNumberTick;
    RelativeLayout frameLayout;
    RelativeLayout outLay, progressLayout;
    Spinner paired_provider, spinnerAtm;
    /**
     * Card mode for FINO. The radio buttons, the swipe dialog and showFinoEmv set it. isChip
     * selects serviceId "172" over "157" in both FINO requests.
     */
    boolean isChip = true, isSwipe = false;
    /**
     * Model string compared, ignoring case, with matmType, with spinner labels and with paired
     * device names. It is also sent as the device model for K206 transactions.
     */
    private String deviceModel = "K206";


    /**
     * isFirmwareUpdate and isKeyInjectionUpdate drive the stages of onResult(ResultData). The two
     * *Checked flags are passed to DorvafenDeviceUpdateActivity. When showKeyborad is true, the
     * layout listener does not bring back frameLayout after the keyboard closes, which keeps the
     * progress view in front.
     */
    boolean mobNumberFilled, isFirmwareChecked, isKeyInjectionChecked,
            isFirmwareUpdate, isKeyInjectionUpdate, showKeyborad;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    public ImageView ivOffer;
    /*MATM Device and drawable*/
    private View view;
    /**
     * device holds the spinner labels and flags holds their icons. CustomAdapter reads both lists
     * at the same index.
     */
    ArrayList<String> device;
    ArrayList<Integer> flags;
    /**
     * Network helper whose replies come back to onResult(String, String), because it is built with
     * this fragment as the callback. initializeSDK rebuilds it if construction failed here.
     */
    CustomDialogNetworkRequest request;
    Context mContext;
    SharedPreferences pref;
    ArrayList<BannerList> urlList = new ArrayList<>();

    /**
     * Receives the AccountValidator.accountActivation result, because this Handler is passed at
     * both activation calls. It is built with the no-argument constructor, so it runs on the
     * thread that created the fragment. Only what 1018 and what 1019 are acted on.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // What 1018 starts the card transaction. Discovery is cancelled first, and the saved
            // location is attached.
            if (msg.what == 1018) {
                if (mBluetoothAdapter != null) {
                    mBluetoothAdapter.cancelDiscovery();
                    try {
                        // Both coordinates fall back to 0.0 when the stored text does not parse.
                        // For example, a stored "abc" is logged and 0.0 is used.
                        double currentLatitude = 0.0;
                        double currentLongitude = 0.0;
                        String latitude = pref.getString(Constants.LATITUDE_LOCATION, "0");
                        String longitude = pref.getString(Constants.LONGITUDE_LOCATION, "0");
                        try {
                            currentLatitude = Double.parseDouble(latitude);
                        } catch (Exception e11) {
                            Crashlytics.logException(e11);
                        }
                        try {
                            currentLongitude = Double.parseDouble(longitude);
                        } catch (Exception e12) {
                            Crashlytics.logException(e12);
                        }
                        // A transaction needs a resolved reader address and an attached activity.
                        // Without the address, the user is told that no paired reader was found.
                        if (deviceMACAddress != null
                                && deviceMACAddress.length() > 0 && getActivity() != null) {
                            initialization = new PaymentInitialization(getActivity(), getActivity().getApplication(),
                                    "Spice Money");
                            long timeStamp = pref.getLong(Constants.LOCATION_TIME, 0);
                            // A malformed accuracy value throws NumberFormatException. That is a
                            // RuntimeException, so the outer catch logs it and no transaction
                            // starts.
                            float accuracy = Float.parseFloat(pref.getString("accuracy_location", "0.0"));
                            LocationData location = new LocationData("QuadaLinApp", currentLatitude, currentLongitude, accuracy, timeStamp);
                            // For the K206 type the fragment's model string is sent. For any other
                            // type, such as MINI MAGIC, the literal "C-ME30S" is sent. Both calls
                            // pass "BalanceEnquiry" and use transactionHandler for the results.
                            if (pref.getString(Constants.MATM_SERVICE_SELECTED, "").equalsIgnoreCase(deviceModel)) {
                                // The amount comes from transaction_amt, which initViews hides on
                                // this screen, and the merchant number is the customer number
                                // saved in MOBILENUMBER_USER.
                                initialization.initiateTransaction(transactionHandler, deviceModel,
                                        deviceMACAddress, Utils.getAmountFormat(transaction_amt.getText().toString()), "BalanceEnquiry",
                                        "POS",
                                        pref.getString(Constants.MOBILENUMBER_USER, ""), null, location, merchantRefNumber, null, deviceCommMode,
                                        merchantRefNumber, null,null);


                            } else {
                                initialization.initiateTransaction(transactionHandler,
                                        "C-ME30S", deviceMACAddress, Utils.getAmountFormat(transaction_amt.getText().toString()),
                                        "BalanceEnquiry",
                                        "POS",
                                        pref.getString(Constants.MOBILENUMBER_USER, ""), null, location, merchantRefNumber, null, deviceCommMode,
                                        merchantRefNumber, null,null);
                            }
                        } else {
                            // Reached when activation succeeded but deviceMACAddress is empty.
                            alertMessage(getString(R.string.bluetooth_none_found));
                        }

                    } catch (RuntimeException e) {
                        Crashlytics.logException(e);
                    }
                }
            }
            // What 1019 only brings back the input screen and hides the progress view. The catch
            // repeats the same three calls so that a failure still leaves the form usable.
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
     * Builds the provider spinner data from preferences, wires the views, applies the current
     * matmType, and hides the bottom frame while the soft keyboard is open. device and flags must
     * be filled before initViews, which builds the spinner adapter from them.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.spice_atm_transaction, container, false);


        try {
            imageLoader = ImageLoader.getInstance();
            // Image options for the cross-service banner that showCrossBannerService loads into
            // ivOffer. The placeholder is shown both while loading and on failure.
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .showImageOnLoading(R.drawable.placeholder_bannner) //
                    .showImageOnFail(R.drawable.placeholder_bannner)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)//
                    .build();


        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            mContext = getActivity();
            // The default shared preferences serve as the store for service flags, texts and
            // transaction markers throughout the fragment.
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);


            try {
                // On Android O and later, autofill is switched off for the whole window so the
                // system does not offer suggestions for the customer number.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    if (getActivity() != null && getActivity().getWindow() != null)
                        getActivity().getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);

                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // Container passed to MosCallback as the signature view in initiateProcess.
            frameContainer = root.findViewById(R.id.frameContainer);

            device = new ArrayList<>();
            flags = new ArrayList<>();
            // The spinner order is fixed: FINO and/or Payswiff first, then Dorvafen, then K206.
            // Positions chosen in displayViews and onItemSelected depend on this order, and flags
            // must stay the same length as device.
            if (pref.getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y") &&
                    pref.getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                device.add(pref.getString("matm_fino_service_text", ""));
                device.add(pref.getString("matm_payswiff_service_text", ""));
                flags.add(R.drawable.fino_ico);
                flags.add(R.drawable.mini_magic);

            } else if (pref.getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")) {
                device.add(pref.getString("matm_fino_service_text", ""));
                flags.add(R.drawable.fino_ico);
            } else if (pref.getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                device.add(pref.getString("matm_payswiff_service_text", ""));

                flags.add(R.drawable.mini_magic);
            } else {
                device.add("FINO Bank");
                flags.add(R.drawable.fino_ico);

            }

            // The label comes from preferences. onItemSelected maps it to DORVAFEN only when the
            // text equals "DORVAFEN" ignoring case; any other text falls through to MINI MAGIC.
            if (pref.getString("MATM_DORVAFEN_SERVICE_VISIBILITY", "").equalsIgnoreCase("Y")) {
                device.add(pref.getString("MATM_DORVAFEN_SERVICE_TEXT", ""));
                flags.add(R.drawable.dorvafen_device);
            }

            // Same rule for this entry: only a label equal to the K206 model string maps to K206
            // in onItemSelected. Its icon is the same drawable as the DORVAFEN entry.
            if (pref.getString("matm_pswif_k206_vis", "").equalsIgnoreCase("Y")) {
                device.add(pref.getString("matm_pswif_k206_txt", ""));
                flags.add(R.drawable.dorvafen_device);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Built with this fragment as the VolleyResponse, so the init reply from initializeSDK
            // lands in onResult(String, String).
            request = new CustomDialogNetworkRequest(this, mContext);
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);
        }


        try {
            mantraActionType = "BALANCE_ENQUIRY";
            initViews(root);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Applies the type already held by SpiceATMActivity before the user touches the
            // spinner. A failure is only logged, and the view stays as initViews left it.
            displayViews(SpiceATMActivity.matmType);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            final View activityRootView = root.findViewById(R.id.scrollView);
            // Runs on every layout pass of the scroll view to guess whether the soft keyboard is
            // open.
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    final Rect r = new Rect();
                    activityRootView.getWindowVisibleDisplayFrame(r);
                    // The height of the root view minus the bottom of the visible frame. For
                    // example, with a root 2000 px high and a visible bottom at 1500, the
                    // difference is 500, which is more than 300 (15%), so frameLayout is hidden.
                    int heightDiff =
                            activityRootView.getRootView().getHeight() - r.bottom;
                    if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) { // if more than 15% of the screen, its probably a keyboard ...

                        frameLayout.setVisibility(View.GONE);

                    } else {
                        // While a transaction shows progress, showKeyborad is true, and the frame
                        // stays hidden even after the keyboard closes.
                        if (!showKeyborad)
                            frameLayout.setVisibility(View.VISIBLE);

                        // Each time the keyboard is judged closed, focus moves to the proceed
                        // button and leaves the text fields.
                        btnStartCapture.setFocusableInTouchMode(true);
                        btnStartCapture.setFocusable(true);
                        btnStartCapture.requestFocus();

                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        return root;
    }


    /**
     * Finds every view, sets the initial proceed state and attaches the spinner, radio,
     * EMV-update, tooltip and text-change listeners. onCreateView calls it after device, flags and
     * mContext are set.
     */
    public void initViews(View root) {

        try {
            ll_cardamount = root.findViewById(R.id.ll_cardamount);
            mobileNo = root.findViewById(R.id.mobileNo);
            transaction_amt = root.findViewById(R.id.transaction_amt);
            mobleNumberTick = root.findViewById(R.id.mobleNumberTick);
            frameLayout = root.findViewById(R.id.frameLayout);
            btnStartCapture = root.findViewById(R.id.btnStartCapture);
            outLay = root.findViewById(R.id.outLay);
            serviceFeasiblity = root.findViewById(R.id.serviceFeasiblity);
            amountView = root.findViewById(R.id.amountView);
            offerServices = root.findViewById(R.id.offerServices);
            bankService = root.findViewById(R.id.bankService);
            ivOffer = root.findViewById(R.id.ivOffer);
            llATM = root.findViewById(R.id.llATM);
            llSpinner = root.findViewById(R.id.llSpinner);
            paired_provider = root.findViewById(R.id.paired_provider);
            progressLayout = root.findViewById(R.id.progress_layout);
            spinnerAtm = root.findViewById(R.id.spinnerAtm);
            robotoRegularTextView = root.findViewById(R.id.robotoRegularTextView);
            processText = root.findViewById(R.id.message);
            serviceOfferOne = root.findViewById(R.id.serviceOfferOne);
            serviceOfferTwo = root.findViewById(R.id.serviceOfferTwo);
            serviceOfferThree = root.findViewById(R.id.serviceOfferThree);
            offerTxtOne = root.findViewById(R.id.offerTxtOne);
            offerTxtTwo = root.findViewById(R.id.offerTxtTwo);
            offerTxtThree = root.findViewById(R.id.offerTxtThree);
            tvTips = root.findViewById(R.id.tvTips);
            constraintToolTip = root.findViewById(R.id.constraintToolTip);
            btnStartCapture.setOnClickListener(this);
            offerKnowMore = root.findViewById(R.id.offerKnowMore);
            offerKnowMoreTwo = root.findViewById(R.id.offerKnowMoreTwo);

            emvNote = root.findViewById(R.id.emvNote);
            // The EMV note resource holds HTML, so it is rendered through Html.fromHtml.
            // showFinoEmv may later replace the text from preferences.
            emvNote.setText(Html.fromHtml(mContext.getResources().getString(R.string.emv_note)));
            llSelectChipType = root.findViewById(R.id.llSelectChipType);
            rgChip = root.findViewById(R.id.rgChip);
            rbChip = root.findViewById(R.id.rbChip);
            rbSwipe = root.findViewById(R.id.rbSwipe);
            rlUpdateEmv = root.findViewById(R.id.rlUpdateEmv);
            updateEmv = root.findViewById(R.id.updateEmv);
            txtSelectCard = root.findViewById(R.id.txtSelectCard);


            // A balance enquiry has no amount, so the amount input and its row are hidden. Every
            // request sends "0".
            transaction_amt.setVisibility(View.GONE);
            ll_cardamount.setVisibility(View.GONE);
            amountView.setVisibility(View.GONE);

            btnStartCapture.setText(getString(R.string.pro_ceed));
            spinnerAtm.setOnItemSelectedListener(this);
            // The adapter reads device and flags at the same index. A spinner reports its first
            // selection to onItemSelected once laid out, so matmType and the saved service are set
            // again from the visible entry.
            CustomAdapter customAdapter = new CustomAdapter(getActivity(), flags, device);
            spinnerAtm.setAdapter(customAdapter);

            // Only the newly checked state acts, so unchecking the other radio button does not
            // flip the mode back. The chip and swipe listeners keep isChip and isSwipe opposite.
            rbChip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        try {
                            isChip = true;
                            isSwipe = false;
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-  FINO chip card selected",
                                        "clicked", "FINO chip card selected");
                                TordaZa.logEvent("FINO chip card selected");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            });

            // Mirror of the chip listener. Swipe mode makes onClick offer the swipe dialog and
            // makes both FINO requests send serviceId "157".
            rbSwipe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        try {
                            isChip = false;
                            isSwipe = true;
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-  FINO swipe card selected",
                                        "clicked", "FINO swipe card selected");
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

            // Starts an EMV parameter download when a non-PIN reader address is stored. Otherwise
            // it opens device settings to pair one, with request code 2.
            updateEmv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-  FINO update EMV",
                                    "clicked", "FINO update EMV");
                            TordaZa.logEvent("FINO update EMV selected");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                        // Reads the "BTConnection" preference file rather than the default
                        // preferences. "0" is the default that stands for no stored reader.
                        SharedPreferences sPref = mContext.getSharedPreferences("BTConnection", Context.MODE_PRIVATE);
                        String bluetooth_address = sPref.getString("BT_NONPIN_ADDRESS", "0");
                        String name = sPref.getString("BT_NONPIN_NAME", "0");
                        // The address check rests on the "0" comparison: a stored address other
                        // than "0" goes to the download screen.
                        if (bluetooth_address != null && bluetooth_address.length() >= 0
                                && !bluetooth_address.equalsIgnoreCase("0")) {
                            Intent intent = new Intent(mContext, EmvFileDownloadActivity.class);
                            intent.putExtra("isParamFileDownload", true);
                            intent.putExtra("name", name);
                            intent.putExtra("address", bluetooth_address);
                            SpiceATMBalanceEnquiry.this.startActivity(intent);
                        } else {
                            Intent i = new Intent(mContext, DeviceSettingActivity.class);
                            i.putExtra("IS_PAIR_DEVICE", true);
                            SpiceATMBalanceEnquiry.this.startActivityForResult(i, 2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // With campaignFlag "Y", the two-slot campaign banner is drawn with this fragment as
            // its poll callback, and onAddaPollItemClickListener redraws it later. Any other value
            // uses the three-slot offer display.
            try {
                if ("Y".equals(pref.getString("campaignFlag", "N"))) {
                    try {
                        KotlinCommonUtilityKt.preCampaignBanner("matm_be_OFFERS",
                                SpiceATMBalanceEnquiry.this.getClass().getSimpleName(), mContext,
                                "FINO BE", offerServices, serviceOfferOne, offerTxtOne, offerKnowMore,
                                serviceOfferTwo, offerTxtTwo, offerKnowMoreTwo, this);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    KotlinCommonUtilityKt.serviceOfferDisplay("matm_be_OFFERS",
                            SpiceATMBalanceEnquiry.this.getClass().getSimpleName(), mContext, "FINO BE",
                            offerServices, serviceOfferOne, serviceOfferTwo, serviceOfferThree,
                            offerTxtOne, offerTxtTwo, offerTxtThree);
                }


            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // Shows a random tip the first time the customer number field gains focus, when
                // the "aeps_tool_tip" configuration allows it.
                mobileNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {

                        // After the first evaluation, isExecuted keeps every later focus change to
                        // simply hiding the tooltip.
                        if (!isExecuted) {
                            if (hasFocus) {
                                isExecuted = true;
                                try {
                                    String response = pref.getString("aeps_tool_tip", "");
                                    JSONObject payload = new JSONObject(response);

                                    /*Converting again into string because payload can be string or object*/
                                    String payloadString = payload.optString("payload");
                                    payload = new JSONObject(payloadString);

                                    payloadString = payload.optString("matmwhatsAppTipFlag");
                                    payload = new JSONObject(payloadString);
                                    String visibility = payload.optString("visibilityFlag");

                                    if (visibility != null && visibility.equalsIgnoreCase("Y")) {
                                        String counter = payload.optString("counter");
                                        String multiplier = payload.optString("multiplier");
                                        String tempText = pref.getString("matm_local_count_tip", "1");

                                        // counter and multiplier come from the configuration, and
                                        // the local count starts at "1". With counter 3 and
                                        // multiplier 5, the counts 1, 2 and 3 show the tip, 4 does
                                        // not, and 5 and 10 show it again because count % 5 == 0.
                                        int result = Integer.parseInt(tempText) % Integer.parseInt(multiplier);

                                        // A non-numeric counter, multiplier or local count throws
                                        // NumberFormatException. A multiplier of "0" throws
                                        // ArithmeticException at the modulo. Both go to the catch
                                        // that hides the tooltip.
                                        if (Integer.parseInt(tempText) <= Integer.parseInt(counter) || result == 0) {
                                            constraintToolTip.setVisibility(View.VISIBLE);
                                            String text;
                                            if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                                                    .equalsIgnoreCase(Constants.HINDI_PREF)) {
                                                text = payload.optString("pointerDisplayHindi");
                                            } else {
                                                text = payload.optString("pointerDisplay");
                                            }

                                            // The tip texts are a JSON array in the chosen
                                            // language, and one entry is picked at random. An
                                            // empty array makes nextInt(0) throw, which hides the
                                            // tooltip.
                                            JSONArray jsonArray = new JSONArray(text);
                                            text = (String) jsonArray.get(new Random().nextInt(jsonArray.length()));
                                            // Concatenating the Spanned result with "" keeps only
                                            // its plain text, so the HTML tags are removed and no
                                            // styling is kept.
                                            tvTips.setText("" + Html.fromHtml(text));
                                            try {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "Tooltip shown", "Clicked",
                                                        "Tooltip shown");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else {
                                            constraintToolTip.setVisibility(View.GONE);

                                        }
                                        // The count is raised on every evaluation with visibility
                                        // "Y", whether or not the tip was shown, and saved
                                        // synchronously with commit.
                                        int tempVal = Integer.parseInt(tempText) + 1;
                                        pref.edit()
                                                .putString("matm_local_count_tip", String.valueOf(tempVal))
                                                .commit();
                                    } else {
                                        constraintToolTip.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    // Any missing key or malformed JSON in the tip configuration
                                    // ends here with the tooltip hidden.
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


            // Tracks whether the customer number is complete. onClick still runs its own empty and
            // length checks before any request.
            mobileNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    try {
                        // Any typed text hides the tooltip.
                        if (s.length() > 0)
                            constraintToolTip.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        String mobileNumber = mobileNo.getText().toString().trim();
                        // A number counts as filled only at exactly 10 characters without a
                        // leading zero. For example, "9876543210" passes, while "0987654321" is
                        // rejected even though it has 10 characters.
                        if (s.length() == 10) {
                            if (s.toString().startsWith("0")) {
                                mobNumberFilled = false;
                            } else {
                                mobNumberFilled = true;

                                mobleNumberTick.setVisibility(View.VISIBLE);
                                // Focus moves to the amount field once the number is complete.
                                // That field is hidden on this screen.
                                transaction_amt.requestFocus();
                                if (showCaptureButton)
                                    btnStartCapture.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mobNumberFilled = false;
                            mobleNumberTick.setVisibility(View.GONE);
                            // An incomplete number clears the tick and still shows proceed, and
                            // onClick then reports the error.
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


            // Keeps amountFilled current. A leading zero, as in "05", counts as not filled.
            // Clearing the field restores the proceed label.
            transaction_amt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    try {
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
     * Redraws the screen for one provider type and starts the reader lookup for the Bluetooth
     * types. The K206 and MINI MAGIC types share one branch, DORVAFEN has its own branch, and any
     * other value is handled as FINO.
     */
    public void displayViews(String matmType) {
        try {
            // Skipped when preferences or context are missing or the fragment is detached, because
            // every branch reads preferences and touches views.
            if (pref != null && mContext != null && isAdded()) {
                // K206 and "MINI MAGIC" share the PAYSWIFF_BE visibility flag and error message,
                // and both use the ME30S-style initiation below.
                if (matmType.equalsIgnoreCase(deviceModel) || matmType.equalsIgnoreCase("MINI MAGIC")) {

                    if (pref.getString(Constants.PAYSWIFF_BE_VISIBILITY, "").equalsIgnoreCase("Y")) {
                        robotoRegularTextView.setVisibility(View.VISIBLE);
                        outLay.setVisibility(View.GONE);
                        showCaptureButton = true;
                        bankService.setVisibility(View.VISIBLE);
                        btnStartCapture.setVisibility(View.VISIBLE);
                        showCrossBannerService(pref.getString("matm_mini_magic_cross_service", ""));
                    } else {
                        // Service switched off: proceed and bank service are hidden,
                        // showCaptureButton stops the watchers from showing proceed again, and the
                        // configured error text is shown.
                        btnStartCapture.setVisibility(View.GONE);
                        bankService.setVisibility(View.GONE);
                        showCaptureButton = false;
                       outLay.setVisibility(View.VISIBLE);
                        serviceFeasiblity.setText(pref.getString(Constants.PAYSWIFF_BE_ERROR_MSG, ""));

                    }

                    // Moves the spinner to the entry whose label equals matmType ignoring case.
                    // The labels come from preferences, so no entry may match, and then the
                    // selection stays as it was.
                    if (pref.getString("matm_pswif_k206_vis", "").equalsIgnoreCase("Y") ||
                            (pref.getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y"))) {
                        for (int i = 0; i < device.size(); i++) {

                            if (matmType.equalsIgnoreCase(device.get(i))) {
                                spinnerAtm.setSelection(i);
                                break;
                            }

                        }
                    }
                    // Looks up the Bluetooth adapter and resolves the paired reader for both K206
                    // and MINI MAGIC.
                    initiateForBluetoothME30S();


                } else if (matmType.equalsIgnoreCase("DORVAFEN")) {
                    // Same enable/disable pattern as above, driven by the DORVAFEN_BE_VISIBILITY
                    // preference and its error message. It shows the same cross banner preference
                    // as the other Bluetooth types.
                    if (pref.getString("DORVAFEN_BE_VISIBILITY", "").equalsIgnoreCase("Y")) {
                        robotoRegularTextView.setVisibility(View.VISIBLE);
                        outLay.setVisibility(View.GONE);
                        showCaptureButton = true;
                        bankService.setVisibility(View.VISIBLE);
                        btnStartCapture.setVisibility(View.VISIBLE);
                        showCrossBannerService(pref.getString("matm_mini_magic_cross_service", ""));
                    } else {
                        btnStartCapture.setVisibility(View.GONE);
                        bankService.setVisibility(View.GONE);
                        showCaptureButton = false;
                        outLay.setVisibility(View.VISIBLE);
                        serviceFeasiblity.setText(pref.getString("DORVAFEN_BE_ERROR_MSG", ""));

                    }
                    if (pref.getString("MATM_DORVAFEN_SERVICE_VISIBILITY", "").equalsIgnoreCase("Y")) {
                        for (int i = 0; i < device.size(); i++) {

                            if (matmType.equalsIgnoreCase(device.get(i))) {
                                spinnerAtm.setSelection(i);
                                break;
                            }

                        }
                    }
                    // Starts the same Bluetooth adapter lookup as initiateForBluetoothME30S, but
                    // with the DORVAFEN pairing text.
                    initiateForDorvafen();
                } else {
                    // FINO needs no paired-device text. Its service flag and cross banner come
                    // from the FINO preferences.
                    robotoRegularTextView.setVisibility(View.GONE);
                    if (pref.getString(Constants.FINO_BE_VISIBILITY, "").equalsIgnoreCase("Y")) {
                        outLay.setVisibility(View.GONE);
                        showCaptureButton = true;
                        bankService.setVisibility(View.VISIBLE);
                        btnStartCapture.setVisibility(View.VISIBLE);
                        showCrossBannerService(pref.getString("matm_cross_service", ""));
                    } else {
                        btnStartCapture.setVisibility(View.GONE);
                        bankService.setVisibility(View.GONE);
                        showCaptureButton = false;
                        outLay.setVisibility(View.VISIBLE);
                        serviceFeasiblity.setText(pref.getString(Constants.FINO_BE_ERROR_MSG, ""));
                    }
                    // Index 0 is the FINO entry, or the default "FINO Bank" entry, under the
                    // spinner order set in onCreateView.
                    spinnerAtm.setSelection(0);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }


    /**
     * Maps the spinner label to a type, saves it as the selected service, and redraws. Labels
     * other than the K206 model, "fino bank" and "DORVAFEN" all map to MINI MAGIC.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {

        try {

            // For example, with the K206 label set to "k206", the first branch matches and the
            // chip/swipe row is hidden because only FINO offers that choice.
            if (device.get(i).equalsIgnoreCase(deviceModel)) {
                SpiceATMActivity.matmType = deviceModel;
                llSelectChipType.setVisibility(View.GONE);
            } else if (device.get(i).equalsIgnoreCase("fino bank")) {
                SpiceATMActivity.matmType = "FINO";
                // Only FINO shows the chip and swipe options, and showFinoEmv also resets isChip
                // and isSwipe from preferences.
                showFinoEmv();
            } else if (device.get(i).equalsIgnoreCase("DORVAFEN")) {
                SpiceATMActivity.matmType = "DORVAFEN";
                llSelectChipType.setVisibility(View.GONE);
            } else {
                SpiceATMActivity.matmType = "MINI MAGIC";
                llSelectChipType.setVisibility(View.GONE);
            }


            // The type is saved before displayViews runs, because the reader lookup there reads
            // MATM_SERVICE_SELECTED to filter paired devices. apply updates the in-memory value at
            // once.
            pref.edit().putString(Constants.MATM_SERVICE_SELECTED, SpiceATMActivity.matmType).apply();
            displayViews(SpiceATMActivity.matmType);


        } catch (Exception e) {

            Crashlytics.logException(e);
        }

        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM BE Device Selected- " + SpiceATMActivity.matmType,
                    "Selected", "MATM BE Device Selected");

            // The device-selected pubsub event is sent only when the saved MATM_SERVICE_POSITION
            // equals 1.
            if (pref.getInt(Constants.MATM_SERVICE_POSITION, 0) == 1)
                MudraApplication.setEventView(new PubsubReqestModel("MATM- Device selected", "Clicked",
                        "SpiceATMBalanceEnquiry", "",
                        SpiceATMActivity.matmType));

            TordaZa.logEvent("MATM- Device selected-" + SpiceATMActivity.matmType);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Only the proceed button is wired to this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.btnStartCapture:

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM BE proceed for trans",
                            "clicked", "MATM BE proceed for trans");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // Both branches check the customer number the same way. FINO then goes to
                    // getFinoBECredentials, and every other type goes to initializeSDK.
                    if (SpiceATMActivity.matmType.equalsIgnoreCase("FINO")) {
                        // An empty number shows the customer_mobile_num message, and fewer than 10
                        // characters shows invalid_customer_num. The checks run in that order, so
                        // "" always gets the first message.
                        if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext,
                                    R.string.customer_mobile_num, Toast.LENGTH_SHORT)
                                    .show();
                        } else if (mobileNo.getText().length() < 10) {
                            Toast.makeText(mContext,
                                    R.string.invalid_customer_num, Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            try {
                                // In swipe mode, a configured dialog may first offer to switch to
                                // chip. In chip mode the init request is sent at once.
                                if (isSwipe) {
                                    try {

                                        // Format of MATM_SWIPE_DIALOG: a flag at index 0, then
                                        // header, proceed text, button text and an id at indices 1
                                        // to 4, then the same four in Hindi at indices 5 to 8.
                                        String dialogTest = pref.getString("MATM_SWIPE_DIALOG", "");

                                        // A value without "|" skips the dialog and proceeds with
                                        // swipe.
                                        if (dialogTest != null && dialogTest.length() > 0 && dialogTest.contains("|")) {
                                            String[] tempString = dialogTest.split("\\|");
                                            String showPopup = tempString[0];

                                            if (showPopup != null && showPopup.equalsIgnoreCase("Y")) {
                                                String headerTxt;
                                                String btn_txt_proceed;
                                                String btn_txt;
                                                String psn_id;

                                                // The Hindi branch needs all nine fields. A shorter
                                                // value throws ArrayIndexOutOfBoundsException, the
                                                // outer catch logs it, and no request is sent.
                                                if (pref.getString(Constants.LANG_PREF, "").equalsIgnoreCase(Constants.HINDI_PREF)) {
                                                    headerTxt = tempString[5];

                                                    btn_txt_proceed = tempString[6];
                                                    btn_txt = tempString[7];
                                                    psn_id = tempString[8];
                                                } else {
                                                    headerTxt = tempString[1];

                                                    btn_txt_proceed = tempString[2];
                                                    btn_txt = tempString[3];
                                                    psn_id = tempString[4];
                                                }


                                                MatmCustomDialog builder = new MatmCustomDialog(mContext, headerTxt, btn_txt_proceed, btn_txt, psn_id);

                                                builder.show();

                                                // The callback runs when the user chooses. Both
                                                // answers clear transactionId and send the init
                                                // request, so one request is made per press.
                                                builder.setCallback(new Function1<Boolean, Unit>() {
                                                    @Override
                                                    public Unit invoke(Boolean isYesButtonClick) {
                                                        // Choosing yes checks the chip radio, whose listener
                                                        // also sets isSwipe to false, so the request below
                                                        // sends serviceId "172".
                                                        if (isYesButtonClick) {
                                                            try {
                                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- proceed with chip",
                                                                        "clicked", "proceed with chip");
                                                            } catch (Exception e) {
                                                                Crashlytics.logException(e);
                                                            }
                                                            try {
                                                                rbChip.setChecked(true);
                                                                isChip = true;
                                                                // Each request clears the previous transactionId, so
                                                                // that transactionUpdate can only carry the id from
                                                                // this new init reply.
                                                                transactionId = "";
                                                                getFinoBECredentials();
                                                            } catch (Exception e) {
                                                                Crashlytics.logException(e);
                                                            }
                                                            builder.dismiss();
                                                        } else {
                                                            // Choosing no keeps swipe mode, so the request sends
                                                            // serviceId "157".
                                                            try {
                                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- proceed with swipe",
                                                                        "clicked", "proceed with swipe");
                                                            } catch (Exception e) {
                                                                Crashlytics.logException(e);
                                                            }
                                                            try {
                                                                transactionId = "";
                                                                getFinoBECredentials();
                                                            } catch (Exception e) {
                                                                Crashlytics.logException(e);
                                                            }
                                                            builder.dismiss();
                                                        }
                                                        return null;
                                                    }
                                                });

                                            } else {
                                                // Dialog flag not "Y": proceed directly with swipe.
                                                try {
                                                    transactionId = "";
                                                    getFinoBECredentials();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        } else {

                                            try {
                                                transactionId = "";
                                                getFinoBECredentials();
                                            } catch (Exception ex) {
                                                Crashlytics.logException(ex);
                                            }
                                        }


                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {

                                    try {
                                        transactionId = "";
                                        getFinoBECredentials();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                    } else {

                        // Non-FINO types are checked the same way before initializeSDK.
                        if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext,
                                    R.string.customer_mobile_num, Toast.LENGTH_SHORT)
                                    .show();
                        } else if (mobileNo.getText().length() < 10) {
                            Toast.makeText(mContext,
                                    R.string.invalid_customer_num, Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            try {
                                // Clears the last reference so that a failed init cannot leave an
                                // old value for the next summary or update.
                                merchantRefNumber = "";
                                initializeSDK();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
        }
    }

    /**
     * Shared setup for K206 and MINI MAGIC: the pairing text, the adapter check, a hidden
     * paired-device spinner, and the address lookup.
     */
    public void initiateForBluetoothME30S() {
        try {
            robotoRegularTextView.setText(getResources().getString(R.string.mini_magic_paired));
            getBluetoothAdapter();
            llSpinner.setVisibility(View.GONE);

            setBluetoothEnablility();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Same steps as initiateForBluetoothME30S with the DORVAFEN text. The reader name used later
     * comes from getDorvafenDeviceName, not from this lookup.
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
     * Stores the default adapter for later lookups. With no adapter, a toast is shown and the
     * field stays null, so later lookups throw and log.
     */
    private void getBluetoothAdapter() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(mContext, "Bluetooth is not supported in this device",
                    Toast.LENGTH_LONG).show();
        } else {
            // Enable Bluetooth
            if (!mBluetoothAdapter.isEnabled()) {
                // Asks the user to switch Bluetooth on. The answer arrives later, while
                // setBluetoothEnablility runs straight after this call.
                Intent enableBtIntent = new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            }
        }
    }

    /**
     * Rebuilds list with a placeholder at index 0 followed by the paired names that suit the
     * selected type. For FINO and DORVAFEN no names are added.
     */
    private void getBlueToothSpinnerList() {
        try {

            // list is shared with setBluetoothEnablility and getDorvafenDeviceName, and each of
            // them replaces it.
            list = new ArrayList<String>();
            list.add("Select Device");


            // A null adapter throws here. The catch logs it and list keeps only the placeholder.
            pairedDevices = mBluetoothAdapter.getBondedDevices();
            String provider = pref.getString(Constants.MATM_SERVICE_SELECTED, "");
            // Add previously paired devices to the array
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    deviceName = device.getName();
                    // For K206 only names containing the model string are kept. For example,
                    // "K206-1234" is added and "ME30S-9" is skipped.
                    if (provider.equalsIgnoreCase(deviceModel)) {
                        if (!TextUtils.isEmpty(deviceName) && deviceName.contains(deviceModel)) {
                            list.add(deviceName);
                            // The spinner adapter is rebuilt after each match, so the last rebuild
                            // holds every match.
                            ArrayAdapter<String> blueToothSpinnerAdapter = new ArrayAdapter<String>(mContext,
                                    android.R.layout.simple_dropdown_item_1line, list);
                            paired_provider.setAdapter(blueToothSpinnerAdapter);
                        }
                    } else if (provider.equalsIgnoreCase("MINI MAGIC")) {
                        // For MINI MAGIC only names containing "ME30S" are kept.
                        if (!TextUtils.isEmpty(deviceName) && deviceName.contains("ME30S")) {
                            list.add(deviceName);
                            ArrayAdapter<String> blueToothSpinnerAdapter = new ArrayAdapter<String>(mContext,
                                    android.R.layout.simple_dropdown_item_1line, list);
                            paired_provider.setAdapter(blueToothSpinnerAdapter);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void setBluetoothEnablility() {
        /*BlueTooth selection based on pairing and connetccting*/
        getBlueToothSpinnerList();
        // Position 0 is the "Select Device" placeholder, so position 1 is the first matching
        // paired device name. With no match there is no name and no address.
        device_MAC_Add = list != null && list.size() > 1 ? list.get(1) : null;
        // Cleared on every call so that no earlier reader's address survives when no name matches
        // now.
        deviceMACAddress = "";
        if (pairedDevices != null) {
            for (BluetoothDevice device : pairedDevices) {
                // Names are compared ignoring case. If several bonded devices share the name, the
                // last one in iteration order provides the address.
                if (device != null && !TextUtils.isEmpty(device.getName()) && device.getName().equalsIgnoreCase(device_MAC_Add)) {
                    deviceMACAddress = device.getAddress();
                }
                // Set for every bonded device, whether or not it matched.
                deviceCommMode = 1;
            }
        }

        // Only the delayed path acts here. When the init reply came before an address was known,
        // activation happens now, or the user is told that no reader was found.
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
     * Shows a message dialog. Its callback restores the input screen and hides the progress view,
     * which is how failure paths return the user to the form.
     */
    public void alertMessage(String message) {
        try {


            AlertManagerKt.showAlertDialog(mContext, "", message,
                    (Function0<Unit>) () -> {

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
     * Same as alertMessage, with a fixed title for the missing paired DORVAFEN reader.
     */
    public void alertMessageDorvafen(String message) {
        try {


            AlertManagerKt.showAlertDialog(mContext, "Dorvafen device not connected", message,
                    (Function0<Unit>) () -> {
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
     * Receives the PaymentInitialization transaction callbacks started from handler. Codes 1001
     * and 1003 are success, 1002, 1004, 1032, -1 and 1008 are failure, and 1034 and -2 are
     * progress updates. Any other code is ignored.
     */
    @SuppressLint("HandlerLeak")
    private final Handler transactionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The model name for analytics comes from "cash_device_selected", not from the
            // selected service.
            String modelName = pref.getString("cash_device_selected", "");
            switch (msg.what) {
                // Success: the form returns and the success event is logged. The response object
                // is then serialized with Gson and handed to the summary as "vo".
                case 1001:
                case 1003:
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

                        MudraApplication.setEventView(new PubsubReqestModel("MATM- BE Txn",
                                "Processed",
                                getClass().getSimpleName(),
                                "",
                                modelName, 0.0F, "Success"));

                        KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- BE");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    } finally {
                        // These run in finally so that the markers are written even when analytics
                        // throws. isTxnDone makes the next initiation log a "Landed" event, and
                        // service_land_time is the start for the seconds counted in the next
                        // "Initiated" event.
                        pref.edit().putBoolean("isTxnDone", true).apply();
                        pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                    }

                    try {
                        TordaZa.logEvent("MATM- BE Txn Success");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        Intent intent = new Intent(mContext, FinoATMTransactionSummary.class);
                        // msg.obj must be an ICCTransactionResponse here. Any other type throws
                        // ClassCastException, which is logged, and no summary opens.
                        String data = new Gson().toJson((ICCTransactionResponse) msg.obj);
                        intent.putExtra("vo", data);

                        intent.putExtra("TXN_TYPE", "Balance Enquiry");
                        intent.putExtra("MATM_TXN_TYPE", "MICRO_ATM_BAL");
                        intent.putExtra("RES_CODE", "0");
                        intent.putExtra("MOBILE_NUMBER", mobileNo.getText().toString());
                        intent.putExtra("REF_ID", merchantRefNumber);
                        intent.putExtra("ACC_NUMBER", "");
                        intent.putExtra("bankLogo", bankLogo);

                        // Opened with SET_RESULT_WITHDRAW, so a returned mobile number is handed
                        // to the withdraw flow in onActivityResult.
                        startActivityForResult(intent, SET_RESULT_WITHDRAW);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                    break;
                // Failure codes carry an ICCTransactionResponse. Its message goes first into the
                // progress text and then into the alert, whose dismissal restores the form.
                case 1032:
                case 1002:
                case 1004:
                    try {
                        showKeyborad = false;
                        Response response = (ICCTransactionResponse) msg.obj;
                        try {
                            llATM.setVisibility(View.GONE);
                            frameLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.VISIBLE);
                            processText.setText(response.getResponseMessage());
                        } catch (Exception e) {
                            llATM.setVisibility(View.VISIBLE);
                            frameLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            Crashlytics.logException(e);
                        }
                        try {

                            MudraApplication.setEventView(new PubsubReqestModel("MATM- BE Txn",
                                    "Processed",
                                    getClass().getSimpleName(),
                                    response.getResponseMessage(),
                                    modelName, 0.0F, "Fail"));
                            KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- BE");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        } finally {
                            pref.edit().putBoolean("isTxnDone", true).apply();
                            pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                        }

                        TordaZa.logEvent("MATM- BE Txn Fail");
                        alertMessage("Transaction Status : " + response.getResponseMessage());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
                // Pending: progress stays on screen with the object's text plus "Pending status".
                // showKeyborad stays true so the form stays hidden while the keyboard changes.
                case 1034:
                    showKeyborad = true;
                    try {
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
                    break;
                // Progress update: msg.obj is a String shown as the status text, and the form
                // stays hidden.
                case -2:
                    showKeyborad = true;
                    try {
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
                    break;
                // Failure with a String message: the form returns, the failure is logged, and the
                // message is shown in an alert.
                case -1:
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

                        MudraApplication.setEventView(new PubsubReqestModel("MATM- BE Txn",
                                "Processed",
                                getClass().getSimpleName(),
                                (String) msg.obj,
                                modelName, 0.0F, "Fail"));
                        KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- BE");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    } finally {
                        pref.edit().putBoolean("isTxnDone", true).apply();
                        pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                    }

                    try {
                        TordaZa.logEvent("MATM- BE Txn Fail");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    alertMessage((String) msg.obj);
                    break;
                // Same handling as -1: logged as a failure and shown in an alert, with msg.obj
                // cast to String.
                case 1008:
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

                        MudraApplication.setEventView(new PubsubReqestModel("MATM- BE Txn",
                                "Processed",
                                getClass().getSimpleName(),
                                (String) msg.obj,
                                modelName, 0.0F, "Fail"));
                        KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- BE");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    } finally {
                        pref.edit().putBoolean("isTxnDone", true).apply();
                        pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                    }

                    try {
                        TordaZa.logEvent("MATM- BE Txn Fail");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    alertMessage((String) msg.obj);
                    break;
                default:

                    break;
            }
        }
    };

    /**
     * Reads the cross-service banner JSON (serviceBanner, visibility, serviceAction,
     * serviceSubAction) and sets what a tap on ivOffer does. Text that is not JSON, such as the ""
     * default, throws JSONException, and the banner keeps its earlier state.
     */
    private void showCrossBannerService(String crossText) {

        try {
            JSONObject jsonObject = new JSONObject(crossText);

            String imgurl = jsonObject.optString("serviceBanner");
            String visibility = jsonObject.optString("visibility");
            String serviceAction = jsonObject.optString("serviceAction");
            String serviceSubAction = jsonObject.optString("serviceSubAction");

            // The banner is shown only when visibility is "Y". The image below is loaded either
            // way.
            if (visibility != null && visibility.equalsIgnoreCase("Y"))
                ivOffer.setVisibility(View.VISIBLE);
            else
                ivOffer.setVisibility(View.GONE);


            imageLoader.displayImage(imgurl, ivOffer, options);

            ivOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM BE cross banner",
                                "Clicked", "MATM BE cross banner");
                        TordaZa.logEvent("MATM BE cross banner");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // serviceAction picks the target, ignoring case. "MPOS" needs the host
                    // activity to be SpiceATMActivity. "INTERSTIAL" opens a BannerDialog on
                    // serviceSubAction. "WEBVIEW" opens it in-app. "WEBBROWSER" hands it to an
                    // external viewer. Any other value does nothing.
                    if (serviceAction != null && serviceAction.equalsIgnoreCase("MPOS")) {
                        try {
                            ((SpiceATMActivity) mContext).triggerMposFlow(false);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (serviceAction != null && serviceAction.equalsIgnoreCase("INTERSTIAL")) {
                        // The dialog needs the host to be an AppCompatActivity for its fragment
                        // manager. The URL travels in the arguments under "url".
                        try {
                            BannerDialog bannerDialog = new BannerDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", serviceSubAction);
                            bannerDialog.setArguments(bundle);
                            bannerDialog.show(((AppCompatActivity) mContext)
                                    .getSupportFragmentManager(), "");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (serviceAction != null && serviceAction.equalsIgnoreCase("WEBVIEW")) {
                        try {
                            Intent web = new Intent(mContext, NotificationWebView.class);
                            web.putExtra("url", serviceSubAction);
                            web.putExtra("title", "Spice Money");
                            mContext.startActivity(web);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (serviceAction != null && serviceAction.equalsIgnoreCase("WEBBROWSER")) {
                        // NEW_TASK is set on the view intent. When no app can open the URI, a
                        // browser error toast is shown.
                        try {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .setData(Uri.parse(serviceSubAction)));
                        } catch (ActivityNotFoundException e1) {

                            Toast.makeText(mContext, mContext.getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Spinner adapter over the parallel icon list and label list, both read at the same index. It
     * inflates a fresh row on every call instead of reusing convertView.
     */
    public class CustomAdapter extends BaseAdapter {
        Context context;
        ArrayList<Integer> flags;
        ArrayList<String> countryNames;
        LayoutInflater inflter;

        public CustomAdapter(Context applicationContext, ArrayList<Integer> flags, ArrayList<String> countryNames) {
            this.context = applicationContext;
            this.flags = flags;
            this.countryNames = countryNames;
            inflter = (LayoutInflater.from(applicationContext));
        }

        /**
         * The count comes from the label list only, so the icon list must be at least as long.
         */
        @Override
        public int getCount() {
            return countryNames.size();
        }

        /**
         * Returns the position itself, not the label.
         */
        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Drop-down rows hide the "select device" text, while the closed view from getView leaves
         * it as the layout defines it. The row is stored in the fragment's shared view field.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            try {
                view = inflter.inflate(R.layout.spin_item_new, null); // inflate the layout
                ImageView icon = (ImageView) view.findViewById(R.id.imageView); // get the imageview
                TextView textView = (TextView) view.findViewById(R.id.textView); // get the textview
                TextView chooseDevice = view.findViewById(R.id.selectDevice);
                chooseDevice.setVisibility(View.GONE);

                icon.setImageResource(flags.get(position));
                textView.setText(countryNames.get(position));
                return view;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            return null;
        }

        /**
         * Closed-spinner row: icon and label for the selected position, with the arrow and hint
         * views as the layout provides them.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            try {
                View view1 = inflter.inflate(R.layout.spin_item_new, null); // inflate the layout
                ImageView icon = (ImageView) view1.findViewById(R.id.imageView); // get the imageview

                ImageView downArrow = (ImageView) view1.findViewById(R.id.spinnerArrow); // get the imageview
                TextView textView = (TextView) view1.findViewById(R.id.textView); // get the textview

                TextView chooseDevice = (TextView) view1.findViewById(R.id.selectDevice); // get the textview

                icon.setImageResource(flags.get(i));
                textView.setText(countryNames.get(i));
                return view1;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            return null;
        }
    }


    /**
     * Requests merchant credentials for the Payswiff-type and Dorvafen providers. udf1 and udf3
     * tell the server which SDK and device model are used.
     */
    public void initializeSDK() {
        try {
            // The constructor call in onCreateView may have failed and left request null. It is
            // rebuilt here so that the init reply still reaches onResult.
            if (request == null)
                request = new CustomDialogNetworkRequest(this, mContext);

            String provider = pref.getString(Constants.MATM_SERVICE_SELECTED, "");
            try {
                // For DORVAFEN the initiation events are sent after the init response instead, in
                // onResult.
                if (!provider.equalsIgnoreCase("DORVAFEN")) {
                    // isTxnDone marks that an earlier transaction finished. The "Landed" event
                    // reports a return to the service after it.
                    if (pref.getBoolean("isTxnDone", false)) {
                        MudraApplication.setEventView(new PubsubReqestModel("MATM- BE- Landed",
                                "Clicked",
                                SpiceATMBalanceEnquiry.this.getClass().getSimpleName(),
                                "",
                                pref.getString("cash_device_selected", "")));
                    }

                    // The time is measured in seconds from the last service_land_time, which
                    // finished transactions and getFinoBECredentials write.
                    MudraApplication.setEventView(new PubsubReqestModel("MATM- BE Txn",
                            "Processed",
                            SpiceATMBalanceEnquiry.this.getClass().getSimpleName(),
                            "",
                            provider,
                            CommonUtility.timeDiffInSecond(pref.getLong("service_land_time", 0)),
                            "Initiated"));
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            TordaZa.logEvent("MATM- BE Txn Initiated");

            String URL = Constants.RENNETIX_INIT_URL;
            try {
                HashMap<String, Object> json = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsJson(mContext);
                json.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                json.put("token", CommonUtility.getAuth());
                json.put("requestType", "APP");
                // Balance enquiry always sends amount "0". The customer number is sent as typed.
                json.put("amount", "0");
                json.put("mobileNo", mobileNo.getText().toString());

                // For example, DORVAFEN sends udf1 "MF" and udf3 "DORVAFEN", K206 sends "PAYN" and
                // "K206", and MINI MAGIC sends "PAYN" and "Mini Magic". Any other type sends
                // "PAYN" with no udf3.
                if (provider.equalsIgnoreCase("DORVAFEN")) {
                    json.put("udf1", "MF");
                    json.put("udf3", "DORVAFEN");

                } else {
                    json.put("udf1", "PAYN");
                    if (provider.equalsIgnoreCase("K206")) {
                        json.put("udf3", "K206");

                    } else if (provider.equalsIgnoreCase("Mini Magic")) {
                        json.put("udf3", "Mini Magic");

                    }

                }


                // udf2 marks this init as a micro-ATM balance request.
                json.put("udf2", "MICROATM_BAL");

                // RENNETIX_INIT_URL, RENNETIX_INIT_SERVICE_CODE
                request.makePostRequestObjetMap(URL, true, json, Constants.RENNETIX_INIT_SERVICE_CODE, "");

                try {
                    // the auth token is kept out of the logged request
                    HashMap<String, Object> loggedParams = new HashMap<>(json);
                    loggedParams.remove("token");
                    KotlinCommonUtilityKt.userExApiRequest(URL, "SpiceATMBalanceEnquiry", "RENNETIX_INIT_SERVICE_CODE", "POST", loggedParams.toString(), "RENNETIX_INIT_SERVICE_API");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * VolleyResponse callback shared by the init call (RENNETIX_INIT_SERVICE_CODE) and the FINO
     * init call (FINO_TRANS_CW). Any other service code, including FINO_TRANS_UPDATE, is ignored.
     */
    @Override
    public void onResult(String resultData, String serviceCode) {
        try {
            // A null or empty reply only shows a generic toast, and the screen stays as it is.
            if (resultData == null || resultData.isEmpty())
                KotlinCommonUtilityKt.showToast(this, getString(R.string.something_wrong));
            else {
                // The init reply for the non-FINO types. responseStatus "SU" means success, and
                // the payload supplies merchantRefNum, appKey, pin and either udf1 or the DORVAFEN
                // fields.
                if (serviceCode.equalsIgnoreCase(Constants.RENNETIX_INIT_SERVICE_CODE)) {
                    try {

                        JSONObject jsonObject = new JSONObject(resultData);
                        String responseStatus = jsonObject.optString("responseStatus");
                        // Read once here for the failure events in the two branches below.
                        String modelName = pref.getString("cash_device_selected", "");

                        try {
                            // getString throws when responseCode is missing. This local catch
                            // keeps that from stopping the handling of the reply.
                            KotlinCommonUtilityKt.userExApiResponse(resultData, jsonObject.getString("responseCode"), jsonObject.optString("responseDesc"), responseStatus, "RENNETIX_INIT_SERVICE_API");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        if (responseStatus.equalsIgnoreCase("SU")) {

                            JSONObject payload = jsonObject.optJSONObject("payload");
                            // A success without a payload object leaves no reference and shows the
                            // generic error alert.
                            if (payload == null) {
                                merchantRefNumber = null;
                                alertMessage(getString(R.string.something_wrong));
                                return;
                            }
                            merchantRefNumber = payload.optString("merchantRefNum");
                            // Shows the progress view while the reader connects. showKeyborad
                            // keeps the keyboard listener from bringing the form back.
                            try {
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
                            // Missing keys give "" through optString, and activation then runs
                            // with empty credentials.
                            appKey = payload.optString("appKey");
                            pin = payload.optString("pin");

                            // DORVAFEN stores the whole payload for initiateProcess and resets the
                            // firmware and key-injection flags. The ResultData callback then
                            // checks firmware first, then key injection, before transacting.
                            if (pref.getString(Constants.MATM_SERVICE_SELECTED, "").equalsIgnoreCase("DORVAFEN")) {
                                dorvafenJson = payload;
                                isFirmwareUpdate = false;
                                isKeyInjectionUpdate = false;
                                isKeyInjectionChecked = false;
                                isFirmwareChecked = false;
                                try {
                                    if (pref.getBoolean("isTxnDone", false)) {
                                        MudraApplication.setEventView(new PubsubReqestModel("MATM- BE- Landed",
                                                "Clicked",
                                                SpiceATMBalanceEnquiry.this.getClass().getSimpleName(),
                                                "",
                                                pref.getString("cash_device_selected", "")));
                                    }
                                    MudraApplication.setEventView(new PubsubReqestModel("MATM- BE Txn",
                                            "Processed",
                                            SpiceATMBalanceEnquiry.this.getClass().getSimpleName(),
                                            "",
                                            "DORVAFEN",
                                            CommonUtility.timeDiffInSecond(pref.getLong("service_land_time", 0)),
                                            "Initiated"));
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                TordaZa.logEvent("MATM- BE Txn Initiated");
                                // Finds the paired reader off the main thread. onPostExecute then
                                // starts the transaction or reports that no reader is paired.
                                new DorvafenConnectingDevice().execute();

                            } else {
                                try {
                                    // Only the non-DORVAFEN types take the logo from udf1.
                                    bankLogo = payload.optString("udf1");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // With an address already resolved, activation starts at once, and
                                // handler receives its result.
                                if (deviceMACAddress != null && deviceMACAddress.length() > 0) {
                                    try {
                                        AccountValidator accountValidator = new AccountValidator(mContext);
                                        accountValidator.accountActivation(handler, appKey, pin);
                                    } catch (RuntimeException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Otherwise the address lookup runs again now that the
                                    // credentials are known. isAfterApiResponse makes that lookup
                                    // activate the account or show the no-reader alert.
                                    try {
                                        isAfterApiResponse = true;

                                        setBluetoothEnablility();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            }


                        } else if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {

                                // A logout response code logs the failure with the logout text,
                                // marks the transaction, and logs the user out with the task
                                // cleared. A reply missing that key throws to the outer catch
                                // without any alert.
                                MudraApplication.setEventView(new PubsubReqestModel("MATM- BE Txn",
                                        "Processed",
                                        SpiceATMBalanceEnquiry.this.getClass().getSimpleName(),
                                        getResources().getString(R.string.logout_message),
                                        modelName, 0.0F, "Fail"));
                                KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- BE");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            } finally {
                                pref.edit().putBoolean("isTxnDone", true).apply();
                                pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                            }

                            TordaZa.logEvent("MATM- BE Txn Fail");
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {

                            try {

                                // Any other failure shows the server's responseDesc in a plain
                                // alert. If responseDesc is missing, getString throws before the
                                // alert.
                                MudraApplication.setEventView(new PubsubReqestModel("MATM- BE Txn",
                                        "Processed",
                                        SpiceATMBalanceEnquiry.this.getClass().getSimpleName(),
                                        jsonObject.getString("responseDesc"),
                                        modelName, 0.0F, "Fail"));
                                KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- BE");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            } finally {
                                pref.edit().putBoolean("isTxnDone", true).apply();
                                pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                            }

                            TordaZa.logEvent("MATM- BE Txn Fail");
                            AlertManagerKt.showAlertDialog(mContext, "", jsonObject.getString("responseDesc"));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (serviceCode.equalsIgnoreCase(Constants.FINO_TRANS_CW)) {
                    // The FINO init reply uses the short keys "rd" for description, "rs" for
                    // status and "rc" for code. "S" means success.
                    String description;
                    String responseStatus;
                    try {
                        JSONObject jsonObject = new JSONObject(resultData);
                        description = jsonObject.optString("rd");
                        responseStatus = jsonObject.optString("rs");
                        JSONObject payload = jsonObject.optJSONObject("payload");
                        try {
                            KotlinCommonUtilityKt.userExApiResponse(resultData, jsonObject.optString("rc"), description, responseStatus, "transaction_InitAPI");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        // Success needs a payload and a live, attached fragment. Otherwise nothing
                        // happens, and the progress-free form stays as it was.
                        if (responseStatus.equalsIgnoreCase("S")) {
                            try {
                                if (payload != null
                                        && getActivity() != null && !getActivity().isFinishing() && isAdded()
                                        && mContext != null) {
                                    headerEncryption = payload.optString("headerEncryptionKey");
                                    requestEncryption = payload.optString("requestEncryptionKey");
                                    // Both keys and the transaction id must be stored before the
                                    // SDK activity starts, because onActivityResult decrypts with
                                    // requestEncryption and transactionUpdate sends transactionId.
                                    transactionId = payload.optString("udf1");

                                    Intent intent = new Intent(mContext,
                                            MainTransactionActivity.class);
                                    intent.putExtra("RequestData", payload.optString("requestData"));
                                    intent.putExtra("HeaderData", payload.optString("headerData"));
                                    intent.putExtra("ReturnTime", 1);
                                    // Request code 1 routes the SDK result to the FINO branch of
                                    // onActivityResult. The request and header blocks are passed
                                    // unchanged from the payload.
                                    startActivityForResult(intent, 1);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                // A first failure event is logged with the logout message as its
                                // reason, whatever the code.
                                MudraApplication.setEventView(new PubsubReqestModel("MATM- BE Txn",
                                        "Processed",
                                        SpiceATMBalanceEnquiry.this.getClass().getSimpleName(),
                                        getResources().getString(R.string.logout_message),
                                        "FINO", 0.0F, "Fail"));
                                KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- BE");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            } finally {
                                pref.edit().putBoolean("isTxnDone", true).apply();
                                pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                            }


                            try {
                                TordaZa.logEvent("MATM- BE Txn Fail");
                                // rc "1" logs the user out. Any other code logs a second event
                                // when responseDesc is present, then shows the "rd" description.
                                if (jsonObject.getString("rc").equalsIgnoreCase("1")) {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                } else {
                                    try {
                                        if (jsonObject.has("responseDesc")) {
                                            MudraApplication.setEventView(new PubsubReqestModel("MATM- BE Txn",
                                                    "Processed",
                                                    SpiceATMBalanceEnquiry.this.getClass().getSimpleName(),
                                                    jsonObject.getString("responseDesc"),
                                                    "FINO", 0.0F, "Fail"));
                                            KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- BE");
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    } finally {
                                        pref.edit().putBoolean("isTxnDone", true).apply();
                                        pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                                    }
                                    TordaZa.logEvent("MATM- BE Txn Fail");
                                    AlertManagerKt.showAlertDialog(mContext, "", description);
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
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Progress text from the MosCallback transaction, shown in the progress view.
     */
    @Override
    public void onCommand(String msgcommand) {
        try {
            processText.setText(msgcommand);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Rennetix TransactionResult callback, used as a three-stage state machine. While
     * isFirmwareUpdate is false the result is the firmware check. After that, while
     * isKeyInjectionUpdate is false, it is the key-injection check. Once both are true it is the
     * transaction result.
     */
    @Override
    public void onResult(ResultData resultData) {
        try {
            // The firmware stage runs while isFirmwareUpdate is false. initiateProcess reaches
            // startProcess, which sets both stage flags to true before the transaction starts.
            if (!isFirmwareUpdate) {

                // A passed check marks firmware as checked and calls initiateProcess again.
                if (resultData.getResult()) {
                    isFirmwareUpdate = true;
                    isFirmwareChecked = true;
                    initiateProcess();
                } else {

                    try {
                        MudraApplication.setGoogleEvent("MATM Dorvafen Firmware update",
                                "Redirect", "MATM Dorvafen Firmware update");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        processText.setText("Please Wait");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // A failed check opens the update screen with request code 1001. Its OK result
                    // leads through DorvafenSuccessUpdate (1002) back to initiateProcess in
                    // onActivityResult.
                    Intent i = new Intent(mContext, DorvafenDeviceUpdateActivity.class);
                    i.putExtra("isFirmwareChecked", isFirmwareChecked);
                    i.putExtra("isKeyInjectionChecked", isKeyInjectionChecked);
                    // dorvafenJson is set only by a successful DORVAFEN init response. Without it
                    // this line throws, and the catch restores the input screen.
                    i.putExtra("dorvafenJson", dorvafenJson.toString());
                    startActivityForResult(i, 1001);
                }

            } else if (!isKeyInjectionUpdate) {
                // Key-injection stage: the same pattern as firmware, with the key-injection flags.
                if (resultData.getResult()) {
                    isKeyInjectionUpdate = true;
                    isKeyInjectionChecked = true;
                    initiateProcess();
                } else {

                    try {
                        MudraApplication.setGoogleEvent("MATM Dorvafen keyinject update",
                                "Redirect", "MATM Dorvafen keyinject update");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        processText.setText("Please Wait");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    Intent i = new Intent(mContext, DorvafenDeviceUpdateActivity.class);
                    i.putExtra("isFirmwareChecked", isFirmwareChecked);
                    i.putExtra("isKeyInjectionChecked", isKeyInjectionChecked);
                    i.putExtra("dorvafenJson", dorvafenJson.toString());
                    startActivityForResult(i, 1001);
                }
            } else {
                // Both stages done: the result is the transaction outcome.
                setData(resultData);
            }
        } catch (Exception e) {
            // Any failure here, including a missing dorvafenJson, brings back the form and hides
            // progress.
            llATM.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            Crashlytics.logException(e);
        }
    }

    /**
     * Starts a Rennetix transaction. Setting both update flags to true first routes the next
     * ResultData straight to setData.
     */
    public void startProcess(String transactionType, String cashBack, String amount,
                             String bcAgentId, String pin, String customerMobile, String appKey,
                             String emailId, String merchantRefNum, String orderId,
                             FrameLayout sigantureView) {

        try {
            // MATM_STATIC_RESPONSE must be JSON. Otherwise the parse throws before the flags are
            // set and before any transaction starts, and the failure is only logged.
            String matmStatic = pref.getString("MATM_STATIC_RESPONSE", "");
            JSONObject jsonObject = new JSONObject(matmStatic);
            String visibility = jsonObject.optString("mfFirmwareVisibility");
            isFirmwareUpdate = true;
            isKeyInjectionUpdate = true;
            // Each call builds a new MosCallback that reports to this fragment. The signature view
            // uses the frame passed in.
            moscCallback = new MosCallback(mContext);
            moscCallback.initialise(bcAgentId, pin, this);
            moscCallback.initializeSignatureView(sigantureView, "#273896", "#1a000000");
            // The "bt" argument and a millisecond timestamp string, which changes on every call,
            // are passed along with the customer, merchant and cashback fields.
            moscCallback.initialiseFields(transactionType, customerMobile, appKey, true, emailId, merchantRefNum, "bt", System.currentTimeMillis() + "", cashBack);
            moscCallback.setInternalUi(getActivity(), false);
            // The amount string is parsed, so "0" becomes 0.0, and a non-numeric value throws
            // before processing. The same orderId fills both id arguments.
            moscCallback.processTransaction(orderId, orderId, Double.parseDouble(amount), Double.parseDouble("0"), "", Currency.INR);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Final step of the DORVAFEN flow: logs the outcome, writes the transaction markers, and
     * either opens the summary or shows the reason.
     */
    public void setData(final ResultData resultData) {
        try {
            // The form is restored before the null check, so even a null result leaves the screen
            // usable.
            llATM.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);

            if (resultData == null) return;
            System.out.println("result.getTransactionData()-------" + resultData.getTransactionData());
            final String modelName = pref.getString("cash_device_selected", "");

            try {
                // getResult true is success. The summary is then built from the transaction JSON
                // in deviceResult.
                if (resultData.getResult()) {
                    try {

                        MudraApplication.setEventView(new PubsubReqestModel("MATM- BE Txn",
                                "Processed",
                                SpiceATMBalanceEnquiry.this.getClass().getSimpleName(),
                                "",
                                modelName, 0.0F, "Success"));
                        KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- BE");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    } finally {
                        pref.edit().putBoolean("isTxnDone", true).apply();
                        pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                    }

                    TordaZa.logEvent("MATM- BE Txn Success");
                    deviceResult(resultData);

                } else {
                    try {

                        MudraApplication.setEventView(new PubsubReqestModel("MATM- BE Txn",
                                "Processed",
                                SpiceATMBalanceEnquiry.this.getClass().getSimpleName(),
                                resultData.getReason(),
                                modelName, 0.0F, "Fail"));
                        KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- BE");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    } finally {
                        pref.edit().putBoolean("isTxnDone", true).apply();
                        pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                    }

                    TordaZa.logEvent("MATM- BE Txn Fail");
                    // The failure alert is skipped when the activity is gone or finishing.
                    if (getActivity() != null && !getActivity().isFinishing() && mContext != null)
                        AlertManagerKt.showAlertDialog(mContext, "", resultData.getReason());
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            showKeyborad = false;
            llATM.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);

            Crashlytics.logException(e);
        }
    }


    /**
     * Builds the summary from Rennetix transaction JSON. The transactionMode value picks which
     * model Gson parses.
     */
    public void deviceResult(ResultData result) {

        try {
            String data = result.getTransactionData();

            String transMode = "";

            try {
                // A reply that is not JSON leaves transMode as "". Neither branch below then runs,
                // and the summary opens without transaction fields.
                JSONObject jsonObject = new JSONObject(data);
                transMode = jsonObject.optString("transactionMode");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(mContext, FinoATMTransactionSummary.class);

            // "swipe" and "chip" are compared ignoring case. Each is parsed into its own model
            // class before the extras are copied.
            if (transMode.equalsIgnoreCase("swipe")) {
                TRANSACTIONMODE transactionMode = TRANSACTIONMODE.SWIPE;
                RennetixSwipeTransSuccess reportSuccess = new Gson().fromJson(data, RennetixSwipeTransSuccess.class);
                intent.putExtra("TXN_NUMBER", reportSuccess.getTransactionId());
                intent.putExtra("CARD_NUMBER", reportSuccess.getCardNumber());
                intent.putExtra("AMOUNT", reportSuccess.getAmount());
                intent.putExtra("ACC_NUMBER", reportSuccess.getAc());
                intent.putExtra("BALANCE", reportSuccess.getBalanceAmount());
                intent.putExtra("TXN_DATE", reportSuccess.getDate());
                intent.putExtra("TXN_TIME", reportSuccess.getTime());
                intent.putExtra("REF_ID", reportSuccess.getOrderId());


            } else if (transMode.equalsIgnoreCase("chip")) {
                // The chip model's transaction id is turned into a String with String.valueOf
                // before it is put.
                TRANSACTIONMODE transactionMode = TRANSACTIONMODE.CHIP;
                RennetixChipTransSuccess reportSuccess = new Gson().fromJson(data, RennetixChipTransSuccess.class);
                intent.putExtra("TXN_NUMBER", String.valueOf(reportSuccess.getTransactionId()));
                intent.putExtra("CARD_NUMBER", reportSuccess.getCardNumber());
                intent.putExtra("AMOUNT", reportSuccess.getAmount());
                intent.putExtra("ACC_NUMBER", reportSuccess.getTvr());
                intent.putExtra("BALANCE", reportSuccess.getBalanceAmount());
                intent.putExtra("TXN_DATE", reportSuccess.getDate());
                intent.putExtra("TXN_TIME", reportSuccess.getTime());
                intent.putExtra("REF_ID", reportSuccess.getOrderId());

            }

            // Common extras added for both modes. MATM_TXN_TYPE is "DORVAFEN_ATM_BAL" for this
            // flow.
            intent.putExtra("RES_CODE", "0");
            intent.putExtra("TXN_TYPE", "Balance Enquiry");
            intent.putExtra("MATM_TXN_TYPE", "DORVAFEN_ATM_BAL");
            intent.putExtra("MOBILE_NUMBER", mobileNo.getText().toString());

            // Uses SET_RESULT_WITHDRAW so a returned number reaches the withdraw flow.
            startActivityForResult(intent, SET_RESULT_WITHDRAW);

            showKeyborad = false;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Modes named for the two branches of deviceResult.
     */
    public enum TRANSACTIONMODE {
        CHIP,
        SWIPE
    }

    /**
     * Request codes: SET_RESULT_WITHDRAW (1111) is the summary screen, 1 is the FINO SDK, 1001 is
     * the Dorvafen update screen, and 1002 is the update-success screen. Only RESULT_OK is handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            String resultLog = resultCode + " Request Code " + requestCode + " DATA " + data;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The summary returned a number. It is handed to SpiceATMActivity, which must be the host
        // activity.
        if (resultCode == Activity.RESULT_OK && requestCode == SET_RESULT_WITHDRAW) {
            if (data != null) {
                try {
                    String mobileNumber = data.getStringExtra("MOBILE_NUMBER");
                    ((SpiceATMActivity) mContext).setMobileNumberToWithdraw(mobileNumber);


                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // FINO SDK result. The history flag is written synchronously first, then the reply is
            // handled as a success, an error, or neither, and each case ends in transactionUpdate.
            if (data != null) {
                String responseData = "";
                try {
                    pref.edit().putBoolean("update_fino_history", true).commit();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // A ClientResponse is success data. Its line breaks are removed and it is
                // decrypted with requestEncryption from the init payload.
                if (data.hasExtra("ClientResponse")) {
                    final String response = data.getStringExtra("ClientResponse");
                    responseData = AES_BC.getInstance().decryptDecode(com.ralvario.finosdk.helpers.Utils.replaceNewLine(response), requestEncryption);


                    try {

                        MudraApplication.setEventView(new PubsubReqestModel("MATM- BE Txn",
                                "Processed",
                                SpiceATMBalanceEnquiry.this.getClass().getSimpleName(),
                                "",
                                "FINO", 0.0F, "Success"));

                        KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- BE");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    } finally {
                        pref.edit().putBoolean("isTxnDone", true).apply();
                        pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                    }

                    try {
                        TordaZa.logEvent("MATM- BE Txn Success");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {

                        // A decrypted value that is not JSON throws here. The summary is skipped,
                        // but the update below is still sent.
                        JSONObject jsonObject = new JSONObject(responseData);

                        String dateTime = "";
                        String date = "";

                        try {
                            // "TransactionDatetime" is split on whitespace into date and time. A
                            // value without a space leaves only index 0, index 1 throws, and both
                            // stay "".
                            String[] dateTimeArray = jsonObject.optString("TransactionDatetime").split("\\s+");
                            date = dateTimeArray[0];
                            dateTime = dateTimeArray[1];
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                        Intent intent = new Intent(mContext, FinoATMTransactionSummary.class);
                        intent.putExtra("TXN_NUMBER", jsonObject.optString("RRN"));
                        intent.putExtra("CARD_NUMBER", jsonObject.optString("CardNumber"));
                        intent.putExtra("RES_CODE", "0");
                        intent.putExtra("AMOUNT", jsonObject.optString("TxnAmt"));
                        intent.putExtra("ACC_NUMBER", jsonObject.optString("AccountNo"));
                        intent.putExtra("BALANCE", jsonObject.optString("AvailableBalance"));
                        intent.putExtra("TXN_DATE", date);
                        intent.putExtra("TXN_TIME", dateTime);
                        intent.putExtra("TXN_TYPE", "Balance Enquiry");
                        intent.putExtra("MATM_TXN_TYPE", "FINO_ATM_BAL");
                        intent.putExtra("MOBILE_NUMBER", mobileNo.getText().toString());
                        // REF_ID is the transactionId from the FINO init reply.
                        intent.putExtra("REF_ID", transactionId);
                        startActivityForResult(intent, SET_RESULT_WITHDRAW);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // The server update is sent after the summary starts, carrying the
                        // decrypted data.
                        transactionUpdate(responseData);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (data.hasExtra("ErrorDtls")) {
                    // ErrorDtls is sent in its raw, undecrypted form. An empty string logs nothing
                    // and sends no update.
                    final String response = data.getStringExtra("ErrorDtls");

                    if (!response.equalsIgnoreCase("")) {
                        responseData = response;

                        try {

                            MudraApplication.setEventView(new PubsubReqestModel("MATM- BE Txn",
                                    "Processed",
                                    SpiceATMBalanceEnquiry.this.getClass().getSimpleName(),
                                    response,
                                    "FINO", 0.0F, "Fail"));
                            KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- BE");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        } finally {
                            pref.edit().putBoolean("isTxnDone", true).apply();
                            pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                        }

                        try {
                            TordaZa.logEvent("MATM- BE Txn Fail");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            transactionUpdate(responseData);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } else {
                    // Neither extra present: the update is sent with empty data.
                    try {
                        transactionUpdate(responseData);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {
                // RESULT_OK without an intent also sends an empty update.
                try {
                    transactionUpdate("");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            // Runs after every RESULT_OK reply with request code 1, whichever branch handled it.
            ErrorSingletone.getFreshInstance();

        } else if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            // The update screen returned a message. It is shown on the success screen, whose OK
            // result reruns initiateProcess.
            try {
                if (data != null && data.hasExtra("message")) {
                    String message = data.getStringExtra("message");
                    Intent i = new Intent(mContext, DorvafenSuccessUpdate.class);
                    i.putExtra("message", message);
                    startActivityForResult(i, 1002);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            // Return from the update-success screen: the balance enquiry starts again from the
            // stored dorvafenJson.
            try {
                initiateProcess();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }


    }

    /**
     * Called from DorvafenConnectingDevice, from each passed stage check, and after the
     * update-success screen. Each call starts a new MosCallback transaction.
     */
    public void initiateProcess() {
        try {
            // The agent id is the client id with the Dorvafen device name appended, for example
            // "C1" + "MP-0001" gives "C1MP-0001". Amount "0" and cashback "00" are used for
            // balance enquiry.
            startProcess("BALANCE ENQUIRY", "00", "0",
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
     * Posts the FINO SDK outcome to the transactionUpdateApp endpoint with service code
     * FINO_TRANS_UPDATE. onResult ignores the reply to that code.
     */
    public void transactionUpdate(String responseData) {

        try {
            // Only the analytics label depends on the type. The request itself is the same for
            // every type.
            if (SpiceATMActivity.matmType.equalsIgnoreCase("FINO")) {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Fino Balance Enquiry Update",
                        "Send", "Fino Balance Enquiry Update");
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Payswiff Balance Enquiry Update",
                        "Send", "Payswiff Balance Enquiry Update");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            // The same base parameters as the FINO init, with the SDK data in "data". The network
            // helper is built with this fragment as its callback.
            String URL = Constants.MICRO_ATM_URL + "transactionUpdateApp";
            HashMap json = CommonUtility.getBasicUrlParamsJson(getActivity());

            json.put("token", CommonUtility.getAuth());
            json.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            json.put("clientId", pref.getString("client_id", ""));
            json.put("mode", "APP");
            json.put("mobileNo", mobileNo.getText().toString().trim());
            // isChip keeps the serviceId used at init: "172" for chip and "157" for swipe.
            if (isChip) {
                json.put("serviceId", "172");
            } else {
                json.put("serviceId", "157");
            }
            json.put("service", "MATM");
            json.put("data", responseData);
            // FINO uses the id from its init reply. Other types use merchantRefNumber.
            if (SpiceATMActivity.matmType.equalsIgnoreCase("FINO")) {
                json.put("transactionId", transactionId);
            } else {
                json.put("transactionId", merchantRefNumber);
            }


            AEPSNetworkRequestClass request = new AEPSNetworkRequestClass(this, mContext);
            request.makePostRequestObjetMapFino(URL, false, json, Constants.FINO_TRANS_UPDATE, "");

            try {
                // the auth token is kept out of the logged request
                HashMap loggedParams = new HashMap(json);
                loggedParams.remove("token");
                KotlinCommonUtilityKt.userExApiRequest("transactionUpdateApp", "SpiceATMBalanceEnquiry", "FINO_TRANS_UPDATE", "POST", loggedParams.toString(), "transaction_UpdateAPI");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Looks up the paired DORVAFEN reader off the main thread, then starts the transaction on the
     * main thread.
     */
    public class DorvafenConnectingDevice extends AsyncTask<String, Void, String> {
        private Context context;

        /**
         * Runs on the main thread before the lookup and shows the lookup status in the progress
         * view.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            try {
                processText.setText("Fetching list of bluetooth paired devices");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }


        /**
         * Returns the reader name, or "" when the lookup fails.
         */
        @Override
        public String doInBackground(String... params) {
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

        /**
         * Runs on the main thread. An empty or null name logs a failure, writes the markers,
         * restores the form and asks the user to pair the reader. Any other name starts the
         * transaction.
         */
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {

                if (result == null || result.equalsIgnoreCase("")) {
                    try {
                        MudraApplication.setEventView(new PubsubReqestModel("MATM- BE Txn",
                                "Processed",
                                getClass().getSimpleName(),
                                "Please pair your Dorvafen device through bluetooth to proceed",
                                "DORVAFEN", 0.0F, "Fail"));
                        KotlinCommonUtilityKt.markTransactionCampaign(mContext, "MATM- BE");

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    } finally {
                        pref.edit().putBoolean("isTxnDone", true).apply();
                        pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                    }


                    TordaZa.logEvent("MATM- BE Txn Fail");

                    llATM.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    alertMessageDorvafen("Please pair your Dorvafen device through bluetooth to proceed");
                } else
                    initiateProcess();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    /**
     * Returns the first bonded device whose name contains "MP-". dorvafenDeviceName keeps a
     * previous match if none is found now, and stays "" if none was ever found.
     */
    private String getDorvafenDeviceName() {
        try {
            // list is shared with the other lookups and is reset here, but it is not read after
            // this method.
            list = new ArrayList<String>();
            list.add("Select Device");


            // A null adapter, which getBluetoothAdapter leaves when there is none, throws here,
            // and the previous dorvafenDeviceName is returned.
            pairedDevices = mBluetoothAdapter.getBondedDevices();

            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    deviceName = device.getName();
                    // getName can return null for a bonded device. Such a device is skipped.
                    if (deviceName != null && deviceName.contains("MP-")) {
                        dorvafenDeviceName = deviceName;
                        break;
                    }

                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return dorvafenDeviceName;
    }

    /**
     * When this page becomes visible, the balance-enquiry outage popup is offered once per host
     * activity, tracked by isBEPopUpDisplayed. mContext must be set and be a SpiceATMActivity.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                if (!((SpiceATMActivity) mContext).isBEPopUpDisplayed) {
                    promptBEOutagePopup();
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    /**
     * Public entry for showing an error message in a plain dialog.
     */
    public void setErrorMessage(String message) {

        try {
            AlertManagerKt.showAlertDialog(mContext, "", message);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the configured outage message. The shown flag on the host is set before parsing, so a
     * malformed value still counts as shown.
     */
    private void promptBEOutagePopup() {

        try {
            if (!(((SpiceATMActivity) mContext).isBEPopUpDisplayed)) {
                ((SpiceATMActivity) mContext).isBEPopUpDisplayed = true;
                String be_outage = pref.getString("matm_outage_balance_enquiry", "");

                // Format of "matm_outage_balance_enquiry": a flag, a header and a message, joined
                // by "|". For example, "Y|h|m" shows "m" as an untitled dialog. A value with no
                // "|" shows nothing.
                if (be_outage != null && be_outage.length() > 0 && be_outage.contains("|"))
                    try {
                        String[] tempString = be_outage.split("\\|");
                        String showPopup = tempString[0];
                        if (showPopup != null && showPopup.equalsIgnoreCase("Y")) {
                            String header = tempString[1];
                            String mainMsg = tempString[2];


                            try {
                                AlertManagerKt.showAlertDialog(mContext, "", mainMsg);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                MudraApplication.setGoogleEvent("MATM Outage popup Balance Enq", "Clicked",
                                        "MATM Outage popup Balance Enq");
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

    /**
     * Sets up the FINO chip/swipe choice from three "flag|text" preferences: fino_emv,
     * fino_update_emv and fino_swipe.
     */
    private void showFinoEmv() {
        try {

            // These default to null, so a missing preference makes split throw. The catch logs it,
            // and the views and the mode flags stay as they were.
            String swipe = pref.getString("fino_swipe", null);
            String chip = pref.getString("fino_emv", null);
            String emvUpdate = pref.getString("fino_update_emv", null);
            String[] tempSwipe = swipe.split("\\|");
            String[] tempEmv = chip.split("\\|");
            String[] tempUpdate = emvUpdate.split("\\|");


            if (tempEmv != null) {
                // With chip enabled, for example "Y|Chip card", the row is shown with that label
                // and chip is preselected. Each flag needs a second field, or indexing [1] throws.
                if (tempEmv[0].equalsIgnoreCase("Y")) {
                    llSelectChipType.setVisibility(View.VISIBLE);
                    rbChip.setVisibility(View.VISIBLE);
                    rbChip.setText(tempEmv[1]);
                    isChip = true;
                    isSwipe = false;

                    // The update prompt and its HTML note follow fino_update_emv.
                    if (tempUpdate != null) {
                        if (tempUpdate[0].equalsIgnoreCase("Y")) {
                            rlUpdateEmv.setVisibility(View.VISIBLE);
                            emvNote.setText(Html.fromHtml(tempUpdate[1]));
                        } else {
                            rlUpdateEmv.setVisibility(View.GONE);
                        }
                    }

                    // The swipe option is shown only when fino_swipe has flag "Y".
                    if (tempSwipe != null) {
                        if (tempSwipe[0].equalsIgnoreCase("Y")) {
                            rbSwipe.setVisibility(View.VISIBLE);
                            rbSwipe.setText(tempSwipe[1]);

                        } else {
                            rbSwipe.setVisibility(View.GONE);

                        }
                    }
                } else {
                    // With chip disabled, the whole choice is hidden and swipe is used, so the
                    // FINO requests send serviceId "157".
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

    private void getHomeScreenBanners(String json) {

    }

    /**
     * Set in onCreateView and passed as the signature container in initiateProcess.
     */
    FrameLayout frameContainer;

    /**
     * Sends the FINO init request, whose reply reaches onResult under FINO_TRANS_CW and opens the
     * FINO SDK activity.
     */
    public void getFinoBECredentials() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Fino ATM Balance Enquiry",
                    "Fetched", "Fino ATM Balance Enquiry");

            // Logs the return and the initiation the same way initializeSDK does. Both events read
            // the markers before the finally block replaces service_land_time.
            if (pref.getBoolean("isTxnDone", false)) {
                MudraApplication.setEventView(new PubsubReqestModel("MATM- BE- Landed",
                        "Clicked",
                        SpiceATMBalanceEnquiry.this.getClass().getSimpleName(),
                        "",
                        pref.getString("cash_device_selected", "")));
            }

            // Seconds since the last service_land_time, counted before the finally block below
            // resets it.
            MudraApplication.setEventView(new PubsubReqestModel("MATM- BE Txn",
                    "Processed",
                    SpiceATMBalanceEnquiry.this.getClass().getSimpleName(),
                    "",
                    "FINO",
                    CommonUtility.timeDiffInSecond(pref.getLong("service_land_time", 0)),
                    "Initiated"));

            TordaZa.logEvent("MATM- BE Txn Initiated");

        } catch (Exception e) {
            Crashlytics.logException(e);
        } finally {
            // Resets the time stamp even if analytics fails, so the next "Initiated" event
            // measures from this request.
            pref.edit().putLong("service_land_time", System.currentTimeMillis()).apply();
        }

        try {

            // transactionInitApp is sent with the same base parameters as the later update, and
            // the customer number is trimmed.
            String URL = Constants.MICRO_ATM_URL + "transactionInitApp";
            HashMap json = CommonUtility.getBasicUrlParamsJson(getActivity());

            json.put("token", CommonUtility.getAuth());
            json.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            json.put("clientId", pref.getString("client_id", ""));
            json.put("mode", "APP");
            json.put("mobileNo", mobileNo.getText().toString().trim());
            // serviceId follows the current card mode: "172" for chip and "157" for swipe.
            if (isChip) {
                json.put("serviceId", "172");

            } else {
                json.put("serviceId", "157");

            }
            json.put("service", "MATM");
            // Balance enquiry always initiates with amount "0".
            json.put("amount", "0");

            AEPSNetworkRequestClass request = new AEPSNetworkRequestClass(this, mContext);
            // FINO_TRANS_CW is the service code that onResult matches to handle this reply.
            request.makePostRequestObjetMapFino(URL, true, json, Constants.FINO_TRANS_CW, "");

            try {
                // the auth token is kept out of the logged request
                HashMap loggedParams = new HashMap(json);
                loggedParams.remove("token");
                KotlinCommonUtilityKt.userExApiRequest("transactionInitApp", "SpiceATMBalanceEnquiry", "FINO_TRANS_CW", "POST", loggedParams.toString(), "transaction_InitAPI");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Poll-item click from the campaign banner: the two-slot banner is redrawn, but only while
     * campaignFlag is "Y". The clicked position is not used.
     */
    @Override
    public void onAddaPollItemClickListener(int position) {
        if ("Y".equals(pref.getString("campaignFlag", "N"))) {
            try {
                KotlinCommonUtilityKt.preCampaignBanner("matm_be_OFFERS",
                        SpiceATMBalanceEnquiry.this.getClass().getSimpleName(), mContext,
                        "FINO BE", offerServices, serviceOfferOne, offerTxtOne, offerKnowMore,
                        serviceOfferTwo, offerTxtTwo, offerKnowMoreTwo, this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
}
