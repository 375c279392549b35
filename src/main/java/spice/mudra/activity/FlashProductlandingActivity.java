/*
 * Shows one flash-sale product, optionally covered first by a configurable promotional banner that
 * can send the agent to other services. onCreate builds the views in initui, which also fills them
 * from the JSON "result" extra; then setServiceBanner reads a pipe-separated banner setting from
 * shared preferences and decides whether the banner covers the product view and what a tap on it
 * does. Network replies arrive through onResult and are told apart by the tag each request passed.
 * The product fetch refills the same views. The micro-ATM init reply stores its settings in
 * preferences before a service screen opens. Most steps log exceptions to Crashlytics and carry
 * on, so a failed step leaves later views unfilled rather than closing the screen.
 */
package spice.mudra.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.adapter.ProductswipeAdapter;
import spice.mudra.aeps.activity.AEPSDeviceSelectActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.FlashQuantityDialog;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.model.FlashProductDtl;
import spice.mudra.model.FlashProductLandingModel;
import spice.mudra.rennetix.MPOSDeviceSelection;
import spice.mudra.rennetix.MosambiActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.PhisingDialog;
import spice.mudra.wallethistorynew.activity.WalletRevampActivity;
import spice.mudra.activity.AddMoneyActivity;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DigiGoldNewRegistration;
import spice.mudra.activity.FlashSaleProductListActivity;
import spice.mudra.activity.NotificationWebView;
import spice.mudra.activity.OfferOfMonth;
import spice.mudra.activity.RechargeActivity;
import spice.mudra.activity.UPIActivity;

/**
 * Implements VolleyResponse so the request helpers built with this activity as their callback can
 * hand replies to onResult; RuntimePermissionsActivity supplies the hasPermissions and
 * requestAppPermissions calls used on the AEPS route.
 */
public class FlashProductlandingActivity extends RuntimePermissionsActivity implements VolleyResponse {
    Dialog dialog;
    Context mContext;
    RecyclerView recyclerView;
    /**
     * Image URLs for the horizontal strip. This is the list given to ProductswipeAdapter, so the
     * code appends here and then calls notifyDataSetChanged. Its first entry is also loaded into
     * productIV.
     */
    ArrayList<String> myarray = new ArrayList<String>();
    ProductswipeAdapter adap;
    LinearLayout newuser_order_layout;
    private SharedPreferences pref;
    TextView timer, tittleTV, dis_amount, discountTV, highlightvalue, descvalue, pretimer, saleamountTV;
    ImageView productIV;
    private DisplayImageOptions bigOptions;
    private LinearLayout walletView, innerView, outerView;
    private TextView wallet_balance, toolbarTitleText, txtCrossService, waletBalanceAgent, ivBannerCross, skipText;
    private Toolbar mToolbar;
    RelativeLayout rlCrossService;
    private View view;
    private ImageView backArrowImage, notificationIconToolbar, ivImageView;
    private ProgressBar progressBar, progressBar1;
    private FrameLayout notificationLayout;
    /**
     * Request code for the storage permission request made in aepsClicked.
     */
    int WRITE_STORAGE = 31;
    /**
     * Display settings for the banner image, built in setImageView with the interstitial
     * placeholder for the empty, loading and failed states.
     */
    private DisplayImageOptions options;
    private ScrollView parentview;
    private RelativeLayout relImageBanner;
    /**
     * JSON of the product on screen, re-serialized from FlashProductDtl. The order button hands it
     * to FlashQuantityDialog, and it stays null until a product has been parsed.
     */
    private String flashProductString;
    /**
     * Auto-close timer for a banner that is not compulsory; it is held in a field so the cross
     * button and onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Timer that delays the cross button on a compulsory banner; it is held so onDestroy can
     * cancel it.
     */
    private CountDownTimer skipCountDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_productlanding);
        try {
            mContext = FlashProductlandingActivity.this;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            initui();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // ARGB_8888 with the same placeholder for the empty, loading and failed states. Images
            // are cached in memory and on disk.
            bigOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.dummy_flash_sale_product)
                    .showImageOnLoading(R.drawable.dummy_flash_sale_product) // resource
                    // or
                    // drawable
                    // to
                    // display
                    // while
                    // image
                    // is
                    // loading
                    .showImageOnFail(R.drawable.dummy_flash_sale_product)
                    .cacheInMemory(true).cacheOnDisc(true).build();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        // Runs after initui, which has already made parentview visible. When a banner is due, this
        // hides parentview again so the banner covers the product until it is skipped, times out
        // or fails to load.
        try {
            setServiceBanner();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Binds the toolbar and page views, wires the order and back buttons, then fills the product.
     * Each group of lookups sits in its own try, so a failure in the toolbar block still lets the
     * page views bind. The adapter setup after them is outside any try, so a failure there goes up
     * to onCreate's catch and skips setResultForApi.
     */
    private void initui() {
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            // Toolbar children are looked up through the root of the view hierarchy, which holds
            // the whole activity layout.
            view = mToolbar.getRootView();
            waletBalanceAgent = (TextView) view.findViewById(R.id.walet_balance);
            toolbarTitleText = (TextView) view.findViewById(R.id.title_text);
            try {
                toolbarTitleText.setText(R.string.dealofday);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            walletView = (LinearLayout) view.findViewById(R.id.wallet_click_view);
            // The tappable wallet block is hidden while the plain balance text is shown, so the
            // toolbar shows the balance without acting as a button.
            walletView.setVisibility(View.GONE);
            wallet_balance = (TextView) view.findViewById(R.id.wallet_balance);
            wallet_balance.setVisibility(View.VISIBLE);
            backArrowImage = (ImageView) view.findViewById(R.id.back_arrow);
            backArrowImage.setVisibility(View.VISIBLE);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            notificationIconToolbar = (ImageView) view.findViewById(R.id.notification);
            notificationLayout = (FrameLayout) view.findViewById(R.id.notificationLayout);
            notificationIconToolbar.setVisibility(View.GONE);
            // The balance is the R.string.Rs text followed by the stored INIT_BALANCE string.
            wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
            rlCrossService = (RelativeLayout) findViewById(R.id.rlCrossService);
            txtCrossService = (TextView) findViewById(R.id.txtCrossService);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            parentview = (ScrollView) findViewById(R.id.parentview);
            highlightvalue = (TextView) findViewById(R.id.highlightvalue);
            descvalue = (TextView) findViewById(R.id.descvalue);
            timer = (TextView) findViewById(R.id.timer);
            pretimer = (TextView) findViewById(R.id.pretimer);
            discountTV = (TextView) findViewById(R.id.discountTV);
            dis_amount = (TextView) findViewById(R.id.dis_amount);
            saleamountTV = (TextView) findViewById(R.id.saleamountTV);
            tittleTV = (TextView) findViewById(R.id.tittleTV);
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            productIV = (ImageView) findViewById(R.id.productIV);
            newuser_order_layout = (LinearLayout) findViewById(R.id.newuser_order_layout);
            ivImageView = (ImageView) findViewById(R.id.ivImageView);
            ivBannerCross = (TextView) findViewById(R.id.ivBannerCross);
            skipText = (TextView) findViewById(R.id.skipText);
            outerView = (LinearLayout) findViewById(R.id.outerView);
            innerView = (LinearLayout) findViewById(R.id.innerView);
            progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
            relImageBanner = (RelativeLayout) findViewById(R.id.relImageBanner);
            // Strike-through marks the original price as crossed out; both fill paths set it again
            // after changing the text.
            dis_amount.setPaintFlags(dis_amount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Horizontal, non-reversed layout for the image strip.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adap = new ProductswipeAdapter(this, myarray);
        // Together with turning off change animations just below, a full notifyDataSetChanged, as
        // in setImage, rebinds the strip without the default change animation.
        adap.setHasStableIds(true);
        recyclerView.setAdapter(adap);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Opens the quantity dialog with the product JSON under "result", shown through the
        // fragment manager with the tag "ProductLanding". Before any product has been parsed, the
        // argument is null.
        newuser_order_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FlashQuantityDialog newDialog = new FlashQuantityDialog();
                    Bundle args = new Bundle();
                    args.putString("result", flashProductString);
                    newDialog.setArguments(args);
                    newDialog.show(getSupportFragmentManager(), "ProductLanding");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

        backArrowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Called last because it writes into myarray and notifies adap, and both are set up just
        // above.
        setResultForApi();
    }

    // Fills the product details from the "result" extra passed by the caller
    private void setResultForApi() {
        try {
            parentview.setVisibility(View.VISIBLE);
            newuser_order_layout.setVisibility(View.VISIBLE);
            String result = getIntent().getStringExtra("result");
            // A missing extra makes Gson return null, so the first getter call throws and the
            // catch leaves every field below unfilled.
            FlashProductDtl details = new Gson().fromJson(result, FlashProductDtl.class);
            // Re-serializing the parsed object means the dialog receives only the fields that
            // FlashProductDtl maps.
            flashProductString = new Gson().toJson(details, FlashProductDtl.class);
            // Images are added only when the list is present and non-empty, so myarray.get(0)
            // below cannot go out of range.
            if (details.getImagePath() != null && details.getImagePath().size() > 0) {
                myarray.addAll(details.getImagePath());
                adap.notifyDataSetChanged();
                ImageLoader.getInstance().displayImage(myarray.get(0), productIV, bigOptions);
            }
            tittleTV.setText(details.getProductName());
            saleamountTV.setText(getResources().getString(R.string.rupayy) + details.getEup());
            dis_amount.setText(getResources().getString(R.string.rupayy) + details.getOriginalPrice());
            dis_amount.setPaintFlags(dis_amount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // ABS puts the currency text before the amount, and any other type puts a percent sign
            // after it. A discount of 50 gives the rupayy text then "50 off" for ABS, or "50% off"
            // otherwise. A null discount type throws here, and the catch leaves the later views
            // unfilled.
            if (details.getDiscountType().equalsIgnoreCase("ABS")) {
                discountTV.setText(getResources().getString(R.string.rupayy) + details.getDiscount() + " off");
            } else {
                discountTV.setText(details.getDiscount() + "% off");
            }

            // The discount and crossed-out price show only for a non-null discount other than "0".
            // A null discount has already been formatted with the text "null" above, but it is
            // hidden here.
            if (details.getDiscount() != null && !details.getDiscount().equalsIgnoreCase("0")) {
                dis_amount.setVisibility(View.VISIBLE);
                discountTV.setVisibility(View.VISIBLE);
            } else {
                dis_amount.setVisibility(View.GONE);
                discountTV.setVisibility(View.GONE);
            }

            // The end date string is shown as received; no countdown runs on this view.
            if (details.getEndDate() != null && details.getEndDate().length() > 0) {
                timer.setVisibility(View.VISIBLE);
                pretimer.setVisibility(View.VISIBLE);
                timer.setText(details.getEndDate());
            } else {
                timer.setVisibility(View.GONE);
                pretimer.setVisibility(View.GONE);
            }

            // Description and benefit arrive as HTML and are rendered as styled text.
            descvalue.setText(Html.fromHtml(details.getProductDesc()));
            highlightvalue.setText(Html.fromHtml(details.getBenefit()));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts the basic parameters plus the auth token and agent id to FETCH_PRODUCT_API. The tag
     * RESULT_FETCH_PRODUCT_API passed here is the value onResult matches to handle the reply.
     */
    public void hitApiForProduct() {
        HashMap<String, Object> hashMap = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(FlashProductlandingActivity.this);
        hashMap.put("token", spice.mudra.utils.CommonUtility.getAuth());
        hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(FlashProductlandingActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
        CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(this, FlashProductlandingActivity.this);
        networkRequest.makePostRequestObjetMap(Constants.FETCH_PRODUCT_API, true, hashMap, Constants.RESULT_FETCH_PRODUCT_API, "");
    }

    /**
     * The product-fetch response: "SU" fills the screen from the first product. The logout code
     * signs the user out, and any other status shows an alert whose dismissal finishes this screen.
     * The micro-ATM banner's FETCH_FINO_DATA reply opens that service.
     */
    @Override
    public void onResult(String result, String callingAPI) {
        try {
            // A reply that is not valid JSON throws here and is only logged. Missing top-level
            // fields read as empty strings.
            JSONObject object = new JSONObject(result);
            String responseCodeValue = object.optString("responseCode");
            String responseStatus = object.optString("responseStatus");
            String responseDesc = object.optString("responseDesc");
            if (callingAPI.equalsIgnoreCase(Constants.RESULT_FETCH_PRODUCT_API)) {
                if (responseStatus.equalsIgnoreCase("SU")) {
                    try {
                        parentview.setVisibility(View.VISIBLE);
                        newuser_order_layout.setVisibility(View.VISIBLE);
                        Gson gson = new Gson();
                        FlashProductLandingModel landingActivity = gson.fromJson(result, FlashProductLandingModel.class);
                        // Only the first product in the payload is used; an empty product list
                        // throws here and the remaining views stay unfilled.
                        FlashProductDtl details = landingActivity.getPayload().getProductDtls().get(0);
                        Gson flashProductGson = new Gson();
                        flashProductString = flashProductGson.toJson(details, FlashProductDtl.class);
                        // A product without images throws at addAll or at get(0), which skips the
                        // remaining fields.
                        myarray.addAll(details.getImagePath());
                        adap.notifyDataSetChanged();
                        ImageLoader.getInstance().displayImage(myarray.get(0), productIV, bigOptions);
                        tittleTV.setText(details.getProductName());
                        saleamountTV.setText(getResources().getString(R.string.rupayy) + details.getEup());
                        dis_amount.setText(getResources().getString(R.string.rupayy) + details.getOriginalPrice());
                        dis_amount.setPaintFlags(dis_amount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // Same formatting rules as in setResultForApi: ABS gives a currency
                        // prefix, and any other type gives a percent suffix.
                        if (details.getDiscountType().equalsIgnoreCase("ABS")) {
                            discountTV.setText(getResources().getString(R.string.rupayy) + details.getDiscount() + " off");
                        } else {
                            discountTV.setText(details.getDiscount() + "% off");
                        }

                        // Hidden for a null discount or for "0".
                        if (details.getDiscount() != null && !details.getDiscount().equalsIgnoreCase("0")) {
                            dis_amount.setVisibility(View.VISIBLE);
                            discountTV.setVisibility(View.VISIBLE);
                        } else {
                            dis_amount.setVisibility(View.GONE);
                            discountTV.setVisibility(View.GONE);
                        }

                        if (details.getEndDate() != null && details.getEndDate().length() > 0) {
                            timer.setVisibility(View.VISIBLE);
                            pretimer.setVisibility(View.VISIBLE);
                            timer.setText(details.getEndDate());
                        } else {
                            timer.setVisibility(View.GONE);
                            pretimer.setVisibility(View.GONE);
                        }

                        descvalue.setText(Html.fromHtml(details.getProductDesc()));
                        highlightvalue.setText(Html.fromHtml(details.getBenefit()));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else if (responseCodeValue.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    // The logout code is checked only when the status is not "SU".
                    logoutUser();
                } else {
                    // Any other product failure shows responseDesc, and dismissing that alert
                    // finishes the screen.
                    errorMessageDialog(responseDesc);
                }
            } else if (callingAPI.equalsIgnoreCase(Constants.FETCH_FINO_DATA)) {
                // The micro-ATM banner's initApp reply uses short keys: rs "S" is success, rd the
                // message, rc "1" an expired session. On success the MATM settings are stored for
                // the MATM screens and the service opens.
                JSONObject payload = object.optJSONObject("payload");
                if (object.optString("rs").equalsIgnoreCase("S")) {
                    // Each chained put is committed at once, so these basic MATM settings stay
                    // stored even if parsing the lists below fails. Absent keys are stored as
                    // empty strings.
                    pref.edit().putString("fino_merchant_id", payload.optString("merchantId")).putString("fino_version", payload.optString("version"))
                            .putString("fino_error_msg", payload.optString("udf1")).putString("fino_denominations", payload.optString("udf2"))
                            .putString("payswiff_error_msg", payload.optString("paySwiffErrorMsg")).putString("payswiff_denominations", payload.optString("paySwiffAmtList"))
                            .putString("matm_outage_cash_withdrawal", payload.optString("outageSectionCW")).putString("matm_outage_balance_enquiry", payload.optString("outageSectionBE")).commit();
                    // udf3 and paySwiffMultiple are "check|value"; without a "|" only the check is
                    // stored.
                    try {
                        String[] multiple = payload.optString("udf3").split("\\|");
                        pref.edit().putString("fino_multiple_check", multiple[0]).commit();
                        pref.edit().putString("fino_multiple_value", multiple[1]).commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        String[] multiple = payload.optString("paySwiffMultiple").split("\\|");
                        pref.edit().putString("payswiff_multiple_check", multiple[0]).commit();
                        pref.edit().putString("payswiff_multiple_value", multiple[1]).commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // Each service list entry is "id#visibility#error#min#max", joined by "|": 156
                    // is cash withdrawal (five fields), 157 balance enquiry (three).
                    try {
                        // For example, "156#Y#msg#100#10000|157#N#msg" stores cash withdrawal with
                        // a minimum of 100 and a maximum of 10000, and balance enquiry with
                        // visibility N. A 156 entry with fewer than five fields throws at
                        // fields[3] before its commit. That ends the loop, but entries before it
                        // stay stored. Other ids are ignored.
                        for (String entry : payload.optString("paySwiffServiceList").split("\\|")) {
                            String[] fields = entry.split("#");
                            if (fields[0].equalsIgnoreCase("156")) {
                                pref.edit().putString(Constants.PAYSWIFF_CW_SERVICE_ID, fields[0]).putString(Constants.PAYSWIFF_CW_VISIBILITY, fields[1]).putString(Constants.PAYSWIFF_CW_ERROR_MSG, fields[2])
                                        .putString(Constants.PAYSWIFF_CW_MINIMUM_AMOUNT, fields[3]).putString(Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT, fields[4]).commit();
                            }
                            if (fields[0].equalsIgnoreCase("157")) {
                                pref.edit().putString(Constants.PAYSWIFF_BE_SERVICE_ID, fields[0]).putString(Constants.PAYSWIFF_BE_VISIBILITY, fields[1]).putString(Constants.PAYSWIFF_BE_ERROR_MSG, fields[2]).commit();
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // A FINO list that cannot be read opens no MATM screen.
                    try {
                        // Same entry layout as the list above, written to the FINO keys.
                        for (String entry : payload.optString("serviceList").split("\\|")) {
                            String[] fields = entry.split("#");
                            if (fields[0].equalsIgnoreCase("156")) {
                                pref.edit().putString(Constants.FINO_CW_SERVICE_ID, fields[0]).putString(Constants.FINO_CW_VISIBILITY, fields[1]).putString(Constants.FINO_CW_ERROR_MSG, fields[2])
                                        .putString(Constants.FINO_CW_MINIMUM_AMOUNT, fields[3]).putString(Constants.FINO_CW_MAXIMUM_AMOUNT, fields[4]).commit();
                            }
                            if (fields[0].equalsIgnoreCase("157")) {
                                pref.edit().putString(Constants.FINO_BE_SERVICE_ID, fields[0]).putString(Constants.FINO_BE_VISIBILITY, fields[1]).putString(Constants.FINO_BE_ERROR_MSG, fields[2]).commit();
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        return;
                    }
                    // The introduction comes first until it has been seen. Then, with both
                    // services visible and none chosen yet, the agent picks one; otherwise the
                    // chosen one opens, or the only visible one, FINO when neither is.
                    boolean finoVisible = pref.getString("matm_fino_service_visibility", "").equalsIgnoreCase("Y");
                    boolean payswiffVisible = pref.getString("matm_payswiff_service_visibility", "").equalsIgnoreCase("Y");
                    // The intro flag defaults to false. Opening the introduction here does not
                    // call openMatm, so no service is recorded as chosen on that path.
                    if (!pref.getBoolean("micro_atm_intro@#$", false)) {
                        startActivity(new Intent(mContext, MicroATMIntroduction.class));
                    } else if (finoVisible && payswiffVisible && pref.getString(Constants.MATM_SERVICE_SELECTED, "").isEmpty()) {
                        // The chooser cannot be closed with back or an outside tap; only the close
                        // icon or a choice closes it. A choice is recorded through openMatm, so
                        // later replies skip this dialog.
                        View matmView = getLayoutInflater().inflate(R.layout.matm_services_dialog, null);
                        ((TextView) matmView.findViewById(R.id.txtFino)).setText(pref.getString("matm_fino_service_text", ""));
                        ((TextView) matmView.findViewById(R.id.txtPayswiff)).setText(pref.getString("matm_payswiff_service_text", ""));
                        AlertDialog matmDialog = new AlertDialog.Builder(mContext).setCancelable(false).setView(matmView).create();
                        matmView.findViewById(R.id.imgCrose).setOnClickListener(v -> matmDialog.dismiss());
                        matmView.findViewById(R.id.relFino).setOnClickListener(v -> {
                            matmDialog.dismiss();
                            openMatm("FINO");
                        });
                        matmView.findViewById(R.id.relPayswiff).setOnClickListener(v -> {
                            matmDialog.dismiss();
                            openMatm("MINI MAGIC");
                        });
                        // Transparent window background behind the inflated layout, with the dim
                        // amount taken from DIALOG_BACK_RANGE.
                        matmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        matmDialog.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
                        matmDialog.show();
                    } else {
                        // For example, FINO not visible and the other service visible gives "MINI
                        // MAGIC"; both visible with "FINO" already chosen reopens "FINO".
                        openMatm(finoVisible && payswiffVisible ? pref.getString(Constants.MATM_SERVICE_SELECTED, "") : !finoVisible && payswiffVisible ? "MINI MAGIC" : "FINO");
                    }
                } else if (object.optString("rc").equalsIgnoreCase("1")) {
                    logoutUser();
                } else {
                    // Other failures show rd in an alert that, unlike the product error, does not
                    // finish the screen.
                    AlertManagerKt.showAlertDialog(mContext, "", object.optString("rd"));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /** Stores the chosen micro-ATM service and opens it. */
    private void openMatm(String service) {
        // The stored choice is what the reply handler reads back when both services are visible,
        // so the agent is asked only once.
        pref.edit().putString(Constants.MATM_SERVICE_SELECTED, service).commit();
        // MATM_TYPE carries the same service string to SpiceATMActivity.
        startActivity(new Intent(mContext, SpiceATMActivity.class).putExtra(Constants.MATM_TYPE, service));
    }

    private void logoutUser() {
        try {
            // Logs out and clears the task through the shared Kotlin helper, with empty strings
            // and false for its other arguments.
            KotlinCommonUtilityKt.logoutWithClearTask(FlashProductlandingActivity.this, "", "", "", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Alert whose dismiss callback finishes the activity. The Java lambda returns null because the
     * Kotlin callback expects a Unit result.
     */
    private void errorMessageDialog(String msg) {
        AlertManagerKt.showAlertDialog(mContext, "", msg, () -> {
            finish();
            return null;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads INIT_BALANCE on each return to the screen, so the toolbar shows the value
        // stored at that moment.
        wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
    }

    @Override
    protected void onDestroy() {
        // Timers are cancelled so their onFinish does not change views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (skipCountDownTimer != null) {
            skipCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void setImage(String s) {
        try {
            // Concatenating with "" turns a null argument into the text "null" instead of passing
            // null. The strip is refreshed after the main image changes.
            ImageLoader.getInstance().displayImage("" + s, productIV, bigOptions);
            adap.notifyDataSetChanged();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Decides from the "flash_splash" preference whether the banner covers the product view, how
     * many visits it appears on, and what a tap on it does.
     */
    private void setServiceBanner() {
        try {

            // An absent setting reads as empty, which goes straight to showing the product view.
            String data = PreferenceManager.getDefaultSharedPreferences(this).getString("flash_splash", "");

            if (data != null && data.length() > 0 && data.contains("|")) {
                // The pipe is a regex metacharacter, so it has to be escaped for split. The
                // negative limit keeps trailing empty fields, so empty last fields still count.
                String[] splitValues = data.split("\\|", -1);
               /*
                true|1|1.5|Y|N|3|https://static.pexels.com/photos/34950/pexels-photo.jpg|3|#3D018B|
                Y|DMT|DMT Offer|DMT Offer Value|
                true - splash enabled
                1 - counter
                1.5  - version
                Y - skip/close
                N - always show on all screens (not implementing)
                3 - time interval (skip show timer)
                https://static.pexels.com/photos/34950/pexels-photo.jpg - banner url
                3 - time interval (normal shown timer)
                #3D018B - background color
                Y - Cross banner enabled
                DMT - cross service action
                DMT Offer - Cross screen text
                DMT Offer Value - Cross screen key to fetch value
                */
                String enabled = splitValues[0];
                // Fewer than thirteen fields throw on the index reads, and a non-numeric count
                // throws in parseInt. In both cases the outer catch logs and exits before any
                // visibility change or listener is set, the cross button's listener included.
                int counterValue = Integer.parseInt(splitValues[1]);
                String version = splitValues[2];
                String alwaysShow = splitValues[3];
                String htmlShow = splitValues[4];
                String showSkipTimer = splitValues[5];
                String imageUrl = splitValues[6];
                String showNormalTimer = splitValues[7];
                String backgroundColor = splitValues[8];
                String crossBanner = splitValues[9];
                String crossServiceAction = splitValues[10];
                String crossServiceText = splitValues[11];
                String crossServiceSubAction = splitValues[12];

                // Only "true", in any case, enables the banner; any other value shows the product
                // view.
                if (enabled.equalsIgnoreCase("true")) {
                    String getVersion = PreferenceManager.getDefaultSharedPreferences(this).getString("flash_splash_ver", "");
                    // On the first run the version is stored, but getVersion still holds the empty
                    // value read before. For a non-empty configured version, the check below
                    // therefore sees a change, starts the counter at 1 and shows the banner.
                    if (getVersion != null && getVersion.length() == 0) {
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("flash_splash_ver", version).commit();
                    }
                    // A new version resets the counter to 1 and shows the banner, so each version
                    // change restarts the display count.
                    if (!getVersion.equalsIgnoreCase(version)) {
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("flash_splash_ver", version).commit();
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("flash_splash_counter", 1).commit();
                        relImageBanner.setVisibility(View.VISIBLE);
                        parentview.setVisibility(View.GONE);
                        setImageView(imageUrl, showSkipTimer, showNormalTimer, backgroundColor, alwaysShow);
                    } else {
                        int getCounter = PreferenceManager.getDefaultSharedPreferences(this).getInt("flash_splash_counter", 1);
                        // The banner keeps showing until the stored counter reaches the configured
                        // count. For example, with a count of 3 the banner appears on the first
                        // visit (counter 1), then again as the counter moves to 2 and to 3, and
                        // stops at the visit after that. A count below the current counter keeps
                        // the banner hidden.
                        if (getCounter >= counterValue) {
                            relImageBanner.setVisibility(View.GONE);
                            parentview.setVisibility(View.VISIBLE);
                        } else {
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("flash_splash_counter", getCounter + 1).commit();
                            relImageBanner.setVisibility(View.VISIBLE);
                            parentview.setVisibility(View.GONE);
                            setImageView(imageUrl, showSkipTimer, showNormalTimer, backgroundColor, alwaysShow);
                        }
                    }

                    // With crossBanner "Y", the strip showing crossServiceText appears and the
                    // whole banner gets a tap listener; otherwise no tap listener is set here.
                    if (crossBanner.equalsIgnoreCase("Y")) {
                        rlCrossService.setVisibility(View.VISIBLE);
                        txtCrossService.setText(crossServiceText);


                        relImageBanner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Every tap is logged with its action and sub-action before
                                    // dispatch. An action that matches no branch below does
                                    // nothing more.
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Cross service banner clicked", crossServiceAction + "-" + crossServiceSubAction + " clicked", "Flash cross service banner clicked");

                                    // The FINO, IBL and YBL money-transfer routes work the same
                                    // way. Each opens NewMoneyTransferModule only when its enabled
                                    // flag is "Y", sets key_intent to "init" and finishes this
                                    // screen; otherwise the matching stored message is shown.
                                    if (crossServiceAction.equalsIgnoreCase("FINO")) {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using Fino Service", "clicked", "Money Transfer");
                                        String finoEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("fino_enabled", "");
                                        if (finoEnabled != null && finoEnabled.equalsIgnoreCase("Y")) {
                                            try {
                                                startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", true).putExtra("IBL", false).putExtra("DMT_SELECTED", 1));
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using Fino not available", "clicked", "Money Transfer");
                                            serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("fino_message", ""));
                                        }
                                    } else if (crossServiceAction.equalsIgnoreCase("WEBBROWSER")) {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Web Browser clicked", "clicked", "Web Browser clicked");
                                        try {
                                            // The sub-action is used as the URL, and NEW_TASK
                                            // starts the viewer in its own task. With no app to
                                            // handle it, a toast appears.
                                            Intent browserIntent = new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(crossServiceSubAction));
                                            startActivity(browserIntent);
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                        }
                                    } else if (crossServiceAction.equalsIgnoreCase("GOOGLEPLAY")) {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- GOOGLEPLAY clicked", "clicked", "GOOGLEPLAY clicked");
                                        try {
                                            // This store URI is written into the code and does not
                                            // use the sub-action; without a store app the toast is
                                            // shown.
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app"));
                                            startActivity(intent);
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                        }
                                    } else if (crossServiceAction.equalsIgnoreCase("WEBVIEW")) {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- WEBVIEW clicked", "clicked", "WEBVIEW clicked");
                                        try {
                                            // Opens the sub-action URL in the in-app web view
                                            // under the title "PayHub".
                                            Intent intent = new Intent(mContext, NotificationWebView.class);
                                            intent.putExtra("url", crossServiceSubAction);
                                            intent.putExtra("title", "PayHub");
                                            mContext.startActivity(intent);
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                        }
                                    } else if (crossServiceAction.equalsIgnoreCase("POP_UP")) {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- POP Up clicked", "clicked", "POP Up clicked");
                                        try {
                                            // The sub-action is the alert's message text.
                                            AlertManagerKt.showAlertDialog(mContext, "", crossServiceSubAction);
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                        }
                                    } else if (crossServiceAction.equalsIgnoreCase("IBL")) {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using indusind DMT Service", "clicked", "Money Transfer using indusind DMT Service");
                                        String iblEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcibl_enabled", "");
                                        if (iblEnabled != null && iblEnabled.equalsIgnoreCase("Y")) {
                                            try {
                                                startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", true).putExtra("DMT_SELECTED", 1));
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                                finish();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- BCIBL service not available", "clicked", "BCIBL Service");
                                            serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("bcibl_message", ""));
                                        }
                                    } else if (crossServiceAction.equalsIgnoreCase("MATM")) {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM Service", "clicked", "MATM Service");
                                        String matmEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_enabled", "");
                                        if (matmEnabled != null && matmEnabled.equalsIgnoreCase("Y")) {
                                            try {
                                                // For MATM, no screen opens directly. A network
                                                // request is made, and onResult opens the service
                                                // when its FETCH_FINO_DATA reply arrives.
                                                getFinoCredentials();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM service not available", "clicked", "MATM Service");
                                            serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_message", ""));
                                        }
                                    }
//                      "ADD_MONEY"
                                    else if (crossServiceAction.equalsIgnoreCase("ADD_MONEY")) {
                                        // With add money enabled, a WALLET_RECHARGE_FLAG of "Y"
                                        // opens the wallet screen; any other value opens
                                        // AddMoneyActivity with the stored balance in "BAL".
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Money Service", "clicked", "Add Money Service");
                                        String addMoneyEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("add_money_enabled", "");
                                        String walletBalanceFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("WALLET_RECHARGE_FLAG", "");
                                        if (addMoneyEnabled != null && addMoneyEnabled.equalsIgnoreCase("Y")) {
                                            try {
                                                if (walletBalanceFlag != null && walletBalanceFlag.equalsIgnoreCase("Y")) {
                                                    Intent intent = new Intent(mContext, WalletRevampActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                } else {
                                                    Intent intent = new Intent(mContext, AddMoneyActivity.class);
                                                    intent.putExtra("BAL", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.INIT_BALANCE, ""));
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Add Money service not available", "clicked", "Add Money Service");
                                            serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("add_money_message", ""));
                                        }
                                    }
//                      "PPI"
                                    else if (crossServiceAction.equalsIgnoreCase("PPI")) {
                                        try {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using PayHub Service", "clicked", "Money Transfer using PayHub Service");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        // The analytics call is wrapped on its own, so a failure
                                        // there cannot stop spiceDMTSelected from running.
                                        spiceDMTSelected();
                                    }
//                      "AEPS"
                                    else if (crossServiceAction.equalsIgnoreCase("AEPS")) {
                                        // Sub-action "BE" passes 2 and "CW" passes 0 as the
                                        // selected item; other sub-actions do nothing.
                                        if (crossServiceSubAction.equalsIgnoreCase("BE")) {
                                            try {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS Balance Enquiry", "clicked", "AEPS Balance Enquiry");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            aepsClicked(2);
                                        } else if (crossServiceSubAction.equalsIgnoreCase("CW")) {
                                            try {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS WITHDRAW", "clicked", "AEPS WITHDRAW");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            aepsClicked(0);
                                        }
                                    }
//                                          "FLASH"
                                    else if (crossServiceAction.equalsIgnoreCase("FLASH")) {
                                        try {
                                            // Opens the flash-sale list and closes this screen.
                                            Intent intent = new Intent(FlashProductlandingActivity.this, FlashSaleProductListActivity.class);
                                            startActivity(intent);
                                            finish();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
//                                          "MONTH_OFFER"
                                    else if (crossServiceAction.equalsIgnoreCase("MONTH_OFFER")) {
                                        try {
                                            // Opens the offer screen and closes this one.
                                            Intent intent = new Intent(FlashProductlandingActivity.this, OfferOfMonth.class);
                                            startActivity(intent);
                                            finish();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
//                      "BBPS"
                                    else if (crossServiceAction.equalsIgnoreCase("BBPS")) {
                                        // For BBPS, the sub-action is the category name looked up
                                        // in setCrossBBPSOfferActivity.
                                        setCrossBBPSOfferActivity(crossServiceSubAction);
                                    }
//                        "GOLD"
                                    else if (crossServiceAction.equalsIgnoreCase("GOLD")) {
                                        try {
                                            // gold_dot is stored before hitForGold checks the
                                            // enabled flag, so it is set even when the service
                                            // turns out to be unavailable.
                                            pref.edit().putBoolean("gold_dot", true).commit();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        try {
                                            hitForGold();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                    // mPOS dashboard
                                    else if (crossServiceAction.equalsIgnoreCase("MPOS")) {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rennetix Service", "clicked", "Rennetix Service");
                                        try {
                                            // A stored cash_device_selected skips device selection
                                            // and opens the mPOS screen directly. Both paths pass
                                            // "dashboard" as "from" and finish this screen.
                                            String mpos_enabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mpos_enabled", "");
                                            if (mpos_enabled != null && mpos_enabled.equalsIgnoreCase("Y")) {
                                                String deviceSelected = PreferenceManager.getDefaultSharedPreferences(mContext).getString("cash_device_selected", "");
                                                if (deviceSelected != null && deviceSelected.length() > 0) {
                                                    try {
                                                        Intent intent = new Intent(mContext, MosambiActivity.class);
                                                        intent.putExtra("from", "dashboard");
                                                        startActivity(intent);
                                                        finish();
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                } else {
                                                    try {
                                                        Intent intent = new Intent(mContext, MPOSDeviceSelection.class);
                                                        intent.putExtra("from", "dashboard");
                                                        startActivity(intent);
                                                        finish();
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                }
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- mPOS not available", "clicked", "mPOS service");
                                                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mpos_message", ""));
                                            }
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                    // Recharge
                                    else if (crossServiceAction.equalsIgnoreCase("MOBILE_PREPAID")) {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Recharge Service", "clicked", "Recharge Service");
                                        try {
                                            Intent intent = new Intent(mContext, RechargeActivity.class);
                                            // option_selected 0 is passed to RechargeActivity.
                                            intent.putExtra("option_selected", 0);
                                            startActivity(intent);
                                            finish();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                    // UPI
                                    else if (crossServiceAction.equalsIgnoreCase("UPI")) {
                                        try {
                                            Intent intent = new Intent(mContext, UPIActivity.class);
                                            startActivity(intent);
                                            finish();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        // The event is logged after the start and finish calls,
                                        // and also when starting fails.
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- UPI Service", "clicked", "UPI Service");
                                    }
                                    // YBL DMT money transfer
                                    else if (crossServiceAction.equalsIgnoreCase("YBL")) {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Money Transfer using YBL Service", "clicked", "Money Transfer using YBL Service");
                                        try {
                                            String ybl_dmt_enabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_enabled", "");
                                            if (ybl_dmt_enabled != null && ybl_dmt_enabled.equalsIgnoreCase("Y")) {
                                                // YBL differs from the other two transfer routes in
                                                // passing selectedItem 1 and DMT_SELECTED 2.
                                                startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 1).putExtra("FINO", false).putExtra("IBL", false).putExtra("DMT_SELECTED", 2));
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                                finish();
                                            } else {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL DMT service not available", "clicked", "YBL DMT Service");
                                                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ybl_dmt_message", ""));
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
                    } else {
                        rlCrossService.setVisibility(View.GONE);
                    }
                } else {
                    relImageBanner.setVisibility(View.GONE);
                    parentview.setVisibility(View.VISIBLE);
                }
            } else {
                relImageBanner.setVisibility(View.GONE);
                parentview.setVisibility(View.VISIBLE);
            }


            // Reached only when banner parsing did not throw. It cancels the auto-close timer so
            // its onFinish does not run later, then shows the product.
            ivBannerCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Flash sale Service Skipped", "SKIPPED", "Flash sale Service Skipped");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        relImageBanner.setVisibility(View.GONE);
                        parentview.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Loads the banner image and, once it has loaded, starts one of two timers. For compulsory
     * "Y", a skip countdown of skipTimer seconds runs, after which the cross appears. Otherwise
     * the banner closes by itself after showNormalTimer seconds.
     */
    private void setImageView(String imageurl, String skipTimer, String showNormalTimer, String backgroundColor, String compulsory) {
        try {
            // A color string that parseColor cannot read throws, and the catch leaves the
            // background unchanged.
            outerView.setBackgroundColor(Color.parseColor(backgroundColor));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.placeholder_interstitial_banner)
                .showImageOnLoading(R.drawable.placeholder_interstitial_banner) // resource
                // or
                // drawable
                // to
                // display
                // while
                // image
                // is
                // loading
                .showImageOnFail(R.drawable.placeholder_interstitial_banner)
                .cacheInMemory(true).cacheOnDisc(true).build();


        // The banner keeps covering the product while the image loads; the listener below decides
        // when it goes.
        ImageLoader.getInstance().displayImage(imageurl, ivImageView, options, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                try {
                    progressBar1.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // A failed load drops the banner at once and shows the product, so no timer
                // starts.
                try {
                    relImageBanner.setVisibility(View.GONE);
                    parentview.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    progressBar1.setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                try {
                    progressBar1.setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // The cross is hidden in both modes, and only the skip timer's onFinish shows
                    // it again. A banner that is not compulsory therefore closes from this screen
                    // only through its own timer.
                    ivBannerCross.setVisibility(View.GONE);
                    if (compulsory.equalsIgnoreCase("Y")) {
                        // Seconds become milliseconds with one tick per second: "3" gives 3000 ms.
                        // A non-numeric value throws, and the outer catch leaves the banner up
                        // with the cross hidden.
                        skipCountDownTimer = new CountDownTimer(Integer.parseInt(skipTimer) * 1000, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                try {
                                    // Integer division of the remaining time: with 2500 ms left,
                                    // the text reads "You can skip in 2 seconds".
                                    skipText.setText("You can skip in " + millisUntilFinished / 1000
                                            + " seconds");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                            @Override
                            public void onFinish() {
                                try {
                                    skipText.setVisibility(View.GONE);
                                    ivBannerCross.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            }
                        }.start();
                    } else {
                        try {
                            // A showNormalTimer of "3" hides the banner 3000 ms after the image
                            // loads. A non-numeric value is caught here, leaving the banner up
                            // with no cross.
                            countDownTimer = new CountDownTimer(Integer.parseInt(showNormalTimer) * 1000, 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    relImageBanner.setVisibility(View.GONE);
                                    parentview.setVisibility(View.VISIBLE);
                                }
                            }.start();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            // A cancelled load leaves the banner and its progress bar as they are.
            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * Opens money transfer when dmt_enabled is "Y". If phishing_flag#$# is also "Y", a warning
     * dialog comes first and its callback opens the module; otherwise the module opens at once. A
     * disabled service shows dmt_message.
     */
    private void spiceDMTSelected() {
        try {
            String dmtEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_enabled", "");
            String matmEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("dmt_enabled", "");
            if (dmtEnabled != null && dmtEnabled.equalsIgnoreCase("Y")) {
                String phishing = PreferenceManager.getDefaultSharedPreferences(mContext).getString("phishing_flag#$#", "");
                if (phishing.equalsIgnoreCase("Y")) {
                    try {
                        PhisingDialog phishingEmailDialog = new PhisingDialog(mContext);
                        phishingEmailDialog.show();
                        // When the dialog calls back, this dismisses it, opens the transfer
                        // module, sets key_intent to "init" and finishes the screen.
                        phishingEmailDialog.setCallback(new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean confirmed) {
                                try {
                                    phishingEmailDialog.dismiss();
                                    startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", false));
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                    finish();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return null;
                            }
                        });
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    // This direct path also passes DMT_SELECTED 1.
                    startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", false).putExtra("DMT_SELECTED", 1));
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
     * Handles an AEPS request for selectedItem, which is 2 from the balance-enquiry banner and 0
     * from withdrawal. A disabled service shows aeps_message, and an empty CSR id shows the AEPS
     * error. Missing storage permissions are requested. Otherwise a screen opens and this one
     * finishes.
     */
    private void aepsClicked(int selectedItem) {
        try {
            String aepsEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_enabled", "");
            if (aepsEnabled != null && aepsEnabled.equalsIgnoreCase("Y")) {
                String csrId = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, "");
                if (csrId.equalsIgnoreCase("")) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS service not available", "clicked", "AEPS service not available");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    CommonUtility.showDialogError(mContext, getString(R.string.aeps_error));
                } else {
                    if (hasPermissions(mContext, spice.mudra.utils.CommonUtility.permissionsReadWriteValues())) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- ATM clicked", "clicked", "ATM clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // Each of the six device names listed in this chain, matched in any case,
                        // goes straight to NewAepsActivity with that name as DEVICE_TYPE. Any
                        // other stored value opens device selection first.
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("MANTRA")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "MANTRA");
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("MORPHO")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "MORPHO");
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("PRECISION")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "PRECISION");
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("SECUGEN")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "SECUGEN");
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("EVOLUTE")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "EVOLUTE");
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("biometric_device", "").equalsIgnoreCase("STARTEK")) {
                            Intent intent = new Intent(mContext, NewAepsActivity.class);
                            intent.putExtra("DEVICE_TYPE", "STARTEK");
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, AEPSDeviceSelectActivity.class);
                            intent.putExtra("selected_item", selectedItem);
                            startActivity(intent);
                        }
                        finish();
                    } else {
                        // Requests the read and write permissions with request code 31 and this
                        // activity's app_name string resource.
                        requestAppPermissions(spice.mudra.utils.CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                    }
                }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- ATM not available", "clicked", "ATM");
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_message", ""));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void serviceNotAvailable(String message) {
        try {
            // Plain alert with no title showing the stored per-service message.
            AlertManagerKt.showAlertDialog(mContext, "", message);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens DigiGoldNewRegistration and finishes when digi_gold_enabled is "Y"; otherwise shows
     * digi_gold_message.
     */
    private void hitForGold() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DIGI GOLD Service Dashboard", "clicked", "DIGI GOLD Service Dashboard");

            String digigoldEnabled = PreferenceManager.getDefaultSharedPreferences(mContext).getString("digi_gold_enabled", "");
            if (digigoldEnabled != null && digigoldEnabled.equalsIgnoreCase("Y")) {
                try {
                    startActivity(new Intent(mContext, DigiGoldNewRegistration.class));
                    finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DIGI GOLD not available", "clicked", "DIGI GOLD");
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(mContext).getString("digi_gold_message", ""));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Maps the banner's category name to a BBPS category id and biller criteria from the cached
     * category list, then passes all three to goToView. Matching ignores case and stops at the
     * first match. With no match or an empty name, both values stay empty strings and goToView
     * still runs.
     */
    private void setCrossBBPSOfferActivity(String catId) {
        BbpsCategoryResponse response;
        String billerMDMCriteria = "";
        String category = "";
        String bbpsEnabled = PreferenceManager.getDefaultSharedPreferences(FlashProductlandingActivity.this).getString("bbps_enabled", "");
        if (bbpsEnabled != null && bbpsEnabled.equalsIgnoreCase("Y")) {
            String categoryDataResult = "";
            try {
                categoryDataResult = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Without cached category data, nothing opens and no message is shown.
            if (categoryDataResult != null && categoryDataResult.length() > 0) {
                Gson gson = new Gson();
                response = gson.fromJson(categoryDataResult, BbpsCategoryResponse.class);
                if (catId != null && !catId.isEmpty()) {
                    for (int i = 0; i < response.getCategoryMdm().size(); i++) {
                        if (response.getCategoryMdm().get(i).getCatName().equalsIgnoreCase(catId)) {
                            category = response.getCategoryMdm().get(i).getCatId();
                            billerMDMCriteria = response.getCategoryMdm().get(i).getBillerMdmCriteria();
                            break;
                        }
                    }
                }
                spice.mudra.utils.CommonUtility.goToView(billerMDMCriteria, category, catId, FlashProductlandingActivity.this, "dashboard");
            }
        } else {
            ((BaseActivity) mContext).trackEvent(getClass().getSimpleName() + "- " + catId + " Not Available", "clicked", "BBPS Service", (long) 1);
            // When BBPS is disabled, an event is tracked through BaseActivity and bbps_message is
            // shown.
            serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(FlashProductlandingActivity.this).getString("bbps_message", ""));
        }
    }

    /**
     * Empty: a grant from the request made in aepsClicked starts nothing, so the AEPS flow runs
     * again only on a later tap.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
    }

    /**
     * Posts the agent and client ids with mode APP and service MATM to the micro-ATM initApp
     * endpoint. The FETCH_FINO_DATA tag is what routes the reply to the MATM branch of onResult.
     */
    public void getFinoCredentials() {
        try {
            HashMap<String, Object> params = spice.mudra.utils.CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("token", spice.mudra.utils.CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            params.put("mode", "APP");
            params.put("service", "MATM");
            AEPSNetworkRequestClass aepsRequest = new AEPSNetworkRequestClass(FlashProductlandingActivity.this, mContext);
            aepsRequest.makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "initApp", true, params, Constants.FETCH_FINO_DATA, "");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }
}
