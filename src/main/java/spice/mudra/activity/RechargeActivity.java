/*
 * Runs a prepaid recharge screen: the user picks an operator, fills fields built from that
 * biller's parameter list, picks a plan, and submits either a direct recharge or a BBPS quick pay
 * whose status is then polled. Operator choice flows from onActivityResult through
 * onOperatorSelect and operatorSelectedItem to addView. Later, getValuesFromEditTextDynamic
 * validates those rows and turns them into request parameters. Every network reply reaches
 * onResult, which branches on its result code. Shared fields such as mDTL, hitRechargeApiType,
 * planID, circleID and mobileNumber carry state between these steps. A configurable splash banner,
 * digital-ID QR scanning and shortcuts to other services also live here.
 */
package spice.mudra.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import spice.mudra.LockDown.AddaPollCallBack;
import spice.mudra.adapter.LastPrepaidAdapter;
import spice.mudra.bbps.EditTextModel;
import spice.mudra.bbps.SubDivisionDatum;
import spice.mudra.bbps.bbpsnew.BillerMdmItem;
import spice.mudra.bbps.bbpsnew.BillerParamItem;
import spice.mudra.bbps.bbpsnew.CategoryBillerDetailsResponse;
import spice.mudra.fragment.ScanQrCodeDialog;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.NewDotProgressBar;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import android.preference.PreferenceManager;
import com.google.gson.Gson;
import com.tordaza.TordaZa;
import org.json.JSONException;
import org.json.JSONObject;
import spice.mudra.aeps.activity.AEPSDeviceSelectActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.CircleData;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import androidx.annotation.Nullable;
import java.util.Map;
import kotlin.Unit;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.dialogs.PhisingDialog;
import spice.mudra.voicefeatures.UtilService;
import android.graphics.Bitmap;
import android.graphics.Color;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import android.util.TypedValue;
import android.widget.Toast;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import spice.mudra.utils.CommonUtility;
import spice.mudra.fragment.PrepaidOperatorsFragment;
import spice.mudra.fragment.RechargeTransactionConfirmationDialog;
import spice.mudra.utils.CheckInternetConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import spice.mudra.rennetix.MPOSDeviceSelection;
import spice.mudra.rennetix.MosambiActivity;
import spice.mudra.utils.InstantAutoComplete;
import spice.mudra.wallethistorynew.activity.WalletRevampActivity;
import android.view.MenuItem;
import androidx.annotation.IdRes;
import spice.mudra.model.LastPrepaidPayload;
import spice.mudra.utils.RobotoRegularTextView;
import android.graphics.drawable.ColorDrawable;
import spice.mudra.bbps.AutoFillDataModel;
import spice.mudra.rechargemodule.activity.NewNonBBPSBillPaymentActivity;
import spice.mudra.rechargemodule.response.RechargeSucessModel;
import spice.mudra.bbps.fetchplan.FetchPlanBbpsResponse;
import spice.mudra.bbps.fetchplan.activity.FetchPlanBbpsActivity;
import spice.mudra.bbps.fetchplan.activity.bbpsvalidation.FetchPlanBbpsValidationActivity;
import spice.mudra.bbps.fetchplan.validate.FetchPlanValidationResponse;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.model.LastPrepaidResponse;
import spice.mudra.model.ScanQRModel;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import androidx.annotation.NonNull;
import spice.mudra.coachmarks.TapTarget;
import spice.mudra.coachmarks.TapTargetView;
import spice.mudra.model.RechargeQRService;

public class RechargeActivity extends RuntimePermissionsActivity implements View.OnClickListener, VolleyResponse, LastPrepaidAdapter.OnLastRechargeClickInterface, ScanQrCodeDialog.ScanDigitalIdInterface, AddaPollCallBack {

    /**
     * Chooser dialog built by the micro-ATM settings branch of onResult when both providers are
     * visible. Its close icon and both option rows dismiss it through getAlertDialogMatmService,
     * so it must be assigned before any of them can be tapped.
     */
    private AlertDialog alertDialogMatmService;
    private TextView ivBannerCross;

    private ProgressBar progressBar;
    TextView txtCrossService;
    RelativeLayout rlCrossService;
    private Snackbar snackbar;
    private Toolbar mToolbar;
    private TextView terrifPlan, tvCust, toolbarTitleText;
    /**
     * mobileNumberInstantAutoCompleteView holds the customer number filled from a digital-ID scan.
     * amount_edit holds the recharge amount, typed or set by plan pickers, quick tiles and
     * recent-list taps. customerId is cleared when request code 1001 returns.
     */
    private AutoCompleteTextView mobileNumberInstantAutoCompleteView, amount_edit, customerId;
    /**
     * The autofill field the user tapped last. onActivityResult for SELECT_CIRCLE writes the
     * picked suggestion into it, so the click listener sets it before the picker opens.
     */
    AutoCompleteTextView mAutoCompleteTextView;
    private EditText edt_operator, edt_operator_plan;
    private Button btnNext, rechargeButton;
    private CheckBox check_box;
    private RecyclerView recyclerView;
    private ArrayList<String> dth_operator_alist;
    private ArrayList<String> operator_alist;
    private ArrayList<String> topup_alist;
    /**
     * Request code passed to requestAppPermissions when aepsClicked lacks read/write permission.
     */
    int WRITE_STORAGE = 31;
    /**
     * Customer number sent in plan, validation, quick-pay and recharge requests. It is emptied on
     * each operator selection and refilled by getValuesFromEditTextDynamic from any field whose
     * hint contains "mobile", so a validation run must come before any request that reads it.
     */
    private String mobileNumber = "";
    private final boolean pre_operator = true;
    private final String productType = "Prepaid";
    private ArrayList<String> operator_image;
    /**
     * Biller name of the chosen operator. check_OperatorPlan and the last-prepaid handler compare
     * it with cached biller names after turning underscores into spaces, and they rewrite it in
     * that form.
     */
    private String operator_str;
    private HashMap<String, String> map;
    NetworkRequestClass request;
    /**
     * Set once the last-prepaid reply's operator matches a cached biller. While it is false, that
     * handler hides the quick-plan tiles, the popular-plans label and the dot loader.
     */
    private boolean isoperatorThere;
    private boolean isFromSelection;
    /**
     * Bill Pay API variables start
     */
    private String rudf1;
    private TextView walletBalance;
    private CoordinatorLayout coordinatorLayout;
    private final String dbName = "";
    private LastPrepaidAdapter lastPrepaidAdapter;
    private NewDotProgressBar dotProgressbar;
    private ImageView walletIcon;
    /**
     * Cleared when a recent-recharge reply arrives and when the digital ID is cleared.
     */
    private boolean isApiTriggered;
    private DisplayImageOptions options;
    private LinearLayout dot_bar, linearMobile, payment_layout, amount_text, innerView, outerView;
    LinearLayout offerServices;
    private RadioGroup radioGroup;
    private RadioButton topFlexiRadioButton, specialRechargeRadioButton;
    /**
     * Payment-mode radio buttons, rebuilt on every operator selection with ids starting at 10000.
     */
    private RadioButton[] rb;
    /**
     * Row layout shared by every dynamic field: full width, wrapped height and a bottom margin of
     * getDimensions(5) pixels. onCreate sets it before any field can be added.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Progress dialog shown while a quick pay is polled. showProgressDialog creates it, and it is
     * closed when polling stops or times out.
     */
    private ProgressBarHandler materialDialog;
    /**
     * Full-window dialog shown alongside materialDialog during polling. It is set non-cancelable,
     * so back does not close it.
     */
    private Dialog mOverlayDialog;
    /**
     * Request code for the autofill picker; onActivityResult handles it as case 508.
     */
    private static final int SELECT_CIRCLE = 508;
    /**
     * pick_plan equals the 101 that every plan screen returns under, and pick_plan_jio equals
     * 10001. onActivityResult switches on the literal numbers, so these must stay equal to them.
     */
    final int pick_plan = 101, pick_plan_jio = 10001;

    RelativeLayout serviceOfferOne, serviceOfferTwo, serviceOfferThree;
    private LinearLayout layout1, layout2, layout3;
    TextView offerTxtOne, offerTxtTwo, offerTxtThree, tvPopularPlans, tvPaymentMode;
    private TextView textViewPlans, tvHowToUse;
    private TextView tvPlus20, tvPlus50, tvPlus100;
    private TextView tvplus500data, tvplus1000data, tvplus2000data;
    private TextView tvplus500Validity, tvplus1000Validity, tvplus2000Validity;
    private TextView tvplus500Full, tvplus1000Full, tvplus2000Full;
    private TextView tvClearDigitalId;
    private TextView tvRecent;
    private TextView skipText;
    private TextView editText1;
    /**
     * digitalId comes from a decrypted QR scan. It is sent with each recharge, and also in the ADD
     * request when isAnotherNumber is true. scanData keeps the decrypted text of the last scan
     * that carried a digital id.
     */
    private String scanData = "", digitalId = "";
    private ImageView ivImageView;
    private TextView phishingData;
    private TextView btnDigitalId;
    private RelativeLayout relImageBanner;
    private TextView offerKnowMore, offerKnowMoreTwo;

    private LinearLayout mainLinearView;
    private NestedScrollView scrollview;
    /**
     * True when the number being recharged should be stored under the scanned digital ID.
     * addAnotherNumber sets it, and so does onScanQrListener when the chosen entry has no circle
     * id; clearing the digital ID resets it.
     */
    private boolean isAnotherNumber = false;
    /**
     * Auto-hide timer of the splash banner. The banner's cross cancels it before hiding the banner
     * itself.
     */
    private CountDownTimer countDownTimer;
    /**
     * Plan ids behind the three quick tiles. The recent-recharge reply fills both planIdN and
     * planCodeN from the same planId field. A tile tap copies them into planID and jioPlanID.
     */
    private String planId20 = "", planId50 = "", planId100 = "", planCode20 = "", planCode50 = "", planCode100 = "";
    /**
     * Amounts on the three quick tiles. They start at 20, 30 and 50 and are replaced by the first
     * three plan amounts of a recent-recharge reply.
     */
    private String _text20 = "20", _text50 = "30", _text100 = "50";
    /**
     * Raw "bbps_ack_attempt" preference, a pipe-separated list of poll delays in seconds; onCreate
     * parses it into splittBBPS.
     */
    private String scheduleApi = "";
    SharedPreferences pref;
    private final boolean mShowDialog = false;
    /**
     * Validity, talk-time and data text for the three quick tiles. The recent-recharge reply fills
     * them and setForVisibility shows them.
     */
    private String validity500, validity1000, validity2000;
    private String talktime500, talktime1000, talktime2000;
    private String dataBenifits500, dataBenifits1000, dataBenifits2000;

    /**
     * Autofill suggestions as "display-value" strings. addView rebuilds the list for the autofill
     * parameter, and the list is passed whole to the picker activity.
     */
    private ArrayList<String> bbpsSubDivisionModels;
    /**
     * Autofill entries from the subdivision reply; reset to an empty list before each autofill
     * request.
     */
    private List<SubDivisionDatum> subDivisionDatumList;
    /**
     * Poll delays in seconds, one per status check, indexed by numberOfTimes. It holds three
     * entries of "20" when the preference is empty or has no pipe.
     */
    private String[] splittBBPS;
    /**
     * Status checks already retried for the current quick pay. It is reset to 0 when a quick pay
     * succeeds and when the bill pay reports success.
     */
    private int numberOfTimes = 0;
    /**
     * Plan type sent as planDtls.type in quick pay. Plan pickers, quick tiles and recent-list taps
     * set it.
     */
    private String jioPlanID = "";
    /**
     * Timer and task for the next scheduled status check. A new pair is made per check; onDestroy
     * and stopBillPayPolling cancel the latest one.
     */
    private Timer billPayTimer;
    private TimerTask billPayTimerTask;
    /**
     * Rows for parameters whose visibility is not "true". With type 1,
     * getValuesFromEditTextDynamic sends each of them with planID as its value.
     */
    private LinkedHashMap<Integer, EditTextModel> editViewArrayListVisibility;
    /**
     * Visible rows keyed by their index in the biller's parameter list. The LinkedHashMap keeps
     * parameter order, and validation uses the same index to read each parameter's optional flag
     * from mDTL.
     */
    private LinkedHashMap<Integer, EditTextModel> editViewArrayList;
    /**
     * Icon of the selected biller, passed to the confirmation dialog.
     */
    private String billerImage = "";
    private ImageView backArrowImage;

    private Context mContext;
    View view;
    private String mobile_no;
    private String circleName;
    List<String> getOffers;
    /**
     * Name of the parameter that gets autofill suggestions, taken from the first subdivision entry
     * of the autofill reply. getAutoFillDataFromAPI clears it before each request.
     */
    String autofillName = "", transId = "", description = "", respCode = "", status = "";
    private ImageView bbps_lo;
    /**
     * Operator and circle ids sent to the plan and recent-recharge APIs. circleID is also set from
     * any field whose hint contains "circle", from recent-list taps, and from the last-prepaid
     * reply.
     */
    private String operatorID = "", circleID = "";
    /**
     * Payment mode sent with quick pay, status checks and recharges. It is set to the first mode
     * on operator selection and changed by the payment radio group.
     */
    private String mPaymentMode = "";
    /**
     * Name and value of the first visible row seen by the latest getValuesFromEditTextDynamic run.
     */
    private String mParamaterName = "", mParamaterValue = "";
    String crossSellingMobileNumber = "";
    /**
     * Plan id sent as planId in recharges, as planDtls.Id in quick pay, and as the value of every
     * hidden parameter.
     */
    private String planID = "";
    /**
     * Validation reference from a successful plan-validation reply, sent in quick pay. It is reset
     * to null on each operator selection.
     */
    private String valRefId = null;
    /**
     * Submit path. 1 sends a direct recharge and 2 sends a BBPS quick pay. onOperatorSelect sets
     * it from the biller's fetch-plan settings.
     */
    private int hitRechargeApiType = 1;
    private final int optionSelected = 0;
    /**
     * mDTL is the biller the rows were built from and the one validation reads. selectedDTL names
     * the biller on the result screen and can also be replaced by name matching in
     * check_OperatorPlan.
     */
    private BillerMdmItem mDTL;
    private BillerMdmItem selectedDTL;
    /**
     * Cached biller list, parsed in onCreate from the "rechareg_category_data" preference; null
     * when that preference is empty.
     */
    private List<BillerMdmItem> dtls;
    private CategoryBillerDetailsResponse mdmDatum;

    /**
     * Static accessors and call-throughs to private members. The anonymous listeners, timers and
     * banner actions below use them through the activity instance.
     */
    public static TextView getSkipText(RechargeActivity activity) {
        return activity.skipText;
    }

    public static void setCountDownTimer(RechargeActivity activity, CountDownTimer countDownTimer) {
        activity.countDownTimer = countDownTimer;
    }

    public static void setPaymentMode(RechargeActivity activity, String mPaymentMode) {
        activity.mPaymentMode = mPaymentMode;
    }

    /**
     * selected_item is passed through to the AEPS screens. The banner uses 2 for sub-action "BE"
     * and 0 for "CW".
     */
    public static void callAepsClicked(RechargeActivity activity, int i) {
        activity.aepsClicked(i);
    }

    /**
     * Entry point that the poll timer's task runs for each status check.
     */
    public static void callExecuteBillPayApi(RechargeActivity activity) {
        activity.executeBillPayApi();
    }

    public static JSONArray callGetValuesFromEditTextDynamic(RechargeActivity activity, int type) {
        return activity.getValuesFromEditTextDynamic(type);
    }

    public static void callHitForGold(RechargeActivity activity) {
        activity.hitForGold();
    }

    public static void callServiceNotAvailable(RechargeActivity activity, String message) {
        activity.serviceNotAvailable(message);
    }

    public static void callSetCrossBBPSOfferActivity(RechargeActivity activity, String crossServiceSubAction) {
        activity.setCrossBBPSOfferActivity(crossServiceSubAction);
    }

    public static void callSpiceDMTSelected(RechargeActivity activity) {
        activity.spiceDMTSelected();
    }

    /**
     * Builds one input row for a biller parameter and files it under its index. The autofill
     * parameter (its name equals autofillName and the biller's autofill flag is "Y") gets an
     * autocomplete row that opens a picker. Every other parameter gets an EditText with a live
     * regex tick or cross. Rows whose visibility is "true" are shown and put in editViewArrayList;
     * the rest are kept unseen in editViewArrayListVisibility.
     */
    private void addView(BillerParamItem billerItem, int finalI, String category, BillerMdmItem dtl) {

        LayoutInflater layoutInflater = LayoutInflater.from(RechargeActivity.this);

        View myView = null;

        // The autofill test is repeated at each step below so that every setting lands on the
        // widget the chosen layout provides. All copies must keep the same condition.
        if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            myView = layoutInflater.inflate(R.layout.autocomplete_ui, null, false);
        } else {
            myView = layoutInflater.inflate(R.layout.edit_text_ui, null, false);
        }

        // Views are found by tag or id inside the inflated row. Only one of editText and
        // autoCompleteTextView is made visible and configured below.
        EditText editText = myView.findViewWithTag("edittext_ui");
        TextView tvSampleBill = myView.findViewWithTag("tvSampleBill");
        RelativeLayout toolTipShow = myView.findViewById(R.id.toolTipShow);
        RelativeLayout toolTipShowAuto = myView.findViewById(R.id.toolTipShowAuto);
        TextView textViewTips = myView.findViewById(R.id.tvTips);
        TextView textViewTipsAuto = myView.findViewById(R.id.tvTipsAuto);
        AutoCompleteTextView autoCompleteTextView = myView.findViewWithTag("autocomplete_ui");

        if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            autoCompleteTextView.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.VISIBLE);
        }


        // Only the row for parameter 0 can show the sample-bill link, and only when the biller has
        // a non-empty sample bill URL. Every other row hides it.
        if (finalI == 0) {
            try {
                if (mDTL.getSampleBillUrl() != null && mDTL.getSampleBillUrl().length() > 0) {
                    tvSampleBill.setVisibility(View.VISIBLE);
                } else {
                    tvSampleBill.setVisibility(View.GONE);
                }
                tvSampleBill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            BannerDialog bannerDialog = new BannerDialog();
                            Bundle bundle  = new Bundle();
                            // The URL is read through getDTL at tap time, so it follows whatever
                            // biller mDTL holds then.
                            bundle.putString("url", RechargeActivity.getDTL(RechargeActivity.this).getSampleBillUrl());
                            bannerDialog.setArguments(bundle);
                            bannerDialog.show(getSupportFragmentManager(),"");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            tvSampleBill.setVisibility(View.GONE);
        }


        // Suggestions are built as "display-value", for example "North-N01". Validation later
        // accepts only text equal to one of these and sends the part after the last dash, "N01".
        if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            bbpsSubDivisionModels = new ArrayList<>();
            for (int bbps = 0; bbps < subDivisionDatumList.size(); bbps++) {
                bbpsSubDivisionModels.add(subDivisionDatumList.get(bbps).getAutofillDisplay() + "-" + subDivisionDatumList.get(bbps).getAutofillValue());
            }
            CustomListAdapter adapter = new CustomListAdapter(RechargeActivity.this, R.layout.upi_suggestions, bbpsSubDivisionModels);
            // Threshold 1: suggestions start after a single character.
            autoCompleteTextView.setThreshold(1);
            autoCompleteTextView.setAdapter(adapter);
        }



        TextInputLayout textInputLayout = myView.findViewWithTag("txt_input");
        LinearLayout linearView = myView.findViewWithTag("linearView");

        // Every row shares the same layoutParams object, so a change to its margin applies to all
        // dynamic fields.
        linearView.setLayoutParams(layoutParams);
        if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            autoCompleteTextView.setId(finalI);
        } else {
            editText.setId(finalI);
        }
        // The hint is the parameter name, and getValuesFromEditTextDynamic reads it back as
        // paramName. Changing the hint therefore changes what the server receives.
        textInputLayout.setHint(billerItem.getParamName());
        // ALPHANUMERIC gets a text keyboard and NUMERIC a number keyboard. The autofill field
        // stays text even for NUMERIC, since it holds "display-value" strings. Any other data type
        // keeps the layout's input type.
        if (billerItem.getDataType().equalsIgnoreCase("ALPHANUMERIC")) {
            if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        } else if (billerItem.getDataType().equalsIgnoreCase("NUMERIC")) {
            if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }

        InputFilter[] filters = new InputFilter[1];
        int maxLength = 0;
        // The autofill field is capped at 50 characters to fit a suggestion string; other fields
        // use the server maximum. A non-numeric maximum or minimum throws here. The catch in
        // operatorSelectedItem then ends its loop, so later parameters get no row.
        if (billerItem.getMaxLength() != null) {
            if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                maxLength = 50;
            } else {
                maxLength = Integer.valueOf(billerItem.getMaxLength());
            }
        }
        int minLength = 0;
        String visibility = billerItem.getVisibility();
        String tips = billerItem.getHelpText();
        // A null, empty or "false" visibility hides the widget. The row is still built and lands
        // in the hidden map at the end, since only "true" counts as visible.
        if (visibility == null || visibility.isEmpty() || visibility.equalsIgnoreCase("false")) {
            if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                autoCompleteTextView.setVisibility(View.GONE);
            } else {
                editText.setVisibility(View.GONE);
            }
        }
        if (billerItem.getMinLength() != null) {
            minLength = Integer.valueOf(billerItem.getMinLength());
        }
        // A maximum of 0, which is also the value when none is given, adds no length filter.
        if (maxLength > 0) {
            filters[0] = new InputFilter.LengthFilter(maxLength);
            if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                autoCompleteTextView.setFilters(filters);
            } else {
                editText.setFilters(filters);
            }
        }
        if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            autoCompleteTextView.setSingleLine(true);
            autoCompleteTextView.setHintTextColor(getResources().getColor(R.color.grey_text));
        } else {
            editText.setSingleLine(true);
            editText.setHintTextColor(getResources().getColor(R.color.grey_text));
        }
        // The model keeps the widget together with its limits, prefix, postfix and regex, so
        // validation can run later from the model alone.
        final EditTextModel editTextModel = new EditTextModel();
        if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            editTextModel.setAutoCompleteTextView(autoCompleteTextView);
        } else {
            editTextModel.setEditText(editText);
        }

        editTextModel.setDataSuggestion(bbpsSubDivisionModels);
        editTextModel.setMaxLength(maxLength);
        editTextModel.setMinLength(minLength);
        editTextModel.setPostfix(billerItem.getPostfix());
        editTextModel.setPrefix(billerItem.getPrefix());
        editTextModel.setTextInputLayout(textInputLayout);
        editTextModel.setRegex(billerItem.getRegex());
        // A missing tooltip flag is written back as false on the biller item.
        if (billerItem.getShowTootip() == null) {
            billerItem.setShowTootip(false);
        }
        // Help text goes to the tip view of whichever layout was inflated. Rows without help text
        // leave the tip view unset.
        if (tips != null && !tips.isEmpty()) {
            if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                textViewTipsAuto.setText(tips);
            } else {
                textViewTips.setText(tips);
            }
        }

        final String finalRegex = billerItem.getRegex();
        if (billerItem.getParamName().equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
            // With touch focus off the keyboard does not open, and a tap reaches the click
            // listener, which opens the picker instead of allowing free typing.
            autoCompleteTextView.setFocusableInTouchMode(false);
            autoCompleteTextView.setFocusableInTouchMode(false);
            autoCompleteTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Remembers this row so that the picker's result can be written into it.
                    mAutoCompleteTextView = autoCompleteTextView;
                    Intent pickSubDivison = new Intent(RechargeActivity.this, SelectCircleActivity.class);
                    pickSubDivison.putStringArrayListExtra("list", RechargeActivity.getBbpsSubDivisionModels(RechargeActivity.this));
                    startActivityForResult(pickSubDivison, SELECT_CIRCLE);
                }
            });

        } else {
            // Copied to a final local so the watcher below can read it.
            final int finalMinLength = minLength;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only mandatory parameters (optional flag not "y") get the tick or cross, and
                    // the flag is read by this row's index. Clearing the text leaves whatever icon
                    // was last shown.
                    if (!"y".equalsIgnoreCase(dtl.getBillerParam().get(finalI).getOptional())) {
                        if (s.length() > 0) {
                            try {
                                // Too short: no validity indicator yet
                                if (s.length() < finalMinLength) {
                                    editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    return;
                                }
                                // The whole text must match, because matches() is used rather than
                                // find(). With regex "[0-9]{10}" and minimum 10, "98765abcde"
                                // shows the cross and "9876543210" shows the tick. Without a
                                // regex, any text long enough clears the icon.
                                if (finalRegex != null && finalRegex.length() > 0) {
                                    String entered = editText.getText().toString();
                                    // The pattern is compiled on every keystroke. A malformed
                                    // regex throws; the outer catch logs it and leaves the icon as
                                    // it was.
                                    Pattern regex = Pattern.compile(finalRegex);
                                    Matcher matcher = regex.matcher(entered);
                                    boolean isValid = matcher.matches();
                                    if (!isValid) {
                                        try {
                                            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bbps_cross, 0);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    } else {
                                        try {
                                            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bbps_tick, 0);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                } else {
                                    try {
                                        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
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

                @Override
                public void afterTextChanged(Editable s) {
                }

            });
        }
        // Only an exact "true", case ignored, puts the row on screen and in the map that
        // validation walks.
        if (visibility != null && !visibility.isEmpty() && visibility.equalsIgnoreCase("true")) {
            editViewArrayList.put(finalI, editTextModel);
            mainLinearView.addView(linearView);
        } else {
            // Hidden rows are never shown, but with type 1 they are still sent, carrying planID.
            editViewArrayListVisibility.put(finalI, editTextModel);
        }
    }


    /**
     * Opens the AEPS flow for selected_item when "aeps_enabled" is "Y", a CSR id is stored and
     * read/write permission is held. Otherwise it shows the matching error or message, or asks for
     * permission.
     */
    private void aepsClicked(int selected_item) {
        try {
            String mAepsEnabled=PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_enabled","");
            if(mAepsEnabled!=null && mAepsEnabled.equalsIgnoreCase("Y")) {
                // No stored CSR id: show the AEPS error and open nothing.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, "").equalsIgnoreCase("")) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS service not available", "clicked", "AEPS service not available");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    spice.mudra.EKYCModule.CommonUtility.showDialogError(mContext, getString(R.string.aeps_error));
                } else {

                    // Without permission it only requests it, with WRITE_STORAGE.
                    // onPermissionsGranted takes no action, so the flow starts on a later tap.
                    if (hasPermissions(mContext, spice.mudra.utils.CommonUtility.permissionsReadWriteValues())) {

                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- ATM clicked", "clicked", "ATM clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // A stored "biometric_device" matching one of six known names, case
                        // ignored, goes straight to NewAepsActivity with that name as DEVICE_TYPE.
                        // An empty or unknown value opens AEPSDeviceSelectActivity instead. Every
                        // branch passes selected_item along.
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("MANTRA")) {
                            Intent _InstantPayIntent = new Intent(mContext, NewAepsActivity.class);
                            _InstantPayIntent.putExtra("DEVICE_TYPE", "MANTRA");
                            _InstantPayIntent.putExtra("selected_item", selected_item);

                            startActivity(_InstantPayIntent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("MORPHO")) {
                            Intent _InstantPayIntent = new Intent(mContext, NewAepsActivity.class);
                            _InstantPayIntent.putExtra("DEVICE_TYPE", "MORPHO");
                            _InstantPayIntent.putExtra("selected_item", selected_item);

                            startActivity(_InstantPayIntent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("PRECISION")) {
                            Intent _InstantPayIntent = new Intent(mContext, NewAepsActivity.class);
                            _InstantPayIntent.putExtra("DEVICE_TYPE", "PRECISION");
                            _InstantPayIntent.putExtra("selected_item", selected_item);

                            startActivity(_InstantPayIntent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("SECUGEN")) {
                            Intent _InstantPayIntent = new Intent(mContext, NewAepsActivity.class);
                            _InstantPayIntent.putExtra("DEVICE_TYPE", "SECUGEN");
                            _InstantPayIntent.putExtra("selected_item", selected_item);

                            startActivity(_InstantPayIntent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("EVOLUTE")) {
                            Intent _InstantPayIntent = new Intent(mContext, NewAepsActivity.class);
                            _InstantPayIntent.putExtra("DEVICE_TYPE", "EVOLUTE");
                            _InstantPayIntent.putExtra("selected_item", selected_item);

                            startActivity(_InstantPayIntent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("STARTEK")) {
                            Intent _InstantPayIntent = new Intent(mContext, NewAepsActivity.class);
                            _InstantPayIntent.putExtra("DEVICE_TYPE", "STARTEK");
                            _InstantPayIntent.putExtra("selected_item", selected_item);

                            startActivity(_InstantPayIntent);
                        } else {
                            Intent _InstantPayIntent = new Intent(mContext, AEPSDeviceSelectActivity.class);
                            _InstantPayIntent.putExtra("selected_item", selected_item);
                            startActivity(_InstantPayIntent);
                        }
                        // Reached after any of the launches above, so this screen closes whichever
                        // one opened.
                        finish();
                    } else {
                        requestAppPermissions(spice.mudra.utils.CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                    }
                }
            }
            else{
                // Disabled service: log it and show the stored "aeps_message" without leaving the
                // screen.
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- ATM not available","clicked","ATM");
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_message",""));
            }
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
    }


    /**
     * Schedules the next status check after splittBBPS[numberOfTimes] seconds, or ends polling
     * with a timeout once three checks have been used. With the default delays, the first check
     * runs 20 s after the quick pay. Each non-final reply raises numberOfTimes and comes back
     * here, so checks run about 20 s apart. The third failing reply raises the count to 3 and
     * lands in the timeout branch, roughly 60 s after the quick pay.
     */
    private void billPayTimer() {
        try {
            if (numberOfTimes < 3) {
                billPayTimer = new Timer();
                billPayTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own thread, so the check is posted back to
                        // the main thread before it touches views or starts a request.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                callExecuteBillPayApi(RechargeActivity.this);
                            }
                        });
                    }
                };
                // The delay entry is parsed each time. For example, "10|15|30" waits 10, 15 and 30
                // s. A non-numeric entry throws and drops into the catch, which ends polling with
                // the timeout message. So does a list with fewer than three entries once the
                // missing attempt is reached.
                billPayTimer.schedule(billPayTimerTask, Integer.parseInt(splittBBPS[numberOfTimes]) * 1000L);
            } else {
                // All three attempts used: cancel the timer, close the progress and overlay
                // dialogs, and show the timeout, whose dismissal closes the screen.
                billPayTimerTask.cancel();
                billPayTimer.cancel();
                materialDialog.hide();
                mOverlayDialog.dismiss();
                errorMessageDialog("Timeout Error.Please try again later.");
                try {
                    TordaZa.logEvent("Timeout Error.Please try again later.");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            billPayTimerTask.cancel();
            billPayTimer.cancel();
            materialDialog.hide();
            mOverlayDialog.dismiss();
            errorMessageDialog("Timeout Error.Please try again later.");
            try {
                TordaZa.logEvent("Timeout Error.Please try again later.");
            } catch (Exception e2) {
                Crashlytics.logException(e2);
            }
        }
    }

    /**
     * Records the message as a failed recharge event, then shows it. Each step has its own catch,
     * so a failing event log still shows the alert. The dismiss callback finishes the activity, so
     * unlike serviceNotAvailable, every error routed here closes the screen.
     */
    private void errorMessageDialog(String message) {
        try {
            setTxnEvent(message,getResources().getString(R.string.fail_tag));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Dismissing the alert calls _lambda$errorMessageDialog$6.
            AlertManagerKt.showAlertDialog(mContext,"",message,this::_lambda$errorMessageDialog$6);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /* bill pay api */
    private void executeBillPayApi() {
        // One status check for the running bill pay, fired by the poll timer.
        try {
            TordaZa.logEvent("RechargeActivity executeBillPayApi Called");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try{
            // The request carries rudf1 as fetchBillRefId and the current payment mode.
            // ccfTransFlag comes from the "ccf_flag" preference and defaults to "N". The
            // RESULT_PAY_BILL_REQUEST_API branch of onResult handles the reply: it either ends
            // polling or calls billPayTimer for the next check.
            HashMap<String, Object> mUserDetailsMap = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(this);
            mUserDetailsMap.put("token", spice.mudra.utils.CommonUtility.getAuth());
            mUserDetailsMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            mUserDetailsMap.put("fetchBillRefId", rudf1);
            mUserDetailsMap.put("paymentMode", mPaymentMode);
            mUserDetailsMap.put("ccfTransFlag", PreferenceManager.getDefaultSharedPreferences(this).getString("ccf_flag", "N"));
            mUserDetailsMap.put("requestType", "BILL_PAY_REQUEST");
            try {
                // Logs the request to the user-experience trail. HashMap.toString gives key=value
                // text, not JSON. A failure here is recorded and the request still goes out.
                KotlinCommonUtilityKt.userExApiRequest(Constants.QUICKI_PAY_NEW_URL_RESPONSE,"RechargeActivity", "BILL_PAY_REQUEST","POST",mUserDetailsMap.toString(),"EXECUTE_BILL_PAY_API");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            new AEPSNetworkRequestClass(this,this).makePostRequestObjetMap(Constants.QUICKI_PAY_NEW_URL_RESPONSE, false, mUserDetailsMap, Constants.RESULT_PAY_BILL_REQUEST_API, "");
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
    }



    /**
     * Requests the autofill entries for mDTL. onOperatorSelect calls this instead of
     * operatorSelectedItem when the biller's autofill flag is "Y". The rows are therefore built
     * only after the RESULT_FETCH_SUBDIVISION_API reply sets autofillName and the entries. A
     * failing reply shows an alert that closes the screen.
     */
    private void getAutoFillDataFromAPI() {
        try {
            TordaZa.logEvent("getAutoFillDataFromAPI Called");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Cleared first so entries from a previous biller are gone while this request runs.
        subDivisionDatumList = new ArrayList<>();
        autofillName = "";
        HashMap<String, Object> mUserDetailsMap = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(this);
        mUserDetailsMap.put("token", spice.mudra.utils.CommonUtility.getAuth());
        mUserDetailsMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        mUserDetailsMap.put("billerId", mDTL.getBillerId());
        mUserDetailsMap.put("catId", mDTL.getCatId());
        // stateName and filterValue are sent empty.
        mUserDetailsMap.put("stateName", "");
        mUserDetailsMap.put("filterValue", "");
        try {
            // The URL is BBPS_AUTOFILL_API + "APP/" + the stored client id, both for the log and
            // for the request.
            KotlinCommonUtilityKt.userExApiRequest(Constants.BBPS_AUTOFILL_API + "APP/" + PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""),"RechargeActivity", "BBPS_AUTOFIL","POST",mUserDetailsMap.toString(),"BBPS_AUTOFILL_API");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        new AEPSNetworkRequestClass(this,this).makePostRequestObjetMap(Constants.BBPS_AUTOFILL_API + "APP/" + PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""), true, mUserDetailsMap, Constants.RESULT_FETCH_SUBDIVISION_API, "");
    }

    /**
     * Looks up a circle name by id in the "bbps_circle_list" preference, a JSON array whose
     * elements are parsed as CircleData. The first element whose id matches, case ignored, wins.
     * An empty, unparseable or unmatched list returns "".
     */
    private String getCircleName(String circle_id) {
        String circle_name = "";
        String json_response = "";
        try {
            json_response = pref.getString("bbps_circle_list", "");
            try {
                JSONArray jArray = new JSONArray(json_response);
                for (int i = 0; i < jArray.length(); i++) {
                    String temp = jArray.getString(i);
                    CircleData data = new Gson().fromJson(temp, CircleData.class);
                    if (data.getCircleId().equalsIgnoreCase(circle_id)) {
                        circle_name = data.getCircleName();
                        break;
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return circle_name;
    }

    private void getOperatorAndDenominations() {
        try {
            String mobileNumber = mobileNumberInstantAutoCompleteView.getText().toString().trim();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds a single-entry array that pairs the biller's first parameter name with the mobile
     * field text. With no parameters the entry has only paramValue. A null selectedDTL throws past
     * the inner JSONException catch, so the outer catch returns an empty array.
     */
    private JSONArray getValuesFromEditText() {
        JSONArray mJsonArray = new JSONArray();
        try {
            JSONObject mJsonObject1 = new JSONObject();
            try {
                if (selectedDTL.getBillerParam() != null && selectedDTL.getBillerParam().size() > 0) {
                    mJsonObject1.put("paramName", selectedDTL.getBillerParam().get(0).getParamName());
                }
                mJsonObject1.put("paramValue", mobileNumberInstantAutoCompleteView.getText().toString());
            } catch (JSONException e) {
                Crashlytics.logException(e);
            }
            mJsonArray.put(mJsonObject1);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return mJsonArray;
    }

    /**
     * Validates the dynamic biller fields and collects them as a JSON array.
     *
     * @return the collected fields, or null when a field is invalid
     */
    @Nullable
    private JSONArray getValuesFromEditTextDynamic(int type) {
        // Types 1 and 3 produce paramName/paramValue pairs, type 2 produces filterTag/filterValue
        // pairs for fetchPlanNew, and only type 1 appends the hidden rows. Besides building the
        // array, each run sets mobileNumber, circleID and mParamaterName/Value. On the first
        // invalid row it shows a snackbar and returns null.
        String data = "";
        JSONArray jsonArray = new JSONArray();
        try {
            // k counts visible rows, including rows whose value ends up empty. The row seen while
            // k is 1 supplies mParamaterName and mParamaterValue.
            int k = 1;
            if (editViewArrayList != null) {
                for (Map.Entry<Integer, EditTextModel> entry : editViewArrayList.entrySet()) {
                    JSONObject jsonObject = new JSONObject();
                    EditTextModel editText_type = entry.getValue();
                    EditText editView = editText_type.getEditText();
                    EditText autoCompleteTextView = editText_type.getAutoCompleteTextView();
                    com.google.android.material.textfield.TextInputLayout textInputLayout = editText_type.getTextInputLayout();

                    String editViewValueTag = "";

                    // The row's hint is its parameter name. The map key indexes mDTL's parameter
                    // list, so mDTL must still be the biller these rows were built from.
                    if (textInputLayout.getHint() != null) {
                        editViewValueTag = textInputLayout.getHint().toString();
                    }

                    data = "";
                    // Autofill row: the text must equal a suggestion, case ignored, and is then
                    // cut to the part after the last dash, so "North-N01" becomes "N01". Text not
                    // in the list gives "Please enter valid ...".
                    if (editViewValueTag.equalsIgnoreCase(autofillName) && mDTL.getAutofillFlag()!=null && mDTL.getAutofillFlag().equalsIgnoreCase("Y")) {
                        data = autoCompleteTextView.getText().toString();
                        // The row is checked when its parameter is mandatory ("n"), or optional
                        // ("y") with text. An empty optional row is skipped, and with data left
                        // empty it is not sent.
                        if ("n".equalsIgnoreCase(mDTL.getBillerParam().get(entry.getKey()).getOptional()) ||
                                ("y".equalsIgnoreCase(mDTL.getBillerParam().get(entry.getKey()).getOptional()) && !autoCompleteTextView.getText().toString().isEmpty())) {
                            if (!autoCompleteTextView.getText().toString().isEmpty()) {
                                boolean suggestionTrue = false;
                                if (editText_type.getDataSuggestion() != null && editText_type.getDataSuggestion().size() > 0) {
                                    for (int l = 0; l < editText_type.getDataSuggestion().size(); l++) {
                                        if (editText_type.getDataSuggestion().get(l).equalsIgnoreCase(data)) {
                                            suggestionTrue = true;
                                            String[] splitData = data.split("-");
                                            data = splitData[splitData.length - 1];
                                            break;
                                        }
                                    }
                                }
                                if (suggestionTrue) {
                                    int minLength = editText_type.getMinLength();
                                    int maxLength = editText_type.getMaxLength();
                                    // The minimum length is tested on the full display text, not
                                    // on the reduced value.
                                    if (autoCompleteTextView.getText().toString().length() < minLength) {
                                        // Equal limits give "X should be of 10 characters.";
                                        // different limits give "X should be in between 6 to 12
                                        // characters.", where X is the hint.
                                        String toast = minLength == maxLength ? editViewValueTag + " should be of " + minLength + " characters." : editViewValueTag + " should be in between " + minLength + " to " + maxLength + " characters.";
                                        snackbar = Snackbar.make(coordinatorLayout, toast, Snackbar.LENGTH_SHORT);
                                        snackbar.show();
                                        return null;
                                    }
                                } else {
                                    try {
                                        snackbar = Snackbar.make(coordinatorLayout, "Please enter valid " + editViewValueTag, Snackbar.LENGTH_SHORT);
                                        snackbar.show();
                                        if (editView != null) {
                                            editView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    return null;
                                }
                            } else {
                                try {
                                    snackbar = Snackbar.make(coordinatorLayout, "Please enter " + editViewValueTag, Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return null;
                            }

                        }

                    } else {
                        // Plain row: read the text when the EditText exists.
                        if (editView != null) {
                            data = editView.getText().toString();
                        }

                        // A missing optional flag skips this check and the regex check below.
                        if (mDTL.getBillerParam() != null && mDTL.getBillerParam().get(entry.getKey()).getOptional() != null &&
                                (mDTL.getBillerParam().get(entry.getKey()).getOptional().equalsIgnoreCase("n") ||
                                        (mDTL.getBillerParam().get(entry.getKey()).getOptional().equalsIgnoreCase("y") && !data.isEmpty()))) {
                            // A mandatory row left empty fails with "Please enter X".
                            if (editView != null && editView.getText().toString().isEmpty()) {
                                try {
                                    snackbar = Snackbar.make(coordinatorLayout, "Please enter " + editViewValueTag, Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return null;
                            } else {
                                int minLength = editText_type.getMinLength();
                                int maxLength = editText_type.getMaxLength();
                                // Only the minimum is checked here; the LengthFilter that addView
                                // attached caps the maximum while typing.
                                if ((editView != null ? editView.getText().toString().length() : 0) < minLength) {
                                    String toast = minLength == maxLength ? editViewValueTag + " should be of " + minLength + " characters." : editViewValueTag + " should be in between " + minLength + " to " + maxLength + " characters.";
                                    snackbar = Snackbar.make(coordinatorLayout, toast, Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                    return null;
                                }
                            }
                        }

                    }

                    // Regex check on the whole value, for mandatory rows and for optional rows
                    // with text. For an autofill row it tests the reduced value, so "North-N01" is
                    // tested as "N01".
                    String regex1 = editText_type.getRegex();
                    if ("n".equalsIgnoreCase(mDTL.getBillerParam().get(entry.getKey()).getOptional()) ||
                            ("y".equalsIgnoreCase(mDTL.getBillerParam().get(entry.getKey()).getOptional()) && !data.isEmpty())) {
                        if (regex1 != null && regex1.length() > 0) {
                            Pattern pattern = Pattern.compile(regex1);
                            java.util.regex.Matcher matcher = pattern.matcher(data);
                            if (!matcher.matches()) {
                                snackbar = Snackbar.make(coordinatorLayout, "Invalid " + editViewValueTag, Snackbar.LENGTH_SHORT);
                                snackbar.show();
                                return null;
                            }
                        }
                    }

                    // Any hint containing "mobile" or "circle", in any case, sets mobileNumber or
                    // circleID from this value before prefix and postfix are added. With several
                    // such rows, the last one wins.
                    if (editViewValueTag.toLowerCase().contains("mobile")) {
                        mobileNumber = data;
                    }
                    try {
                        if (editViewValueTag.toLowerCase().contains("circle")) {
                            circleID = data;
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // Prefix and postfix are added only when the value's length equals the
                    // minimum. For example, with minimum 10 and prefix "91", "9876543210" is sent
                    // as "919876543210", while an 11-character value is sent unchanged.
                    if (editText_type.getMinLength() == data.length()) {
                        String postFix = editText_type.getPostfix();
                        String preFix = editText_type.getPrefix();

                        if (postFix != null && postFix.length() > 0) {
                            data = data + postFix;
                        }
                        if (preFix != null && preFix.length() > 0) {
                            data = preFix + data;
                        }
                    }
                    try {

                        jsonObject = new JSONObject();
                        if (k == 1) {
                            mParamaterName = editViewValueTag;
                            mParamaterValue = data;

                        }
                        // Types 1 and 3 use the bill-parameter keys; type 2 uses the filter keys
                        // for fetchPlanNew.
                        if (type == 1 || type == 3) {
                            jsonObject.put("paramName", editViewValueTag);
                            jsonObject.put("paramValue", data);
                        } else {

                            jsonObject.put("filterTag", editViewValueTag);
                            jsonObject.put("filterValue", data);
                        }

                        k++;
                    } catch (JSONException ex) {
                        Crashlytics.logException(ex);
                    }
                    // Empty values are left out of the array.
                    if (data != null && !data.isEmpty()) {
                        jsonArray.put(jsonObject);
                    }

                }
            }
            // With type 1, every hidden row is sent with planID as its value, whatever the row
            // holds. For example, a hidden row "Plan Id" with planID "P1" adds {"paramName":"Plan
            // Id","paramValue":"P1"}.
            if (editViewArrayListVisibility != null && type == 1 && editViewArrayListVisibility.size() > 0) {
                for (Map.Entry<Integer, EditTextModel> entry : editViewArrayListVisibility.entrySet()) {
                    EditTextModel editTextModel = entry.getValue();
                    com.google.android.material.textfield.TextInputLayout textInputLayout = editTextModel.getTextInputLayout();
                    String editViewValueTag = textInputLayout.getHint().toString();

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("paramName", editViewValueTag);
                    jsonObject.put("paramValue", planID);
                    jsonArray.put(jsonObject);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
            return null;
        }
        return jsonArray;
    }

    /**
     * Logs the playback event with status and language, then starts UtilService with the amount,
     * product "RECHARGE", the stored voice language code and the status. It is reached only
     * through voiceConfirmation, after all three voice flags are "Y".
     */
    private void getVoiceConfirmationData(String totalAmount, String status) {
        try {
            MudraApplication.setGoogleEvent("Recharge Voice Confirmation Done " + status + " Lang " + pref.getString(Constants.VOICE_LANG_CODE, ""), "Played", "Recharge Voice Confirmation");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            Intent intent = new Intent(this, UtilService.class);
            intent.putExtra("AMOUNT", totalAmount);
            intent.putExtra("PRODUCT", "RECHARGE");
            intent.putExtra("LANG_TYPE", pref.getString(Constants.VOICE_LANG_CODE, ""));
            intent.putExtra("TRANS_STATUS", status);
            startService(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens DigiGoldNewRegistration and closes this screen when "digi_gold_enabled" is "Y".
     * Otherwise it logs the attempt, shows "digi_gold_message" and stays.
     */
    private void hitForGold() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DIGI GOLD Service Dashboard", "clicked", "DIGI GOLD Service Dashboard");
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            String isGoldAvailable = prefs.getString("digi_gold_enabled", "");
            if (isGoldAvailable != null && isGoldAvailable.equalsIgnoreCase("Y")) {
                try {
                    Intent intent = new Intent(mContext, DigiGoldNewRegistration.class);
                    startActivity(intent);
                    finish();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DIGI GOLD not available", "clicked", "DIGI GOLD");
                serviceNotAvailable(prefs.getString("digi_gold_message", ""));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Resets the three given layouts to a white background and their texts to black.
     */
    private void inputAmountNotMatch(LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView1, TextView textView2, TextView textView3) {
        linearLayout1.setBackgroundColor(getResources().getColor(R.color.white));
        linearLayout2.setBackgroundColor(getResources().getColor(R.color.white));
        linearLayout3.setBackgroundColor(getResources().getColor(R.color.white));
        textView1.setTextColor(getResources().getColor(R.color.black));
        textView2.setTextColor(getResources().getColor(R.color.black));
        textView3.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Dismiss callback for errorMessageDialog: closes the screen and returns null as its Unit
     * result.
     */
    private Unit _lambda$errorMessageDialog$6() {
        finish();
        return null;
    }

    /**
     * Dismiss callback after bill-pay polling gives up; closes the screen.
     */
    private Unit _lambda$onResult$0() {

        finish();
        return null;
    }

    /**
     * Dismiss callback for the response-code-301 stop; closes the screen.
     */
    private Unit _lambda$onResult$1() {
        finish();
        return null;
    }

    /**
     * Dismiss callback for a failed quick pay; closes the screen and logs any failure.
     */
    private Unit _lambda$onResult$2() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Dismiss callback for a failed plan fetch; closes the screen.
     */
    private Unit _lambda$onResult$3() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Dismiss callback for a failed plan validation; closes the screen.
     */
    private Unit _lambda$onResult$4() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Dismiss callback for a failed autofill request; closes the screen.
     */
    private Unit _lambda$onResult$5() {
        try {
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Asks for the customer's last prepaid recharges; onScanQrListener calls it with the scanned
     * number. The RESULT_LAST_PREPAID_REQUEST_API branch of onResult fills the recent list from
     * the reply, and it may also choose the operator and circle and request quick plans.
     */
    private void quickRechargeApi(String mobileNumber) {
        try {
            TordaZa.logEvent("RechargeActivity quickRechargeApi called ");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Loader on and list off until the reply decides what to show.
            dot_bar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        HashMap<String, Object> params = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(this);
        params.put("token", spice.mudra.utils.CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        // custMobileNo is the number passed in, not the mobileNumber field.
        params.put("custMobileNo", mobileNumber);
        try {
            KotlinCommonUtilityKt.userExApiRequest(
                    Constants.LAST_PREPAID_REQUEST_API,
                    "RechargeActivity",
                    "LAST_PREPAID",
                    "POST",
                    params.toString(),
                    "LAST_PREPAID_API"
            );
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, this);
        networkRequestClass.makePostRequestObjetMap(Constants.LAST_PREPAID_REQUEST_API, true, params, Constants.RESULT_LAST_PREPAID_REQUEST_API, "");
    }

    /**
     * Asks for plans for biller i of dtls, sending its id, its BBPS flag, the number and circleID.
     * The RESULT_RECENT_PREPAID_REQUEST_API reply fills the three quick tiles. i must be a valid
     * index into dtls.
     */
    private void recentRechargeApi(int i, String mobileNumber) {
        try {
            TordaZa.logEvent("RechargeActivity recent Recharge called ");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        HashMap<String, Object> params = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(this);
        params.put("token", spice.mudra.utils.CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        params.put("billerId", dtls.get(i).getBillerId());
        params.put("isBBPS", dtls.get(i).isBBPS());
        params.put("mobileNumber", mobileNumber);
        params.put("circleId", circleID);

        try {
            KotlinCommonUtilityKt.userExApiRequest(
                    Constants.RECENT_PREPAID_REQUEST_API,
                    "RechargeActivity",
                    "RECENT_RECHARGE_API",
                    "POST",
                    params.toString(),
                    "RECENT_RECHARGE_API"
            );
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        AEPSNetworkRequestClass networkRequestClass = new AEPSNetworkRequestClass(this, this);
        networkRequestClass.makePostRequestObjetMap(Constants.RECENT_PREPAID_REQUEST_API, false, params, Constants.RESULT_RECENT_PREPAID_REQUEST_API, "");
    }

    /**
     * Records a failed event with the logout text, then logs out with a cleared task. Each step
     * logs its own failure.
     */
    private void logoutUser() {
        try {
            setTxnEvent(getResources().getString(R.string.logout_message), getResources().getString(R.string.fail_tag));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            KotlinCommonUtilityKt.logoutWithClearTask(this,"","","",false);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Shows the message in a plain alert with no dismiss callback, so unlike errorMessageDialog
     * the screen stays open.
     */
    private void serviceNotAvailable(String message) {
        try {
            AlertManagerKt.showAlertDialog(
                    this,
                    "",
                    message
            );
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Phishing dialog callback: closes the dialog, opens the money-transfer screen with both
     * provider extras false, saves key_intent "init" and closes this screen.
     */
    private Unit _lambda$spiceDMTSelected$7(PhisingDialog phisingDialog, Boolean yes) {
        try {
            phisingDialog.dismiss();
            startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", false));
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
            editor.putString("key_intent", "init");
            editor.commit();
            finish();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        return null;
    }

    public static TextView getIvBannerCross(RechargeActivity rechargeActivity) {
        return rechargeActivity.ivBannerCross;
    }

    public static TextView getBtnDigitalId(RechargeActivity rechargeActivity) {
        return rechargeActivity.btnDigitalId;
    }


    public static ArrayList getBbpsSubDivisionModels(RechargeActivity rechargeActivity) {
        return rechargeActivity.bbpsSubDivisionModels;
    }


    public static AlertDialog getAlertDialogMatmService(RechargeActivity rechargeActivity) {
        return rechargeActivity.alertDialogMatmService;
    }

    public static CountDownTimer getCountDownTimer(RechargeActivity rechargeActivity) {
        return rechargeActivity.countDownTimer;
    }

    /**
     * Opens the BBPS category named by crossServiceSubAction when "bbps_enabled" is "Y". It parses
     * the cached category data, takes the id and biller criteria of the first category whose name
     * matches (case ignored), and passes them to CommonUtility.goToView with "dashboard". With no
     * match, both are passed as empty strings. Empty cached data does nothing, and a disabled
     * service shows "bbps_message".
     */
    private void setCrossBBPSOfferActivity(String crossServiceSubAction) {
        try {
            TordaZa.logEvent("RechargeActivity setCrossBBPSOfferActivity called " + crossServiceSubAction);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String crossServiceBbpsAction = "";
        String status = sharedPreferences.getString("bbps_enabled", "");
        if (status != null && status.equalsIgnoreCase("Y")) {
            String categoryResponse = "";
            try {
                categoryResponse = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            if (categoryResponse != null && categoryResponse.length() > 0) {
                BbpsCategoryResponse categoryData = new Gson().fromJson(categoryResponse, BbpsCategoryResponse.class);
                String catId = "";
                // A null or empty sub-action skips the search.
                if (crossServiceSubAction != null && !crossServiceSubAction.isEmpty()) {
                    for (int i = 0; i < categoryData.getCategoryMdm().size(); i++) {
                        String catName = categoryData.getCategoryMdm().get(i).getCatName();
                        if (catName.equalsIgnoreCase(crossServiceSubAction)) {
                            catId = categoryData.getCategoryMdm().get(i).getCatId();
                            crossServiceBbpsAction = categoryData.getCategoryMdm().get(i).getBillerMdmCriteria();
                            break;
                        }
                    }
                }
                spice.mudra.utils.CommonUtility.goToView(crossServiceBbpsAction, catId, crossServiceSubAction, this, "dashboard");
            }
        } else {
            try {
                TordaZa.logEvent("RechargeActivity Service Not Availabe " + crossServiceSubAction);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + crossServiceSubAction + " Not Available", "clicked", "BBPS Service");
            serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(this).getString("bbps_message", ""));
        }
    }

    /**
     * Shows the quick tiles with values from the recent-recharge reply, and hides the dot loader
     * while showing the recent list. Each label is its resource text, a space and the value; for
     * example, the talk-time label is followed by talktime500.
     */
    private void setForVisibility(String operator_str) {
        dot_bar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        tvPopularPlans.setVisibility(View.VISIBLE);
        amount_text.setVisibility(View.VISIBLE);
        tvPlus20.setText(getResources().getString(R.string.rupayy) + ' ' + _text20);
        tvPlus50.setText(getResources().getString(R.string.rupayy) + ' ' + _text50);
        tvPlus100.setText(getResources().getString(R.string.rupayy) + ' ' + _text100);
        tvplus500Full.setText(getString(R.string.talktime) + ' ' + talktime500);
        tvplus1000Full.setText(getString(R.string.talktime) + ' ' + talktime1000);
        tvplus2000Full.setText(getString(R.string.talktime) + ' ' + talktime2000);
        tvplus500data.setText(getString(R.string.data_) + ' ' + dataBenifits500);
        tvplus1000data.setText(getString(R.string.data_) + ' ' + dataBenifits1000);
        tvplus2000data.setText(getString(R.string.data_) + ' ' + dataBenifits2000);
        tvplus500Validity.setText(getString(R.string.validity) + ' ' + validity500);
        tvplus1000Validity.setText(getString(R.string.validity) + ' ' + validity1000);
        tvplus2000Validity.setText(getString(R.string.validity) + ' ' + validity2000);
    }

    /**
     * Shows the splash banner from imgUrl. value is the skip countdown in seconds, value1 the
     * display time in seconds, s the background colour, skip_flag turns on the skip countdown, and
     * skip_word is the cross label. After loading, the cross stays hidden until the skip countdown
     * ends; without skip, the banner hides itself after the display time.
     */
    private void setImageView(String imgUrl, String value, final String value1, String s, String skip_flag, String skip_word) {
        try {
            // Color.parseColor accepts forms such as "#RRGGBB". A bad value throws and is logged,
            // and the background stays as it was.
            outerView.setBackgroundColor(Color.parseColor(s));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        ivBannerCross.setText(skip_word);
        final String skipTimer = value;
        final String splashDisplayTime = value1;
        final String skipStatus = skip_flag;

        // ARGB_8888 keeps the banner's colours; the same placeholder covers empty, loading and
        // failed states.
        options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageForEmptyUri(R.drawable.placeholder_interstitial_banner)
                .showImageOnLoading(R.drawable.placeholder_interstitial_banner)
                .showImageOnFail(R.drawable.placeholder_interstitial_banner)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
        // A failed load drops the banner and shows the form at once; a successful load starts one
        // of two countdowns.
        ImageLoader.getInstance().displayImage(imgUrl, ivImageView, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                try {
                    progressBar.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                try {
                    relImageBanner.setVisibility(View.GONE);
                    rechargeButton.setVisibility(View.VISIBLE);
                    scrollview.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                try {
                    getProgressBar(RechargeActivity.this).setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // The cross is hidden on load; only the end of the skip countdown brings it
                    // back.
                    getIvBannerCross(RechargeActivity.this).setVisibility(View.GONE);
                    // Skip flag "Y": count down skipTimer seconds while showing "You can skip in N
                    // seconds", where N is milliseconds left / 1000 rounded down, then show the
                    // cross. The banner then stays until the cross is tapped. This countdown is
                    // not kept in countDownTimer.
                    if (skipStatus.equalsIgnoreCase("Y")) {
                        new android.os.CountDownTimer(Integer.parseInt(skipTimer) * 1000L, 1000L) {
                            public void onTick(long millisUntilFinished) {
                                try {
                                    getSkipText(RechargeActivity.this).setVisibility(View.VISIBLE);
                                    getSkipText(RechargeActivity.this).setText("You can skip in " + millisUntilFinished / 1000 + " seconds");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                            public void onFinish() {
                                try {
                                    getSkipText(RechargeActivity.this).setVisibility(View.GONE);
                                    getIvBannerCross(RechargeActivity.this).setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }.start();

                    } else {
                        try {
                            // No skip: hide the banner after splashDisplayTime seconds. This timer
                            // is stored with setCountDownTimer so the cross listener can cancel
                            // it. A non-numeric time throws and is logged, and the banner stays
                            // up.
                            setCountDownTimer(RechargeActivity.this, new CountDownTimer(Integer.parseInt(splashDisplayTime) * 1000L, 1000L) {
                                public void onTick(long millisUntilFinished) {

                                }

                                public void onFinish() {
                                    getRelImageBanner(RechargeActivity.this).setVisibility(View.GONE);
                                    getRechargeButton(RechargeActivity.this).setVisibility(View.VISIBLE);
                                    getScrollview(RechargeActivity.this).setVisibility(View.VISIBLE);
                                }
                            }.start());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * Publishes a "Recharge Txn" event with the reason, the status and the current operator text;
     * the amount field is always 0. A success or fail status first marks the recharge campaign.
     */
    private void setTxnEvent(String reason_, String status_) {
        try {
            if (status_.equalsIgnoreCase(getResources().getString(R.string.success_tag)) || status_.equalsIgnoreCase(getResources().getString(R.string.fail_tag))) {
                KotlinCommonUtilityKt.markTransactionCampaign(this, "Recharge");
            }

            PubsubReqestModel pubsubReqestModel = new PubsubReqestModel("Recharge Txn", "Processed", getClass().getSimpleName(), reason_, "", 0f, status_, edt_operator.getText().toString());
            MudraApplication.setEventView(pubsubReqestModel);
            try {
                TordaZa.logEvent("Recharge Txn " + status_);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens money transfer when "dmt_enabled" is "Y": directly, or behind the phishing dialog when
     * its flag is "Y". Otherwise it shows "dmt_message".
     */
    private void spiceDMTSelected() {
        try {
            String dmtStatus = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_enabled", "");

            String dmtEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_enabled", "");
            if (dmtEnabled != null && dmtEnabled.equalsIgnoreCase("Y")) {


                // When the phishing flag is "Y", the money-transfer screen is not opened here; the
                // decision is passed to _lambda$spiceDMTSelected$7.
                String status = PreferenceManager.getDefaultSharedPreferences(mContext).getString("phishing_flag#$#", "");
                if (status.equalsIgnoreCase("Y")) {
                    try {
                        PhisingDialog phisingDialog = new PhisingDialog(mContext);
                        phisingDialog.show();
                        phisingDialog.setCallback(isConfirmed -> _lambda$spiceDMTSelected$7(phisingDialog, isConfirmed));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {


                    // Direct path: DMT_SELECTED 1 with both provider extras false. key_intent is
                    // saved as "init" and the screen closes.
                    startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").
                            putExtra("selectedItem", 0).
                            putExtra("FINO", false).
                            putExtra("IBL", false).
                            putExtra("DMT_SELECTED", 1));
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                    finish();
                }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DMT service not available", "clicked", "DMT Service");

                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_message", ""));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Saves key_intent "init" and closes this screen. It starts no activity itself, so the user
     * lands on whatever screen lies below.
     */
    private void startDrawerActivity() {
        try {
            TordaZa.logEvent("startDrawerActivity called");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            pref.edit().putString("key_intent", "init").commit();
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public static Context getContext(RechargeActivity clazz) {
        return clazz.mContext;
    }

    public static BillerMdmItem getDTL(RechargeActivity clazz) {
        return clazz.mDTL;
    }

    public static String getPaymentMode(RechargeActivity clazz) {
        return clazz.mPaymentMode;
    }

    /**
     * Plays the voice confirmation only when the general voice flag, the recharge voice flag and
     * the recharge voice preference are all "Y".
     */
    private void voiceConfirmation(String amount, String status) {
        try {
            if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_FLAG, "") != null && PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_FLAG, "").equalsIgnoreCase("Y")) {
                if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_RECHARGE_FLAG, "") != null && PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_RECHARGE_FLAG, "").equalsIgnoreCase("Y")) {
                    if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.RECHARGE_VOICE_FLAG, "").equalsIgnoreCase("Y")) {
                        getVoiceConfirmationData(amount, status);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * ScanQrCodeDialog callback for recharging a number other than the digital ID's own. It sets
     * isAnotherNumber so the recharge also stores the number. It then empties and unlocks the
     * number and operator fields, clears the operator and circle ids, hides recents, plans and
     * recharge types, and shows the clear-digital-ID link.
     */
    @Override
    public void addAnotherNumber() {
        isAnotherNumber = true;
        try {
            MudraApplication.setGoogleEventConsumer("Recharge Digital ID other number", "clicked", "Recharge Digital Id other number");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            mobileNumberInstantAutoCompleteView.setText("");
            mobileNumberInstantAutoCompleteView.setEnabled(true);
            mobileNumberInstantAutoCompleteView.setClickable(true);
            edt_operator.setClickable(true);
            edt_operator.setEnabled(true);
            recyclerView.setVisibility(View.GONE);
            tvRecent.setVisibility(View.GONE);
            editText1.setVisibility(View.GONE);
            tvPopularPlans.setVisibility(View.GONE);
            amount_text.setVisibility(View.GONE);
            operatorID = "";
            circleID = "";
            edt_operator.setText("");
            radioGroup.setVisibility(View.GONE);
            tvClearDigitalId.setVisibility(View.VISIBLE);
            btnDigitalId.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public static ProgressBar getProgressBar(RechargeActivity clazz) {
        return clazz.progressBar;
    }

    public static Button getRechargeButton(RechargeActivity clazz) {
        return clazz.rechargeButton;
    }

    public static RelativeLayout getRelImageBanner(RechargeActivity clazz) {
        return clazz.relImageBanner;
    }

    public static NestedScrollView getScrollview(RechargeActivity clazz) {
        return clazz.scrollview;
    }

    /**
     * Handles taps on the amount field or plans link by choosing a plan lookup. With no operator,
     * it asks for one. A BBPS biller with MANDATORY or OPTIONAL fetch plan and SINGLE response
     * fetches plans; CONDITIONAL with SELECTIVE validates the inputs first; other BBPS
     * combinations do nothing. A non-BBPS biller (flag missing or not "Y") validates the rows and
     * loads the common plan list.
     */
    public void amountClicked() {
        try {
            if (edt_operator.getText().toString().equals("")) {
                snackbar = Snackbar.make(coordinatorLayout, "Please select operator", Snackbar.LENGTH_LONG);
                snackbar.show();
            } else {
                if (mDTL.isBBPS() != null && mDTL.isBBPS().equalsIgnoreCase("Y")) {
                    if (mDTL.getFetchPlanMdm() != null && (mDTL.getFetchPlanMdm().equalsIgnoreCase("MANDATORY") || mDTL.getFetchPlanMdm().equalsIgnoreCase("OPTIONAL")) && mDTL.getBillerResponseType() != null && mDTL.getBillerResponseType().equalsIgnoreCase("SINGLE")) {
                        /*fetch plan*/
                        fetchPlanNew();

                    } else if (mDTL.getFetchPlanMdm() != null && mDTL.getFetchPlanMdm().equalsIgnoreCase("CONDITIONAL") && mDTL.getBillerResponseType() != null && mDTL.getBillerResponseType().equalsIgnoreCase("SELECTIVE")) {

                        /*validate fetch plan*/
                        try {
                            TordaZa.logEvent("Fetch Validate Plan Called");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // Type 3 validation runs first. It also sets mobileNumber, which is put
                        // into the request a few lines below as customerMobileNo.
                        JSONArray inputParams = getValuesFromEditTextDynamic(3);
                        if (inputParams == null) return;
                        HashMap<String, Object> map = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(this);
                        map.put("token", spice.mudra.utils.CommonUtility.getAuth());
                        map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                        map.put("billerId", mDTL.getBillerId());
                        map.put("billerName", mDTL.getBillerName());
                        map.put("responseType", mDTL.getBillerResponseType());
                        map.put("customerMobileNo", mobileNumber);
                        map.put("billCategory", mDTL.getCatId());
                        map.put("billValidationSupported", mDTL.getBillValidationSupported());
                        map.put("billerParam", inputParams);
                        try {
                            // The request is also logged to TordaZa; a failure there is only
                            // recorded and does not stop the network call.
                            KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_PLAN_BBPS_VALIDATION, "RechargeActivity",
                                    "NEW_VALIDATE_PLAN",
                                    "POST", map.toString(), "NEW_VALIDATDE_PLAN_API");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // The RESULT_FETCH_PLAN_VALIDATION_BBPS_API branch handles the reply: it
                        // stores valRefId, shows the tariff link and opens the plan screen under
                        // request code 101.
                        AEPSNetworkRequestClass aepsnrc = new AEPSNetworkRequestClass(this, this);
                        aepsnrc.makePostRequestObjetMapWithoutHeader(Constants.FETCH_PLAN_BBPS_VALIDATION, true, map, Constants.RESULT_FETCH_PLAN_VALIDATION_BBPS_API, "");
                    }

                } else {
                    // Non-BBPS: the type 1 run validates the rows and sets the mobileNumber and
                    // circleID that hitCommonPlanApi sends. Its array itself is not used.
                    JSONArray inputParams = getValuesFromEditTextDynamic(1);
                    if (inputParams == null) return;
                    hitCommonPlanApi();
                }


            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Finds the cached biller named operator_str and sets up the recharge-type radios for it.
     * Names are compared case-insensitively after underscores become spaces, and operator_str
     * itself is rewritten in that form. With several matches the last one wins; with none,
     * selectedDTL keeps its earlier value. The amount field is cleared and made focusable.
     */
    public void check_OperatorPlan() {
        try {
            amount_edit.setText("");
            for (int i = 0; i < dtls.size(); i++) {
                BillerMdmItem operatorDTL = dtls.get(i);
                String planOperator = operatorDTL.getBillerName();
                planOperator = planOperator.replace("_", " ");
                if (operator_str != null && operator_str.length() > 0) {
                    operator_str = operator_str.replace("_", " ");
                }
                if (planOperator.equalsIgnoreCase(operator_str)) {
                    selectedDTL = dtls.get(i);
                    billerImage = selectedDTL.getBillerIcon();
                }
            }


            amount_edit.setFocusable(true);
            amount_edit.setFocusableInTouchMode(true);
            try {
                if (selectedDTL != null) {
                    String rechargeType = selectedDTL.getRechargeTypes();
                    billerImage = selectedDTL.getBillerIcon();
                    // Recharge types "A|B" show the radio group, labelled with the first two
                    // parts. A value without a pipe leaves the group as it was, and an empty or
                    // null value hides it. For example, "Top Up|Special" labels the buttons "  Top
                    // Up" and "  Special".
                    if (rechargeType != null && rechargeType.length() > 0) {
                        String[] rechargeTypes;
                        if (rechargeType.contains("|")) {
                            rechargeTypes = rechargeType.split("\\|");
                            radioGroup.setVisibility(View.VISIBLE);
                            topFlexiRadioButton.setText("  " + rechargeTypes[0]);
                            specialRechargeRadioButton.setText("  " + rechargeTypes[1]);
                        }
                    } else {
                        radioGroup.setVisibility(View.GONE);
                    }


                }
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Locks or unlocks typing into the amount field. When locked, the field takes no focus, so a
     * tap only fires its click listener, which runs amountClicked; the amount then comes from a
     * plan picker.
     */
    public void enableDesableEditText(boolean enabled) {
        try {
            if (enabled) {
                amount_edit.setFocusable(true);
                amount_edit.setFocusableInTouchMode(true);
                amount_edit.setCursorVisible(true);
            } else {
                amount_edit.setFocusable(false);
                amount_edit.setFocusableInTouchMode(false);
                amount_edit.setCursorVisible(false);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fetches BBPS plans for mDTL. Rows are collected as type 2 filters; a null result means a
     * check failed and its snackbar is already showing. The RESULT_FETCH_PLAN_BBPS_API reply opens
     * FetchPlanBbpsActivity under request code 101, and its result fills the amount and plan ids.
     */
    public void fetchPlanNew() {

        try {
            TordaZa.logEvent("Fetch New Plan Called");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        JSONArray jsonBillParam = getValuesFromEditTextDynamic(2);
        if (jsonBillParam == null){
            return;
        }
        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(this);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        params.put("billerId", mDTL.getBillerId());
        params.put("catId", mDTL.getCatId());
        params.put("filters", jsonBillParam);

        AEPSNetworkRequestClass objAEPSNetworkRequestClass = new AEPSNetworkRequestClass(this, this);
        params.toString();

        try {
            KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_PLAN_BBPS + "APP/" + PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""),"RechargeActivity", "NEW_FETCH_PLAN","POST",params.toString(),"NEW_FETCH_PLAN_API");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The URL is FETCH_PLAN_BBPS + "APP/" + the stored client id.
        objAEPSNetworkRequestClass.makePostRequestObjetMap(Constants.FETCH_PLAN_BBPS + "APP/" + PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""),
                true, params, Constants.RESULT_FETCH_PLAN_BBPS_API, "");
    }

    /**
     * Converts dp to pixels and truncates: 5 dp at density 2.75 gives 13.75, which is returned as
     * 13.
     */
    public int getDimensions(int input) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, input, getResources().getDisplayMetrics());
    }
    /**
     * Requests micro-ATM settings (mode "APP", service "MATM") with the stored client id. The
     * onResult branch for the result code passed here stores provider settings and opens the
     * micro-ATM flow. The banner's MATM action calls this.
     */
    public void getFinoCredentials() {
        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            params.put("mode", "APP");
            params.put("service", "MATM");

            AEPSNetworkRequestClass objAEPSNetworkRequestClass = new AEPSNetworkRequestClass(this, mContext);
            objAEPSNetworkRequestClass.makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "initApp", true, params, Constants.FETCH_FINO_DATA, "");



        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
    /**
     * Logs the tap and runs fetchPlanNew. The tariff-plan link that calls this appears only after
     * a successful plan validation and is hidden again on each operator selection.
     */
    public void getTerrifPlans() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"-Get terrif Plans", "Clicked", "Get terrif Plans");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            fetchPlanNew();
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Loads the plan list for non-BBPS billers using operatorID, circleID and mobileNumber, so
     * callers run row validation first to fill those. The reply is saved to a private file, and
     * NewTariffPlansActivity opens under request code 101.
     */
    public void hitCommonPlanApi() {

        try {
            TordaZa.logEvent("Fetch Common Plan Called");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(this);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        params.put("operatorId", operatorID);
        params.put("circleId", circleID);
        params.put("mobileNo", mobileNumber);

        params.toString();

        try {
            KotlinCommonUtilityKt.userExApiRequest(Constants.FETCH_PREPAID_PLANS_REQUEST_API,"RechargeActivity", "COMMON_PLAN_API","POST",params.toString(),"NORMAL_PLAN_API");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        AEPSNetworkRequestClass objAEPSNetworkRequestClass = new AEPSNetworkRequestClass(this, this);
        objAEPSNetworkRequestClass.makePostRequestObjetMap(Constants.FETCH_PREPAID_PLANS_REQUEST_API, true, params, Constants.RESULT_FETCH_PREPAID_PLANS_REQUEST_API, "");
    }
    /**
     * Submits a BBPS quick pay after type 1 validation. The amount comes from the field, and
     * valRefId from plan validation (null if none ran). planDtls carries jioPlanID as type and
     * planID as Id, and the fee fields are fixed at "N" and "0.0". A successful reply stores
     * rudf1, shows the progress overlay and starts status polling.
     */
    public void hitQuickPay() {

        try {
            TordaZa.logEvent("RechargeActivity hitQuickPay Called");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        JSONArray jsonBillParam = getValuesFromEditTextDynamic(1);
        if (jsonBillParam == null){
            return;
        }

        HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(this);
        params.put("token", CommonUtility.getAuth());
        params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
        params.put("customerMobileNo", mobileNumber);
        params.put("billerName", mDTL.getBillerName());
        params.put("mobileOperator", "");
        params.put("billerParam", jsonBillParam);
        params.put("billAmount", amount_edit.getText().toString());
        params.put("responseType", "SYNC");
        params.put("tagSelectedValue", "");
        params.put("billResponseTagFlag", "false");
        params.put("billCategory", mDTL.getCatId());
        params.put("billerId", mDTL.getBillerId());
        params.put("valRefId", valRefId);
        params.put("billValidationSupported", mDTL.getBillValidationSupported());
        params.put("paymentMode", mPaymentMode);
        params.put("ccfTransFlag", "N");
        params.put("custConvFee", "0.0");
        params.put("tagSelected", "");
        params.put("requestType", "Quick Pay");

        JSONObject planObject = new JSONObject();

        try {
            planObject.put("type", jioPlanID);
            planObject.put("Id", planID);
            params.put("planDtls", planObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.toString();
        try {
            KotlinCommonUtilityKt.userExApiRequest(Constants.QUICKI_PAY_NEW_URL,"RechargeActivity", "Quick Pay","POST",params.toString(),"Quick_Pay_API");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        AEPSNetworkRequestClass objAEPSNetworkRequestClass = new AEPSNetworkRequestClass(this, this);
        objAEPSNetworkRequestClass.makePostRequestObjetMap(Constants.QUICKI_PAY_NEW_URL, true, params, Constants.RESULT_QUICK_PAY_BILL_REQUEST_API, "");
    }
    /**
     * Submits the recharge with a coupon code. A quick-pay biller (hitRechargeApiType 2) goes to
     * hitQuickPay and the coupon is not sent. Otherwise, when isAnotherNumber is set, an ADD
     * request first stores the number, operator and circle under the scanned digital ID; then the
     * direct recharge request is built and sent.
     */
    public void hitRechargeService(String mCouponCode) {

        try {
            TordaZa.logEvent("RechargeActivity hit Recharge Service Called");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try{
            if (hitRechargeApiType == 2) {
                hitQuickPay();
                return;
            }

            if (isAnotherNumber){

                // The ADD request goes to DIGITALID_URL with the digital id as a query parameter
                // and headers from getCustomHeaderParams.
                String url = Constants.DIGITALID_URL+"?digitalId="+digitalId;

                HashMap<String, String> params = CommonUtility.getCustomHeaderParams(this);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type","recharge");
                jsonObject.put("action","ADD");

                JSONObject recharge = new JSONObject();
                recharge.put("alias","");
                recharge.put("operatorId",operatorID);
                recharge.put("mobileNumber",mobileNumberInstantAutoCompleteView.getText().toString());
                recharge.put("circleId",circleID);
                jsonObject.put("recharge",recharge);


                AEPSNetworkRequestClass objAEPSNetworkRequestClass = new AEPSNetworkRequestClass(this, mContext);
                objAEPSNetworkRequestClass.makePostRequestJsonHeader(params,url,false,jsonObject,"ADD_MOBILE_DIGITAL","");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String amount = edt_operator.getText().toString();

            try {
                TordaZa.logEvent("NonBBPSBillPaymentActivity Recharge Called");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            // custMobileNo is read here, before the validation further down, so it carries
            // mobileNumber as it stood when this method began.
            params.put("custMobileNo", mobileNumber);
            params.put("senderNo", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""));
            // Without a biller, the payment mode, operator, service code and category are left
            // out.
            if (mDTL != null) {
                params.put("paymentMode", mPaymentMode);
                params.put("operator", mDTL.getBillerName());
                params.put("serviceCode", mDTL.getServiceCode());
                params.put("category", mDTL.getCatId());
            }
            params.put("amount", amount_edit.getText().toString());

            // When the recharge-type radios are visible, the checked button's trimmed label is
            // sent as both operatorPlan and rechargeType; otherwise both are empty.
            if (radioGroup.getVisibility() == View.VISIBLE)
                params.put("operatorPlan", ((RadioButton) findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString().trim());
            else
                params.put("operatorPlan", "");

            params.put("circleId", circleID);
            params.put("planId", planID);

            if (radioGroup.getVisibility() == View.VISIBLE)
                params.put("rechargeType", ((RadioButton) findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString().trim());
            else
                params.put("rechargeType", "");

            // Validation runs after the ADD request above has already gone out, so a null here
            // stops only the recharge.
            JSONArray jsonBillParam = getValuesFromEditTextDynamic(1);
            if (jsonBillParam == null) {
                return;
            }
            params.put("billerParam", jsonBillParam);
            params.put("requestType", "Recharge");
            params.put("couponCode", mCouponCode);
            params.put("digitalId",digitalId);
            params.toString();
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.NON_BBPS_RECHARGE_REQUEST_API,"RechargeActivity", "NON_BBPS_RECHARGE","POST",params.toString(),"NON_BBPS_RECHARGE_API");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            AEPSNetworkRequestClass objAEPSNetworkRequestClass = new AEPSNetworkRequestClass(this, this);
            // The RESULT_NON_BBPS_RECHARGE_REQUEST_API branch of onResult handles the reply.
            objAEPSNetworkRequestClass.makePostRequestObjetMap(Constants.NON_BBPS_RECHARGE_REQUEST_API, true, params, Constants.RESULT_NON_BBPS_RECHARGE_REQUEST_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 2 operator picker, 508 autofill picker, 187 digital-ID intro page, 101
        // plan screens, 1001 reset, 10001 second tariff screen, 49374 barcode scan.
        switch (requestCode) {
            // operator selection
            case 2:
                // The operator picker reports success with result code 2, not RESULT_OK. Its
                // "operator" extra is a JSON BillerMdmItem that onOperatorSelect parses.
                if (resultCode == 2) {
                    try {
                        String oprator = data.getStringExtra("operator");
                        String circleID = data.getStringExtra("circleID");
                        onOperatorSelect(oprator, circleID);
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                }
                break;
            // circle selection
            case 508:
                try {
                    // Any result code is accepted, and a missing "circle" extra changes nothing.
                    // The text written is a suggestion string, which validation later matches
                    // against the suggestion list.
                    if (data != null) {

                        if (data.getStringExtra("circle") != null) {
                            String circle = data.getStringExtra("circle");
                            if (mAutoCompleteTextView != null) {
                                mAutoCompleteTextView.setText(circle);
                            }
                            try {
                                TordaZa.logEvent(circle + " Circle Selected Item");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            // start scanning the customer's digital id
            case 187:

                // When the intro page returns RESULT_OK, the scanner starts with the same settings
                // as the digital-ID button.
                if (resultCode == RESULT_OK) {

                    try {

                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "Recharge Digital Id clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        IntentIntegrator integrator = new IntentIntegrator(this);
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

            // pick plan
            case 101:
                // The plan screens opened with 101 return here. selectedAmount fills the amount,
                // selectedPlan becomes jioPlanID and planId becomes planID; a missing extra gives
                // null. The cursor moves to the end of the amount.
                if (resultCode == RESULT_OK) {
                    try {
                        amount_edit.setText(data.getExtras().getString("selectedAmount"));
                        jioPlanID = data.getExtras().getString("selectedPlan");
                        planID = data.getExtras().getString("planId");
                        try {
                            amount_edit.setSelection(amount_edit.getText().toString().length());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            TordaZa.logEvent("Recharge Activity onActivityResult Amount "+amount_edit.getText().toString());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Pick Plan Result", "Clicked", "Pick Plan Result");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;

            case 1001:
                try {
                    // Clears the operator, hides recharge types, and empties the amount and
                    // customer id.
                    edt_operator.setText("");
                    radioGroup.setVisibility(View.GONE);
                    amount_edit.setText("");
                    customerId.setText("");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            // jio plan
            case 10001:

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- JIO Pick Plan Result", "Clicked", "Pick Plan Result");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // This screen returns selectedID as the plan type plus an amount; planID keeps its
                // earlier value.
                if (resultCode == RESULT_OK) {
                    try {
                        jioPlanID = data.getExtras().getString("selectedID");
                        amount_edit.setText(data.getExtras().getString("selectedAmount"));
                        try {
                            amount_edit.setSelection(amount_edit.getText().toString().length());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                break;

            // scan result
            case 49374:
                try {
                    // 49374 is the request code IntentIntegrator uses for its scans. CODE_128
                    // content is only shown in a toast. A QR code is decrypted and passed to
                    // processScannedData; a decryption failure shows the invalid-QR error, which
                    // closes the screen. Other formats and empty content show "Scan Cancelled".
                    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (result != null) {
                        String contents = result.getContents();
                        String format = result.getFormatName();
                        if (contents !=null && !contents.isEmpty()) {

                            if (format != null) {

                                if (format.equalsIgnoreCase("CODE_128")) {
                                    Toast.makeText(this, contents, Toast.LENGTH_SHORT).show();
                                } else if (format.equalsIgnoreCase("QR_CODE")) {

                                    try {
                                        String result1 = CommonUtility.decryptString(contents);

                                        processScannedData(result1);
                                    } catch (Exception e) {
                                        errorMessageDialog(getString(R.string.invalid_qr_code));
                                        return;
                                    }

                                } else {
                                    Toast.makeText(this, "Scan Cancelled", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(this, "Scan Cancelled", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;
        }
    }

    @Override
    public void onAddaPollItemClickListener(int position) {
        // Redraws the campaign banner when "campaignFlag" is "Y".
        if ("Y".equals(pref.getString("campaignFlag","N"))) {
            try {
                KotlinCommonUtilityKt.preCampaignBanner("bbps_prepaid_offer",this.getClass().getSimpleName(),mContext,"Recharge prepaid",offerServices,serviceOfferOne,offerTxtOne,offerKnowMore,serviceOfferTwo,offerTxtTwo,offerKnowMoreTwo,this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            TordaZa.logEvent("Recharge onBackPressed Called");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        // Runs the default back handling first, then saves key_intent "init" through
        // startDrawerActivity.
        super.onBackPressed();
        startDrawerActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rechargeButton:
                try {
                    TordaZa.logEvent("RechargeActivity Button Clicked");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Recharge button clicked ", "clicked", "Recharge button clicked");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                try {
                    // The operator text is "Name - Circle" when it was filled from the
                    // last-prepaid reply. Only the part before the first dash, trimmed, is used as
                    // the biller name, so "OpX - CircleY" gives "OpX".
                    String temp = edt_operator.getText().toString();
                    if (temp.contains("-")) {
                        temp = temp.split("-")[0];
                        temp = temp.trim();
                    }
                    // Checks run in order and stop at the first failure: operator chosen, rows
                    // valid (type 1, which also sets mobileNumber), amount not empty, amount not
                    // starting with "0". So "0" and "050" are refused while "50" passes.
                    if (temp.equals("")) {
                        snackbar = Snackbar
                                .make(coordinatorLayout, "Please select operator", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    } else if (getValuesFromEditTextDynamic(1) == null) {
                        return;
                    } else if (amount_edit.getText().toString().equals("")) {
                        snackbar = Snackbar
                                .make(coordinatorLayout, getString(R.string.please_enter_amount), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    } else if (amount_edit.getText().toString().startsWith("0")) {
                        snackbar = Snackbar
                                .make(coordinatorLayout, getString(R.string.enter_valid_amount), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    } else {

                        try {
                            spice.mudra.utils.CommonUtility.hideKeyboard(this);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            TordaZa.logEvent("RechargeActivity RechargeTransactionConfirmationDialog Called");
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        // All checks passed: the confirmation dialog gets the biller name, icon
                        // and amount, and mobileNumber goes into both customermobile and
                        // mParamaterValue.
                        RechargeTransactionConfirmationDialog rechargeTransactionConfirmationDialog
                                = new RechargeTransactionConfirmationDialog();
                        Bundle mBundle = new Bundle();
                        mBundle.putString("billerName", temp);
                        mBundle.putString("billerImage", billerImage);
                        mBundle.putString("amountRecharge", amount_edit.getText().toString());
                        mBundle.putString("customermobile", mobileNumber);
                        mBundle.putString("mParamaterValue", mobileNumber);

                        rechargeTransactionConfirmationDialog.setArguments(mBundle);

                        // Shown on the support fragment manager with tag "RechargeActivity".
                        rechargeTransactionConfirmationDialog.show(getSupportFragmentManager(), "RechargeActivity");
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case R.id.tvClearDigitalId:
                try {
                    TordaZa.logEvent("RechargeActivity Digital Id Cleared Clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    try {
                        MudraApplication.setGoogleEventConsumer("Recharge Digital Id Cleared", "clicked", "Recharge Digital Id Cleared");
                    } catch (Exception e) {Crashlytics.logException(e);
                    }

                    // Clearing the digital ID drops the link to it, re-enables operator choice,
                    // hides recents, plans and recharge types, and empties the operator text.
                    isAnotherNumber = false;
                    digitalId = "";
                    tvClearDigitalId.setVisibility(View.GONE);
                    btnDigitalId.setVisibility(View.VISIBLE);
                    edt_operator.setClickable(true);
                    edt_operator.setEnabled(true);
                    isApiTriggered = false;
                    recyclerView.setVisibility(View.GONE);
                    tvRecent.setVisibility(View.GONE);
                    editText1.setVisibility(View.GONE);
                    tvPopularPlans.setVisibility(View.GONE);
                    amount_text.setVisibility(View.GONE);
                    edt_operator.setText("");
                    radioGroup.setVisibility(View.GONE);


                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                break;

            case R.id.tvDigitalTd:
                try {
                    TordaZa.logEvent("RechargeActivity Digital Id Button Clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }

                try {
                    try {
                        MudraApplication.setGoogleEventConsumer("Recharge Digital Id Button clicked", "clicked", "Recharge Digital Id clicked");
                    } catch (Exception e) {Crashlytics.logException(e);
                    }

                    // Show the digital ID intro page until it has been opened the configured number of times
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.rechargeDigitalIntroVisibilty, "").equalsIgnoreCase("Y")) {
                        // Example: limit "3" and clicked "1" save the count as 2 and open the
                        // intro page; once clicked reaches 3, the scanner opens directly. The
                        // intro returns through request code 187. A non-numeric count throws, and
                        // the outer catch drops the tap.
                        String counterLimit = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.rechargeDigitalIntroCounter, "0");
                        String counterClicked = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.rechargeDigitalIntroCounterClicked, "0");
                        if (Integer.parseInt(counterClicked) < Integer.parseInt(counterLimit)) {
                            int clickedCounter = Integer.parseInt(counterClicked);
                            ++clickedCounter;
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.rechargeDigitalIntroCounterClicked, String.valueOf(clickedCounter)).commit();
                            Intent intentWeb = new Intent(mContext, WebViewActivity.class);
                            // The intro page gets the stored link, an empty title, a hidden
                            // toolbar and service "recharge".
                            intentWeb.putExtra("url", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.rechargeDigitalIntroLink, ""));
                            intentWeb.putExtra("title", "");
                            intentWeb.putExtra("hideWebToolbar", true);
                            intentWeb.putExtra("serviceSelected", "recharge");
                            startActivityForResult(intentWeb, 187);
                            return;
                        }
                    }

                    try {
                        TordaZa.logEvent("RechargeActivity Digital Id Clicked");
                    } catch (Exception ex) {Crashlytics.logException(ex);
                    }
                    try {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "Recharge Digital Id clicked");
                        } catch (Exception e) {Crashlytics.logException(e);
                        }

                        // Scanner settings: every barcode format, ScanQrCodeActivity as the
                        // capture screen, orientation locked, camera 0. The result returns through
                        // onActivityResult.
                        IntentIntegrator integrator = new IntentIntegrator(this);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt("Scan Customer's Digital ID");
                        integrator.setCaptureActivity(ScanQrCodeActivity.class);
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);
                        integrator.initiateScan();

                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case R.id.operator:
                try {
                    TordaZa.logEvent("RechargeActivity Operator Clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Recharge operator clicked ", "clicked", "Recharge operator clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    // The operator list opens with "PREPAID" under request code 2 and answers with
                    // result code 2.
                    Intent intent = new Intent(RechargeActivity.this, PrepaidOperatorsFragment.class);
                    intent.putExtra("operator", "PREPAID");
                    startActivityForResult(intent, 2);
                } catch (Exception ex) {
                    try {
                        Crashlytics.logException(ex);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;

            case R.id.terrifPlan:
                try {
                    TordaZa.logEvent("RechargeActivity Terrif Plan Clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + " TerrifPlans button clicked ", "clicked", "TerrifPlans button clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    // Offline shows the no-internet alert; with no operator chosen, a snackbar
                    // asks for one; otherwise plans are fetched.
                    if (CheckInternetConnection.haveNetworkConnection(RechargeActivity.this)) {
                        if (edt_operator.getText().toString().equals("")) {
                            snackbar = Snackbar
                                    .make(coordinatorLayout, "Please select operator", Snackbar.LENGTH_LONG);
                            snackbar.show();
                        } else {
                            getTerrifPlans();
                        }
                    } else {
                        AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.no_internet_message));
                    }
                } catch (Exception e) {Crashlytics.logException(e);
                }
                break;
            case R.id.back_arrow:
                try {
                    TordaZa.logEvent("back_arrow Clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    startDrawerActivity();
                } catch (Exception e) {Crashlytics.logException(e);
                }
                break;

            case R.id.amount_edit:
            case R.id.textViewPlans:
                try {
                    TordaZa.logEvent("Amount Clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    // The return after the analytics skips the shared break; a failure is logged
                    // and falls through to break.
                    amountClicked();
                    MudraApplication.setEventView(new PubsubReqestModel("Recharge- Plan selected",
                            "Clicked", getClass().getSimpleName()));
                    TordaZa.logEvent("Recharge- Plan selected");
                    return;
                } catch (Exception e) {Crashlytics.logException(e);
                }
                break;

            case R.id.layout_1:
                try {
                    TordaZa.logEvent("RechargeActivity Layout1 Clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Quick Plan 1", "Clicked", "Quick Plan 1");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    // Quick tile 1 copies its amount into the field and its plan code and plan id
                    // into jioPlanID and planID. Tiles 2 and 3 do the same with their own values.
                    amount_edit.setText(_text20);
                    amount_edit.setSelection(amount_edit.getText().length());
                    jioPlanID = planCode20;
                    planID = planId20;
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                break;

            case R.id.layout_2:
                try {
                    TordaZa.logEvent("RechargeActivity Layout2 Clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Quick Plan 2", "Clicked", "Quick Plan 2");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    amount_edit.setText(_text50);
                    amount_edit.setSelection(amount_edit.getText().length());
                    jioPlanID = planCode50;
                    planID = planId50;
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                break;

            case R.id.layout_3:
                try {
                    TordaZa.logEvent("RechargeActivity Layout3 Clicked");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Quick Plan 3", "Clicked", "Quick Plan 3");
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                try {
                    amount_edit.setText(_text100);
                    amount_edit.setSelection(amount_edit.getText().length());
                    jioPlanID = planCode100;
                    planID = planId100;
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                break;

            case R.id.tvHowToUse:
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Recharge Video", "clicked", "Recharge Video");
                    MudraApplication.setEventView(new PubsubReqestModel("Recharge- Help", "Clicked", getClass().getSimpleName()));
                    TordaZa.logEvent("Recharge- Help");
                } catch (Exception e) {Crashlytics.logException(e);
                }
                try {
                    Intent video = new Intent(RechargeActivity.this, HelpVideoActivity.class);
                    video.putExtra("service", "recharge");
                    startActivity(video);
                } catch (Exception ex) {Crashlytics.logException(ex);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets up the views, loads cached biller data and poll delays, then decides whether the
        // splash banner covers the form.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        mContext = this;
        try {
            MudraApplication.setScreenName(RechargeActivity.this, RechargeActivity.class.getSimpleName(), RechargeActivity.class.getSimpleName());

            // Records the time this screen opened under "service_land_time".
            PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putLong("service_land_time", System.currentTimeMillis()).apply();

            MudraApplication.setEventView(new PubsubReqestModel("Recharge- Landed","Clicked",getClass().getSimpleName()));

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            TordaZa.logEvent("Recharge Activity Landed");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        dotProgressbar = findViewById(R.id.dotProgressbar);
        ivImageView = findViewById(R.id.ivImageView);
        ivBannerCross = findViewById(R.id.ivBannerCross);
        skipText = findViewById(R.id.skipText);
        offerKnowMore = findViewById(R.id.offerKnowMore);
        offerKnowMoreTwo = findViewById(R.id.offerKnowMoreTwo);
        tvHowToUse = findViewById(R.id.tvHowToUse);
        tvPopularPlans = findViewById(R.id.tvPopularPlans);
        tvPaymentMode = findViewById(R.id.tvPaymentMode);
        editText1 = findViewById(R.id.editText1);
        relImageBanner = findViewById(R.id.relImageBanner);
        scrollview = findViewById(R.id.scrollview);
        progressBar = findViewById(R.id.progressBar1);
        recyclerView = findViewById(R.id.recyclerView);
        outerView = findViewById(R.id.outerView);
        innerView = findViewById(R.id.innerView);
        amount_text = findViewById(R.id.amount_text);
        rlCrossService = findViewById(R.id.rlCrossService);
        txtCrossService = findViewById(R.id.txtCrossService);
        btnNext = findViewById(R.id.btnNext);
        btnDigitalId = findViewById(R.id.tvDigitalTd);
        textViewPlans = findViewById(R.id.textViewPlans);

        mainLinearView = findViewById(R.id.main_recharge_operator);
        bbps_lo = findViewById(R.id.bbps_lo);
        payment_layout = findViewById(R.id.payment_layout);
        tvCust = findViewById(R.id.tvCust);

        String digital_id = PreferenceManager.getDefaultSharedPreferences(this).getString("DIGI_ID_RCH_FLAG", "");
        // When the digital-ID flag is "Y", the scan button and its label show. 500 ms later the
        // coach mark appears unless "RECHARGE_DIGITAL_COACH_MARKS" is already "true";
        // showDigitalCoachMark sets that flag, so the mark appears only once.
        if (digital_id != null && digital_id.equalsIgnoreCase("Y")) {
            btnDigitalId.setVisibility(View.VISIBLE);
            tvCust.setVisibility(View.VISIBLE);
            try {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).getString("RECHARGE_DIGITAL_COACH_MARKS", "false").equalsIgnoreCase("false")) {
                            showDigitalCoachMark(RechargeActivity.getBtnDigitalId(RechargeActivity.this));
                        }
                    }
                }, 500);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else {
            btnDigitalId.setVisibility(View.GONE);
            tvCust.setVisibility(View.GONE);
        }
        tvClearDigitalId = findViewById(R.id.tvClearDigitalId);

        btnDigitalId.setOnClickListener(this);
        tvClearDigitalId.setOnClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        tvHowToUse.setOnClickListener(this);
        textViewPlans.setOnClickListener(this);

        try {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("rechareg_cat_id", "13").apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // On API 26 and above, the whole window, children included, is excluded from system
            // autofill.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            request = new NetworkRequestClass(this, this);
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            // The toolbar becomes the action bar, so its home button reaches
            // onOptionsItemSelected.
            setSupportActionBar(mToolbar);
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            toolbarTitleText.setText(getString(R.string.transfer_recharge));
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletBalance = view.findViewById(R.id.wallet_balance);
            walletBalance.setVisibility(View.VISIBLE);
            // The wallet balance is the Rs string followed by the stored INIT_BALANCE text.
            walletBalance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
            walletIcon.setVisibility(View.GONE);
            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);


            radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
            topFlexiRadioButton = (RadioButton) findViewById(R.id.radio_top_flexi);

            specialRechargeRadioButton = (RadioButton) findViewById(R.id.radio_special_recharge);

            // Snackbars attach to coordinatorLayout, which is looked up from the toolbar's root
            // view.
            coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinateLayoutAdd);

            rechargeButton = (Button) findViewById(R.id.rechargeButton);
            rechargeButton.setOnClickListener(this);
            tvRecent = (TextView) findViewById(R.id.tvRecent);
            // customerId is cast to InstantAutoComplete, so the layout must use that class for
            // this id.
            customerId = (InstantAutoComplete) findViewById(R.id.customerId);
            customerId.setThreshold(1);


            terrifPlan = (TextView) findViewById(R.id.terrifPlan);
            terrifPlan.setOnClickListener(this);
            operator_alist = new ArrayList<String>();
            operator_image = new ArrayList<String>();
            amount_edit = (AutoCompleteTextView) findViewById(R.id.amount_edit);
            amount_edit.setOnClickListener(this);
            dot_bar = (LinearLayout) findViewById(R.id.dot_bar);
            layout1 = (LinearLayout) findViewById(R.id.layout_1);
            layout2 = (LinearLayout) findViewById(R.id.layout_2);
            layout3 = (LinearLayout) findViewById(R.id.layout_3);
            linearMobile = (LinearLayout) findViewById(R.id.linearMobile);
            tvPlus20 = (TextView) findViewById(R.id.plus_500);
            tvPlus50 = (TextView) findViewById(R.id.plus_1000);
            tvPlus100 = (TextView) findViewById(R.id.plus_2000);
            tvplus500Full = (TextView) findViewById(R.id.tvplus500Full);
            tvplus1000Full = (TextView) findViewById(R.id.tvplus1000Full);
            tvplus2000Full = (TextView) findViewById(R.id.tvplus2000Full);
            tvplus500data = (TextView) findViewById(R.id.tvplus500data);
            tvplus1000data = (TextView) findViewById(R.id.tvplus1000data);
            tvplus2000data = (TextView) findViewById(R.id.tvplus2000data);
            tvplus500Validity = (TextView) findViewById(R.id.tvplus500Validity);
            tvplus1000Validity = (TextView) findViewById(R.id.tvplus1000Validity);
            tvplus2000Validity = (TextView) findViewById(R.id.tvplus2000Validity);
            layout1.setOnClickListener(this);
            layout2.setOnClickListener(this);
            layout3.setOnClickListener(this);

            edt_operator = (EditText) findViewById(R.id.operator);
            amount_edit.setOnClickListener(this);
            edt_operator.setOnClickListener(this);
            edt_operator.setFocusable(false);
            offerServices = findViewById(R.id.offerServices);
            serviceOfferOne = findViewById(R.id.serviceOfferOne);
            serviceOfferTwo = findViewById(R.id.serviceOfferTwo);
            serviceOfferThree = findViewById(R.id.serviceOfferThree);
            offerTxtOne = findViewById(R.id.offerTxtOne);
            offerTxtTwo = findViewById(R.id.offerTxtTwo);
            offerTxtThree = findViewById(R.id.offerTxtThree);
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Shared row parameters for the dynamic fields: a 5 dp bottom margin, converted by
            // getDimensions.
            layoutParams.setMargins(0, 0, 0, getDimensions(5));

            try {
                // When "campaignFlag" is "Y", the campaign banner is shown and
                // onAddaPollItemClickListener redraws it later; otherwise the static service
                // offers are shown.
                if("Y".equals(pref.getString("campaignFlag","N"))){
                    try {
                        KotlinCommonUtilityKt.preCampaignBanner("bbps_prepaid_offer",getClass().getSimpleName(),mContext,"Recharge prepaid",offerServices,serviceOfferOne,offerTxtOne,offerKnowMore,serviceOfferTwo,offerTxtTwo,offerKnowMoreTwo, this);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                else {
                    KotlinCommonUtilityKt.serviceOfferDisplay("bbps_prepaid_offer", getClass().getSimpleName(), mContext, "Recharge prepaid", offerServices, serviceOfferOne, serviceOfferTwo, serviceOfferThree, offerTxtOne, offerTxtTwo, offerTxtThree);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // Biller list from the preference. When the preference is empty, dtls stays null;
                // the loop below then throws and is logged, and the operator lists stay empty.
                String dataobject = PreferenceManager.getDefaultSharedPreferences(mContext).getString("rechareg_category_data", "");
                if (dataobject != null && !dataobject.isEmpty()) {
                    mdmDatum = new Gson().fromJson(dataobject, CategoryBillerDetailsResponse.class);
                    dtls = mdmDatum.getPayload().getBillerMdm();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                for (int i = 0; i < dtls.size(); i++) {
                    // operator_alist and operator_image mirror the names and icons of dtls in the
                    // same order.
                    operator_alist.add(dtls.get(i).getBillerName());
                    operator_image.add(dtls.get(i).getBillerIcon());
                }
            } catch (Exception exp) {
                Crashlytics.logException(exp);
            }
            mobileNumberInstantAutoCompleteView = (AutoCompleteTextView) findViewById(R.id.mobile_number_edit);
            try {
                // Poll delays: "10|20|30" gives three entries. A value without a pipe, even a
                // single number, and an empty value both fall back to 20, 20 and 20.
                scheduleApi = pref.getString("bbps_ack_attempt", "");
                if (scheduleApi != null && scheduleApi.length() > 0) {
                    if (scheduleApi.contains("|")) {
                        splittBBPS = scheduleApi.split("\\|");

                    } else {
                        splittBBPS = new String[3];
                        splittBBPS[0] = "20";
                        splittBBPS[1] = "20";
                        splittBBPS[2] = "20";
                    }
                } else {
                    splittBBPS = new String[3];
                    splittBBPS[0] = "20";
                    splittBBPS[1] = "20";
                    splittBBPS[2] = "20";
                }
            } catch (Exception exp) {
                Crashlytics.logException(exp);

            }


            spice.mudra.utils.CommonUtility.hideKeyboard(RechargeActivity.this);
            topup_alist = new ArrayList<String>();
            topup_alist.add("TOP UP");
            topup_alist.add("RECHARGE");

            dth_operator_alist = new ArrayList<String>();
            dth_operator_alist.add("AIRTEL TV");
            dth_operator_alist.add("DISH TV");
            dth_operator_alist.add("RELIANCE BIGTV");
            dth_operator_alist.add("SUN TV");
            dth_operator_alist.add("TATASKY D2H");
            dth_operator_alist.add("VIDEOCON D2H");


        } catch (Exception e1) {
            Crashlytics.logException(e1);
        }

        try {
            // Splash banner settings from "recharge_splash". An empty value, or one without a
            // pipe, leaves the banner hidden and the form shown.
            String splashImage = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).getString("recharge_splash", "");
            if (splashImage != null && splashImage.length() > 0) {
                if (splashImage.contains("|")) {
                    // Pipe-separated splash banner configuration
                    String[] split = splashImage.split("\\|", -1);
                    String splashId = split[0];
                    // split[1] is how many times the banner may show per version; a non-numeric
                    // value throws into the outer catch.
                    int splashCount = Integer.parseInt(split[1]);
                    String splashVersion = split[2];
                    String skipStatus = split[3];
                    String unusedSplashValue = split[4];
                    String skipTimer = split[5];
                    String imageUrl = split[6];
                    String splashDisplayTime = split[7];
                    String color = split[8];
                    String crossServiceFlag = split[9];
                    String crossServiceAction = split[10];
                    String crossServiceText = split[11];
                    String crossServiceSubAction = split[12];
                    String bannerId = split[13];
                    String skipButtonText = "";
                    String bannerDispalyFlag = "";
                    String bannerButtonText;
                    // If field 14, 15 or 16 is missing, values already read stay and the rest are
                    // empty. For example, with 15 fields the skip text is set but the display flag
                    // and button text are empty.
                    try {
                        skipButtonText = split[14];
                        bannerDispalyFlag = split[15];
                        bannerButtonText = split[16];
                    } catch (Exception e) {
                        bannerButtonText = "";
                        Crashlytics.logException(e);
                    }
                    // The banner id is saved and the refresh flag reset to "false" on every launch
                    // that has banner settings.
                    PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putString("recharge_banner_id", bannerId).commit();
                    PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putString("recharge_splash_refresh_flag", "false").commit();

                    // The banner is on when field 0 is "true". A new version (any stored version
                    // that differs, including none stored) resets the counter to 1 and shows the
                    // banner. For the same version, it shows while the counter is below the count
                    // and raises the counter each time, so a count of 3 gives three displays in
                    // total. The launch that reaches the count also sets the refresh flag to
                    // "true".
                    if (splashId.equalsIgnoreCase("true")) {
                        String storedSplashVersion = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).getString("recharge_splash_ver", "");

                        // A first version is saved here, but the comparison below still uses the
                        // empty value read earlier, so the first launch takes the new-version
                        // path.
                        if (storedSplashVersion != null && storedSplashVersion.length() == 0) {
                            PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putString("recharge_splash_ver", splashVersion).commit();
                        }

                        if (!storedSplashVersion.equalsIgnoreCase(splashVersion)) {
                            PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putString("recharge_splash_ver", splashVersion).commit();
                            PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putInt("recharge_splash_counter", 1).commit();
                            relImageBanner.setVisibility(View.VISIBLE);
                            rechargeButton.setVisibility(View.GONE);
                            scrollview.setVisibility(View.GONE);

                            // The button under the banner shows only when field 15 is "Y",
                            // labelled with field 16; it opens DoVideoKycActivity.
                            if (bannerDispalyFlag != null && bannerDispalyFlag.equalsIgnoreCase("Y")) {
                                btnNext.setVisibility(View.VISIBLE);
                                btnNext.setText(bannerButtonText);
                            } else {
                                btnNext.setVisibility(View.GONE);
                            }
                            // Both display paths load the banner with the same fields.
                            setImageView(imageUrl, skipTimer, splashDisplayTime, color, skipStatus, skipButtonText);
                        } else {
                            int splashCounter = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).getInt("recharge_splash_counter", 1);
                            // A counter at or past the allowed count stops the banner, so a
                            // count lowered below the counter keeps it hidden.
                            if (splashCounter >= splashCount) {
                                relImageBanner.setVisibility(View.GONE);
                                rechargeButton.setVisibility(View.VISIBLE);
                                scrollview.setVisibility(View.VISIBLE);
                            } else {
                                splashCounter = splashCounter + 1;
                                PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putInt("recharge_splash_counter", splashCounter).commit();
                                relImageBanner.setVisibility(View.VISIBLE);
                                rechargeButton.setVisibility(View.GONE);
                                scrollview.setVisibility(View.GONE);
                                if (bannerDispalyFlag != null && bannerDispalyFlag.equalsIgnoreCase("Y")) {
                                    btnNext.setVisibility(View.VISIBLE);
                                    btnNext.setText(bannerButtonText);
                                } else {
                                    btnNext.setVisibility(View.GONE);
                                }
                                setImageView(imageUrl, skipTimer, splashDisplayTime, color, skipStatus, skipButtonText);
                            }

                            if (splashCounter >= splashCount) {
                                PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putString("recharge_splash_refresh_flag", "true").commit();
                            }
                        }

                        try {
                            btnNext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        TordaZa.logEvent("RechargeActivity Banner Video KYC OPTION Clicked");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Banner Video KYC option", "clicked", "Banner Video KYC option");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        Intent i = new Intent(RechargeActivity.this, DoVideoKycActivity.class);
                                        startActivity(i);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        // When the cross-service flag is "Y", the strip shows field 11, and a tap
                        // on the banner runs the action in field 10 with field 12 as its argument.
                        // With any other value the strip is hidden and the banner has no tap
                        // action.
                        if (crossServiceFlag.equalsIgnoreCase("Y")) {
                            rlCrossService.setVisibility(View.VISIBLE);
                            txtCrossService.setText(crossServiceText);
                            relImageBanner.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    try {
                                        TordaZa.logEvent("RechargeActivity Banner Image Clicked " + crossServiceAction);
                                    } catch (Exception ex) {
                                        try {
                                            Crashlytics.logException(ex);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                            return;
                                        }
                                    }
                                    try {
                                        // An action that matches none of the names below only
                                        // records this analytics event.
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Cross service banner clicked", crossServiceAction + "-" + crossServiceSubAction + " clicked","Mobile prepaid cross service banner clicked");

                                        // This action and two later money-transfer actions each
                                        // check their own enabled preference. When enabled, they
                                        // open NewMoneyTransferModule with that provider's extras,
                                        // save key_intent "init" and close; when disabled, they
                                        // show the stored message.
                                        if (crossServiceAction.equalsIgnoreCase("FINO")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using Fino Service", "clicked", "Money Transfer");
                                            String fino_dmt_flag = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("fino_enabled", "");
                                            if (fino_dmt_flag != null && fino_dmt_flag.equalsIgnoreCase("Y")) {
                                                try {
                                                    startActivity(new Intent(RechargeActivity.getContext(RechargeActivity.this), NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", true).putExtra("IBL", false).putExtra("DMT_SELECTED", 1));
                                                    PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).edit().putString("key_intent", "init").commit();
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using Fino not available", "clicked", "Money Transfer");
                                                RechargeActivity.callServiceNotAvailable(RechargeActivity.this, PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("fino_message", ""));
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("WEBBROWSER")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Web Browser clicked", "clicked", "Web Browser clicked");
                                            try {
                                                (RechargeActivity.this).startActivity(new Intent("android.intent.action.VIEW").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(crossServiceSubAction)));
                                            } catch (android.content.ActivityNotFoundException anfe) {
                                                Toast.makeText(RechargeActivity.this.getApplicationContext(), (RechargeActivity.this).getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("GOOGLEPLAY")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- GOOGLEPLAY clicked", "clicked", "GOOGLEPLAY clicked");
                                            try {
                                                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=in.calnoria"));
                                                RechargeActivity.this.startActivity(goToMarket);
                                            } catch (android.content.ActivityNotFoundException anfe) {
                                                Toast.makeText(RechargeActivity.this.getApplicationContext(), (RechargeActivity.this).getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("WEBVIEW")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- WEBVIEW clicked", "clicked", "WEBVIEW clicked");
                                            try {
                                                Intent intent = new Intent(RechargeActivity.getContext(RechargeActivity.this), NotificationWebView.class);
                                                intent.putExtra("url", crossServiceSubAction);
                                                intent.putExtra("title", "Acme Pay");
                                                RechargeActivity.getContext(RechargeActivity.this).startActivity(intent);
                                            } catch (android.content.ActivityNotFoundException anfe) {
                                                Toast.makeText(RechargeActivity.this.getApplicationContext(), (RechargeActivity.this).getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("POP_UP")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- POP Up clicked", "clicked", "POP Up clicked");
                                            try {
                                                AlertManagerKt.showAlertDialog(RechargeActivity.getContext(RechargeActivity.this), "", crossServiceSubAction);
                                            } catch (android.content.ActivityNotFoundException anfe) {
                                                Toast.makeText(RechargeActivity.this.getApplicationContext(), (RechargeActivity.this).getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("IBL")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using indusind DMT Service", "clicked", "Money Transfer using indusind DMT Service");
                                            String ibl_dmt_flag = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("bcibl_enabled", "");
                                            if (ibl_dmt_flag != null && ibl_dmt_flag.equalsIgnoreCase("Y")) {
                                                try {
                                                    startActivity(new Intent(RechargeActivity.getContext(RechargeActivity.this), NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", true).putExtra("DMT_SELECTED", 1));
                                                    PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).edit().putString("key_intent", "init").commit();
                                                    finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BCIBL service not available", "clicked", "BCIBL Service");
                                                RechargeActivity.callServiceNotAvailable(RechargeActivity.this, PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("bcibl_message", ""));
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("MATM")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM Service", "clicked", "MATM Service");
                                            String matm_flag = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("matm_enabled", "");
                                            if (matm_flag != null && matm_flag.equalsIgnoreCase("Y")) {
                                                try {
                                                    getFinoCredentials();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM service not available", "clicked", "MATM Service");
                                                RechargeActivity.callServiceNotAvailable(RechargeActivity.this, PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("matm_message", ""));
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("ADD_MONEY")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Money Service", "clicked", "Add Money Service");
                                            String add_money_flag = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("add_money_enabled", "");
                                            String wallet_revamp_flag = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("WALLET_RECHARGE_FLAG", "");
                                            if (add_money_flag != null && add_money_flag.equalsIgnoreCase("Y")) {
                                                try {
                                                    if (wallet_revamp_flag != null && wallet_revamp_flag.equalsIgnoreCase("Y")) {
                                                        Intent intent = new Intent(RechargeActivity.getContext(RechargeActivity.this), WalletRevampActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    } else {

                                                        Intent intent = new Intent(RechargeActivity.getContext(RechargeActivity.this), AddMoneyActivity.class);
                                                        intent.putExtra("BAL", PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString(Constants.INIT_BALANCE, ""));
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Money service not available", "clicked", "Add Money Service");
                                                RechargeActivity.callServiceNotAvailable(RechargeActivity.this, PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("add_money_message", ""));
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("PPI")) {
                                            try {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using AcmePay Service", "clicked", "Money Transfer using AcmePay Service");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            RechargeActivity.callSpiceDMTSelected(RechargeActivity.this);
                                        } else if (crossServiceAction.equalsIgnoreCase("AEPS")) {
                                            if (crossServiceSubAction.equalsIgnoreCase("BE")) {
                                                try {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS Balance Enquiry", "clicked", "AEPS Balance Enquiry");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                RechargeActivity.callAepsClicked(RechargeActivity.this, 2);
                                            } else if (crossServiceSubAction.equalsIgnoreCase("CW")) {
                                                try {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS WITHDRAW", "clicked", "AEPS WITHDRAW");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                RechargeActivity.callAepsClicked(RechargeActivity.this, 0);
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("FLASH")) {
                                            try {
                                                Intent intent = new Intent(RechargeActivity.this, FlashSaleProductListActivity.class);
                                                startActivity(intent);
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("MONTH_OFFER")) {
                                            try {
                                                Intent intent = new Intent(RechargeActivity.this, OfferOfMonth.class);
                                                startActivity(intent);
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("BBPS")) {
                                            RechargeActivity.callSetCrossBBPSOfferActivity(RechargeActivity.this, crossServiceSubAction);
                                        } else if(crossServiceAction.equalsIgnoreCase("GOLD")){
                                            try {
                                                pref.edit().putBoolean("gold_dot", true).commit();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            try {
                                                RechargeActivity.callHitForGold(RechargeActivity.this);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }else if (crossServiceAction.equalsIgnoreCase("MPOS")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rennetix Service", "clicked", "Rennetix Service");
                                            try {
                                                String mposFlag = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("mpos_enabled", "");
                                                if (mposFlag != null && mposFlag.equalsIgnoreCase("Y")) {
                                                    String deviceSelected = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("cash_device_selected", "");
                                                    if (deviceSelected != null && deviceSelected.length() > 0) {
                                                        Intent i = new Intent(RechargeActivity.getContext(RechargeActivity.this), MosambiActivity.class);
                                                        i.putExtra("from", "dashboard");
                                                        startActivity(i);
                                                        finish();
                                                    } else {
                                                        Intent i = new Intent(RechargeActivity.getContext(RechargeActivity.this), MPOSDeviceSelection.class);
                                                        i.putExtra("from", "dashboard");
                                                        startActivity(i);
                                                        finish();
                                                    }
                                                } else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- mPOS not available", "clicked", "mPOS service");
                                                    RechargeActivity.callServiceNotAvailable(RechargeActivity.this, PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("mpos_message", ""));
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("MOBILE_PREPAID")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Recharge Service", "clicked", "Recharge Service");
                                            try {
                                                Intent intent = new Intent(RechargeActivity.getContext(RechargeActivity.this), RechargeActivity.class);
                                                intent.putExtra("option_selected", 0);
                                                startActivity(intent);
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else if (crossServiceAction.equalsIgnoreCase("UPI")) {
                                            try {
                                                startActivity(new Intent(RechargeActivity.getContext(RechargeActivity.this), UPIActivity.class));
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- UPI Service", "clicked", "UPI Service");
                                        } else if (crossServiceAction.equalsIgnoreCase("YBL")) {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using YBL Service", "clicked", "Money Transfer using YBL Service");
                                            try {
                                                String ybl_dmt_flag = PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("ybl_dmt_enabled", "");
                                                if (ybl_dmt_flag != null && ybl_dmt_flag.equalsIgnoreCase("Y")) {
                                                    startActivity(new Intent(RechargeActivity.getContext(RechargeActivity.this), NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 1).putExtra("FINO", false).putExtra("IBL", false).putExtra("DMT_SELECTED", 2));
                                                    PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).edit().putString("key_intent", "init").commit();
                                                    finish();
                                                } else {
                                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL DMT service not available", "clicked", "YBL DMT Service");
                                                    RechargeActivity.callServiceNotAvailable(RechargeActivity.this, PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString("ybl_dmt_message", ""));
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    } catch (Exception exp) {
                                        Crashlytics.logException(exp);
                                    }

                                }
                            });
                        } else {
                            rlCrossService.setVisibility(View.GONE);
                        }

                    } else {
                        relImageBanner.setVisibility(View.GONE);
                        rechargeButton.setVisibility(View.VISIBLE);
                        scrollview.setVisibility(View.VISIBLE);
                    }
                } else {
                    relImageBanner.setVisibility(View.GONE);
                    rechargeButton.setVisibility(View.VISIBLE);
                    scrollview.setVisibility(View.VISIBLE);
                }
            } else {
                relImageBanner.setVisibility(View.GONE);
                rechargeButton.setVisibility(View.VISIBLE);
                scrollview.setVisibility(View.VISIBLE);
            }
            // The cross listener is set on every launch. It cancels the auto-hide timer when one
            // is running and reveals the form.
            ivBannerCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        TordaZa.logEvent("RechargeActivity Banner Image Cross Clicked ");
                    } catch (Exception ex) {
                        try {
                            Crashlytics.logException(ex);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            return;
                        }
                    }
                    try {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Prepaid Recharge Service Skipped", "SKIPPED", "Prepaid Recharge Service Skipped");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        if (RechargeActivity.getCountDownTimer(RechargeActivity.this) != null) {
                            RechargeActivity.getCountDownTimer(RechargeActivity.this).cancel();
                        }
                        RechargeActivity.getRelImageBanner(RechargeActivity.this).setVisibility(View.GONE);
                        RechargeActivity.getRechargeButton(RechargeActivity.this).setVisibility(View.VISIBLE);
                        RechargeActivity.getScrollview(RechargeActivity.this).setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });


        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception e1) {
                Crashlytics.logException(e1);
            }
        }


    }

    @Override
    public void onLastRechargeClick(LastPrepaidPayload lastPrepaidPayload) {

        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Recent Plan", "Clicked", "Recent Plan");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Recent-list tap: copies the item's plan code to jioPlanID, plan id to planID and
            // amount to the field. Its circle id replaces circleID only when non-empty.
            jioPlanID = lastPrepaidPayload.getPlanCode();
            planID = lastPrepaidPayload.getPlanId();
            if (lastPrepaidPayload.getCircleId() != null && lastPrepaidPayload.getCircleId().length() > 0)
                circleID = lastPrepaidPayload.getCircleId();
            amount_edit.setText(lastPrepaidPayload.getAmount());
            amount_edit.setSelection(amount_edit.getText().toString().length());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void onOperatorSelect(String data, String circle) {


        // A null payload leaves everything as it was.
        if (data == null)
            return;
        try {
            try {
                TordaZa.logEvent(data + "Operator Selected");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // data is a JSON BillerMdmItem from the operator picker. The rest of the method resets
            // per-operator state, shows the BBPS badge and recharge types, rebuilds payment modes,
            // sets hitRechargeApiType and amount editing, and builds the parameter rows, either
            // directly or after the autofill reply.
            mDTL = new Gson().fromJson(data, BillerMdmItem.class);
            selectedDTL = mDTL;

            // Per-operator state is reset so that a validation reference, circle, number or amount
            // from the last operator is not carried over. The tariff link stays hidden until a new
            // validation succeeds.
            valRefId = null;
            edt_operator.setText(mDTL.getBillerDisplayName());
            operator_str = mDTL.getBillerName();
            operatorID = mDTL.getBillerId();
            billerImage = mDTL.getBillerIcon();
            circleID = "";
            mobileNumber = "";
            amount_edit.setVisibility(View.VISIBLE);
            textViewPlans.setVisibility(View.VISIBLE);
            amount_edit.setText("");
            terrifPlan.setVisibility(View.GONE);

            if (mDTL != null) {
                try {
                    if (mDTL.isBBPS() != null && mDTL.isBBPS().equalsIgnoreCase("Y")) {
                        bbps_lo.setVisibility(View.VISIBLE);
                    } else {
                        bbps_lo.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                String recharge = mDTL.getRechargeTypes();
                billerImage = mDTL.getBillerIcon();


                // Same recharge-type rule as check_OperatorPlan.
                if (recharge != null && recharge.length() > 0) {
                    if (recharge.contains("|")) {
                        String limit_items[] = recharge.split("\\|");
                        radioGroup.setVisibility(View.VISIBLE);
                        topFlexiRadioButton.setText("  " + limit_items[0]);
                        specialRechargeRadioButton.setText("  " + limit_items[1]);

                    }
                } else {
                    radioGroup.setVisibility(View.GONE);
                }
            }

            tvPaymentMode.setVisibility(View.VISIBLE);
            try {
                payment_layout.removeAllViews();
            } catch (Exception e) {
            }
            // Payment modes "Cash|Wallet" become radio buttons with ids 10000 and 10001, with
            // "Cash" checked and stored as mPaymentMode. A single mode is shown as plain text and
            // stored. A null mode throws, and the outer catch skips everything below, including
            // building the rows.
            String payment = mDTL.getPaymentMode();
            RadioGroup rGroup = new RadioGroup(this);

            if (payment.contains("|")) {
                String limit_items[] = payment.split("\\|");
                rb = new RadioButton[limit_items.length];
                rGroup.setOrientation(LinearLayout.VERTICAL);
                int id = 10000;
                for (int i = 0; i < limit_items.length; i++) {
                    rb[i] = new RadioButton(this);
                    rb[i].setText(limit_items[i]);
                    rb[i].setId(id + i);
                    rGroup.addView(rb[i]);
                    if (i == 0) {
                        mPaymentMode = limit_items[0].toString();
                        rb[i].setChecked(true);
                    }
                }

                payment_layout.addView(rGroup);
            } else {
                RobotoRegularTextView txtNew = new RobotoRegularTextView(this);
                txtNew.setText(payment);
                txtNew.setTextColor(getResources().getColor(R.color.black));
                txtNew.setTextSize(17);
                txtNew.setAlpha((float) .54);
                payment_layout.addView(txtNew);
                mPaymentMode = payment.toString();
            }

            // The listener is attached even when the group is not added. It looks up the checked
            // button through the activity, which finds it once the group is in payment_layout.
            rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    int selectedId = group.getCheckedRadioButtonId();
                    // find the radiobutton by returned id
                    RadioButton radioButton = (RadioButton) RechargeActivity.this.findViewById(selectedId);
                    RechargeActivity.setPaymentMode(RechargeActivity.this, radioButton.getText().toString());
                    try {
                        TordaZa.logEvent(RechargeActivity.getPaymentMode(RechargeActivity.this) + " Payment Mode Selected");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    RechargeActivity.getPaymentMode(RechargeActivity.this);
                    try {
                        MudraApplication.setGoogleEvent("BBPS Payment mode " + RechargeActivity.getPaymentMode(RechargeActivity.this), "clicked", "BBPS Payment mode");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            try {
                if (mDTL.isBBPS() != null && mDTL.isBBPS().equalsIgnoreCase("Y")) {
                    // Quick-pay billers are those with MANDATORY or OPTIONAL fetch plan and SINGLE
                    // response, or CONDITIONAL with SELECTIVE; for them the amount is locked and
                    // must come from a plan. Other BBPS billers type the amount and lose the plans
                    // link. Non-BBPS billers keep the plans link but send a direct recharge.
                    if (mDTL.getFetchPlanMdm() != null &&
                            (((mDTL.getFetchPlanMdm().equalsIgnoreCase("MANDATORY")) ||
                                    (mDTL.getFetchPlanMdm().equalsIgnoreCase("OPTIONAL"))) && (mDTL.getBillerResponseType() != null)
                                    && ((mDTL.getBillerResponseType().equalsIgnoreCase("SINGLE"))))) {
                        enableDesableEditText(false);
                        hitRechargeApiType = 2;  // fetch bill api
                    } else if (mDTL.getFetchPlanMdm() != null &&
                            (mDTL.getFetchPlanMdm().equalsIgnoreCase("CONDITIONAL") && (mDTL.getBillerResponseType() != null)
                                    && ((mDTL.getBillerResponseType().equalsIgnoreCase("SELECTIVE"))))) {
                        enableDesableEditText(false);
                        hitRechargeApiType = 2;  // fetch bill api
                    } else {
                        enableDesableEditText(true);
                        textViewPlans.setVisibility(View.GONE);
                        hitRechargeApiType = 1;
                    }
                } else {
                    enableDesableEditText(false);
                    hitRechargeApiType = 1;
                }

                // Autofill billers wait for the autofill reply before their rows are built.
                if(this.mDTL.getAutofillFlag() !=null && this.mDTL.getAutofillFlag().equalsIgnoreCase("Y")){
                    getAutoFillDataFromAPI();
                }else {
                    operatorSelectedItem(mDTL);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button acts like back; the superclass result is still returned.
        if (item.getItemId() == android.R.id.home) {

            try {
                TordaZa.logEvent("Recharge Home Called");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResult(final String result, String responseCode) {
        try {

            // Every reply is checked against current connectivity first. When offline, it is
            // dropped with the no-internet alert, even though its data already arrived.
            if (!CheckInternetConnection.haveNetworkConnection(RechargeActivity.this)) {

                AlertManagerKt.showAlertDialog(this, "", getString(R.string.no_internet_message));
                return;
            }

            // An empty reply only shows a toast.
            if (result == null || result.isEmpty()) {
                KotlinCommonUtilityKt.showToast(this, getString(R.string.something_wrong));
                return;
            }

            if (responseCode.equalsIgnoreCase("PATCH_RESPONSE")) {

                try {
                    // The ScanQRModel parse serves only as a format check: malformed text throws
                    // and no dialog opens. After 100 ms the raw reply goes to ScanQrCodeDialog,
                    // whose choices come back through onScanQrListener or addAnotherNumber.
                    ScanQRModel mModel = new Gson().fromJson(result, ScanQRModel.class);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                MudraApplication.setGoogleEventConsumer("Recharge Digital ID result", "result", "Recharge Digital Id result");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                ScanQrCodeDialog
                                        .getInstance(result)
                                        .show(getSupportFragmentManager(), "scan dialog");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }, 100);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_VIEW_PLANS_DETAILS)) {
                try {
                    MudraApplication.setGoogleEvent(RechargeActivity.this.getClass().getSimpleName() + "-RESULT_CODE_VIEW_PLANS_DETAILS", "Clicked", "RESULT_CODE_VIEW_PLANS_DETAILS");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws on a missing key, and the catch logs it.
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    // "fail" shows the message. "ok" with a non-empty payload array opens
                    // TariffPlansActivity with the reply under request code 101; otherwise the
                    // message is shown.
                    if (status.equals("fail")) {

                        AlertManagerKt.showAlertDialog(mContext, "", message);

                    } else if (status.equals("ok")) {
                        JSONObject payload = new JSONObject(result);

                        JSONArray jsonArray = payload.getJSONArray("payload");
                        if (jsonArray.length() > 0) {

                            Intent intent = new Intent(this, TariffPlansActivity.class);
                            intent.putExtra("jsondata", result);
                            startActivityForResult(intent, 101);
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_stay);

                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "", message);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_VIEW_PLANS_JIO_DETAILS)) {
                try {
                    MudraApplication.setGoogleEvent(RechargeActivity.this.getClass().getSimpleName() + "-RESULT_CODE_VIEW_PLANS_JIO_DETAILS", "Clicked", "RESULT_CODE_VIEW_PLANS_DETAILS");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    // "FL" shows the message. "SU" with entries under payload.planOffering opens
                    // TariffPlansJIOActivity under request code 10001; otherwise the message is
                    // shown.
                    if (status.equalsIgnoreCase("FL")) {
                        AlertManagerKt.showAlertDialog(this, "", message);
                    } else if (status.equalsIgnoreCase("SU")) {
                        JSONObject payload = new JSONObject(result);
                        int length = payload.getJSONObject("payload").getJSONArray("planOffering").length();
                        if (length > 0) {
                            Intent intent = new Intent(this, TariffPlansJIOActivity.class);
                            intent.putExtra("jsondata", result);
                            startActivityForResult(intent, 10001);
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_stay);

                        } else {
                            AlertManagerKt.showAlertDialog(this, "", message);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                try {
                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", result, "", false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            } else if (responseCode.equalsIgnoreCase("API_ERROR")) {

                // The reply text itself is shown as the error.
                spice.mudra.utils.CommonUtility.showDialogError(this, result);

            } else if (responseCode.equalsIgnoreCase("-111")) {
                try {
                    AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.something_wrong));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_NON_BBPS_RECHARGE_REQUEST_API)) {

                try {
                    MudraApplication.setGoogleEvent(RechargeActivity.this.getClass().getSimpleName() + "NON_BBPS_RECHARGE_REQUEST_API", "Clicked", "NON_BBPS_RECHARGE_REQUEST_API");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String responseStatus = jsonObject.optString("responseStatus");
                    String responseDesc = jsonObject.optString("responseDesc");
                    String responseCode1 = jsonObject.optString("responseCode");
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, responseDesc, responseStatus, "NON_BBPS_RECHARGE_API");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // "SU" opens the result screen whatever the payment status; the voice
                    // confirmation plays only for paymentStatus "SUCCESS". The result screen
                    // starts in a cleared task, so this screen and those under it are gone.
                    if (responseStatus.equalsIgnoreCase("SU")) {

                        try {
                            setTxnEvent("", getResources().getString(R.string.success_tag));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        String payload = jsonObject.optString("payload");

                        JSONObject payloadData=new JSONObject(payload);
                        String paymentStatus=payloadData.optString("paymentStatus");

                        if(paymentStatus.equalsIgnoreCase("SUCCESS")){
                            String amount=payloadData.optString("amount");
                            voiceConfirmation(amount,"SUCCESS");
                        }

                        Intent intent = new Intent(RechargeActivity.this, NewNonBBPSBillPaymentActivity.class);
                        // The whole reply is parsed into RechargeSucessModel for the result
                        // screen, and selectedDTL supplies the biller name, id and icon, so it
                        // must be set by now.
                        intent.putExtra("payload", new Gson().fromJson(result, RechargeSucessModel.class));
                        intent.putExtra("billerName", selectedDTL.getBillerName());
                        intent.putExtra("billerID", selectedDTL.getBillerId());
                        intent.putExtra("billerImage", selectedDTL.getBillerIcon());
                        intent.putExtra("RECHARGE_TYPE", "PREPAID");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {

                        logoutUser();

                    } else {

                        // Any other status shows responseDesc, and dismissing it closes the
                        // screen.
                        errorMessageDialog(responseDesc);
                    }
                } catch (Exception e) {
                    try {
                        Crashlytics.logException(e);
                    } catch (Exception e1) {
                        try {
                            KotlinCommonUtilityKt.userExApiResponse(result, "FL01", "FAILED", "FAILED", "NON_BBPS_RECHARGE_API");
                        } catch (Exception e2) {
                            Crashlytics.logException(e2);
                        }
                        Crashlytics.logException(e1);
                    }
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_PREPAID_PLANS_REQUEST_API)) {

                try {
                    MudraApplication.setGoogleEvent(RechargeActivity.this.getClass().getSimpleName() + "FETCH_PREPAID_PLANS_REQUEST_API", "Clicked", "FETCH_PREPAID_PLANS_REQUEST_API");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing key throws here; the catch records the reply as a failure without
                    // showing an alert.
                    String responseStatus = jsonObject.getString("responseStatus");
                    String responseDesc = jsonObject.getString("responseDesc");
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result, responseStatus, responseDesc, responseStatus, "NORMAL_PLAN_API");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (responseStatus.equals("FL")) {

                        AlertManagerKt.showAlertDialog(this, "", responseDesc);

                    } else if (responseStatus.equals("SU")) {

                        JSONObject payload = new JSONObject(result);

                        JSONArray jsonArray = payload.optJSONArray("payload");
                        if (jsonArray != null && jsonArray.length() > 0) {

                            try {
                                // The reply is written to the private file "recharge_jsondata"
                                // instead of being passed in the intent; NewTariffPlansActivity is
                                // started with no extras.
                                KotlinCommonUtilityKt.storeStringInPrivateTxtFile(mContext, "recharge_jsondata", "EN", result);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            Intent intent = new Intent(this, NewTariffPlansActivity.class);
                            startActivityForResult(intent, 101);
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_stay);

                        } else {
                            AlertManagerKt.showAlertDialog(this, "", responseDesc);
                        }
                    }
                } catch (Exception e) {
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result, "FL01", "FAILED", "FAILED", "NORMAL_PLAN_API");
                    } catch (Exception e2) {
                        Crashlytics.logException(e2);
                    }
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_PAY_BILL_REQUEST_API)) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String responseStatus = jsonObject.optString("responseStatus");
                    String responseDesc = jsonObject.optString("responseDesc");
                    String responseCode1 = jsonObject.optString("responseCode");
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, responseDesc, responseStatus, "EXECUTE_BILL_PAY_API");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // "SU" or "S": polling stops, the counter resets, and the result screen opens
                    // in a cleared task.
                    if (responseStatus.equalsIgnoreCase("SU") || responseStatus.equalsIgnoreCase("S")) {
                        numberOfTimes = 0;
                        stopBillPayPolling();

                        setTxnEvent("", getResources().getString(R.string.success_tag));

                        String payload = jsonObject.optString("payload");
                        JSONObject payloadData=new JSONObject(payload);
                        String paymentStatus=payloadData.optString("paymentStatus");

                        if(paymentStatus!=null){
                            if(paymentStatus.equalsIgnoreCase("SUCCESS")){
                                String amount=payloadData.optString("amount");
                                voiceConfirmation(amount,"SUCCESS");
                            }
                        }

                        Intent intent = new Intent(RechargeActivity.this, NewNonBBPSBillPaymentActivity.class);
                        intent.putExtra("payload", new Gson().fromJson(result, RechargeSucessModel.class));
                        intent.putExtra("billerName", selectedDTL.getBillerName());
                        intent.putExtra("billerID", selectedDTL.getBillerId());
                        intent.putExtra("billerImage", selectedDTL.getBillerIcon());
                        intent.putExtra("RECHARGE_TYPE", "PREPAID");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {

                        // A logout code ends polling, records the failure and logs out.
                        stopBillPayPolling();

                        try {
                            setTxnEvent(responseDesc, getResources().getString(R.string.fail_tag));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // Response code 301 stops polling the bill status
                        if (!responseCode1.equalsIgnoreCase("301")) {

                            try {
                                TordaZa.logEvent("RechargeActivity Execute Bill Pay Data Not Found " );
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            // Each non-final reply raises numberOfTimes and schedules the next
                            // check, and billPayTimer itself ends polling with a timeout once the
                            // count reaches 3. This branch therefore shows responseDesc and closes
                            // only when the count is already past 2 as a reply arrives.
                            if (numberOfTimes > 2) {

                                stopBillPayPolling();

                                AlertManagerKt.showAlertDialog(this, "", responseDesc,
                                        () -> _lambda$onResult$0());

                            } else {
                                numberOfTimes = numberOfTimes + 1;
                                try {
                                    TordaZa.logEvent("RechargeActivity Execute Bill Pay " + numberOfTimes);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                billPayTimer();

                            }
                        } else {
                            try {
                                TordaZa.logEvent("RechargeActivity Execute Bill Pay Stop Timer Called");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            // Stops polling and shows responseDesc; dismissing it closes the
                            // screen.
                            stopBillPayPolling();

                            try {

                                AlertManagerKt.showAlertDialog(this, "", responseDesc,
                                        () -> _lambda$onResult$1());

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A malformed reply is recorded as a failure, polling stops, and the generic
                    // error closes the screen.
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result, "FL01", "FAILED", "FAILED", "EXECUTE_BILL_PAY_API");
                    } catch (Exception e2) {
                        Crashlytics.logException(e2);
                    }
                    Crashlytics.logException(e);
                    stopBillPayPolling();
                    errorMessageDialog(getString(R.string.something_wrong));
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_RECENT_PREPAID_REQUEST_API)) {
                try {
                    MudraApplication.setGoogleEvent(RechargeActivity.this.getClass().getSimpleName() + "RECENT_PREPAID_REQUEST_API", "Clicked", "RECENT_PREPAID_REQUEST_API");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // Parsed outside the inner try, so a malformed reply falls to the outermost catch
                // and is only logged.
                JSONObject jsonObject = new JSONObject(result);
                String responseCode1 = jsonObject.optString("responseCode");
                String responseStatus = jsonObject.optString("responseStatus");
                String responseDesc = jsonObject.optString("responseDesc");
                try {

                    // The status passed here is the responseStatus read just above.
                    KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, responseDesc, responseStatus, "RECENT_RECHARGE_API");

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // "SU": the first three plans fill tiles 1 to 3, each setting amount, plan id (as
                // both id and code), data, talk time and validity; later entries are ignored. An
                // empty list changes nothing further. Any other status hides the list and the
                // loader.
                if (responseStatus.equalsIgnoreCase("SU")) {
                    isApiTriggered = false;

                    String payload = jsonObject.optString("payload");

                    JSONArray operatordetaillist = new JSONArray(payload);
                    if (operatordetaillist.length() > 0) {
                        for (int i = 0; i < operatordetaillist.length(); i++) {
                            JSONObject mainObject = (JSONObject) operatordetaillist.get(i);
                            String amount = mainObject.optString("amount");
                            String planId = mainObject.optString("planId");
                            String dataBenifits = mainObject.optString("dataBenifits");
                            String talkTime = mainObject.optString("talkTime");
                            String validity = mainObject.optString("validity");
                            mainObject.optString("planCode");

                            if (i == 0) {
                                _text20 = amount;
                                planId20 = planId;
                                planCode20 = planId;
                                dataBenifits500 = dataBenifits;
                                talktime500 = talkTime;
                                validity500 = validity;
                            } else if (i == 1) {
                                _text50 = amount;
                                planId50 = planId;
                                planCode50 = planId;
                                dataBenifits1000 = dataBenifits;
                                talktime1000 = talkTime;
                                validity1000 = validity;
                            } else if (i == 2) {
                                _text100 = amount;
                                planId100 = planId;
                                planCode100 = planId;
                                dataBenifits2000 = dataBenifits;
                                talktime2000 = talkTime;
                                validity2000 = validity;
                            }


                        }


                        // With fewer than three plans, the remaining tiles keep their earlier
                        // values.
                        setForVisibility(operator_str);


                    }

                } else {
                    isApiTriggered = false;


                    recyclerView.setVisibility(View.GONE);
                    dot_bar.setVisibility(View.GONE);

                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_LAST_PREPAID_REQUEST_API)) {

                try {
                    MudraApplication.setGoogleEvent(RechargeActivity.this.getClass().getSimpleName() + "LAST_PREPAID_REQUEST_API", "Clicked", "LAST_PREPAID_REQUEST_API");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    JSONObject object = new JSONObject(result);
                    String responseStatus = object.getString("responseStatus");
                    String responseDesc = object.getString("responseDesc");
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result, object.getString("responseCode"),
                                responseDesc, responseStatus, "LAST_PREPAID_API");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // Any status other than "SU" hides the recent section and stops here.
                    if (!responseStatus.equalsIgnoreCase("SU")) {

                        tvRecent.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        dot_bar.setVisibility(View.GONE);
                        return;
                    }

                    Gson gson = new Gson();
                    LastPrepaidResponse lastPrepaidResponse = gson.fromJson(result, LastPrepaidResponse.class);
                    ArrayList<LastPrepaidPayload> payloads = new ArrayList<>();
                    payloads.addAll(lastPrepaidResponse.getPayload());


                    // A non-empty list shows the recent section and an empty one hides it. Either
                    // way the adapter is set, and a tracking event records "S" or "F".
                    if (payloads.size() > 0) {
                        tvRecent.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        editText1.setVisibility(View.VISIBLE);

                        // The adapter gets the current number field text and this activity, so
                        // taps arrive in onLastRechargeClick.
                        lastPrepaidAdapter = new LastPrepaidAdapter(this, payloads, mobileNumberInstantAutoCompleteView.getText().toString(), this);
                        recyclerView.setAdapter(lastPrepaidAdapter);
                        try {
                            HashMap<String, Object> reportProperties = new HashMap<String, Object>();
                            String date = "";
                            date = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LOGIN_DATE, "");
                            reportProperties.put("Login Date", date);
                            reportProperties.put("Mode", "APP");
                            reportProperties.put("Service Selected_Name", getString(R.string.transfer_recharge));
                            reportProperties.put("Operator Service Detail", edt_operator.getText().toString());
                            reportProperties.put("Recent Recharge", "S");
                            KotlinCommonUtilityKt.trackEvents(Constants.RECHARGE_DETAILS__NETCORE, reportProperties);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {
                        tvRecent.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        dot_bar.setVisibility(View.GONE);
                        editText1.setVisibility(View.GONE);

                        lastPrepaidAdapter = new LastPrepaidAdapter(this, payloads, mobileNumberInstantAutoCompleteView.getText().toString(), this);
                        recyclerView.setAdapter(lastPrepaidAdapter);

                        try {
                            HashMap<String, Object> reportProperties = new HashMap<String, Object>();
                            String date = "";
                            date = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LOGIN_DATE, "");
                            reportProperties.put("Login Date", date);
                            reportProperties.put("Mode", "APP");
                            reportProperties.put("Service Selected_Name", getString(R.string.transfer_recharge));
                            reportProperties.put("Operator Service Detail", edt_operator.getText().toString());
                            reportProperties.put("Recent Recharge", "F");
                            KotlinCommonUtilityKt.trackEvents(Constants.RECHARGE_DETAILS__NETCORE, reportProperties);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    // From here on, the reply's prepaid details may choose the operator.
                    if (isFromSelection)
                        return;

                    try {
                        if (lastPrepaidResponse.getPrepaidDetails() == null) {
                            return;
                        }
                        // With an operator id in the reply, operatorID and circleID come from it.
                        // The operator text becomes "Display name - Circle" using the cached
                        // biller with that id, or the reply's own operator name when none matches
                        // or the cache cannot be read.
                        if (lastPrepaidResponse.getPrepaidDetails().getOperatorId() != null
                                && lastPrepaidResponse.getPrepaidDetails().getOperatorId().length() > 0) {
                            operatorID = lastPrepaidResponse.getPrepaidDetails().getOperatorId();
                            circleID = lastPrepaidResponse.getPrepaidDetails().getCircleId();

                            try {
                                String mCatData = PreferenceManager.getDefaultSharedPreferences(mContext).getString("rechareg_category_data", "");
                                if (mCatData != null && !mCatData.isEmpty()) {

                                    CategoryBillerDetailsResponse mDTLResp = new Gson().fromJson(mCatData, CategoryBillerDetailsResponse.class);
                                    List<BillerMdmItem> mList = mDTLResp.getPayload().getBillerMdm();

                                    if (mList != null && mList.size() > 0) {
                                        boolean isSet = false;
                                        for (int i = 0; i < mList.size(); i++) {

                                            String mOPID = mList.get(i).getBillerId();
                                            if (operatorID.equalsIgnoreCase(mOPID)) {
                                                isSet = true;
                                                edt_operator.setText(mList.get(i).getBillerDisplayName() + " - " + lastPrepaidResponse.getPrepaidDetails().getCircleName());
                                                break;
                                            }

                                        }

                                        if(!isSet){
                                            edt_operator.setText(lastPrepaidResponse.getPrepaidDetails().getOperatorName() + " - " + lastPrepaidResponse.getPrepaidDetails().getCircleName());
                                        }


                                    } else {

                                        edt_operator.setText(lastPrepaidResponse.getPrepaidDetails().getOperatorName() + " - " + lastPrepaidResponse.getPrepaidDetails().getCircleName());
                                    }


                                }
                            } catch (Exception e) {
                                edt_operator.setText(lastPrepaidResponse.getPrepaidDetails().getOperatorName() + " - " + lastPrepaidResponse.getPrepaidDetails().getCircleName());
                                Crashlytics.logException(e);

                            }

                            // check_OperatorPlan then picks the biller by name, and the loop below
                            // requests plans for every cached biller whose name matches.
                            operator_str = lastPrepaidResponse.getPrepaidDetails().getOperatorName();
                            check_OperatorPlan();


                            try {
                                for (int i = 0; i < dtls.size(); i++) {
                                    String io = dtls.get(i).getBillerName();
                                    try {
                                        if (io != null && io.contains("_")) {
                                            io = io.replace("_", " ");
                                        }
                                        if (operator_str != null && operator_str.contains("_")) {
                                            operator_str = operator_str.replace("_", " ");
                                        }


                                        if (io.equalsIgnoreCase(operator_str)) {
                                            selectedDTL = dtls.get(i);
                                            billerImage = selectedDTL.getBillerIcon();
                                            recentRechargeApi(i, mobileNumberInstantAutoCompleteView.getText().toString());
                                            isoperatorThere = true;
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                                // No cached biller matched: hide the loader, the tiles and the
                                // popular-plans label.
                                if (!isoperatorThere) {

                                    dot_bar.setVisibility(View.GONE);

                                    recyclerView.setVisibility(View.VISIBLE);
                                    tvPopularPlans.setVisibility(View.GONE);
                                    amount_text.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);

                                return;
                            }

                        } else {
                            // No operator id: just stop the loader.
                            dot_bar.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }


                } catch (Exception e) {
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result, "FL01", "FAILED", "FAILED", "LAST_PREPAID_API");
                    } catch (Exception e1) {
                        Crashlytics.logException(e1);
                    }
                    Crashlytics.logException(e);

                }

            } else if (responseCode.equalsIgnoreCase(Constants.FETCH_FINO_DATA)) {

                try {
                    MudraApplication.setGoogleEvent(RechargeActivity.this.getClass().getSimpleName() + "FETCH_FINO_DATA", "Clicked", "FETCH_FINO_DATA");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // Micro-ATM settings reply: "rs" holds the status, "rd" the message and
                    // "payload" the data.
                    JSONObject jsonObject = new JSONObject(result);
                    String respDesc = jsonObject.optString("rd");
                    String respStatus = jsonObject.optString("rs");
                    JSONObject mainObject = jsonObject.optJSONObject("payload");
                    if (respStatus.equalsIgnoreCase("S")) {

                        // On status "S", each value is stored in its own preference; then the user
                        // is routed to the intro, a provider chooser or the micro-ATM screen.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_merchant_id", mainObject.optString("merchantId")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_version", mainObject.optString("version")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_error_msg", mainObject.optString("udf1")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_denominations", mainObject.optString("udf2")).commit();

                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_error_msg", mainObject.optString("paySwiffErrorMsg")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_denominations", mainObject.optString("paySwiffAmtList")).commit();


                        try {
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_cash_withdrawal", mainObject.optString("outageSectionCW")).commit();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_balance_enquiry", mainObject.optString("outageSectionBE")).commit();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {

                            try {
                                // udf3 and the next field are "check|value" pairs, so "Y|100"
                                // stores "Y" and "100". A pair without a pipe throws, and only
                                // that pair is skipped.
                                String cashWithdrawal = mainObject.optString("udf3");
                                String[] mCW = cashWithdrawal.split("\\|");
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_multiple_check", mCW[0]).commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_multiple_value", mCW[1]).commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                String balanceEnquiry = mainObject.optString("paySwiffMultiple");
                                String[] mBE = balanceEnquiry.split("\\|");
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_multiple_check", mBE[0]).commit();
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_multiple_value", mBE[1]).commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }


                            try {
                                // Service lists are "id#visibility#message#min#max" entries joined
                                // by "|". Id "156" fills the five *_CW_* settings and "157" the
                                // three *_BE_* settings; for example, "156#Y#msg#100#10000" stores
                                // visibility "Y", minimum "100" and maximum "10000". A short entry
                                // throws and skips the rest of that list.
                                String servicelist = mainObject.optString("paySwiffServiceList");
                                String[] mList = servicelist.split("\\|");
                                if (mList != null && mList.length > 0) {

                                    for (int i = 0; i < mList.length; i++) {
                                        String[] mData = mList[i].split("\\#");
                                        if (mData != null && mData.length > 0) {

                                            if (mData[0].equalsIgnoreCase("156")) {
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_SERVICE_ID, mData[0]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_VISIBILITY, mData[1]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_ERROR_MSG, mData[2]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_MINIMUM_AMOUNT, mData[3]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT, mData[4]).commit();
                                            }

                                            if (mData[0].equalsIgnoreCase("157")) {
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_SERVICE_ID, mData[0]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_VISIBILITY, mData[1]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.PAYSWIFF_BE_ERROR_MSG, mData[2]).commit();
                                            }
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // Same format for the second list; a failure here returns before
                                // routing.
                                String servicelist = mainObject.optString("serviceList");

                                String[] mList = servicelist.split("\\|");
                                if (mList != null && mList.length > 0) {

                                    for (int i = 0; i < mList.length; i++) {
                                        String[] mData = mList[i].split("\\#");
                                        if (mData != null && mData.length > 0) {

                                            if (mData[0].equalsIgnoreCase("156")) {
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_SERVICE_ID, mData[0]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_VISIBILITY, mData[1]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_ERROR_MSG, mData[2]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_MINIMUM_AMOUNT, mData[3]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_CW_MAXIMUM_AMOUNT, mData[4]).commit();
                                            }

                                            if (mData[0].equalsIgnoreCase("157")) {
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_SERVICE_ID, mData[0]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_VISIBILITY, mData[1]).commit();
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FINO_BE_ERROR_MSG, mData[2]).commit();
                                            }
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                return;
                            }


                            try {
                                // Routing: until the "micro_atm_intro@#$" flag is true, the intro
                                // screen opens. With no stored provider: both visible opens a
                                // chooser, one visible is stored and opened, and none stores and
                                // opens the first provider. With a stored provider: both visible
                                // reuses it; otherwise the visible one, or the first provider,
                                // replaces it.
                                boolean isMatmAlowed = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("micro_atm_intro@#$", false);
                                String mMatmSelection = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, "");

                                if (!isMatmAlowed) {

                                    startActivity(new Intent(mContext, MicroATMIntroduction.class));
                                } else if (mMatmSelection.equalsIgnoreCase("")) {

                                    try {

                                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y") &&
                                                PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                                            AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
                                            mBuilder.setCancelable(false);
                                            View mView = getLayoutInflater().inflate(R.layout.matm_services_dialog, null);
                                            mBuilder.setView(mView);
                                            TextView txtFino = mView.findViewById(R.id.txtFino);
                                            TextView txtPayswiff = mView.findViewById(R.id.txtPayswiff);
                                            ImageView imgCrose = mView.findViewById(R.id.imgCrose);


                                            txtFino.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_text", ""));

                                            txtPayswiff.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_text", ""));

                                            RelativeLayout relFino = mView.findViewById(R.id.relFino);
                                            RelativeLayout relPayswiff = mView.findViewById(R.id.relPayswiff);

                                            try {
                                                imgCrose.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        RechargeActivity.getAlertDialogMatmService(RechargeActivity.this).dismiss();
                                                    }
                                                });
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }


                                            try {
                                                relFino.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        try {
                                                            ((BaseActivity) RechargeActivity.getContext(RechargeActivity.this)).trackEvent(getClass().getSimpleName() + "- FINO MATM Service", "clicked", "FINO MATM Service", 1L);
                                                        } catch (Exception e) {
                                                            Crashlytics.logException(e);
                                                        }

                                                        PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                                        Intent mIntent = new Intent(RechargeActivity.getContext(RechargeActivity.this), SpiceATMActivity.class);
                                                        mIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                        RechargeActivity.this.startActivity(mIntent);

                                                        try {
                                                            RechargeActivity.getAlertDialogMatmService(RechargeActivity.this).dismiss();
                                                        } catch (Exception ex) {
                                                            Crashlytics.logException(ex);
                                                        }


                                                    }
                                                });
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);

                                            }
                                            try {
                                                relPayswiff.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        try {
                                                            ((BaseActivity) RechargeActivity.getContext(RechargeActivity.this)).trackEvent(getClass().getSimpleName() + "- MINI MAGIC MATM Service", "clicked", "MINI MAGIC MATM Service", 1L);
                                                        } catch (Exception e) {
                                                            Crashlytics.logException(e);
                                                        }

                                                        PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                                        Intent mIntent = new Intent(RechargeActivity.getContext(RechargeActivity.this), SpiceATMActivity.class);

                                                        mIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(RechargeActivity.getContext(RechargeActivity.this)).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                        RechargeActivity.this.startActivity(mIntent);

                                                        try {
                                                            RechargeActivity.getAlertDialogMatmService(RechargeActivity.this).dismiss();
                                                        } catch (Exception ex) {
                                                            Crashlytics.logException(ex);
                                                        }

                                                    }
                                                });
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);

                                            }
                                            // Stored in the field so the chooser's rows can
                                            // dismiss it. The window is made transparent and
                                            // dimmed by DIALOG_BACK_RANGE.
                                            alertDialogMatmService = mBuilder.create();
                                            alertDialogMatmService.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                            alertDialogMatmService.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
                                            alertDialogMatmService.show();

                                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")) {

                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                            Intent mIntent = new Intent(mContext, SpiceATMActivity.class);

                                            mIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                            startActivity(mIntent);

                                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {

                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                            Intent mIntent = new Intent(mContext, SpiceATMActivity.class);

                                            mIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                            startActivity(mIntent);

                                        } else {


                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                            Intent mIntent = new Intent(mContext, SpiceATMActivity.class);

                                            mIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                            startActivity(mIntent);

                                        }
                                    } catch (Exception e) {

                                        Crashlytics.logException(e);
                                    }
                                } else {

                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y") &&
                                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {
                                        Intent mIntent = new Intent(mContext, SpiceATMActivity.class);

                                        mIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(mIntent);
                                    } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y")) {

                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                        Intent mIntent = new Intent(mContext, SpiceATMActivity.class);

                                        mIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(mIntent);

                                    } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y")) {

                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                        Intent mIntent = new Intent(mContext, SpiceATMActivity.class);

                                        mIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(mIntent);

                                    } else {


                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                        Intent mIntent = new Intent(mContext, SpiceATMActivity.class);

                                        mIntent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(mIntent);

                                    }


                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } catch (Exception e) {
                            Crashlytics.logException(e);


                        }

                    } else {

                        // Any other status: "rc" "1" logs out, and anything else shows "rd". A
                        // missing "rc" throws and is only logged.
                        if (jsonObject.getString("rc").equalsIgnoreCase("1")) {

                            KotlinCommonUtilityKt.logoutWithClearTask(RechargeActivity.this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(RechargeActivity.this, "", respDesc);
                        }

                    }

                } catch (Exception e) {

                    try {
                        Crashlytics.logException(e);
                    } catch (Exception e1) {
                        Crashlytics.logException(e1);
                    }
                }
            } else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                try {
                    KotlinCommonUtilityKt.logoutWithClearTask(RechargeActivity.this, "", "", "", false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_QUICK_PAY_BILL_REQUEST_API)) {
                try {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String responseStatus = jsonObject.optString("responseStatus");
                        String responseDesc = jsonObject.optString("responseDesc");
                        String responseCode1 = jsonObject.optString("responseCode");
                        try {
                            KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, responseDesc, responseStatus, "Quick_Pay_API");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        String payload = jsonObject.optString("payload");

                        // "SU" or "S": the reply's rudf1 is kept for the status checks, the
                        // overlay shows, and polling starts with numberOfTimes at 0.
                        if (responseStatus.equalsIgnoreCase("SU") || responseStatus.equalsIgnoreCase("S")) {
                            numberOfTimes = 0;
                            JSONObject jsonObject1 = new JSONObject(payload);
                            rudf1 = jsonObject1.optString("rudf1");
                            showProgressDialog();
                            billPayTimer();
                        } else if (responseCode1.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                setTxnEvent(getResources().getString(R.string.logout_message), getResources().getString(R.string.fail_tag));
                                KotlinCommonUtilityKt.logoutWithClearTask(RechargeActivity.this, "", "", "", false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // Failure: record the event, then show an alert whose dismissal closes
                            // the screen.
                            setTxnEvent(responseDesc, getResources().getString(R.string.fail_tag));
                            AlertManagerKt.showAlertDialog(this, "", responseDesc,
                                    () -> _lambda$onResult$2());

                        }
                    } catch (Exception e) {
                        try {
                            KotlinCommonUtilityKt.userExApiResponse(result, "FL01", "FAILED", "FAILED", "Quick_Pay_API");
                        } catch (Exception e2) {
                            Crashlytics.logException(e2);
                        }
                        Crashlytics.logException(e);
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_PLAN_BBPS_API)) {

                try {
                    String respDesc = "";
                    String respStatus = "";
                    String respCode = "";
                    try {
                        JSONObject mainObject = new JSONObject(result);
                        // This reply uses the keys respStatus, respDesc and respCode, unlike most
                        // other branches.
                        respStatus = mainObject.optString("respStatus");
                        respDesc = mainObject.optString("respDesc");
                        respCode = mainObject.optString("respCode");

                        try {
                            KotlinCommonUtilityKt.userExApiResponse(result, respCode, respDesc, respStatus, "NEW_FETCH_PLAN_API");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        if (respStatus.equalsIgnoreCase("SU") || respStatus.equalsIgnoreCase("S")) {
                            FetchPlanBbpsResponse fetchPlanBbpsResponse = new Gson().fromJson(result, FetchPlanBbpsResponse.class);
                            // With plans present, FetchPlanBbpsActivity opens under request code
                            // 101; with none, a "No Data Found" snackbar appears.
                            if (fetchPlanBbpsResponse.getPayload() != null && fetchPlanBbpsResponse.getPayload().getPlans() != null && fetchPlanBbpsResponse.getPayload().getPlans().size() > 0) {
                                Intent intent = new Intent(RechargeActivity.this, FetchPlanBbpsActivity.class);
                                intent.putExtra("data", fetchPlanBbpsResponse);
                                startActivityForResult(intent, 101);
                                overridePendingTransition(R.anim.slide_up, R.anim.slide_stay);
                            } else {
                                snackbar = Snackbar.make(coordinatorLayout, "No Data Found", Snackbar.LENGTH_LONG);
                                snackbar.show();
                            }
                        } else if (respCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(RechargeActivity.this, "", "", "", false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else {

                            // Other failures show respDesc, and dismissing it closes the screen.
                            AlertManagerKt.showAlertDialog(RechargeActivity.this, "", respDesc, () -> _lambda$onResult$3());

                        }

                    } catch (Exception e) {

                        try {
                            KotlinCommonUtilityKt.userExApiResponse(result, "FL01", "FAILED", "FAILED", "NEW_FETCH_PLAN_API");
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                        }
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_PLAN_VALIDATION_BBPS_API)) {

                try {
                    String respDesc = "";
                    String respStatus = "";
                    String respCode = "";
                    try {
                        JSONObject mainObject = new JSONObject(result);
                        respStatus = mainObject.optString("responseStatus");
                        respDesc = mainObject.optString("responseDesc");
                        respCode = mainObject.optString("responseCode");
                        try {
                            KotlinCommonUtilityKt.userExApiResponse(result, respCode, respDesc, respStatus, "NEW_VALIDATDE_PLAN_API");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        if (respStatus.equalsIgnoreCase("SU") || respStatus.equalsIgnoreCase("S")) {
                            // Success reveals the tariff link and stores valRefId for the quick
                            // pay, then opens FetchPlanBbpsValidationActivity under 101 when plans
                            // came back.
                            terrifPlan.setVisibility(View.VISIBLE);
                            FetchPlanValidationResponse validationResponse = new Gson().fromJson(result, FetchPlanValidationResponse.class);
                            valRefId = validationResponse.getPayload().getValRefId();
                            if (validationResponse.getPayload() != null && validationResponse.getPayload().getPlanResponse() != null && validationResponse.getPayload().getPlanResponse().size() > 0) {
                                Intent intent = new Intent(RechargeActivity.this, FetchPlanBbpsValidationActivity.class);
                                intent.putExtra("data", validationResponse);
                                startActivityForResult(intent, 101);
                                overridePendingTransition(R.anim.slide_up, R.anim.slide_stay);
                            } else {
                                snackbar = Snackbar.make(coordinatorLayout, "No Data Found", Snackbar.LENGTH_LONG);
                                snackbar.show();
                            }
                        } else if (respCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(RechargeActivity.this, "", "", "", false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(RechargeActivity.this, "", respDesc, () -> _lambda$onResult$4());
                        }

                    } catch (Exception e) {

                        try {
                            KotlinCommonUtilityKt.userExApiResponse(result, "FL01", "FAILED", "FAILED", "NEW_VALIDATDE_PLAN_API");
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                        }
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_SUBDIVISION_API)) {
                try {

                    try {
                        if (!result.isEmpty()) {
                            JSONObject object = new JSONObject(result);
                            String status = object.optString("respStatus");
                            String message = object.optString("respDesc");
                            String respcode = object.optString("respCode");
                            try {
                                KotlinCommonUtilityKt.userExApiResponse(result, respcode, message, status, "BBPS_AUTOFILL_API");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            // Success stores the entries, takes autofillName from the first one
                            // and builds the rows through operatorSelectedItem. An empty list
                            // throws and is recorded as a failure, so no rows are built.
                            if (status.equalsIgnoreCase("SU") || status.equalsIgnoreCase("S")) {
                                AutoFillDataModel model = new Gson().fromJson(result, AutoFillDataModel.class);
                                subDivisionDatumList = model.getPayload().getSubDivisionData();
                                autofillName = model.getPayload().getSubDivisionData().get(0).getParamName();
                                operatorSelectedItem(mDTL);
                            } else if (respcode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(RechargeActivity.this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                AlertManagerKt.showAlertDialog(RechargeActivity.this, "", message, () -> _lambda$onResult$5());
                            }


                        }
                    } catch (Exception e) {

                        try {
                            KotlinCommonUtilityKt.userExApiResponse(result, "FL01", "FAILED", "FAILED", "BBPS_AUTOFILL_API");
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                        }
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

    @Override
    public void onScanQrListener(RechargeQRService rechargeQRService) {

        // Number chosen from the digital-ID dialog. With no circle id, the number is treated as
        // new (isAnotherNumber). The number is filled in and locked, its last recharges are
        // requested, and the clear link replaces the scan button.
        isAnotherNumber = rechargeQRService.getCircleId() == null || rechargeQRService.getCircleId().length() <= 0;
        try {

            MudraApplication.setGoogleEventConsumer("Recharge Digital ID number selected", "clicked",
                    "Recharge Digital Id number selected");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            mobileNumberInstantAutoCompleteView.setText(rechargeQRService.getMobileNumber());
            quickRechargeApi(mobileNumberInstantAutoCompleteView.getText().toString());
            mobileNumberInstantAutoCompleteView.setEnabled(false);
            mobileNumberInstantAutoCompleteView.setClickable(false);
            tvClearDigitalId.setVisibility(View.VISIBLE);
            btnDigitalId.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }


    /**
     * Rebuilds the parameter rows for a biller. It makes the biller both mDTL and selectedDTL,
     * clears the container and both row maps, then adds one row per parameter in order. An
     * exception in any row stops the loop, so only the rows before it remain.
     */
    public void operatorSelectedItem(BillerMdmItem _dtl) {
        try {
            TordaZa.logEvent(_dtl.getBillerName() + "Operator Selected Item");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        BillerMdmItem dtl = _dtl;
        selectedDTL = _dtl;
        mDTL = _dtl;
        try {
            mainLinearView.removeAllViews();

            try {
                editViewArrayList = new LinkedHashMap<Integer, EditTextModel>();
                editViewArrayListVisibility = new LinkedHashMap<Integer, EditTextModel>();
                for (int i = 0; i < dtl.getBillerParam().size(); i++) {
                    addView(dtl.getBillerParam().get(i), i, dtl.getBillCategory(), dtl);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Handles a decrypted QR text. A JSON object with a non-empty "digitalId" triggers a GET to
     * DIGITALID_URL + "csp/recharge", and its reply arrives as "PATCH_RESPONSE". Anything else
     * shows the invalid-QR error, which closes the screen. digitalId is overwritten even when the
     * new value is empty.
     */
    public void processScannedData(String _scanDataTemp) {
        try {

            TordaZa.logEvent("RechargeActivity Digital ID initiated Clicked");
            
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            MudraApplication.setGoogleEventConsumer("Recharge Digital ID initiated", "initiated",
                    "Recharge Digital Id initiated");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            JSONObject jsonObject = new JSONObject(_scanDataTemp);
            digitalId = jsonObject.optString("digitalId");
            if (digitalId != null && digitalId.length() > 0) {
                scanData = _scanDataTemp;
                String url = Constants.DIGITALID_URL + "csp/recharge?digitalId=" + digitalId;
                HashMap<String, String> params = spice.mudra.utils.CommonUtility.getCustomHeaderParams(this);
                // The GET uses custom header params and shows "Please wait!" while it loads.
                new NetworkRequestClass(this, this).makeGetRequestObject(params, url, true, "PATCH_RESPONSE", "Please wait!");
            } else {
                errorMessageDialog(getString(R.string.invalid_qr_code));
            }
        } catch (Exception e) {

            errorMessageDialog(getString(R.string.invalid_qr_code));

            Crashlytics.logException(e);
        }
    }



    /**
     * Suggestion adapter for the autofill field. It shows each string in the item layout's
     * android.R.id.text1 view and filters by case-insensitive substring.
     */
    public class CustomListAdapter extends ArrayAdapter {
        private final Context mContext;
        private final int itemLayout;
        private List<String> dataList;
        private List<String> dataListAllItems;
        /**
         * One filter instance per adapter, returned by getFilter on every call.
         */
        private final ListFilter listFilter = new ListFilter();

        public CustomListAdapter(Context context, int resource, List<String> storeDataLst) {
            super(context, resource, storeDataLst);
            // dataList starts as the caller's list and is later replaced by filter results;
            // dataListAllItems keeps the full set.
            dataList = storeDataLst;
            mContext = context;
            itemLayout = resource;
        }

        @Override
        public int getCount() {
            // Counts the current filtered list.
            return dataList.size();
        }

        @NonNull
        @Override
        public Filter getFilter() {
            return listFilter;
        }

        @Override
        public String getItem(int position) {
            // Reads from the filtered list, so positions refer to what is shown.
            String em = dataList.get(position);
            return dataList.get(position);
        }

        @Override
        public View getView(int position, View view, @NonNull ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
            }
            // The item layout must contain a TextView with id android.R.id.text1.
            TextView lblName = view.findViewById(android.R.id.text1);
            lblName.setText(getItem(position));
            return view;
        }

        public class ListFilter extends Filter {
            private final Object lock = new Object();

            @Override
            public FilterResults performFiltering(CharSequence prefix) {
                // Filtering runs on a worker thread and publishing on the main thread, hence the
                // lock around the shared snapshot.
                FilterResults results = new FilterResults();

                // The full list is copied on the first filter call, before dataList is ever
                // replaced.
                if (dataListAllItems == null) {
                    synchronized (lock) {
                        dataListAllItems = new ArrayList<>(dataList);
                    }
                }

                // Empty input restores the full list. Other input keeps items containing it, so
                // "no" keeps both "North-N01" and "Sonora-S02".
                if (prefix == null || prefix.length() == 0) {
                    synchronized (lock) {
                        results.values = dataListAllItems;
                        results.count = dataListAllItems.size();
                    }
                } else {
                    String searchStrLowerCase = prefix.toString().toLowerCase();

                    ArrayList<String> matchValues = new ArrayList<>();

                    for (String dataItem : dataListAllItems) {
                        if (dataItem.toLowerCase().contains(searchStrLowerCase)) {
                            matchValues.add(dataItem);
                        }
                    }

                    results.values = matchValues;
                    results.count = matchValues.size();
                }

                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Results replace dataList. A non-empty result refreshes the list and an empty one
                // invalidates it.
                if (results.values != null) {
                    dataList = (ArrayList<String>) results.values;
                } else {
                    dataList = null;
                }
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        }
    }

    /**
     * Shows a confirmation dialog with the amount. Cancel hides it; confirm hides it only when
     * type 1 validation passes, otherwise leaving the failure's snackbar. Setup errors only print
     * a stack trace, and the analytics event is sent either way.
     */
    @SuppressLint("SetTextI18n")
    public void showConfirmDialog() {
        try {
            TordaZa.logEvent("RechargeActivity showConfirmDialog Called");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            final Dialog confirmDialog = new Dialog(RechargeActivity.this, R.style.ConfirmDialog);
            confirmDialog.setCancelable(true);
            confirmDialog.getWindow().setGravity(Gravity.CENTER);
            confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            confirmDialog.setContentView(R.layout.confirm_prepaid_recharge_dialog);

            TextView mobileNumber = (TextView) confirmDialog.findViewById(R.id.mobileNumber);

            TextView amount = (TextView) confirmDialog.findViewById(R.id.amount);
            TextView btnCancel = (TextView) confirmDialog.findViewById(R.id.btn_cancel);
            TextView btnConfirm = (TextView) confirmDialog.findViewById(R.id.btn_confirm);
            TextView confirm_text = (TextView) confirmDialog.findViewById(R.id.confirm_text);

            String confirmTextString = "Confirm to recharge";

            confirm_text.setText(confirmTextString);


            amount.setText(getResources().getString(R.string.rupayy) + amount_edit.getText().toString());

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.hide();
                }
            });


            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JSONArray jsonArray = RechargeActivity.callGetValuesFromEditTextDynamic(RechargeActivity.this, 1);
                    if (jsonArray == null) {
                        return;
                    }
                    String requestBody = jsonArray + "";
                    confirmDialog.hide();
                }
            });


            confirmDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Cnf dialog" , "Clicked", "Cnf dialog");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Highlights the digital-ID button with title and description text. Tapping the target or the
     * outer circle dismisses it, and dismissal saves the flag. The flag is also saved right after
     * showing and on failure, so the mark appears at most once.
     */
    public void showDigitalCoachMark(View view){
        try {
            TapTargetView.showFor(this,                 // `this` is an Activity
                    TapTarget.forView(view, getString(R.string.introduc_digital), getString(R.string.scan_cust_digital))
                            .outerCircleColor(R.color.white)
                            .drawShadow(true)
                            .outerCircleAlpha(1.0f)
                            .targetCircleColor(R.color.light_blue_col)
                            .titleTextSize(22)
                            .titleTextColor(R.color.color_primary_blue)
                            .descriptionTextSize(16)
                            .descriptionTextColor(R.color.black_opac)
                            .dimColor(R.color.newblack_trans)
                            .textTypeface(Typeface.SANS_SERIF)
                            .cancelable(true)
                            .tintTarget(false)
                            .transparentTarget(false)
                            .targetRadius(50),
                    new TapTargetView.Listener() {
                        @Override
                        public void onOuterCircleClick(TapTargetView view) {
                            super.onOuterCircleClick(view);
                            view.dismiss(true);
                        }

                        @Override
                        public void onTargetClick(TapTargetView view) {
                            super.onTargetClick(view);
                            view.dismiss(true);

                        }

                        @Override
                        public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
                            try {
                                PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putString("RECHARGE_DIGITAL_COACH_MARKS", "true").commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
            try {
                PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putString("RECHARGE_DIGITAL_COACH_MARKS", "true").commit();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        try {
            PreferenceManager.getDefaultSharedPreferences(RechargeActivity.this).edit().putString("RECHARGE_DIGITAL_COACH_MARKS", "true").commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows a non-cancelable overlay dialog plus a "Please wait..." progress dialog while polling.
     * Each call creates new ones, and stopBillPayPolling closes the latest pair. Failures to show
     * them are ignored.
     */
    public void showProgressDialog() {

        materialDialog = new ProgressBarHandler(mContext);
        materialDialog.setMessage("Please wait...");
        mOverlayDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        mOverlayDialog.setCancelable(false);

        try {
            mOverlayDialog.show();
        } catch (Exception ignored) {


        }
        try {
            materialDialog.show();
        } catch (Exception ignored) {

        }


    }

    /**
     * Stops the bill payment's status polling and closes its progress and overlay. Timer, timer
     * task, progress dialog and overlay may not exist yet; any exception is swallowed on purpose,
     * so that the handling that follows always continues.
     */
    private void stopBillPayPolling() {
        try {
            billPayTimerTask.cancel();
            billPayTimer.cancel();
            materialDialog.hide();
            mOverlayDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any pending status check so none fires after the screen is gone.
        try {
            if (billPayTimerTask != null) {
                billPayTimerTask.cancel();
            }
            if (billPayTimer != null) {
                billPayTimer.cancel();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        super.onDestroy();
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }

    private void noInternetDialog() {

    }
}
